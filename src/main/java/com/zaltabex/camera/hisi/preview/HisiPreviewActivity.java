/*
 * Hosts a live camera preview in a PanoCamViewOnline player and hands nearly all decisions to a
 * presenter picked from CameraFactory.cameraType. onCreate runs init (creates the presenter,
 * attaches this view, loads its data), then initView (finds views, builds layout params, calls
 * presenter.prepareView and loadViewData), then initEvent (wires listeners); initView calls the
 * presenter and initEvent needs the found views, so this order must hold. Clicks become presenter
 * calls, and the presenter calls back through the View2 methods to update recording state,
 * orientation, PiP icons and the resolution list. Player callbacks (onEnd, onError,
 * onLoadComplete) and lifecycle events are also passed on to the presenter.
 */
package com.zaltabex.camera.hisi.preview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.adapter.ResolutionAdapter;
import com.zaltabex.camera.hisi.filemanager.HisiFileVideoActivity;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.PreferenceUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.garsavex.medialib.PanoCamViewOnline;
import com.garsavex.questionlibrary.utils.LogUtils;
import com.zaltabex.dlys.utils.DensityUtils;

import java.util.List;

public class HisiPreviewActivity extends BaseActivity implements
		PreviewContract.View2, View.OnClickListener,
		PanoCamViewOnline.OnChangeListener {

	/**
	 * Assigned in init and used by almost every method, so it is null until onCreate has reached
	 * init.
	 */
	private PreviewContract.Presenter presenter;
	RelativeLayout novatekCameraLayout;
	RelativeLayout recordWaitLayout;
	RelativeLayout spareLayout;
	ImageView recordWaitIcon;
	ImageView spareIcon;
	private RelativeLayout titleLayout;
	private TextView headTitleText;
	private ImageView settingButton;
	private PanoCamViewOnline playerView;
	private RelativeLayout bottomLayout;

	private RadioGroup modeGroup;
	private RadioButton videoModeRadio,photoModeRadio;
	private ImageView pipButton,videoDeviceButton,photoDeviceButton,takePhotoButton;
	private ImageView micButton;
	private ImageView recordStatusButton,horizontalRecordStatusButton;
	private ImageView recordIndicator,horizontalPipButton;
	private AnimationDrawable recordAnimation;
	private LinearLayout timerLayout;
	private ImageView fullscreenButton,exitFullscreenButton;
	private RelativeLayout videoFrame,recordLayout;
	/**
	 * All of these are built once in setupLayoutParams; changeOrientation swaps videoFrame between
	 * videoFrameParams and fullVideoParams, and timerLayout between portraitTimerParams and
	 * pictureButtonParams.
	 */
	private RelativeLayout.LayoutParams videoFrameParams,bottomCenterButtonParams,bottomRightButtonParams,landscapeTimerParams,portraitTimerParams,recordButtonParams,pictureButtonParams,fullVideoParams,centerBottomParams,rightCenterParams;

	private LinearLayout pictureLayout,spareLayout1,spareLayout2;
	/**
	 * Set by changeOrientation; goBack, the fullscreen toggle and taps on the video all branch on
	 * it.
	 */
	private boolean portrait = true;
	private LinearLayout horizontalControls;
	private LinearLayout resolutionLayout, currentResolutionLayout, noticeLayout;
	private TextView currentResolutionText,spareText;
	private RecyclerView resolutionList;
	private TextView recordText, recordTimeText, noCardNoticeText;
	/**
	 * Starts false, so onClick ignores every click until the presenter calls
	 * setInteractionEnabled(true).
	 */
	private boolean interactionEnabled;
	/**
	 * Built with no Looper argument, so it binds to the thread that creates the activity;
	 * hideControlsTask therefore runs on the UI thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Posted by scheduleControlsHide; it hides the overlay that a tap on the video in portrait
	 * shows.
	 */
	private Runnable hideControlsTask = new Runnable() {
		@Override
		public void run() {
			fullscreenButton.setVisibility(View.GONE);
			resolutionLayout.setVisibility(View.GONE);
		}
	};

	private void openSettings() {
		presenter.openSettings();
	}

	/**
	 * Treats the shorter screen side as the width, whatever the current rotation, so the 16:9
	 * frame always fits portrait.
	 */
	private void setupLayoutParams(DisplayMetrics metrics) {
		int w = metrics.widthPixels;
		int h = metrics.heightPixels;
		// XOR swap; it runs only when width is strictly greater, e.g. 1920x1080 becomes w=1080,
		// h=1920. Equal sides are left alone.
		if (w>h){
			w = w ^ h;
			h = w ^ h;
			w = w ^ h;
		}
		fullVideoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Height uses integer division: w=1080 gives 1080*9/16 = 607 px.
		videoFrameParams = new RelativeLayout.LayoutParams(w, w * 9 / 16);
		videoFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		videoFrameParams.addRule(RelativeLayout.BELOW,R.id.rl_title);

		bottomCenterButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
		bottomCenterButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		bottomCenterButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bottomCenterButtonParams.bottomMargin = DensityUtils.dpToPx(this, 10);

		bottomRightButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
		// -1 is the value of RelativeLayout.TRUE, so this matches the TRUE form used above.
		bottomRightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		bottomRightButtonParams.addRule(RelativeLayout.ABOVE,R.id.ll_picture);
		bottomRightButtonParams.bottomMargin = DensityUtils.dpToPx(this, 20);
		bottomRightButtonParams.rightMargin = DensityUtils.dpToPx(this, 40);

		landscapeTimerParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
		landscapeTimerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		landscapeTimerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		landscapeTimerParams.topMargin = DensityUtils.dpToPx(this, 20);
		landscapeTimerParams.rightMargin = DensityUtils.dpToPx(this, 40);
		landscapeTimerParams.bottomMargin = DensityUtils.dpToPx(this, 10);

		recordButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 50), DensityUtils.dpToPx(this, 50));
		recordButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		recordButtonParams.addRule(RelativeLayout.ABOVE,R.id.ll_record_wait);
		recordButtonParams.bottomMargin = DensityUtils.dpToPx(this, 20);
		recordButtonParams.rightMargin = DensityUtils.dpToPx(this, 30);

		centerBottomParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 90), DensityUtils.dpToPx(this, 90));
		centerBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		centerBottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		centerBottomParams.bottomMargin = DensityUtils.dpToPx(this, 10);

		rightCenterParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 56), DensityUtils.dpToPx(this, 56));
		rightCenterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		rightCenterParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightCenterParams.rightMargin = DensityUtils.dpToPx(this, 30);

		portraitTimerParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 120), DensityUtils.dpToPx(this, 32));
		portraitTimerParams.leftMargin = DensityUtils.dpToPx(this,5);

		pictureButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 120), DensityUtils.dpToPx(this, 24));
		pictureButtonParams.topMargin = DensityUtils.dpToPx(this,5);
		pictureButtonParams.leftMargin = DensityUtils.dpToPx(this, 160);
	}

	private boolean isRecordWaiting() {
		return presenter.isRecordWaiting();
	}

	private boolean isRecording() {
		return presenter.isRecording();
	}

	/**
	 * Registers this activity as click handler for every control; onClick then routes by view id.
	 */
	private void initEvent() {
		settingButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
		photoDeviceButton.setOnClickListener(this);
		videoDeviceButton.setOnClickListener(this);
		photoModeRadio.setOnClickListener(this);
		videoModeRadio.setOnClickListener(this);
		pipButton.setOnClickListener(this);
		playerView.setOnClickListener(this);
		horizontalPipButton.setOnClickListener(this);
		fullscreenButton.setOnClickListener(this);
		exitFullscreenButton.setOnClickListener(this);
		resolutionLayout.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		pictureLayout.setOnClickListener(this);
		recordStatusButton.setOnClickListener(this);
		horizontalRecordStatusButton.setOnClickListener(this);
		findViewById(R.id.ll_setting).setOnClickListener(this);
		noticeLayout.setOnClickListener(this);
		resolutionList.addOnScrollListener(
				new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
						super.onScrollStateChanged(recyclerView, newState);
						// The resolution list stays visible while the user drags it: dragging
						// cancels the pending hide and idle restarts the 3 s countdown.
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							scheduleControlsHide();
						} else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
							uiHandler.removeCallbacks(hideControlsTask);
						}
					}
				}
		);
		micButton.setOnClickListener(this);
	}

	/**
	 * Removing first keeps only one pending hide; each call restarts a full 3000 ms countdown
	 * instead of adding a second post.
	 */
	private void scheduleControlsHide() {
		uiHandler.removeCallbacks(hideControlsTask);
		uiHandler.postDelayed(hideControlsTask, 3000);
	}

	private void navigateTo(Class<?> targetActivity) {
		presenter.openPage(targetActivity);
	}

	@Override
	public void showResolutionList(List<String> resolutionOptions) {
		ResolutionAdapter adapter = new ResolutionAdapter(resolutionOptions);
		resolutionList.setLayoutManager(new LinearLayoutManager(this));
		resolutionList.setAdapter(adapter);
		adapter.setOnItemClickListener(new ResolutionAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(String value) {
				presenter.selectResolution(value);
			}
		});
	}

	@Override
	public void showStatusText(String status) {
		currentResolutionText.setText(status);
	}

	@Override
	public void setInteractionEnabled(boolean enabled) {
		interactionEnabled = enabled;
	}

	@Override
	public void setVoiceEnabled(boolean enabled) {
		playerView.openVoice(enabled);
	}

	@Override
	public void closePage() {
		finish();
	}

	@Override
	public void updateRecordState(boolean recording) {
		recordLayout.setEnabled(true);
		recordText.setText(recording ? R.string.stop_record : R.string.start_record);
		recordStatusButton.setSelected(recording);
		horizontalRecordStatusButton.setSelected(recording);
		if (recording) {
			recordIndicator.setVisibility(View.VISIBLE);
			recordAnimation.start();
		} else {
			recordIndicator.setVisibility(View.GONE);
			recordAnimation.stop();
		}
	}

	@Override
	public void onPreviewReady() {
	}

	@Override
	public void changeOrientation(boolean b) {
		portrait = b;
		bottomLayout.setVisibility(b ? View.VISIBLE : View.GONE);
		titleLayout.setVisibility(b ? View.VISIBLE : View.GONE);
		if (b) {
			videoFrame.setLayoutParams(videoFrameParams);
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			// Clears FLAG_FULLSCREEN by masking it out of the current window flags, keeping all
			// other flags.
			attrs.flags = (attrs.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			horizontalControls.setVisibility(View.GONE);
			fullscreenButton.setVisibility(View.VISIBLE);
			exitFullscreenButton.setVisibility(View.GONE);
			timerLayout.setLayoutParams(portraitTimerParams);
		}else {
			// Landscape hides the title and bottom bar, fills the window with the video, and moves
			// the timer with pictureButtonParams.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			videoFrame.setLayoutParams(fullVideoParams);
			horizontalControls.setVisibility(View.VISIBLE);
			fullscreenButton.setVisibility(View.GONE);
			exitFullscreenButton.setVisibility(View.VISIBLE);
			timerLayout.setLayoutParams(pictureButtonParams);
		}
	}

	@Override
	public void resetPlayback() {
		if (playerView != null) {
			playerView.resetPlayer();
		}
	}

	@Override
	public void onPlaybackPaused() {
	}

	@Override
	public void onStorageChanged(boolean b) {}
	@Override
	public void onPlaybackStopped() {
	}

	@Override
	public Context getAttachedContext() {
		return this;
	}

	/**
	 * In landscape, back only requests portrait and returns without exiting.
	 */
	@Override
	protected void goBack() {
		if(!portrait){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return;
		}
		// In portrait, back asks for confirmation; OK hands control to
		// presenter.onLoadingDismissed, and Cancel goes to onDialogCancel, which only returns
		// false.
		MessageDialog.build().setMessage(getString(R.string.sure_want_exit))
				.setOkButton(getString(R.string.ok), new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog dialog, View v) {
						presenter.onLoadingDismissed();
						return false;
					}
				})
				.setCancelButton(getString(R.string.cancel), (dialog, v) -> onDialogCancel(dialog, v))
				.show();
	}

	/**
	 * Starts only when the player is not already playing, so a running stream is not restarted;
	 * this uses the player's no-argument startPlay, unlike startPlayback.
	 */
	@Override
	public void resumePlayback() {
		if (playerView!=null && !playerView.isPlaying()) {
			playerView.startPlay();
		}
	}

	@Override
	public void hideLoading() {
		hidepDialog();
	}

	@Override
	public void setPipIcon(int g) {
		pipButton.setBackgroundResource(g);
		horizontalPipButton.setImageResource(g);
	}

	@Override
	public void setRecordTime(String text) {
		recordTimeText.setText(text);
	}

	@Override
	protected void init() {
		super.init();
		int cameraType = CameraFactory.cameraType;
		if (cameraType == 8){
			presenter = new PreviewPresenter();
		}else if (cameraType == 11){
			presenter = new com.zaltabex.camera.hisi.preview.HisiPreviewPresenter2();
		}else{
			presenter = new com.zaltabex.camera.hisi.preview.HisiPreviewPresenter();
		}
		presenter.attachView(this);
		presenter.initData();

	}

	@Override
	protected void initView() {
		super.initView();
		// Title comes from the saved "camera_ssid" preference, with "" when none is stored.
		setTitle(PreferenceUtils.getString(this, "camera_ssid",""));
		novatekCameraLayout = findViewById(R.id.rl_novatek_camera);
		recordWaitLayout = findViewById(R.id.ll_record_wait);
		recordWaitLayout.setOnClickListener(this);
		recordWaitIcon = findViewById(R.id.iv_record_wait);
		pictureLayout = findViewById(R.id.ll_picture);
		titleLayout = findViewById(R.id.rl_title);
		headTitleText = findViewById(R.id.head_title);
		settingButton = findViewById(R.id.iv_setting);
		playerView = findViewById(R.id.pv_video);
		bottomLayout = findViewById(R.id.rl_bottom);
		modeGroup = findViewById(R.id.rg_mode);
		videoModeRadio = findViewById(R.id.rb_video_mode);
		photoModeRadio = findViewById(R.id.rb_photo_mode);
		pipButton = findViewById(R.id.iv_pip);
		recordIndicator = findViewById(R.id.iv_record);
		timerLayout = findViewById(R.id.ll_timer);
		fullscreenButton = findViewById(R.id.iv_fullscreen);
		exitFullscreenButton = findViewById(R.id.iv_exit_fullscreen);
		videoFrame = findViewById(R.id.video_frame);
		resolutionLayout = findViewById(R.id.ll_resolution);
		currentResolutionLayout = findViewById(R.id.ll_cur_resolution);
		currentResolutionText = findViewById(R.id.tv_cur_resolution);
		resolutionList = findViewById(R.id.rv_resolution);
		noCardNoticeText = findViewById(R.id.tv_no_card_notice);
		recordTimeText = findViewById(R.id.tv_record_time);
		recordLayout = findViewById(R.id.rl_record);
		recordText = findViewById(R.id.tv_record);
		videoDeviceButton = findViewById(R.id.iv_video_device);
		photoDeviceButton = findViewById(R.id.iv_photo_device);
		takePhotoButton = findViewById(R.id.iv_take_photo);
		recordStatusButton = findViewById(R.id.iv_record_status);
		// The iv_record drawable must be an AnimationDrawable, or this cast throws and the
		// activity fails to start.
		recordAnimation = (AnimationDrawable) recordIndicator.getDrawable();
		horizontalPipButton = findViewById(R.id.iv_horizontal_pip);
		horizontalControls = findViewById(R.id.horizontal_control);
		horizontalRecordStatusButton = findViewById(R.id.iv_record_status_horizontal);
		micButton = findViewById(R.id.iv_mic);
		noticeLayout = findViewById(R.id.image_notice);
		// Metrics of the default display are read here so the layout params exist before the
		// presenter prepares the view or orientation changes apply them.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		setupLayoutParams(dm);
		presenter.prepareView();
		presenter.loadViewData();
		// For type 11, the PiP button is shown and the record time hidden.
		if (CameraFactory.cameraType == 11){
			pipButton.setVisibility(View.VISIBLE);
			recordTimeText.setVisibility(View.GONE);
			String reqCmd = CameraFactory.getInstance().getCameraInfo().deviceInfo.rawInfo;
			if (!TextUtils.isEmpty(reqCmd)){
				// The device info is split on ';' and must have exactly 8 fields. PiP is hidden
				// when field 2 is "FHS01" and field 4 is "00"; e.g. "a;b;FHS01;c;00;d;e;f" hides
				// it. Any other shape leaves it visible.
				String[] bs = reqCmd.split(";");
				if (bs.length == 8){
					if ("FHS01".equals(bs[2]) && "00".equals(bs[4])){
						pipButton.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	@Override
	public void updatePipVisibility(int requestCode) {
		switch (requestCode) {
			case 0:
				pipButton.setVisibility(View.VISIBLE);
				horizontalPipButton.setVisibility(View.GONE);
				break;
			case 1:
				pipButton.setVisibility(View.GONE);
				horizontalPipButton.setVisibility(View.VISIBLE);
				break;
			case -1:
				pipButton.setVisibility(View.GONE);
				horizontalPipButton.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void modeChange(boolean b) {}

	private static boolean onDialogCancel(MessageDialog d, View v) {
		return false;
	}

	/**
	 * The change listener is registered before starting, so load, end and error callbacks reach
	 * this activity. Type 11 uses the V2 preview URL.
	 */
	@Override
	public void startPlayback() {
		playerView.setOnChangeListener(this);
		if (CameraFactory.cameraType == 11){
			playerView.startPlay(CameraFactory.getInstance().getCommander().getPreviewUrlV2(mContext));
		}else{
			playerView.startPlay(CameraFactory.getInstance().getCommander().getPreviewUrl(mContext));
		}
	}

	@Override
	public void onClick(View v) {
		if (!interactionEnabled) {
			return;
		}
		int id = v.getId();
		switch (id) {
			case R.id.back:
				goBack();
				break;
			case R.id.rb_video_mode:	//视频模式
				presenter.switchMode(20);		//视频模式
				break;
			case R.id.ll_record_wait:	//等待录像
				// Toggles between video and photo mode from the wait area. While recording, it
				// refuses with a toast instead of switching; both other paths reset the player
				// before switching.
				if (isRecordWaiting()) {
					playerView.resetPlayer();
					presenter.switchMode(20);		//视频模式
				} else if (isRecording()) {
					showToast(R.string.stop_recording_first);
				} else {
					playerView.resetPlayer();
					presenter.switchMode(0);			//拍照模式
				}
				break;
			case R.id.rb_photo_mode:	//拍照模式
				presenter.switchMode(0);			//拍照模式
				break;
			case R.id.iv_pip:			//画中画
			case R.id.iv_horizontal_pip:
				presenter.togglePip();
				break;
			case R.id.rl_record:		//录像开关
			case R.id.iv_record_status:
			case R.id.iv_record_status_horizontal:
				presenter.toggleRecord(false);
				break;
			case R.id.ll_picture:		//拍照
			case R.id.iv_take_photo:
				presenter.takePhoto();
				break;
			case R.id.ll_resolution:	//分辨率列表
				// Toggles the list, then caps its height at 96 dp.
				resolutionList.setVisibility(
						resolutionList.getVisibility() == View.VISIBLE ?
								View.GONE : View.VISIBLE);
				// The height is checked in a posted Runnable because the new visibility is only
				// measured on a later layout pass. E.g. a list that measures 200 dp is cut to 96
				// dp so it scrolls. The cast assumes the list's parent is a LinearLayout.
				resolutionList.post(new Runnable() {
					@Override
					public void run() {
						if (resolutionList.getHeight() > DensityUtils.dpToPx(HisiPreviewActivity.this, 96)) {
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) resolutionList.getLayoutParams();
							params.height = DensityUtils.dpToPx(HisiPreviewActivity.this, 96);
							resolutionList.setLayoutParams(params);
						}
					}
				});
				scheduleControlsHide();
				break;
			case R.id.ll_setting:		//设置
			case R.id.iv_setting:
				openSettings();
				break;
			case R.id.iv_exit_fullscreen:
			case R.id.iv_fullscreen:	//全屏
				// Both buttons share one branch and request the opposite orientation; the
				// resulting configuration change reaches the presenter through
				// onConfigurationChanged.
				setRequestedOrientation(portrait ?
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case R.id.pv_video:
				// Tapping the video shows the fullscreen and resolution controls only in portrait
				// and starts the 3 s auto-hide.
				if (portrait) {
					fullscreenButton.setVisibility(View.VISIBLE);
					resolutionLayout.setVisibility(View.VISIBLE);
					scheduleControlsHide();
				}
				break;
			case R.id.iv_video_device:	//回放页面
				// Type 11 cameras get the playback flag set on the shared camera info before the
				// file page opens.
				if (CameraFactory.cameraType == 11){
					CameraFactory.getInstance().getCameraInfo().enterPlayback = true;
				}
				navigateTo(HisiFileVideoActivity.class);
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		presenter.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novatek_camera);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		init();
		initView();
		initEvent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (playerView != null) {
			playerView.stopPlay();
			playerView.setInfoCallback(null);
			playerView.release();
		}
		presenter.detachView();
	}

	@Override
	public void onEnd() {
		presenter.onPlayEnd();
	}

	@Override
	public void onError(String msg) {
		LogUtils.e("onPlayError = " + msg);
		presenter.onPlayError();
	}

	/**
	 * Once the stream loads, the presenter is told, state is refreshed from the device, and the
	 * loading dialog is closed.
	 */
	@Override
	public void onLoadComplete() {
		presenter.onPlayLoaded();
		presenter.refreshState();
		hideLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		long t = System.currentTimeMillis();
		if (playerView!=null && playerView.isPlaying()) {
			playerView.stopPlay();
		}
		LogUtils.e("onPause time = " + (System.currentTimeMillis() - t));
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		setCurrentLanguage();
		presenter.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (playerView!=null && playerView.isPlaying()) {
			playerView.stopPlay();
			playerView.resetPlayer();
			playerView.setInfoCallback(null);
		}
		presenter.onStop();
	}
	@Override
	public void launchActivity(Class<?> clzz) {
		_startActivity(clzz);
	}

	@Override
	public void showLoading() {
		showpDialog();
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
	}

	@Override
	public void showLoading(String msg) {
		showpDialog(msg);
	}

	@Override
	public void showToast(int msg) {
		super.showToast(msg);
	}

	@Override
	public void showLoading(int msg) {
		showpDialog(msg);
	}
}
