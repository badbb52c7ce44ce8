/*
 * Collects small text helpers: gray-coloring a leading label, mapping purchase, return and review
 * state codes to display text, checking the phone-number format and reading a text asset into one
 * string.
 */
package com.belvodex.oceanhome.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 前n个字(标签)显示为灰色
     */
    public static SpannableString setTextColor(int n, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The end index is capped at the text length, so for example n=5 on a three-character text
        // colors all three characters instead of throwing.
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, Math.min(n, text.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 商品的采购状态
     */
    public static String getProductState(int state) {
        // Codes -1 through 5 have display text; any other code gives the empty string.
        switch (state) {
            case -1:
                return "已退货";
            case 0:
                return "未下单";
            case 1:
                return "已下单";
            case 2:
                return "生产中";
            case 3:
                return "已发货";
            case 4:
                return "已到货";
            case 5:
                return "已安装";
            default:
                return "";
        }
    }

    /**
     * 商品的退货状态
     */
    public static String getReturnState(int state) {
        // Only 0 through 3 have specific text; every other value, negative ones included, falls to
        // the default text.
        switch (state) {
            case 0:
                return "拒绝退货";
            case 1:
                return "设计经理同意退货";
            case 2:
                return "采购经理同意退货";
            case 3:
                return "已退货";
            default:
                return "退货审核中";
        }
    }

    /**
     * 审核记录的一行
     */
    public static String getOrderState(String sysUserName, int newCheckState) {
        // Each line is the user name, a colon and the state text; 0 and any unlisted value take
        // the default branch.
        switch (newCheckState) {
            case 1:
                return sysUserName + ": 已提交审核";
            case 2:
                return sysUserName + ": 审核通过";
            case 3:
                return sysUserName + ": 验收通过";
            case 4:
                return sysUserName + ": 交付完成";
            default:
                return sysUserName + ": 已保存";
        }
    }

    /**
     * 手机号验证
     */
    public static boolean phoneNumVerification(String phone) {
        // Pattern.matches tests the whole string: a 1, then a digit from 3 to 9, then nine more
        // digits, 11 digits in total. A number whose second digit is 2 fails, and null returns
        // false without matching.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 读取assets下的文本文件
     */
    public static String readText(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended without separators, so line breaks are dropped: "a\nb"
                // becomes "ab". On an IOException the text read so far is returned, which may be
                // empty.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
