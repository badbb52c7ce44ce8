/*
 * Plain holder for one audit record line: a key string and a value string, with getters and
 * setters and no checks.
 */
package com.belvodex.oceanhome.order.bean;

/**
 * 订单审核记录: 一行一个 Key/Value
 */
public class AuditOrderBean {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
