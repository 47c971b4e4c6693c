/*
 * Stand-in for the slk media processer's product: the output file and its format.
 */
package android.slkmedia.mediaprocesser;

public class MediaProduct {
    public String url;
    public int media_product_type;
    public boolean hasVideo;
    public boolean hasAudio;
    public int videoWidth;
    public int videoHeight;
    public int bps;
}
