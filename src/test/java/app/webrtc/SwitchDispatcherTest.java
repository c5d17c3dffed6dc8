/*
 * Exercises SwitchDispatcher, one class whose constructor takes a kind number and a target and
 * which then acts as call handler, cue consumer, listener event, candidate factory, view matcher,
 * time converter, reply or caption consumer. Each test builds dispatchers of several kinds and
 * checks what reaches the shared lists got and copies. JUnit makes a new instance for each test
 * method, so both lists start empty.
 */
package app.webrtc;

import static org.junit.Assert.*;

import analytics.*;
import android.view.View;
import android.widget.*;
import collect.*;
import channel.ChannelCall;
import com.cloudwebrtc.webrtc.*;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;
import com.google.android.gms.internal.auth.KeyEventResponseHandler;
import com.tuuty.tuuty_mobile.MainActivity;
import core.*;
import extractor.StreamInfo;
import fragment.FragmentReader;
import function.ItemConsumer;
import java.lang.reflect.Proxy;
import java.util.*;
import loading.LoadResult;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.webrtc.*;
import player.*;
import selection.*;
import stream.SeiStream;
import subtitles.*;
import text.CueBundle;
import util.ByteReader;

@RunWith(RobolectricTestRunner.class)
public class SwitchDispatcherTest {
  final List<Object> got = new ArrayList<>();
  final List<Object> copies = new ArrayList<>();

  MainActivity activity;

  /**
   * Sends one method call with trackId and mirror arguments, either of which may be null, and
   * returns the handler's answer.
   */
  Object call(String method, String trackId, Boolean mirror) {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("trackId", trackId);
    arguments.put("mirror", mirror);
    LastReply reply = new LastReply();
    activity.mirrorHandler.onMethodCall(new ChannelCall(method, arguments), reply);
    return reply.value;
  }

