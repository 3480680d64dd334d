package com.google.firebase.concurrent

/** The shrunk name of the shake detector's pool of spare samples: [a_3] is its first sample. */
@Suppress("ClassName")
class f_2 {
    var a_3: Any? = null
}
