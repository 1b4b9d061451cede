/*
 * Loads the user's profile with the session token on create and shows it. The user can then change
 * sex, age, city and nickname. Each change is its own request through one shared helper, and a
 * field changes on screen only after the server accepts the new value. The fetched UserInfo is
 * kept so that a city change can resend the stored area code and coordinates. A nickname change is
 * also posted as an EditEvent, and the password row opens a separate screen.
 */
package com.eltetor.hot.read.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.event.EditEvent;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.model.UserInfo;
import com.eltetor.hot.read.util.EventBusHelper;
import com.eltetor.hot.read.util.HttpHelper;
import com.eltetor.hot.read.util.ImageLoader;
import com.eltetor.hot.read.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;

/**
 * 个人信息: shows the user's info and sends each change to the server.
 */
public class MyInfromationActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView back;
    @BindView(R.id.tv_title_txt)
    TextView title;
    @BindView(R.id.act_info_nick)
    TextView nickName;
    @BindView(R.id.iv_heard)
    CircleImageView avatar;
    @BindView(R.id.act_info_pb)
    ProgressBar pb;
    @BindView(R.id.information_layout_edpwd)
    LinearLayout edit_pwd;
    @BindView(R.id.information_layout_sex)
    LinearLayout change_sex;
    @BindView(R.id.information_tv_loaction)
    TextView locationTextView;
    @BindView(R.id.infromation_tvsex)
    TextView SexTv;
    @BindView(R.id.infromation_tv_age)
    TextView AgeTv;

    /**
     * Replaced by the fetched info on success; until then a city change reads its area fields from
     * this placeholder.
     */
    private UserInfo userInfo = new UserInfo();
    private HttpHelper<UserInfo> infoHelper = new HttpHelper<>();
    /**
     * Shared by every change request; each call to change supplies its own target view and value.
     */
    private HttpHelper<String> changeHelper = new HttpHelper<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.my_information_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        title.setText("个人信息");
        // Shown until the profile arrives or fails, and both paths hide it again.
        pb.setVisibility(View.VISIBLE);
        infoHelper.request(AppClient.getApiService().getUserInfo(UserSession.getInstance().getToken()),
                new HttpHelper.ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        pb.setVisibility(View.GONE);
                        userInfo = info;
                        // Falls back to the user name when the nickname is empty.
                        nickName.setText(TextUtils.isEmpty(info.getNicheng()) ? info.getUser_name() : info.getNicheng());
                        SexTv.setText(info.getSex());
                        AgeTv.setText(info.getAge());
                        locationTextView.setText(info.getCity());
                        // Without an image URL the bundled default avatar is shown and nothing is
                        // loaded.
                        if (TextUtils.isEmpty(info.getImg_url())) {
                            avatar.setImageResource(R.drawable.my_heard_w);
                        } else {
                            ImageLoader.loadUrlWithDefault(MyInfromationActivity.this, avatar, info.getImg_url());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A server error shows the fixed operate_fail text instead of its own
                        // message, then takes the failure path.
                        onFailure(getString(R.string.operate_fail));
                    }

                    @Override
                    public void onFailure(String message) {
                        pb.setVisibility(View.GONE);
                        ToastUtil.show(message);
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Clicks on all six rows arrive here through the binding library, including the age, city and
     * name rows, which have no field of their own.
     */
    @OnClick({R.id.iv_title_back, R.id.information_layout_edpwd, R.id.information_layout_sex, R.id.information_layout_age,
            R.id.information_layout_city, R.id.information_layout_uname})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.information_layout_edpwd:
                startActivity(new Intent(this, MyEdPwdActivity.class));
                break;
            case R.id.information_layout_sex:
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(this).setTitle("性别").setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the picked index, 0 for 男 and 1 for 女, and the same string is
                        // both sent and shown.
                        change(AppClient.getApiService().postChangeSex(sexes[which], UserSession.getInstance().getToken()), SexTv, sexes[which]);
                    }
                }).show();
                break;
            case R.id.information_layout_age:
                // The row id is passed along so the confirm button knows which request to send.
                showInputDialog(view.getId(), "年龄");
                break;
            case R.id.information_layout_city:
                showInputDialog(view.getId(), "城市");
                break;
            case R.id.information_layout_uname:
                showInputDialog(view.getId(), "昵称");
                break;
        }
    }

    private void showInputDialog(final int rowId, String dialogTitle) {
        // A new field is made for each dialog, and the final reference lets the confirm listener
        // read what was typed.
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle(dialogTitle).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getText().toString();
                        String token = UserSession.getInstance().getToken();
                        // Empty input closes the dialog without sending a request.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        // rowId comes from the clicked row, so this picks the age, city or name
                        // request; any other id sends nothing.
                        switch (rowId) {
                            case R.id.information_layout_age:
                                change(AppClient.getApiService().postChangeAge(value, token), AgeTv, value);
                                break;
                            case R.id.information_layout_city:
                                // Only the name is typed; the other area fields stay as they are.
                                change(AppClient.getApiService().postChangeCity(userInfo.getCiry_code(), value,
                                        userInfo.getLongitude(), userInfo.getLatitude(), token), locationTextView, value);
                                break;
                            case R.id.information_layout_uname:
                                change(AppClient.getApiService().postChangeName(value, token), nickName, value);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Sends one change and shows the value once the server has accepted it.
     */
    private void change(Observable observable, final TextView valueView, final String value) {
        // The response body is not used: success alone updates the field, and on error the field
        // keeps its old text.
        changeHelper.request(observable, new HttpHelper.ToastCallback<String>() {
            @Override
            public void onSuccess(String response) {
                valueView.setText(value);
                // Only the nickname is broadcast, found by comparing the reference with the bound
                // nickname view, so subscribers learn the new name.
                if (valueView == nickName) {
                    EventBusHelper.post(new EditEvent(EditEvent.EditType.TYPE_NAME, value));
                }
            }
        });
    }
}
