package com.tormetor.android.stocks.ui.button

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d1_2
import androidx.compose.foundation.layout.i1
import androidx.compose.material.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.k_2
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource

/**
 * End icon passed to PrimaryButtonLambda9. It draws the external-link drawable at size 24f, tinted
 * with the color from o0_2.a.current. Here 8f is the first padding argument, while
 * PrimaryButtonLambda10 passes it third.
 */
internal val PrimaryButtonLambda8: @Composable d1_2.() -> Unit = {
    val painter = painterResource(R.drawable.ic_external_link)
    val color = o0_2.a.current.d()
    // Tint with blend mode 5 (SrcIn), using the platform filter the API level supports
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) l_2.a_3.a(color, 5)
        else PorterDuffColorFilter(a0_2.x(color), a0_2.z(5))
    g_2.c(
        painter, null, i1.q(a.q(k_2.c, 8f, 0f, 0f, 0f, 14), 24f),
        colorFilter = t_2(filter)
    )
}
