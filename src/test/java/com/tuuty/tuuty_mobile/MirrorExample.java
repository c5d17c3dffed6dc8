/*
 * Runnable demonstration: creates the activity, asks it to mirror a microphone track and then a
 * camera track, printing each reply, and then pushes one 4x2 frame at rotation 90 through whatever
 * processors the camera track received. The printed output shows the frame before and after.
 */
package com.tuuty.tuuty_mobile;

import app.webrtc.LastReply;
import channel.ChannelCall;
import com.cloudwebrtc.webrtc.*;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.webrtc.*;

/** The start: does the host's part. */
@RunWith(RobolectricTestRunner.class)
public class MirrorExample {
  @Test
  public void run() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    FlutterWebRTCPlugin plugin = new FlutterWebRTCPlugin();
    LocalVideoTrack camera = new LocalVideoTrack();
    plugin.localTracks.put("camera", camera);
    // Not a video track, so setMirror answers false for it, as SwitchDispatcherTest expects.
    plugin.localTracks.put("microphone", new LocalTrack());
    for (String trackId : List.of("microphone", "camera")) {
      LastReply reply = new LastReply();
      activity.mirrorHandler.onMethodCall(
          new ChannelCall("setMirror", Map.of("trackId", trackId, "mirror", true)), reply);
      System.out.println("setMirror " + trackId + " on: reply " + reply.value);
    }
    VideoFrame frame = new VideoFrame(JavaI420Buffer.allocate(4, 2), 90, 0L);
    byte[] y = {0, 1, 2, 3, 4, 5, 6, 7};
    // A relative put on a fresh view writes the 8 bytes into the Y plane from its start.
    frame.getBuffer().toI420().getDataY().put(y);
    System.out.println("frame in, rotation 90, Y plane 4x2: " + Arrays.toString(y));
    for (LocalVideoTrack.ExternalVideoFrameProcessing processor : camera.processors) {
      frame = processor.onFrame(frame);
    }
    frame.getBuffer().toI420().getDataY().get(y);
    // With the mirror processor attached this prints rotation 270 and a Y plane of 3 2 1 0 7 6 5
    // 4.
    System.out.println("frame out, rotation " + frame.getRotation() + ", Y plane: " + Arrays.toString(y));
  }
}
