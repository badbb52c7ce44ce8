package com.belvodex.oceanhome.common.utils;

/**
 * 权限获取
 */
public class PremissionUtilsz {
}
