/*
 * Checks whether the services package is installed, signed by a known certificate, new enough and
 * enabled, and maps the first failed check to a status code. It then turns that code into an
 * intent that can resolve it, or into a warning notification. The three methods share no state:
 * callers pass the status from getGooglePlayServicesAvailability into the other two. The order of
 * checks matters, because an unknown signature gives 9 even when the package is also old or
 * disabled.
 */
package app.gms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.provider.Settings;
import java.util.Arrays;

public class ApiAvailability {
  public static final String PACKAGE = "com.google.android.gms";

  /** 0 when usable; else 1 missing, 9 signed by no known certificate, 2 too old, 3 disabled. */
  public int getGooglePlayServicesAvailability(Context context, int minVersion) {
    PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo(PACKAGE, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      return 1;
    }
    boolean known = false;
    // One matching signature is enough, and a match is decided by ByteCertificate equality on the
    // certificate bytes.
    for (Signature signature : info.signatures) {
      known |= Arrays.asList(KnownCertificates.certificates)
          .contains(new ByteCertificate(signature.toByteArray()));
    }
    if (!known) return 9;
    // The comparison is done on longs, so version codes beyond the int range still compare
    // correctly with minVersion.
    if (info.getLongVersionCode() < minVersion) return 2;
    return info.applicationInfo.enabled ? 0 : 3;
  }

  /** The store page for 1 and 2, the app-details settings for 3, else null. */
  public Intent getErrorResolutionIntent(Context context, int status, String tag) {
    if (status == 3) {
      return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
          Uri.fromParts("package", PACKAGE, null));
    }
    return status == 1 || status == 2
        ? new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + PACKAGE + "&referrer=" + Uri.encode(tag)))
        : null;
  }

  public void showErrorNotification(Context context, int status, PendingIntent pendingIntent) {
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    // Every call creates the channel under the same id, the package name, so repeated
    // notifications share one channel.
    manager.createNotificationChannel(
        new NotificationChannel(PACKAGE, "Services", NotificationManager.IMPORTANCE_DEFAULT));
    // Any other status, 9 included, is reported as not genuine.
    String problem = status == 1 ? "missing" : status == 2 ? "out of date"
        : status == 3 ? "disabled" : "not genuine";
    // The notification id is fixed at 1, so a later warning replaces an earlier one instead of
    // stacking beside it.
    manager.notify(1, new Notification.Builder(context, PACKAGE)
        .setSmallIcon(android.R.drawable.stat_sys_warning)
        .setContentTitle("Services are " + problem)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .build());
  }
}
