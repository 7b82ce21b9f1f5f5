/*
 * Empty base class that ChangeCityEvent extends; it carries no data beyond its type.
 */
package com.ixrodor.qianxian.features.app.model;

public class GlobalFragmentEvent {
}
