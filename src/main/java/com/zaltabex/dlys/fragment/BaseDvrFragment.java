/*
 * Base for fragments. onAttach keeps the host activity, onCreateView inflates the layout from
 * getLayoutId into mBinding, and onViewCreated then calls initData, where subclasses start their
 * work. Visibility hints reach onUserVisible only once a view exists. A single progress dialog,
 * built on first use, is reused and dismissed whenever the view is destroyed.
 */
package com.zaltabex.dlys.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.ToastUtils;

import app.context.AppContext;

/**
 * Base of the app's fragments: inflates and binds the layout of {@link #getLayoutId()} (when not 0),
 * reports visibility changes to {@link #onUserVisible(boolean)}, and holds the progress dialog and toasts.
 */
public class BaseDvrFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * getClass gives the running subclass, so each fragment tags with its own name.
     */
    protected final String _TAG_ = getClass().getSimpleName();
    protected Activity mContext;
    protected B mBinding;
    private ProgressDialog pDialog;
    private boolean pDialogCancelable = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or the cast throws.
        mContext = (Activity) context;
    }

    /** The data-binding layout of the fragment; 0 when the fragment makes its view itself. */
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initData() {
    }

    protected void init() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints given before the view exists are not passed on.
        if (getView() != null) {
            onUserVisible(isVisibleToUser);
        }
    }

    protected void onUserVisible(boolean isVisible) {
    }

    public void showToast(int resId) {
        ToastUtils.show(mContext, resId);
    }

    public void showToast(String text) {
        ToastUtils.show(mContext, text);
    }

    public void showpDialog() {
        // getString needs the fragment to be attached, so these two overloads work only while it
        // is.
        showpDialog(getString(R.string.please_wait));
    }

    public void showpDialog(int resId) {
        showpDialog(getString(resId));
    }

    public void showpDialog(String message) {
        // Before attach, or while the host is finishing, the call does nothing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (pDialog == null) {
            pDialog = new ProgressDialog(mContext);
        }
        // Cancelable is applied again on each show, so a value set through setpDialogCancelable
        // before the dialog exists still takes effect.
        pDialog.setCancelable(pDialogCancelable);
        // On a dialog that is already showing, only the message changes.
        pDialog.setMessage(message);
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    public void setpDialogCancelable(boolean cancelable) {
        pDialogCancelable = cancelable;
        if (pDialog != null) {
            pDialog.setCancelable(cancelable);
        }
    }

    public void hidepDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /** 0: the phone is on the camera's Wi-Fi; otherwise the camera joins the phone's hotspot. */
    public int getCurrentNetModel() {
        return AppContext.getNetMode();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view, and the instance stays for
        // reuse if the view is created again.
        hidepDialog();
        super.onDestroyView();
    }
}
