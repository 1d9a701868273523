/*
 * Shows the photo quality screen for a connected camera. On creation it reads the stored quality
 * index from the application's device settings, checks the matching radio button and fills two
 * labels. While the screen is started it listens for device notifications, and for the
 * PHOTO_QUALITY topic it shows a success or failure toast and logs the reported quality.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;

/**
 * @Description 照片质量
 */

public class DevicePhotoQualityActivity extends BaseActivity {

    private String tag = getClass().getSimpleName();

    private RadioGroup radioGroup;
    private TextView photoQulityTextView;
    private TextView timeTextView;

    VLCApplication mApplication;
    /**
     * Index into the radio group's children, read once in onCreate; it must be set before initView
     * runs because that method uses it to pick the button to check.
     */
    int currentQualityIndex;
    Button device_setting_return_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_device_setting_photo_qulity);
        mApplication = VLCApplication.getInstance();
        DeviceSettingInfo info = mApplication.getDeviceSettingInfo();
        currentQualityIndex = info.getPhotoQualityIndex();
        init();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        device_setting_return_btn = (Button) findViewById(R.id.device_setting_return_btn);
        device_setting_return_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup = (RadioGroup)findViewById(R.id.photo_qulity_radio_group);
        // getChildAt returns null for an index outside 0 to childCount - 1, and setChecked would
        // then throw, so the stored index must lie in that range.
        RadioButton radioButton = (RadioButton)radioGroup.getChildAt(currentQualityIndex);
        radioButton.setChecked(true);
        photoQulityTextView =(TextView) findViewById(R.id.photo_qulity_value);
        timeTextView =(TextView) findViewById(R.id.recording_time);
        String[] arrays = getResources().getStringArray(R.array.photo_qulity);
        // Takes the entry at index 2 of the photo_qulity array and formats it into the value
        // string, whichever button is checked.
        String qulityValue = String.format(getString(R.string.photo_qulity_value), arrays[2]);
        photoQulityTextView.setText(qulityValue);
        String recorededTime = String.format(getString(R.string.recorded_time), "12:12:12");
        timeTextView.setText(recorededTime);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister call in onStop, so the listener is registered only while the
        // screen is started.
        ClientManager.getClient().registerNotifyListener(onNotifyListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ClientManager.getClient().unregisterNotifyListener(onNotifyListener);
    }

    private final OnNotifyListener onNotifyListener = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            int errCode = info.getErrorType();
            // A non-zero error type logs the code's description and returns; only a failed
            // PHOTO_QUALITY notification also shows a toast, and other topics are dropped without
            // one.
            if (errCode != 0) {
                Dbug.e(tag, Code.getCodeDescription(errCode));
                switch (info.getTopic()) {
                    case "PHOTO_QUALITY":
                        ToastUtils.show(R.string.set_failure);
                        break;
                    default:
                        break;
                }
                return;
            }
            switch (info.getTopic()) {
                case "PHOTO_QUALITY":
                    ToastUtils.show(R.string.set_success);
                    // Integer.valueOf throws NumberFormatException when the qua parameter is
                    // missing or not a decimal number, so the device must send it as a numeric
                    // string.
                    String resolutionIndex = (String) info.getParams().get("qua");
                    Dbug.e(tag, "qua=" + Integer.valueOf(resolutionIndex));
                    break;
            }

        }
    };

}
