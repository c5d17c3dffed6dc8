/*
 * Gathers the primary and secondary certificate sets into one shared array.
 */
package app.gms;

public abstract class KnownCertificates {
  public static final CertificateStub[] certificates = {
    CertificateSet.primary,
    CertificateSet.secondary,
  };
}
