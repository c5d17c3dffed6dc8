// Stand-in for the WebRTC Flutter plugin (no registry here serves it): local tracks by id.
package com.cloudwebrtc.webrtc;

import java.util.HashMap;
import java.util.Map;

public class FlutterWebRTCPlugin {
  public static FlutterWebRTCPlugin sharedSingleton;

  public final Map<String, LocalTrack> localTracks = new HashMap<>();

  public FlutterWebRTCPlugin() {
    sharedSingleton = this;
  }

  public LocalTrack getLocalTrack(String id) {
    return localTracks.get(id);
  }
}
