package com.tormetor.android.stocks.ui.chip

import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
@Composable
private fun TagWidgetPreview() {
    // Unselected, unhighlighted TagWidget with the tinted icon from TagWidgetIconPreview.
    TagWidget(
        label = "Filter",
        selected = false,
        highlighted = false,
        icon = { TagWidgetIconPreview() },
        onClick = TagWidgetPreviewClick,
    )
}
