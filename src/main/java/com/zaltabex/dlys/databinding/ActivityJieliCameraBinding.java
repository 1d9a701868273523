/*
 * Declares the typed view holder for the camera layout: one final field per view with an id,
 * filled once by the constructor from arguments that a subclass supplies. Static bind and inflate
 * factories go through the data binding library and cast its result to this type. The overloads
 * without a component argument fetch the default component from DataBindingUtil and forward to the
 * deprecated overloads. Every path therefore ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_jieli_camera. Two video views of different library types, a FramePlayer and a
 * PanoCamViewOnline, are held side by side.
 */
package com.zaltabex.dlys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;
import com.jieli.frameplayer.FramePlayer;
import com.garsavex.medialib.PanoCamViewOnline;

/**
 * Instances come from the static factories below, which return the concrete subclass cast to this
 * abstract type.
 */
public abstract class ActivityJieliCameraBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final FramePlayer fpVideoView;

	@NonNull
	public final TextView tvHeadTitle;

	@NonNull
	public final LinearLayout llHorizontalControl;

	@NonNull
	public final LinearLayout llImageNotice;

	@NonNull
	public final ImageView ivExitFullscreen;

	@NonNull
	public final ImageView ivFullscreen;

	@NonNull
	public final ImageView ivHorizontalPip;

	@NonNull
	public final ImageView ivMic;

	@NonNull
	public final ImageView ivPhotoDevice;

	@NonNull
	public final ImageView ivPip;

	@NonNull
	public final ImageView ivRecord;

	@NonNull
	public final ImageView ivRecordStatus;

	@NonNull
	public final ImageView ivRecordStatusHorizontal;

	@NonNull
	public final ImageView ivRecordWait;

	@NonNull
	public final ImageView ivSetting;

	@NonNull
	public final ImageView ivTakePhoto;

	@NonNull
	public final ImageView ivVideoDevice;

	@NonNull
	public final LinearLayout llController;

	@NonNull
	public final LinearLayout llCurResolution;

	@NonNull
	public final LinearLayout llPicture;

	/**
	 * Typed RelativeLayout, unlike most of the ll fields around it. The view at this id must stay
	 * a RelativeLayout, or the cast in the subclass fails.
	 */
	@NonNull
	public final RelativeLayout llRecordWait;

	@NonNull
	public final LinearLayout llResolution;

	@NonNull
	public final LinearLayout llSetting;

	@NonNull
	public final LinearLayout llStorage;

	@NonNull
	public final LinearLayout llTimer;

	@NonNull
	public final PanoCamViewOnline pvVideo;

	@NonNull
	public final RadioButton rbPhotoMode;

	@NonNull
	public final RadioButton rbVideoMode;

	@NonNull
	public final RadioGroup rgMode;

	@NonNull
	public final RelativeLayout rlBottom;

	/**
	 * The root of the inflated layout; the subclass fills it from slot 0 and clears its tag after
	 * mapping.
	 */
	@NonNull
	public final RelativeLayout rlRoot;

	@NonNull
	public final RelativeLayout rlRecord;

	@NonNull
	public final RelativeLayout rlTitle;

	@NonNull
	public final RecyclerView rvResolution;

	@NonNull
	public final TextView tvCurResolution;

	@NonNull
	public final TextView tvNoCardNotice;

	@NonNull
	public final TextView tvRecord;

	@NonNull
	public final TextView tvRecordStatus;

	@NonNull
	public final TextView tvRecordTime;

	@NonNull
	public final TextView tvTakePhoto;

	@NonNull
	public final RelativeLayout videoFrame;

	/**
	 * Parameter order is the contract with the subclass, which passes views positionally.
	 * Reordering or inserting a parameter here needs the same change there, or views land in the
	 * wrong fields. The fields are final, so this is their only assignment.
	 */
	protected ActivityJieliCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
			FramePlayer fpVideoView, TextView tvHeadTitle, LinearLayout llHorizontalControl,
			LinearLayout llImageNotice, ImageView ivExitFullscreen, ImageView ivFullscreen, ImageView ivHorizontalPip,
			ImageView ivMic, ImageView ivPhotoDevice, ImageView ivPip, ImageView ivRecord, ImageView ivRecordStatus,
			ImageView ivRecordStatusHorizontal, ImageView ivRecordWait, ImageView ivSetting, ImageView ivTakePhoto,
			ImageView ivVideoDevice, LinearLayout llController, LinearLayout llCurResolution, LinearLayout llPicture,
			RelativeLayout llRecordWait, LinearLayout llResolution, LinearLayout llSetting, LinearLayout llStorage,
			LinearLayout llTimer, PanoCamViewOnline pvVideo, RadioButton rbPhotoMode, RadioButton rbVideoMode,
			RadioGroup rgMode, RelativeLayout rlBottom, RelativeLayout rlRoot, RelativeLayout rlRecord,
			RelativeLayout rlTitle, RecyclerView rvResolution, TextView tvCurResolution, TextView tvNoCardNotice,
			TextView tvRecord, TextView tvRecordStatus, TextView tvRecordTime, TextView tvTakePhoto,
			RelativeLayout videoFrame) {
		// _localFieldCount tells the base class how many observable fields to track; the subclass
		// passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.ivBack = ivBack;
		this.fpVideoView = fpVideoView;
		this.tvHeadTitle = tvHeadTitle;
		this.llHorizontalControl = llHorizontalControl;
		this.llImageNotice = llImageNotice;
		this.ivExitFullscreen = ivExitFullscreen;
		this.ivFullscreen = ivFullscreen;
		this.ivHorizontalPip = ivHorizontalPip;
		this.ivMic = ivMic;
		this.ivPhotoDevice = ivPhotoDevice;
		this.ivPip = ivPip;
		this.ivRecord = ivRecord;
		this.ivRecordStatus = ivRecordStatus;
		this.ivRecordStatusHorizontal = ivRecordStatusHorizontal;
		this.ivRecordWait = ivRecordWait;
		this.ivSetting = ivSetting;
		this.ivTakePhoto = ivTakePhoto;
		this.ivVideoDevice = ivVideoDevice;
		this.llController = llController;
		this.llCurResolution = llCurResolution;
		this.llPicture = llPicture;
		this.llRecordWait = llRecordWait;
		this.llResolution = llResolution;
		this.llSetting = llSetting;
		this.llStorage = llStorage;
		this.llTimer = llTimer;
		this.pvVideo = pvVideo;
		this.rbPhotoMode = rbPhotoMode;
		this.rbVideoMode = rbVideoMode;
		this.rgMode = rgMode;
		this.rlBottom = rlBottom;
		this.rlRoot = rlRoot;
		this.rlRecord = rlRecord;
		this.rlTitle = rlTitle;
		this.rvResolution = rvResolution;
		this.tvCurResolution = tvCurResolution;
		this.tvNoCardNotice = tvNoCardNotice;
		this.tvRecord = tvRecord;
		this.tvRecordStatus = tvRecordStatus;
		this.tvRecordTime = tvRecordTime;
		this.tvTakePhoto = tvTakePhoto;
		this.videoFrame = videoFrame;
	}

	/**
	 * Binds an already inflated view, supplying whatever default component DataBindingUtil
	 * currently holds.
	 */
	public static ActivityJieliCameraBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityJieliCameraBinding bind(@NonNull View view, @Nullable Object component) {
		// The library checks the view against R.layout.activity_jieli_camera and builds the
		// matching binding; the cast then narrows the result to this type.
		return (ActivityJieliCameraBinding) ViewDataBinding.bind(component, view,
				R.layout.activity_jieli_camera);
	}

	@NonNull
	public static ActivityJieliCameraBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Inflates with no parent and without attaching, through the component overload below.
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityJieliCameraBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		// viewGroup supplies layout params for the inflated root; when attachToParent is true, the
		// root is also added to that parent.
		return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityJieliCameraBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the layout and creates its binding in one step. The component
		// is taken as Object, as the library signature declares.
		return (ActivityJieliCameraBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_jieli_camera,
				viewGroup, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityJieliCameraBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable Object component) {
		// Passes a null parent and false, so the root is inflated detached and without parent
		// layout params.
		return (ActivityJieliCameraBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_jieli_camera, null,
				false, component);
	}

}
