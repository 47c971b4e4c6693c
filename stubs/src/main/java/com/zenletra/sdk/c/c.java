/*
 * Stand-in for the IFAA fingerprint SDK's callback: a(int) reports a status while the finger is
 * read (100 read, 103 not recognised, try again), a(b) the final result.
 */
package com.zenletra.sdk.c;

public interface c {
    void a(int status);

    void a(com.zenletra.sdk.c.a.b result);
}
