package com.google.android.gms.internal.mlkit_vision_barcode

import android.app.Activity
import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.ui.localisation.ContextLocaliser
import com.tormetor.android.stocks.ui.localisation.localisedSpanned
import com.tormetor.android.stocks.ui.localisation.localisedText
import cafe.adriel.voyager.navigator.Navigator

/** Navigation and string-localisation helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class b6_2 {
    companion object {
        /** Goes back one screen, or closes [activity] from the first screen. */
        @JvmStatic
        fun e(navigator: Navigator, activity: Activity) {
            if (navigator.canPop) navigator.pop() else activity.finish()
        }

        /** The string [id] with its localisation tags turned into styles. */
        @JvmStatic
        @Composable
        fun h(@StringRes id: Int): AnnotatedString = localisedText(stringResource(id))

        /** The string [id] filled with [args], with its localisation tags turned into styles. */
        @JvmStatic
        @Composable
        fun i(@StringRes id: Int, vararg args: Any): AnnotatedString = localisedText(stringResource(id, *args))

        /** [text] with its localisation tags turned into styles. */
        @JvmStatic
        @Composable
        fun g(text: String): AnnotatedString = localisedText(text)

        /** [text] with its localisation tags turned into spans; a tagged click runs [clickAction]. */
        @JvmStatic
        fun d(context: Context, text: CharSequence, clickAction: ContextLocaliser?): Spanned =
            localisedSpanned(context, text, clickAction)
    }
}
