/*
 * Holds a user and a success flag with no setters. UserSession.saveLogin reads both and takes the
 * token from the user.
 */
package com.eltetor.hot.read.event;

import com.eltetor.hot.read.model.User;

public class LoginResult {

    private User user;
    private boolean success;

    public LoginResult(User user, boolean success) {
        this.user = user;
        this.success = success;
    }

    public User getUser() {
        return user;
    }

    public boolean getSuccess() {
        return success;
    }
}
