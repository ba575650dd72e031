package app.movie.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that takes a movie slug. Kinds 3 and 5 log "watch_start" and push a WatchScreen.
 * Every other kind, including values outside 0..5, logs "movie_open" and pushes a DetailScreen.
 * The event is logged before the screen is pushed.
 */
public final class MovieOpenTracker implements Function1 {
    public final int kind;
    public final Context context;
    public final SnapshotStateList list;

    public MovieOpenTracker(Context context, SnapshotStateList itemList, int i) {
        this.kind = i;
        this.context = context;
        this.list = itemList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Context context = this.context;
                // getInstance returns the process-wide analytics instance, so fetching it on every
                // click creates nothing new.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("movie_slug", str);
                analytics.logEvent("movie_open", bundle);
                DetailScreen detailScreen = new DetailScreen(str);
                // Appending makes the new screen the top entry. An open for the same slug is not
                // checked for, so the same movie can be stacked twice.
                this.list.add(detailScreen);
                break;
            case 1:
                String str2 = (String) obj;
                Context context2 = this.context;
                FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(context2.getApplicationContext());
                Bundle bundle2 = new Bundle();
                bundle2.putString("movie_slug", str2);
                analytics2.logEvent("movie_open", bundle2);
                DetailScreen detailScreen2 = new DetailScreen(str2);
                this.list.add(detailScreen2);
                break;
            case 2:
                String str3 = (String) obj;
                Context context3 = this.context;
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(context3.getApplicationContext());
                Bundle bundle3 = new Bundle();
                bundle3.putString("movie_slug", str3);
                analytics3.logEvent("movie_open", bundle3);
                DetailScreen detailScreen3 = new DetailScreen(str3);
                this.list.add(detailScreen3);
                break;
            case 3:
                String str4 = (String) obj;
                Context context4 = this.context;
                FirebaseAnalytics analytics4 = FirebaseAnalytics.getInstance(context4.getApplicationContext());
                Bundle bundle4 = new Bundle();
                bundle4.putString("movie_slug", str4);
                analytics4.logEvent("watch_start", bundle4);
                // Both trailing arguments are null, so the watch screen is built from the slug
                // alone.
                WatchScreen watchScreen = new WatchScreen(str4, null, null);
                this.list.add(watchScreen);
                break;
            case 4:
                String str5 = (String) obj;
                Context context5 = this.context;
                FirebaseAnalytics analytics5 = FirebaseAnalytics.getInstance(context5.getApplicationContext());
                Bundle bundle5 = new Bundle();
                bundle5.putString("movie_slug", str5);
                analytics5.logEvent("movie_open", bundle5);
                DetailScreen detailScreen4 = new DetailScreen(str5);
                this.list.add(detailScreen4);
                break;
            case 5:
                String str6 = (String) obj;
                Context context6 = this.context;
                FirebaseAnalytics analytics6 = FirebaseAnalytics.getInstance(context6.getApplicationContext());
                Bundle bundle6 = new Bundle();
                bundle6.putString("movie_slug", str6);
                analytics6.logEvent("watch_start", bundle6);
                WatchScreen watchScreen2 = new WatchScreen(str6, null, null);
                this.list.add(watchScreen2);
                break;
            default:
                String str7 = (String) obj;
                Context context7 = this.context;
                FirebaseAnalytics analytics7 = FirebaseAnalytics.getInstance(context7.getApplicationContext());
                Bundle bundle7 = new Bundle();
                bundle7.putString("movie_slug", str7);
                analytics7.logEvent("movie_open", bundle7);
                DetailScreen detailScreen5 = new DetailScreen(str7);
                this.list.add(detailScreen5);
                break;
        }
        return Unit.INSTANCE;
    }
}
