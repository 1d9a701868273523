/*
 * Lets the user pick the device's loop-recording level with a radio group. On creation, the button
 * matching the device's current value in the shared DeviceSettingInfo is checked. Each later
 * selection sends a VIDEO_LOOP PUT command through the ClientManager client. A VIDEO_LOOP
 * notification from the device, received only between onStart and onStop, writes the confirmed
 * value back into the shared settings.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.data.JieliCustomSettingDao;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;

public class JieliVideoLoopSettingActivity extends BaseActivity {
    private String tag = getClass().getSimpleName();
    VLCApplication mApplication;
    DeviceSettingInfo deviceSettingInfo;
    private RadioGroup radioGroup;
    private boolean isModified = false;

    /**
     * Returns the position in VIDEO_LOOP_LIST whose param equals the device's stored loop value,
     * so that list order must match the radio buttons' order.
     */
    private int getCameraLevel() {
        DeviceSettingInfo deviceSettingInfo = VLCApplication.getInstance().getDeviceSettingInfo();
        if (deviceSettingInfo != null) {
            for (int i = 0; i < JieliCustomSettingDao.VIDEO_LOOP_LIST.size(); i++) {
                if (JieliCustomSettingDao.VIDEO_LOOP_LIST.get(i).param == deviceSettingInfo.getVideoLoop()) {
                    return i;
                }
            }
        }
        // Falls back to the first level when there are no settings or no param matches.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieli_video_loop_setting);
        findViewById(R.id.device_setting_return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mApplication = VLCApplication.getInstance();
        deviceSettingInfo = mApplication.getDeviceSettingInfo();
        radioGroup = (RadioGroup) findViewById(R.id.record_quality_radio_group);

        //选中设备当前的循环录像档位
        int currentLevel = getCameraLevel();
        Log.e("9527", "currentLevel = " + currentLevel);
        // The level is used as a child index unchecked, so the group must hold at least as many
        // buttons as VIDEO_LOOP_LIST.
        if (radioGroup.getChildCount() > 0) {
            ((RadioButton) radioGroup.getChildAt(currentLevel)).setChecked(true);
        }

        //radio group监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                View radioButton = radioGroup.findViewById(checkedId);
                // The button's position in the group is taken as the list index; e.g. the third
                // button gives index 2 and sends VIDEO_LOOP_LIST.get(2).param.
                int index = group.indexOfChild(radioButton);
                Dbug.e(tag, "index " + index);
                SettingCmd settingCmd = new SettingCmd();
                settingCmd.setTopic("VIDEO_LOOP");
                settingCmd.setOperation("PUT");
                // An index past the end of the list sends "0" instead of a listed param.
                settingCmd.setParams("cyc", JieliCustomSettingDao.VIDEO_LOOP_LIST.size() > index ? JieliCustomSettingDao.VIDEO_LOOP_LIST.get(index).param + "" : "0");//档位参数下标决定
                ClientManager.getClient().tryToPut(settingCmd, new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        // Any reply code other than 1 counts as failure. Re-checking the button
                        // from onCreate's level fires this listener again, so that level is sent
                        // once more. That level is never updated after later successful changes.
                        if (code != 1) {
                            ToastUtils.show(mContext, R.string.set_failure);
                            ((RadioButton) radioGroup.getChildAt(currentLevel)).setChecked(true);
                        }
                    }
                });//发送命令到设备
            }
        });
    }

    private final OnNotifyListener onNotifyListener = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo notifyInfo) {
            // A non-zero error type is only logged, and the shared settings stay unchanged.
            if (notifyInfo.getErrorType() != 0) {
                Dbug.e(tag, Code.getCodeDescription(notifyInfo.getErrorType()));
                return;
            }
            switch (notifyInfo.getTopic()) {//根据主题分支
                case "VIDEO_LOOP":
                    if (notifyInfo.getParams() != null) {
                        ToastUtils.show(R.string.set_success);
                        String cyc = (String) notifyInfo.getParams().get("cyc");
                        if (!TextUtils.isEmpty(cyc)) {
                            // Stores the device-confirmed value, which getCameraLevel reads on the
                            // next launch. An empty cyc leaves the old value.
                            mApplication.getDeviceSettingInfo().setVideoLoop(Integer.valueOf(cyc));
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the listener active only while the
        // screen is visible.
        ClientManager.getClient().registerNotifyListener(onNotifyListener);//监听来自设备端的消息通知
    }

    @Override
    public void onStop() {
        super.onStop();
        ClientManager.getClient().unregisterNotifyListener(onNotifyListener);//取消监听来自设备端的消息通知
    }
}
