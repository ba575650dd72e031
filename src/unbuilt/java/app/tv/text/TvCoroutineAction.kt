/*
 * One class stands in for many suspend bodies: resumeCase picks which branch invokeSuspend runs,
 * and five untyped slots hold the values that branch casts and reads. Callers use invoke, which
 * copies the action through create with the receiver placed in the right slot, then runs the copy.
 * Several branches update Compose state shared with the UI: a section's item list and load state,
 * the watch history in the library state, and update info with its loading and error flags. Other
 * branches collect flows, or loop over events until a flag on the latest event ends them.
 */
package app.tv.text

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.movie.viewmodel.TvLibraryState
import app.player.TvListError
import app.player.LoadedSection
import app.player.LoadingSection
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvAppUpdateResponse
import com.chophim.tv.data.TvListResponse
import com.chophim.tv.data.TvLocalStore
import com.chophim.tv.data.WatchHistoryItemDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The slots are never reassigned here; create returns a new instance instead, so one action can be
 * invoked with different receivers without the runs sharing a slot.
 */
class TvCoroutineAction(
    private val resumeCase: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    private var fourth: Any?,
    private val fifth: Any?
) {

    // Copies this action, storing the receiver in the slot its case reads.
    fun create(receiver: Any?): TvCoroutineAction = when (resumeCase) {
        // For cases 7 and 11 the receiver becomes the CoroutineScope that their branches read from
        // first.
        2, 3, 6, 7, 11 -> TvCoroutineAction(resumeCase, receiver, second, third, fourth, fifth)
        // Case 8 casts second to CoroutineScope and takes the calling job from its context; the
        // else branch, which case 12 reaches, calls a(1, …) on second.
        8, 12 -> TvCoroutineAction(resumeCase, first, receiver, third, fourth, fifth)
        // Case 9 emits every value into fourth, so the receiver here must be the collector.
        9 -> TvCoroutineAction(resumeCase, first, second, third, receiver, fifth)
        else -> TvCoroutineAction(resumeCase, first, second, third, fourth, fifth)
    }

    /**
     * The copy keeps this instance's slots as constructed; no branch reads the Unit passed as
     * result.
     */
    suspend fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(result: Any?): Any? {
        // Most branches end in Unit. Cases 7 and 10 yield the value of their last call, and case 9
        // leaves only by an exception because its loop has no break.
        return when (resumeCase) {
            // Reload the first page of a section, reporting loading, loaded or error state.
            4 -> {
                val items = first as SnapshotStateList<Any?>
                val state = second as MutableState<Any?>
                // Loading is set and the list emptied before the request, so stale items are not
                // shown while it runs.
                state.value = LoadingSection
                items.clear()
                try {
                    // The request always asks for page 1 of the string key in fourth.
                    val response: TvListResponse = (third as MovieRepository).getTvList(fourth as String, 1)
                    items.addAll(response.items)
                    val title = response.title
                    // A blank server title falls back to the name in fifth; a title of only spaces
                    // counts as blank.
                    val resolvedTitle = if (title.isBlank()) fifth as String else title
                    // Both page numbers are clamped to at least 1, so currentPage 0 and totalPage
                    // 0 become page 1 of 1.
                    state.value = LoadedSection(
                        resolvedTitle,
                        items.toList(),
                        Math.max(response.paginate.currentPage, 1),
                        Math.max(response.paginate.totalPage, 1)
                    )
                } catch (e: Throwable) {
                    // Any Throwable from the request or the copy lands here, and a null message
                    // falls back to the fixed text.
                    state.value = TvListError(e.message ?: "Không tải được danh sách phim")
                }
                Unit
            }
            // Move the entry to the front of the watch history (at most 20 items), then save it remotely.
            3 -> {
                val entry = fourth as WatchHistoryItemDto
                (third as TvLocalStore).upsertWatchHistory(entry)
                val state = second as MutableState<TvLibraryState>
                val value = state.value
                // Dropping items with the same slug keeps one entry per title.
                val others = value.watchHistory.filter { listItem ->
                    listItem.movieSlug != entry.movieSlug
                }
                // With 20 items and a new slug, the new entry goes first and the old last item
                // falls off at take(20).
                state.value = value.copy(watchHistory = (listOf(entry) + others).take(20))
                // runCatching swallows remote failures, so the local and in-memory history keep
                // the change.
                runCatching { (fifth as MovieRepository).saveWatchHistory(entry) }
                Unit
            }
            // Remove a title from the watch history locally, then remotely.
            2 -> {
                val movieSlug = fourth as String
                (third as TvLocalStore).removeWatchHistory(movieSlug)
                val state = second as MutableState<TvLibraryState>
                val value = state.value
                state.value = value.copy(watchHistory = value.watchHistory.filter { listItem ->
                    listItem.movieSlug != movieSlug
                })
                // As in case 3, a failed remote delete is ignored after the local removal.
                runCatching { (fifth as MovieRepository).deleteWatchHistory(movieSlug) }
                Unit
            }
            // Fetch the app update info while tracking loading and error state.
            6 -> {
                val loading = second as MutableState<Boolean>
                val err = third as MutableState<String?>
                // Both flags are set before the call, so the UI shows loading with no stale error.
                loading.value = true
                err.value = null
                val info = runCatching { (fourth as MovieRepository).getAppUpdateInfo() }
                (fifth as MutableState<TvAppUpdateResponse?>).value = info.getOrNull()
                err.value = info.exceptionOrNull()?.message
                // runCatching does not rethrow, so loading is cleared on both paths.
                loading.value = false
                Unit
            }
            0 -> {
                val textFieldState = first as E.Y_2
                // The finally block hands textFieldState to E.V_2.l whether collect ends normally,
                // throws or is cancelled.
                try {
                    val flow = R.p_2.F(A.m_2(second as MutableState<*>, 2))
                    // Case 5 builds the same collector type with 1 in place of this 0.
                    flow.collect(E.A_2(textFieldState, third as Y0.y_2, fourth as P.Y_2, fifth as Y0.j_2, 0))
                } finally {
                    E.V_2.l(textFieldState)
                }
                Unit
            }
            1 -> {
                val requester = second as C.d_2
                val fieldValue = third as Y0.x_2
                val textDelegate = (first as E.Y_2).a
                val layoutResult = (fourth as E.C0_2).a
                val offsetMapping = fifth as Y0.q_2
                val selectionEnd = offsetMapping.e(T0.N_2.e(fieldValue.b))
                // An offset inside the text uses its own box, and an offset at the end uses the
                // box before it; offset 5 in a 5-character text reads box 4.
                val bounds = if (selectionEnd < layoutResult.a.a.t.length) {
                    layoutResult.b(selectionEnd)
                } else if (selectionEnd != 0) {
                    layoutResult.b(selectionEnd - 1)
                } else {
                    // No text: use a one pixel wide box as tall as the default text size.
                    val defaultSize = E.j0_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
                    // The low 32 bits of defaultSize become the box height.
                    o0.c_2(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
                }
                requester.a(bounds)
                Unit
            }
            5 -> {
                val listState = first as A.L_2
                // Unlike case 0, no finally follows collect, and second to fifth go to the
                // collector uncast.
                val flow = p5.B_2.g(R.p_2.F(C.b_2(7, listState)))
                flow.collect(E.A_2(second, third, fourth, fifth, 1))
                Unit
            }
            7 -> {
                val scope = first as CoroutineScope
                val owner = second as J0.O_2
                val session = fourth as N.b_2
                val inputMethod = N.m_2(owner.s)
                val request = N.t_2(owner.s, N.a_2(fifth as N.o_2), inputMethod)
                if (M.e_2.a) {
                    m5.w_2.s(scope, null, B1.f(session, inputMethod, null, 12), 3)
                }
                (third as c5.c_2?)?.a(request)
                // session.c holds the request only while owner.a runs; finally clears it even if
                // owner.a throws or is cancelled.
                session.c = request
                try {
                    owner.a(request)
                } finally {
                    session.c = null
                }
            }
            8 -> {
                val recomposer = third as R.w0_2
                // The finally block below clears recomposer.d only if it still equals this job.
                val callingJob = m5.w_2.m((second as CoroutineScope).coroutineContext)
                R.w0_2.A(recomposer, callingJob)
                val applyObserverHandle = g0.s_2.k(E.v_2(12, recomposer))
                val info = recomposer.y
                // Add this recomposer's info to the running set.
                val running = R.w0_2.z
                var current: Any?
                var updated: a0.b_2
                // The loop rebuilds the set from the current value and retries running.h until no
                // other thread changed it in between.
                do {
                    current = running.value as X.e_2?
                    updated = current as a0.b_2
                    val none = b0.b_2.a
                    val links = updated.u
                    // The set is a linked map: info becomes the new tail, the old tail links
                    // forward to info and info links back to it.
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            updated = a0.b_2(info, info, links.b(info, a0.a_2(none, none)))
                        } else {
                            val last = updated.t
                            val lastLinks = links[last]!! as a0.a_2
                            updated = a0.b_2(
                                updated.s,
                                info,
                                links.b(last, a0.a_2(lastLinks.a, info)).b(info, a0.a_2(last, none))
                            )
                        }
                    }
                    // If info is already present, nothing changes and no swap is needed.
                    if (current === updated) {
                        break
                    }
                    // A null current is replaced by q5.c_2.b before the swap.
                    if (current == null) {
                        current = q5.c_2.b
                    }
                } while (!running.h(current, updated))
                try {
                    val compositions = R.w0_2.z(recomposer)
                    // Every R.q0_2 slot across all compositions is passed to its a's s with null.
                    for (i in 0 until compositions.size) {
                        for (slot in (compositions[i] as R.o_2).x.u) {
                            val scope = slot as? R.q0_2
                            if (scope != null) {
                                scope.a?.s(scope, null)
                            }
                        }
                    }
                    m5.w_2.g(B1.w_2(fourth as R.v0_2, fifth as J0.U_2, null, 7))
                } finally {
                    // Cleanup releases the handle from g0.s_2.k, checks the recomposer's fields
                    // under the lock c, then passes recomposer.y to R.c_2.b.
                    applyObserverHandle.f()
                    synchronized(recomposer.c) {
                        if (recomposer.d === callingJob) {
                            recomposer.d = null
                        }
                        if (recomposer.D() != null) {
                            R.k_2.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    R.c_2.b(recomposer.y)
                }
                Unit
            }
            9 -> {
                val collector = fourth as p5.e_2
                val block = fifth as c5.a_2
                val manager = Q0.j_2(5, false)
                manager.t = R.D0_2()
                val channel = o5.j_2.a(1, 6, null)
                try {
                    // Emit the first value, then re-read on every signal and emit only changes.
                    var last = manager.C(channel, block)
                    collector.emit(last)
                    while (true) {
                        channel.a()
                        val next = manager.C(channel, block)
                        // For values A, A, B the flow emits A then B; != compares with equals, so
                        // an equal re-read is dropped.
                        if (next != last) {
                            collector.emit(next)
                            last = next
                        }
                    }
                } finally {
                    // This runs when the endless loop ends by exception or cancellation; the
                    // manager's t is used for cleanup, then cleared.
                    val observer = manager.t as B.K_2?
                    if (observer != null) {
                        observer.j(channel)
                        observer.k()
                    }
                    val disposed = manager.t as B.K_2?
                    if (disposed == null) {
                        R.m0_2.b("Called dispose on a manager that has been disposed of")
                    }
                    disposed.l()
                    manager.t = null
                }
            }
            10 -> {
                val request = first as D3.i_2
                // The chain is built with request twice and 0 as its third argument; its last
                // argument is true only when fifth holds a Bitmap.
                val chain = y3.i_2(
                    request,
                    (second as s3.i_2).h,
                    0,
                    request,
                    third as E3.h_2,
                    fourth as s3.c_2,
                    (fifth as Bitmap?) != null
                )
                chain.b(request)
            }
            11 -> {
                val scope = first as CoroutineScope
                t.r0_2.e(second as C0.C_2, t.A_2(scope, third as E.t0_2, fourth as E.q0_2, fifth as t.k0_2, null))
                Unit
            }
            else -> {
                val receiver = second as t.B0_2
                val node = third as t.R0_2
                val logic = fourth as t.D0_2
                val latest = fifth as Ref.ObjectRef<Any?>
                // The first event's packed value goes through logic.e, then logic.i, to a delta
                // that is applied to node.a through d, h, receiver.a(1, …), e and g.
                var delta = logic.i(logic.e((latest.element as t.P0_2).a))
                var target = node.a
                target.g(target.e(receiver.a(1, target.h(target.d(delta)))))
                // If the first event already has c set, no loop runs.
                if ((latest.element as t.P0_2).c) {
                    return Unit
                }
                while (true) {
                    // Each pass stores the next event from node.f in latest, so whoever holds the
                    // Ref sees it.
                    latest.element = m5.w_2.g(B1.f(node.f, null, 26))
                    val event = latest.element as t.P0_2
                    val trackers = node.e
                    // packed holds two floats: the high 32 bits go to tracker t and the low 32
                    // bits to tracker u, both stamped with the event time b.
                    val time = event.b
                    val packed = event.a
                    (trackers.t as D0.e_2).a(Float.fromBits((packed shr 32).toInt()), time)
                    (trackers.u as D0.e_2).a(Float.fromBits((packed and 0xffffffffL).toInt()), time)
                    // Merge an event that is already waiting into the current one.
                    val pending = t.R0_2.e(node.f)
                    if (pending != null) {
                        val pendingTrackers = node.e
                        val pendingTime = pending.b
                        val pendingPacked = pending.a
                        (pendingTrackers.t as D0.e_2).a(Float.fromBits((pendingPacked shr 32).toInt()), pendingTime)
                        (pendingTrackers.u as D0.e_2).a(Float.fromBits((pendingPacked and 0xffffffffL).toInt()), pendingTime)
                        // latest becomes the merged event, so the delta below covers both events.
                        latest.element = (latest.element as t.P0_2).a(pending)
                    }
                    delta = logic.i(logic.e((latest.element as t.P0_2).a))
                    target = node.a
                    target.g(target.e(receiver.a(1, target.h(target.d(delta)))))
                    // The loop ends once the latest event has c set.
                    if ((latest.element as t.P0_2).c) {
                        break
                    }
                }
                Unit
            }
        }
    }
}
