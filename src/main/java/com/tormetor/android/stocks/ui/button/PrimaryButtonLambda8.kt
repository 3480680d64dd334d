package com.tormetor.android.stocks.ui.button

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource

/**
 * End icon passed to PrimaryButtonLambda9. It draws the external-link drawable at size 24f, tinted
 * with the color from LocalColors.current. Here 8f is the first padding argument, while
 * PrimaryButtonLambda10 passes it third.
 */
internal val PrimaryButtonLambda8: @Composable RowScope.() -> Unit = {
    val painter = painterResource(R.drawable.ic_external_link)
    val color = LocalColors.current.d()
    // Tint with blend mode 5 (SrcIn), using the platform filter the API level supports
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) l_2.a_3.a(color, 5)
        else PorterDuffColorFilter(color.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
    g_2.c(
        painter, null, a.q(Modifier, 8f, 0f, 0f, 0f, 14).size(24.dp),
        colorFilter = t_2(filter)
    )
}
