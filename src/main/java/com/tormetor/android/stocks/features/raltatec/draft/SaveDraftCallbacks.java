/*
 * Declares nothing, so it serves only as a type other code can reference.
 */
package com.tormetor.android.stocks.features.raltatec.draft;

public interface SaveDraftCallbacks {
}
