/*
 * Holds thirteen suspend blocks in one continuation class, and caseId picks which branch create,
 * invoke and invokeSuspend run. A call to invoke first uses create to build a fresh instance bound
 * to the completion. That copy carries the captured values in the argument slots and, for most
 * cases, the call's argument in firstArg. invoke then starts invokeSuspend on the copy with the
 * unit value. invokeSuspend is a state machine: before each call that may suspend it stores label
 * and the locals it will need in the argument slots, then returns the suspended marker. On resume
 * it re-enters the same branch and continues from the stored label.
 */
package app.movie.viewmodel

import J0.E0
import J0.U_2
import J0.b1_2
import R.Y_2
import R.v0_2
import R.w0_2
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.datastore.preferences.protobuf.k0_2
import app.movie.ui.HomeDefaults
import app.movie.ui.HomeError
import app.movie.ui.HomeLoading
import app.movie.ui.HomeSuccess
import app.movie.ui.SearchFocusState
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvHomeResponse
import com.google.firebase.analytics.FirebaseAnalytics
import f3.c0_2
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import t.D0_2
import t.I0_2
import t.P0_2
import t.R0_2
import t.r0_2

/**
 * Suspend blocks that share one class; [caseId] selects the block, and the argument slots
 * hold its captured values and the state saved between suspensions.
 */
class SuspendTaskContinuation : W4.i_2, c5.e_2<Any?, Any?, Any?> {
    /**
     * Resume point of the running branch: 0 means not yet started, and each branch throws
     * IllegalStateException on a value it never stores.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance by the constructor; 0 to 11 select their own branch, and any other value
     * (the constructor at 805 uses 12) runs the final else branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Captured value slot, set only by constructors; case 12 also uses it to keep the pending
     * value across a suspension and clears it afterwards.
     */
    @JvmField
    var thirdArg: Any? = null

    /**
     * Captured value slot, usually the block, state holder or owner a branch works on; set only by
     * constructors.
     */
    @JvmField
    var fourthArg: Any? = null

    /**
     * Captured value slot; cases 5, 8 and 12 also reuse it to carry a local across a suspension
     * point, and cases 5 and 12 clear it again.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Holds the argument passed to invoke for cases 0, 3, 4, 7, 8, 9, 11 and 12; cases 5, 7, 8 and
     * 12 also use it to save a local across suspensions.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Case 5 constructor: the owner goes to thirdArg and the block to fourthArg; firstArg and
     * secondArg stay null until the lock is taken.
     */
    constructor(owner: P.r_2, block: c5.e_2<*, *, *>, completion: U4.c_2<Any?>?) : super(2, completion) {
        caseId = 5
        thirdArg = owner
        fourthArg = block
    }

    /**
     * Builds the instance that actually runs, chained to completion; captured slots are copied
     * across, and the incoming value is stored in firstArg only where the branch reads it from
     * there.
     */
    override fun create(value: Any?, completion: U4.c_2<*>): U4.c_2<Q4.o_2> {
        @Suppress("UNCHECKED_CAST")
        val next = completion as U4.c_2<Any?>
        when (caseId) {
            0 -> {
                val copy = SuspendTaskContinuation(secondArg, thirdArg, fourthArg, next, 0)
                copy.firstArg = value
                return copy
            }

            // Cases 1, 6 and 10 copy all four slots, firstArg included, so the value passed to
            // create is dropped for them.
            1 -> return SuspendTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, next, 1)
            // Rebuilt through the typed case 2 constructor, which puts the repository back in
            // secondArg and the state in thirdArg; the value is dropped.
            2 -> return SuspendTaskContinuation(secondArg as MovieRepository, thirdArg as Y_2<*>, next)
            3 -> {
                // The typed constructor restores query, focus state and focus target to the same
                // slots they were read from.
                val copy = SuspendTaskContinuation(
                    thirdArg as String,
                    secondArg as SearchFocusState,
                    fourthArg as n0.x_2,
                    next
                )
                copy.firstArg = value
                return copy
            }

            4 -> {
                val copy = SuspendTaskContinuation(secondArg, thirdArg, fourthArg, next, 4)
                copy.firstArg = value
                return copy
            }

            // Only owner and block are carried over; mutex and owner saved in firstArg and
            // secondArg by an earlier run are not copied.
            5 -> return SuspendTaskContinuation(thirdArg as P.r_2, fourthArg as c5.e_2<*, *, *>, next)
            6 -> return SuspendTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, next, 6)
            7 -> {
                val copy = SuspendTaskContinuation(
                    secondArg as c5.c_2<*, *>,
                    thirdArg as AtomicReference<*>,
                    fourthArg as c5.e_2<*, *, *>,
                    next
                )
                copy.firstArg = value
                return copy
            }

