/*
 * Declares a final class with no members beyond the implicit default constructor.
 */
package com.tormetor.android.stocks.common.util.spanned;

public final class SpannedHelper {
}
