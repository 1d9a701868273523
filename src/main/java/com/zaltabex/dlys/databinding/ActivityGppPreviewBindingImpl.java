/*
 * Builds the view binding for a preview layout that declares no variables. A static table gives
 * each view id a slot number; the public constructor has the library collect the inflated views
 * into a 39-slot array, and the private constructor casts each slot to its view type and passes
 * them to the superclass. A single long dirty flag is the only mutable state: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is still set.
 */
package com.zaltabex.dlys.databinding;

import android.opengl.GLSurfaceView;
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

public class ActivityGppPreviewBindingImpl extends ActivityGppPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 38 are assigned here with no gaps. Slot 0 is left out of the table because it
        // holds the root view, so the array size passed below is 38 + 1 = 39. Adding a view needs
        // a new slot here, a larger size below and a new cast argument in the matching position.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.head_title, 3);
        viewIdMap.put(R.id.iv_setting, 4);
        viewIdMap.put(R.id.video_frame, 5);
        viewIdMap.put(R.id.vlc_surface, 6);
        viewIdMap.put(R.id.ll_timer, 7);
        viewIdMap.put(R.id.iv_record, 8);
        viewIdMap.put(R.id.tv_record_time, 9);
        viewIdMap.put(R.id.iv_fullscreen, 10);
        viewIdMap.put(R.id.tv_no_card_notice, 11);
        viewIdMap.put(R.id.ll_resolution, 12);
        viewIdMap.put(R.id.ll_cur_resolution, 13);
        viewIdMap.put(R.id.tv_cur_resolution, 14);
        viewIdMap.put(R.id.rv_resolution, 15);
        viewIdMap.put(R.id.rl_bottom, 16);
        viewIdMap.put(R.id.image_notice, 17);
        viewIdMap.put(R.id.iv_pip, 18);
        viewIdMap.put(R.id.iv_mic, 19);
        viewIdMap.put(R.id.iv_record_status, 20);
        viewIdMap.put(R.id.iv_take_photo, 21);
        viewIdMap.put(R.id.rl_record, 22);
        viewIdMap.put(R.id.tv_record, 23);
        viewIdMap.put(R.id.ll_controler, 24);
        viewIdMap.put(R.id.ll_storage, 25);
        viewIdMap.put(R.id.iv_video_device, 26);
        viewIdMap.put(R.id.iv_photo_device, 27);
        viewIdMap.put(R.id.ll_setting, 28);
        viewIdMap.put(R.id.ll_record_wait, 29);
        viewIdMap.put(R.id.iv_record_wait, 30);
        viewIdMap.put(R.id.horizontal_control, 31);
        viewIdMap.put(R.id.iv_record_status_horizontal, 32);
        viewIdMap.put(R.id.ll_picture, 33);
        viewIdMap.put(R.id.iv_horizontal_pip, 34);
        viewIdMap.put(R.id.rg_mode, 35);
        viewIdMap.put(R.id.rb_video_mode, 36);
        viewIdMap.put(R.id.rb_photo_mode, 37);
        viewIdMap.put(R.id.iv_exit_fullscreen, 38);
    }

    public ActivityGppPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id appears in
        // viewIdMap at that view's slot. The size 39 must be one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewIdMap));
    }
    private ActivityGppPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor's parameter order. A
        // wrong slot number either throws ClassCastException when the types differ or silently
        // hands over the wrong view when they match. The 0 is the count of observed fields, which
        // agrees with onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[38]
            , (ImageView) bindings[10]
            , (ImageView) bindings[34]
            , (ImageView) bindings[19]
            , (ImageView) bindings[27]
            , (ImageView) bindings[18]
            , (ImageView) bindings[8]
            , (ImageView) bindings[20]
            , (ImageView) bindings[32]
            , (ImageView) bindings[30]
            , (ImageView) bindings[4]
            , (ImageView) bindings[21]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[29]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[7]
            , (RadioButton) bindings[37]
            , (RadioButton) bindings[36]
            , (RadioGroup) bindings[35]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (GLSurfaceView) bindings[6]
            );
        // Clears the library's tag on the root layout now that its view has been captured.
        // setRootTag then ties this binding to root so the binding can be looked up from the view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass. Because there are no
        // variables, that pass only resets the flag.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The instance lock guards every read and write of mDirtyFlags. Java does not guarantee
        // that writes to a non-volatile long are atomic, so this check could otherwise see a torn
        // value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, since the layout has no variables or observed fields. Any
            // nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
