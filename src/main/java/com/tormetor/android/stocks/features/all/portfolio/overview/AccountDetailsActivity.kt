package com.tormetor.android.stocks.features.all.portfolio.overview

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountDetailsActivity : HiltInjectingActivity(3) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContent; Hilt injects this activity's fields during super.onCreate.
        super.onCreate(savedInstanceState)
        // Compose draws the whole screen, so no XML layout is inflated.
        setContent {
            AccountDetailsContent()
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, AccountDetailsActivity::class.java)
    }
}
