package com.zaltabex.dlys.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
	@NonNull
	public final TextView appNameText;
	@NonNull
	public final TextView appVersionText;
	@NonNull
	public final LinearLayout personInfoLayout;
	@NonNull
	public final LinearLayout privacyLayout;
	@NonNull
	public final LinearLayout reportQuestionLayout;
	@NonNull
	public final LinearLayout updateLayout;
	@NonNull
	public final ImageView updatePoint;
	@NonNull
	public final LinearLayout userAgreementLayout;

	protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView appNameText
		, TextView appVersionText
		, LinearLayout personInfoLayout
		, LinearLayout privacyLayout
		, LinearLayout reportQuestionLayout
		, LinearLayout updateLayout
		, ImageView updatePoint
		, LinearLayout userAgreementLayout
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
}
