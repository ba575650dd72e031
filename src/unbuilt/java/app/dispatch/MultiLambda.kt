/*
 * Packs many small functions into one (Any?) -> Any? object, where the kind fixed at construction
 * picks the branch of invoke that runs on every call. Each branch casts input to the type it
 * expects, so a wrong or null input throws from the cast. Branches 5 to 10 turn an index held in
 * the low 32 bits of pos.f into a pair of distances to a nearby boundary in the text pos.g.t.
 * Branches 23 and 24 pack or unpack two floats in one Long, and the rest build objects from list
 * arguments or return fixed values.
 */
package app.dispatch

import theme.PlayerColors

/**
 * kind is never range-checked, so any value without its own branch, including negatives and values
 * above 28, runs the final else branch.
 */
class MultiLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // args must hold at least two Numbers, and toInt truncates, so 2.9 becomes 2.
            val args = input as List<*>
            A.L_2(
                (args[0] as Number).toInt(),
                (args[1] as Number).toInt(),
            )
        }
        1 -> {
            // The cast only checks the type, because the value itself is ignored.
            input as Int
            R4.v_2.s
        }
        2 -> {
            input as Int
            -1
        }
        3 -> {
            input as T0.L_2
            kotlin.Unit
        }
        4 -> {
            input as Y0.x_2
            kotlin.Unit
        }
        5 -> {
            val pos = input as P.P_2
            // The mask with 4294967295L keeps only the low 32 bits of pos.f as the index p, and
            // the high bits play no part.
            pos.g.t.let { s ->
                val p = (pos.f and 4294967295L).toInt()
                val prev =
                    if (p > 0)
                        // If q() is null or b returns a negative, the fallback steps back one code
                        // point from p, so a surrogate pair just before p gives prev = p - 2.
                        // Example: p = 5 and prev = 4 gives e_2(1, 0), while p = 0 gives null.
                        E.V_2.q()?.b(s, p - 1)?.takeIf { it >= 0 } ?: Character.offsetByCodePoints(s, p, -1)
                    else
                        -1
                if (prev != -1) Y0.e_2(
                    (pos.f and 4294967295L).toInt() - prev,
                    0,
                ) else null
            }
        }
        6 -> {
            val pos = input as P.P_2
            pos.g.t.let { s ->
                val next = E.V_2.m(s, (pos.f and 4294967295L).toInt())
                if (next != -1) Y0.e_2(
                    0,
                    next - (pos.f and 4294967295L).toInt(),
                ) else null
            }
        }
        // Branches 7 to 10 share one shape. A nullable boundary is read from pos. A start gives (p
        // - start, 0) and an end gives (0, end - p). A null from the accessor yields null.
        // Example: p = 10 and start 4 gives e_2(6, 0).
        7 -> {
            val pos = input as P.P_2
            pos.e()?.toInt()?.let { start ->
                Y0.e_2(
                    (pos.f and 4294967295L).toInt() - start,
                    0,
                )
            }
        }
        8 -> {
            val pos = input as P.P_2
            pos.d()?.toInt()?.let { end ->
                Y0.e_2(
                    0,
                    end - (pos.f and 4294967295L).toInt(),
                )
            }
        }
        9 -> {
            val pos = input as P.P_2
            pos.c()?.toInt()?.let { start ->
                Y0.e_2(
                    (pos.f and 4294967295L).toInt() - start,
                    0,
                )
            }
        }
        10 -> {
            val pos = input as P.P_2
            pos.b()?.toInt()?.let { end ->
                Y0.e_2(
                    0,
                    end - (pos.f and 4294967295L).toInt(),
                )
            }
        }
        11 -> {
            val args = input as List<*>
            // args[1] must be a Boolean, and true chooses Vertical. args[0] must already be a
            // Float, so a boxed Integer fails the cast.
            E.y0_2(
                if (args[1] as Boolean) t.h0_2.Vertical else t.h0_2.Horizontal,
                args[0] as Float,
            )
        }
        12 -> {
            // Asks the package manager for activities that handle ACTION_PROCESS_TEXT on plain
            // text and returns the filtered list of ResolveInfo.
            val ctx = input as android.content.Context
            ctx.packageManager.queryIntentActivities(
                android.content.Intent()
                    .setAction(android.content.Intent.ACTION_PROCESS_TEXT)
                    .setType("text/plain"),
                0,
            ).filter { info ->
                // own activities always; others only when exported and permitted
                ctx.packageName == info.activityInfo.packageName ||
                    info.activityInfo.exported &&
                    (info.activityInfo.permission == null ||
                        ctx.checkSelfPermission(info.activityInfo.permission) ==
                        android.content.pm.PackageManager.PERMISSION_GRANTED)
            }
        }
        13 -> {
            val scope = input as r0.d_2
            val strokeWidth = scope.u(4)
            // Half the stroke width fills both halves of the first packed Long. The second packed
            // Long subtracts the full width from each half of scope.d(). Example: strokeWidth 8 on
            // halves 100 and 50 gives (4, 4) and (92, 42).
            val inset = strokeWidth / 2
            scope.O(
                PlayerColors.accent,
                (java.lang.Float.floatToRawIntBits(inset).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(inset).toLong() and 4294967295L),
                (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((scope.d() shr 32).toInt()) - strokeWidth).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((scope.d() and 4294967295L).toInt()) - strokeWidth).toLong() and 4294967295L),
                r0.g_2(strokeWidth, 0.0f, 1, 0, 26),
            )
            kotlin.Unit
        }
        14 -> {
            val scope = input as r0.d_2
            o.d_2.e(scope, PlayerColors.accent, 0.0f, 0L, 126)
            kotlin.Unit
        }
        15 -> {
            val item = input as com.chophim.tv.data.TaxonomyDto
            item.name
        }
        16 -> {
            val item = input as com.chophim.tv.data.TaxonomyDto
            item.name
        }
        17 -> {
            input as Long
            kotlin.Unit
        }
        18 -> {
            val item = input as com.chophim.tv.data.TvUserListDto
            item.id
        }
        19 -> {
            val view = input as androidx.media3.ui.PlayerView
            // Detaches whatever player the view holds by passing null.
            view.setPlayer(null)
            kotlin.Unit
        }
        20 -> {
            input as List<*>
            kotlin.Unit
        }
        21 -> {
            input as Y0.i_2
            kotlin.Unit
        }
        22 -> {
            input as I0.D0_2
            // Returns true for every input that passes the cast.
            true
        }
        23 -> {
            // The Long holds two float bit patterns, high 32 bits first. When the masked value
            // equals the constant, the result is P.L_2.a instead of a new p.k_2.
            val packed = input as o0.b_2
            // both packed floats NaN: no value to convert
            packed.a.takeIf { (it and 0x7fffffff7fffffffL) != 9205357640488583168L }?.let {
                p.k_2(
                    java.lang.Float.intBitsToFloat((it shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((it and 4294967295L).toInt()),
                )
            } ?: P.L_2.a
        }
        24 -> {
            val pair = input as p.k_2
            // This branch is the inverse of branch 23. pair.a fills the high 32 bits and pair.b
            // the low 32, masked so that a negative bit pattern for b cannot spread sign bits over
            // a.
            o0.b_2(
                (java.lang.Float.floatToRawIntBits(pair.a).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(pair.b).toLong() and 4294967295L),
            )
        }
        25 -> {
            val state = input as R.a0_2
            // b() runs only when a is non-null, and the branch returns Unit either way.
            state.a?.b()
            kotlin.Unit
        }
        // Yields true for any T0.b_2 that is not a T0.u.
        26 -> {
            (input as T0.b_2) !is T0.u
        }
        27 -> {
            val segment = input as T0.r_2
            S1.b_2.s(StringBuilder("[").append(segment.b).append(", "), segment.c, ')')
        }
        28 -> {
            val args = input as List<*>
            // Each of the four entries maps false or null to null. Anything else goes through
            // restore and must come back as a T0.G_2 or null, or the cast throws.
            val restore = T0.D_2.h.t as (Any?) -> Any?
            T0.M_2(
                args[0].let { if (it == false || it == null) null else restore(it) as T0.G_2? },
                args[1].let { if (it == false || it == null) null else restore(it) as T0.G_2? },
                args[2].let { if (it == false || it == null) null else restore(it) as T0.G_2? },
                args[3].let { if (it == false || it == null) null else restore(it) as T0.G_2? },
            )
        }
        else -> {
            val args = input as List<*>
            // The second entry follows the same false-or-null rule through T0.D_2.a.t and must
            // come back as a List or null, and args[0] must be a String.
            val second = args[1]
            val restored =
                if (second == false || second == null) null
                else (T0.D_2.a.t as (Any?) -> Any?)(second) as List<*>?
            T0.g_2(
                restored,
                args[0] as String,
            )
        }
    }
}
