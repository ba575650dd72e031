package app.movie.viewmodel;

import android.content.Context;

import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the Firebase Analytics user id for this device. An id rejected by the
 * string check is sent as null.
 */
public final class AnalyticsUserTracker {

    public static void setUserId(Context context, String userId) {
        d5.k_2.e(context, "context");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        // A null id, or one the string check rejects, is passed on as null. The name trimmed does
        // not mean the text is trimmed.
        String trimmed = userId == null || k5.e_2.X(userId) ? null : userId;
        j0_2 measurement = analytics.a;
        measurement.a(new Z_2(measurement, trimmed));
    }
}
