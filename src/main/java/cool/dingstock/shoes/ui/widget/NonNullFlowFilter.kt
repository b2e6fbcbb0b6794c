/*
 * Flow adapter where each collect starts a fresh collection of the source and forwards values in
 * order.
 */
package cool.dingstock.shoes.ui.widget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the non-null positions emitted by [source]. */
class NonNullFlowFilter(private val source: Flow<Int?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Null positions are skipped without ending the flow.
        source.collect { position ->
            position?.let { collector.emit(it) }
        }
    }
}
