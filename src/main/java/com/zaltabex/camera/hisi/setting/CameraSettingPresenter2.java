/*
 * Drives the camera settings screen for the controller returned by CameraFactory's
 * getHisiSdkRev200. loadInfo copies values already cached on that controller into the view, and
 * each toggle or action method starts an AsyncTask so that the device call runs off the main
 * thread. The three toggle tasks and AudioTask follow one pattern: onPreExecute shows loading and
 * disables controls, and doInBackground remembers the requested value and sends it. onPostExecute
 * then either reverts the switch on a -1 result or writes 1 or 0 into the controller's
 * cameraConfig, and re-enables controls either way. The cache therefore changes only after a
 * non-failing reply, so a later loadInfo shows what the device accepted.
 */
package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkrev200.CgiClient;
import com.zaltabex.dlys.MainTabActivity;

import java.util.TreeMap;

public class  CameraSettingPresenter2 extends SettingsContract.SettingsPresenter {

	@Override
	public void loadInfo() {
		// Controls stay disabled while the view is being filled and are switched back on once all
		// four switches have been set.
		mView.setControlsEnabled(false);
		// Every value below is read from fields the controller already holds; nothing is requested
		// from the device here, and translateGlobal turns raw values into display text.
		CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
		//容量
		mView.showCapacity(CameraDataUtil.translateGlobal(controller.recordSettings.recordMode));
		//格式
		mView.showFormat(controller.deviceInfo.softVersion);
		//编码格式
		mView.showEncoder(CameraDataUtil.translateGlobal(controller.systemSettings.volume));
		//视频质量
		mView.showQuality(CameraDataUtil.translateGlobal(controller.recordSettings.payloadType));
		//循环录像
		mView.showLoopTime(controller.systemSettings.currentChannel);
		//存储路径
		mView.showStorage(CameraDataUtil.translateGlobal(controller.recordSettings.splitTime));
		//设置OSD开关
		mView.setFirstSwitch(controller.cameraConfig.osdEnabled == 1);
		//帧率
		mView.showFrameRate(CameraDataUtil.translateGlobal(controller.systemSettings.gsrSensitivity));
		//每段时间
		mView.showDuration(CameraDataUtil.translateGlobal(controller.recordSettings.photoMode));
		//设置视频翻转开关
		mView.setSecondSwitch(controller.cameraConfig.flipEnabled == 1);
		//设置按键音开关
		mView.setThirdSwitch(controller.cameraConfig.keyToneEnabled == 1);
		//分辨率
		mView.showResolution(CameraDataUtil.translateGlobal(controller.systemSettings.screenDormant));
		//码率
		mView.showBitrate(CameraDataUtil.translateGlobal(controller.systemSettings.gsrParking));
		//录像音频
		mView.showAudioSource(CameraDataUtil.translateGlobal(controller.systemSettings.lapse));
		//设置录音开关
		mView.setSwitchOn(controller.cameraConfig.audioEnabled == 1);
		// showPhotoSize is the one call made after controls are re-enabled.
		mView.setControlsEnabled(true);
		//分辨率
		mView.showPhotoSize(controller.systemSettings.lowPowerProtect);
	}

	@Override
	public void formatSd() {
		// The loading indicator is shown in the task's onPreExecute and hidden in its
		// onPostExecute.
		new FormatSdCardTask().execute();
	}

	@Override
	public void rebootDevice() {
		// The work runs stopCapture in the background and then navigates to MainTabActivity, with
		// no loading indicator and no check of the outcome.
		new ResetDeviceTask().execute();
	}

	@Override
	public void setFirstToggle(boolean isOn) {
		new OsdTask().execute(isOn);
	}

	/**
	 * The lint check is suppressed because this non-static inner task holds the presenter and its
	 * mView for the task's lifetime.
	 */
	@SuppressLint("StaticFieldLeak")
	private class FormatSdCardTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {
			// The request is sent with an empty parameter map, and the returned code decides which
			// toast is shown.
			return CgiClient.formatSdCard(CameraFactory.getInstance().getHisiSdkRev200().getHost(), new TreeMap<String, String>());
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
			mView.hideLoading();
			// Only -1 counts as failure; any other code, for example 0, shows the success toast.
			if (-1 == integer) {
				mView.showToast(R.string.wifi_format_sd_failure);
			} else {
				mView.showToast(R.string.wifi_format_sd_success);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mView.showLoading();
		}
	}

