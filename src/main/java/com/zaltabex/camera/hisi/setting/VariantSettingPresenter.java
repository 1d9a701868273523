/*
 * Lets the user pick one value for a mode or power setting on the camera returned by
 * getHisiSdkV200 and writes it back. loadSetting stores the setting type and both keys, then reads
 * a comma-separated option string and the current value from the device's modeSettings or
 * powerSettings. It passes the split list and the selected index to the view. saveValue starts a
 * background task that sends the value with the stored keys and, when the result is not -1, copies
 * it into the matching cached field; types other than 0 and 1 load no options and save as a
 * failure.
 */
package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;

import java.util.Arrays;
import java.util.List;

public class VariantSettingPresenter extends ValueSettingContract.ValueSettingPresenter {

    /**
     * 0 is a mode/item setting sent with setParam, and 1 is the screen dormant setting sent with
     * setCommParam.
     */
    private int settingType;
    private String modeKey;
    private String itemKey;

    @Override
    public void saveValue(String value) {
        new SaveVariantTask().execute(value);
    }

    @Override
    public void loadSetting(int settingType, String modeKey, String itemKey) {
        // These remain empty unless type 1 or one of the mode/item pairs below matches.
        String options = "", selectedKey = "";

        CameraDevice cameraController = CameraFactory.getInstance().getHisiSdkV200();
        this.settingType = settingType;
        this.modeKey = modeKey;
        this.itemKey = itemKey;

        switch (settingType) {
            case 0:
                switch (modeKey) {
                    case "NORM_REC":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                options = cameraController.modeSettings.normRecOptions;
                                selectedKey = cameraController.modeSettings.normRecValue;
                                break;
                        }
                        break;
                    case "SING_PHOTO":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                options = cameraController.modeSettings.singlePhotoOptions;
                                selectedKey = cameraController.modeSettings.singlePhotoValue;
                                break;
                        }
                        break;
                    case "LOOP_REC":
                        switch (itemKey) {
                            case "LOOP_TYPE":
                                options = cameraController.modeSettings.loopTypeOptions;
                                selectedKey = cameraController.modeSettings.loopTypeValue;
                                break;
                        }
                        break;

                }
                break;
            case 1:
                // The dormant option string comes from screenDormantParam and is split the same
                // way as the mode options.
                options = cameraController.powerSettings.screenDormantParam;
                selectedKey = cameraController.powerSettings.screenDormantValue;
                break;
        }

        // Null is treated as empty before the comma split; for "a,b" with selected "b" the view
        // gets index 1, and an unknown value gives -1.
        List<String> keyList = Arrays.asList((options != null ? options : "").split(","));

        mView.showOptions(keyList);
        mView.selectOption(keyList.indexOf(selectedKey));
    }

    /**
     * Non-static inner task that uses the presenter's fields at run time, so loadSetting must have
     * set them before saveValue is called.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveVariantTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // The initial -1 is returned for any settingType other than 0 or 1.
            int resultCode = -1;
            CameraDevice cameraController = CameraFactory.getInstance().getHisiSdkV200();
            String value = params[0];
            switch (settingType) {
                case 0:
                    // setParam sends the mode key, item key and value; -1 means failure and leaves
                    // the cache untouched.
                    resultCode = cameraController.setParam(modeKey, itemKey, value);
                    if (-1 != resultCode) {
                        switch (modeKey) {
                            case "NORM_REC":
                                switch (itemKey) {
                                    case "MEDIAMODE":
                                        cameraController.modeSettings.normRecValue = value;
                                        break;
                                }
                                break;
                            case "SING_PHOTO":
                                switch (itemKey) {
                                    case "MEDIAMODE":
                                        cameraController.modeSettings.singlePhotoValue = value;
                                        break;
                                }
                                break;
                            case "LOOP_REC":
                                switch (itemKey) {
                                    case "LOOP_TYPE":
                                        cameraController.modeSettings.loopTypeValue = value;
                                        break;
                                    // For LOOP_REC, saves also cover the MEDIAMODE item, which is
                                    // stored in loopRecValue.
                                    case "MEDIAMODE":
                                        cameraController.modeSettings.loopRecValue = value;
                                        break;
                                }
                                break;
                        }
                    }
                    break;
                case 1:
                    // itemKey is sent as the parameter name to the device host, so the caller's
                    // key decides which common parameter changes, while the cache field updated is
                    // always screenDormantValue.
                    resultCode = HisiSettingApi.setCommParam(cameraController.getHost(), itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.powerSettings.screenDormantValue = value;
                    }
                    break;
            }

            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            mView.hideLoading();

            // Hides the loading indicator first, then reports -1 as failure and any other code as
            // success.
            if (-1 == resultCode) {
                mView.showToast(R.string.set_failure);
            } else {
                mView.showToast(R.string.set_success);
            }

        }
    }
}
