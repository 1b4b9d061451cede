package com.eltetor.hot.read.base;

import android.app.Application;

import com.eltetor.hot.read.colorUi.util.ThemeInitializer;
import com.eltetor.hot.read.model.User;
import com.eltetor.hot.read.model.UserInfo;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static UserInfo mUserInfo = null;

    private User mUser;


    /**
     * This is null until onCreate runs. UserSession reaches preferences through it, so session
     * calls made earlier have no context.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    // Not getUser(): the platform's ContextWrapper.getUser() (hidden in the SDK, public in the
    // android-all jar this builds against) returns a UserHandle.
    public User getLoginUser() {
        return mUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ThemeInitializer.init(this, "sow");

    }


    public void setUser(User mUser) {
        this.mUser = mUser;
    }

}
