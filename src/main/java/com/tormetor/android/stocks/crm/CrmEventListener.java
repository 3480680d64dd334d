package com.tormetor.android.stocks.crm;

/**
 * Marker interface with no members.
 */
public interface CrmEventListener {
}
