/*
 * Cues with a start and a duration; endUs is fixed at construction as their sum, for example 1000
 * + 1500 = 2500.
 */
package subtitles;

import collect.FixedList;

public final class TimedCues {
  public final FixedList cues;
  public final long startUs;
  public final long durationUs;
  public final long endUs;

  public TimedCues(FixedList cues, long startUs, long durationUs) {
    this.cues = cues;
    this.startUs = startUs;
    this.durationUs = durationUs;
    this.endUs = startUs + durationUs;
  }
}
