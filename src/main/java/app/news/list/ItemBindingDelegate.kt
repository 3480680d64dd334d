package app.news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import identity.Identifiable

/**
 * Matches items whose runtime type is itemClass, and binds them through a BindingViewHolder built
 * from getLayoutId(): the layout's binding [B] gets the view binder [M] that createBinding makes,
 * and bindItem fills that binder from each item [T].
 */
abstract class ItemBindingDelegate<T : Identifiable, B : ViewDataBinding, M : BaseObservable>(val itemClass: Class<*>) :
    AdapterDelegate<List<Identifiable>>() {
    final override fun isForViewType(items: List<Identifiable>, position: Int): Boolean {
        return itemClass.isInstance(items.get(position))
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(
        items: List<Identifiable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Holders of another type are skipped without binding.
        val bindingViewHolder = holder as? BindingViewHolder
        if (bindingViewHolder != null) {
            val model = items[position]
            model.let {
                bindItem(bindingViewHolder.itemBinding as M, model as T)
                bindingViewHolder.binding.executePendingBindings()
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached here because the RecyclerView adds the item view itself.
        val binding: B = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        return BindingViewHolder(binding, createBinding(binding))
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun createBinding(binding: B): M
    abstract fun bindItem(viewBinder: M, item: T)
}
