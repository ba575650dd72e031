// Stand-in for Firebase Analytics, which no package registry serves: it keeps the members the app
// calls and records each event (and writes it to logcat) instead of sending it anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /** One recorded call: an event with its parameters, or a user id (name "setUserId"). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    /** Every event and user id recorded in this process, oldest first. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
    }

    public void setUserId(String id) {
        Bundle params = new Bundle();
        params.putString("id", id);
        events.add(new Event("setUserId", params));
        Log.i("FirebaseAnalytics", "setUserId " + id);
    }
}
