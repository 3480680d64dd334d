package com.tormetor.android.stocks.features.all.settings.communication;

/**
 * Base type for communication outcomes; each subclass reports its enabled flag through getEnabled.
 */
public abstract class CommunicationResult {

    public abstract boolean getEnabled();
}
