/*
 * Abstract base that stores one untyped container and gives it a different role depending on the
 * constructor. It can be a HashMap cache for getOrPut (kind 8), a q3_2 used by dispose (kind 6),
 * an e0_2 seeded with sdk_source and sdk_version that addBodyPart and addMetadata add to (kind 9),
 * a keyframe list for the animation methods, or a match algorithm for matchesAt. Each method casts
 * container to the type it needs, so calling a method meant for another role throws
 * ClassCastException. Subclasses supply computeValue, measuring, parsing, validation and the
 * default match.
 */
package app.sdk

import android.content.Context
import animation.Keyframe
import app.animation.AnimatableValue
import com.tormetor.android.stocks.features.all.portfolio.position.PositionIntentFactory
import com.google.android.gms.measurement.internal.p3_2
import com.google.android.gms.measurement.internal.q3_2
import com.google.android.gms.measurement.internal.v2_2
import com.google.android.gms.measurement.internal.w3_2
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.c1_2
import com.google.crypto.tink.shaded.protobuf.g0_2
import com.google.gson.Gson
import com.google.protobuf.x_2
import com.ixsafen.api.client.data.SdkUploadMetaData
import http.MediaTypes
import java.security.GeneralSecurityException
import java.util.Arrays
import measurement.MeasurementComponent
import okhttp3.e0_2
import okhttp3.f0_2

abstract class SdkEventBuilder(
  @JvmField val container: Any?,
  // Set by the constructor used; toString prints the held values for kind 4.
  @JvmField val kind: Int,
) : AnimatableValue, w3_2 {
  
  constructor() : this(HashMap<Any?, Any?>(), 8)
  
  /**
   * checkNotNull rejects a null base before it is stored.
   */
  constructor(base: q3_2) : this(base.also { checkNotNull(it) }, 6)
  
  constructor(sdkSource: String, sdkVersion: String) : this(
      e0_2(0).apply {
        a("sdk_source", sdkSource)
        a("sdk_version", sdkVersion)
        d(f0_2.g)
      },
      9
  )

  override fun a(): MeasurementComponent {
    throw NullPointerException()
  }

  override fun b(): PositionIntentFactory {
    throw NullPointerException()
  }

  override fun c(): Context {
    throw NullPointerException()
  }

  override fun d(): v2_2 {
    throw NullPointerException()
  }

  override fun f(): p3_2 {
    throw NullPointerException()
  }

  override fun getKeyframes(): List<*> {
    return container as List<*>
  }

  override fun isStatic(): Boolean {
    val keyframes = container as List<*>
    // The value is static when there are no keyframes or exactly one static keyframe; two or more
    // keyframes always count as not static.
    return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
  }
  
  abstract fun computeValue(type: Any?): Any?
  
  fun getOrPut(key: Any?): Any? {
    val cache = container as MutableMap<Any?, Any?>
    // Holding the map's lock makes the check, the computation and the store one step, so
    // concurrent callers compute a key only once. computeValue runs under the lock. A null result
    // is cached too, because containsKey finds it later.
    synchronized(cache) {
      if (cache.containsKey(key)) {
        return cache[key]
      }
      val value = this.computeValue(key)
      cache[key] = value
      return value
    }
  }
  
  abstract fun measure(node: Any?): Float

  abstract fun setMeasure(value: Float, node: Any?)
  
  fun matchesAt(charSequence: CharSequence?, i: Int): Boolean {
    // i may equal the length: for text of length 5, any i from 0 to 5 is accepted, while null text
    // or i outside that range throws.
    if (charSequence == null || i < 0 || charSequence.length - i < 0) {
      throw IllegalArgumentException()
    }
    val algorithm = container as MatchAlgorithm?
    return if (algorithm == null) {
      this.defaultMatch()
    } else {
      // A check result of 0 means a match and 1 means no match; any other value falls back to
      // defaultMatch, as does a null algorithm.
      when (algorithm.check(charSequence, i)) {
        0    -> {
          true
        }

        1    -> {
          false
        }

        else -> {
          this.defaultMatch()
        }
      }
    }
  }
  
  @Throws(InvalidProtocolBufferException::class)
  abstract fun parseResult(bytes: ByteString): g0_2
  
  @Throws(GeneralSecurityException::class)
  abstract fun validate(message: c1_2)
  
  abstract fun defaultMatch(): Boolean
  
  abstract fun buildResult(message: c1_2): g0_2
  
  fun addBodyPart(
    fileName: String,
    mediaType: String,
    formFieldName: String,
    bytes: ByteArray,
  ) {
    val contentType = MediaTypes.parse(mediaType)
    // The request body is built from the raw bytes and the media type parsed from the mediaType
    // string.
    val requestBody = x_2.l(bytes, contentType, 6)
    val builder = this.container as e0_2
    builder.a(formFieldName, fileName)
    builder.b(formFieldName, fileName, requestBody)
  }
  
  fun addMetadata(metadata: SdkUploadMetaData?) {
    // Gson turns a null metadata into the text null, which is still added under sdk_metadata.
    val json = Gson().toJson(metadata)
    (this.container as e0_2).a("sdk_metadata", json)
  }

  override fun toString(): String {
    return when (kind) {
      4 -> {
        val builder = StringBuilder()
        val keyframes = container as List<*>
        // An empty keyframe list prints as an empty string; two keyframes print as values=[k1,
        // k2].
        if (!keyframes.isEmpty()) {
          builder.append("values=")
          builder.append(Arrays.toString(keyframes.toTypedArray()))
        }
        builder.toString()
      }

      else -> super.toString()
    }
  }
  
  open fun dispose() {
    // Reads the j field of the wrapped q3_2, passes it to q3_2.k, then calls its u(), in that
    // order.
    val scheduler = (this.container as q3_2).j
    q3_2.k(scheduler)
    scheduler.u()
  }
}
