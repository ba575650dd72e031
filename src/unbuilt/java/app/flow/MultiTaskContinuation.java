/*
 * Bundles several unrelated two-argument suspend bodies into one class, with taskKind choosing the
 * body: comparing read results, checking stored preference keys, logging the current screen to
 * Firebase Analytics, downloading an update file, setting player speed, swapping a pending
 * launched task, running a blocking action inside a job, and applying a builder to preferences. A
 * caller goes through invoke with a receiver and a completion; invoke calls create to build a
 * fresh instance that carries the captured value and the receiver, then runs invokeSuspend on it
 * once with the unit value. Every branch finishes in that one pass by returning or throwing, with
 * no resume point.
 */
package app.flow;

import app.player.PlaybackUtilsKt;

import app.movie.viewmodel.CatalogScreen;
import app.movie.viewmodel.DetailScreen;
import app.movie.viewmodel.FilterScreen;
import app.movie.viewmodel.HomeScreen;
import app.movie.viewmodel.LibraryScreen;
import app.movie.viewmodel.LoginScreen;
import app.movie.viewmodel.MainScreenKt;
import app.movie.viewmodel.Screen;
import app.movie.viewmodel.SearchScreen;
import app.movie.viewmodel.SettingsScreen;
import app.movie.viewmodel.WatchScreen;

import state.ComponentHandle;

import lang.VoidResult;

import coroutine.Completion;
import coroutine.TaskContext;

import continuation.SuspendBlock;

import function.BinaryFunction;
import function.ComposeSlotBuilder;

import check.Checks;

import snapshot.ItemList;

import androidx.datastore.preferences.protobuf.k0_2;
import androidx.media3.exoplayer.ExoPlayer;

import job.BlockingJoin;
import job.CoroutineLauncher;
import job.LaunchedTask;
import job.RunningTask;
import job.TaskScope;

import launch.JobHolder;

import callback.Callback;

import blocking.BlockingAction;

import sentinel.KeySets;

import preferences.Key;
import preferences.PreferenceMap;

import collection.CollectionUtils;
import collection.Lists;

import resource.Closeables;

import text.Strings;

import error.UnmatchedScreenException;

import playerimpl.PlayerControl;

import media.PlaybackRate;

import http.HttpBody;
import http.HttpClient;
import http.HttpResponse;

import call.HttpCall;

import request.RequestBuilder;

import httprequest.HttpRequest;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Several unrelated suspend blocks share this class; taskKind selects which one runs.
public final class MultiTaskContinuation extends SuspendBlock implements BinaryFunction {
    /**
     * Selects the branch in create, invokeSuspend and invoke; create maps any value outside 0 to 7
     * onto kind 8, which then takes the default branches.
     */
    public final int taskKind;
    /**
     * Value fixed at construction and carried into each copy that create makes, such as the
     * ReadResult to compare against, the key set to check or the builder to apply.
     */
    public final Object captured;
    /**
     * Per-call argument: for kinds 2, 3 and 4 it comes from the four-argument constructor and is
     * copied by create, while for the other kinds create stores the invoke argument here.
     */
    public Object receiver;

    public MultiTaskContinuation(Object obj, Completion continuation, int kind) {
        super(2, continuation);
        this.taskKind = kind;
        this.captured = obj;
    }

    /**
     * Used by kinds 2 to 4, whose receiver is fixed up front instead of being passed to invoke.
     */
    public MultiTaskContinuation(Object obj, Object obj2, Completion continuation, int kind) {
        super(2, continuation);
        this.taskKind = kind;
        this.receiver = obj;
        this.captured = obj2;
    }

