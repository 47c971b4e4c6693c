/*
 * Stand-in for the slk media processer's material: one source file and the part of it to use.
 */
package android.slkmedia.mediaprocesser;

public class MediaMaterial {
    public String url;
    /** 0 音视频 1 仅视频 2 仅音频 */
    public int media_material_type;
    public long startPos;
    public long endPos;
    public float volume;
    public float speed;
}
