/*
 * Stand-in for the P2P SDK's log callback.
 */
package com.zalnera.unionsdk.p2psdk;

public interface PeerLogCallback {
    void invoke(int eventId, String log);
}
