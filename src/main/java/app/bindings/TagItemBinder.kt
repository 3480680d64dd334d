/*
 * Binds Tag items to layout_tag_item through a ClickableBinding, setting the shown name and a
 * click handler that reports the tapped Tag to onTagClick.
 */
package app.bindings

import androidx.databinding.ViewDataBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.search.Tag
import app.news.list.ItemBindingDelegate
import identity.Identifiable

internal class TagItemBinder(
    val onTagClick: (Tag) -> Unit
) : ItemBindingDelegate<Tag, ViewDataBinding, ClickableBinding>(Tag::class.java) {

    override fun createBinding(binding: ViewDataBinding) = ClickableBinding()

    override fun getLayoutId() = R.layout.layout_tag_item

    override fun bindItem(viewBinder: ClickableBinding, item: Tag) {
        val tag = item as Tag
        viewBinder.name = tag.name
        // Tag 0 makes ClickHandler call this binder's onTagClick with this Tag.
        viewBinder.onClick = ClickHandler(0, this, tag)
    }
}
