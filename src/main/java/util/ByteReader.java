/*
 * Big-endian reader over a byte array, with a public cursor that callers may move directly;
 * reading past the end throws an index exception.
 */
package util;

public final class ByteReader {
  public final byte[] data;
  public int position;

  public ByteReader(byte[] data) {
    this.data = data;
  }

  public int bytesLeft() {
    return data.length - position;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    // The high byte is read first, since Java evaluates left to right: 0x47 then 0x41 gives
    // 0x4741.
    return readUnsignedByte() << 8 | readUnsignedByte();
  }

  public void readBytes(byte[] target, int offset, int length) {
    System.arraycopy(data, position, target, offset, length);
    position += length;
  }
}
