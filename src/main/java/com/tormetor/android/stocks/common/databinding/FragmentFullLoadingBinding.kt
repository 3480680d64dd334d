package com.tormetor.android.stocks.common.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel

/** The views of fragment_full_loading.xml that FullLoadingFragment uses; model shows its status text. */
class FragmentFullLoadingBinding(
    private val rootView: View,
    @JvmField val timeoutGroup: Group,
    private val statusText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    var model: LoadingStatusViewModel? = null
        set(value) {
            field = value
            statusText.text = value?.status
        }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentFullLoadingBinding(
            view,
            ViewCompat.requireViewById(view, R.id.timeout_group),
            ViewCompat.requireViewById(view, R.id.cl_child_2),
        )
    }
}
