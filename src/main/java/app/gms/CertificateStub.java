package app.gms;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateStub extends com.google.android.gms.internal.auth.InterfaceBinder implements IInterface {
	public final int hash;

	public CertificateStub(byte[] bytes) {
		super("com.google.android.gms.common.internal.ICertData", 3);
		boolean validLength;
		// The certificate data must be exactly 25 bytes; any other length aborts construction by
		// throwing.
		if ((bytes.length == 25)) {
			validLength = true;
		} else {
			validLength = false;
		}
		if (!validLength) {
			org.webrtc.i_2.f();
			throw null;
		}
		this.hash = Arrays.hashCode(bytes);
	}

	/**
	 * Latin-1 maps each char up to U+00FF to one byte. Every JVM must support this charset, so the
	 * catch is not expected to run.
	 */
	public static byte[] encodeLatin1(String value) {
		try {
			return value.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	public abstract byte[] getCertificateBytes();

	@Override
	public final boolean equals(Object other) {
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CertificateStub)) {
			return false;
		} else {
			try {
				// keeps the RemoteException handler below valid
				if (false) {
					throw (RemoteException) null;
				}
				CertificateStub that = (CertificateStub) other;
				// Equal hashes only make a match possible; the full certificate bytes still
				// decide.
				if (that.hash == this.hash) {
					byte[] otherBytes = that.getCertificateBytes();
					byte[] unwrapped = (byte[]) new dynamic.BinderWrapper(otherBytes).wrapped;
					return Arrays.equals(this.getCertificateBytes(), unwrapped);
				}
			} catch (RemoteException e) {
				Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
			}

			return false;
		}
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
		byte[] certificate;
		switch (code) {
			case 1:
				certificate = this.getCertificateBytes();
				dynamic.BinderWrapper wrapper = new dynamic.BinderWrapper(certificate);
				reply.writeNoException();
				reply.writeStrongBinder(wrapper);
				return true;
			case 2:
				reply.writeNoException();
				reply.writeInt(this.hash);
				return true;
			default:
				return false;
		}
	}

	@Override
	public final int hashCode() {
		return this.hash;
	}
}
