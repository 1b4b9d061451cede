/*
 * Keeps the login session in static fields shared by all callers, reached through a lazily created
 * singleton. saveLogin stores the token and the save time in shared preferences. restoreLogin
 * reads them back later and accepts them only within the age limit. logout blanks both values and
 * posts a logout event. getToken and getUserInfo fall back to empty values when nothing is held,
 * and show a login-error toast if the user is not logged in.
 */
package com.eltetor.hot.read.manager;

import android.text.TextUtils;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseApplication;
import com.eltetor.hot.read.event.LoginEvent;
import com.eltetor.hot.read.event.LoginResult;
import com.eltetor.hot.read.model.UserInfo;
import com.eltetor.hot.read.util.EventBusHelper;
import com.eltetor.hot.read.util.SpUtil;
import com.eltetor.hot.read.util.ToastUtil;

public class UserSession {
    private static final String TOKEN_KEY = "login_key";

    private static final String LOGIN_TIME_KEY = "login_time";

    // a cached login stays valid for three days
    private static final long Max_LOGIN_TIME = 3 * 24 * 60 * 60 * 1000;

    private static UserSession instance;

    /**
     * Set by saveLogin and cleared by logout. restoreLogin leaves it unset, so after a restore
     * only token and loggedIn are filled in.
     */
    private static LoginResult loginResult;

    private static String token;

    /**
     * Comes from the result's success flag, so a failed result still stores its token while
     * isLoggedIn stays false.
     */
    private static boolean loggedIn;

    /**
     * Until this is set, getUserInfo returns a new empty UserInfo on every call.
     */
    private static UserInfo userInfo;

    public static UserSession getInstance() {
        // Locks on the class so two threads cannot both see null and create separate instances.
        synchronized (UserSession.class) {
            if (instance == null) {
                instance = new UserSession();
            }
            return instance;
        }
    }

    /**
     * Requires a non-null result with a non-null user, otherwise getUser().getToken() throws. The
     * time is stored as a decimal string of epoch milliseconds, which restoreLogin parses back.
     */
    public synchronized void saveLogin(LoginResult loginResult) {
        UserSession.loginResult = loginResult;
        loggedIn = loginResult.getSuccess();
        token = loginResult.getUser().getToken();
        SpUtil.put(BaseApplication.getInstance(), TOKEN_KEY, token);
        SpUtil.put(BaseApplication.getInstance(), LOGIN_TIME_KEY, System.currentTimeMillis() + "");
    }


    public synchronized boolean restoreLogin() {
        String cache_token = (String) SpUtil.get(BaseApplication.getInstance(), TOKEN_KEY, "");
        String cache_time = (String) SpUtil.get(BaseApplication.getInstance(), LOGIN_TIME_KEY, "");

        // An empty value means nothing was saved or logout ran, since logout writes an empty
        // string for both keys.
        if (!TextUtils.isEmpty(cache_token) && !TextUtils.isEmpty(cache_time)) {
            // A stored value that is not numeric makes Long.valueOf throw. For example, a value
            // saved at 1,000,000 and read at 260,200,000 gives exactly 259,200,000, which fails
            // the strict less-than test, so the login counts as expired.
            long time = System.currentTimeMillis() - Long.valueOf(cache_time);
            if (time < Max_LOGIN_TIME) {
                loggedIn = true;
                token = cache_token;
                return true;
            }
        }
        return false;
    }

    /**
     * Clears memory and storage before posting TYPE_LOGIN_OUT, so subscribers that query the
     * session see it already cleared.
     */
    public void logout() {
        token = null;
        loggedIn = false;
        userInfo = null;
        loginResult = null;
        SpUtil.put(BaseApplication.getInstance(), TOKEN_KEY, "");
        SpUtil.put(BaseApplication.getInstance(), LOGIN_TIME_KEY, "");
        EventBusHelper.post(new LoginEvent(LoginEvent.LoginEventType.TYPE_LOGIN_OUT));
    }


    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }


    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            checkLoggedIn();
            return new UserInfo();
        }
        return userInfo;
    }


    /**
     * Returns an empty string rather than null, so callers can put it straight into a request
     * field. peekToken gives the raw value, possibly null, with no toast.
     */
    public synchronized String getToken() {
        if (token == null) {
            checkLoggedIn();
            return "";
        }
        return token;
    }


    public synchronized String peekToken() {
        return token;
    }

    /**
     * Tests only the flag and not the token, showing the error toast and returning false when the
     * user is logged out.
     */
    public boolean checkLoggedIn() {
        if (!loggedIn) {
            ToastUtil.show(BaseApplication.getInstance().getResources().getString(R.string.login_stautus_error));
            return false;
        }
        return true;
    }
}
