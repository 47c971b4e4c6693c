/*
 * Declares an empty interface that requires no methods of any class that implements it.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

public interface IProductInfo {

}
