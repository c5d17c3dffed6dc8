/*
 * Walks SEI message headers, and for each ATSC caption message copies its cc packets into one
 * EncodedSample that is handed to every output in turn. consume drives the loop, readSeiValue
 * decodes the variable-length type and size, and consumeGrouped reads the cc_data body, which also
 * lets callers that are already positioned at the flags byte use it directly.
 */
package extractor;

import function.ItemConsumer;
import subtitles.EncodedSample;
import util.ByteReader;

/** Hands ATSC closed-caption packets from SEI data to caption outputs. */
public final class CaptionConsumer {
  /** Reads SEI messages up to the trailing bits. */
  public static void consume(long timeUs, ByteReader reader, ItemConsumer[] outputs) {
    while (reader.bytesLeft() > 1) {
      int type = readSeiValue(reader);
      int size = readSeiValue(reader);
      // The end of the message is saved before the header checks, because the && chain stops
      // reading at the first mismatch and the reader must then still jump to the next message.
      int next = reader.position + size;
      // user_data_registered_itu_t_t35, country USA, provider ATSC, user id "GA94", cc_data
      if (type == 4
          && reader.readUnsignedByte() == 0xB5
          && reader.readUnsignedShort() == 0x31
          && reader.readUnsignedShort() == 0x4741
          && reader.readUnsignedShort() == 0x3934
          && reader.readUnsignedByte() == 3) {
        consumeGrouped(timeUs, reader, outputs);
      }
      reader.position = next;
    }
  }

  /** A run of 0xFF bytes and the byte after them, summed. */
  static int readSeiValue(ByteReader reader) {
    // Example: the bytes FF 05 give 255 + 5 = 260, while a single byte 04 gives 4.
    int value = 0;
    int b;
    do {
      b = reader.readUnsignedByte();
      value += b;
    } while (b == 0xFF);
    return value;
  }

  /** A cc_data group: process flag and count, em_data, then 3-byte packets. */
  public static void consumeGrouped(long timeUs, ByteReader reader, ItemConsumer[] outputs) {
    int flags = reader.readUnsignedByte();
    if ((flags & 0x40) == 0) {
      return;
    }
    reader.position++;
    // The low five bits count the packets, at 3 bytes each, so flags 0x42 give 2 packets or 6
    // bytes.
    byte[] packets = new byte[(flags & 0x1F) * 3];
    reader.readBytes(packets, 0, packets.length);
    EncodedSample sample = new EncodedSample(timeUs, packets);
    for (ItemConsumer output : outputs) {
      output.accept(sample);
    }
  }
}
