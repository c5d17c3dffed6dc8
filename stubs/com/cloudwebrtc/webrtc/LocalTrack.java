// Stand-in for the WebRTC Flutter plugin's LocalTrack.
package com.cloudwebrtc.webrtc;

public class LocalTrack {}
