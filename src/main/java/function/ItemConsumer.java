/*
 * Takes one item; used for caption outputs and cue sink outputs.
 */
package function;

public interface ItemConsumer {
  void accept(Object item);
}
