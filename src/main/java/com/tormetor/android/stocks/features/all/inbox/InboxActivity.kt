/*
 * Hosts the inbox UI. onCreate sets the Compose content to InboxActivityLambda2, which themes and
 * shows the inbox screen, and getIntent builds an explicit Intent that launches this activity.
 */
package com.tormetor.android.stocks.features.all.inbox

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity

class InboxActivity : HiltInjectingActivity(17) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = InboxActivityLambda2)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, InboxActivity::class.java)
    }
}
