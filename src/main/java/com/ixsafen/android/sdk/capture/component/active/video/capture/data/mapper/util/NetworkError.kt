/*
 * Data class holding one error message, its field annotated with the key "message".
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util

import xg.b_2

internal data class NetworkError(@b_2("message") val message: String)
