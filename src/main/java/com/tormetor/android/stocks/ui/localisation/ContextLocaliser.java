/*
 * Declares a single callback that receives an Android Context to localise.
 */
package com.tormetor.android.stocks.ui.localisation;

import android.content.Context;

public interface ContextLocaliser {
    void localise(Context context);
}
