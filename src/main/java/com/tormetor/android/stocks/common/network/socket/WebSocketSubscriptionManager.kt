/*
 * Turns a caller's wanted channel set into subscribe and unsubscribe deltas against the set it
 * last held. It applies those deltas to the controller's shared channel counts. It then either
 * starts a connection when none is open or pending, or sends one subscription message over a
 * connected socket.
 */
package com.tormetor.android.stocks.common.network.socket

class WebSocketSubscriptionManager(private val controller: SocketListener) {

    /**
     * Null means this manager holds no channels.
     */
    private var channels: Set<String>? = null

    /** Holds just [channel]. */
    fun subscribe(channel: String) = setChannel(channel)

    /** Drops every channel this manager holds. */
    fun unsubscribe(channel: String?) = setChannel(null)

    fun setChannel(channel: String?) {
        if (channel == null) {
            updateSubscriptions(null)
        } else {
            updateSubscriptions(setOf(channel))
        }
    }

    fun updateSubscriptions(channels: Set<String>?): Boolean {
        // An unchanged set returns false and touches neither the counts nor the socket.
        if (this.channels == channels) {
            return false
        }

        // For example, going from {A, B} to {B, C} gives subscribeTo {C} and unsubscribeFrom {A};
        // going from null to {A} gives {A} and null.
        val subscribeTo = if (this.channels == null) {
            channels
        } else {
            channels?.subtract(this.channels!!)
        }

        val unsubscribeFrom = if (channels == null) {
            this.channels
        } else {
            this.channels?.subtract(channels)
        }

        this.channels = channels

        val controller = controller as WebSocketControllerImpl
        if (subscribeTo == null && unsubscribeFrom == null) {
            throw IllegalArgumentException("Should subscribe or unsubscribe")
        }
        val toSubscribe = subscribeTo ?: emptySet()
        val toUnsubscribe = unsubscribeFrom ?: emptySet()
        val overlap = HashSet(toSubscribe)
        overlap.retainAll(toUnsubscribe)
        if (overlap.size > 0) {
            throw IllegalArgumentException("Cannot subscribe and unsubscribe to the same channel(s)")
        }

        // Channels are reference counted; only the first subscriber and the last unsubscriber reach the server
        val newChannels = LinkedHashSet<String>()
        val removedChannels = LinkedHashSet<String>()
        val channelCounts = controller.channelCounts
        for (channel in toSubscribe) {
            val count = channelCounts[channel]
            if (count == null) {
                channelCounts[channel] = 1
                newChannels.add(channel)
                continue
            }
            channelCounts[channel] = count + 1
        }
        for (channel in toUnsubscribe) {
            val count = channelCounts[channel]
            // Unsubscribing a channel that has no count is ignored.
            if (count != null) {
                // A count of 1 drops the channel and lists it for the server; a count of 2 becomes
                // 1 and sends nothing.
                if (count < 2) {
                    channelCounts.remove(channel)
                    removedChannels.add(channel)
                    continue
                }
                channelCounts[channel] = count - 1
            }
        }

        val connection = controller.connection
        // A pending reconnect message (what 0) means the timer will connect later, so no extra
        // connect is started here.
        if (connection == null && !controller.reconnectHandler.value.handler.hasMessages(0)) {
            if (controller.shouldReconnect) {
                controller.connect()
            }
        } else if (connection != null && connection.status == BaseWebSocket.Status.CONNECTED &&
            (newChannels.size != 0 || removedChannels.size != 0)
        ) {
            // Only a CONNECTED socket with at least one new or removed channel gets the message;
            // while the socket is still opening, nothing is sent and only the counts change.
            val message = WebSocketSubscriptionMessage(newChannels, removedChannels)
            connection.send(controller.json.encodeToString(WebSocketSubscriptionMessage.serializer(), message))
        }
        return true
    }
}
