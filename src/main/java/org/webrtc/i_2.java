package org.webrtc;

public final class i_2 {
  public static void f() {
    throw new IllegalArgumentException();
  }
}
