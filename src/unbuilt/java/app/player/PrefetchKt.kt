package app.player

/** Effect block that scrolls [listState] to [index], clamped to the last position of [items]. */
fun scrollToIndexBlock(items: List<*>, listState: z.q_2, index: Int): suspend m5.u.() -> Unit = {
    if (!items.isEmpty()) {
        // An empty list skips the scroll, and the offset is always 0.
        listState.j(D5.e_2.t(index, R4.n_2.G(items)), 0)
    }
}
