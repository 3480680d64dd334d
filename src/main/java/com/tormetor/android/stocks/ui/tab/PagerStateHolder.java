/*
 * Wraps an r_2 pager state as a TabSpec. The state is kept exactly as passed in a final field.
 */
package com.tormetor.android.stocks.ui.tab;

import androidx.compose.foundation.pager.r_2;

public final class PagerStateHolder implements TabSpec {

    public final r_2 pagerState;


    public PagerStateHolder(r_2 pagerState) {
        this.pagerState = pagerState;
    }


}
