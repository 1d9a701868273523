/*
 * Concrete binding for fragment_about. It finds the eight views by id into a nine-slot array, with
 * the root LinearLayout in slot 0, and passes them to FragmentAboutBinding. No variables or
 * observed fields are bound, so a rebind only clears the dirty flag.
 */
package com.zaltabex.dlys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltabex.adlys.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static {
		// Each id maps to its slot in the array that mapBindings fills. For example,
		// person_info_layout sits in slot 6 and is passed as the third view, personInfoLayout.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.app_name_text, 1);
		viewIdMap.put(R.id.app_version_text, 2);
		viewIdMap.put(R.id.user_agreement_layout, 3);
		viewIdMap.put(R.id.privacy_layout, 4);
		viewIdMap.put(R.id.report_question_layout, 5);
		viewIdMap.put(R.id.person_info_layout, 6);
		viewIdMap.put(R.id.update_layout, 7);
		viewIdMap.put(R.id.update_point, 8);
	}

	@NonNull
	private final LinearLayout mboundView0;

	public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
	}

	private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (TextView) bindings[2]
				, (RelativeLayout) bindings[6]
				, (RelativeLayout) bindings[4]
				, (RelativeLayout) bindings[5]
				, (RelativeLayout) bindings[7]
				, (ImageView) bindings[8]
				, (RelativeLayout) bindings[3]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// The mDirtyFlags initializer runs right after super returns, before these lines. So
		// invalidateAll leaves the flag at 1, and a first executeBindings pass stays pending.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and reports any variable id as taken.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
