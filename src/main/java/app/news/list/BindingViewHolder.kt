package app.news.list

import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.stocks.BR

/**
 * The holder of an item view made by an [ItemBindingDelegate]: its binding, bound once to the view
 * binder [itemBinding] that each item then fills.
 */
class BindingViewHolder(val binding: ViewDataBinding, val itemBinding: BaseObservable) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setVariable(BR.viewModel, itemBinding)
    }
}
