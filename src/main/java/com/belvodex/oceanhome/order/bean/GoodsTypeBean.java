/*
 * Record of one item chosen for an order, holding its id, quantity, type and note with no setters.
 * toString renders it as a JSON object.
 */
package com.belvodex.oceanhome.order.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 下单选择的商品: 单品或套餐
 */
public class GoodsTypeBean {

    private int id;//商品或套餐的id
    private double num;//数量
    private int type;//1 单品 2 套餐
    private String desc;//备注

    public GoodsTypeBean(int id, double num, int type, String desc) {
        this.id = id;
        this.num = num;
        this.type = type;
        this.desc = desc;
    }

    @Override
    public String toString() {
        // The true argument makes the fastjson object keep insertion order, so the keys always
        // come out as Id, Num, Type, Desc; for example, id 3, num 1.5 and type 2 give
        // {"Id":3,"Num":1.5,"Type":2,...}.
        JSONObject obj = new JSONObject(true);
        obj.put("Id", id);
        obj.put("Num", num);
        obj.put("Type", type);
        obj.put("Desc", desc);
        return obj.toJSONString();
    }
}
