/*
 * Builds one candidate per track of a group, each paired with its own format-support value.
 */
package selection;

import collect.ArrayFixedList;
import player.TrackGroupInfo;

public interface CandidateFactory {
  ArrayFixedList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
}
