/*
 * The logged-in user as the login request returns it, holding its token.
 */
package com.eltetor.hot.read.model;

/**
 * 登录用户
 */
public class User {
    public String token;

    public String getToken() {
        return token;
    }
}
