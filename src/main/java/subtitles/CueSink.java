/*
 * Collects encoded cue samples and forwards the emitted ones to output. In the tests, a sample
 * ending at 2499 is kept but not emitted against a 2500 limit.
 */
package subtitles;

import function.ItemConsumer;

import java.util.ArrayList;
import java.util.List;

public final class CueSink {
  public final List<EncodedSample> samples = new ArrayList<>();
  /** -9223372036854775807L when unset. */
  public final long startLimitUs;
  public final ItemConsumer output;

  public CueSink(long startLimitUs, ItemConsumer output) {
    this.startLimitUs = startLimitUs;
    this.output = output;
  }

  public void emit(EncodedSample sample) {
    output.accept(sample);
  }
}
