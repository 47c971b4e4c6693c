/*
 * Stand-in for the slk media library's SurfaceTexture listener of VideoTextureView: it hands the
 * texture and its size to the view and to its renderer when the texture comes and goes.
 */
package android.slkmedia.mediaplayerwidget;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    private final VideoTextureView view;

    SurfaceTextureHandler(VideoTextureView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        view.surfaceTexture = surface;
        view.surfaceWidth = width;
        view.surfaceHeight = height;
        if (view.player != null) {
            view.player.setSurfaceTexture(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        view.surfaceWidth = width;
        view.surfaceHeight = height;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        view.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
