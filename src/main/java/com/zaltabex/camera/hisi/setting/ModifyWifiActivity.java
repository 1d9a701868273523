/*
 * Lets the user edit the camera's Wi‑Fi SSID, password and channel. onCreate prefills the fields
 * from the controller's cameraConfig. The apply button then validates input on the main thread and
 * sends setConfigEntry on a plain background Thread. Every outcome is posted as a message code to
 * a Handler on the main looper, which shows toasts, hides the progress dialog, or finishes and
 * relaunches the app. A BroadcastReceiver, registered in onCreate and unregistered in onDestroy,
 * watches device sync messages. It closes the screen on some modes and events and refreshes the
 * password when the device reports a WIFI_AP setting.
 */
package com.zaltabex.camera.hisi.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdkrev200.SyncMessageParser;
import com.zaltabex.camera.hisi.sdkrev200.SyncStateMessage;
import com.zaltabex.dlys.BaseActivity;

public class ModifyWifiActivity extends BaseActivity {
	private static final String TAG = "ModifyWifiActivity";
	private TextView titleView;
	private EditText ssidEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private EditText channelEdit;
	private Button applyButton;
	private Button cancelButton;
	private String ssid = "";
	private String password = "";
	private String confirmPassword = "";
	public String pendingValue = "";
	/**
	 * Kept as a field so onDestroy can unregister the same instance.
	 */
	private DeviceMessageReceiver receiver = null;

