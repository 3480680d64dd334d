/*
 * Matches tagged spans such as {b}Hi{/b}, capturing the tag name and the inner text.
 */
package com.tormetor.android.stocks.ui.localisation;

import kotlin.text.Regex;

public abstract class LocalisationPatterns {
    public static final Regex tagPattern = new Regex("\\{(.*)( .*)?\\}(.*?)\\{\\/\\1\\}");
}
