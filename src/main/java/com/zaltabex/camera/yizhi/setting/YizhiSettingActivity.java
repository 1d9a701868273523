/*
 * Enters the camera's settings mode and reads the parameter list and the current values on a
 * worker thread. It then shows one two-line row per parameter with the label of its current value,
 * followed by four fixed rows. Tapping a parameter opens a single-choice dialog, and the picked
 * value code is sent to the camera. Only a confirmed success updates the local value map, saves
 * the value in ResolutionRepository and redraws the rows. The fixed rows send their commands
 * through confirm or text-input dialogs, each off the main thread behind the progress dialog.
 * Leaving the screen sends exitSettings.
 */
package com.zaltabex.camera.yizhi.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.yizhi.result.SetResult;
import com.zaltabex.camera.yizhi.result.SettingsItemResult;
import com.zaltabex.camera.yizhi.result.SettingsValueResult;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.executor.ThreadPoolHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.CameraClient;
import app.settings.ResolutionRepository;

/**
 * Settings of the YiZhi camera: each parameter the camera lists (getparamitems) with its value (getparamvalue);
 * a pick sends setparamvalue. Then the SD card format, the reset and the camera's Wi-Fi name and password.
 */
public class YizhiSettingActivity extends BaseActivity implements SettingHelper.Callback.ResultListener {
    /**
     * Row positions 0 to size-1 map to this list by index, and onRowClicked relies on that order.
     */
    private final List<SettingsItemResult.InfoBean> params = new ArrayList<>();
    /**
     * Maps a parameter name to its value code, an entry of that parameter's index list rather than
     * a position in it.
     */
    private final Map<String, Integer> values = new HashMap<>();
    /**
     * Backs the adapter directly, so clearing and refilling it plus notifyDataSetChanged is enough
     * to redraw.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yizhi_setting);
        initView();
        setTitle(R.string.setting);
        ListView listView = findViewById(R.id.lv_setting);
        // Each row map's "title" and "value" keys fill text1 and text2 of the platform two-line
        // layout.
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClicked(position));
        showpDialog();
        // The camera calls block, so they run on a worker thread while the progress dialog shows.
        ThreadPoolHelper.getInstance().execute(this::loadSettings);
    }

    private void loadSettings() {
        // Settings mode is entered before items and values are read; onDestroy leaves it again.
        CameraClient.getInstance().enterSettings();
        SettingsItemResult items = CameraClient.getInstance().getSettingsItems();
        SettingsValueResult current = CameraClient.getInstance().getSettingsValues();
        // The parsed results are handed back through executeTask so the list is touched from
        // there.
        ThreadPoolHelper.getInstance().executeTask(() -> showSettings(items, current));
    }

    private void showSettings(SettingsItemResult items, SettingsValueResult current) {
        hidepDialog();
        // Any missing or failed answer shows a timeout and leaves the rows as they were.
        if (items == null || items.result != 0 || items.info == null || current == null || current.info == null) {
            showToast(R.string.network_timeout);
            return;
        }
        // The parameter list is replaced, but values are only overwritten by name, so a name no
        // longer reported keeps its old entry.
        params.clear();
        params.addAll(items.info);
        for (SettingsValueResult.InfoBean value : current.info) {
            values.put(value.name, value.value);
        }
        refreshRows();
    }

    private void refreshRows() {
        rows.clear();
        for (SettingsItemResult.InfoBean param : params) {
            Integer value = values.get(param.name);
            // The value code is looked up in index, and the label at the same position in items is
            // shown. For example, index [0,1,2] with items [Off,Low,High] and value 2 shows High.
            // A code that is missing or not in index shows an empty label.
            int at = value == null ? -1 : param.index.indexOf(value);
            addRow(param.name, at < 0 ? "" : param.items.get(at));
        }
        // The fixed rows always follow the parameters, at offsets 0 to 3 past params.size(), which
        // the switch in onRowClicked depends on.
        addRow(getString(R.string.format_sd), "");
        addRow(getString(R.string.reset_camera), "");
        addRow(getString(R.string.wifi_name), "");
        addRow(getString(R.string.wifi_password), "");
        adapter.notifyDataSetChanged();
    }

    private void addRow(String title, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("value", value);
        rows.add(row);
    }

    private void onRowClicked(int position) {
        if (position < params.size()) {
            SettingsItemResult.InfoBean param = params.get(position);
            Integer value = values.get(param.name);
            new AlertDialog.Builder(this)
                    .setTitle(param.name)
                    .setSingleChoiceItems(param.items.toArray(new String[0]), value == null ? -1 : param.index.indexOf(value),
                            (dialog, which) -> {
                                dialog.dismiss();
                                // Sends the value code at the picked position, not the position
                                // itself, so it matches what getparamvalue returns.
                                setParam(param.name, param.index.get(which));
                            })
                    .show();
            return;
        }
        // The offset past the parameter rows picks the fixed action in the order refreshRows added
        // them.
        switch (position - params.size()) {
            case 0:
                confirm(R.string.format_sd, () -> CameraClient.getInstance().formatSdCard());
                break;
            case 1:
                confirm(R.string.reset_camera, () -> CameraClient.getInstance().resetDevice());
                break;
            // Offsets 2 and 3 are the two Wi-Fi rows: 2 edits the name and 3 edits the password.
            default:
                boolean name = position - params.size() == 2;
                EditText input = new EditText(this);
                new AlertDialog.Builder(this)
                        .setTitle(name ? R.string.wifi_name : R.string.wifi_password)
                        .setView(input)
                        .setPositiveButton(R.string.ok, (dialog, which) -> setWifi(name, input.getText().toString()))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
        }
    }

    private interface Command {
        SetResult send();
    }

    /**
     * Format and reset both pass reload=true, so a successful one reads the settings again.
     */
    private void confirm(int title, Command command) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(R.string.ok, (dialog, which) -> run(command, true))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The Wi-Fi is rebooted only after the new name or password was accepted. The toast reports
     * the set call's result, not the reboot's, and no reload follows.
     */
    private void setWifi(boolean name, String text) {
        run(() -> {
            SetResult result = name ? CameraClient.getInstance().setWifiSsid(text) : CameraClient.getInstance().setWifiPassword(text);
            if (result != null && result.result == 0) {
                CameraClient.getInstance().rebootWifi();
            }
            return result;
        }, false);
    }

