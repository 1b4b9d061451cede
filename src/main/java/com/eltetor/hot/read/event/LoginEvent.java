/*
 * Event signalling a change of login state. UserSession.logout posts TYPE_LOGIN_OUT through
 * EventBusHelper.
 */
package com.eltetor.hot.read.event;

public class LoginEvent {

    public enum LoginEventType{
        TYPE_LOGIN_OUT,//退出登录
        TYPE_LOGIN_IN,
        TYPE_LOGIN_SUCCESS//登录成功
    }

    private LoginEventType type;

    public LoginEvent(LoginEventType type) {
        this.type = type;
    }

    public LoginEventType getType() {
        return type;
    }
}
