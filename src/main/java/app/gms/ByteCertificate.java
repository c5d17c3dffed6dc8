/*
 * Keeps a full certificate array but hashes only its first 25 bytes, zero-padded when shorter,
 * while equality compares every byte.
 */
package app.gms;

import java.util.Arrays;

public final class ByteCertificate extends CertificateStub {
  public final byte[] bytes;

  public ByteCertificate(byte[] bytes) {
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  @Override
  public final byte[] getCertificateBytes() {
    return bytes;
  }
}
