/*
 * Callback told whether a key event was handled; the tests drive it through a dispatcher reply.
 */
package com.google.android.gms.internal.auth;

public interface KeyEventResponseHandler {
  void onKeyEventHandled(boolean handled);
}
