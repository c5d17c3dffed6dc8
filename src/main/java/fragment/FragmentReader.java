/*
 * Holds the caption outputs that the dispatcher's kind-5 caption path sends samples to.
 */
package fragment;

import function.ItemConsumer;

public final class FragmentReader {
  public final ItemConsumer[] captionOutputs;

  public FragmentReader(ItemConsumer[] captionOutputs) {
    this.captionOutputs = captionOutputs;
  }
}
