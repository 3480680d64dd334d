package com.google.android.gms.internal.mlkit_vision_barcode

/** The state of the app's PIN lock (the shrinker's name): disabled, enabled, or exited at a time. */
@Suppress("ClassName")
abstract class a6_2
