/*
 * Stand-in for the slk media processer's listener.
 */
package android.slkmedia.mediaprocesser;

public interface MediaProcesserListener {
    void onMediaProcesserError(int errorType);

    /**
     * @param infoValue 已处理到的位置，毫秒
     */
    void onMediaProcesserInfo(int infoType, int infoValue);

    void onMediaProcesserMediaDetailInfo(long duration, int width, int durationUnit);

    void onMediaProcesserMediaThumbnail(String thumbnailPath);

    void onMediaProcesserEnd();
}
