package com.google.android.gms.internal.mlkit_vision_barcode

/** The state of the PIN lock: disabled, enabled, or left at a given time. */
@Suppress("ClassName")
abstract class a6_2
