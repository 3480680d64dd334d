// Stand-in for voyager-hilt, which the registry doesn't serve: a screen's view model, kept in the
// screen's own view-model store and made by the hosting activity's (Hilt) view-model factory, with
// the screen handed to the view model's SavedStateHandle under "voyager_screen_argument".
package cafe.adriel.voyager.hilt

import android.content.Context
import android.content.ContextWrapper
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cafe.adriel.voyager.core.screen.Screen

@Composable
inline fun <reified T : ViewModel> Screen.getViewModel(
    viewModelProviderFactory: ViewModelProvider.Factory? = null,
): T {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    return remember(T::class) {
        val store = requireNotNull(owner as? ViewModelStoreOwner) { "$owner is no ViewModelStoreOwner" }
        val defaults = owner as? HasDefaultViewModelProviderFactory
        val factory = viewModelProviderFactory ?: context.componentActivity().defaultViewModelProviderFactory
        val extras = MutableCreationExtras(
            defaults?.defaultViewModelCreationExtras ?: context.componentActivity().defaultViewModelCreationExtras,
        )
        if (this is Parcelable) extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
        ViewModelProvider(store.viewModelStore, factory, extras)[T::class.java]
    }
}

/** The activity that hosts [this] context. */
tailrec fun Context.componentActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.componentActivity()
    else -> error("$this is hosted by no ComponentActivity")
}
