/*
 * Clamps value into [min, max]; if min exceeds max, the result is min.
 */
package util;

public final class Numbers {
  public static long constrain(long value, long min, long max) {
    return Math.max(min, Math.min(value, max));
  }
}
