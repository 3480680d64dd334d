/*
 * Builds an OkHttpUrlLoader factory from an injected OkHttpClient and passes it, with the GlideUrl
 * and InputStream classes, to the Glide registry's i method.
 */
package com.tormetor.android.stocks.common.util.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import extensions.getStocksApplication
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import p6.a_2

class GlideModule : a_2() {

  @Inject lateinit var okHttpClient: OkHttpClient

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    // This has to come before the factory is built, because the factory reads the lateinit
    // okHttpClient.
    context.getStocksApplication().injector.inject(this)
    val factory = OkHttpUrlLoader.Factory(okHttpClient)
    glide.registry.i(
        GlideUrl::class.java,
        InputStream::class.java,
        factory
    )
  }

}
