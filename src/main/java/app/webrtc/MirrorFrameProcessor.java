/*
 * Flips a video frame left to right by copying its Y, U and V planes row by row into a new I420
 * buffer with each row reversed. A frame whose buffer yields no I420 view is returned unchanged.
 * The new frame keeps the timestamp and takes the negated rotation.
 */
package app.webrtc;

import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;

/** Mirrors every video frame horizontally. */
public final class MirrorFrameProcessor implements LocalVideoTrack.ExternalVideoFrameProcessing {

  @Override
  public final VideoFrame onFrame(VideoFrame original) {
    Objects.requireNonNull(original);
    VideoFrame.Buffer src = original.getBuffer();
    VideoFrame.I420Buffer i420 = src.toI420();
    if (i420 == null) return original;

    final int w = i420.getWidth();
    final int h = i420.getHeight();
    // Chroma planes are half size rounded up, so a 5x3 frame has 3x2 U and V planes.
    final int cw = (w + 1) / 2;
    final int ch = (h + 1) / 2;

    final JavaI420Buffer dst = JavaI420Buffer.allocate(w, h);

    mirrorPlane(
        Objects.requireNonNull(i420.getDataY()), i420.getStrideY(),
        Objects.requireNonNull(dst.getDataY()), dst.getStrideY(),
        w, h);
    mirrorPlane(
        Objects.requireNonNull(i420.getDataU()), i420.getStrideU(),
        Objects.requireNonNull(dst.getDataU()), dst.getStrideU(),
        cw, ch);
    mirrorPlane(
        Objects.requireNonNull(i420.getDataV()), i420.getStrideV(),
        Objects.requireNonNull(dst.getDataV()), dst.getStrideV(),
        cw, ch);

    i420.release();

    // Rotation is negated modulo 360: 90 becomes 270, and 0 stays 0.
    final int rotation = (360 - original.getRotation()) % 360;
    return new VideoFrame(dst, rotation, original.getTimestampNs());
  }

  public static void mirrorPlane(
      ByteBuffer src, int srcStride,
      ByteBuffer dst, int dstStride,
      int width, int height) {
    final byte[] row = new byte[width];
    for (int y = 0; y < height; y++) {
      ((Buffer) src).position(y * srcStride);
      src.get(row, 0, width);
      // An odd width leaves the middle byte in place.
      for (int l = 0, r = width - 1; l < r; l++, r--) {
        final byte tmp = row[l];
        row[l] = row[r];
        row[r] = tmp;
      }
      ((Buffer) dst).position(y * dstStride);
      dst.put(row, 0, width);
    }
  }
}