    /** Sends the command off the main thread and tells how the camera took it; after a reset the settings are read again. */
    private void run(Command command, boolean reload) {
        showpDialog();
        // The toast is posted first, then the reload runs on this same worker thread and posts its
        // own showSettings.
        ThreadPoolHelper.getInstance().execute(() -> {
            SetResult result = command.send();
            ThreadPoolHelper.getInstance().executeTask(() -> {
                hidepDialog();
                showToast(result != null && result.result == 0 ? R.string.set_success : R.string.set_failure);
            });
            if (reload && result != null && result.result == 0) {
                loadSettings();
            }
        });
    }

    /**
     * The dialog stays up until onSetSuccess or onSetFailed hides it.
     */
    private void setParam(String name, int value) {
        showpDialog();
        ThreadPoolHelper.getInstance().execute(() -> {
            SetResult result = CameraClient.getInstance().setParamValue(name, value);
            ThreadPoolHelper.getInstance().executeTask(() -> {
                if (result != null && result.result == 0) {
                    onSetSuccess(name, value);
                } else {
                    // A null answer passes a null message; onSetFailed shows only the generic
                    // failure toast.
                    onSetFailed(name, value, result == null ? null : result.info);
                }
            });
        });
    }

    @Override
    public void onSetSuccess(String paramName, int value) {
        hidepDialog();
        // The local value changes only after the camera confirmed it, so the rows always show the
        // camera's accepted state.
        values.put(paramName, value);
        // The confirmed value is also saved in ResolutionRepository under the parameter's name.
        ResolutionRepository.getInstance().saveResolution(paramName, value);
        refreshRows();
        showToast(R.string.set_success);
    }

    @Override
    public void onSetFailed(String paramName, int value, String message) {
        hidepDialog();
        showToast(R.string.set_failure);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exitSettings is sent on a worker thread after the activity is gone, and its result is
        // not read.
        ThreadPoolHelper.getInstance().execute(() -> CameraClient.getInstance().exitSettings());
    }
}
