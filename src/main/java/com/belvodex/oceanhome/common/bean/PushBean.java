/*
 * Carries one message entry for a menu: a MenuId string plus an int type, an int count and a text,
 * each stored and returned unchanged.
 */
package com.belvodex.oceanhome.common.bean;

public class PushBean {
    private String MenuId;
    private int MsgType;
    private int MsgCount;
    private String MsgText;

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String menuId) {
        // The parameter menuId differs from the field MenuId in case, and Java is case-sensitive,
        // so the field can be assigned without this.
        MenuId = menuId;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public int getMsgCount() {
        return MsgCount;
    }

    public void setMsgCount(int MsgCount) {
        this.MsgCount = MsgCount;
    }

    public String getMsgText() {
        return MsgText;
    }

    public void setMsgText(String MsgText) {
        this.MsgText = MsgText;
    }
}
