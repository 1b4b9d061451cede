/*
 * Password-change screen. ButterKnife binds the back image, the title and the get-code button, and
 * a tap on the get-code button starts a 60-second countdown shown on that button. While counting,
 * the button is unclickable and shows the remaining seconds with its first two characters in red.
 * When the countdown ends, the button asks to resend, becomes clickable again and gets a gray
 * background. From API 19 the status and navigation bars are translucent and a spacer is sized to
 * the status bar. The timer is cancelled in onDestroy.
 */
package com.eltetor.hot.read.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetor.hot.read.R;

public class MyEdPwdActivity extends AppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView back;
    @BindView(R.id.tv_title_txt)
    TextView title;
    @BindView(R.id.editpwd_getcoed)
    Button get_code;

    /**
     * The timer runs 60000 ms with a tick every 1000 ms, and onTick gets the remaining time.
     * Example: 45000 ms remaining shows 45 followed by the suffix.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setClickable(false);
            get_code.setText(millisUntilFinished / 1000 + "s后重新发送");
            Spannable spannableStr = new SpannableString(get_code.getText().toString());
            // Characters 0 to 2 are colored red: two digits while 10 s or more remain, and below
            // that one digit plus the "s".
            spannableStr.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            get_code.setText(spannableStr);
        }

        @Override
        public void onFinish() {
            // 完成,
            get_code.setText("重新发送");
            get_code.setClickable(true);
            get_code.setBackgroundResource(R.drawable.btn_solid_gray);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_edpwd_activity);
        ButterKnife.bind(this);
        initStatusBar();
        title.setText("修改密码");
    }

    /**
     * Translucent bars let content draw under the status bar, so the spacer is made visible and
     * given the status bar height to push the content below it.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT < 19) {
            // android 4.4以下无法使用
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        LinearLayout layout = (LinearLayout) findViewById(R.id.editpwd_layout);
        layout.setVisibility(View.VISIBLE);
        int statusBarHeight = getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        layout.setLayoutParams(layoutParams);
    }
    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Reflection reads the resource id of the platform's internal status_bar_height dimen,
        // which is then resolved to pixels. Any failure is printed and 0 is returned, so the
        // spacer gets zero height.
        int result = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            result = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    protected void onDestroy() {
        // a running countdown would keep ticking on this closed screen
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_back,R.id.editpwd_getcoed})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.editpwd_getcoed:
                // The first tick arrives right after start and makes the button unclickable, so
                // another tap is blocked until onFinish.
                countDownTimer.start();
                break;
        }
    }
}
