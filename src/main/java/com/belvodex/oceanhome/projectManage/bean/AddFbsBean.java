/*
 * Mutable holder for five strings and one int. Values are read and written only through plain
 * getters and setters, which store them as given with no validation, trimming or conversion.
 */
package com.belvodex.oceanhome.projectManage.bean;

public class AddFbsBean {

    private String FenBaoJinE;
    private String FuZeRen;
    /**
     * This is an int, so it is 0 until set, while the string fields start as null.
     */
    private int OrderProjectCompanyID;
    private String OrderProjectCompanyName;
    /**
     * Start and end date-times are kept as unparsed strings, so nothing here checks their format
     * or that the end comes after the start.
     */
    private String ProjectEndDateTime;
    private String ProjectStartDateTime;

    public String getOrderProjectCompanyName() {
        return OrderProjectCompanyName;
    }

    public void setOrderProjectCompanyName(String orderProjectCompanyName) {
        OrderProjectCompanyName = orderProjectCompanyName;
    }

    public String getFenBaoJinE() {
        return FenBaoJinE;
    }

    public void setFenBaoJinE(String fenBaoJinE) {
        FenBaoJinE = fenBaoJinE;
    }

    public String getFuZeRen() {
        return FuZeRen;
    }

    public void setFuZeRen(String fuZeRen) {
        FuZeRen = fuZeRen;
    }

    public String getProjectEndDateTime() {
        return ProjectEndDateTime;
    }

    public void setProjectEndDateTime(String projectEndDateTime) {
        ProjectEndDateTime = projectEndDateTime;
    }

    public String getProjectStartDateTime() {
        return ProjectStartDateTime;
    }

    public void setProjectStartDateTime(String projectStartDateTime) {
        ProjectStartDateTime = projectStartDateTime;
    }

    public int getOrderProjectCompanyID() {
        return OrderProjectCompanyID;
    }

    public void setOrderProjectCompanyID(int orderProjectCompanyID) {
        OrderProjectCompanyID = orderProjectCompanyID;
    }
}
