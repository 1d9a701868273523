/*
 * Implements the settings presenter on top of the SettingsRepository singleton, which answers
 * every read (support, option map, cached value, display name) directly from its own data.
 * loadState and refreshCameraState are asynchronous, and both show the view's loading indicator
 * first. Refresh chains a firmware query, a camera command and a repository init before telling
 * the view the state is verified. setValue sends one parameter command and stores the new value in
 * the repository cache only when the camera replies with status "0", then notifies the registered
 * callback.
 */
package com.zaltabex.camera.novatek.settting;

import android.util.Log;
import android.util.SparseArray;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.data.SettingsLoader;
import com.zaltabex.camera.novatek.data.SettingsRepository;
import com.zaltabex.camera.novatek.data.TimerOptions;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;

import model.CameraResponse;

public class CameraSettingPresenterImpl extends CameraSettingContract.CameraSettingPresenter {
    /**
     * Optional: every use is null-checked, so a write with no callback registered still updates
     * the cache but reports nothing.
     */
    private CameraSettingContract.CameraSettingPresenter.SettingCallback listener;


    @Override
    public void setCallback(CameraSettingContract.CameraSettingPresenter.SettingCallback callback) {
        this.listener = callback;
    }

    private SettingsRepository dataManager = SettingsRepository.getInstance();

    @Override
    public boolean isSupported(int key) {
        return dataManager.isAllowed(key);
    }

    @Override
    public SparseArray<String> getOptions(int key) {
        return dataManager.buildResolutionMap(key);
    }

    @Override
    public String getDisplayName(int key) {
        String state = dataManager.getResolutionName(key);
        // TimerOptions.timerOptions maps a name to a string resource id. A hit is resolved with
        // the view's context, and a miss returns the raw name, so values without a translation are
        // shown as the repository holds them.
        Integer identifier = TimerOptions.timerOptions.get(state);
        if (identifier == null) {
            return state;
        } else {
            return mView.getAttachedContext().getString(identifier);
        }
    }

    @Override
    public String getValue(int key) {
        return dataManager.getCachedName(key);
    }


    /**
     * On success the loading indicator is hidden before onStateLoaded is called. On failure it is
     * hidden and a toast is shown instead of calling back the view.
     */
    @Override
    public void loadState() {
        mView.showLoading(VLCApplication.getAppContext().getString(R.string.access_camera_state));
        dataManager.loadNames(new SettingsLoader.CompletionCallback() {
            @Override
            public void onSuccess() {
                mView.hideLoading();
                mView.onStateLoaded();
            }

            @Override
            public void error(String msg) {
                mView.hideLoading();
                ToastUtils.show(mView.getAttachedContext(), mView.getAttachedContext().getString(R.string.access_camera_state_failed));
            }
        });
    }

    @Override
    public void refreshCameraState() {
        mView.showLoading(VLCApplication.getAppContext().getString(R.string.access_camera_state));
        verifyStorage();
    }

    @Override
    public void setValue(final int cmdId, final String value) {
        Log.e("9527","CameraUtils.hasSDCard = " + CameraUtils.hasSdCard);
        Log.e("9527","CameraUtils.isRecording = " + CameraUtils.isRecording);
         CameraUtils.sendParamCommand(cmdId, value, new CameraUtils.CommandCallback() {
             @Override
             public void onFailure(int id, String name, String s) {
                 if (listener != null) {
                    listener.onFailure(cmdId, value, s);
                 }
             }
             @Override
             public void onSuccess(int id, String name, CameraResponse camRes) {
                 // A reply that is null or has any status other than "0" is reported as a failure
                 // with the fixed text "status!=0", and the cache keeps its old value. Both
                 // outcomes report the cmdId and value of this call, not the id and name given to
                 // the callback.
                 if (camRes != null && "0".equals(camRes.getStatus())) {
                     SettingsRepository.getInstance().cacheName(cmdId, value);
                     if (listener != null) {
                         listener.onSuccess(cmdId, value);
                     }
                 } else {
                     if (listener != null) {
                         listener.onFailure(cmdId, value, "status!=0");
                     }
                 }
             }
         });

    }

    /**
     * 先执行预检查，无论结果如何都继续查询相机状态
     */
    private void verifyStorage() {
        // The firmware result is not used: success and error both continue to queryCameraState, so
        // this step only orders the calls.
        CameraUtils.getFirmwareVersion(new CameraUtils.FirmwareCallback() {
            @Override
            public void onSuccess(String s) {
                queryCameraState();
            }

            @Override
            public void error(String err) {
                queryCameraState();
            }
        });
    }

    /**
     * 查询相机状态
     */
    private void queryCameraState() {
        // The repository is re-initialised only after this command succeeds. On a successful init
        // the loading indicator is left showing and the view gets onCameraStateVerified. A command
        // or init failure hides the indicator and shows the same failure toast.
        CameraUtils.sendCommand(2015, "0", new CameraUtils.CommandCallback() {
            @Override
            public void onSuccess(int cmdId, String name, CameraResponse camRes) {
                // 初始化 dataManager 中的数据
                dataManager.init(new SettingsLoader.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                       mView.onCameraStateVerified();
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideLoading();
                        ToastUtils.show(mView.getAttachedContext(), mView.getAttachedContext().getString(R.string.access_camera_state_failed));
                    }
                });
            }
            @Override
            public void onFailure(int i, String s, String exception) {
                mView.hideLoading();
                ToastUtils.show(mView.getAttachedContext(), mView.getAttachedContext().getString(R.string.access_camera_state_failed));
            }
        });
    }
}
