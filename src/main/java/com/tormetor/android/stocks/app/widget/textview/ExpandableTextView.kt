/*
 * Builds a tappable row that shows a title and a description, which fades in or out as an arrow
 * rotates on each click. Attributes set the title and description at construction, and the
 * description setter turns on link clicks for styled text. The binding's expanded flag drives each
 * toggle and starts collapsed.
 */
package com.tormetor.android.stocks.app.widget.textview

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
import databinding.ExpandableTextRowBinding

class ExpandableTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val viewBinding: ExpandableTextRowBinding =
    ExpandableTextRowBinding.inflate(LayoutInflater.from(context), this, true)

  var description: CharSequence?
    get() = viewBinding.description
    set(text) {
      // Link clicks are turned on only for styled text, so plain strings leave the movement method
      // as it was.
      if (text is Spannable || text is Spanned) {
        viewBinding.descriptionText.movementMethod = LinkMovementMethod()
      }
      viewBinding.description = text
    }

  init {
    setOnClickListener { toggleVisibility() }
    if (attrs != null) {
      val styledAttributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.ExpandableTextView,
      )

      viewBinding.title = styledAttributes.getString(R.styleable.ExpandableTextView_title)
      description = styledAttributes.getString(R.styleable.ExpandableTextView_description)

      styledAttributes.recycle()
    }

    // Starts collapsed, and the layout transition animates the description appearing or
    // disappearing over the same 150 ms as the toggle animations.
    viewBinding.expanded = false
    val transition = LayoutTransition().apply {
      setDuration(150L)
      enableTransitionType(LayoutTransition.APPEARING)
      enableTransitionType(LayoutTransition.DISAPPEARING)
      setInterpolator(LayoutTransition.APPEARING, LinearInterpolator())
      setInterpolator(LayoutTransition.DISAPPEARING, LinearInterpolator())
    }
    layoutTransition = transition
  }

  private fun toggleVisibility() {
    // A null flag counts as collapsed: with false, the arrow rotates to 180, the text fades to
    // full alpha, and then true is stored.
    val expanded = viewBinding.expanded ?: false
    viewBinding.arrow.animate()
      .setInterpolator(LinearInterpolator())
      .setDuration(150L)
      .rotation(if (expanded) 0F else 180F)
      .start()
    viewBinding.descriptionText.animate()
      .setInterpolator(LinearInterpolator())
      .setDuration(150L)
      .alpha(if (expanded) 0F else 1F)
      .start()
    viewBinding.expanded = !expanded
  }
}
