// Stand-in for WebRTC's JavaI420Buffer, its planes on the Java heap.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
  private final int width;
  private final int height;
  private final int chromaWidth;
  private final ByteBuffer[] planes;

  private JavaI420Buffer(int width, int height) {
    this.width = width;
    this.height = height;
    this.chromaWidth = (width + 1) / 2;
    int chromaSize = chromaWidth * ((height + 1) / 2);
    this.planes = new ByteBuffer[] {
      ByteBuffer.allocate(width * height), ByteBuffer.allocate(chromaSize), ByteBuffer.allocate(chromaSize)
    };
  }

  public static JavaI420Buffer allocate(int width, int height) {
    return new JavaI420Buffer(width, height);
  }

  public int getWidth() { return width; }

  public int getHeight() { return height; }

  /** A new view of the plane, whose position the caller may move. */
  public ByteBuffer getDataY() { return planes[0].duplicate(); }

  public ByteBuffer getDataU() { return planes[1].duplicate(); }

  public ByteBuffer getDataV() { return planes[2].duplicate(); }

  public int getStrideY() { return width; }

  public int getStrideU() { return chromaWidth; }

  public int getStrideV() { return chromaWidth; }

  /**
   * WebRTC's toI420 also calls retain on the buffer; here nothing is counted.
   */
  public VideoFrame.I420Buffer toI420() { return this; }

  /**
   * Empty here, whereas WebRTC's release frees the planes once the reference count reaches zero.
   */
  public void release() {}
}
