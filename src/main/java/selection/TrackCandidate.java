/*
 * One track of a group offered for selection, with its renderer index, its position in the group,
 * the shared selector parameters and its format-support value; the factory tests expect track
 * index i to carry formatSupport[i].
 */
package selection;

import player.TrackGroupInfo;

public final class TrackCandidate {
  public final int rendererIndex;
  public final TrackGroupInfo group;
  public final int trackIndex;
  public final SelectorParameters parameters;
  public final int formatSupport;

  public TrackCandidate(int rendererIndex, TrackGroupInfo group, int trackIndex,
      SelectorParameters parameters, int formatSupport) {
    this.rendererIndex = rendererIndex;
    this.group = group;
    this.trackIndex = trackIndex;
    this.parameters = parameters;
    this.formatSupport = formatSupport;
  }
}
