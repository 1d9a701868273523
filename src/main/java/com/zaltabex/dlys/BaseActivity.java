package com.zaltabex.dlys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.ToastUtils;

import java.util.Locale;

import app.context.AppContext;

/**
 * Base of the app's activities: binds the layout of {@link #getLayoutId()} (when not 0), wires the
 * title bar's back button to {@link #goBack()}, and holds the progress dialog and toasts.
 */
public class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected Activity mContext;
    protected B mBinding;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
            initView();
            init();
        }
    }

    /** The data-binding layout of the screen; 0 when the screen sets its content itself. */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> goBack());
        }
    }

    protected void init() {
    }

    protected void goBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView headTitle = findViewById(R.id.head_title);
        if (headTitle != null) {
            headTitle.setText(title);
        }
    }

    public void showToast(int resId) {
        ToastUtils.show(this, resId);
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    public void showpDialog() {
        showpDialog(getString(R.string.please_wait));
    }

    public void showpDialog(int resId) {
        showpDialog(getString(resId));
    }

    public void showpDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        pDialog.setMessage(message);
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    public void hidepDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public void _startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public Locale getCurrentLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    /** The language code the server takes, e.g. "en-US". */
    public String getLanguage() {
        Locale locale = getCurrentLocale();
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /** Applies the current system language to the screen's resources again. */
    public void setCurrentLanguage() {
        Configuration config = getResources().getConfiguration();
        config.setLocale(Locale.getDefault());
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** 0: the phone is on the camera's Wi-Fi; otherwise the camera joins the phone's hotspot. */
    public int getCurrentNetModel() {
        return AppContext.getNetMode();
    }

    @Override
    protected void onDestroy() {
        hidepDialog();
        super.onDestroy();
    }
}
