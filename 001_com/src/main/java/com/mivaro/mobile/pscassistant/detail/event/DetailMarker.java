/*
 * Empty marker interface; it declares no methods, acting only as a type.
 */
package com.mivaro.mobile.pscassistant.detail.event;

public interface DetailMarker {
}
