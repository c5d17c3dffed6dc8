/*
 * Maps a time in microseconds to a sample index for seeking.
 */
package extractor;

public interface TimeConverter {
  long timeUsToSampleIndex(long timeUs);
}
