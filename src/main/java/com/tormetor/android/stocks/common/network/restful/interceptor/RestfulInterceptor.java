/*
 * Declares an empty interface, so implementers take on no methods at all.
 */
package com.tormetor.android.stocks.common.network.restful.interceptor;

public interface RestfulInterceptor {
}
