/*
 * Holds one fee line as an amount string and a name string, with a setter for each and a toString
 * that prints both in a brace-delimited form.
 */
package com.belvodex.oceanhome.order.bean;

/**
 * 费用明细项
 */
public class ZjxBean {
    private String fee;
    private String FeeName;

    public ZjxBean(String fee, String feeName) {
        this.fee = fee;
        // No this. is needed because the parameter feeName differs in case from the field FeeName.
        FeeName = feeName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeName() {
        return FeeName;
    }

    public void setFeeName(String feeName) {
        FeeName = feeName;
    }

    @Override
    public String toString() {
        // fee is printed bare and FeeName inside single quotes; fee "30" and name "x" give
        // {fee:30,FeeName:'x'}.
        return "{" +
                "fee:" + fee +
                ",FeeName:'" + FeeName + '\'' +
                '}';
    }
}
