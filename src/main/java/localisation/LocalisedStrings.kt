package localisation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.ui.localisation.localisedText

/** The string [id] with its localisation tags turned into styles. */
@Composable
fun localisedStringResource(@StringRes id: Int): AnnotatedString = localisedText(stringResource(id))

/** The plain text of the string [id], its localisation tags taken out. */
@Composable
fun getLocalisedText(@StringRes id: Int): String = localisedStringResource(id).text

/** The string [id] filled with [formatArgs], with its localisation tags turned into styles. */
@Composable
fun localisedStringResource(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString =
    localisedText(stringResource(id, *formatArgs))
