/*
 * Implements one callable object that stands in for many small callbacks: the integer tag chosen
 * at construction selects a branch of invoke, and the captured value is cast to the type that
 * branch expects before p1 is applied to it. Branches cover drag and scroll delta handling, node
 * traversal visitors, drawing, a keep-screen-on effect, a movie details list, snapshot observation
 * bookkeeping, recomposer shutdown and string formatting for collections, maps and edit commands.
 * The dispatcher itself keeps no mutable state; all changes land on the captured object or on the
 * argument. A tag with no matching branch falls through to the final else, which also casts
 * captured.
 */
package app.dispatch

import A.E_2
import A.L_2
import A.x_2

import B.T_2
import B.u0_2

import E.y0_2

import G0.c0_2

import I0.C0_2
import I0.D0_2

import app.player.ContentTypeProvider
import app.player.HomeComposables
import app.player.SectionHeaderItem
import app.player.NoOpDisposable
import app.player.KeepScreenOnDisposable

import P.Y_2

import R.M0_2
import R.e0_2
import R.m0_2
import R.t0_2
import R.w0_2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.WindowManager

import androidx.datastore.preferences.protobuf.k0_2

import com.chophim.tv.data.MovieDto
import com.google.android.gms.internal.measurement.H1_2

import java.util.concurrent.CancellationException

import kotlin.math.abs

/**
 * Single function object whose body is chosen by [tag]; [captured] holds the value the body works on.
 */
