/*
 * Holds one settlement entry as three strings (amount, name and time), with a setter for each and
 * a toString that prints them in a brace-delimited key:value form.
 */
package com.belvodex.oceanhome.order.bean;

/**
 * 这是结算明细的
 */
public class JieSuanBean {
    /**
     * Both constructors assign payfee, so this empty-string default never survives construction; a
     * null argument leaves payfee null.
     */
    private String payfee = "";//结算金额
    private String payfeename;//结算明细名字;
    private String createDate;//结算时间
    /**
     * Leaves createDate null, so toString then prints createDate:'null'.
     */
    public JieSuanBean(String payfee, String payfeename){
        this.payfee = payfee;
        this.payfeename = payfeename;
    }

    public JieSuanBean(String payfee, String payfeename, String createDate) {
        this.payfee = payfee;
        this.payfeename = payfeename;
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayfee() {
        return payfee;
    }

    public void setPayfee(String payfee) {
        this.payfee = payfee;
    }

    public String getPayfeename() {
        return payfeename;
    }

    public void setPayfeename(String payfeename) {
        this.payfeename = payfeename;
    }

    @Override
    public String toString() {
        // payfee is printed without quotes and the other two inside single quotes, with null shown
        // as null; amount "12.5", name "fee" and date "d" give {payfee:12.5,payfeename:'fee',
        // createDate:'d'}.
        return "{" +
                "payfee:" + payfee +
                ",payfeename:'" + payfeename + '\'' +
                ", createDate:'" + createDate + '\'' +
                '}';
    }
}
