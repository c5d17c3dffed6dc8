package com.google.android.gms.internal.auth;

public interface s_2 {
  void d(boolean handled);
}
