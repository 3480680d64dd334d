/*
 * Renders a debug screen that shows each localisation tag example string twice. The first
 * rendering goes through Compose, passing the string through localisedStringResource into a Text.
 * The second wraps the raw resource string in a SpannedString, passes it to localisedSpanned and
 * shows the result in an AppCompatTextView hosted through AndroidView. A fixed list of resource
 * ids drives the first section. ClickActionTexts and ArgumentTexts then repeat the same pairing
 * for a tagged click action and for a string with format arguments.
 */
package com.tormetor.android.stocks.features.all.debug.localisation

import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.ui.localisation.ContextLocaliser
import com.tormetor.android.stocks.ui.localisation.LocalisedClickableText
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.localisation.localisedSpanned
import localisation.localisedStringResource

/**
 * The constructor argument is passed straight to HiltInjectingActivity, and createIntent below is
 * the way to start this screen.
 */
class LocalisationTagsActivity: HiltInjectingActivity(8) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                // verticalScroll with rememberScrollState lets the seventeen example pairs and the
                // two extra sections run past the screen height, and the scroll position survives
                // recomposition.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(horizontal = Dimens.spacingSmall)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each example is rendered twice: as Compose text and as a localised TextView
                    listOf(
                        R.string.common_ok,
                        R.string.localisation_tag_example_bold,
                        R.string.localisation_tag_example_italics,
                        R.string.localisation_tag_example_strikethrough,
                        R.string.localisation_tag_example_underline,
                        R.string.localisation_tag_example_primary_color,
                        R.string.localisation_tag_example_primary_text_color,
                        R.string.localisation_tag_example_secondary_text_color,
                        R.string.localisation_tag_example_bold_and_primary_color_1,
                        R.string.localisation_tag_example_bold_and_primary_color_2,
                        R.string.localisation_tag_example_size_micro,
                        R.string.localisation_tag_example_size_tiny,
                        R.string.localisation_tag_example_size_small,
                        R.string.localisation_tag_example_size_regular,
                        R.string.localisation_tag_example_size_large,
                        R.string.localisation_tag_example_size_larger,
                        R.string.localisation_tag_example_size_big
                    ).forEach { resId ->
                        Text(
                            localisedStringResource(resId),
                            color = MaterialTheme.colors.getContentColor(),
                            style = regularTextStyle(
                                fontSize = 14
                            )
                        )
                        // Read inside the loop body, which is composable scope, so both the
                        // factory and the update lambdas below capture this same Context.
                        val context = LocalContext.current
                        // The factory builds one TextView per list entry, and update runs after it
                        // and again on recomposition. The view instance is kept while its text is
                        // localised again each time.
                        AndroidView(
                            factory = {
                                AppCompatTextView(context, null).apply {
                                    // Applied once in the factory, so every View-side sample in
                                    // the list starts from the same Tiny text appearance;
                                    // setTextAppearance(int) on a TextView needs API 23 or later.
                                    setTextAppearance(
                                        R.style.TextAppearance_MaisonBook_Tiny
                                    )
                                }
                            },
                            update = {
                                it.text = localisedSpanned(context, SpannedString.valueOf(context.getString(resId)), null)
                            }
                        )
                    }
                    // Both extra sections sit after the list inside the same scrolling Column, so
                    // they appear at the bottom of the content.
                    ClickActionTexts()
                    ArgumentTexts()
                }
            }
        }
    }

    /**
     * Pairs a Compose rendering and a View rendering of the click-action example, and both show
     * the same long toast when clicked.
     */
    @Composable
    private fun ClickActionTexts() {
        // Unlike the Text calls, which take color as a separate argument, this call takes the
        // colour merged into the style through copy.
        LocalisedClickableText(
            localisedStringResource(R.string.localisation_tag_example_click_action_with_others),
            style = regularTextStyle(
                fontSize = 14
            ).copy(
                color = MaterialTheme.colors.getContentColor()
            ),
            onClick = remember(this) {
                {
                    // This lambda is created through remember(this), keyed on the activity, so
                    // each recomposition gives LocalisedClickableText the same onClick instance
                    // instead of a new one.
                    Toast.makeText(
                        this@LocalisationTagsActivity,
                        "Got a click!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )

        val context = LocalContext.current
        AndroidView(
            factory = {
                AppCompatTextView(context, null).apply {
                    setTextAppearance(
                        R.style.TextAppearance_MaisonBook_Tiny
                    )
                }
            },
            update = {
                // Needed so the clickable tag spans receive touches
                it.movementMethod = LinkMovementMethod()
                it.text = localisedSpanned(
                    context,
                    SpannedString.valueOf(context.getString(R.string.localisation_tag_example_click_action_with_others)),
                    ContextLocaliser {
                        // Unlike the other TextViews, which pass null, this call passes a
                        // ContextLocaliser whose lambda shows the same toast as the Compose
                        // variant above. It is built again on every update run.
                        Toast.makeText(
                            this@LocalisationTagsActivity,
                            "Got a click!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
            }
        )
    }

    /**
     * Shows the arguments example in both renderings, using the two literal values Arg1 and Arg2.
     */
    @Composable
    private fun ArgumentTexts() {
        Text(
            localisedStringResource(
                R.string.localisation_tag_example_arguments,
                "Arg1",
                "Arg2"
            ),
            color = MaterialTheme.colors.getContentColor(),
            style = regularTextStyle(
                fontSize = 14
            )
        )

        val context = LocalContext.current
        // On the View side, getString puts Arg1 and Arg2 into the resource text first, so
        // localisedSpanned receives the already formatted string.
        AndroidView(
            factory = {
                AppCompatTextView(context, null).apply {
                    setTextAppearance(
                        R.style.TextAppearance_MaisonBook_Tiny
                    )
                }
            },
            update = {
                it.text = localisedSpanned(
                    context,
                    SpannedString.valueOf(context.getString(R.string.localisation_tag_example_arguments, "Arg1", "Arg2")),
                    null
                )
            }
        )
    }

    /**
     * createIntent only names the target class and adds no extras or flags, so the screen needs no
     * input to start.
     */
    companion object {
        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, LocalisationTagsActivity::class.java)
    }
}
