/*
 * An experimental screen that loads featured tags into a list and plays an order animation for a
 * chosen tag. Two pieces of state drive it: selectedTag, set by a tap in the list, and
 * selectedAnimationIndex, set by the single-choice dialog. Either change calls runAnimation, which
 * joins the two values into one animation for orderAnimationView. Loading goes through
 * manageCoroutine and offers a retry alert when an HTTP error occurs.
 */
package com.tormetor.android.stocks.app.experimental

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.search.Tag
import animation.IconAnimation
import animation.LargeIconAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.OrderAnimation
import animation.TagIconAnimation
import animation.TextAnimation
import animation.TextAnimationAlt
import animation.TextAnimationLarge
import databinding.ActivityOrderAnimationBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import icons.TagAnimationIcons
import orderanimation.OrderAnimationViewBinder
import tags.DataController
import tags.OrderAnimationAdapter
import javax.inject.Inject

class OrderAnimationActivity : StocksActivity() {

    /**
     * Stays null until a tag is tapped; until then runAnimation does nothing, so choosing a type
     * only stores the index.
     */
    private var selectedTag: Tag? = null

    private lateinit var viewBinding: ActivityOrderAnimationBinding
    private lateinit var viewBinder: OrderAnimationViewBinder

    @Inject
    lateinit var dataController: DataController

    private val adapter by lazy {
        OrderAnimationAdapter(this, this::onTagClick)
    }

    /**
     * The dialog lists the names of OrderAnimation.AnimationType in enum order, so each dialog
     * position becomes the index that runAnimation switches on.
     */
    private val typeAdapter by lazy {
        ArrayAdapter(
            this,
            android.R.layout.simple_list_item_single_choice,
            OrderAnimation.AnimationType.values().map { it.name }
        )
    }

    private var selectedAnimationIndex = 0

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, OrderAnimationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder gets its adapter before the layout is inflated, so the binding receives a
        // binder that is already set up.
        viewBinder = OrderAnimationViewBinder()
        viewBinder.setAdapter(adapter)
        viewBinding = setDataBindingContentView(R.layout.activity_order_animation) {
            setViewBinder(viewBinder)
        }
        setSystemBarsStyle(viewBinding.root)

        viewBinding.orderAnimationView.setOnClickListener {
            chooseAnimationType()
        }

        viewBinding.chooseAnimationTypeButton.setOnClickListener {
            chooseAnimationType()
        }

        loadData()
    }

    private fun chooseAnimationType() {
        AlertDialog.Builder(this)
            .setSingleChoiceItems(
                typeAdapter,
                selectedAnimationIndex,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    val alertDialog = (dialog as AlertDialog)
                    // The checked position becomes the index used for the next run and the
                    // preselected item the next time the dialog opens.
                    selectedAnimationIndex = alertDialog.listView.checkedItemPosition
                    runAnimation()
                }
            )
            .show()
    }

    private fun loadData() {
        // The spinner shows only when the adapter has no tags and the binder does not report
        // itself empty.
        val showLoading = !adapter.hasData() && !viewBinder.isEmpty
        viewBinder.setLoading(showLoading)

        manageCoroutine {
            try {
                val tags = dataController.fetchFeaturedTags()
                adapter.setFeaturedTags(tags)
                viewBinder.setLoading(false)
            } catch (exception: HttpError) {
                viewBinder.setLoading(false)
                // If the user picks the alert's action, loadData runs again and starts a fresh
                // coroutine; dismissing the alert leaves the list as it is.
                val alertAction = showErrorAlert(exception, AlertStyle.Retry)
                if (alertAction == AlertAction.ACTION) {
                    loadData()
                }
            }
        }
    }

    private fun onTagClick(tag: Tag) {
        selectedTag = tag
        runAnimation()
    }

    private fun runAnimation() {
        selectedTag?.also { tag ->
            val icon = TagAnimationIcons.getTagAnimationIcon(tag.iconLarge) ?: return
            val animation = when (selectedAnimationIndex) {
                0 -> LargeIconAnimation(icon)
                1 -> TextAnimation(tag.name)
                2 -> IconAnimation(icon)
                3 -> {
                    // A missing small icon passes 0 to TagIconAnimation.
                    val smallIcon = TagAnimationIcons.getTagIcon(tag.iconLarge) ?: 0
                    TagIconAnimation(smallIcon)
                }
                4 -> TextAnimationAlt(tag.name)
                5 -> TextAnimationLarge(tag.name)
                else -> {
                    Toast.makeText(this, "Not available yet", Toast.LENGTH_SHORT).show()
                    selectedAnimationIndex = 0
                    runAnimation()
                    return
                }
            }

            // Runs inside lifecycleScope, so the animation call is cancelled when the activity is
            // destroyed.
            lifecycleScope.launchWhenCreated {
                viewBinding.orderAnimationView.animate(animation)
            }
        }
    }
}
