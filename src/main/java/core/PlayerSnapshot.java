/*
 * Holds a source; the dispatcher forwards the source's metadata to onMetadata when it is given a
 * whole snapshot.
 */
package core;

import player.MetadataSnapshot;

public final class PlayerSnapshot {
  public final Source source;

  public PlayerSnapshot(Source source) {
    this.source = source;
  }

  public static final class Source {
    public final MetadataSnapshot metadata;

    public Source(MetadataSnapshot metadata) {
      this.metadata = metadata;
    }
  }
}
