/*
 * Gives typed access to the views of the fragment_about layout. Eight final fields hold the app
 * name and version texts, the user agreement, privacy, report question, personal info and update
 * rows, and the update dot. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.fragment_about and returns the concrete binding, which fills the fields through the
 * constructor.
 */
package com.zaltabex.dlys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltabex.adlys.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {

	@NonNull
	public final TextView appNameText;

	@NonNull
	public final TextView appVersionText;

	@NonNull
	public final RelativeLayout personInfoLayout;

	@NonNull
	public final RelativeLayout privacyLayout;

	@NonNull
	public final RelativeLayout reportQuestionLayout;

	@NonNull
	public final RelativeLayout updateLayout;

	@NonNull
	public final ImageView updatePoint;

	@NonNull
	public final RelativeLayout userAgreementLayout;

	/**
	 * The subclass passes each view it found in the layout. The fields are final and set only
	 * here, and _localFieldCount is the number of observed fields the binding tracks.
	 */
	protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView appNameText
		, TextView appVersionText
		, RelativeLayout personInfoLayout
		, RelativeLayout privacyLayout
		, RelativeLayout reportQuestionLayout
		, RelativeLayout updateLayout
		, ImageView updatePoint
		, RelativeLayout userAgreementLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appNameText = appNameText;
		this.appVersionText = appVersionText;
		this.personInfoLayout = personInfoLayout;
		this.privacyLayout = privacyLayout;
		this.reportQuestionLayout = reportQuestionLayout;
		this.updateLayout = updateLayout;
		this.updatePoint = updatePoint;
		this.userAgreementLayout = userAgreementLayout;
	}

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component from DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return (FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view takes no layout parameters from a container.
        return (FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_about layout.
        return (FragmentAboutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about);
    }
}
