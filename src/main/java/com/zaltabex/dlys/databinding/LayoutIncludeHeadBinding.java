/*
 * Gives typed access to the two views of the layout_include_head title bar: the back image and the
 * title text. These are the same R.id.back and R.id.head_title that BaseActivity looks up to wire
 * going back and to show the title. The static inflate and bind overloads resolve the layout to
 * its concrete binding through ViewDataBinding.
 */
package com.zaltabex.dlys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltabex.adlys.R;

public abstract class LayoutIncludeHeadBinding extends ViewDataBinding {

	@NonNull
	public final ImageView back;

	@NonNull
	public final TextView headTitle;

	/**
	 * The subclass passes the views in the order back, then headTitle. Both fields are final and
	 * set only here.
	 */
	protected LayoutIncludeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView back
		, TextView headTitle
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.back = back;
		this.headTitle = headTitle;
	}

    @NonNull
    public static LayoutIncludeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIncludeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the bar is added to root at once, and root may be null.
        return (LayoutIncludeHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_include_head, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutIncludeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIncludeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutIncludeHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_include_head, null, false, component);
    }

    public static LayoutIncludeHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutIncludeHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout_include_head layout.
        return (LayoutIncludeHeadBinding) ViewDataBinding.bind(component, view, R.layout.layout_include_head);
    }
}
