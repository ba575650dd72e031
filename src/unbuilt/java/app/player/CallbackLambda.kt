/*
 * Implements the one-argument callback c5.c_2, with kind choosing what it does. Kind 0 treats the
 * argument as an index: it reports the index and then calls loadMoreIfNearEnd. Any other kind
 * treats the argument as a placement scope and places each stored placeable. The five generic
 * slots are cast differently in each branch, so whoever creates the object must fill them with the
 * types that branch expects.
 */
package app.player

class CallbackLambda(
    val first: Any?,
    val items: List<*>,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : c5.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?): Any? {
        when (kind) {
            0 -> {
                val onIndex = first as c5.c_2
                val scope = second as m5.u
                val firstState = third as R.Y_2
                val secondState = fourth as R.Y_2
                val thirdState = fifth as R.Y_2
                val index = value as Int
                onIndex.a(index)
                loadMoreIfNearEnd(items, scope, firstState, secondState, thirdState, index)
                return Unit
            }
            else -> {
                val placeables = first as Array<G0.d0_2?>
                val measureScope: G0.r_2 = second as G0.S_2
                val boxWidth = third as d5.t_2
                val boxHeight = fourth as d5.t_2
                val boxPolicy = fifth as x.n_2
                val placementScope = value as G0.c0_2
                var i = 0
                // Each placeable is matched to items[i] by position, so items needs at least as
                // many entries as placeables, and a null placeable fails its cast.
                for (placeable in placeables) {
                    x.l_2.b(
                        placementScope, placeable as G0.d0_2, items[i] as G0.O_2, measureScope.layoutDirection,
                        boxWidth.s, boxHeight.s, boxPolicy.a,
                    )
                    i++
                }
                return Unit
            }
        }
    }
}
