/*
 * Holds three strings, Result, ResultDesc and Data. It has a no-argument constructor and setters
 * for filling it field by field, and a three-argument constructor for setting all of them at once.
 * Unlike the other beans here, it is not Parcelable.
 */
package com.belvodex.oceanhome.common.bean;

public class JsonResult {

    private String Result;
    private String ResultDesc;
    private String Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public JsonResult(String result, String resultDesc, String data) {
        Result = result;
        ResultDesc = resultDesc;
        Data = data;
    }

    public JsonResult() {
    }

    @Override
    public String toString() {
        return "JsonResult{" +
                ", Result=" + Result +
                ", ResultDesc='" + ResultDesc + '\'' +
                ", Data='" + Data + '\'' +
                '}';
    }
}
