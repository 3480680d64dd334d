package app.news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.a
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import identity.Identifiable

/**
 * Matches items whose runtime type is itemClass, and binds them through a BindingViewHolder built
 * from getLayoutId().
 */
abstract class ItemBindingDelegate(val itemClass: Class<*>) :
    AdapterDelegate<Any>() {
    final override fun isForViewType(items: Any, position: Int): Boolean {
        // Assumes items is a List; any other type throws ClassCastException.
        return itemClass.isInstance((items as List<*>).get(position))
    }

    final override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Holders of another type, and items that are not Identifiable, are skipped without
        // binding.
        val bindingViewHolder = holder as? BindingViewHolder
        if (bindingViewHolder != null) {
            val model = (items as List<*>)[position] as? Identifiable
            model?.let {
                bindItem(bindingViewHolder.itemBinding as a, model)
                bindingViewHolder.binding.executePendingBindings()
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached here because the RecyclerView adds the item view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        return BindingViewHolder(binding, createBinding(binding))
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun createBinding(binding: ViewDataBinding): a
    abstract fun bindItem(binding: a, item: Identifiable)
}
