/*
 * Implements a three-argument function whose body is picked by kind: first and second are fixed at
 * construction, while a, b and c come with each call. Kind 0 logs a watch_start event and adds a
 * WatchScreen to the second object. Kind 1 and the default branch work through the composer and
 * hand a built value to the render lambda. Kind 2 resolves a Typeface and sets it as a span on the
 * Spannable. An argument of the wrong type fails at its cast.
 */
package app.movie.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import app.flow.EffectBlock
import app.player.StateValueSupplier
import com.google.firebase.analytics.FirebaseAnalytics

// Several three-argument lambda bodies share this class; `kind` selects which one runs.
class ThreeArgDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        // Kind 1 returns the i0.o_2 that render produces, and every other branch returns Unit.
        return when (kind) {
            0 -> {
                val ctx = first as Context
                val watch = second as g0.r_2
                val slug = a as String
                val server = b as String?
                val episode = c as String?
                val analytics = FirebaseAnalytics.getInstance(ctx.applicationContext)
                val bundle = Bundle()
                bundle.putString("movie_slug", slug)
                // A null server or episode is left out of the bundle instead of being stored as
                // null.
                if (server != null) {
                    bundle.putString("server_name", server)
                }
                if (episode != null) {
                    bundle.putString("episode_slug", episode)
                }
                analytics.logEvent("watch_start", bundle)
                watch.add(WatchScreen(slug, server, episode))
                Unit
            }

            1 -> {
                val value = first as () -> Any?
                val render = second as (Any?) -> Any?
                val modifier = a as i0.o_2
                val composer = b as R.F_2
                composer.b0(759876635)
                val colorHolder = composer.Q()
                // When the value read with Q equals R.j_2.a, a new value is built and passed to
                // m0. Otherwise the value Q returned is used as it is, and the same pattern
                // repeats below.
                val state = (if (colorHolder === R.j_2.a) {
                    R.p_2.q(value)
                        .also { composer.m0(it) }
                } else {
                    colorHolder
                }) as R.M0_2
                val styleHolder = composer.Q()
                val controller = (if (styleHolder === R.j_2.a) {
                    p.c_2(
                        o0.b_2((state.value as o0.b_2).a),
                        P.L_2.b,
                        o0.b_2(P.L_2.c),
                        8
                    ).also { composer.m0(it) }
                } else {
                    styleHolder
                }) as p.c_2

                val sign = composer.h(controller)
                val effectKey = composer.Q()
                // The block is also rebuilt whenever h(controller) returns true, not only when the
                // slot read equals R.j_2.a.
                val block = if (sign || effectKey === R.j_2.a) {
                    EffectBlock(state, controller, null, 6)
                        .also { composer.m0(it) }
                } else {
                    effectKey
                }
                R.p_2.f(composer, block as (Any?, Any?) -> Any?, Unit)
                val target = controller.c
                val bindable = composer.f(target)
                val propKey = composer.Q()
                val prop = if (bindable || propKey === R.j_2.a) {
                    StateValueSupplier(target, 1)
                        .also { composer.m0(it) }
                } else {
                    propKey
                }
                val result = render(prop as () -> Any?) as i0.o_2
                composer.p(false)
                result
            }

            2 -> {
                val typeAdapter = first as Spannable
                val spanType = second as b1.c_2
                val styleBounds = a as T0.G_2
                val growPolicy = b as Int
                val shrinkPolicy = c as Int

                val type = styleBounds.f
                // A missing c, d or e on the style falls back to X0.k_2.u, 0 and 65535 before the
                // lookup on fontLoader.w.
                val sz = styleBounds.c ?: X0.k_2.u
                val context = styleBounds.d?.a ?: 0
                val cfg = styleBounds.e?.a ?: 65535

                val fontLoader = spanType.t as b1.d_2
                val resource = (fontLoader.w as X0.e_2).b(type, sz, context, cfg)
                // A resource that is not an X0.q_2 is wrapped in a B.n0_2 together with the
                // previous fontLoader.B, and the wrapper is stored back into fontLoader.B before
                // its Typeface is taken.
                val impl = if (resource !is X0.q_2) {
                    val node = B.n0_2(resource, fontLoader.B)
                    fontLoader.B = node
                    node.u as Typeface
                } else {
                    resource.s as Typeface
                }
                // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                typeAdapter.setSpan(
                    W0.b_2(1, impl),
                    growPolicy,
                    shrinkPolicy,
                    33
                )
                Unit
            }

            else -> {
                val render = first as (Any?) -> Any?
                val scrollState = second as s.d_2
                val modifier = a as x.s_2
                val composer = b as R.F_2
                val d = c as Int
                // r0 keeps bit 0 of d, and r1 keeps bits 0 and 4. For example, d = 16 passes 0 and
                // false to T, while d = 17 passes 1 and true.
                val r0 = d and 1
                val r1 = d and 0x11
                if (composer.T(r0, r1 != 16)) {
                    val scrollHolder = composer.Q()
                    val prop = (if (scrollHolder === R.j_2.a) {
                        s.e_2()
                            .also { composer.m0(it) }
                    } else {
                        scrollHolder
                    }) as s.e_2
                    // Clearing a before render runs keeps content from an earlier call out of the
                    // reused s.e_2.
                    prop.a.clear()
                    render(prop)
                    prop.a(scrollState, composer, 0)
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }
}
