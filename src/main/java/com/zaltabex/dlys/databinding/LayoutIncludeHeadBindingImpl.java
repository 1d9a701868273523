/*
 * Concrete binding for the title bar. mapBindings fills a three-slot array: the root
 * RelativeLayout in slot 0, back in slot 1 and head_title in slot 2. The constructor hands slots 1
 * and 2 to LayoutIncludeHeadBinding.
 */
package com.zaltabex.dlys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltabex.adlys.R;

public class LayoutIncludeHeadBindingImpl extends LayoutIncludeHeadBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.back, 1);
		viewIdMap.put(R.id.head_title, 2);
	}

	@NonNull
	private final RelativeLayout mboundView0;

	public LayoutIncludeHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	private LayoutIncludeHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// The flag is read under the binding's own lock, the same one that invalidateAll and
		// executeBindings write under. This lets a check from another thread see their latest
		// value.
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
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// With no variables to write, a rebind only clears the flag, which turns
			// hasPendingBindings false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
