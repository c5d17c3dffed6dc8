/*
 * A track group's length, which is how many candidates the factory creates for it.
 */
package player;

public final class TrackGroupInfo {
  public final int length;

  public TrackGroupInfo(int length) {
    this.length = length;
  }
}
