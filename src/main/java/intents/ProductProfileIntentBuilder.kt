package intents

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity

/** The product page of [item], offering to add it to or remove it from the plan being set up. */
class ProductProfileIntentBuilder {
    fun createProductProfileIntent(context: Context, item: SecurityItem, action: SavingsPlanAction?): Intent =
        Intent(context, ProductProfileActivity::class.java)
            .putExtra("SECURITY_ITEM", item)
            .putExtra("SAVINGS_PLAN_ACTION", action)
}
