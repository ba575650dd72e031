/*
 * Builds a snapshot flow from a GridScrollStateFactory over source and stateA. The flow then goes
 * through p5.B_2.g and is collected by a StateFlowCollector built from collector and stateB; mode
 * is given to both.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class SectionFlowCollector(
    private val source: PlaylistController,
    private val stateA: MutableState<Any?>,
    private val collector: (Any?) -> Any?,
    private val stateB: MutableState<Any?>,
    private val mode: Int,
) {
    suspend fun collect() {
        val flow = p5.B_2.g(snapshotFlow(GridScrollStateFactory(source, stateA, mode)))
        flow.collect(StateFlowCollector(collector, stateB, mode))
    }
}
