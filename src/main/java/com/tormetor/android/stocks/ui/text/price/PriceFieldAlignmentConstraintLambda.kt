package com.tormetor.android.stocks.ui.text.price

import androidx.constraintlayout.compose.f_2
import com.google.android.gms.internal.mlkit_vision_face.d9_2
import com.google.crypto.tink.internal.u_2
import kotlin.jvm.internal.Lambda

internal class PriceFieldAlignmentConstraintLambda(
    private val alignment: PriceFieldAlignment
) :
    Lambda<Unit>(1), (f_2) -> Unit {
    /**
     * Constrains the price text to the start or the end of the parent and centers it vertically
     */
    override fun invoke(constrainAs: f_2) {
        // Every value other than Start takes the else branch, so any added alignment lines up with
        // the end.
        if (alignment == PriceFieldAlignment.Start) {
            u_2.g(constrainAs.d, constrainAs.c.b)
        } else {
            u_2.g(constrainAs.f, constrainAs.c.d)
        }
        d9_2.h(constrainAs.e, constrainAs.c.c)
        d9_2.h(constrainAs.g, constrainAs.c.e)
    }
}
