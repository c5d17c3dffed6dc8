/*
 * Empty settings object that the dispatcher passes into each TrackCandidate it creates.
 */
package selection;

public final class SelectorParameters {}
