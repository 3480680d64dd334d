/*
 * OkHttp interceptor that doubles as an idling resource: each request passes through unchanged,
 * and the finally block signals idle when the running calls across all dispatchers add up to 1.
 * That check runs whether proceed returns or throws.
 */
package com.tormetor.android.stocks.common.network.idling;

import idling.BaseIdlingResource;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkIdlingInterceptor extends BaseIdlingResource implements Interceptor {
   public final Lazy dispatchers;

   public NetworkIdlingInterceptor(Lazy... dispatchers) {
      this.dispatchers = LazyKt.lazy(new IdlingDispatchersInitializer(dispatchers, this));
   }

   public final int getActiveRequestCount() {
      int count = 0;
      // The dispatcher list is built on the first count; with dispatchers running 2, 0 and 1 calls
      // the sum is 3, so no idle signal.
      for (Dispatcher dispatcher : (List<Dispatcher>) this.dispatchers.getValue()) {
         count += dispatcher.runningCallsCount();
      }

      return count;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      try {
         Request request = chain.request();
         return chain.proceed(request);
      } finally {
         // The finishing call is still counted, so 1 means it was the last one
         if (this.getActiveRequestCount() == 1) {
            if (this.idleCallback != null) {
               this.idleCallback.onTransitionToIdle();
            }
         }
      }
   }
}
