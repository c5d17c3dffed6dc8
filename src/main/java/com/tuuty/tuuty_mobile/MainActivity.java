/*
 * Activity that, once created, builds the channel handler that answers setMirror calls by moving
 * its one mirror processor between local video tracks.
 */
package com.tuuty.tuuty_mobile;

import android.app.Activity;
import android.os.Bundle;

import app.webrtc.MirrorFrameProcessor;
import app.webrtc.SwitchDispatcher;
import channel.CallHandler;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

/** On create, sets the mirror channel's handler going for the host. */
public class MainActivity extends Activity {
  /**
   * There is one shared instance, so at most one track carries it at a time.
   */
  public final MirrorFrameProcessor mirrorProcessor = new MirrorFrameProcessor();
  public LocalVideoTrack mirroredTrack;
  public CallHandler mirrorHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mirrorHandler = new SwitchDispatcher(0, this);
  }
}
