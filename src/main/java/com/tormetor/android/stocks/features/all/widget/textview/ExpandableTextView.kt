/*
 * Shows a title and a description that a tap expands or collapses, through a data-bound layout
 * inflated into this ConstraintLayout. XML attributes seed both texts, and then the view starts
 * collapsed. Each tap flips the binding's selected flag and turns the arrow icon, while the layout
 * transition animates the change with matching 150 ms linear timing.
 */
package com.tormetor.android.stocks.features.all.widget.textview

import android.animation.LayoutTransition
import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormetor.android.stocks.R
import app.binding.IconTextBinding

class ExpandableTextView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0, 0) {

  /**
   * Inflated with attach set to true, so the layout is added as this view's child at construction.
   */
  private val binding: IconTextBinding =
    IconTextBinding.inflate(LayoutInflater.from(context), this, true)

  var description: CharSequence?
    get() = binding.content
    set(value) {
      // Only text carrying spans gets LinkMovementMethod, so links in it respond to taps; plain
      // text keeps the current movement method.
      if (value is Spannable || value is Spanned) {
        binding.titleView.movementMethod = LinkMovementMethod()
      }
      binding.setContent(value)
    }

  init {
    // A tap turns the arrow (150 ms, linear) and toggles the expanded state; null counts as
    // collapsed.
    setOnClickListener {
      val isExpanded = binding.selected ?: false
      binding.iconView.animate().setInterpolator(LinearInterpolator()).setDuration(150L)
        .rotation(if (isExpanded) 0.0f else 180.0f).start()
      binding.setSelected(!isExpanded)
    }

    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, R.styleable.ExpandableTextView)
      binding.setTitle(typedArray.getString(R.styleable.ExpandableTextView_title))
      description = typedArray.getString(R.styleable.ExpandableTextView_description)
      typedArray.recycle()
    }

    // Runs after the attributes are read, so every instance starts collapsed.
    binding.setSelected(false)
    layoutTransition =
      LayoutTransition().apply {
        setDuration(150L)
        enableTransitionType(2)
        enableTransitionType(3)
        setInterpolator(2, LinearInterpolator())
        setInterpolator(3, LinearInterpolator())
      }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
