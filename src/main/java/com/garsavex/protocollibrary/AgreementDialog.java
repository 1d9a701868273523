/*
 * Shows a modal prompt whose message is built from string resources, with the service-agreement
 * and privacy-policy names turned into tappable links that open WebViewActivity with the caller's
 * URL and the link name as title. Every constructor runs setupViews, so the message view and both
 * buttons are ready before appendLinkedText or show is called. Each button dismisses the dialog
 * and then calls whatever listener was set through the chainable setters. appendLinkedText appends
 * to the message view's current text, so calling it twice repeats the whole message.
 */
package com.garsavex.protocollibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;

/**
 * 用户协议框
 *
 */
public class AgreementDialog extends Dialog {
    /**
     * Both are optional; while one is null its button only dismisses the dialog.
     */
    private View.OnClickListener confirmListener, cancelListener;
    private TextView messageView;

    /**
     * 默认构造方法，免去主题参数
     *
     * @param context
     */
    public AgreementDialog(@NonNull Context context) {
        // Falls back to the library's own dialog theme.
        this(context, R.style.AgreementDialogTheme);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupViews();
    }

    protected AgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupViews();
    }

    /**
     * 初始化布局和按钮
     */
    private void setupViews() {
        setContentView(R.layout.dialog_agreement);
        // A fully transparent window background, so only the layout's own background is visible
        // around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.messageView = findViewById(R.id.tv_message);
        findViewById(R.id.confirm).setOnClickListener(view -> onConfirmClicked(view));
        findViewById(R.id.cancel).setOnClickListener(view -> onCancelClicked(view));
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener never sees it still
     * showing.
     */
    private void onConfirmClicked(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Returns this so calls chain, e.g. new
     * AgreementDialog(ctx).setConfirmListener(a).setCancelListener(b).appendLinkedText(s,
     * p).show().
     */
    public AgreementDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public AgreementDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Appends in order: greeting, a CRLF break, intro, the linked sentence, the text after the
     * links, another break and the footer.
     */
    public AgreementDialog appendLinkedText(String serviceUrl, String privacyUrl) {
        messageView.append(getContext().getString(R.string.agreement_greeting));
        messageView.append("\r\n");
        messageView.append(getContext().getString(R.string.agreement_intro));
        // The {0} and {1} placeholders take the two document names; a template "Read {0} and {1}"
        // becomes "Read <service name> and <privacy name>".
        String message = getContext().getString(R.string.agreement_links)
                .replace("{0}", getContext().getString(R.string.service_agreement))
                .replace("{1}", getContext().getString(R.string.privacy_policy));
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        String serviceName = getContext().getString(R.string.service_agreement);

        // The span starts at the first occurrence of the name in the filled message and covers its
        // length, so only that occurrence is clickable.
        int i = message.indexOf(serviceName);
        // A tap opens WebViewActivity with the service URL and the service-agreement name as page
        // title.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_URL, serviceUrl);
                intent.putExtra(WebViewActivity.KEY_TITLE, getContext().getString(R.string.service_agreement));
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the theme colour with an underline instead of the default link
                // style.
                ds.setColor(getContext().getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(true);
            }
        }, i, i + serviceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same construction as above, using privacyUrl and the privacy-policy name.
        String privacyName = getContext().getString(R.string.privacy_policy);
        int j = message.indexOf(privacyName);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_URL, privacyUrl);
                intent.putExtra(WebViewActivity.KEY_TITLE, getContext().getString(R.string.privacy_policy));
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(true);
            }
        }, j, j + privacyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending the spannable keeps its clickable spans in the TextView's text.
        messageView.append(ssb);
        messageView.append(getContext().getString(R.string.agreement_after_links));
        messageView.append("\r\n");
        messageView.append(getContext().getString(R.string.agreement_footer));
        // 移动链接开始点击
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
