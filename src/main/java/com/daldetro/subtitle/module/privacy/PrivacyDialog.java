/*
 * Shows a privacy consent dialog whose body text holds two tappable links, each opening a web page
 * through WebActivity, and whose agree and disagree buttons forward to caller-supplied callbacks.
 * onCreate inflates the layout, stores the binding and only then fills the text. setupPrivacyText
 * and adjustDialogSize both read that binding, so they work only once onCreate has run. The
 * callbacks may be set before or after the dialog is shown, because each button listener reads its
 * field at click time.
 */
package com.daldetro.subtitle.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.yurao.R;
import com.mg.yurao.databinding.PrivacyDialogBinding;
import com.daldetro.subtitle.utils.AppConstants;
import com.mg.base.ScreenUtils;
import com.daldetro.subtitle.web.activity.WebActivity;

public class PrivacyDialog extends Dialog {
    private PrivacyDialogBinding binding;
    private Context context;
    private PrivacyCallback disagreeCallback;
    private PrivacyCallback agreeCallback;

    /**
     * One callback type serves both buttons; which action happened is known only from the setter
     * that received the instance.
     */
    public interface PrivacyCallback {
        void onConfirm();
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    public void setAgreeCallback(PrivacyCallback callback){
        agreeCallback = callback;
    }




    /**
     * 设置可点击的文字样式
     */
    public void setupPrivacyText() {
        String text = context.getString(R.string.label_privacy_policy);

        // The link ranges below are fixed character offsets into the resource text, with exclusive
        // ends, so the privacy link covers characters 51 to 56. Every localized version of the
        // string must put its link words at these same positions and be at least 69 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // 隐私政策部分可点击
        int privacyStart = 51;
        int privacyEnd = 57;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        spannable.setSpan(colorSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The tap handler captures the dialog's context, so WebActivity is started from the
        // context the dialog was built with.
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转到隐私政策页面
                WebActivity.start(context, context.getString(R.string.label_privacy), AppConstants.privacyPayUrl);

            }
        };
        spannable.setSpan(privacyClickableSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 服务协议部分可点击
        int agreementStart = 58;
        // The agreement link covers characters 58 to 68, which leaves character 57 between the two
        // links unstyled.
        int agreementEnd = 69;

        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转到服务协议页面
                WebActivity.start(context, context.getString(R.string.label_play_agreement), AppConstants.payAgreementUrl);
            }
        };
        spannable.setSpan(agreementClickableSpan, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 服务协议部分颜色，需要单独的 span 对象，否则会覆盖前面的范围
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The ClickableSpan handlers get taps only once this movement method is set on the
        // TextView; the colour spans alone would not make the text react.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance()); // 启用超链接点击
        binding.contentText.setText(spannable);
    }


    /**
     * 设置弹窗宽高的比例
     */
    public void adjustDialogSize() {
        if (context == null) {
            return;
        }
        ViewGroup.LayoutParams params = binding.dialogLayout.getLayoutParams();

        // Sizes the root layout to 90% of screen width and 60% of screen height, truncated to
        // whole pixels; for example, a 1080x2400 screen gives 972x1440.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.6);
        binding.dialogLayout.setLayoutParams(params);
    }


    public void setDisagreeCallback(PrivacyCallback callback){
        disagreeCallback = callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its root gets its layout params from
        // setContentView. binding must be assigned here before setupPrivacyText reads contentText.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.privacy_dialog, null, false);
        setContentView(binding.getRoot());

        setupPrivacyText();
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set the tap is ignored, and this listener never dismisses the
                // dialog, so closing it is up to the callback.
                if (agreeCallback == null){
                    return;
                }
                agreeCallback.onConfirm();
            }
        });

        binding.disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rule as the agree button: no callback means no effect, and the dialog stays
                // open.
                if (disagreeCallback == null){
                    return;
                }
                disagreeCallback.onConfirm();
            }
        });
    }
}
