package com.bigkoo.pickerview_new.b;

/**
 * Stand-in for the picker library's dismiss listener (shipped under this obfuscated name): a picker
 * calls a(picker) once it has been taken off the screen.
 */
public interface b {
    void a(Object o);
}
