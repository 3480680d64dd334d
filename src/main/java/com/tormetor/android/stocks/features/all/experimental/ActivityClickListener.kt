/*
 * Routes a view click to the activity's type dialog; type 0 and every other value open the same
 * dialog.
 */
package com.tormetor.android.stocks.features.all.experimental

import android.view.View

class ActivityClickListener(private val activity: OrderAnimationActivity, private val type: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (type){
            0 -> activity.showTypeDialog()
            else -> activity.showTypeDialog()
        }
    }
}
