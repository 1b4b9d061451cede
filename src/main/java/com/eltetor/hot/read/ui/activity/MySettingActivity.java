/*
 * Runs the settings screen: ButterKnife binds the title and back views, the status bar is made
 * translucent with a spacer view sized to it, and one click handler routes each settings row to a
 * dialog, a toast or another activity. Sign-out goes through a non-cancellable confirmation dialog
 * whose confirm button ends the user session and closes the screen.
 */
package com.eltetor.hot.read.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.manager.UserSession;

public class MySettingActivity extends AppCompatActivity{
	@BindView(R.id.iv_title_back)
	ImageView back;
	@BindView(R.id.tv_title_txt)
	TextView title;
	private long lastBackPressTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_setting_activity);
		// Must follow setContentView, since binding looks views up in the inflated layout; title
		// is null until it runs.
		ButterKnife.bind(this);
		initStatusBar();
		title.setText("设置");
	}

	private void initStatusBar() {
		// The translucent status and navigation flags exist from API 19 on; below that the spacer
		// stays as the layout declares it.
		if (Build.VERSION.SDK_INT >= 19){  
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			LinearLayout layout = (LinearLayout) findViewById(R.id.setting_layout);
			// The spacer is made visible and given exactly the status bar height, so content
			// starts below the bar that is now drawn over the window.
			layout.setVisibility(View.VISIBLE);
			int statusBarHeight = getStatusBarHeight();
			// The cast assumes setting_layout sits inside a LinearLayout parent, since layout
			// params take the parent's type.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout.getLayoutParams();
			params.height = statusBarHeight;
			layout.setLayoutParams(params);
		}
	}

	/**
	 * 跳转到登陆页面
	 */
	private void openLogin(){
		Intent intent = new Intent(MySettingActivity.this, LoginWebviewActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 跳转到关于我们界面
	 */
	private void openAbout(){
		Intent intent = new Intent(MySettingActivity.this, AboutWebActivity.class);
		startActivity(intent);
	}
	
	private void showCleanDialog(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.clean_dialog);
		dialog.show();
	}
   private void showUpdateDialog(){
	   Dialog dialog = new Dialog(this);
	   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   dialog.setContentView(R.layout.update_dialog);
	   dialog.show();
	}
    private void showLogoutDialog() {
		// 对话框提示用户是否退出当前账户
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sinout_dialog);
		dialog.setCancelable(false);// 点击后退键、点击其他位置，dialog不消失
		dialog.setTitle("是否退出当前账户");
		// 退出当前账户
		Button sinout_btn = (Button) dialog.findViewById(R.id.sinout_dialog_btn);
		sinout_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before finish keeps the dialog's window from staying attached to a
				// finishing activity.
				dialog.dismiss();
				UserSession.getInstance().logout();
				finish();
			}
		});
		// 取消退出
		Button sinout_cancle = (Button) dialog.findViewById(R.id.sinout_dialog_cancle);
		sinout_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * 获取状态栏高度
	 */
	public int getStatusBarHeight() {
		// Stays 0 if any reflective step throws, so the spacer then gets no height.
		int result = 0;
		try {
			// Reads the platform's internal status_bar_height resource id by reflection, then
			// resolves it to pixels for the current screen.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			// The field holds an int id; toString followed by parseInt turns the boxed value back
			// into that int.
			int statusBarHeight = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
			result = getResources().getDimensionPixelSize(statusBarHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Every listed id is routed to this one method, which then branches on the tapped view's id.
	 */
	@OnClick({ R.id.iv_title_back, R.id.setting_layout_clean, R.id.setting_layout_hold, 
		R.id.setting_layout_update, R.id.setting_layout_about, R.id.setting_layout_sigout, R.id.setting_layout_user})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.setting_layout_clean:
			showCleanDialog();
			break;
		case R.id.setting_layout_hold:
			Toast.makeText(MySettingActivity.this, "暂未开放,敬请期待", Toast.LENGTH_SHORT).show();
			break;
		case R.id.setting_layout_update:
			showUpdateDialog();
			break;
		case R.id.setting_layout_about:
			openAbout();
			break;
		case R.id.setting_layout_user:
			openLogin();
			break;
		case R.id.setting_layout_sigout:
			showLogoutDialog();
			break;
		}
	}
	
}
