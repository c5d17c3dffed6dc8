/*
 * Handles message code 1 by checking Google Play services availability and, for status codes 1, 2,
 * 3 or 9, posting an error notification that opens the resolution intent when there is one. Any
 * other message code is logged as a warning and dropped.
 */
package app.gms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import handlers.ApiHandler;

public final class AvailabilityHandler extends ApiHandler {
    public final ApiAvailability availability;
    public final Context appContext;

    public AvailabilityHandler(ApiAvailability api, Context context) {
        // A thread without a looper returns null from myLooper, so the handler falls back to the
        // main looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = api;
        // Keeps the application context so the handler does not hold a shorter-lived context such
        // as an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        int googlePlayServicesAvailability = this.availability.getGooglePlayServicesAvailability(appContext, ServicesVersion.GMS_AVAILABLE);

        // only these status codes are reported with an error notification
        boolean resolvable = googlePlayServicesAvailability == 1
                || googlePlayServicesAvailability == 2
                || googlePlayServicesAvailability == 3
                || googlePlayServicesAvailability == 9;

        if (!resolvable) {
            return;
        }

        String tag = "n";
        Intent intent = this.availability.getErrorResolutionIntent(appContext, googlePlayServicesAvailability, tag);
        PendingIntent pendingIntent;
        if (intent == null) {
            pendingIntent = null;
        } else {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
            // refreshes its extras.
            pendingIntent =
                    PendingIntent.getActivity(
                            appContext,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        this.availability.showErrorNotification(appContext, googlePlayServicesAvailability,
            pendingIntent);
    }
}
