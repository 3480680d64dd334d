/*
 * Lists featured search tags and plays an animation built from whichever tag is picked, in the
 * style chosen in a type dialog. onCreate builds the view model, hands it the lazily created tag
 * adapter, binds the layout, points both clickable views at the type dialog and then loads data.
 * loadData fetches tags in a coroutine and offers a retry on HTTP errors. Picking a tag or a style
 * updates selectedTag or selectedTypeIndex and calls runAnimation, which plays nothing until a tag
 * with a known large icon is set.
 */
package com.tormetor.android.stocks.features.all.experimental

import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.OrderAnimationBinding
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.order.OrderAnimationSetup
import com.tormetor.android.stocks.features.all.order.confirmation.animations.IconsAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.ImageGridAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.LetterDropAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.OrderAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.SingleViewAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.TickerScrollAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.TickerScrollEffect
import com.tormetor.android.stocks.features.all.search.SearchUseCase
import com.tormetor.android.stocks.features.all.order.confirmation.animations.TagIcons
import kotlinx.coroutines.launch
import identity.Identifiable
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import app.chart.formatting.ResourceSectionHeader

class OrderAnimationActivity: HiltInjectingActivity(14) {

    /**
     * loadData first reads this at the end of onCreate, and lateinit throws if it is still unset
     * then.
     */
    @Inject lateinit var dataController: SearchUseCase

    private lateinit var viewBinder: OrderTagViewModel
    private lateinit var viewBinding: OrderAnimationBinding

    var selectedTag: Tag? = null
    var selectedTypeIndex = 0
    /**
     * Rows are the enum names in declaration order, but runAnimation maps the checked row's
     * position, not the enum itself, to an animation class.
     */
    val typeAdapter by lazy {ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
        OrderAnimation.Type.values().map { it.name })}

    /**
     * Created on first access in onCreate; its callback stores the picked tag and replays the
     * animation with the current type.
     */
    val adapter by lazy { OrderAnimationSetup(this) { tag -> selectedTag = tag
        runAnimation() } }

    fun showTypeDialog(){
        AlertDialog.Builder(this).setSingleChoiceItems(typeAdapter, selectedTypeIndex) { dialog, _ ->
            dialog.dismiss()
            // With no row checked the position is -1, which runAnimation resets to 0.
            selectedTypeIndex = (dialog as AlertDialog).listView.checkedItemPosition
            runAnimation()
        }.show()
    }

    fun runAnimation(){
        // Does nothing without a tag or a drawable for iconLarge, even for the name-based types 1,
        // 4 and 5.
        val tag = selectedTag ?: return
        val icon = TagIcons.drawableId(tag.iconLarge) ?: return
        val animation = when(selectedTypeIndex){
            0 -> IconsAnimation(icon)
            1 -> TickerScrollEffect(tag.name)
            2 -> ImageGridAnimation(icon)
            3 -> SingleViewAnimation(TagIcons.drawableId(tag.iconLarge) ?: 0)
            4 -> TickerScrollAnimation(tag.name)
            5 -> LetterDropAnimation(tag.name)
            // Unsupported type: fall back to the first one and try again
            else -> {Toast.makeText(this, "Not available yet", Toast.LENGTH_SHORT).show()
                selectedTypeIndex = 0
                runAnimation()
                return
            }
        }
        // Starts the animation only once the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated { viewBinding.animationView.startAnimation(animation) }
    }

    private fun loadData(){
        // The loader only shows while no tags are listed yet
        viewBinder.setLoading(adapter.items.isEmpty() && !viewBinder.getEmpty())
        lifecycleScope.launch {
            try {
                // Only HttpError is caught; any other exception from the fetch escapes the
                // coroutine.
                val sections = dataController.fetchFeaturedTags()
                val list = ArrayList<Identifiable>()
                if (sections.isNotEmpty()) {
                    // An empty result gives the adapter an empty list with no header.
                    list.add(ResourceSectionHeader(R.string.vertical_search_section_categories))
                }
                list.addAll(sections)
                adapter.items = list
                viewBinder.setLoading(false)
            } catch (error: HttpError) {
                viewBinder.setLoading(false)
                // Choosing retry calls loadData again, which starts a fresh coroutine; any other
                // answer keeps the previous items.
                if (showErrorAlert(error, AlertStyle.Retry) == AlertResult.ACTION) {
                    loadData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist and hold the adapter before the binding receives it as its
        // viewModel variable.
        viewBinder = OrderTagViewModel()
        viewBinder.setAdapter(adapter)
        viewBinding = setDataBindingContentView<OrderAnimationBinding>(this, R.layout.activity_order_animation) { setVariable(BR.viewModel, viewBinder) }
        setSystemBarsStyle(this, viewBinding.root, true)
        // Both views open the same type dialog; the second argument does not change what
        // ActivityClickListener does.
        viewBinding.animationView.setOnClickListener(ActivityClickListener(this, 0))
        viewBinding.actionButton.setOnClickListener(ActivityClickListener(this, 1))

        loadData()
    }
}
