/*
 * Holds caption outputs for the dispatcher's caption paths of kinds 25 and 0.
 */
package stream;

import function.ItemConsumer;

public final class SeiStream {
  public final ItemConsumer[] captionOutputs;

  public SeiStream(ItemConsumer[] captionOutputs) {
    this.captionOutputs = captionOutputs;
  }
}
