/*
 * Serializable holder of four public String fields, accessed directly with no getters, setters or
 * checks.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import java.io.Serializable;

public class Fareinfo implements Serializable {
    public static final long serialVersionUID = 1L;
    public String fare;
    public String partNumber;
    public String snslt;
    public String vendorCode;

    public Fareinfo() {
    }

}