    @Override
    public final Completion create(Object obj, Completion continuation) {
        // Leaves this instance untouched and returns a new one per call, so this object acts as a
        // template for each run.
        switch (this.taskKind) {
            case 0:
                MultiTaskContinuation multiTaskContinuation = new MultiTaskContinuation((ReadResult) this.captured, continuation, 0);
                multiTaskContinuation.receiver = obj;
                return multiTaskContinuation;
            case 1:
                MultiTaskContinuation multiTaskContinuation2 = new MultiTaskContinuation((Set) this.captured, continuation, 1);
                multiTaskContinuation2.receiver = obj;
                return multiTaskContinuation2;
            case 2:
                // The obj argument is ignored for kinds 2 to 4; receiver and captured are copied
                // from this instance as they are.
                return new MultiTaskContinuation((ItemList) this.receiver, (Context) this.captured, continuation, 2);
            case 3:
                return new MultiTaskContinuation((Context) this.receiver, (String) this.captured, continuation, 3);
            case 4:
                return new MultiTaskContinuation((ExoPlayer) this.receiver, (ComponentHandle) this.captured, continuation, 4);
            case 5:
                MultiTaskContinuation multiTaskContinuation5 = new MultiTaskContinuation((JobHolder) this.captured, continuation, 5);
                multiTaskContinuation5.receiver = obj;
                return multiTaskContinuation5;
            case 6:
                MultiTaskContinuation multiTaskContinuation6 = new MultiTaskContinuation((Callback) this.captured, continuation, 6);
                multiTaskContinuation6.receiver = obj;
                return multiTaskContinuation6;
            case 7:
                MultiTaskContinuation multiTaskContinuation7 = new MultiTaskContinuation((BlockingAction) this.captured, continuation, 7);
                multiTaskContinuation7.receiver = obj;
                return multiTaskContinuation7;
            // Any kind not matched above lands here and produces kind 8.
            default:
                MultiTaskContinuation multiTaskContinuation8 = new MultiTaskContinuation((ComposeSlotBuilder) this.captured, continuation, 8);
                multiTaskContinuation8.receiver = obj;
                return multiTaskContinuation8;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            boolean containsAll;
            switch (this.taskKind) {
                case 0:
                    k0_2.D(obj);
                    Object obj2 = this.captured;
                    // True only when the new result is a ReadSuccess whose tag is at most the
                    // captured result's tag; for example tag 3 against 5 gives true, 6 against 5
                    // gives false, and a result that is not a ReadSuccess gives false.
                    containsAll = !(((ReadResult) this.receiver) instanceof ReadSuccess) ? false : true;
                    if (containsAll) {
                        ReadResult readResult = (ReadResult) obj2;
                        ReadResult readResult2 = (ReadResult) this.receiver;
                        if (readResult2.tag <= readResult.tag) {
                            return Boolean.valueOf(containsAll);
                        }
                    }
                    containsAll = false;
                    return Boolean.valueOf(containsAll);
                case 1:
                    k0_2.D(obj);
                    Set set = (Set) this.captured;
                    PreferenceMap preferences = (PreferenceMap) this.receiver;
                    // Names of the keys currently stored, gathered into a list so each requested
                    // name can be looked up.
                    Set<Key> set2 = (Set) preferences.asMap().keySet();
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(set2));
                    for (Key key : set2) {
                        arrayList.add(key.name);
                    }
                    // true for the all-keys marker, or when any requested key is absent
                    if (set != KeySets.ALL) {
                        boolean z8 = set instanceof Collection;
                        containsAll = false;
                        // An empty request leaves the result false; with stored names [a, b], a
                        // request of {a, c} returns true at c, while {a} returns false.
                        if (!z8 || !set.isEmpty()) {
                            Iterator it = set.iterator();
                            while (it.hasNext()) {
                                if (!arrayList.contains((String) it.next())) {
                                    containsAll = true;
                                    break;
                                }
                            }
                        }
                        return Boolean.valueOf(containsAll);
                    }
                    containsAll = true;
                    return Boolean.valueOf(containsAll);
                case 2:
                    k0_2.D(obj);
                    // Only the last screen in the list is logged; an empty list gives null and the
                    // branch logs nothing.
                    Screen screen = (Screen) Lists.lastOrNull((ItemList) this.receiver);
                    if (screen != null) {
                        // Maps the screen to an analytics name; catalog screens get their slug
                        // appended, so a slug of drama yields catalog_drama.
                        String str = Checks.equal(screen, HomeScreen.INSTANCE) ? "home" : Checks.equal(screen, SearchScreen.INSTANCE) ? "search" : Checks.equal(screen, FilterScreen.INSTANCE) ? "filter" : Checks.equal(screen, LoginScreen.INSTANCE) ? "login" : Checks.equal(screen, LibraryScreen.INSTANCE) ? "library" : Checks.equal(screen, SettingsScreen.INSTANCE) ? "settings" : screen instanceof DetailScreen ? "detail" : screen instanceof WatchScreen ? "watch" : screen instanceof CatalogScreen ? Strings.concat("catalog_", ((CatalogScreen) screen).slug) : null;
                        if (str == null) {
                            // Any Screen subtype not listed above ends the call with an exception
                            // instead of logging a null name.
                            throw new UnmatchedScreenException();
                        }
                        // Same mapping again, this time to the class label sent alongside the
                        // name.
                        String str2 = Checks.equal(screen, HomeScreen.INSTANCE) ? "HomeScreen" : Checks.equal(screen, SearchScreen.INSTANCE) ? "SearchScreen" : Checks.equal(screen, FilterScreen.INSTANCE) ? "FilterScreen" : Checks.equal(screen, LoginScreen.INSTANCE) ? "LoginScreen" : Checks.equal(screen, LibraryScreen.INSTANCE) ? "LibraryScreen" : Checks.equal(screen, SettingsScreen.INSTANCE) ? "SettingsScreen" : screen instanceof DetailScreen ? "DetailScreen" : screen instanceof WatchScreen ? "WatchScreen" : screen instanceof CatalogScreen ? "CatalogScreen" : null;
                        if (str2 == null) {
                            throw new UnmatchedScreenException();
                        }
                        Context context = (Context) this.captured;
                        HttpClient httpClient = MainScreenKt.defaultInstance;
                        Checks.requireParam(context, "context");
                        Checks.requireParam(str, "screenName");
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
                        Checks.requireValue(firebaseAnalytics, "getInstance(...)");
                        // Both values go into a screen_view event as its screen_name and
                        // screen_class parameters.
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", str);
                        bundle.putString("screen_class", str2);
                        firebaseAnalytics.logEvent("screen_view", bundle);
                    }
                    return VoidResult.INSTANCE;
                case 3:
                    k0_2.D(obj);
                    // Writes into an updates folder under the app cache; the mkdirs result is
                    // ignored, so an already existing folder does not stop the download.
                    File file = new File(((Context) this.receiver).getCacheDir(), "updates");
                    file.mkdirs();
                    // Fixed target name, and FileOutputStream truncates on open, so each download
                    // replaces the previous file.
                    File file2 = new File(file, "streamapp-tv-update.apk");
                    RequestBuilder requestBuilder = new RequestBuilder(9);
                    requestBuilder.url((String) this.captured);
                    HttpRequest httpRequest = requestBuilder.build();
                    HttpClient httpClient2 = MainScreenKt.defaultInstance;
                    httpClient2.getClass();
                    // Executes synchronously on the calling thread; the response is closed either
                    // by the catch below with the failure passed along or by the close after the
                    // block.
                    HttpResponse response = new HttpCall(httpClient2, httpRequest).execute();
                    File downloaded = null;
                    try {
                        // A non-success status or a missing body skips the copy and leaves
                        // downloaded null, so the branch returns null.
                        if (response.isSuccessful()) {
                            HttpBody responseBody = response.body;
                            if (responseBody != null) {
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                try {
                                    InputStream input = responseBody.source().inputStream();
                                    try {
                                        // Copies up to 8192 bytes per read until read reports a
                                        // negative count; a 20000-byte body could arrive as reads
                                        // of 8192, 8192 and 3616 bytes.
                                        byte[] bArr = new byte[8192];
                                        for (int read = input.read(bArr); read >= 0; read = input.read(bArr)) {
                                            fileOutputStream.write(bArr, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        // On failure the input is closed with the failure passed
                                        // along before it propagates, and the outer handlers do
                                        // the same for the file stream and the response.
                                        Closeables.closeFinally(input, th);
                                        throw th;
                                    }
                                    input.close();
                                } catch (Throwable th) {
                                    Closeables.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                fileOutputStream.close();
                                // Set only after both streams close normally, so a copy that threw
                                // never reaches the length check.
                                downloaded = file2;
                            }
                        }
                    } catch (Throwable th) {
                        Closeables.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                    // an empty download counts as a failure
                    if (downloaded != null && downloaded.length() > 0L) {
                        return downloaded;
                    }
                    return null;
                case 4:
                    k0_2.D(obj);
                    ExoPlayer exoPlayer = (ExoPlayer) this.receiver;
                    ComponentHandle componentHandle = (ComponentHandle) this.captured;
                    List speedOptions = PlaybackUtilsKt.SPEED_OPTIONS;
                    // The handle's current value is the new speed; a value of 1.5 plays at one and
                    // a half times normal while the existing pitch is kept.
                    float floatValue = ((Number) componentHandle.getValue()).floatValue();
                    PlayerControl playerControl = (PlayerControl) exoPlayer;
                    // Called before the current parameters are read from state and replaced.
                    playerControl.ensureReady();
                    PlaybackRate playbackParameters = playerControl.state.parameters;
                    playerControl.setParameters(new PlaybackRate(floatValue, playbackParameters.pitch));
                    return VoidResult.INSTANCE;
                case 5:
                    k0_2.D(obj);
                    TaskScope coroutineScope = (TaskScope) this.receiver;
                    JobHolder jobHolder = (JobHolder) this.captured;
                    // Takes the pending task out first, leaving the slot null, and hands it to the
                    // new LaunchBlock along with the holder.
                    RunningTask previous = (RunningTask) jobHolder.pending.getAndSet(null);
                    LaunchedTask launched = CoroutineLauncher.launch(coroutineScope, null, new LaunchBlock(previous, jobHolder, null, 13), 3);
                    containsAll = true;
                    // only installs the new task if no other one got there first
                    while (!jobHolder.pending.compareAndSet(null, launched)) {
                        // A failed exchange with a still-null slot is retried; a non-null slot
                        // means another call installed its task, so this one returns false, and
                        // its own launched task is not cancelled here.
                        if (jobHolder.pending.get() != null) {
                            containsAll = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(containsAll);
                case 6:
                    k0_2.D(obj);
                    TaskScope scope = (TaskScope) this.receiver;
                    throw null;
                case 7:
                    k0_2.D(obj);
                    // Runs blockingAction on the current thread inside a job started in the
                    // scope's context, turning an interrupt into cancellation.
                    TaskContext taskContext = ((TaskScope) this.receiver).scopeContext();
                    BlockingAction blockingAction = (BlockingAction) this.captured;
                    try {
                        // lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The join gets its job from startBlocking before its state is checked.
                        BlockingJoin blockingJoin = new BlockingJoin();
                        blockingJoin.job = CoroutineLauncher.startBlocking(CoroutineLauncher.contextOf(taskContext), true, blockingJoin);
                        AtomicIntegerFieldUpdater stateUpdater = BlockingJoin.STATE;
                        // State 0 is exchanged for 0 until that succeeds, and states 2 and 3 go
                        // straight on; any other state is passed to reportState and the call
                        // throws.
                        while (true) {
                            int i10 = stateUpdater.get(blockingJoin);
                            if (i10 != 0) {
                                if (i10 != 2 && i10 != 3) {
                                    BlockingJoin.reportState(i10);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(blockingJoin, i10, 0)) {
                                continue;
                            }
                            try {
                                // The action's result becomes the branch's result, and release
                                // runs whether the action returns or throws.
                                return blockingAction.run();
                            } finally {
                                blockingJoin.release();
                            }
                        }
                    } catch (InterruptedException e9) {
                        // Keeps the interrupt as the cause so callers still see it through the
                        // cancellation.
                        CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        cancellationException.initCause(e9);
                        throw cancellationException;
                    }
                default:
                    k0_2.D(obj);
                    // Applies the captured builder to the preference map passed as the receiver,
                    // then returns unit.
                    PreferenceMap preferenceMap = (PreferenceMap) this.receiver;
                    ((ComposeSlotBuilder) this.captured).apply(preferenceMap);
                    return VoidResult.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // Any failure from a branch, checked ones such as IO errors from the download
            // included, leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with create, then runs it once with the unit value; kinds 2, 4
        // and 8 drop the body's result and return unit, while the others return what the body
        // produced.
        switch (this.taskKind) {
            case 0:
                return ((MultiTaskContinuation) create((ReadResult) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
            case 1:
                return ((MultiTaskContinuation) create((PreferenceMap) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
            case 2:
                MultiTaskContinuation multiTaskContinuation = (MultiTaskContinuation) create((TaskScope) obj, (Completion) obj2);
                VoidResult unit = VoidResult.INSTANCE;
                multiTaskContinuation.invokeSuspend(unit);
                return unit;
            case 3:
                return ((MultiTaskContinuation) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
            case 4:
                MultiTaskContinuation multiTaskContinuation2 = (MultiTaskContinuation) create((TaskScope) obj, (Completion) obj2);
                VoidResult unit2 = VoidResult.INSTANCE;
                multiTaskContinuation2.invokeSuspend(unit2);
                return unit2;
            case 5:
                return ((MultiTaskContinuation) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
            case 6:
                ((MultiTaskContinuation) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
                throw null;
            case 7:
                return ((MultiTaskContinuation) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
            default:
                MultiTaskContinuation multiTaskContinuation3 = (MultiTaskContinuation) create((PreferenceMap) obj, (Completion) obj2);
                VoidResult unit3 = VoidResult.INSTANCE;
                multiTaskContinuation3.invokeSuspend(unit3);
                return unit3;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable leaves unchanged and the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
