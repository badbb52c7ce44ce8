/*
 * Message object posted on EventBus. Subscribers match on key, then read values or bundle,
 * whichever the constructor set; the unset one stays null.
 */
package com.belvodex.oceanhome.common.bean;

import android.os.Bundle;

/**
 * EventBus传递的消息：key区分消息，values或bundle携带内容
 */
public class EventBusBundle {

    private String key;
    private String values;
    private Bundle bundle;

    public EventBusBundle(String key, String values) {
        this.key = key;
        this.values = values;
    }

    public EventBusBundle(String key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }

    public EventBusBundle(String key, String values, Bundle bundle) {
        this.key = key;
        this.values = values;
        this.bundle = bundle;
    }

    public String getKey() {
        return key;
    }

    public String getValues() {
        return values;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
