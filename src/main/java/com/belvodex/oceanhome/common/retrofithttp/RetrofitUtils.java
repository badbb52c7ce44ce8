/*
 * Declares a class with no fields or methods.
 */
package com.belvodex.oceanhome.common.retrofithttp;

public class RetrofitUtils {

}
