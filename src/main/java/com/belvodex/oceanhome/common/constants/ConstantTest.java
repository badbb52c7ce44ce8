/*
 * Builds placeholder string lists for sample rows, one with ten numbered items and one with five;
 * each call returns a new mutable list.
 */
package com.belvodex.oceanhome.common.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试数据
 */
public class ConstantTest {

    public static List<String> getTestList() {
        List<String> list = new ArrayList<>();
        // Numbering starts at 1, so the suffixes run 1 through 10 and never 0.
        for (int i = 1; i <= 10; i++) {
            list.add("测试" + i);
        }
        return list;
    }

    public static List<String> getTestList5() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            list.add("软装配饰类" + i);
        }
        return list;
    }
}
