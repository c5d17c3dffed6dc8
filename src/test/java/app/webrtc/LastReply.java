/*
 * Test result whose value holds the latest answer; a notImplemented answer is stored as that
 * string, so it compares like a success value.
 */
package app.webrtc;

import messaging.ReplyResult;

/** Keeps the last reply to a method call. */
public class LastReply implements ReplyResult {
  public Object value;

  @Override public void success(Object result) { value = result; }

  @Override public void notImplemented() { value = "notImplemented"; }
}
