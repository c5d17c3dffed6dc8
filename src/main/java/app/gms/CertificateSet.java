/*
 * Two signing certificates built from Latin-1 text; the availability tests sign packages with them
 * and expect them to pass the known-certificate check.
 */
package app.gms;

public final class CertificateSet {
  /** Placeholders: the real signing certificates are not to be had here. */
  public static final ByteCertificate primary =
      new ByteCertificate(CertificateStub.encodeLatin1("placeholder primary signing certificate"));
  public static final ByteCertificate secondary =
      new ByteCertificate(CertificateStub.encodeLatin1("placeholder secondary signing certificate"));
}
