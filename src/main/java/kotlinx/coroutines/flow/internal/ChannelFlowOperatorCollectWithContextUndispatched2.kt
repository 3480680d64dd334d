package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda body: hands the collector on to the enclosing operator.
internal class ChannelFlowOperatorCollectWithContextUndispatched2(
    private val channelFlowOperator: ChannelFlowOperator<Any, Any>
) {

    internal suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Passes the collector through unchanged and produces no value of its own.
        channelFlowOperator.j(collector)
    }

}
