/*
 * Stand-in for the slk media library's GL SurfaceView player view: a renderer. It renders the same
 * way as the SurfaceView stand-in.
 */
package android.slkmedia.mediaplayerwidget;

import android.content.Context;

public class GLVideoView extends VideoView {
    public GLVideoView(Context context) {
        super(context);
    }
}
