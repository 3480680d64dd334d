/*
 * Shows a maintenance screen that the user cannot leave with the back button and that closes
 * itself once the user can be refreshed again. onCreate connects the layout to a
 * MaintenanceRetryBinding, whose chat action opens support conversations, and styles the window
 * from the theme. Back navigation is replaced with a jump to the home screen. Each time the
 * activity restarts with a valid session, it refreshes the user and finishes only if that refresh
 * succeeds.
 */
package com.tormetor.android.stocks.features.all.maintenance

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.MaintenanceBaseBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import kotlinx.coroutines.launch
import session.hasValidSession

@AndroidEntryPoint
class MaintenanceActivity : HiltInjectingActivity(23) {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    private lateinit var viewBinding: MaintenanceBaseBinding
    private lateinit var viewBinder: MaintenanceRetryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built before the layout is inflated so the binding block below can assign it as
        // viewModel.
        viewBinder = MaintenanceRetryBinding(::onChatWithSupportClick)
        viewBinding = setDataBindingContentView<MaintenanceBaseBinding>(R.layout.activity_maintenance) {
            viewModel = viewBinder
        }
        val decorView = window.decorView
        val typedValue = TypedValue()
        // With resolveRefs set to true, resourceId holds the referenced drawable or colour
        // resource, which is the id that setBackgroundResource expects.
        theme.resolveAttribute(R.attr.decorViewPrimaryBackground, typedValue, true)
        decorView.setBackgroundResource(typedValue.resourceId)
        setSystemBarsStyle(viewBinding.root, false)

        // Because this callback stays enabled, back never finishes the activity. It only moves the
        // user to the home screen, and this screen stays in the back stack.
        onBackPressedDispatcher.addCallback(this) {

            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Verify it resolves
            val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val isIntentSafe: Boolean = activities.isNotEmpty()

            // If the query returns no activities, pressing back does nothing at all.
            if (isIntentSafe) {
                startActivity(startMain)
            }

        }
    }

    private fun onChatWithSupportClick() {
        with(freshChatHelper as FreshChatHelperImpl) { showConversations(this@MaintenanceActivity) }
    }

    override fun onRestart() {
        super.onRestart()

        if (userSession.hasValidSession) {

            lifecycleScope.launch {

                // Only HttpError is caught, which leaves the screen open so the next restart tries
                // again. Other exceptions are not caught here.
                try {
                    userSession.updateUser()
                    finish()
                } catch (ignore: HttpError) {

                }
            }
        }
    }

    companion object {
        /** The maintenance screen, over whatever the user was doing. */
        fun createIntent(context: Context): Intent = Intent(context, MaintenanceActivity::class.java)
    }
}
