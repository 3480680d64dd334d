package com.tormetor.android.stocks.features.all.whatsnew

import app.analytics.events.PortfolioWhatsNewNavigateToFeature
import android.content.pm.PackageManager
import com.tormetor.android.stocks.common.utils.VersionResult

internal class OnActionButtonClickReference(private val receiver: WhatsNewViewModel) : Function0<Unit> {
    public override fun invoke() {
        val detailedItem = receiver.detailedItemFlow.value
        var destination: String? = null
        if (null != detailedItem && null != (detailedItem.linkToFeature.also({ destination = it }))) {
            // The flow is read a second time here, and the required version comes from this second
            // read.
            val detailedItem2 = receiver.detailedItemFlow.value
            if (null != detailedItem2) {
                val appVersion = detailedItem2.appVersion
                // Without a required version, or with an unreadable installed version, no job is
                // launched and no event is tracked.
                if (null != appVersion) {
                    val context = receiver.context
                    val currentAppVersion = try {
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    if (null != currentAppVersion) {
                        // Installed version against the required one, decided by the first differing part;
                        // null when either version can't be parsed or no shared part differs and it is not longer
                        val relation: VersionResult? = run {
                            val currentParts = currentAppVersion.split('.').map { it.toIntOrNull() ?: return@run null }
                            val requiredParts = appVersion.split('.').map { it.toIntOrNull() ?: return@run null }
                            // Equal part lists give Equal before any part-by-part comparison.
                            if (currentParts == requiredParts) {
                                return@run VersionResult.Equal
                            }
                            currentParts.take(requiredParts.size).forEachIndexed { index, part ->
                                if (part < requiredParts[index]) {
                                    return@run VersionResult.Older
                                }
                                if (part > requiredParts[index]) {
                                    return@run VersionResult.Newer
                                }
                            }
                            // Extra installed parts after equal shared ones (1.2.3 against 1.2) are newer.
                            if (currentParts.size > requiredParts.size) VersionResult.Newer else null
                        }
                        // The relation can be null here and is passed on as it is, with the
                        // destination; the view model launches the navigation itself.
                        receiver.onActionButtonClick(destination!!, relation)
                        // Tracked right after the launch, without waiting for the job to finish.
                        receiver.analyticsManager
                            .setScreenListener(PortfolioWhatsNewNavigateToFeature())
                    }
                }
            }
        }
    }
}
