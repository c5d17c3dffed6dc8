/*
 * Serializes a cue list and its duration into Parcel bytes, one string per cue taken from
 * toString, and recycles the Parcel after marshall has copied the data out.
 */
package encoding;

import android.os.Parcel;
import collect.FixedList;

public final class CueEncoder {
  /** The duration, the number of cues, then each cue's text, marshalled by a Parcel. */
  public static byte[] encode(long durationUs, FixedList cues) {
    Parcel parcel = Parcel.obtain();
    parcel.writeLong(durationUs);
    parcel.writeInt(cues.size());
    for (Object cue : cues) {
      parcel.writeString(cue.toString());
    }
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return bytes;
  }
}
