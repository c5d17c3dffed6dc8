// Stand-in for the WebRTC Flutter plugin's LocalVideoTrack, with its frame processors.
package com.cloudwebrtc.webrtc.video;

import com.cloudwebrtc.webrtc.LocalTrack;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.VideoFrame;

public class LocalVideoTrack extends LocalTrack {
  public interface ExternalVideoFrameProcessing {
    VideoFrame onFrame(VideoFrame frame);
  }

  /**
   * Only stored in this stub, unlike the plugin, which runs captured frames through them.
   */
  public final List<ExternalVideoFrameProcessing> processors = new ArrayList<>();

  public void addProcessor(ExternalVideoFrameProcessing processor) {
    processors.add(processor);
  }

  public void removeProcessor(ExternalVideoFrameProcessing processor) {
    processors.remove(processor);
  }
}
