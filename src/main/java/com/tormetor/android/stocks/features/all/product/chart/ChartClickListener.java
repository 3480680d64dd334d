/*
 * Adapts a stored Kotlin no-argument function to a View click listener; each click forwards the
 * view and that function to ProductChartKt$ProductChart$2.onClick.
 */
package com.tormetor.android.stocks.features.all.product.chart;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ChartClickListener implements View.OnClickListener {
    public final Function0 onClickAction;

    public ChartClickListener(Function0 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public final void onClick(View view) {
        ProductChartKt$ProductChart$2.onClick(view, this.onClickAction);
    }
}
