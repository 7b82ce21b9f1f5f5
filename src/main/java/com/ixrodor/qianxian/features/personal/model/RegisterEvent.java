/*
 * A BaseEvent subclass with no fields of its own; only its type tells it apart.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;

public class RegisterEvent extends BaseEvent {
}
