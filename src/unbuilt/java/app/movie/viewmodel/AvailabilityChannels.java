package app.movie.viewmodel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.RemoteAction;

import com.chophim.tv.data.ChophimApi;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

/**
 * Platform helpers: the GMS availability notification channel and unreflecting
 * methods for ChophimApi.
 */
public abstract class AvailabilityChannels {

    /** Casts the given object to RemoteAction, failing if it is not one. */
    public static void castRemoteAction(Object o) {
        // The cast alone is the check. A non-RemoteAction throws ClassCastException, and null
        // passes, since casting null always succeeds.
        RemoteAction action = (RemoteAction) o;
    }

    /** Returns the channel with the GMS availability id, or null if there is none. */
    public static NotificationChannel findAvailabilityChannel(NotificationManager mgr) {
        // Must use the same id as createAvailabilityChannel, or an existing channel is never
        // found.
        return mgr.getNotificationChannel("com.google.android.gms.availability");
    }

    /** Creates a high-importance channel with the GMS availability id and the given name. */
    public static NotificationChannel createAvailabilityChannel(String name) {
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    /** Unreflects the method as a special (non-virtual) call from ChophimApi. */
    public static MethodHandle unreflectApiMethod(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // Throws IllegalAccessException unless the lookup has private access to ChophimApi.
        return lookup.unreflectSpecial(method, ChophimApi.class);
    }
}
