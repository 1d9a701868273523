/*
 * Fetches a URL with a blocking GET through one shared OkHttp client, then reads var entries out
 * of the body with ScriptVarParser. Every fetch goes through request(), and each public helper
 * call makes exactly one request. Failures of any kind come back as -1 for int results and null
 * for object results.
 */
package http;

import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpProxy {
	private static final String TAG = "HttpProxy";

	/**
	 * Built once when the class loads and shared by every call: 2 s to connect, 10 s each for
	 * reads and writes.
	 */
	private static OkHttpClient client;
	static {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		TimeUnit unit = TimeUnit.MILLISECONDS;
		client = builder
			.connectTimeout(2000, unit)
			.readTimeout(10000, unit)
			.writeTimeout(10000, unit)
			.build();
	}

	/**
	 * "1" gives TRUE and "0" gives FALSE; a failed request, a missing key or any other text such
	 * as "true" gives null.
	 */
	public static Boolean parseBoolean(String url) {
		String value = fetchValue(url, "value");
		if (value == null) {
			return null;
		}

		if (value.equals("1")) {
			return Boolean.TRUE;
		} else if (value.equals("0")) {
			return Boolean.FALSE;
		} else {
			return null;
		}
	}

	/**
	 * Returns -1 for a failed request, a missing key, non-numeric text or a negative number, so
	 * "42" gives 42 but "-5" and "abc" both give -1.
	 */
	public static int parseIntValue(String url, String key) {
		String value = fetchValue(url, key);
		if (value == null) {
			return -1;
		}

		try {
			int result = Integer.parseInt(value);
			
			if (result < 0) {
				return -1;
			}
			return result;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Adds the parsed entries to vars and returns 0, or returns -1 if the status is not 200 or no
	 * entry parsed.
	 */
	public static int fetchVars(String url, Map<String, String> vars) {
		HttpResult result = request(url);
		if (result.statusCode != HttpResult.HTTP_OK) {
			return -1;
		}
		
		if (ScriptVarParser.parseVars(result.body, vars)<=0) {
			return -1;
		} else {
			return 0;
		}
	}
	
	public static String fetchValue(String url, String key) {
		HttpResult result = request(url);
		if (result.statusCode != HttpResult.HTTP_OK) {
			return null;
		}
		
		Map<String, String> vars = new TreeMap<>();
		ScriptVarParser.parseVars(result.body, vars);
		
		return vars.get(key);
	}
	
	public static int fetchStatus(String url) {
		HttpResult result = request(url);
		if (result.statusCode == HttpResult.HTTP_OK) {
			return 0;
		} else {
			return -1;
		}
	}
	
	public static HttpResult request(String url) {
		Log.e(TAG, url);

		HttpResult result = new HttpResult();
		Request request = new Request.Builder()
			.get()
			.url(url)
			.build();
		
		Call call = client.newCall(request);
		
		try {
			Response response = call.execute();
			// isSuccessful accepts any 2xx code; any other code becomes ERROR_CODE with the
			// exception text as body, so statusCode ends up either a 2xx code or -1.
			if (!response.isSuccessful()) {
				throw new IOException("请求失败");
			}

			result.statusCode = response.code();
			ResponseBody body = response.body();
			if (body != null) {
				result.body = body.string();
				Log.e(TAG, result.body);
			}
		} catch (IOException e) {
			e.printStackTrace();

			result.statusCode = HttpResult.ERROR_CODE;
			result.body = e.toString();
		}
		
		return result;
	}
}
