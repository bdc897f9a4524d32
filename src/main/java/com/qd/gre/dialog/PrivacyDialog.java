/*
 * Agreement prompt shown centered at 80% of the display width that is not cancelable by back-press
 * or outside touch, leaving its two buttons to close it. Two clickable ranges in the fixed text
 * open WebViewActivity with a page address; refusing finishes the hosting Activity, and agreeing
 * dismisses, calls PrivacyListener if set, and writes false under isShowIntro through a_2.
 */
package com.qd.gre.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.qd.gre.R;
import com.qd.gre.ui.activity.WebViewActivity;

public class PrivacyDialog extends Dialog {
    private View rootView;
    private Context context;
    PrivacyListener listener;

    /**
     * context is cast to Activity by the link spans and the refuse button, so the dialog must be
     * created with an Activity.
     */
    public PrivacyDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.CENTER;
        windowLP.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_intro_test, null);

        // 控件
        TextView contentText = rootView.findViewById(R.id.tv_msg_content);
        TextView refuseButton = rootView.findViewById(R.id.btn_no);
        TextView agreeButton = rootView.findViewById(R.id.btn_ok);

        // 控件事件
        //定义两个 ClickableSpan 的子类
        ClickableSpan firstSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.setBackgroundColor(Color.TRANSPARENT);
                // The page address travels as the string extra "id" to WebViewActivity through
                // Router.
                Router.newIntent((Activity)context).to(WebViewActivity.class).putString("id", "https://m.example/special/kpwxapp/grezcxy.html").launch();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // After the default drawing state is applied, the link color is replaced and the
                // underline removed, so links appear only as colored text.
                super.updateDrawState(ds);

                ds.setColor(context.getResources().getColor(R.color.privacy_link));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan secondSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.setBackgroundColor(Color.TRANSPARENT);
                Router.newIntent((Activity)context).to(WebViewActivity.class).putString("id", "https://m.example/special/kpwxapp/greysbh.html").launch();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(context.getResources().getColor(R.color.privacy_link));
                ds.setUnderlineText(false);
            }
        };
        SpannableString spannableString = new SpannableString("感谢您选择明远GRE核心词\n\n我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您进入首页前，请务必审慎阅读《用户协议》、《隐私保护政策》中所有条款，同意并接受全部条款后即可开始使用我们的产品和服务。");
        // The two spans use fixed character offsets into the text above (62–68 and 69–77, end
        // exclusive), so any edit to the text has to recompute them.
        spannableString.setSpan(firstSpan, 62, 68, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(secondSpan, 69, 77, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        contentText.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text to the spans' onClick; without it the
        // links do not respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // Refusing closes the hosting Activity instead of the dialog, so the listener is not
        // called.
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        }); agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(listener!=null){
                    listener.onAgree();
                }
                cn.droidlover.xdroidmvp.c.a_2.c(context).g("isShowIntro",false);
            }
        });

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface PrivacyListener {
        public void onAgree();
    }
}
