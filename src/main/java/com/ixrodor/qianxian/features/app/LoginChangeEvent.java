/*
 * Event holding one Status value, Login or Logout, set in the constructor and never changed
 * afterwards; toString includes it.
 */
package com.ixrodor.qianxian.features.app;

/**
 * 登录状态变化事件，由CookieLogic在IsLogin cookie与内存中的登录状态不一致时发出
 */
public class LoginChangeEvent {

    public enum Status {
        Login, Logout
    }

    private Status status;

    public LoginChangeEvent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "LoginChangeEvent{" +
                "status=" + status +
                '}';
    }
}
