/*
 * Provides NetworkIdlingInterceptor to Dagger with a Lazy OkHttpClient, so the provider's get()
 * runs once, on first access, rather than at construction.
 */
package com.tormetor.android.stocks.common.di.module

import com.tormetor.android.stocks.common.network.idling.NetworkIdlingInterceptor
import dagger.Module
import dagger.Provides
import inject.OkHttpClientProvider
import okhttp3.OkHttpClient

@Module
object IdlingResourcesModule {

  @Provides
  fun provideNetworkIdlingResource(
    okHttpClient: OkHttpClientProvider,
  ): NetworkIdlingInterceptor {
    return NetworkIdlingInterceptor(lazy<OkHttpClient> { okHttpClient.get() })
  }
}
