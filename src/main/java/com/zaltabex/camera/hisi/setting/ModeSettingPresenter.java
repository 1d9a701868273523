/*
 * Lets the user pick one value for a camera setting from a list and writes the choice back to the
 * camera. loadSetting reads the option list and current value from the shared camera state
 * returned by CameraFactory. It records which setting is open and pushes both to the view.
 * saveValue then starts a background task that sends the value using those recorded fields. Only
 * when the camera call does not return -1 does the task copy the value into the same shared state,
 * so loadSetting must run before saveValue.
 */
package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdk.HisiCameraState;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;
import com.zaltabex.camera.hisi.sdkv200.CameraCommands;
import com.example.ipcamera.application.VLCApplication;

import java.util.Arrays;
import java.util.List;

public class ModeSettingPresenter extends ValueSettingContract.ValueSettingPresenter {

    /**
     * Picks the branch in both methods: 0 chooses a mode item from a comma-separated option
     * string, 1 chooses the screen sleep time from resource arrays, and the save task treats any
     * other value as failure.
     */
    private int settingType;
    /**
     * Numeric mode code from CameraCommands.indexOfRecordType, passed to setSetting and used by
     * the save task to choose which cached field to update.
     */
    private int settingCode;
    /**
     * Item code set by loadSetting for the matched mode/item pair and sent with settingCode to
     * setSetting.
     */
    private int itemType;

    @Override
    public void loadSetting(int settingType, String modeKey, String itemKey) {
        // These stay empty unless one of the mode/item pairs below matches.
        String options = "", selectedKey = "";

        HisiCameraState cameraController = CameraFactory.getInstance().getHisiSdk();
        this.settingType = settingType;
        // Computed for every settingType, although only type 0 uses it when saving.
        this.settingCode = CameraCommands.indexOfRecordType(modeKey);

        switch (settingType) {
            case 0:
                switch (modeKey) {
                    case "NORM_REC":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                itemType = 0;
                                options = cameraController.mediaSettings.recordModeOptions;
                                selectedKey = cameraController.mediaSettings.recordModeValue;
                                break;
                        }
                        break;
                    case "SING_PHOTO":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                itemType = 0;
                                options = cameraController.mediaSettings.photoModeOptions;
                                selectedKey = cameraController.mediaSettings.photoModeValue;
                                break;
                        }
                        break;
                    case "LOOP_REC":
                        switch (itemKey) {
                            case "LOOP_TYPE":
                                itemType = 7;
                                options = cameraController.mediaSettings.loopTypeOptions;
                                selectedKey = cameraController.mediaSettings.loopTypeValue;
                                break;
                        }
                        break;

                }
                // A null option string is treated as empty before splitting on commas; for example
                // "a,b,c" with selected "b" gives three options and selects index 1, while a
                // selected value not in the list selects -1.
                List<String> keyList = Arrays.asList((options != null ? options : "").split(","));

                mView.showOptions(keyList);
                mView.selectOption(keyList.indexOf(selectedKey));
                break;
            case 1:
                // entries and values are parallel arrays: entries are shown, and values are
                // compared with the cached sleep setting at the same index.
                String[] entries = VLCApplication.getAppContext().getResources().getStringArray(R.array.screen_auto_sleep_entries);
                int[] values = VLCApplication.getAppContext().getResources().getIntArray(R.array.screen_auto_sleep_values);
                mView.showOptions(Arrays.asList(entries));

                // Selects the first index whose value equals the cached screenSleep; if none
                // matches, no option is selected.
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == cameraController.generalSettings.screenSleep) {
                        mView.selectOption(i);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void saveValue(String value) {
        // Each call starts a new task, which reads settingType, settingCode and itemType when it
        // runs, not when it is created.
        new SaveModeTask().execute(value);
    }

    /**
     * Non-static inner task, so it reaches the presenter's fields and view through the enclosing
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveModeTask extends AsyncTask<String, Void, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the loading indicator is
            // visible during the camera call.
            mView.showLoading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            int resultCode;
            HisiCameraState cameraController = CameraFactory.getInstance().getHisiSdk();
            switch (settingType) {
                case 0:
                    // -1 from setSetting means failure; any other result counts as success and
                    // allows the cached value to be updated.
                    resultCode = cameraController.setSetting(settingCode, itemType, params[0]);
                    if (-1 != resultCode) {
                        // Only the settingCode/itemType pairs listed here refresh a cached field;
                        // other successful pairs change the camera but leave the cache as it was.
                        switch (settingCode) {
                            case 20:
                                switch (itemType) {
                                    case 0:
                                        cameraController.mediaSettings.recordModeValue = params[0];
                                        break;
                                }
                                break;
                            case 0:
                                switch (itemType) {
                                    case 0:
                                        cameraController.mediaSettings.photoModeValue = params[0];
                                        break;
                                    case 2:
                                        cameraController.mediaSettings.photoTypeValue = params[0];
                                        break;
                                }
                                break;
                            case 21:
                                switch (itemType) {
                                    case 7:
                                        cameraController.mediaSettings.loopTypeValue = params[0];
                                        break;
                                    case 0:
                                        cameraController.mediaSettings.loopMediaValue = params[0];
                                        break;
                                }
                                break;
                        }
                    }
                    break;
                case 1:
                    try {
                        // Unlike type 0, the key is fixed here, and the value is sent as a string
                        // to the camera host.
                        resultCode = HisiSettingApi.setCommParam(cameraController.getHost(), "SCREEN_DORMANT", params[0]);
                        if (-1 != resultCode) {
                            // The value must parse as an integer; a non-numeric value throws, and
                            // the catch below turns that into a -1 result.
                            cameraController.generalSettings.screenSleep = Integer.valueOf(params[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultCode = -1;
                    }
                    break;
                default:
                    resultCode = -1;
                    break;
            }
            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            mView.hideLoading();

            // Runs on the UI thread; -1 from any branch, including an unknown settingType, shows
            // the failure message, and every other code shows success.
            if (-1 == resultCode) {
                mView.showToast(R.string.set_failure);
            } else {
                mView.showToast(R.string.set_success);
            }
        }
    }
}