	/**
	 * Validation failures and the worker thread's result are sent as these codes, so toasts,
	 * dialogs and finish always run on the main thread.
	 */
	private static final int MSG_FINISH = 0;
	private static final int MSG_SSID_ERROR = 1;
	private static final int MSG_PASSWORD_ERROR = 2;
	private static final int MSG_CHANNEL_ERROR = 3;
	private static final int MSG_CONFIRM_MISMATCH = 4;
	private static final int MSG_APPLY_FAILURE = 5;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_FINISH:
					hidepDialog();
					finish();
					// After this screen finishes, the app's launch activity is started with
					// CLEAR_TOP, which removes any activities stacked above it.
					Intent intent = getBaseContext()
							.getPackageManager()
							.getLaunchIntentForPackage(
									getBaseContext().getPackageName());
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					break;
				case MSG_SSID_ERROR:
					showToast(R.string.ssid_error_null);
					break;
				case MSG_PASSWORD_ERROR:
					showToast(R.string.password_error_null);
					break;
				case MSG_CHANNEL_ERROR:
					showToast(R.string.channel_error_null);
					break;
				case MSG_CONFIRM_MISMATCH:
					showToast(R.string.confirm_password_dialog);
					break;
				case	MSG_APPLY_FAILURE:
					// The progress dialog shown before the apply request is hidden here, and the
					// screen stays open for another attempt.
					hidepDialog();
					showToast(R.string.Modify_failure);
					break;
			}

		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_modify_wifi);
		titleView = (TextView) this.findViewById(R.id.txtWifiStart);
		ssidEdit = (EditText) this.findViewById(R.id.etSSID);
		passwordEdit = (EditText) this.findViewById(R.id.etPassword);
		confirmPasswordEdit = (EditText) this.findViewById(R.id.etConfirmPassword);
		channelEdit = (EditText) this.findViewById(R.id.etChannel);
		applyButton = (Button) this.findViewById(R.id.btnDialogApply);
		cancelButton = (Button) this.findViewById(R.id.btnDialogCancel);
		// Fields are prefilled only when a cached SSID exists, and the cached password goes into
		// both password fields so that applying unchanged values passes the match check.
		if (!TextUtils.isEmpty(CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiSsid)) {
			ssidEdit.setText(CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiSsid);
			channelEdit.setText(CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiChannel);
			ssidEdit.setSelection(ssidEdit.getText().length());
			channelEdit.setSelection(channelEdit.getText().length());
			passwordEdit.setText(CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiPassword);
			passwordEdit.setSelection(passwordEdit.getText().length());
			confirmPasswordEdit.setText(CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiPassword);
			confirmPasswordEdit.setSelection(passwordEdit.getText().length());
		} else {
			ssidEdit.setText("");
			channelEdit.setText("");
			passwordEdit.setText("");
			confirmPasswordEdit.setText("");
		}

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		applyButton.setEnabled(true);

		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String ssid;
				// The SSID and channel are trimmed, but the passwords are used as typed, so spaces
				// in a password are kept.
				ssid = ssidEdit.getText().toString().trim();
				if (TextUtils.isEmpty(ssid)) {
					handler.sendEmptyMessage(MSG_SSID_ERROR);
					return;
				} else
					ModifyWifiActivity.this.ssid = ssid;
				// Checks run in the order SSID, password, confirmation, match, then channel, and
				// the first failure shows its toast and stops the click.
				password = passwordEdit.getText().toString();
				if (TextUtils.isEmpty(password)) {
					handler.sendEmptyMessage(MSG_PASSWORD_ERROR);
					return;
				}
				confirmPassword = confirmPasswordEdit.getText().toString();
				// An empty confirmation reuses the empty-password toast.
				if (TextUtils.isEmpty(confirmPassword)) {
					handler.sendEmptyMessage(MSG_PASSWORD_ERROR);
					return;
				}
				if (!password.equals(confirmPassword)) {
					handler.sendEmptyMessage(MSG_CONFIRM_MISMATCH);
					return;
				}
				final String channel = channelEdit.getText().toString().trim();
				if (TextUtils.isEmpty(channel)) {
					handler.sendEmptyMessage(MSG_CHANNEL_ERROR);
					return;
				}
				// The dialog stays up until the worker posts MSG_FINISH or MSG_APPLY_FAILURE.
				showpDialog();
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Only a return value of 0 counts as success, and any other value, for
						// example -1, posts MSG_APPLY_FAILURE.
						if (CameraFactory.getInstance().getHisiSdkRev200().setConfigEntry(ModifyWifiActivity.this.ssid, password, channel) == 0) {
							handler.sendEmptyMessage(MSG_FINISH);
						}else{
							handler.sendEmptyMessage(MSG_APPLY_FAILURE);
						}
					}
				}).start();
			}
		});
		receiver = new DeviceMessageReceiver();
		// The overload that takes flags is used only from API 26, and RECEIVER_NOT_EXPORTED keeps
		// other apps from delivering to this receiver.
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			registerReceiver(receiver,new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"),Context.RECEIVER_NOT_EXPORTED);
		}
		else {
			registerReceiver(receiver,new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"));
		}
		init();
	}
	@Override
	protected void onDestroy() {
		// The null check and reset keep unregisterReceiver from running twice for one
		// registration.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroy();
	}
	class DeviceMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The "data" extra is parsed into a Message, and a null result means there is nothing
			// to act on.
			String msgStr = intent.getStringExtra("data");
			Message msg = SyncMessageParser.parseSyncMessage(msgStr);
			if (null == msg) {
				return;
			}
			// Only what == 0 carries a SyncStateMessage in obj, so other kinds are ignored.
			if (msg.what == 0) {
				handleSyncMessage((SyncStateMessage) msg.obj);
			}
		}

		private void handleSyncMessage(SyncStateMessage SyncMsg) {
			String mode = SyncMsg.secondArg;
			String arg1 = SyncMsg.firstArg;
			String result = SyncMsg.result;
			String eventid = SyncMsg.eventId;
			String payload = SyncMsg.payload;
			Log.i(TAG, "SyncMsgmode:"+mode+"arg1:"+arg1+"result:"+result+"eventid"+eventid+"payload:"+payload);

			// Switching to playback, UVC or USB storage mode, or a power-off event, closes the
			// screen, and only playback also shows a toast.
			if ("PLAYBACK".equals(mode)|| "STATEMNG_POWEROFF".equals(eventid) || "UVC".equals(mode) || "USB_STORAGE".equals(mode)) {
				if ("PLAYBACK".equals(mode)) {
					showToast(R.string.playback_mode_no_live_play);
				}
				finish();
				return;
			}
			// This path calls finish but does not return, so the WIFI_AP check below still runs
			// for the same message.
			if ("STATEMNG_EMR_BEGIN".equals(eventid)||("MD_MOTIONSTATE_CHANGE".equals(eventid) && "1".equals(arg1))) {
				finish();
			}
			// A WIFI_AP setting reported by the device replaces the cached password and the
			// password field, while the confirmation field keeps its earlier text.
			if ("STATEMNG_SETTING".equals(eventid) && "WIFI_AP".equals(arg1)) {
				CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiPassword = payload;
				passwordEdit.setText(CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.wifiPassword);
				passwordEdit.setSelection(passwordEdit.getText().length());
			}
		}
	}
}
