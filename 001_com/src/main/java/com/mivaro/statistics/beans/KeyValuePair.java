/*
 * Holds one string key and value fixed at construction and renders them as "key|value", with a
 * null part printed as "null".
 */
package com.mivaro.statistics.beans;

/**
 * 键值对
 */
public final class KeyValuePair {

    /** key */
    private String key;
	/** value */
    private String value;

    public KeyValuePair(String key , String value){
		this.key = key;
		this.value = value;
	}
	
	@Override
	public final String toString() {
	    final StringBuffer sb = new StringBuffer(100);
	    sb.append(key).append("|");
	    sb.append(value);
		return sb.toString();
	}
}
