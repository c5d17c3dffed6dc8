/*
 * Empty value passed to PlayerListener.onMetadata; it carries no data.
 */
package player;

public final class MetadataSnapshot {}
