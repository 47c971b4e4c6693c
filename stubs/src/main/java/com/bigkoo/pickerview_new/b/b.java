/*
 * Stand-in for the picker-view library's dismiss listener (no registry serves this repackaged build):
 * a(o) is called with the picker once it has been dismissed.
 */
package com.bigkoo.pickerview_new.b;

public interface b {
    void a(Object o);
}
