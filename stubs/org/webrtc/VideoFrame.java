// Stand-in for WebRTC's VideoFrame (its library needs native code the JVM can't load).
package org.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
  public interface Buffer {
    I420Buffer toI420();
  }

  public interface I420Buffer extends Buffer {
    int getWidth();
    int getHeight();
    ByteBuffer getDataY();
    ByteBuffer getDataU();
    ByteBuffer getDataV();
    int getStrideY();
    int getStrideU();
    int getStrideV();
    void release();
  }

  private final Buffer buffer;
  private final int rotation;
  private final long timestampNs;

  /**
   * WebRTC throws on a null buffer or on a rotation that is not a multiple of 90; this checks
   * nothing.
   */
  public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
    this.buffer = buffer;
    this.rotation = rotation;
    this.timestampNs = timestampNs;
  }

  public Buffer getBuffer() { return buffer; }

  public int getRotation() { return rotation; }

  public long getTimestampNs() { return timestampNs; }
}
