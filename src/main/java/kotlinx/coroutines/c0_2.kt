package kotlinx.coroutines

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Activity helpers that the shrinker merged under one name: content, system bars, keyboard. */
@Suppress("ClassName")
class c0_2 {
    companion object {
        /** Sets the data-bound layout [layoutId] as the content of [activity], then runs [init] on it. */
        @JvmStatic
        @JvmOverloads
        fun <T : ViewDataBinding> y(activity: Activity, layoutId: Int, init: (T.(T) -> Unit)? = null): T {
            val binding = DataBindingUtil.setContentView<T>(activity, layoutId)
            init?.invoke(binding, binding)
            return binding
        }

        /**
         * Draws [activity] edge to edge under transparent system bars; with [applyInsets], [root]
         * is padded by the bars so that its content stays clear of them.
         */
        @JvmStatic
        fun z(activity: Activity, root: View, applyInsets: Boolean) {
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

        /** Hides the soft keyboard of [activity]. */
        @JvmStatic
        fun s(activity: Activity) {
            val view = activity.currentFocus ?: activity.window.decorView
            inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Shows the soft keyboard for the focused view of [activity]. */
        @JvmStatic
        fun E(activity: Activity) {
            val view = activity.currentFocus ?: return
            inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        private fun inputMethodManager(activity: Activity) =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
