/*
 * Abstract base with no members, extended by WhatsNewEmptyState and WhatsNewPlaceholder.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

public abstract class WhatsNewBase {
}
