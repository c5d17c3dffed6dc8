/*
 * Byte count of one load; the dispatcher writes it over SessionMetrics.loadedBytes.
 */
package loading;

public final class LoadResult {
  public final long bytes;

  public LoadResult(long bytes) {
    this.bytes = bytes;
  }
}
