/*
 * Lets the user pick one value for a recorder setting and writes it to the camera through the
 * CameraController from getHisiSdkRev200. loadSetting records the setting type and both keys. It
 * then picks a comma-separated option string and the current value from the controller's
 * recordSettings or systemSettings, and hands the split list and the selected index to the view.
 * saveValue runs a background task that sends the value with the stored keys. When that call does
 * not return -1, the task writes the value back into the same controller field so a later
 * loadSetting shows it; because the save depends on these stored fields, loadSetting must be
 * called first.
 */
package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;

import java.util.Arrays;
import java.util.List;

public class RecordSettingPresenter extends ValueSettingContract.ValueSettingPresenter {

    /**
     * Selects the field pair read on load and the controller call used on save; types 0 to 8 are
     * handled, and any other value leaves the options empty on load and returns -1 on save.
     */
    private int settingType;
    /**
     * Mode and item keys are kept as passed and sent unchanged on the triple-key save path;
     * itemKey alone is the key for single-key saves.
     */
    private String modeKey;
    private String itemKey;

    @Override
    public void saveValue(String value) {
        new SaveRecordTask().execute(value);
    }

    @Override
    public void loadSetting(int settingType, String modeKey, String itemKey) {
        // These stay empty unless a branch below matches; for type 0, only the PHOTO and NORM_REC
        // pairs listed are matched.
        String options = "", selectedKey = "";

        CameraController cameraController = CameraFactory.getInstance().getHisiSdkRev200();
        this.settingType = settingType;
        this.modeKey = modeKey;
        this.itemKey = itemKey;

        switch (settingType) {
            case 0:
                switch (modeKey) {
                    case "PHOTO":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                options = cameraController.recordSettings.photoModeOptions;
                                selectedKey = cameraController.recordSettings.photoMode;
                                break;
                        }
                        break;
                    case "NORM_REC":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                options = cameraController.recordSettings.recordModeOptions;
                                selectedKey = cameraController.recordSettings.recordMode;
                                break;
                            case "Rec_Split_Time":
                                options = cameraController.recordSettings.splitTimeOptions;
                                selectedKey = cameraController.recordSettings.splitTime;
                                break;
                        }
                        break;
                }
                break;
            // Type 2 ignores the keys on load but still sends modeKey and itemKey on save.
            case 2:
                options = cameraController.recordSettings.payloadTypeOptions;
                selectedKey = cameraController.recordSettings.payloadType;
                break;
            case 1:
                options = cameraController.systemSettings.screenDormantOptions;
                selectedKey = cameraController.systemSettings.screenDormant;
                break;
            case 3:
                options = cameraController.systemSettings.volumeOptions;
                selectedKey = cameraController.systemSettings.volume;
                break;
            case 4:
                options = cameraController.systemSettings.gsrSensitivityOptions;
                selectedKey = cameraController.systemSettings.gsrSensitivity;
                break;
            case 5:
                options = cameraController.systemSettings.gsrParkingOptions;
                selectedKey = cameraController.systemSettings.gsrParking;
                break;
            // For type 6 the option string is the channel list, and the selection is the current
            // channel.
            case 6:
                options = cameraController.systemSettings.channels;
                selectedKey = cameraController.systemSettings.currentChannel;
                break;
            case 7:
                options = cameraController.systemSettings.lapseOptions;
                selectedKey = cameraController.systemSettings.lapse;
                break;
            case 8:
                options = cameraController.systemSettings.lowPowerProtectOptions;
                selectedKey = cameraController.systemSettings.lowPowerProtect;
                break;
        }

        // Null becomes empty, then the string is split on commas; for options "a,b,c" with
        // selected "c" the view gets three entries and index 2, and a value not in the list yields
        // -1.
        List<String> keyList = Arrays.asList((options != null ? options : "").split(","));

        mView.showOptions(keyList);
        mView.selectOption(keyList.indexOf(selectedKey));
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveRecordTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Starts at -1 so that a settingType with no case is reported as a failure.
            int resultCode = -1;
            CameraController cameraController = CameraFactory.getInstance().getHisiSdkRev200();
            String value = params[0];
            switch (settingType) {
                case 0:
                    // setConfigTriple takes the mode key, item key and value; -1 means failure,
                    // and any other result means success.
                    resultCode = cameraController.setConfigTriple(modeKey, itemKey, value);
                    if (-1 != resultCode) {
                        // The cache is updated only for the pairs loadSetting can show; other
                        // successful pairs change only the camera.
                        switch (modeKey) {
                            case "PHOTO":
                                switch (itemKey) {
                                    case "MEDIAMODE":
                                        cameraController.recordSettings.photoMode = value;
                                        break;
                                }
                                break;
                            case "NORM_REC":
                                switch (itemKey) {
                                    case "MEDIAMODE":
                                        cameraController.recordSettings.recordMode = value;
                                        break;
                                    case "Rec_Split_Time":
                                        cameraController.recordSettings.splitTime = value;
                                        break;
                                }
                                break;
                        }
                    }
                    break;
                case 2:
                    resultCode = cameraController.setConfigTriple(modeKey, itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.recordSettings.payloadType = value;
                    }
                    break;

                case 1:
                    // Single-key settings send only itemKey and the value; the mode key is not
                    // used.
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.screenDormant = value;
                    }
                    break;
                case 3:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.volume = value;
                    }
                    break;
                case 4:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.gsrSensitivity = value;
                    }
                    break;
                case 5:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.gsrParking = value;
                    }
                    break;
                case 6:
                    // setVoiceSwitch takes no arguments, so the chosen value is not sent; it is
                    // only stored as currentChannel once the call does not return -1.
                    resultCode = cameraController.setVoiceSwitch();
                    if (-1 != resultCode) {
                        cameraController.systemSettings.currentChannel = value;
                    }
                    break;
                case 7:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.lapse = value;
                    }
                    break;
                case 8:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.lowPowerProtect = value;
                    }
                    break;
            }
            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            // After the loading indicator is hidden, -1 from any branch shows the failure toast
            // and every other code shows success.
            super.onPostExecute(resultCode);
            mView.hideLoading();

            if (-1 == resultCode) {
                mView.showToast(R.string.set_failure);
            } else {
                mView.showToast(R.string.set_success);
            }

        }
    }
}
