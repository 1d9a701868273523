/*
 * Concrete binding for the camera layout, which declares no variables. A static id-to-slot table
 * lets mapBindings gather 42 views, and the private constructor casts each slot into the
 * superclass's positional parameters. A long dirty flag, guarded by the instance lock, tracks
 * whether a binding pass is pending.
 */
package com.zaltabex.dlys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;
import com.jieli.frameplayer.FramePlayer;
import com.garsavex.medialib.PanoCamViewOnline;

public class ActivityJieliCameraBindingImpl extends ActivityJieliCameraBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static {
		// 41 ids take slots 1 to 41, and slot 0 holds the root, giving 42 slots in all.
		// fp_video_view and pv_video sit at slots 6 and 7; these are the two player views cast
		// below.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.rl_title, 1);
		viewIdMap.put(R.id.back, 2);
		viewIdMap.put(R.id.head_title, 3);
		viewIdMap.put(R.id.iv_setting, 4);
		viewIdMap.put(R.id.video_frame, 5);
		viewIdMap.put(R.id.fp_video_view, 6);
		viewIdMap.put(R.id.pv_video, 7);
		viewIdMap.put(R.id.ll_timer, 8);
		viewIdMap.put(R.id.iv_record, 9);
		viewIdMap.put(R.id.tv_record_time, 10);
		viewIdMap.put(R.id.iv_fullscreen, 11);
		viewIdMap.put(R.id.tv_no_card_notice, 12);
		viewIdMap.put(R.id.ll_resolution, 13);
		viewIdMap.put(R.id.ll_cur_resolution, 14);
		viewIdMap.put(R.id.tv_cur_resolution, 15);
		viewIdMap.put(R.id.rv_resolution, 16);
		viewIdMap.put(R.id.rl_bottom, 17);
		viewIdMap.put(R.id.image_notice, 18);
		viewIdMap.put(R.id.iv_pip, 19);
		viewIdMap.put(R.id.iv_mic, 20);
		viewIdMap.put(R.id.iv_record_status, 21);
		viewIdMap.put(R.id.tv_record_status, 22);
		viewIdMap.put(R.id.iv_take_photo, 23);
		viewIdMap.put(R.id.tv_take_photo, 24);
		viewIdMap.put(R.id.rl_record, 25);
		viewIdMap.put(R.id.tv_record, 26);
		viewIdMap.put(R.id.ll_controler, 27);
		viewIdMap.put(R.id.ll_storage, 28);
		viewIdMap.put(R.id.iv_video_device, 29);
		viewIdMap.put(R.id.iv_photo_device, 30);
		viewIdMap.put(R.id.ll_setting, 31);
		viewIdMap.put(R.id.ll_record_wait, 32);
		viewIdMap.put(R.id.iv_record_wait, 33);
		viewIdMap.put(R.id.horizontal_control, 34);
		viewIdMap.put(R.id.iv_record_status_horizontal, 35);
		viewIdMap.put(R.id.ll_picture, 36);
		viewIdMap.put(R.id.iv_horizontal_pip, 37);
		viewIdMap.put(R.id.rg_mode, 38);
		viewIdMap.put(R.id.rb_video_mode, 39);
		viewIdMap.put(R.id.rb_photo_mode, 40);
		viewIdMap.put(R.id.iv_exit_fullscreen, 41);
	}

	public ActivityJieliCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 42 is the highest slot, 41, plus one. Growing the table without raising this number
		// would leave new slots outside the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, viewIdMap));
	}

	private ActivityJieliCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast follows the superclass parameter order. For example, slot 2 becomes ivBack,
		// slot 6 fpVideoView, slot 0 rlRoot, and slot 5 is passed last as videoFrame.
		super(bindingComponent, root, 0, (ImageView) bindings[2], (FramePlayer) bindings[6],
				(TextView) bindings[3], (LinearLayout) bindings[34], (LinearLayout) bindings[18],
				(ImageView) bindings[41], (ImageView) bindings[11], (ImageView) bindings[37],
				(ImageView) bindings[20], (ImageView) bindings[30], (ImageView) bindings[19],
				(ImageView) bindings[9], (ImageView) bindings[21], (ImageView) bindings[35],
				(ImageView) bindings[33], (ImageView) bindings[4], (ImageView) bindings[23],
				(ImageView) bindings[29], (LinearLayout) bindings[27], (LinearLayout) bindings[14],
				(LinearLayout) bindings[36], (RelativeLayout) bindings[32], (LinearLayout) bindings[13],
				(LinearLayout) bindings[31], (LinearLayout) bindings[28], (LinearLayout) bindings[8],
				(PanoCamViewOnline) bindings[7], (RadioButton) bindings[40], (RadioButton) bindings[39],
				(RadioGroup) bindings[38], (RelativeLayout) bindings[17], (RelativeLayout) bindings[0],
				(RelativeLayout) bindings[25], (RelativeLayout) bindings[1], (RecyclerView) bindings[16],
				(TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[26],
				(TextView) bindings[22], (TextView) bindings[10], (TextView) bindings[24],
				(RelativeLayout) bindings[5]);
		// Clears the library's tag on the root now that its slot is filled. setRootTag then links
		// root back to this binding.
		this.rlRoot.setTag(null);
		setRootTag(root);
		// Leaves mDirtyFlags at 1 and schedules the first pass.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Uses the same lock as invalidateAll and executeBindings, because a write to a
		// non-volatile long is not guaranteed to be atomic.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0 stands for the whole binding; with no variables, there are no other bits to
			// set.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id and keeps nothing, so setting a variable never triggers a
		// rebind.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, since the local field count is 0, so no field change can mark the
		// binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		// Resetting the flag is all the pass does. hasPendingBindings then returns false until
		// invalidateAll runs again.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
