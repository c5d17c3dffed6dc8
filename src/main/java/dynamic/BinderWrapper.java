/*
 * Binder that only carries an object reference, so in-process code can send it through a Parcel
 * and cast it back.
 */
package dynamic;

import android.os.Binder;

public final class BinderWrapper extends Binder {
  public final Object wrapped;

  public BinderWrapper(Object wrapped) {
    this.wrapped = wrapped;
  }
}
