/*
 * Robolectric tests for the availability check, its notification handler and ByteCertificate's
 * binder interface. install registers a services package on the shadow package manager and returns
 * the status that results. Every install reuses the same package name and overwrites the last one,
 * so the order of assertions in statusRules matters.
 */
package app.gms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.pm.*;
import android.os.*;
import dynamic.BinderWrapper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityTest {
  final Application app = RuntimeEnvironment.getApplication();
  final ApiAvailability api = new ApiAvailability();
  final int current = ServicesVersion.GMS_AVAILABLE;

  int install(ByteCertificate signer, long versionCode, boolean enabled) {
    PackageInfo info = new PackageInfo();
    info.packageName = ApiAvailability.PACKAGE;
    // The one signature is built from the certificate's bytes, so the known-certificate check
    // compares exactly these bytes.
    info.signatures = new Signature[] {new Signature(signer.bytes)};
    info.setLongVersionCode(versionCode);
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.enabled = enabled;
    shadowOf(app.getPackageManager()).installPackage(info);
    return api.getGooglePlayServicesAvailability(app, current);
  }

  @Test
  public void statusRules() {
    // Before any install the package is missing, which gives 1.
    assertEquals(1, api.getGooglePlayServicesAvailability(app, current));
    // An unknown certificate gives 9, even though the version and enabled state would pass.
    assertEquals(9, install(new ByteCertificate(new byte[25]), current, true));
    // A version one below the minimum gives 2.
    assertEquals(2, install(CertificateSet.secondary, current - 1, true));
    // The right version but disabled gives 3.
    assertEquals(3, install(CertificateSet.secondary, current, false));
    assertEquals(0, install(CertificateSet.primary, current, true));
  }

  @Test
  public void handlerNotifiesOnlyForResolvableStatus() {
    ShadowNotificationManager shown = shadowOf(app.getSystemService(NotificationManager.class));
    AvailabilityHandler handler = new AvailabilityHandler(api, app);
    handler.sendEmptyMessage(2);
    handler.sendEmptyMessage(1);
    // Idling the main looper runs the queued messages before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
    // Both messages must leave exactly one notification, and it must carry a content intent.
    assertEquals(1, shown.size());
    assertNotNull(shown.getAllNotifications().get(0).contentIntent);
    // Clears the earlier notification so the next count starts from zero.
    app.getSystemService(NotificationManager.class).cancelAll();
    // Once a usable package is installed, the same message must show nothing.
    install(CertificateSet.primary, current, true);
    handler.sendEmptyMessage(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, shown.size());
  }

  @Test
  public void certificateAnswersOverBinder() throws Exception {
    // Thirty bytes of text; 29 is the index of the last one.
    byte[] bytes = CertificateStub.encodeLatin1("certificate bytes, thirty-one.");
    ByteCertificate certificate = new ByteCertificate(bytes);
    Parcel data = Parcel.obtain();
    // The token the certificate's binder checks before answering.
    data.writeInterfaceToken("com.google.android.gms.common.internal.ICertData");
    Parcel binder = Parcel.obtain();
    Parcel hash = Parcel.obtain();
    // Reusing data works because Binder.transact rewinds the parcel to its start on each call.
    assertTrue(certificate.transact(1, data, binder, 0));
    assertTrue(certificate.transact(2, data, hash, 0));
    // Code 7 is not handled, so transact returns false.
    assertFalse(certificate.transact(7, data, hash, 0));
    // readException throws if the call wrote an exception, and otherwise steps past the
    // no-exception header.
    binder.readException();
    hash.readException();
    // The wrapped object must be the same array instance, not a copy.
    assertSame(bytes, ((BinderWrapper) binder.readStrongBinder()).wrapped);
    // Only the first 25 of the 30 bytes feed the hash.
    assertEquals(Arrays.hashCode(Arrays.copyOf(bytes, 25)), hash.readInt());
    byte[] copy = bytes.clone();
    assertEquals(certificate, new ByteCertificate(copy));
    // Changing the last byte breaks equality, so equals compares beyond the 25 hashed bytes.
    copy[29] = 'x';
    assertNotEquals(certificate, new ByteCertificate(copy));
  }
}
