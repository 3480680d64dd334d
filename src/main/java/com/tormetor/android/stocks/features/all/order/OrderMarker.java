/*
 * Declares an empty interface with no members, for tagging order types.
 */
package com.tormetor.android.stocks.features.all.order;

public interface OrderMarker {

}
