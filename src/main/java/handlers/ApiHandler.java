/*
 * Handler subclass that processes its messages on the given looper.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

public class ApiHandler extends Handler {
  public ApiHandler(Looper looper, int flags) {
    super(looper);
  }
}
