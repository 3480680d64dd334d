/*
 * Shows an explanation screen with a toolbar. It inflates its layout through data binding, styles
 * the system bars and makes the toolbar the action bar with an up arrow. Callers open it with the
 * intent from createIntent.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import android.os.Bundle
import app.binding.ToolbarBinding
import com.tormetor.android.stocks.R
import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.position.PositionNavigator

class AgreementInfoActivity : HiltInjectingActivity(9) {

    companion object {
        @JvmField
        val navigator = PositionNavigator(
            1,
            0
        )

        /** Opens the professional-investor agreement's explanation. */
        fun createIntent(context: Context): Intent = Intent(context, AgreementInfoActivity::class.java)
    }

    /**
     * Assigned in onCreate, so reading it earlier throws.
     */
    lateinit var viewBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set first, since the next steps read its root and toolbar.
        viewBinding = setDataBindingContentView(this, R.layout.activity_agreement_info)
        setSystemBarsStyle(this, viewBinding.root, true)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