  @Test
  public void setMirrorMovesTheOneProcessor() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("com.tuuty.tuuty_mobile", activity.getPackageName());
    // With no plugin instance, setMirror must answer false.
    FlutterWebRTCPlugin.sharedSingleton = null;
    assertEquals(false, call("setMirror", "v1", true));
    // Constructing the plugin makes it sharedSingleton again, after which track ids resolve.
    FlutterWebRTCPlugin plugin = new FlutterWebRTCPlugin();
    LocalVideoTrack first = new LocalVideoTrack();
    LocalVideoTrack second = new LocalVideoTrack();
    plugin.localTracks.put("v1", first);
    plugin.localTracks.put("v2", second);
    plugin.localTracks.put("a1", new LocalTrack());
    assertEquals(true, call("setMirror", "v1", true));
    assertEquals(List.of(activity.mirrorProcessor), first.processors);
    // Mirroring v2 moves the one processor off v1 rather than adding a second.
    assertEquals(true, call("setMirror", "v2", true));
    assertEquals(List.of(), first.processors);
    assertEquals(List.of(activity.mirrorProcessor), second.processors);
    // Turning mirroring off removes the processor and leaves no mirrored track.
    assertEquals(true, call("setMirror", "v2", false));
    assertEquals(List.of(), second.processors);
    assertNull(activity.mirroredTrack);
    // An unknown id and a track that is not a video track both answer false.
    assertEquals(false, call("setMirror", "none", true));
    assertEquals(false, call("setMirror", "a1", true));
    assertEquals(true, call("setMirror", null, true));
    // Any method other than setMirror answers notImplemented.
    assertEquals("notImplemented", call("getMirror", "v1", true));
  }

  @Test
  public void onFrameFlipsEachPlaneAndTurnsRotation() {
    // A 3x3 frame: Y holds 0 to 8, and the V plane is (3 + 1) / 2 = 2 wide and 2 high, holding 0
    // to 3.
    JavaI420Buffer buffer = JavaI420Buffer.allocate(3, 3);
    for (int i = 0; i < 9; i++) buffer.getDataY().put(i, (byte) i);
    for (int i = 0; i < 4; i++) buffer.getDataV().put(i, (byte) i);
    VideoFrame frame = new MirrorFrameProcessor().onFrame(new VideoFrame(buffer, 90, 42L));
    // Rotation 90 becomes 270, and the timestamp is kept.
    assertEquals(270, frame.getRotation());
    assertEquals(42L, frame.getTimestampNs());
    byte[] planes = new byte[13];
    // Each getDataY or getDataV call gives a fresh view at position 0, so each relative get reads
    // its plane from the start.
    frame.getBuffer().toI420().getDataY().get(planes, 0, 9);
    frame.getBuffer().toI420().getDataV().get(planes, 9, 4);
    // Every row is reversed: Y row 0 1 2 becomes 2 1 0, and V row 0 1 becomes 1 0.
    assertArrayEquals(new byte[] {2, 1, 0, 5, 4, 3, 8, 7, 6, 1, 0, 3, 2}, planes);
  }

  /**
   * Wraps one text cue starting at 1000 µs; a CueSink target gets kind 7, anything else kind 3,
   * and the cues are returned for comparison.
   */
  TimedCues accept(Object target, long durationUs, String text) {
    FixedListBuilder builder = FixedList.builder();
    builder.add(text);
    TimedCues cues = new TimedCues(builder.build(), 1000, durationUs);
    new SwitchDispatcher(target instanceof CueSink ? 7 : 3, target).accept(cues);
    return cues;
  }

  @Test
  public void cuesGoIntoSinkOrListBuilder() {
    CueSink open = new CueSink(-9223372036854775807L, got::add);
    CueSink limited = new CueSink(2500, got::add);
    accept(open, 500, "a");
    // Ends at 1000 + 1499 = 2499, before the 2500 limit: the sample is kept in samples but, as the
    // expected list shows, not emitted.
    accept(limited, 1499, "a");
    // This one and the next both end at 2500 and are emitted; the next one differs only in its
    // text.
    accept(limited, 1500, "a");
    accept(limited, 1500, "b");
    List<EncodedSample> kept = limited.samples;
    assertEquals(List.of(open.samples.get(0), kept.get(1), kept.get(2)), got);
    assertEquals(1000, kept.get(0).timeUs);
    // Different durations change the encoded bytes even when the text is the same.
    assertFalse(Arrays.equals(kept.get(0).data, kept.get(1).data));
    assertFalse(Arrays.equals(kept.get(1).data, kept.get(2).data));

    FixedListBuilder builder = FixedList.builder();
    // With a builder as target, each TimedCues object itself is added, in call order.
    assertEquals(List.of(accept(builder, 1, "a"), accept(builder, 1, "b")), builder.build());
  }

  @Test
  public void playerEventsReachTheirListenerMethods() {
    // The proxy records each called method's name joined to its first argument.
    Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {PlayerListener.class}, (proxy, method, args) -> got.add(method.getName() + args[0]));
    MetadataSnapshot metadata = new MetadataSnapshot();
    Object[] targets = {new MetadataSnapshot(), new DeviceState(), new CueBundle(),
        new PlayerSnapshot(new PlayerSnapshot.Source(metadata)), new PlaybackSettings(), List.of()};
    // Kinds 11 to 16 each send one target type to one listener method; a PlayerSnapshot goes to
    // onMetadata with its source's metadata, and an empty list prints as [].
    for (int i = 0; i < 6; i++) new SwitchDispatcher(11 + i, targets[i]).invoke(listener);
    assertEquals(List.of("onMetadata" + targets[0], "onDeviceState" + targets[1],
        "onCueBundle" + targets[2], "onMetadata" + metadata, "onPlaybackSettings" + targets[4],
        "onListUpdate[]"), got);
  }

  @Test
  public void sessionMetricsAccumulateOrOverwrite() {
    EventCollector collector = new EventCollector();
    SessionMetrics metrics = new SessionMetrics();
    PositionState position = new PositionState();
    Counters counters = new Counters(2, 3);
    // Built first but invoked after the others, so its 20 bytes overwrite the earlier 10.
    SwitchDispatcher load = new SwitchDispatcher(collector, null, new LoadResult(20), null, false);
    new SwitchDispatcher(collector, null, new LoadResult(10), null, false).invoke(metrics);
    for (Object target : new Object[] {position, counters, counters}) {
      // Kind 18 stores the position, and kind 19 adds the counters each time: two runs give 2 + 2
      // = 4 skipped and 3 + 3 = 6 dropped.
      new SwitchDispatcher(collector, target, target == counters ? 19 : 18).invoke(metrics);
    }
    load.invoke(metrics);
    // This constructor form with a long must leave the totals at 4 and 6.
    new SwitchDispatcher(collector, counters, 99L).invoke(metrics);
    assertSame(position, metrics.positionState);
    assertEquals(List.of(4L, 6L, 20L), List.of(metrics.skippedTotal, metrics.droppedTotal, metrics.loadedBytes));
    // A null metrics target must throw NullPointerException rather than be skipped.
    assertThrows(NullPointerException.class, () -> load.invoke(null));
  }

  @Test
  public void candidatesMatchingSeekingAndReplies() throws Exception {
    // With parameters as target, kind 0 acts as the factory: three candidates with renderer 2,
    // index i and support 4 + i.
    ArrayFixedList candidates = new SwitchDispatcher(0, new SelectorParameters())
        .create(2, new TrackGroupInfo(3), new int[] {4, 5, 6});
    for (int i = 0; i < 3; i++) {
      TrackCandidate candidate = (TrackCandidate) candidates.get(i);
      assertEquals(List.of(2, i, 4 + i), List.of(candidate.rendererIndex, candidate.trackIndex, candidate.formatSupport));
    }

    var context = RuntimeEnvironment.getApplication();
    // A view matches when it is an instance of any listed class: Button extends TextView, a plain
    // View is neither, and an empty array matches nothing.
    SwitchDispatcher matcher = new SwitchDispatcher(0, new Class[] {ImageView.class, TextView.class});
    assertTrue(matcher.matches(new Button(context)));
    assertFalse(matcher.matches(new View(context)));
    assertFalse(new SwitchDispatcher(0, new Class[0]).matches(new Button(context)));

    SwitchDispatcher seek = new SwitchDispatcher(0, new StreamInfo(44100, 100000));
    // 1.5 s at 44100 Hz is 66150 samples; negative times clamp to 0, and 5 s, or 220500 samples,
    // clamps to the last index, 99999.
    assertEquals(66150, seek.timeUsToSampleIndex(1500000));
    assertEquals(0, seek.timeUsToSampleIndex(-1000000));
    assertEquals(99999, seek.timeUsToSampleIndex(5000000));

    // A reply dispatcher wrapping a key-event dispatcher: handled is true only when the JSON says
    // so, while null and an object without handled give false.
    SwitchDispatcher reply = new SwitchDispatcher(0, new SwitchDispatcher(0, (KeyEventResponseHandler) got::add));
    for (String json : new String[] {"{\"handled\":true}", null, "{}"}) {
      reply.reply(json == null ? null : new JSONObject(json));
    }
    assertEquals(List.of(true, false, false), got);
  }

  /** A message of type 260, then a caption message, then the trailing bits. */
  void captions(int kind, int from, int provider, int flags) {
    // The first message is type FF 05 = 260, of size 2; the caption message is type 4, of size 16,
    // covering B5 through the second packet.
    int[] values = {0xFF, 5, 2, 0xAA, 0xBB, 4, 16, 0xB5, 0, provider, 'G', 'A', '9', '4', 3,
        flags, 0xFF, 0xFC, 0x94, 0x20, 0xFC, 0x94, 0x2C, 0x80};
    // from skips leading bytes: 15 drops the first message and the caption header, so the data
    // starts at the flags for the cc_data-only path.
    byte[] data = new byte[values.length - from];
    for (int i = from; i < values.length; i++) data[i - from] = (byte) values[i];
    ItemConsumer[] outputs = {got::add, copies::add};
    // Kind 5 sends to a FragmentReader's outputs, and kinds 25 and 0 to a SeiStream's.
    Object target = kind == 5 ? new FragmentReader(outputs) : new SeiStream(outputs);
    new SwitchDispatcher(kind, target).consumeCaptions(7, new ByteReader(data));
  }

  @Test
  public void captionPacketsReachEveryOutput() {
    captions(5, 0, 0x31, 0x42);
    captions(25, 0, 0x31, 0x42);
    captions(0, 15, 0x31, 0x42);
    assertEquals(got, copies);
    assertEquals(3, got.size());
    for (Object sample : got) {
      assertEquals(7, ((EncodedSample) sample).timeUs);
      // -4, -108, 32 are the signed forms of the packet bytes FC 94 20.
      assertArrayEquals(new byte[] {-4, -108, 32, -4, -108, 44}, ((EncodedSample) sample).data);
    }
    got.clear();
    // Provider 0x32 fails the header check, and flags 0x02 lack the process bit, so neither call
    // emits anything.
    captions(5, 0, 0x32, 0x42);
    captions(25, 0, 0x31, 0x02);
    assertEquals(List.of(), got);
  }
}
