/*
 * Mutable session totals and the latest position, which dispatcher events overwrite or add to in
 * place.
 */
package analytics;

import player.PositionState;

public final class SessionMetrics {
  public PositionState positionState;
  public long skippedTotal;
  public long droppedTotal;
  public long loadedBytes;
}
