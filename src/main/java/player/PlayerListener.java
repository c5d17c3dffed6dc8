/*
 * Player event callbacks, one per kind of event; the dispatcher picks the method from its kind
 * number.
 */
package player;

import java.util.List;

public interface PlayerListener {
  void onMetadata(MetadataSnapshot metadata);

  void onDeviceState(DeviceState deviceState);

  void onCueBundle(text.CueBundle cueBundle);

  void onPlaybackSettings(PlaybackSettings settings);

  void onListUpdate(List items);
}
