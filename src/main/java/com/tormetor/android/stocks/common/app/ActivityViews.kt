package com.tormetor.android.stocks.common.app

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets the data-bound layout [layoutId] as the content of [activity], then runs [init] on it. */
@JvmOverloads
fun <T : ViewDataBinding> setDataBindingContentView(activity: Activity, layoutId: Int, init: (T.(T) -> Unit)? = null): T {
    val binding = DataBindingUtil.setContentView<T>(activity, layoutId)
    init?.invoke(binding, binding)
    return binding
}

/**
 * Draws [activity] edge to edge under transparent system bars; with [applyInsets], [root]
 * is padded by the bars so that its content stays clear of them.
 */
fun setSystemBarsStyle(activity: Activity, root: View, applyInsets: Boolean) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    @Suppress("DEPRECATION")
    window.statusBarColor = Color.TRANSPARENT
    @Suppress("DEPRECATION")
    window.navigationBarColor = Color.TRANSPARENT
    if (!applyInsets) return
    val start = root.paddingLeft
    val top = root.paddingTop
    val end = root.paddingRight
    val bottom = root.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.updatePadding(start + bars.left, top + bars.top, end + bars.right, bottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(root)
}
