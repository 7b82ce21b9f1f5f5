/*
 * Pairs a message category code with its display title for opening one category's list. Both
 * fields are set only in the constructor and have no setters.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.base.BaseExtra;

/**
 * 打开某一类消息列表时传递的类型（"1"活动消息，"3"订单消息）与标题
 */
public class MessageType extends BaseExtra {

    private String type;
    private String name;

    public MessageType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Prints both fields quoted, e.g. type "3" and name "Orders" give MessageType{type='3',
        // name='Orders'}; a null field prints as null.
        return "MessageType{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
