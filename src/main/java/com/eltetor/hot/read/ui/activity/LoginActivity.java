/*
 * Logs a user in by phone number and verification code. The code button asks the server to send a
 * code to the typed number. When the code input reports a full code, the login request carries the
 * phone, the code and details of the device. A successful login posts the user on the event bus
 * and closes the screen. The code request and the login request each use their own HttpHelper.
 */
package com.eltetor.hot.read.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.event.LoginResult;
import com.eltetor.hot.read.model.Code;
import com.eltetor.hot.read.model.User;
import com.eltetor.hot.read.ui.view.ClearEditText;
import com.eltetor.hot.read.ui.view.CodeInputView;
import com.eltetor.hot.read.util.EventBusHelper;
import com.eltetor.hot.read.util.HttpHelper;
import com.eltetor.hot.read.util.ToastUtil;

import java.util.List;

/**
 * 手机号验证码登录; a successful login is posted as a LoginResult.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, CodeInputView.OnCodeCompleteListener {

    private ClearEditText phoneEdit;
    private CodeInputView codeInput;
    private HttpHelper<List<Code>> codeHelper = new HttpHelper<>();
    private HttpHelper<User> loginHelper = new HttpHelper<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void bindViews() {
        phoneEdit = (ClearEditText) findViewById(R.id.login_et_phone);
        codeInput = (CodeInputView) findViewById(R.id.login_code_input);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.login_iv_back).setOnClickListener(this);
        findViewById(R.id.login_btn_code).setOnClickListener(this);
        codeInput.setCodeCompleteListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_iv_back:
                finish();
                break;
            case R.id.login_btn_code:
                getCode(phoneEdit.getText().toString());
                break;
        }
    }

    private void getCode(String phone) {
        // An empty number is rejected here with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        codeHelper.request(AppClient.getApiService().getCode(phone), new HttpHelper.ToastCallback<List<Code>>() {
            @Override
            public void onSuccess(List<Code> response) {
                ToastUtil.show("验证码已发送");
            }
        });
    }

    @Override
    public void onCodeComplete(String code) {
        // ANDROID_ID serves as the device id, and a null value is sent as an empty string.
        String uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The phone field is read at the moment the code completes, so a number edited after the
        // code was requested is the one sent. Three of the fields are sent as empty strings.
        loginHelper.request(AppClient.getApiService().postLogin(phoneEdit.getText().toString(), code, "",
                Build.MODEL, Build.VERSION.RELEASE, Build.MANUFACTURER, "", "",
                System.getProperty("http.agent", ""), uuid == null ? "" : uuid), new HttpHelper.ToastCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The post comes before finish, so subscribers receive the user even though this
                // screen is closing.
                EventBusHelper.post(new LoginResult(user, true));
                finish();
            }
        });
    }
}
