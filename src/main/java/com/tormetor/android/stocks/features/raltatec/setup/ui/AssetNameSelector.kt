package com.tormetor.android.stocks.features.raltatec.setup.ui

// Key for the asset items of the list: the asset's id.
internal val assetNameSelector: (PlanAsset) -> String = { it.id }
