package com.tormetor.android.stocks.common.app

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.leanplum.Var
import app.onboarding3.CrmVar
import kotlinx.coroutines.launch

/**
 * AppUpdateLifecycleObserver
 *
 * Whenever the owner resumes, refreshes the CRM content and reads the forced update priority
 * configured for the installed app version.
 */
class AppUpdateLifecycleObserver(
    private val context: Context,
    private val repository: LeanplumManagerImpl
) : DefaultLifecycleObserver {

    /**
     * Written from the coroutine launched in onResume. Stays NONE until the first lookup finishes,
     * and keeps its last value when the version name can't be read.
     */
    var updatePriority: UpdatePriority = UpdatePriority.NONE
    /**
     * Set by showUpdateAlert when a LOW priority update is cancelled. Nothing in this class resets
     * it.
     */
    var updateDismissed: Boolean = false

    override fun onResume(owner: LifecycleOwner) {
        val versionName: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (exception: PackageManager.NameNotFoundException) {
            null // package not found
        }
        // Dots in the version are escaped in the key, so 1.2.3 gives
        // App_Force_Update.Android.1\.2\.3.
        versionName?.let { name ->
            val versionRegex = name.replace(".", "\\.")
            owner.lifecycleScope.launch {
                // Ensure Leanplum values are up to date
                repository.forceContentUpdate()
                // Read the value configured for the current app version, defaulting to 0 - no action needed
                val finalValue =
                    (repository.resolveValue(CrmVar(Var.define("App_Force_Update.Android.$versionRegex", 0))) as Number).toInt()
                // The default 0, and any value other than 1 or 2, give NONE.
                when (finalValue) {
                    1 -> updatePriority = UpdatePriority.LOW
                    2 -> updatePriority = UpdatePriority.HIGH
                    else -> updatePriority = UpdatePriority.NONE
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
}
