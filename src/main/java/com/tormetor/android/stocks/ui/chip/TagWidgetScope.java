/*
 * Declares no members, so implementing it adds no required methods.
 */
package com.tormetor.android.stocks.ui.chip;

public interface TagWidgetScope {
}
