/*
 * Declares an empty interface, so its implementers take on no methods.
 */
package com.tormetor.android.stocks.common.util.spanned;

public interface SpannedCallback {
}
