/*
 * Base for certificate objects served over a binder interface: subclasses supply the bytes, and
 * the hash is fixed at construction from a 25-byte array. Equality checks the hash first and then
 * the full bytes; transaction 1 replies with the bytes wrapped in a binder, transaction 2 with the
 * hash, and other codes return false.
 */
package app.gms;

import android.os.Parcel;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateStub extends com.google.android.gms.internal.auth.InterfaceBinder {
	public final int hash;

	public CertificateStub(byte[] bytes) {
		super("com.google.android.gms.common.internal.ICertData", 3);
		if (bytes.length != 25) {
			throw new IllegalArgumentException();
		}
		this.hash = Arrays.hashCode(bytes);
	}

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
		if (other == null) {
			return false;
		}
		if (!(other instanceof CertificateStub)) {
			return false;
		} else {
			CertificateStub that = (CertificateStub) other;
			// Equal hashes still need the byte comparison, since different arrays can share a
			// hash.
			if (that.hash == this.hash) {
				return Arrays.equals(this.getCertificateBytes(), that.getCertificateBytes());
			}

			return false;
		}
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
		switch (code) {
			case 1:
				reply.writeNoException();
				reply.writeStrongBinder(new dynamic.BinderWrapper(this.getCertificateBytes()));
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
