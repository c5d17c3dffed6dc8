/*
 * Serves many callback interfaces from one class: kind picks which branch a shared method takes,
 * and target holds the object that branch casts and uses. The branches encode and buffer subtitle
 * cues, forward state to player listeners or session metrics, attach the mirror processor to a
 * WebRTC video track, match view classes, build track candidates, convert time to a sample index,
 * route captions and unpack key event replies.
 */
package app.webrtc;

import android.util.Log;
import android.view.View;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.LocalTrack;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;
import com.tuuty.tuuty_mobile.MainActivity;

import loading.LoadResult;

import java.io.IOException;
import java.util.List;

import encoding.CueEncoder;

import player.MetadataSnapshot;
import player.DeviceState;
import player.PlaybackSettings;
import player.PositionState;
import player.PlayerListener;
import player.TrackGroupInfo;

import selection.SelectorParameters;
import selection.CandidateFactory;

import org.json.JSONException;
import org.json.JSONObject;

import util.ListenerEvent;
import util.Numbers;
import util.ViewMatcher;
import util.ByteReader;

import messaging.ReplyResult;

import channel.MessageReply;
import channel.CallHandler;
import channel.CallResult;

import extractor.TimeConverter;
import extractor.StreamInfo;

import core.PlayerSnapshot;

import collect.ArrayFixedList;

import stream.SeiStream;

