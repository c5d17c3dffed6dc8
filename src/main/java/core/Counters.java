/*
 * Immutable pair of skipped and dropped counts, which the tests add into SessionMetrics totals.
 */
package core;

public final class Counters {
  public final int skipped;
  public final int dropped;

  public Counters(int skipped, int dropped) {
    this.skipped = skipped;
    this.dropped = dropped;
  }
}
