/*
 * Runs prefetchSectionMovies for one section. The arguments go in a different order from the
 * constructor: the loader, flagB, both maps and the list come first, then dto, page and flagA.
 */
package app.player

import com.chophim.tv.data.TvSectionDto

class SectionLoadTask(
    private val dto: TvSectionDto,
    private val page: Int,
    private val flagA: Boolean,
    private val loader: z.q_2,
    private val flagB: Boolean,
    private val nextDto: TvSectionDto,
    private val index: Int,
    private val mapA: Map<String, Any?>,
    private val mapB: Map<String, Any?>,
    private val list: List<Any?>,
) {
    suspend fun run() {
        prefetchSectionMovies(loader, flagB, mapA, mapB, list, dto, page, flagA)
    }
}