public final class SwitchDispatcher implements
        CallHandler,
        function.ItemConsumer,
        CandidateFactory,
        ListenerEvent,
        MessageReply,
        ViewMatcher,
        TimeConverter {

  public final int kind;

  public final Object target;

  public SwitchDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public SwitchDispatcher(analytics.EventCollector collector, Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Fixes kind at 20 and keeps only the load result, which case 20 of invoke reads.
   */
  public SwitchDispatcher(analytics.EventCollector collector, transfer.LoadTask task, LoadResult result, IOException error, boolean cancelled) {
    this.kind = 20;
    this.target = result;
  }

  /**
   * Fixes kind at 21, which invoke matches to no case and so ignores.
   */
  public SwitchDispatcher(analytics.EventCollector collector, Object target, long time) {
    this.kind = 21;
    this.target = target;
  }

  @Override
  public void accept(Object item) {
    // Kind 7 turns cues into an encoded sample for a sink; any other kind appends the cues to a
    // list builder held as target.
    switch (kind) {
      case 7:
        subtitles.CueSink sink = (subtitles.CueSink) target;
        subtitles.TimedCues cues = (subtitles.TimedCues) item;
        long startUs = cues.startUs;
        collect.FixedList cueList = cues.cues;
        byte[] encoded = CueEncoder.encode(cues.durationUs, cueList);

        subtitles.EncodedSample sample = new subtitles.EncodedSample(startUs, encoded);
        // The sample is stored before the limit check, so it stays in the sink even when not
        // emitted.
        sink.samples.add(sample);
        long startLimitUs = sink.startLimitUs;
        // marks an unset limit
        long unset = -9223372036854775807L;
        boolean emit = false;
        // With a limit set, emission needs the cues to end at or after it: limit 1000 with endUs
        // 999 only stores, while endUs 1000 also emits.
        if (startLimitUs != unset) {
          long endUs = cues.endUs;
          emit = endUs >= startLimitUs;
        } else {
          emit = true;
        }

        if (emit) {
          sink.emit(sample);
          return;
        }
        return;
      default:
        collect.FixedListBuilder builder = (collect.FixedListBuilder) target;
        subtitles.TimedCues timedCues = (subtitles.TimedCues) item;
        builder.add(timedCues);
    }
  }

  @Override
  public void invoke(Object listener) {
    // Each case casts target to its payload and listener to its receiver; kinds without a case
    // return with no effect.
    switch (kind) {
      case 11: {
        MetadataSnapshot metadata = (MetadataSnapshot) target;
        ((PlayerListener) listener).onMetadata(metadata);
        return;
      }
      case 12: {
        DeviceState deviceState = (DeviceState) target;
        ((PlayerListener) listener).onDeviceState(deviceState);
        return;
      }
      case 13: {
        text.CueBundle cueBundle = (text.CueBundle) target;
        ((PlayerListener) listener).onCueBundle(cueBundle);
        return;
      }
      case 14: {
        PlayerSnapshot snapshot = (PlayerSnapshot) target;
        ((PlayerListener) listener).onMetadata(snapshot.source.metadata);
        return;
      }
      case 15: {
        PlaybackSettings settings = (PlaybackSettings) target;
        ((PlayerListener) listener).onPlaybackSettings(settings);
        return;
      }
      case 16: {
        List items = (List) target;
        ((PlayerListener) listener).onListUpdate(items);
        return;
      }
      case 18: {
        PositionState positionState = (PositionState) target;
        ((analytics.SessionMetrics) listener).positionState = positionState;

        return;
      }
      case 19: {
        core.Counters counters = (core.Counters) target;
        analytics.SessionMetrics metrics = (analytics.SessionMetrics) listener;
        // Counters add up across calls, while cases 18 and 20 overwrite their fields.
        metrics.skippedTotal += counters.skipped;
        metrics.droppedTotal += counters.dropped;
        return;
      }
      case 20: {
        LoadResult result = (LoadResult) target;
        analytics.SessionMetrics metrics = (analytics.SessionMetrics) listener;
        metrics.getClass();
        metrics.loadedBytes = result.bytes;
        return;
      }
    }
  }

  @Override
  public void onMethodCall(channel.ChannelCall call, CallResult result) {
    // Target is the activity, which holds the shared mirror processor and the currently mirrored
    // track.
    MainActivity activity = (MainActivity) target;
    call.getClass();
    String method = call.method;
    if ((method.equals("setMirror"))) {
      String trackId = (String) call.argument("trackId");
      Boolean mirrorArgument = (Boolean) call.argument("mirror");
      boolean mirror;
      if ((mirrorArgument != null)) {
        mirror = mirrorArgument;
      } else {
        mirror = false;
      }

      MirrorFrameProcessor processor = activity.mirrorProcessor;
      LocalVideoTrack previousTrack = activity.mirroredTrack;
      // The previous track is detached and cleared first, so a failed lookup leaves no track
      // mirrored.
      if ((previousTrack != null)) {
        previousTrack.removeProcessor(processor);
      }

      activity.mirroredTrack = null;
      boolean applied = false;
      // The reply is false only when the plugin is absent or trackId names no local video track;
      // turning mirroring off, or asking for it with no trackId, replies true.
      if (mirror && trackId != null) {
        LocalTrack track;
        FlutterWebRTCPlugin plugin = FlutterWebRTCPlugin.sharedSingleton;
        if ((plugin != null)) {
          track = plugin.getLocalTrack(trackId);
        } else {
          track = null;
        }

        if (track instanceof LocalVideoTrack) {
          LocalVideoTrack videoTrack = ((LocalVideoTrack) track);
          videoTrack.addProcessor(processor);
          activity.mirroredTrack = videoTrack;
          applied = true;
        }
      } else {
        applied = true;
      }

      Boolean reply = applied;
      ((ReplyResult) result).success(reply);
    } else {
      ((ReplyResult) result).notImplemented();
    }
  }

  @Override
  public boolean matches(View view) {
    // Target is an array of classes; a view of any listed class or a subclass of one matches, and
    // an empty array matches nothing.
    for (final Class clazz : ((Class[])target)) if (clazz.isInstance(view)) { return true; }
    return false;
  }

  @Override
  public ArrayFixedList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
    SelectorParameters parameters = (SelectorParameters) target;
    collect.FixedListBuilder builder = collect.FixedList.builder();
    // Builds one candidate per track in the group with that track's entry from formatSupport,
    // which needs at least group.length entries.
    for (int i = 0; i < group.length; i++) {
      selection.TrackCandidate candidate = new selection.TrackCandidate(rendererIndex, group, i, parameters, formatSupport[i]);
      builder.add(candidate);
    }

    ArrayFixedList candidates = builder.build();
    return candidates;
  }

  @Override
  public long timeUsToSampleIndex(long timeUs) {
    StreamInfo info = (StreamInfo) target;
    // The product is taken before dividing, so at 44100 Hz, 500000 us gives 22050;
    // Numbers.constrain then bounds it between 0 and totalSamples - 1.
    long sampleIndex = timeUs * info.sampleRate / 1000000L;
    long lowest = 0L;
    long candidate = sampleIndex;
    long highest = info.totalSamples - 1L;
    sampleIndex = Numbers.constrain(candidate, lowest, highest);
    return sampleIndex;
  }

  public void consumeCaptions(long timeUs, ByteReader reader) {
    // Kind 5 takes outputs from a fragment reader, kind 25 from an SEI stream, and any other kind
    // passes an SEI stream's outputs to the grouped consumer.
    switch (this.kind) {
      case 5: extractor.CaptionConsumer.consume(timeUs, reader, ((fragment.FragmentReader) target).captionOutputs); break;
      case 25: extractor.CaptionConsumer.consume(timeUs, reader, ((SeiStream) target).captionOutputs); break;
      default: extractor.CaptionConsumer.consumeGrouped(timeUs, reader, ((SeiStream) target).captionOutputs);
    }
  }

  @Override
  public void reply(Object message) {
    // Target is another dispatcher whose own target is the key event handler that receives the
    // result.
    SwitchDispatcher outer = (SwitchDispatcher) target;

    // A null message, or one whose handled field is missing or not boolean, reports false.
    boolean handled = false;
    if (message != null) {
      try {
        handled = ((JSONObject) message).getBoolean("handled");
      } catch (JSONException e) {
        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
      }
    }

    ((com.google.android.gms.internal.auth.KeyEventResponseHandler) outer.target).onKeyEventHandled(handled);
  }
}
