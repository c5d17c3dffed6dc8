/*
 * Empty value passed to PlayerListener.onPlaybackSettings; it carries no data.
 */
package player;

public final class PlaybackSettings {}
