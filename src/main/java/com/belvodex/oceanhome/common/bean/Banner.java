/*
 * Stores one image record: an id, a type code and type name, an image URL string, a picture name
 * and remark, creation-time text and a display flag. Its accessors only copy values in and out,
 * with no validation or conversion.
 */
package com.belvodex.oceanhome.common.bean;

public class Banner  {

    private int ImgID;
    /**
     * Type and TypeName are set separately. Nothing keeps the code and its name in agreement.
     */
    private int Type;
    private String ImgUrl;
    private String PicName;
    private String PicRemark;
    private String CreateDateTime;
    private String TypeName;
    /**
     * The only field here that starts lowercase, yet its accessors are getIsShow and setIsShow
     * like the rest. As an int it accepts any value, not just 0 and 1, and it reads 0 until set.
     */
    private int isShow;

    public int getImgID() {
        return ImgID;
    }

    public void setImgID(int ImgID) {
        this.ImgID = ImgID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String PicName) {
        this.PicName = PicName;
    }

    public String getPicRemark() {
        return PicRemark;
    }

    public void setPicRemark(String PicRemark) {
        this.PicRemark = PicRemark;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

}
