/*
 * Stand-in for the streaming (P2P) SDK's play status: the state the player reports to the
 * streaming device for one stream.
 */
package com.mivaro.oneplayer.utils.unionsdk.sdk;

public class PpboxPlayStatus {
    public static final int PPBOX_CLOSED = 0;
    public static final int PPBOX_PLAYING = 1;
    public static final int PPBOX_BUFFERING = 2;
    public static final int PPBOX_PAUSED = 3;

    private final int status;

    public PpboxPlayStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
