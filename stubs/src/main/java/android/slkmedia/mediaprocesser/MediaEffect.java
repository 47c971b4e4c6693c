/*
 * Stand-in for the slk media processer's effect item (filters, overlays); the transcoder stand-in
 * applies none.
 */
package android.slkmedia.mediaprocesser;

public class MediaEffect {
}
