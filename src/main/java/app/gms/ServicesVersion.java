/*
 * Holds the lowest services version code, which is compared with the installed package's long
 * version code.
 */
package app.gms;

public final class ServicesVersion {
  /** The lowest services version code that the app needs. */
  public static final int GMS_AVAILABLE = 12451000;
}
