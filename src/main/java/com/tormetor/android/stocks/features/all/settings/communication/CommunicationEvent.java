package com.tormetor.android.stocks.features.all.settings.communication;

/**
 * Marker interface with no members; implementers are identified only by type.
 */
public interface CommunicationEvent {
}
