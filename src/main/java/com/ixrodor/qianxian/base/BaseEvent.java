/*
 * Carries one success flag that subclass events expose through isSuccess; the no-arg constructor
 * leaves it false, and toString prints only that flag.
 */
package com.ixrodor.qianxian.base;

/**
 * EventBus事件基类，只记录操作是否成功；错误信息由各子类自己保存
 */
public class BaseEvent {

    private boolean success;

    public BaseEvent() {
    }

    public BaseEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "success=" + success +
                '}';
    }
}
