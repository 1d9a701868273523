/*
 * Screen for choosing the recording resolution of a device's front camera and, when one is
 * present, its rear camera. onCreate asks the device for the available sizes through VIDEO_SIZE
 * and REAR_SIZE GET requests. The replies reach onNotifyListener, which is registered only between
 * onStart and onStop. That handler shows one radio button for each size name in the reply, records
 * each name's position in hashMap or rear_hashMap, checks the current size and then attaches the
 * listeners that send a choice back. The isModified and isRearModified flags allow only one change
 * in flight per camera, and later notifications clear them. A change made while recording runs in
 * this order: stop recording, wait for VIDEO_CTRL to report the stop, send the parameters, then
 * restart recording on the VIDEO_PARAM reply.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.device.cmd.CommandBus;
import com.jieli.stream.dv.running2.device.cmd.IObserver;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;
import com.jieli.stream.dv.running2.util.DeviceClientEX;

import java.util.HashMap;

import timber.log.Timber;

public class RecordQualityActivity extends BaseActivity {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String tag = getClass().getSimpleName();

    private RadioGroup radioGroup;

    VLCApplication mApplication;
    DeviceSettingInfo deviceSettingInfo;
    /**
     * True when the device setting info reported record state 1 in onCreate, the only place it is
     * assigned.
     */
    private boolean isRecoding = false;
    /**
     * Set when recording was stopped so that a resolution change could be applied; the VIDEO_PARAM
     * handler restarts recording while it is set and clears it once the restart request is sent
     * successfully.
     */
    private boolean isLastRecoding = false;
    /**
     * A front resolution change is in flight; while set, further front checks are ignored. A
     * VIDEO_SIZE or VIDEO_PARAM notification clears it.
     */
    private boolean isModified = false;
    /**
     * Same guard as isModified for the rear camera; the REAR_SIZE and VIDEO_PARAM notifications
     * clear it.
     */
    private boolean isRearModified = false;

    private RadioGroup mRearRadioGroup;
    private TextView mRearDeviceName;
    /**
     * Front level passed to AppUtils.getRtsResolution when sendRecordParam sends front parameters.
     */
    private int mSelectedLevel;
    /**
     * Rear level for sendRecordParam; set from the checked child index, or forced to 1 by
     * showRearCameraUI.
     */
    private int mRearSelectedLevel;
    private RadioButton resolution_vga,resolution_720,resolution_1080,resolution_2k;
    private RadioButton resolution2_vga,resolution2_720,resolution2_1080,resolution2_2k;
    /**
     * Maps a size name (1080P, 2K, 720P, VGA) to its position in the device's semicolon-separated
     * size list; rebuilt on every VIDEO_SIZE notification.
     */
    public HashMap<String, Integer> hashMap = new HashMap<>();
    public HashMap<String, Integer> rear_hashMap = new HashMap<>();
    /**
     * Raw semicolon-separated size lists from the last VIDEO_SIZE and REAR_SIZE replies. They are
     * sent back unchanged along with the chosen index.
     */
    String video_size,rear_video_size;

    /**
     * Handles every device notification while the screen is started. Any notification with a
     * non-zero error type is logged and dropped before the topic is examined.
     */
    private final IObserver<CmdInfo> onNotifyListener = cmdInfo->{
        if(cmdInfo.getErrorType()!=0){
            Dbug.e(tag, "onCommand:" + cmdInfo);
            return;
        }
        switch (cmdInfo.getTopic()){
            case "VIDEO_PARAM":
            case "PULL_VIDEO_PARAM":
                // Continues only when exactly one of the two flags is set. For example, with a
                // front change pending (isModified true, isRearModified false), the flag is
                // cleared and recording may restart. If both flags or neither is set, it only
                // logs.
                if ((isModified && !isRearModified) || (!isModified && isRearModified)) {
                    if (isModified) {
                        isModified = false;
                    }
                    if (isRearModified) {
                        isRearModified = false;
                    }
                    String w = (String) cmdInfo.getParams().get("w");
                    String h = (String) cmdInfo.getParams().get("h");
                    Dbug.w(tag, "isLastRecoding " + isLastRecoding + ", set success: w " + w + ", h " + h);
                    // Recording was stopped for this change, so it is started again;
                    // isLastRecoding stays set when the start request fails.
                    if (isLastRecoding) {
                        ClientManager.getClient().tryToRecordVideo(true,new SendResponse(){
                            public void onResponse(Integer val) {
                                if (val!=1) {
                                    Dbug.e(tag, "Send failed");
                                } else {
                                    isLastRecoding = false;
                                }
                            }
                        });

                    }
                } else {
                    Dbug.w(tag, "Not modified " );
                }
                break;
            case "VIDEO_CTRL":
                if (cmdInfo.getParams() == null) {
                    return;
                }
                String status = (String) cmdInfo.getParams().get("status");
                // A non-empty status other than "1" is taken as recording having stopped. The
                // pending parameters are sent only if this screen stopped recording itself and a
                // change is waiting, which is the second step of the stop, send, restart sequence.
                if (!TextUtils.isEmpty(status) && !"1".equals(status)) {
                    if (isLastRecoding && (isModified||isRearModified)) {
                        sendRecordParam();
                    }
                }
                break;
            case "PULL_VIDEO_STATUS":
                Dbug.e(tag, "PULL_VIDEO_STATUS:" + cmdInfo);
                Dbug.e(tag, "width: " + cmdInfo.getParams().get("w"));
                String videoStatus = (String) cmdInfo.getParams().get("status");
                // Status "1" shows the rear controls, which also re-runs the rear level check in
                // showRearCameraUI; any other status hides them.
                if ("1".equals(videoStatus)) {
                    showRearCameraUI();
                } else {
                    hideRearCameraUI();
                }
                break;
            case "VIDEO_SIZE":
                Timber.e("VIDEO_SIZE="+cmdInfo+"***"+cmdInfo.getErrorType());
                // Cleared before the params check, so a reply without params leaves the map empty.
                hashMap.clear();
                if (cmdInfo.getParams() != null) {
                    if (cmdInfo.getErrorType() != 0) {
                        return;
                    }
                    // All four buttons are hidden first, so only the sizes named in this reply end
                    // up visible.
                    resolution_vga.setVisibility(View.GONE);
                    resolution_720.setVisibility(View.GONE);
                    resolution_1080.setVisibility(View.GONE);
                    resolution_2k.setVisibility(View.GONE);
                    Timber.e("video size: " + (String) cmdInfo.getParams().get("str"));
                    Timber.e("val: " + (String) cmdInfo.getParams().get("val"));
                    video_size = (String) cmdInfo.getParams().get("str");
                    String val = (String) cmdInfo.getParams().get("val");
                    // Example: str "VGA;720P;1080P" with val "2" gives hashMap {VGA=0, 720P=1,
                    // 1080P=2}. Three buttons are shown, 1080P is checked and 2K stays hidden.
                    // Names are matched case-insensitively. An unrecognised name gets no button
                    // but still takes up its index.
                    String[] videoSize = video_size.split(";");
                    if (videoSize.length>0){
                        for(int i=0;i<videoSize.length;i++){

                            if(videoSize[i].equalsIgnoreCase("1080P")) {
                                hashMap.put("1080P",i);
                                resolution_1080.setVisibility(View.VISIBLE);
                                // The current size is checked only when no user change is pending,
                                // so a pending choice is not overwritten by the device's older
                                // value.
                                if (!isModified && val.equals("" + i)) {
                                    resolution_1080.setChecked(true);
                                }
                            }else if(videoSize[i].equalsIgnoreCase("2K")){
                                hashMap.put("2K",i);
                                resolution_2k.setVisibility(View.VISIBLE);
                                if (!isModified && val.equals("" + i)) {
                                    resolution_2k.setChecked(true);
                                }
                            }else if(videoSize[i].equalsIgnoreCase("720P")){
                                hashMap.put("720P",i);
                                resolution_720.setVisibility(View.VISIBLE);
                                if (!isModified && val.equals("" + i)) {
                                    resolution_720.setChecked(true);
                                }
                            }else if(videoSize[i].equalsIgnoreCase("VGA")){
                                hashMap.put("VGA",i);
                                resolution_vga.setVisibility(View.VISIBLE);
                                if (!isModified && val.equals("" + i)) {
                                    resolution_vga.setChecked(true);
                                }
                            }

                        }
                    }
                }
                // With no change pending, the send-on-check listener is attached after the checks
                // above; on the first reply this keeps the initial check from sending anything.
                // When a change is pending, this reply is treated as its confirmation and the
                // guard is released.
                if(!isModified) {


                    initFontRadioGroup();
                }else{
                    isModified = false;
                }


                break;
            case "REAR_SIZE":

                Timber.e("REAR_SIZE="+cmdInfo+"***"+cmdInfo.getErrorType());
                // Same parsing as VIDEO_SIZE, applied to the rear buttons and rear_hashMap.
                rear_hashMap.clear();
                if (cmdInfo.getParams() != null) {
                    if (cmdInfo.getErrorType() != 0) {
                        return;
                    }
                    resolution2_vga.setVisibility(View.GONE);
                    resolution2_720.setVisibility(View.GONE);
                    resolution2_1080.setVisibility(View.GONE);
                    resolution2_2k.setVisibility(View.GONE);
                    Timber.e("video size: " + (String) cmdInfo.getParams().get("str"));
                    Timber.e("val: " + (String) cmdInfo.getParams().get("val"));
                    rear_video_size = (String) cmdInfo.getParams().get("str");
                    String val = (String) cmdInfo.getParams().get("val");
                    String[] videoSize = rear_video_size.split(";");
                    if (videoSize.length>0){
                        for(int i=0;i<videoSize.length;i++){

                            if(videoSize[i].equalsIgnoreCase("1080P")) {
                                rear_hashMap.put("1080P",i);
                                resolution2_1080.setVisibility(View.VISIBLE);
                                if (!isRearModified && val.equals("" + i)) {
                                    resolution2_1080.setChecked(true);
                                }
                            }else if(videoSize[i].equalsIgnoreCase("2K")){
                                rear_hashMap.put("2K",i);
                                resolution2_2k.setVisibility(View.VISIBLE);
                                if (!isRearModified && val.equals("" + i)) {
                                    resolution2_2k.setChecked(true);
                                }
                            }else if(videoSize[i].equalsIgnoreCase("VGA")){
                                rear_hashMap.put("VGA",i);
                                resolution2_vga.setVisibility(View.VISIBLE);
                                if (!isRearModified && val.equals("" + i)) {
                                    resolution2_vga.setChecked(true);
                                }
                            }else if(videoSize[i].equalsIgnoreCase("720P")) {
                                rear_hashMap.put("720P",i);
                                resolution2_720.setVisibility(View.VISIBLE);
                                if (!isRearModified && val.equals("" + i)) {
                                    resolution2_720.setChecked(true);
                                }
                            }

                        }
                    }
                }
                // The size-list listener replaces the level-based one set by showRearCameraUI.
                // While recording must still be restarted, isRearModified is kept so that the
                // VIDEO_PARAM handler can clear it and restart.
                if(!isRearModified) {
                    mRearRadioGroup.setOnCheckedChangeListener(this.mFhRearDeviceOnCheckedChangeListener);
                }else if (!isLastRecoding){
                    isRearModified = false;
                }

                break;

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_record_resolution);
        findViewById(R.id.device_setting_return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mApplication = VLCApplication.getInstance();
        deviceSettingInfo = mApplication.getDeviceSettingInfo();
        // Recording state is read once here and not refreshed later on this screen.
        if (deviceSettingInfo != null && deviceSettingInfo.getRecordState() == 1) {
            isRecoding = true;
        } else {
            isRecoding = false;
        }

        mRearDeviceName = (TextView) findViewById(R.id.rear_camera_name);
        radioGroup = findViewById(R.id.record_quality_radio_group);
        mRearRadioGroup = (RadioGroup) findViewById(R.id.rear_record_res_radio_group);

        resolution_vga = findViewById(R.id.resolution_vga);
        resolution_720 = findViewById(R.id.resolution_720);
        resolution_1080 = findViewById(R.id.resolution_1080);
        resolution_2k = findViewById(R.id.resolution_2k);

        resolution2_vga = findViewById(R.id.rear_resolution_vga);
        resolution2_720 = findViewById(R.id.rear_resolution_720);
        resolution2_1080 = findViewById(R.id.rear_resolution_1080);
        resolution2_2k = findViewById(R.id.rear_resolution_2k);


        // Rear controls are shown up front from cached settings; a later PULL_VIDEO_STATUS
        // notification can show or hide them again.
        if (deviceSettingInfo != null && deviceSettingInfo.isExistRearView()) {
            showRearCameraUI();
        } else {
            hideRearCameraUI();
        }

        // The stored front level is used as a child position in the front group. It is checked
        // only when in range, and before any listener is attached, so the check sends nothing.
        int currentLevel = getCameraLevel(0);
        Log.e("9527","currentLevel = " + currentLevel);
        if (radioGroup.getChildCount() > 0 && currentLevel < radioGroup.getChildCount()) {
            RadioButton btn = (RadioButton) radioGroup.getChildAt(currentLevel);
            btn.setChecked(true);
        }
        Log.e("9527","currentRearLevel = " + getCameraLevel(1));
        // 获取VIDEO_SIZE
        RequestCmd cmd = new RequestCmd();
        cmd.setTopic("VIDEO_SIZE");
        cmd.setOperation("GET");
        // The response only reports whether the request was sent (code 1); the sizes themselves
        // arrive as a VIDEO_SIZE notification in onNotifyListener.
        ClientManager.getClient().tryToGet(cmd,  new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                if(code!=1){
                    Timber.e("get VIDEO_SIZE error");
                }else{
                    Timber.e("get VIDEO_SIZE success");
                }
            }
        });
        // 获取REAR_SIZE
        RequestCmd cmd1 = new RequestCmd();
        cmd1.setTopic("REAR_SIZE");
        cmd1.setOperation("GET");
        // Same as above for the rear list, which arrives as a REAR_SIZE notification.
        ClientManager.getClient().tryToGet(cmd1,  new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                if(code!=1){
                    Timber.e("get VIDEO_SIZE error");
                }else{
                    Timber.e("get VIDEO_SIZE success");
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop, so notifications are handled only
        // while the screen is started.
        CommandBus.getInstance().register(onNotifyListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        CommandBus.getInstance().unregister(onNotifyListener);
    }

    /**
     * Index 1 returns the stored rear level and any other index the front level. Returns 1 when no
     * setting info exists.
     */
    private int getCameraLevel(int cameraIndex) {
        DeviceSettingInfo settingInfo = VLCApplication.getInstance().getDeviceSettingInfo();
        if (settingInfo != null) {
            if (cameraIndex == 1) {
                return settingInfo.getRearLevel();
            }
            return settingInfo.getFrontLevel();
        }
        return 1;
    }

    /**
     * Shows the rear controls with the level-based listener attached. A stored rear level of 0 is
     * raised to level 1 on the device.
     */
    private void showRearCameraUI() {
        int rearCurrentLevel = getCameraLevel(1);
        mRearRadioGroup.setOnCheckedChangeListener(mRearDeviceOnCheckedChangeListener);

        mRearDeviceName.setVisibility(View.VISIBLE);
        mRearRadioGroup.setVisibility(View.VISIBLE);

        // While recording, the flags are set and recording is stopped; the later VIDEO_CTRL stop
        // notification then sends level 1 through sendRecordParam, and VIDEO_PARAM restarts
        // recording. When not recording, level 1 parameters are sent at once.
        if (rearCurrentLevel == 0) {
            if (isRecoding) {
                isLastRecoding = true;
                isRearModified = true;
                mRearSelectedLevel = 1;
                ClientManager.getClient().tryToRecordVideo(false,new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code!=1) {
                            Dbug.e(tag, "Send failed");
                        }
                    }
                });

            }else {
                int[] rtsRearRes = AppUtils.getRtsResolution(1);
                int rearFormat = mApplication.getDeviceSettingInfo().getRearFormat();
                ClientManager.getClient().tryToSetRearVideoParams(rtsRearRes[0], rtsRearRes[1], rearFormat,new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code!=1) {
                            Dbug.e(tag, "Send failed");
                        }
                    }
                });
            }
        }
    }

    private void hideRearCameraUI() {
        mRearDeviceName.setVisibility(View.GONE);
        mRearRadioGroup.setVisibility(View.GONE);
    }

    /**
     * Sends the resolution for whichever camera has a pending change. The rear camera takes
     * precedence, so when both flags are set only rear parameters go out. The result is reported
     * with a toast.
     */
    private void sendRecordParam() {
        if(isRearModified){
            int[] rtsRes = AppUtils.getRtsResolution(mRearSelectedLevel);
            int rearFormat = mApplication.getDeviceSettingInfo().getRearFormat();
            ClientManager.getClient().tryToSetRearVideoParams(rtsRes[0], rtsRes[1], rearFormat,new SendResponse() {
                @Override
                public void onResponse(Integer code) {
                    if (code!=1) {
                        Dbug.e(tag, "Send failed");
                        ToastUtils.show(RecordQualityActivity.this, R.string.set_failure);
                    }else{
                        ToastUtils.show(RecordQualityActivity.this, R.string.set_success);
                    }
                }
            });
        }else{
            if(isModified){
                // The front path also passes the stored front format and frame rate along with the
                // width and height for mSelectedLevel.
                int[] rtsRes = AppUtils.getRtsResolution(mSelectedLevel);
                int videoFormat = mApplication.getDeviceSettingInfo().getFrontFormat();
                int videoRate = mApplication.getDeviceSettingInfo().getFrontRate();
                ClientManager.getClient().tryToSetFrontVideoParams(rtsRes[0], rtsRes[1], videoFormat, videoRate,new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code!=1) {
                            Dbug.e(tag, "Send failed");
                            ToastUtils.show(RecordQualityActivity.this, R.string.set_failure);
                        }else{
                            ToastUtils.show(RecordQualityActivity.this, R.string.set_success);
                        }
                    }
                });
            }else{
                Dbug.e(tag, "Not supported");
            }

        }
    }

    /**
     * Records whether recording has to be restarted afterwards. If recording, it only stops it and
     * defers the send to the VIDEO_CTRL handler; otherwise the parameters are sent right away.
     */
    private void switchResolution() {
        isLastRecoding = isRecoding;
        if (isRecoding) {
            ClientManager.getClient().tryToRecordVideo(false,new SendResponse() {
                @Override
                public void onResponse(Integer code) {
                    if (code!=1) {
                        Dbug.e(tag, "Send failed");
                    }
                }
            });
        } else {
            sendRecordParam();
        }
    }


    /**
     * Attached only after the first VIDEO_SIZE reply, so the button checks made while loading do
     * not trigger a send.
     */
    private void initFontRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The child index is computed only for the log; what is sent is the size's
                // position from hashMap.
                int index = group.indexOfChild(radioGroup.findViewById(checkedId));
                Dbug.e(tag, "index " + index);
                // The first check sets the guard. Later checks are ignored until a VIDEO_SIZE or
                // VIDEO_PARAM notification clears it, so only one front change is sent at a time.
                if(!isModified) {
                    isModified = true;


                    switch (checkedId) {
                        case R.id.resolution_1080:

                            Log.e("TAG1122", "onCheckedChanged: resolution_1080 " + video_size + " " + hashMap.get("1080P"));
                            // Sends the full size list together with the chosen name's index, so
                            // the device receives the same list it reported. Only visible buttons
                            // can be checked, and visibility was set together with the hashMap
                            // entry.
                            DeviceClientEX.tryToSetVideoSizeExp(video_size, hashMap.get("1080P"), new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    if (code != 1) {
                                        Dbug.e(tag, "Send failed");
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                    } else {
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                    }
                                }
                            });

                            break;

                        case R.id.resolution_2k:
                            DeviceClientEX.tryToSetVideoSizeExp(video_size, hashMap.get("2K"), new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    if (code != 1) {
                                        Dbug.e(tag, "Send failed");
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                    } else {
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                    }
                                }
                            });

                            break;

                        case R.id.resolution_720:
                            DeviceClientEX.tryToSetVideoSizeExp(video_size, hashMap.get("720P"), new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    if (code != 1) {
                                        Dbug.e(tag, "Send failed");
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                    } else {
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                    }
                                }
                            });

                            break;
                        case R.id.resolution_vga:

                            DeviceClientEX.tryToSetVideoSizeExp(video_size, hashMap.get("VGA"), new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    if (code != 1) {
                                        Dbug.e(tag, "Send failed");
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                    } else {
                                        ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                    }
                                }
                            });


                            break;
                    }


                }
            }
        });
    }

    /**
     * Level-based rear listener used from showRearCameraUI. The checked child's position becomes
     * the rear level, and the change goes through switchResolution, which stops and restarts
     * recording when needed.
     */
    private final RadioGroup.OnCheckedChangeListener mRearDeviceOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int index = group.indexOfChild(mRearRadioGroup.findViewById(checkedId));
            Dbug.e(tag, "rear index " + index);
            // One rear change at a time; REAR_SIZE or VIDEO_PARAM releases the guard.
            if(!isRearModified) {
                isRearModified = true;
                mRearSelectedLevel = index;
                switchResolution();
            }
        }
    };

    /**
     * Rear listener attached after a REAR_SIZE reply. It sends the chosen size's list index
     * instead of a level and does not stop recording.
     */
    private final RadioGroup.OnCheckedChangeListener mFhRearDeviceOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int index = group.indexOfChild(mRearRadioGroup.findViewById(checkedId));
            Dbug.e(tag, "rear index " + index);
            // Same single-change guard as the level-based rear listener.
            if(!isRearModified){
                isRearModified = true;

                switch (checkedId) {


                    case R.id.rear_resolution_1080:

                        // The rear size list and the index from rear_hashMap are sent back
                        // together, in the same way as the front VIDEO_SIZE path.
                        DeviceClientEX.tryToSetREAR_SIZEExp(rear_video_size, rear_hashMap.get("1080P"), new SendResponse() {
                            @Override
                            public void onResponse(Integer code) {
                                if (code != 1) {
                                    Dbug.e(tag, "Send failed");
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                } else {
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                }
                            }
                        });

                        break;

                    case R.id.rear_resolution_2k:
                        DeviceClientEX.tryToSetREAR_SIZEExp(rear_video_size, rear_hashMap.get("2K"), new SendResponse() {
                            @Override
                            public void onResponse(Integer code) {
                                if (code != 1) {
                                    Dbug.e(tag, "Send failed");
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                } else {
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                }
                            }
                        });

                        break;

                    case R.id.rear_resolution_720:
                        DeviceClientEX.tryToSetREAR_SIZEExp(rear_video_size, rear_hashMap.get("720P"), new SendResponse() {
                            @Override
                            public void onResponse(Integer code) {
                                if (code != 1) {
                                    Dbug.e(tag, "Send failed");
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                } else {
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                }
                            }
                        });
                        break;
                    case R.id.rear_resolution_vga:

                        DeviceClientEX.tryToSetREAR_SIZEExp(rear_video_size, rear_hashMap.get("VGA"), new SendResponse() {
                            @Override
                            public void onResponse(Integer code) {
                                if (code != 1) {
                                    Dbug.e(tag, "Send failed");
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_failure));
                                } else {
                                    ToastUtils.show(RecordQualityActivity.this, RecordQualityActivity.this.getResources().getString(R.string.set_success));
                                }
                            }
                        });


                        break;
                }

            }
        }
    };
}
