/*
 * Opens a movie from its slug and records an analytics event for it. Each invoke logs one
 * FirebaseAnalytics event carrying a movie_slug parameter, then pushes a screen onto the shared
 * back stack. The kind given at construction picks the pair: kinds 3 and 5 log watch_start and
 * push a WatchScreen. Every other kind, including values outside 0 to 5, logs movie_open and
 * pushes a DetailScreen.
 */
package app.movie.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieOpenTracker implements Function1 {
    /**
     * Not range-checked: any int is accepted, and anything except 3 or 5 ends up on the movie_open
     * path.
     */
    public final int kind;
    public final Context context;
    public final SnapshotStateList backStack;

    public MovieOpenTracker(Context context, SnapshotStateList backStack, int kind) {
        this.kind = kind;
        this.context = context;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1, 2 and 4 run exactly the same steps as the default branch.
        switch (this.kind) {
            case 0: {
                String slug = (String) obj;
                // The instance is looked up again on every call from the application context, not
                // from the captured context, and is never kept in a field.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                // The event is logged before the push, so it is recorded even if adding to the
                // back stack throws.
                analytics.logEvent("movie_open", bundle);
                this.backStack.add(new DetailScreen(slug));
                break;
            }
            case 1: {
                String slug = (String) obj;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                analytics.logEvent("movie_open", bundle);
                this.backStack.add(new DetailScreen(slug));
                break;
            }
            case 2: {
                String slug = (String) obj;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                analytics.logEvent("movie_open", bundle);
                this.backStack.add(new DetailScreen(slug));
                break;
            }
            case 3: {
                String slug = (String) obj;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                analytics.logEvent("watch_start", bundle);
                // Only the slug is given; the other two WatchScreen arguments are null. Example:
                // kind 3 with "abc" logs watch_start with movie_slug "abc" and pushes
                // WatchScreen("abc", null, null).
                this.backStack.add(new WatchScreen(slug, null, null));
                break;
            }
            case 4: {
                String slug = (String) obj;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                analytics.logEvent("movie_open", bundle);
                this.backStack.add(new DetailScreen(slug));
                break;
            }
            case 5: {
                String slug = (String) obj;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                analytics.logEvent("watch_start", bundle);
                this.backStack.add(new WatchScreen(slug, null, null));
                break;
            }
            default: {
                String slug = (String) obj;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", slug);
                analytics.logEvent("movie_open", bundle);
                this.backStack.add(new DetailScreen(slug));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
