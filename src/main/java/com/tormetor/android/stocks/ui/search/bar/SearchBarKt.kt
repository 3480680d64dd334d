/*
 * Draws a pill-shaped search field whose text is owned by the caller. SearchBar places a
 * single-line BasicTextField inside a bordered Surface. Each edit goes out through onQueryChange,
 * and the field only shows the query passed back in. The field shows the hint slot while the query
 * is empty and a clear button once it has text, followed by any trailing content. SearchHint and
 * SearchIcon are small composables that can fill the hint and trailing slots.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    hint: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    shouldFocus: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    cursorBrush: Brush = SolidColor(MaterialTheme.colors.primary),
    trailingContent: @Composable RowScope.() -> Unit = {}
) {
    // remember keeps one FocusRequester across recompositions, so the focus request below reaches
    // the same field that carries the focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why show() is
    // called with ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(
            1.dp, MaterialTheme.colors.getSecondaryTextColor()
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text field all the row width left over after the clear button
            // and the trailing content.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                enabled = enabled,
                textStyle = textStyle,
                singleLine = true,
                cursorBrush = cursorBrush,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint is only visible while nothing has been typed
                        if (query.isEmpty()) {
                            hint()
                        }
                        // The field is drawn after the hint in the same start-aligned Box, so
                        // typed text and the cursor sit at the hint's position.
                        innerTextField()
                    }
                }
            )
            // onClear gets no argument, so the caller must reset query itself; until it does, the
            // button stays visible.
            if (query.isNotEmpty()) {
                IconButton(onClick = onClear) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
            }
            // Trailing content is always drawn, to the right of the clear button when that button
            // is shown.
            trailingContent()
        }
    }
    // The Unit key runs the effect once while shouldFocus stays true. If shouldFocus turns false
    // and then true again, the effect leaves and re-enters composition, so focus is requested
    // again.
    if (shouldFocus) {
        LaunchedEffect(Unit) {
            // The effect runs after composition, by which point the field's focusRequester
            // modifier is attached.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}

@Composable
fun SearchHint(
    hint: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = hint,
        modifier = modifier,
        color = colorResource(R.color.text_hint),
        style = regularTextStyle(14, 0, 0L, 6)
    )
}

@Composable
fun SearchIcon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.testTag("search_icon")
    ) {
        Icon(
            painter = painterResource(icon),
            tint = MaterialTheme.colors.getDisabledColor(),
            contentDescription = "search",
        )
    }
}
