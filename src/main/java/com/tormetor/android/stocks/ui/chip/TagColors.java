/*
 * Declares no members; DefaultTagColors is the one implementation shown.
 */
package com.tormetor.android.stocks.ui.chip;

public interface TagColors {
}
