/*
 * Compose dialogs for US stocks. AgreementUsDialog and GuestUsDialog each get a view model from
 * the current ViewModelStoreOwner through Hilt's activity factory, pass the Voyager screen in as
 * its default arguments, and wrap their surface in a Dialog. AgreementCheckbox places a checkbox
 * beside clickable text. buildReadMoreText builds that text with an annotated read-more tail,
 * which lets the checkbox tell a read-more tap from a tap on the label.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.core.screen.Screen
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.textPrimary
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@Composable
internal fun Screen.AgreementUsDialog(
    onDismiss: (Boolean) -> Unit,
    agreementUsViewModel: AgreementUsViewModel = run {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // The key is constant, so this block runs once while the call stays in composition; the
        // store keeps the instance beyond that.
        remember(AgreementUsViewModel::class) {
            // Throws IllegalArgumentException when the lifecycle owner supplies no default
            // factory.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Wraps the owner's default factory in the Hilt activity factory of the component
            // activity found from the context.
            val factory = DefaultViewModelFactories.getActivityFactory(
                context.findComponentActivity(),
                factoryOwner.defaultViewModelProviderFactory
            )
            // The screen is handed to the view model as its default arguments.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this@AgreementUsDialog)
            // The extras reach the factory only when a new instance is created; an instance
            // already in the store comes back unchanged.
            ViewModelProvider(store, factory, extras)[AgreementUsViewModel::class.java]
        }
    },
) {
    // A dismissal from outside the content reports false, and the lambda is remembered per
    // onDismiss so Dialog keeps a stable callback.
    Dialog(onDismissRequest = remember(onDismiss) { { onDismiss(false) } }) {
        // The surface gets the raw callback and picks the Boolean on its own close paths.
        AgreementUsDialogSurface(agreementUsViewModel, onDismiss)
    }
}

@Composable
internal fun Screen.GuestUsDialog(
    onDismiss: () -> Unit,
    guestUsViewModel: GuestUsViewModel = run {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // This is the same lookup as AgreementUsDialog, keyed on GuestUsViewModel.
        remember(GuestUsViewModel::class) {
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val factory = DefaultViewModelFactories.getActivityFactory(
                context.findComponentActivity(),
                factoryOwner.defaultViewModelProviderFactory
            )
            // The screen is handed to the view model as its default arguments.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this@GuestUsDialog)
            ViewModelProvider(store, factory, extras)[GuestUsViewModel::class.java]
        }
    },
) {
    // onDismiss takes no argument here, so it goes to Dialog unchanged.
    Dialog(onDismissRequest = onDismiss) {
        // The result of GuestUsDialogSurface is invoked by the trailing ().
        GuestUsDialogSurface(guestUsViewModel, onDismiss)()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AgreementCheckbox(
    text: AnnotatedString,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onReadMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Turning off minimum interactive enforcement drops the checkbox's padding out to the 48dp
        // touch target, which keeps it close to the text.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
        Spacer(Modifier.width(Dimens.spacingSmall))
        // The text colour is overridden to textPrimary on top of the regular text style.
        val style = regularTextStyle(16, 0, 0L, 6).copy(color = MaterialTheme.colors.textPrimary)
        // The handler is rebuilt when any captured value changes, so it never acts on a stale
        // text, callback or enabled flag.
        ClickableText(
            text = text,
            style = style,
            onClick = remember(text, onReadMoreClick, onCheckedChange, enabled) {
                { offset: Int ->
                    // The "click" annotation marks the read-more part of the text.
                    if (text.getStringAnnotations("click", offset, offset).isNotEmpty()) {
                        // A read-more tap works even while the checkbox is disabled.
                        onReadMoreClick()
                    } else if (enabled) {
                        // A tap elsewhere on the text can only check the box, never uncheck it,
                        // and does nothing while disabled.
                        onCheckedChange(true)
                    }
                }
            }
        )
    }
}
/**
 * Builds the body text followed by a read-more label in the primary colour. Only that label and
 * its leading space carry the "click" annotation that AgreementCheckbox looks for.
 */
@Composable
fun buildReadMoreText(textRes: Int): AnnotatedString =
    buildAnnotatedString {
        append(stringResource(textRes))
        withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
            // Only the "click" tag is read, at the tapped offset.
            pushStringAnnotation("click", "")
            append(" ")
            append(stringResource(R.string.popup_us_agreements_read_more))
            // pop closes the annotation inside the style block, so anything appended after it
            // stays untagged.
            pop()
        }
    }
