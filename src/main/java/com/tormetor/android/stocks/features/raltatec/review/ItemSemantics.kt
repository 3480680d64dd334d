package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no semantics properties.
private inline fun SemanticsPropertyReceiver.ItemSemantics() {
}
