package com.tormetor.android.stocks.common.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import app.ui.binding.LoadingBinding
import com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel

/**
 * The views of fragment_full_loading.xml that FullLoadingFragment uses, through the layout's data
 * binding (LoadingBindingImpl): the model's status, loading and done follow it, and its buttons call the model's clicks.
 */
class FragmentFullLoadingBinding(private val binding: LoadingBinding) : ViewBinding {
    override fun getRoot(): View = binding.root

    @JvmField val timeoutGroup: Group = binding.timeoutGroup

    var model: LoadingStatusViewModel?
        get() = binding.model
        set(value) {
            binding.setVariable(0, value)
            binding.executePendingBindings()
        }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentFullLoadingBinding(DataBindingUtil.bind(view)!!)
    }
}