            8 -> {
                // The case 8 constructor takes state first and animatable second and writes them
                // back to fourthArg and thirdArg, so the slots keep their places.
                val copy = SuspendTaskContinuation(fourthArg as Y_2<*>, thirdArg as p.A_2, next)
                copy.firstArg = value
                return copy
            }

            9 -> {
                val copy = SuspendTaskContinuation(secondArg, thirdArg, fourthArg, next, 9)
                copy.firstArg = value
                return copy
            }

            10 -> return SuspendTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, next, 10)
            11 -> {
                val copy = SuspendTaskContinuation(secondArg, thirdArg, fourthArg, next, 11)
                copy.firstArg = value
                return copy
            }

            else -> {
                // Only the owner is copied, and the constructor at 805 sets caseId to 12 on the
                // copy.
                val copy = SuspendTaskContinuation(fourthArg as R0_2, next)
                copy.firstArg = value
                return copy
            }
        }
    }

    /**
     * Creates the running copy and starts it with unit. For cases 4 and 8 the suspended marker is
     * always returned, which matches that neither branch ever returns unit. Every other case
     * returns what invokeSuspend returns. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseId) {
            4 -> {
                (create(value as J0.O_2, completion as U4.c_2<*>) as SuspendTaskContinuation).invokeSuspend(Q4.o_2.a)
                V4.a_2.COROUTINE_SUSPENDED
            }

            8 -> {
                (create(value as m5.u, completion as U4.c_2<*>) as SuspendTaskContinuation).invokeSuspend(Q4.o_2.a)
                V4.a_2.COROUTINE_SUSPENDED
            }

            9 -> (create(value as p5.D_2, completion as U4.c_2<*>) as SuspendTaskContinuation).invokeSuspend(Q4.o_2.a)
            else -> (create(value as m5.u, completion as U4.c_2<*>) as SuspendTaskContinuation).invokeSuspend(Q4.o_2.a)
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        // Returned by every branch that finishes normally.
        val unit: Any = Q4.o_2.a
        // Compared by identity with each callee's result to detect suspension, and returned as is
        // so the caller waits for the resume.
        val suspended: Any = V4.a_2.COROUTINE_SUSPENDED

        when (caseId) {
            // Logs the update click, tries the update and otherwise opens the download page.
            0 -> {
                // May be null, in which case the fallback address is used if the update attempt
                // fails.
                val url = thirdArg as String?
                val androidContext = secondArg as Context
                val updating = fourthArg as Y_2<Any?>
                // Holds either the Boolean from installUpdate or what k0_2.k returns for a thrown
                // error; a Q4.k_2 outcome is treated as not installed.
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        k0_2.D(result)
                        result as Boolean
                    } catch (e: Throwable) {
                        k0_2.k(e)
                    }
                } else {
                    k0_2.D(result)
                    FirebaseAnalytics.getInstance(androidContext.applicationContext)
                        .logEvent("app_update_click", Bundle())
                    AppUpdater.state
                    // The flag is set before the attempt and reset at 212 on every path that
                    // reaches the end, including a failed attempt and a failed activity start.
                    updating.setValue(true)
                    outcome = try {
                        // Set before the call so that a suspension resumes in the label 1 branch
                        // above.
                        label = 1
                        val attempt = AppUpdater.installUpdate(androidContext, url, this)
                        if (attempt === suspended) {
                            return suspended
                        }
                        attempt as Boolean
                    } catch (e: Throwable) {
                        k0_2.k(e)
                    }
                }

                // Example: installUpdate returns true, so nothing more happens; false, or a
                // failure turned into Q4.k_2, opens the page below.
                val installed = if (outcome is Q4.k_2) false else outcome as Boolean
                if (!installed) {
                    AppUpdater.state
                    // Fallback address built from k5.e_2.j0('/') plus a fixed path; a non-null url
                    // replaces it unless k5.e_2.X(url) is true.
                    var target = "${k5.e_2.j0('/')}/tai-ung-dung"
                    if (url != null) {
                        var customUrl: String? = null
                        if (!k5.e_2.X(url)) {
                            customUrl = url
                        }
                        if (customUrl != null) {
                            target = customUrl
                        }
                    }
                    val uri = Uri.parse(target)
                    val intent = Intent("android.intent.action.VIEW", uri).addFlags(268435456)
                    // A failure to start the activity is handed to k0_2.k and not rethrown, so the
                    // flag is still reset.
                    try {
                        androidContext.startActivity(intent)
                    } catch (e: Throwable) {
                        k0_2.k(e)
                    }
                }
                AppUpdater.state
                updating.setValue(false)
                return unit
            }

            // Runs the recomposer and removes the lifecycle observer once it ends or fails.
            1 -> {
                // The observer is removed from owner.g() on every exit: after a resume failure,
                // after a launch failure and after a normal end.
                val observer = fourthArg as b1_2
                val owner = thirdArg as androidx.lifecycle.t_2
                val recomposer = secondArg as w0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        k0_2.D(result)
                    } catch (e: Throwable) {
                        owner.g().i(observer)
                        throw e
                    }
                } else {
                    k0_2.D(result)
                    // The holder is optional; when present its t is set from the recomposer's x
                    // before the run starts.
                    val holder = (firstArg as d5.v_2<*>).s as E0?
                    if (holder != null) {
                        holder.t = m5.w_2.b(recomposer.x)
                    }
                    try {
                        // Label 1 is stored before m5.w_2.A is called so a suspension resumes into
                        // the label 1 branch, which only checks result.
                        label = 1
                        val block = v0_2(recomposer, null)
                        val clock: U_2 = R.p_2.t(context)
                        var outcome = m5.w_2.A(recomposer.a, E.B_2(recomposer, block, clock, null, 8), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.g().i(observer)
                        throw e
                    }
                }
                owner.g().i(observer)
                return unit
            }

            // Loads the home data: shows loading first, then the response or an error message.
            2 -> {
                // The state holder is taken from thirdArg on first entry and from firstArg after a
                // resume.
                var homeState = thirdArg as Y_2<Any?>
                val next: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Restored from the copies saved at 280–281, because locals do not survive the
                    // suspension.
                    homeState = firstArg as Y_2<Any?>
                    val savedState = fourthArg as Y_2<Any?>
                    next = try {
                        k0_2.D(result)
                        HomeSuccess(result as TvHomeResponse)
                    } catch (e: Throwable) {
                        // On a failure after resume, the value saved in fourthArg receives the
                        // error.
                        homeState = savedState
                        // The error text is the exception's message, or the fixed fallback literal
                        // when the message is null.
                        HomeError(e.message ?: "Kh\u00f4ng t\u1ea3i \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u")
                    }
                } else {
                    k0_2.D(result)
                    HomeDefaults.placeholder
                    // Loading is shown before the fetch, so the UI sees it while getHome is
                    // suspended.
                    homeState.setValue(HomeLoading)
                    next = try {
                        val repository = secondArg as MovieRepository
                        fourthArg = homeState
                        firstArg = homeState
                        label = 1
                        // The mask 1 makes the first parameter take its default value, so the
                        // false passed here is not used.
                        val home = MovieRepository.`getHome$default`(repository, false, this, 1, null)
                        if (home === suspended) {
                            return suspended
                        }
                        HomeSuccess(home as TvHomeResponse)
                    } catch (e: Throwable) {
                        HomeError(e.message ?: "Kh\u00f4ng t\u1ea3i \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u")
                    }
                }
                HomeDefaults.placeholder
                // Example: a successful fetch leaves HomeSuccess(response) in the state, and a
                // thrown exception leaves HomeError(message).
                homeState.setValue(next)
                return unit
            }

            // After 150 ms, acts on the focus target when the query is shorter than two characters
            // or no index is focused.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k0_2.D(result)
                } else {
                    k0_2.D(result)
                    // Label set before m5.w_2.h(150L, this), so after the resume only the check
                    // below runs.
                    label = 1
                    if (m5.w_2.h(150L, this) === suspended) {
                        return suspended
                    }
                }
                // The query is measured after k5.e_2.i0; a length of 0 or 1, or focusedIndex below
                // 0, triggers the action. Example: focusedIndex -1 triggers it whatever the query
                // is.
                if (k5.e_2.i0(thirdArg as String).toString().length < 2 || (secondArg as SearchFocusState).focusedIndex < 0) {
                    val focusTarget = fourthArg as n0.x_2
                    // A failure from n0.x_2.a is handed to k0_2.k and does not end the coroutine
                    // with an error.
                    try {
                        n0.x_2.a(focusTarget)
                    } catch (e: Throwable) {
                        k0_2.k(e)
                    }
                }
                return unit
            }

            // Runs the block in a new scope; it never completes normally.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k0_2.D(result)
                } else {
                    k0_2.D(result)
                    val scope = firstArg as J0.O_2
                    val handler = secondArg as c5.c_2<*, *>
                    val first = thirdArg as N.b_2
                    val second = fourthArg as N.o_2
                    // The block captures the invocation scope, handler and both N values, and
                    // m5.w_2.g runs it with this continuation.
                    val block = E.B_2(scope, handler, first, second, null, 7)
                    label = 1
                    if (m5.w_2.g(block, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both straight after m5.w_2.g returns and after a resume, so this branch
                // always ends with C3.e_2 and never with unit.
                throw C3.e_2()
            }

            // Gets or creates the text classifier under the owner's mutex, then runs the block with it.
            5 -> {
                val mutex: u5.a_2
                var classifier: TextClassifier?
                if (label == 0 || label == 1) {
                    val owner: P.r_2
                    if (label == 0) {
                        k0_2.D(result)
                        owner = thirdArg as P.r_2
                        val lock = owner.e
                        mutex = lock
                        firstArg = mutex
                        secondArg = owner
                        label = 1
                        if (lock.d(this) === suspended) {
                            return suspended
                        }
                    } else {
                        owner = secondArg as P.r_2
                        mutex = firstArg as u5.a_2
                        k0_2.D(result)
                    }
                    try {
                        classifier = owner.f
                        // A stored classifier is reused unless it is null or destroyed; otherwise
                        // the loader runs through m5.w_2.B with 300L.
                        if (classifier == null || classifier.isDestroyed) {
                            val loader = P.p_2(owner, null, 0)
                            firstArg = mutex
                            // The owner is not needed after this point, so only the mutex is kept
                            // for the resume at label 2.
                            secondArg = null
                            label = 2
                            val loaded = m5.w_2.B(300L, loader, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            classifier = loaded as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        (mutex as u5.c_2).f(null)
                        throw e
                    }
                } else if (label == 2) {
                    mutex = firstArg as u5.a_2
                    try {
                        k0_2.D(result)
                        classifier = result as TextClassifier?
                    } catch (e: Throwable) {
                        (mutex as u5.c_2).f(null)
                        throw e
                    }
                } else if (label == 3) {
                    k0_2.D(result)
                    return result
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (mutex as u5.c_2).f(null)
                val block = fourthArg as c5.e_2<*, *, *>
                val task = B1.f(classifier, block, null)
                // Slots are cleared before the final call; label 3 needs none of them.
                firstArg = null
                secondArg = null
                label = 3
                // Returns the marker or the task's result directly; there is no further step in
                // this branch.
                return m5.w_2.B(200L, task, this)
            }

            // Runs the scroll capture for the given bounds and reports the resulting rect.
            6 -> {
                // Holds the f1.k_2 from P0.d_2.a, which is converted by p0.y_2.s and given to the
                // Consumer in fourthArg.
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k0_2.D(result)
                    captured = result
                } else {
                    k0_2.D(result)
                    val capture = firstArg as P0.d_2
                    val session = secondArg as ScrollCaptureSession
                    val bounds = thirdArg as Rect
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    // The bounds are copied field by field into a new f1.k_2 and passed to the
                    // capture.
                    val area = f1.k_2(left, top, right, bottom)
                    label = 1
                    captured = P0.d_2.a(capture, session, area, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                (fourthArg as Consumer<Any?>).accept(p0.y_2.s(captured as f1.k_2))
                return unit
            }

            // Cancels and joins the previous entry's job, runs the block and clears the reference afterwards.
            7 -> {
                // Shared between runs: each run publishes its own entry here and clears it only if
                // it is still the current one.
                val current = thirdArg as AtomicReference<Any?>
                val entry: i0.q_2
                val outcome: Any?
                if (label == 2) {
                    entry = firstArg as i0.q_2
                    outcome = try {
                        k0_2.D(result)
                        result
                    } catch (e: Throwable) {
                        // Clears current only if it still holds this entry. If a newer run has
                        // replaced it, compareAndSet fails, current.get() differs and the loop
                        // ends, leaving the newer entry in place.
                        while (!current.compareAndSet(entry, null) && current.get() === entry) {
                        }
                        throw e
                    }
                } else {
                    // Label 1 means the wait on the previous job finished; only the saved entry is
                    // needed.
                    if (label == 1) {
                        entry = firstArg as i0.q_2
                        k0_2.D(result)
                    } else if (label == 0) {
                        k0_2.D(result)
                        val scope = firstArg as m5.u
                        val job = m5.w_2.m(scope.f())
                        // The entry pairs the job of the invocation scope with the value the
                        // secondArg block computes for that scope.
                        val value = (secondArg as c5.c_2<Any?, Any?>).a(scope)
                        entry = i0.q_2(job, value)
                        // Publishes the new entry and takes back the old one in a single step, so
                        // two runs cannot both miss each other's entry.
                        val previous = current.getAndSet(entry) as i0.q_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            firstArg = entry
                            label = 1
                            // The previous job gets d(null) and then o(this), and this run waits
                            // on o before its own block starts.
                            previousJob.d(null)
                            val joined = previousJob.o(this)
                            if ((if (joined === suspended) joined else unit) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        val block = fourthArg as c5.e_2<Any?, Any?, Any?>
                        val value = entry.b
                        firstArg = entry
                        // Label 2 is stored before the block is invoked with the entry's value, so
                        // a suspension resumes with the block's result.
                        label = 2
                        val blockResult = block.invoke(value, this)
                        if (blockResult === suspended) {
                            return suspended
                        }
                        blockResult
                    } catch (e: Throwable) {
                        while (!current.compareAndSet(entry, null) && current.get() === entry) {
                        }
                        throw e
                    }
                }
                // Same conditional clear on success; the block's result is returned.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                return outcome
            }

            // Endless frame loop; while the scale is zero it first waits on the snapshot flow.
            8 -> {
                val scale: d5.s_2
                val scope: m5.u
                // Label 1 resumes after a frame and label 2 after the wait on changes; both
                // restore scope and scale from the slots.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scale = secondArg as d5.s_2
                        scope = firstArg as m5.u
                        k0_2.D(result)
                    } else {
                        scale = secondArg as d5.s_2
                        scope = firstArg as m5.u
                        k0_2.D(result)
                        // After a frame, a scale of 0 makes the loop wait on p5.B_2.j with the
                        // changes flow and p.z_2 before the next frame.
                        if (scale.s == 0.0f) {
                            val changes = R.p_2.F(C.b_2(21, scope))
                            val predicate = p.z_2(2, null)
                            firstArg = scope
                            secondArg = scale
                            label = 2
                            if (p5.B_2.j(changes, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    k0_2.D(result)
                    scope = firstArg as m5.u
                    // The scale object starts at 1.0, so the first pass goes straight to a frame.
                    scale = d5.s_2()
                    scale.s = 1.0f
                }
                // Each pass builds a frame from state, animatable, scale and scope and hands it to
                // the clock from R.p_2.t(context).
                while (true) {
                    val state = fourthArg as Y_2<Any?>
                    val animatable = thirdArg as p.A_2
                    val frame = A.H_2(state, animatable, scale, scope, 4)
                    firstArg = scope
                    secondArg = scale
                    label = 1
                    if (context.s(J0.w0_2.s) != null) {
                        throw ClassCastException()
                    }
                    if (R.p_2.t(context).a(frame, this) === suspended) {
                        // A break only happens when a call suspended, and it leads to returning
                        // the marker; the machine later resumes at label 1 or 2.
                        break
                    }
                    if (scale.s == 0.0f) {
                        val changes = R.p_2.F(C.b_2(21, scope))
                        val predicate = p.z_2(2, null)
                        firstArg = scope
                        secondArg = scale
                        label = 2
                        if (p5.B_2.j(changes, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                // The only way out, so this branch never returns unit and only stops by failure or
                // cancellation.
                return suspended
            }

            // Applies one sharing command: start collecting, do nothing, or reset to the initial value.
            9 -> {
                val target = thirdArg as p5.K_2<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k0_2.D(result)
                } else {
                    k0_2.D(result)
                    // Ordinal 0 collects upstream into the target, 1 does nothing, 2 writes the
                    // initial value through target.h(null, initial), and any other value throws
                    // C3.e_2.
                    val ordinal = (firstArg as p5.D_2).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw C3.e_2()
                            }
                            val initial = fourthArg as Float?
                            if ((initial as Any?) === p5.B_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            target.h(null, initial)
                        }
                    } else {
                        val upstream = secondArg as p5.d_2<Any?>
                        // Label set before collecting so a suspended collection resumes into the
                        // label 1 branch and finishes.
                        label = 1
                        if (upstream.collect(target, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }

            // Starts sharing the upstream flow into the target as the start strategy requires.
            10 -> {
                val upstream = secondArg as p5.d_2<Any?>
                val target = thirdArg as p5.K_2<Any?>
                if (label != 0) {
                    // Label 1 follows the direct collection, and labels 3 and 4 follow the later
                    // collections; all three just finish.
                    if (label == 1) {
                        k0_2.D(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        k0_2.D(result)
                        return unit
                    }
                    k0_2.D(result)
                } else {
                    k0_2.D(result)
                    val started = firstArg as p5.H_2
                    // p5.E_2.a means collecting upstream into the target right away.
                    if (started === p5.E_2.a) {
                        label = 1
                        if (upstream.collect(target, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // Any start value other than p5.E_2.a and p5.E_2.b turns into a command flow.
                    // It is built from the target's f() and p5.G_2 through q5.j_2, then goes
                    // through c0_2 with B1.r_2 and p5.B_2.g twice.
                    if (started !== p5.E_2.b) {
                        val subscriptions = target.f()
                        val commands = p5.G_2(started, null)
                        p5.o_2.a
                        val overflow = o5.a_2.SUSPEND
                        val emptyContext = U4.i_2.s
                        val latest = q5.j_2(commands, subscriptions, emptyContext, -2, overflow)
                        val filter = B1.r_2(2, 2, null)
                        val distinct = p5.B_2.g(p5.B_2.g(c0_2(latest, filter)))
                        val initial = fourthArg as Float?
                        val collector = SuspendTaskContinuation(upstream, target, initial, null, 9)
                        label = 4
                        if (p5.B_2.f(distinct, collector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // p5.E_2.b waits until p5.B_2.j over the target's f() with p5.u returns, then
                    // falls through to the collection at 641.
                    val subscriptions = target.f()
                    val predicate = p5.u(2, null)
                    label = 2
                    if (p5.B_2.j(subscriptions, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after the wait returns at once or after a resume at label 2; label 3
                // then covers the suspended collection.
                label = 3
                if (upstream.collect(target, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Runs the handler block with the node's state.
            11 -> {
                val node = secondArg as C0.C_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k0_2.D(result)
                } else {
                    k0_2.D(result)
                    val scope = firstArg as m5.u
                    // The node's state from t.k0_2 is captured with scope, handler and callback in
                    // I0_2, and r0_2.e runs that block for the node.
                    val nodeState = t.k0_2(node)
                    val handler = thirdArg as c5.f<*, *, *, *>
                    val callback = fourthArg as E.q_2
                    val block = I0_2(scope, nodeState, handler, callback, null)
                    label = 1
                    if (r0_2.e(node, block, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Handles events from the owner's channel while the scope is active, then clears the owner's g field.
            else -> {
                // Every exit from this branch sets owner.g to null, both after a failure and after
                // the loop ends.
                val owner = fourthArg as R0_2
                val scope: m5.u
                // Label 1 resumes with a received event and handles it; label 2 resumes after
                // R0_2.c, and both then continue the loop.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = firstArg as m5.u
                        try {
                            k0_2.D(result)
                        } catch (e: Throwable) {
                            owner.g = null
                            throw e
                        }
                    } else {
                        // Restored from the values saved at 715–716 before events.a suspended.
                        val pending = thirdArg as D0_2
                        val target = secondArg as R0_2
                        scope = firstArg as m5.u
                        try {
                            k0_2.D(result)
                            val event = result as P0_2
                            firstArg = scope
                            // The slots are cleared so that only the scope is kept while R0_2.c
                            // may suspend.
                            secondArg = null
                            thirdArg = null
                            label = 2
                            if (R0_2.c(target, pending, event, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            owner.g = null
                            throw e
                        }
                    }
                } else {
                    k0_2.D(result)
                    scope = firstArg as m5.u
                }
                try {
                    // Loops while m5.w_2.q(scope.f()) is true; owner.a and owner.f are read fresh
                    // on each pass.
                    while (m5.w_2.q(scope.f())) {
                        val pending = owner.a
                        val events = owner.f
                        firstArg = scope
                        secondArg = owner
                        thirdArg = pending
                        label = 1
                        // Label 1 is stored before waiting on events.a, so a resume brings the
                        // event back through result.
                        val received = events.a(this)
                        if (received === suspended) {
                            return suspended
                        }
                        val event = received as P0_2
                        firstArg = scope
                        secondArg = null
                        thirdArg = null
                        label = 2
                        if (R0_2.c(owner, pending, event, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    owner.g = null
                    throw e
                }
                // A normal end of the loop also clears owner.g before returning unit.
                owner.g = null
                return unit
            }
        }
    }

    /**
     * Case 8 constructor; firstArg later receives the scope from create.
     */
    constructor(state: Y_2<*>, animatable: p.A_2, completion: U4.c_2<Any?>?) : super(2, completion) {
        caseId = 8
        fourthArg = state
        thirdArg = animatable
    }

    /**
     * Case 7 constructor; firstArg later receives the scope from create.
     */
    constructor(
        block: c5.c_2<*, *>,
        reference: AtomicReference<*>,
        action: c5.e_2<*, *, *>,
        completion: U4.c_2<Any?>?
    ) : super(2, completion) {
        caseId = 7
        secondArg = block
        thirdArg = reference
        fourthArg = action
    }

    /**
     * Case 2 constructor; the block reads nothing from firstArg.
     */
    constructor(repository: MovieRepository, homeState: Y_2<*>, completion: U4.c_2<Any?>?) : super(2, completion) {
        caseId = 2
        secondArg = repository
        thirdArg = homeState
    }

    /**
     * Generic constructor for a given caseId that leaves firstArg null. create uses it for cases
     * 0, 4, 9 and 11, and case 10 uses it for its collector.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: U4.c_2<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Generic constructor that also sets firstArg; create uses it for cases 1, 6 and 10, which
     * copy all four slots.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: U4.c_2<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Case 3 constructor; the query goes to thirdArg, the focus state to secondArg and the target
     * to fourthArg.
     */
    constructor(
        query: String,
        focusState: SearchFocusState,
        focusTarget: n0.x_2,
        completion: U4.c_2<Any?>?
    ) : super(2, completion) {
        caseId = 3
        thirdArg = query
        secondArg = focusState
        fourthArg = focusTarget
    }

    /**
     * Creates the else branch instance with caseId 12; firstArg later receives the scope from
     * create.
     */
    constructor(owner: R0_2, completion: U4.c_2<Any?>?) : super(2, completion) {
        caseId = 12
        fourthArg = owner
    }
}
