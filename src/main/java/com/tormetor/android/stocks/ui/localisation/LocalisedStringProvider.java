package com.tormetor.android.stocks.ui.localisation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.w_2;

/**
 * Gives localised text from a Context, or as w_2 during composition.
 */
public interface LocalisedStringProvider {
    Object getLocalisedString(Context context);

    w_2 getLocalisedText(Composer composer);
}
