/*
 * Drives the "me" tab: it shows either a login entry or the user's name, phone and avatar fetched
 * from the API, and its buttons open other screens. Login state lives in the static isLoggedIn
 * flag. processLogic sets that flag from a restored session, and EventBus events for login, logout
 * and profile edits update it and the views. Each state change goes through refreshUserInfo, which
 * swaps the two header layouts and then either clears the fields or requests user info with the
 * session token. Registration on EventBus happens in bindViews and lasts until onDestroy.
 */
package com.eltetor.hot.read.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.base.BaseFragment;
import com.eltetor.hot.read.callback.MeView;
import com.eltetor.hot.read.event.EditEvent;
import com.eltetor.hot.read.event.LoginEvent;
import com.eltetor.hot.read.event.LoginResult;
import com.eltetor.hot.read.presenter.MePresenter;
import com.eltetor.hot.read.model.UserInfo;
import com.eltetor.hot.read.ui.activity.LoginActivity;
import com.eltetor.hot.read.ui.activity.MyCollectActivity;
import com.eltetor.hot.read.ui.activity.MyInfromationActivity;
import com.eltetor.hot.read.ui.activity.MyProfitActivity;
import com.eltetor.hot.read.ui.activity.MySessionActivity;
import com.eltetor.hot.read.ui.activity.MySettingActivity;
import com.eltetor.hot.read.util.EventBusHelper;
import com.eltetor.hot.read.util.HttpHelper;
import com.eltetor.hot.read.util.ImageLoader;
import com.eltetor.hot.read.util.ImageStorageConfig;
import com.eltetor.hot.read.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MeFragment extends BaseFragment implements MeView {

    @BindView(R.id.my_layout_iv_heard2)
    CircleImageView avatar;
    @BindView(R.id.my_tv_name)
    TextView name;
    @BindView(R.id.my_tv_phone)
    TextView phone;
    @BindView(R.id.my_iv_setting)
    ImageView setting;
    @BindView(R.id.my_iv_news)
    ImageView news;
    /**
     * Tapping this or mLayout1 opens the profit screen.
     */
    @BindView(R.id.my_yu)
    LinearLayout mLayout;
    /**
     * Visible only while logged out; tapping it opens the login screen.
     */
    @BindView(R.id.my_layout_personal)
    LinearLayout login;
    @BindView(R.id.my_test)
    TextView test;
    /**
     * Visible only while logged in; tapping it opens the profile screen.
     */
    @BindView(R.id.my_layout_personal2)
    LinearLayout mMyLayoutPersonal2;
    @BindView(R.id.my_yu1)
    LinearLayout mLayout1;

    /**
     * Static, so all instances share it and it outlives any one of them; processLogic and the
     * login and logout handlers set it.
     */
    public static boolean isLoggedIn;

    /**
     * Used only by refreshUserInfo.
     */
    private HttpHelper<UserInfo> userInfoHelper = new HttpHelper<>();


    public MeFragment() {

    }

    MePresenter presenter = new MePresenter(this);

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        // These flags go on the host activity's window, so they hold for the whole activity, not
        // just this tab.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return inflater.inflate(R.layout.fragment_me, null);
    }

    /**
     * A click on an id that has no case in the switch below does nothing.
     */
    @OnClick({R.id.my_iv_setting, R.id.my_layout_exchange, R.id.my_layout_money, R.id.my_layout_profit,
            R.id.my_layout_rank, R.id.my_layout_personal2, R.id.my_iv_news, R.id.my_layout_personal,
            R.id.my_yu1, R.id.my_yu, R.id.my_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_iv_setting://设置
                Intent intent = new Intent(mContext, MySettingActivity.class);
                startActivity(intent);
                break;
            // The exchange, money, profit and rank entries only show the same coming-soon toast.
            case R.id.my_layout_exchange:
                ToastUtil.show("暂未开放,敬请期待");
                break;
            case R.id.my_layout_money:
                ToastUtil.show("暂未开放,敬请期待");
                break;
            case R.id.my_layout_profit:
                ToastUtil.show("暂未开放,敬请期待");
                break;
            case R.id.my_layout_rank:
                ToastUtil.show("暂未开放,敬请期待");
                break;
            case R.id.my_layout_personal2:

                // Reuses the intent variable declared in the settings case, since both share the
                // switch's scope.
                intent = new Intent(mContext, MyInfromationActivity.class);
                startActivity(intent);
                break;
            case R.id.my_iv_news:
                startActivity(new Intent(mContext, MySessionActivity.class));
                break;
            case R.id.my_layout_personal:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.my_collection:
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            // Both entries open the profit screen.
            case R.id.my_yu1:
            case R.id.my_yu:
                startActivity(new Intent(mContext, MyProfitActivity.class));
                break;
        }
    }

    @Override
    protected void processLogic() {
        // Only a restored session triggers a fetch; otherwise the views keep their initial state
        // and isLoggedIn keeps whatever value it already had.
        if (UserSession.getInstance().restoreLogin()) {
            isLoggedIn = true;
            refreshUserInfo();
        }

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void bindViews(View view) {
        // This registration lasts until onDestroy.
        EventBusHelper.register(this);
        ButterKnife.bind(this, view);
    }

    /**
     * 用户登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(LoginResult result) {

        // A failed result sets isLoggedIn false, so refreshUserInfo shows the logged-out header;
        // the result is saved to the session either way.
        isLoggedIn = result.getSuccess();
        UserSession.getInstance().saveLogin(result);
        //登录后获取个人信息
        refreshUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    //登出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginEvent event) {
        // Only TYPE_LOGIN_OUT is handled, and other event types are ignored.
        switch (event.getType()) {
            case TYPE_LOGIN_OUT:
                isLoggedIn = false;
                //登出后重新获取用户信息
                refreshUserInfo();
                break;
        }
    }

    private void refreshUserInfo() {
        // The two header layouts are always opposite: the login entry shows when logged out, the
        // profile block when logged in.
        login.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        mMyLayoutPersonal2.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        if (!isLoggedIn) {
            // Logged out, the fields are cleared and the default avatar is set without any
            // request.
            name.setText("");
            phone.setText("");
            avatar.setImageResource(R.drawable.my_heard_w);
            return;
        }
        // Only onSuccess is overridden here, so errors are left to ToastCallback.
        userInfoHelper.request(AppClient.getApiService().getUserInfo(UserSession.getInstance().getToken()),
                new HttpHelper.ToastCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        // A non-empty nickname wins; otherwise the user name shows. Example: an
                        // empty nickname with user name "abc" shows "abc".
                        name.setText(TextUtils.isEmpty(info.getNicheng()) ? info.getUser_name() : info.getNicheng());
                        phone.setText(info.getPhone());
                        // An empty image URL falls back to the default avatar drawable.
                        if (TextUtils.isEmpty(info.getImg_url())) {
                            avatar.setImageResource(R.drawable.my_heard_w);
                        } else {
                            ImageLoader.loadUrlWithDefault(mContext, avatar, info.getImg_url());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUser(EditEvent event) {
        // Only TYPE_IMG and TYPE_NAME are handled.
        switch (event.getType()) {
            case TYPE_IMG:
                // The edited avatar is read from img_avatar.jpg under imageDirPath, and nothing
                // changes if that file doesn't exist.
                File image = new File(new File(ImageStorageConfig.imageDirPath), "img_avatar.jpg");
                if (image != null && image.exists()) {
                    ImageLoader.loadFile(getActivity(), avatar, image);
                }
                break;
            case TYPE_NAME:
                // An empty new name is ignored and the current text stays.
                if (!TextUtils.isEmpty(event.getValue())) {
                    name.setText(event.getValue());
                }
                break;
        }
    }

}
