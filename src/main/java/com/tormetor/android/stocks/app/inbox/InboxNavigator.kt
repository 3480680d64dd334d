/*
 * Ties the shared navigator base to this activity, making a request to show the inbox do nothing.
 */
package com.tormetor.android.stocks.app.inbox

import l9.AppNavigatorBase
import l9.NavigatorDependencies

class InboxNavigator(
    activity: InboxActivity,
    navigatorDependencies: NavigatorDependencies
) : AppNavigatorBase(activity, navigatorDependencies) {

    override fun showInbox() {
        // no-op, already in inbox
    }

}
