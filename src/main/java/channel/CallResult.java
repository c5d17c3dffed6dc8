/*
 * Marker type for a call's answer; ReplyResult adds the success and notImplemented callbacks.
 */
package channel;

public interface CallResult {}
