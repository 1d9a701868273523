/*
 * Converts Moneta Money values to and from fastjson JSON as an object with numberStripped and
 * currency fields. write emits the stripped amount and the currency code as a string. deserialze
 * reads such an object back and accepts the currency either as a plain code string or as a nested
 * object holding currencyCode. One shared INSTANCE acts as both serializer and deserializer.
 */
package app.money;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public class MoneyCodec implements ObjectSerializer, ObjectDeserializer {
    /**
     * The codec keeps no state, so one shared object can be registered for both directions.
     */
    public static final MoneyCodec INSTANCE = new MoneyCodec();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.parseObject();
        Object currencyObject = jsonObject.get("currency");
        String currencyCode;
        // A nested object supplies its currencyCode field, and a bare string is used as the code
        // itself. Any other shape, including a missing field, leaves the code null before it
        // reaches Monetary.getCurrency.
        if (currencyObject instanceof JSONObject) {
            JSONObject currencyObject1 = (JSONObject) currencyObject;
            currencyCode = currencyObject1.getString("currencyCode");
        } else if (currencyObject instanceof String) {
            currencyCode = (String) currencyObject;
        } else {
            currencyCode = null;
        }

        BigDecimal numberStripped;
        Object numberObject = jsonObject.get("numberStripped");
        // fastjson may hand back a BigDecimal, or an Integer or Long for whole numbers. Other
        // Number types are converted through their text, so a Long 12 becomes BigDecimal 12. A
        // missing or non-numeric amount throws.
        if (numberObject instanceof BigDecimal) {
            numberStripped = (BigDecimal) numberObject;
        } else if (numberObject instanceof Number) {
            numberStripped = new BigDecimal(numberObject.toString());
        } else {
            throw new UnsupportedOperationException();
        }
        return (T) Money.of(numberStripped, Monetary.getCurrency(currencyCode));

    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        Money value = (Money) object;
        if (value == null) {
            serializer.writeNull();
        } else {
            SerializeWriter out = serializer.out;
            // Produces a flat object such as {"numberStripped":12.5,"currency":"EUR"}, whose
            // string currency is the shape that deserialze's String branch reads back.
            out.writeFieldValue('{', "numberStripped", value.getNumberStripped());
            out.writeFieldValue(',', "currency", value.getCurrency().getCurrencyCode());
            out.write('}');
        }
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
