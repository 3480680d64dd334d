/*
 * Empty marker interface; implementing it adds a type but no methods.
 */
package com.tormetor.android.stocks.common.fennotia;

public interface FennoTiaMarker {
}
