/*
 * Empty value passed to PlayerListener.onCueBundle; it carries no data.
 */
package text;

public final class CueBundle {}