class LambdaDispatcher(
    @JvmField val tag: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {

    /**
     * Accepts and ignores a third argument, so callers passing three values build the same
     * dispatcher as the two-argument form.
     */
    constructor(tag: Int, captured: Any?, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(tag, captured)

    /**
     * Each branch casts captured and p1 without checking, so a tag paired with the wrong captured
     * type fails with ClassCastException when invoked, not when constructed. Side-effect branches
     * return Unit; others return a Float, Boolean, String or the traversal decision.
     */
    override fun invoke(p1: Any?): Any? =
        when (tag) {
            0 -> (captured as E_2).f(p1 as Int)

            1 -> {
                val t = captured as L_2
                // The incoming value is negated here and the branch result is negated again at the
                // end, so the arithmetic below runs in the opposite sign from the caller's.
                val delta = -(p1 as Float)
                // If the delta points in a direction the captured object rules out (d() false for
                // negative, b() false for positive), nothing is consumed and zero is returned.
                when {
                    (delta < 0f && !t.d()) || (delta > 0f && !t.b()) -> +0f
                    else -> {
                        if ((abs(t.g) <= 0.5f).not()) {
                            w.b_2.c("entered drag with non-zero pending scroll")
                        }

                        // Deltas accumulate in g, so amounts of 0.5 or less carry over to the next
                        // call instead of being lost; for example, two calls of 0.3 reach 0.6 and
                        // only then go through the block below.
                        t.g += delta
                        if (abs(t.g) > 0.5f) {
                            val wholeToConsume = t.g
                            val intToConsume = k0_2.B(wholeToConsume)

                            var target: x_2? = null
                            // The target stays null unless this proposal is non-null and, when c
                            // is set, c also returns non-null for the same amount. Only in that
                            // case is c replaced by its result.
                            val proposed = (t.e.value as x_2).a(intToConsume, t.b.not())
                            if (proposed != null) {
                                val bounds = t.c
                                if (bounds != null) {
                                    val applied = bounds.a(intToConsume, true)
                                    if (applied != null) {
                                        t.c = applied
                                        target = proposed
                                    }
                                }
                                else {
                                    target = proposed
                                }
                            }
                            else {
                                target = null
                            }

                            // On success the target is applied and Unit is written to r_3.
                            // Otherwise k() is called on j when it is set. Either way, h receives
                            // how much of the accumulated value was used: wholeToConsume minus
                            // what is still left in g.
                            if (target != null) {
                                t.f(target, t.b, true)
                                t.r_3.value = Unit
                                t.h(wholeToConsume - t.g, target)
                            }
                            else {
                                val job = t.j
                                if (job != null) job.k()
                                t.h(wholeToConsume - t.g, t.g())
                            }
                        }

                        // If more than 0.5 is still pending, only delta minus the leftover counts
                        // as consumed and g is reset; for example, delta 3.0 with 0.7 left reports
                        // 2.3. Otherwise the full delta is reported.
                        if ((abs(t.g) <= 0.5f).not()) {
                            val consumed = delta - t.g
                            t.g = +0f
                            consumed
                        }
                        else delta
                    }
                }.unaryMinus()
            }

            2 -> B.z_2(0, captured as B.A_2)
            3 -> B.z_2(2, captured as B.N_2)

            // A null captured value makes this branch return true without calling anything.
            4 -> { val t = captured as f0.e_2?; if (t != null) t.c(p1) else true }

            // Adds each visited node's G to the holder's list, creating the list on the first
            // visit, then skips the node's subtree so nested nodes are not collected.
            5 -> {
                val t = captured as d5.v_2<MutableList<T_2>?>
                val traversable = p1 as D0_2
                val node = (traversable as u0_2).G
                var list = t.s
                if (list != null) list.add(node)
                else list = mutableListOf(node)
                t.s = list
                C0_2.SkipSubtreeAndContinueTraversal
            }

            6 -> {
                val t = captured as P.m_2
                (p1 as Q0.z_2).a(
                    P.J_2.c,
                    P.I_2(
                        E.L_2.Cursor,
                        t.a(),
                        P.H_2.Middle,
                        true
                    )
                )
                Unit
            }

            7 -> {
                val t = captured as y0_2

                var delta = p1 as Float
                val a = t.a
                val b = t.b

                // Clamps delta so a's value stays between 0 and b's value. For example, with a at
                // 8 and b at 10, a delta of 5 becomes 2 and a delta of -12 becomes -8. The clamped
                // delta is returned.
                val more = a.j() + delta
                if (more > b.j()) delta = b.j() - a.j()
                else if (more < .0f) delta = -a.j()

                a.k(a.j() + delta)
                delta
            }

            8 -> {
                val t = captured as Drawable
                val scope = p1 as r0.d_2
                val canvas = scope.y().a()
                // The size is a packed Long whose high 32 bits hold the float bits of the right
                // edge and whose low 32 bits hold the bottom edge; each is truncated to Int.
                t.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.d() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.d() and 0xffffffffL).toInt()).toInt()
                )
                t.draw(p0.c_2.a(canvas))
                Unit
            }

            9 -> {
                val t = captured as M0_2<*>
                val draw = p1 as p0.I_2
                // The state value is read on each draw and converted through Number, so any
                // numeric state type works.
                draw.g((t.value as Number).toFloat())
                Unit
            }

            10 -> {
                val t = captured as MovieDto
                val list = p1 as z.f
                // The episode, duration, quality and language rows always appear, using this
                // placeholder when the check fails. The year row uses the placeholder when the
                // year is not positive.
                val fallback = "Đang cập nhật"
                val rows = buildList {
                    add(Q4.i_2("Tập", t.getEpisodeCurrent().run { if (k5.e_2.X(this)) fallback else this }))
                    add(Q4.i_2("Thời lượng", t.getTime().orEmpty().run { if (k5.e_2.X(this)) fallback else this }))
                    add(Q4.i_2("Năm", t.getYear().takeIf { it > 0 }?.toString() ?: fallback))
                    add(Q4.i_2("Chất lượng", t.getQuality().run { if (k5.e_2.X(this)) fallback else this }))
                    add(Q4.i_2("Ngôn ngữ", t.getLang().run { if (k5.e_2.X(this)) fallback else this }))
                    // The category and country rows are added only when their joined text passes
                    // the same check, so the list may have five, six or seven rows.
                    val categories = R4.m_2.g0(3, t.getCategory()).joinToString(", ", transform = JoinTransform(15))
                    if (!k5.e_2.X(categories)) add(Q4.i_2("Thể loại", categories))
                    val countries = t.getCountry().joinToString(", ", transform = JoinTransform(16))
                    if (!k5.e_2.X(countries)) add(Q4.i_2("Quốc gia", countries))
                }
                // The row count passed first must match rows, because the key, content type and
                // item content all index into the same list.
                list.p(
                    rows.size,
                    E.I_2(5, KeyFunction(9, 0.toByte()), rows),
                    ContentTypeProvider(2, rows),
                    c0.e_2(2039820996, SectionHeaderItem(rows), true)
                )
                Unit
            }

            11 -> {
                val t = captured as e0_2
                val value = p1 as Int
                HomeComposables.sharedStyle
                t.k(value)
                Unit
            }

            12 -> {
                val t = captured as Activity?
                val window = t?.window
                // Without an activity or window, nothing changes and a no-op disposable is
                // returned. Otherwise the flag's earlier state is recorded before the flag is set,
                // and both are handed to the disposable.
                if (window == null) NoOpDisposable()
                else {
                    val wasOn = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    KeepScreenOnDisposable(window, wasOn)
                }
            }

            13 -> {
                val t = captured as n0.x_2
                (p1 as n0.q_2).d(t)
                Unit
            }

            14 -> {
                val t = captured as K.c_2
                t.I.invoke(p1 as G.a_2, I0.l_2.h(t, J0.M_2.b))
                Unit
            }

            15 -> {
                (p1 as (G.a_2) -> Any?).invoke(captured as G.a_2)
                Unit
            }

            16 -> {
                val t = captured as LambdaDispatcher
                val node = p1 as D0_2
                // Only K.a_2 nodes are accepted; their G is forwarded to the nested dispatcher and
                // true is returned. Any other node type throws.
                if (node is K.a_2) {
                    t.invoke(node.G)
                    true
                }
                else throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }

            17 -> B.z_2(8, captured as L.c_2)
            18 -> {
                (captured as N.u).a(p1 as Y0.g_2)
                Unit
            }
            19 -> {
                val t = captured as H1_2
                val change = p1 as C0.x_2
                val position = change.c
                val state = t.d as Y_2
                var handled = false
                // Acts only when k() holds, the text is non-empty and d has a non-null d(). Only
                // then is f called with the change position and a() called on the change.
                if (state.k() && state.n().a.t.length != 0) {
                    val textState = state.d
                    if (textState != null && textState.d() != null) {
                        t.f(state.n(), position, false, P.y_2.d)
                        handled = true
                    }
                }
                if (handled) change.a()
                Unit
            }

            20 -> {
                val t = captured as ArrayList<*>
                val scope = p1 as c0_2
                val size = t.size
                for (i in 0 until size) {
                    // Each element is passed to c0_2.g with zero offsets, in list order.
                    c0_2.g(scope, t[i] as G0.d0_2, 0, 0)
                }
                Unit
            }
            21 -> (captured as () -> o0.b_2).invoke()
            22 -> {
                (captured as R.o_2).y(p1)
                Unit
            }
            23 -> {
                val t = captured as w0_2
                val lifetime = p1 as Throwable?
                val effect = CancellationException("Recomposer effect job completed").apply { initCause(lifetime) }
                synchronized(t.c) {
                    val ctx = t.d
                    if (ctx != null) {
                        t.u.h(null, t0_2.ShuttingDown)
                        ctx.d(effect)
                        t.r = null
                        ctx.n(CompletionCallback(13, t, lifetime))
                    }
                    else {
                        t.e = effect
                        t.u.h(null, t0_2.ShutDown)
                    }
                }
                Unit
            }

            24 -> {
                val t = captured as R.D0_2
                val subscription = t.x!!
                if (t.x != subscription) m0_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                val extra = t.w
                val existing = t.u
                // A single watched object is held in u until a second one arrives; then both move
                // into a new set in w and u is cleared. After that, every object goes into w, and
                // the branch below reports it if u is still set.
                if (extra == null) {
                    if (existing == null) t.u = p1
                    else {
                        m.M_2.a
                        t.w = m.F_2().apply {
                            a(existing)
                            a(p1)
                        }
                        t.u = null
                    }
                }
                else {
                    if (existing != null) m0_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    extra.a(p1)
                }
                Unit
            }

            // A self-reference prints as a placeholder instead of recursing into the collection's
            // own toString.
            25 -> if (p1 === captured) "(this Collection)" else p1.toString()
            26 -> {
                val t = captured as R4.f
                // Key and value are each replaced by a placeholder when they are the map itself,
                // so printing cannot recurse.
                val entry = p1 as Map.Entry<*, *>
                "${if (entry.key === t) "(this Map)" else entry.key}=${if (entry.value === t) "(this Map)" else entry.value}"
            }

            27 -> {
                val t = captured as X0.e_2
                val args = p1 as X0.p_2
                // Calls a with a copy of the arguments whose first field is null and the rest
                // unchanged, then returns s of the result.
                t.a(X0.p_2(null, args.b, args.c, args.d, args.e)).s
            }

            28 -> {
                val t = captured as Y0.g_2
                val cmd = p1 as Y0.g_2
                // The captured command gets a " > " prefix and the others get three spaces, so the
                // lines line up. Commit and composing commands print only the text length and
                // cursor position, never the text.
                val prefix = if (t === cmd) " > " else "   "
                StringBuilder().apply {
                    append(prefix)
                    if (cmd is Y0.a_2) append("CommitTextCommand(text.length=${cmd.a.t.length}, newCursorPosition=${cmd.b})")
                    else if (cmd is Y0.v_2) append("SetComposingTextCommand(text.length=${cmd.a.t.length}, newCursorPosition=${cmd.b})")
                    else if (cmd is Y0.u) append(cmd.toString())
                    else if (cmd is Y0.e_2) append(cmd.toString())
                    else if (cmd is Y0.f) append(cmd.toString())
                    else if (cmd is Y0.w_2) append(cmd.toString())
                    else if (cmd is Y0.h_2) append("FinishComposingTextCommand()")
                    else if (cmd is Y0.d_2) append("DeleteAllCommand()")
                    else append("Unknown EditCommand: ${d5.w_2.a(cmd.javaClass).c() ?: "{anonymous EditCommand}"}")
                }.toString()
            }

            else -> {
                // Any unmatched tag lands here; a null callback makes the branch return true.
                val callback = (captured as f0.c_2).u
                if (callback != null) callback.c(p1) else true
            }
        }
}
