package com.tormetor.android.stocks.ui.chip

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.i1
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.material.o0_2
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.ui.theme.Dimens

@Suppress("ComposableLambdaParameterNaming")
@Composable
internal fun TagWidgetIconPreview() {
    val imagePainter = painterResource(R.drawable.ic_back_arrow)
    // The tint is read through .current, so it depends on the enclosing composition.
    val tint = o0_2.a.current.d()
    // Tint filter: blend mode 5 on API 29+, PorterDuff fallback below
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
        // Both branches use mode 5; change them together so every API level tints alike.
        l_2.a_3.a(tint, 5)
    } else {
        PorterDuffColorFilter(a0_2.x(tint), a0_2.z(5))
    }
    // Modifier order matters: a.q with spacingSmall is applied before i1.q with 10f.
    g_2.c(
        painter = imagePainter,
        contentDescription = null,
        colorFilter = t_2(filter),
        modifier = i1.q(a
            .q(Modifier, Dimens.spacingSmall), 10f),
    )
}