	@SuppressLint("StaticFieldLeak")
	private class ResetDeviceTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			CameraFactory.getInstance().getHisiSdkRev200().stopCapture();
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			mView.navigateTo(MainTabActivity.class);
		}
	}
	@SuppressLint("StaticFieldLeak")
	private class OsdTask extends AsyncTask<Boolean, Void, Integer> {

		/**
		 * onPostExecute receives only the Integer result, so the requested state is kept here for
		 * writing into the cache.
		 */
		private boolean enabled;

		@Override
		protected Integer doInBackground(Boolean... params) {
			enabled = params[0];
			CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
			// OSD is sent as "1" or "0" together with the controller's remoteMode, while FlipTask
			// sends "ON" or "OFF".
			return controller.setConfigTriple(controller.remoteMode, "OSD", params[0] ? "1" : "0");
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
			mView.hideLoading();
			if (-1 == integer) {
				// Reverting on -1 keeps the switch matching the unchanged cached osdEnabled.
				mView.revertFirstSwitch();
				mView.showToast(R.string.set_failure);
			} else {
				CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.osdEnabled = enabled ? 1 : 0;
			}
			// Controls are re-enabled on both the success and the failure path.
			mView.setControlsEnabled(true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mView.showLoading();
			mView.setControlsEnabled(false);
		}
	}

	@Override
	public void setThirdToggle(boolean isOn) {
		// The third toggle is the key tone setting.
		new KeyToneTask().execute(isOn);
	}

	private class AudioTask extends AsyncTask<Boolean, Void, Integer> {

		private boolean enabled;

		@Override
		protected Integer doInBackground(Boolean... params) {
			enabled = params[0];
			// Audio goes through setConfigValue with no mode argument, unlike OSD and flip, which
			// use setConfigTriple.
			return CameraFactory.getInstance().getHisiSdkRev200().setConfigValue(
					"AUDIO",
					enabled ? "1" : "0");
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
			mView.hideLoading();
			if (-1 == integer) {
				// On failure the fourth switch, which is the recording-audio switch, is reverted.
				mView.revertFourthSwitch();
				mView.showToast(R.string.set_failure);
			} else {
				CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.audioEnabled = enabled ? 1 : 0;
			}
			mView.setControlsEnabled(true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mView.showLoading();
			mView.setControlsEnabled(false);
		}
	}

	@Override
	public void setFourthToggle(boolean isOn) {
		new AudioTask().execute(isOn);
	}

	@SuppressLint("StaticFieldLeak")
	private class FlipTask extends AsyncTask<Boolean, Void, Integer> {

		private boolean enabled;

		@Override
		protected Integer doInBackground(Boolean... params) {
			enabled = params[0];
			CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
			// The flip value is sent as "ON" or "OFF" rather than 1 or 0, but the cache still
			// stores 1 or 0.
			return controller.setConfigTriple(controller.remoteMode, "FLIP", enabled ? "ON" : "OFF");
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
			mView.hideLoading();
			if (-1 == integer) {
				mView.revertSecondSwitch();
				mView.showToast(R.string.set_failure);
			} else {
				CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.flipEnabled = enabled ? 1 : 0;
			}
			mView.setControlsEnabled(true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mView.showLoading();
			mView.setControlsEnabled(false);
		}
	}

	@Override
	public void setSecondToggle(boolean isOn) {
		new FlipTask().execute(isOn);
	}

	@SuppressLint("StaticFieldLeak")
	private class KeyToneTask extends AsyncTask<Boolean, Void, Integer> {

		private boolean enabled;

		@Override
		protected Integer doInBackground(Boolean... params) {
			enabled = params[0];

			// The key tone is sent as "1" or "0" through setConfigValue, just as audio is.
			return CameraFactory.getInstance().getHisiSdkRev200().setConfigValue("KEYTONE", enabled ? "1" : "0");
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
			mView.hideLoading();
			if (-1 == integer) {
				mView.revertThirdSwitch();
				mView.showToast(R.string.set_failure);
			} else {
				CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.keyToneEnabled = enabled ? 1 : 0;
			}
			mView.setControlsEnabled(true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mView.showLoading();
			mView.setControlsEnabled(false);
		}
	}
}
