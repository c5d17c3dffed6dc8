/*
 * Base for local Binder services that act as their own interface. Transactions in the call range
 * must begin with the descriptor token before they reach dispatchTransaction, and enforceInterface
 * throws when the token is missing.
 */
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A Binder that is its own interface; call codes must carry its token. */
public abstract class InterfaceBinder extends Binder implements IInterface {
  public InterfaceBinder(String descriptor, int flags) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes outside the user call range, such as interface or dump queries, are left to Binder's
    // default handling.
    if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(getInterfaceDescriptor());
    return dispatchTransaction(code, data, reply);
  }

  public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
