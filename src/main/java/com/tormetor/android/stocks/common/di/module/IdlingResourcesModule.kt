package com.tormetor.android.stocks.common.di.module

import com.tormetor.android.stocks.common.network.idling.NetworkIdlingResource
import dagger.Provides
import inject.OkHttpClientProvider
import okhttp3.OkHttpClient

object IdlingResourcesModule {

  @Provides
  fun provideNetworkIdlingResource(
    okHttpClient: OkHttpClientProvider,
  ): NetworkIdlingResource {
    // The client is fetched on first use of the lazy value and only once per resource.
    return NetworkIdlingResource(
      okHttpProvider = lazy<OkHttpClient> { okHttpClient.get() },
    )
  }
}
