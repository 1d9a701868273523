package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdkrev200.Rev200CameraController;

import java.util.Arrays;
import java.util.List;

public class RecordSettingPresenter extends ValueSettingContract.ValueSettingPresenter {

    private int settingType;
    private String modeKey;
    private String itemKey;

    @Override
    public void saveValue(String value) {
        new SaveRecordTask().execute(value);
    }

    @Override
    public void loadSetting(int settingType, String modeKey, String itemKey) {
        String options = "", selectedKey = "";

        Rev200CameraController cameraController = CameraFactory.getInstance().getHisiSdkRev200();
        this.settingType = settingType;
        this.modeKey = modeKey;
        this.itemKey = itemKey;

        switch (settingType) {
            case 0:
                switch (modeKey) {
                    case "PHOTO":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                options = cameraController.recordSettings.photoOptions;
                                selectedKey = cameraController.recordSettings.photoValue;
                                break;
                        }
                        break;
                    case "NORM_REC":
                        switch (itemKey) {
                            case "MEDIAMODE":
                                options = cameraController.recordSettings.normRecOptions;
                                selectedKey = cameraController.recordSettings.normRecValue;
                                break;
                            case "Rec_Split_Time":
                                options = cameraController.recordSettings.splitTimeOptions;
                                selectedKey = cameraController.recordSettings.splitTimeValue;
                                break;
                        }
                        break;
                }
                break;
            case 2:
                options = cameraController.recordSettings.singlePhotoOptions;
                selectedKey = cameraController.recordSettings.singlePhotoValue;
                break;
            case 1:
                options = cameraController.systemSettings.resolutionOptions;
                selectedKey = cameraController.systemSettings.resolutionValue;
                break;
            case 3:
                options = cameraController.systemSettings.frameRateOptions;
                selectedKey = cameraController.systemSettings.frameRateValue;
                break;
            case 4:
                options = cameraController.systemSettings.bitrateOptions;
                selectedKey = cameraController.systemSettings.bitrateValue;
                break;
            case 5:
                options = cameraController.systemSettings.encoderOptions;
                selectedKey = cameraController.systemSettings.encoderValue;
                break;
            case 6:
                options = cameraController.systemSettings.storageOptions;
                selectedKey = cameraController.systemSettings.storageValue;
                break;
            case 7:
                options = cameraController.systemSettings.photoSizeOptions;
                selectedKey = cameraController.systemSettings.photoSizeValue;
                break;
            case 8:
                options = cameraController.systemSettings.qualityOptions;
                selectedKey = cameraController.systemSettings.qualityValue;
                break;
        }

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
            int resultCode = -1;
            Rev200CameraController cameraController = CameraFactory.getInstance().getHisiSdkRev200();
            String value = params[0];
            switch (settingType) {
                case 0:
                    resultCode = cameraController.setConfigTriple(modeKey, itemKey, value);
                    if (-1 != resultCode) {
                        switch (modeKey) {
                            case "PHOTO":
                                switch (itemKey) {
                                    case "MEDIAMODE":
                                        cameraController.recordSettings.photoValue = value;
                                        break;
                                }
                                break;
                            case "NORM_REC":
                                switch (itemKey) {
                                    case "MEDIAMODE":
                                        cameraController.recordSettings.normRecValue = value;
                                        break;
                                    case "Rec_Split_Time":
                                        cameraController.recordSettings.splitTimeValue = value;
                                        break;
                                }
                                break;
                        }
                    }
                    break;
                case 2:
                    resultCode = cameraController.setConfigTriple(modeKey, itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.recordSettings.singlePhotoValue = value;
                    }
                    break;

                case 1:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.resolutionValue = value;
                    }
                    break;
                case 3:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.frameRateValue = value;
                    }
                    break;
                case 4:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.bitrateValue = value;
                    }
                    break;
                case 5:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.encoderValue = value;
                    }
                    break;
                case 6:
                    resultCode = cameraController.applyStorageMode();
                    if (-1 != resultCode) {
                        cameraController.systemSettings.storageValue = value;
                    }
                    break;
                case 7:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.photoSizeValue = value;
                    }
                    break;
                case 8:
                    resultCode = cameraController.setConfigValue(itemKey, value);
                    if (-1 != resultCode) {
                        cameraController.systemSettings.qualityValue = value;
                    }
                    break;
            }
            return resultCode;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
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
