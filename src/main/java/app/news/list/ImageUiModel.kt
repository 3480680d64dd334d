package app.news.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import identity.Identifiable

/**
 * The base of the app's lists: a RecyclerView adapter whose item views come from the adapter
 * delegates registered in [delegatesManager], over a list of [Identifiable] items that an
 * [AsyncListDiffer] compares by id.
 */
abstract class ImageUiModel : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    protected val delegatesManager = AdapterDelegatesManager<List<Identifiable>>()

    /** [delegatesManager], as some lists name it. */
    protected val delegates: AdapterDelegatesManager<List<Identifiable>> get() = delegatesManager

    /** [delegatesManager], as some lists name it. */
    protected val binders: AdapterDelegatesManager<List<Identifiable>> get() = delegatesManager

    /** The list's current items and the listeners told of each new list. */
    val state = ListState(this)

    var items: List<Identifiable>
        get() = state.items
        set(value) = submitItems(value)

    /** Shows [items], animating the changes from the current list. */
    fun submitItems(items: List<Identifiable>) {
        state.differ.submitList(items)
    }

    protected fun AdapterDelegatesManager<List<Identifiable>>.add(delegate: AdapterDelegate<List<Identifiable>>) {
        addDelegate(delegate)
    }

    protected fun AdapterDelegatesManager<List<Identifiable>>.register(delegate: AdapterDelegate<List<Identifiable>>) {
        addDelegate(delegate)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewDetachedFromWindow(holder)
    }

    /** The items of a list and the listeners to its changes. */
    class ListState(adapter: RecyclerView.Adapter<*>) {
        val differ = AsyncListDiffer(adapter, NewsItemCallback())
        val listeners: MutableList<AsyncListDiffer.ListListener<Identifiable>> = mutableListOf()
        val items: List<Identifiable> get() = differ.currentList

        init {
            differ.addListListener { previous, current -> listeners.toList().forEach { it.onCurrentListChanged(previous, current) } }
        }
    }
}
