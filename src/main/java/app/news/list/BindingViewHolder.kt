package app.news.list

import androidx.databinding.ViewDataBinding
import androidx.databinding.a
import androidx.recyclerview.widget.RecyclerView

/** A list row: its inflated layout's [binding] and the model object [itemBinding] bound to it. */
class BindingViewHolder(val binding: ViewDataBinding, val itemBinding: a) : RecyclerView.ViewHolder(binding.root)
