package app.movie.viewmodel;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the Firebase Analytics user id for this device. An id rejected by the
 * string check is sent as null.
 */
public final class AnalyticsUserTracker {

    public static void setUserId(Context context, String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        // A null id, or one the string check rejects, is passed on as null.
        String id = userId == null || kotlin.text.StringsKt.isBlank(userId) ? null : userId;
        analytics.setUserId(id);
    }
}
