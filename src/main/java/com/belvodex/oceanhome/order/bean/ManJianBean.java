/*
 * Data holder for one discount offer: an id, a title and two whole-number amounts, the threshold
 * and the sum taken off, exposed through plain getters and setters.
 */
package com.belvodex.oceanhome.order.bean;

/**
 * 满减活动
 */
public class ManJianBean {

    private int Id;
    private String Title;
    //满多少
    private int ManAmount;
    //减多少
    private int JianAmount;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getManAmount() {
        return ManAmount;
    }

    public void setManAmount(int ManAmount) {
        this.ManAmount = ManAmount;
    }

    public int getJianAmount() {
        return JianAmount;
    }

    public void setJianAmount(int JianAmount) {
        this.JianAmount = JianAmount;
    }
}
