/*
 * A timestamp in microseconds and the raw bytes of one encoded sample.
 */
package subtitles;

public final class EncodedSample {
  public final long timeUs;
  public final byte[] data;

  public EncodedSample(long timeUs, byte[] data) {
    this.timeUs = timeUs;
    this.data = data;
  }
}
