package com.zaltabex.camera.lingtong.setting;

import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.executor.ThreadPoolHelper;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import camerasdk.GpCamCallbacks;
import generalplus.com.GPCamLib.CamWrapper;

/**
 * The GP camera's settings as its parameter file Menu.xml gives them: the file is fetched again into the GP SDK's
 * download path, then each setting's name and value is shown. A value picked for a setting is sent with the SDK's
 * set-parameter call (the setting's id, the value's one byte), and the file is read again.
 */
public class GPCameraSettingActivity extends BaseActivity {
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gp_list);
        initView();
        setTitle(R.string.setting);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        ListView list = findViewById(R.id.lv_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pickValue(rows.get(position)));
        showpDialog();
        // showSettings touches the views, so loadSettings hands it over with executeTask instead
        // of calling it directly.
        ThreadPoolHelper.getInstance().execute(this::loadSettings);
    }

    /** Fetches Menu.xml (off the main thread) and shows its settings. */
    private void loadSettings() {
        CamWrapper.getComWrapperInstance().SetGPCamSendGetParameterFile("Menu.xml");
        // the status is read after the file on the SDK's one connection: the file is in place then
        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
        // If the file is missing or unreadable, readMenu returns what it parsed so far, possibly
        // nothing, and the empty text is shown.
        List<Map<String, String>> settings = readMenu(new File(GpCamCallbacks.DOWNLOAD_PATH, "Menu.xml"));
        ThreadPoolHelper.getInstance().executeTask(() -> showSettings(settings));
    }

    /** The values the setting takes to pick from; the picked one is sent to the camera. */
    private void pickValue(Map<String, String> setting) {
        String valueList = setting.get("values");
        // A setting without a "values" attribute cannot be changed; tapping it does nothing.
        if (valueList == null) {
            return;
        }
        // Values are comma-separated, and each must parse as a byte (-128 to 127), e.g. "0,1,2".
        String[] values = valueList.split(",");
        new AlertDialog.Builder(this).setTitle(setting.get("name")).setItems(values, (dialog, which) -> {
            showpDialog();
            ThreadPoolHelper.getInstance().execute(() -> {
                byte[] value = {Byte.parseByte(values[which])};
                // The setting's id goes out with a one-byte value, e.g. "2" is sent as {2}. A
                // return of 0 means the camera accepted it.
                boolean done = CamWrapper.getComWrapperInstance().GPCamSendSetParameter(Integer.parseInt(setting.get("id")), 1, value) == 0;
                ThreadPoolHelper.getInstance().executeTask(() -> showToast(done ? R.string.set_success : R.string.set_failure));
                // The list is reloaded whether or not the set worked, so it shows the camera's
                // current values.
                loadSettings();
            });
        }).show();
    }

    /** Each element of the parameter file that has a name, with its value. */
    private static List<Map<String, String>> readMenu(File file) {
        List<Map<String, String>> settings = new ArrayList<>();
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Any element with a name attribute, at any depth, becomes a row; elements without
                // one are skipped.
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "name") != null) {
                    Map<String, String> row = new HashMap<>();
                    row.put("name", parser.getAttributeValue(null, "name"));
                    // A missing value attribute shows as the text "null".
                    row.put("value", String.valueOf(parser.getAttributeValue(null, "value")));
                    row.put("id", parser.getAttributeValue(null, "id"));
                    row.put("values", parser.getAttributeValue(null, "values"));
                    settings.add(row);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settings;
    }

    private void showSettings(List<Map<String, String>> settings) {
        hidepDialog();
        // The adapter holds this list, so it is refilled in place rather than replaced.
        rows.clear();
        rows.addAll(settings);
        adapter.notifyDataSetChanged();
        TextView empty = findViewById(R.id.tv_empty);
        // An empty list is reported with the network timeout message.
        empty.setText(R.string.network_timeout);
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
