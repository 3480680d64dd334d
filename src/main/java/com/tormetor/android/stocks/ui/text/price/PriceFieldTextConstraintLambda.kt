package com.tormetor.android.stocks.ui.text.price

import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import com.google.android.gms.internal.mlkit_vision_face.d9_2
import com.google.crypto.tink.internal.u_2
import kotlin.jvm.internal.Lambda

/**
 * The caller keys this on textRef, so a new instance is made only when that reference changes.
 */
internal class PriceFieldTextConstraintLambda(private val textRef: g_2) :
    Lambda<Unit>(1), (f_2) -> Unit {
    /**
     * Constrains the invisible prefix text to the start of the price text and centers it
     * vertically in the parent
     */
    override fun invoke(ref: f_2) {
        u_2.g(ref.d, textRef.b)
        d9_2.h(ref.e, ref.c.c)
        d9_2.h(ref.g, ref.c.e)
    }
}
