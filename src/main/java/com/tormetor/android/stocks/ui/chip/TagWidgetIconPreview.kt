/*
 * Draws the ic_back_arrow drawable as a small tinted icon for the TagWidget preview. It takes the
 * tint from LocalColors.current.d() and builds a ColorFilter that depends on the device API level.
 * It wraps that filter in t_2 and hands the painter, filter and modifier to g_2.c. The content
 * description is null, so accessibility services treat the icon as decorative.
 */
package com.tormetor.android.stocks.ui.chip

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.material.LocalColors
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.ui.theme.Dimens

@Suppress("ComposableLambdaParameterNaming")
@Composable
internal fun TagWidgetIconPreview() {
    val imagePainter = painterResource(R.drawable.ic_back_arrow)
    val tint = LocalColors.current.d()
    // Tint filter: blend mode 5 on API 29+, PorterDuff fallback below
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
        l_2.a_3.a(tint, 5)
    } else {
        // SrcIn keeps the tint color only where the drawable has coverage, using the drawable's
        // alpha. The arrow shape therefore takes the tint color and transparent areas stay
        // transparent.
        PorterDuffColorFilter(tint.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
    }
    // Modifier order matters: a.q with spacingSmall is applied before size with 10.dp.
    g_2.c(
        painter = imagePainter,
        contentDescription = null,
        colorFilter = t_2(filter),
        modifier = a
            .q(Modifier, Dimens.spacingSmall).size(10.dp),
    )
}
