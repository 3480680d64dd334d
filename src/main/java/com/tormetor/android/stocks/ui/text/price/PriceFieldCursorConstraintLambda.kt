package com.tormetor.android.stocks.ui.text.price

import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import com.google.android.gms.internal.mlkit_vision_face.d9_2
import com.google.crypto.tink.internal.u_2
import kotlin.jvm.internal.Lambda

internal class PriceFieldCursorConstraintLambda(
    private val currencyAtStart: Boolean,
    private val textRef: g_2,
    private val hiddenTextRef: g_2
) :
    Lambda<Unit>(1), (f_2) -> Unit {
    /**
     * Places the cursor after the price text if currencyAtStart, otherwise after the invisible
     * prefix text, and centers it vertically
     */
    override fun invoke(constrainAs: f_2) {
        // A leading currency leaves the price ending in a digit, so the cursor can follow it.
        // Otherwise it follows the hidden text, which stops before the trailing sign.
        u_2.g(constrainAs.d, if (currencyAtStart) textRef.d else hiddenTextRef.d)
        d9_2.h(constrainAs.e, constrainAs.c.c)
        d9_2.h(constrainAs.g, constrainAs.c.e)
    }
}
