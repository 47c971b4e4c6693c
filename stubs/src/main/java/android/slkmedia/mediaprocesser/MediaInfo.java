/*
 * Stand-in for the slk media processer's probe: the native probe can't be had, so the details come
 * from Android's MediaMetadataRetriever. The codecs can't be read that way and count as H.264/AAC.
 */
package android.slkmedia.mediaprocesser;

import android.media.MediaMetadataRetriever;

public class MediaInfo {

    public static class MediaDetailInfo {
        public boolean hasVideo;
        public boolean hasAudio;
        public int videoWidth;
        public int videoHeight;
        public int videoFps;
        public int kbps;
        public long durationMs;
        public int rotate;
        public boolean isH264Codec;
        public boolean isAACCodec;
    }

    /**
     * @return 文件信息，读不出时为null
     */
    public static MediaDetailInfo getMediaDetailInfo(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            MediaDetailInfo info = new MediaDetailInfo();
            info.hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            info.hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            info.videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.rotate = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            info.kbps = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)) / 1000;
            info.durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.isH264Codec = info.hasVideo;
            info.isAACCodec = info.hasAudio;
            return info;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // 释放失败不影响结果
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
