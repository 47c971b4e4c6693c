/*
 * Stand-in for the slk media library's playback trace collector interface.
 */
package android.slkmedia.mediaplayerwidget.infocollection;

public interface InfoCollectorInterface {
}
