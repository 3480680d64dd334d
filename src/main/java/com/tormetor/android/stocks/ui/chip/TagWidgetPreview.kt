package com.tormetor.android.stocks.ui.chip

import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
@Composable
private fun TagWidgetPreview() {
    // TagWidget with the tinted icon from TagWidgetIconPreview.
    TagWidget(
        text = "Filter",
        icon = { TagWidgetIconPreview() },
        onClick = TagWidgetPreviewClick,
    )
}
