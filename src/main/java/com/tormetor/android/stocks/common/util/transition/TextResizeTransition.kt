/*
 * Animates a TextView's font size by drawing bitmap snapshots of its start and end text in an
 * overlay. createAnimator replays each captured state on the end view to measure and snapshot it.
 * It then hides the real text by making its colors transparent and animates the overlay's content
 * edges, font size and, when it changed, text color. The shared listener removes the overlay and
 * restores the colors at the end, and syncs the view on pause and resume.
 */
package com.tormetor.android.stocks.common.util.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class TextResizeTransition @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : Transition(context, attrs) {

  init {
    addTarget(TextView::class.java)
  }

  /**
   * Records the text size in pixels and a TextResizeData snapshot. Targets that are not TextViews
   * get neither key.
   */
  private fun captureValues(transitionValues: TransitionValues) {
    val view = transitionValues.view
    if (view !is TextView) return
    val fontSize = view.textSize
    transitionValues.values[TRANSITION_FONT_SIZE] = fontSize
    val data = TextResizeData(view)
    transitionValues.values[TRANSITION_DATA] = data
  }

  override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

  override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

  override fun createAnimator(
      sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?
  ): Animator? {
    if (startValues == null || endValues == null) return null
    val startData = startValues.values[TRANSITION_DATA] as TextResizeData
    val endData = endValues.values[TRANSITION_DATA] as TextResizeData
    // Gravity changes are not animated, because the overlay receives only the start gravity.
    if (startData.gravity != endData.gravity) return null
    val view = endValues.view as TextView
    val startFontSize = startValues.values[TRANSITION_FONT_SIZE] as Float
    // Puts the end view into the start state so the text width and bitmap match that state. The
    // later end-state call leaves the view where it stays after the overlay is removed.
    setTextViewData(view, startData, startFontSize)
    val startWidth = view.paint.measureText(view.text.toString())
    val startBmp = captureTextBitmap(view)
    val endFontSize = endValues.values[TRANSITION_FONT_SIZE] as Float
    setTextViewData(view, endData, endFontSize)
    val endWidth = view.paint.measureText(view.text.toString())
    val endBmp = captureTextBitmap(view)
    // A zero-sized content area in either state yields no animator, and the view is left in its
    // end state.
    if (startBmp == null || endBmp == null) return null
    val textColor = view.textColors
    val hintTextColor = view.hintTextColors
    val highlightColor = view.highlightColor
    val linkTextColor = view.linkTextColors
    // Only the overlay's bitmaps should show. The four color values saved above are restored in
    // onAnimationEnd.
    view.setTextColor(Color.TRANSPARENT)
    view.setHintTextColor(Color.TRANSPARENT)
    view.highlightColor = Color.TRANSPARENT
    view.setLinkTextColor(Color.TRANSPARENT)
    val overlayView = TextResizeOverlay(
        view,
        startData.gravity,
        startBmp,
        startFontSize,
        startWidth,
        endBmp,
        endFontSize,
        endWidth
    )
    view.overlay.add(overlayView)
    val properties = TextResizeOverlay.Companion
    val paddingLeftHolder = PropertyValuesHolder.ofFloat(
        properties.LEFT, startData.paddingLeft.toFloat(), endData.paddingLeft.toFloat()
    )
    val paddingTopHolder = PropertyValuesHolder.ofFloat(
        properties.TOP, startData.paddingTop.toFloat(), endData.paddingTop.toFloat()
    )
    // The right and bottom holders animate content-box edges, not paddings: a 200 px wide view
    // with 16 px right padding gives 184.
    val paddingRightHolder = PropertyValuesHolder.ofFloat(
        properties.RIGHT, (startData.width - startData.paddingRight).toFloat(), (endData.width - endData.paddingRight).toFloat()
    )
    val paddingBottomHolder = PropertyValuesHolder.ofFloat(
        properties.BOTTOM, (startData.height - startData.paddingBottom).toFloat(), (endData.height - endData.paddingBottom).toFloat()
    )
    val fontSize = PropertyValuesHolder.ofFloat(properties.FONT_SIZE, startFontSize, endFontSize)
    // Text color is animated through ArgbEvaluator only when the captured colors differ.
    val animator = if (startData.textColor != endData.textColor) {
      val textColor = PropertyValuesHolder.ofObject(
          properties.TEXT_COLOR,
          ArgbEvaluator(),
          startData.textColor,
          endData.textColor
      )
      ObjectAnimator.ofPropertyValuesHolder(
          overlayView, paddingLeftHolder, paddingTopHolder, paddingRightHolder, paddingBottomHolder, fontSize, textColor
      )
    } else {
      ObjectAnimator.ofPropertyValuesHolder(
          overlayView, paddingLeftHolder, paddingTopHolder, paddingRightHolder, paddingBottomHolder, fontSize
      )
    }
    val listener = object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        view.overlay.remove(overlayView)
        view.setTextColor(textColor)
        view.setHintTextColor(hintTextColor)
        view.highlightColor = highlightColor
        view.setLinkTextColor(linkTextColor)
      }

      // Pause hands the overlay's current values to the real view. Left and top are paddings, but
      // right and bottom are edges, so those two paddings are re-interpolated: 8 to 16 at fraction
      // 0.5 gives 12.
      override fun onAnimationPause(animation: Animator) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayView.fontSize)
        val paddingLeft = overlayView.left
        val paddingTop = overlayView.top
        val paddingRight = interpolate(
            startData.paddingRight.toFloat(), endData.paddingRight.toFloat(), animator.animatedFraction
        )
        val paddingBottom = interpolate(
            startData.paddingBottom.toFloat(), endData.paddingBottom.toFloat(), animator.animatedFraction
        )
        view.setPadding(Math.round(paddingLeft), Math.round(paddingTop), Math.round(paddingRight), Math.round(paddingBottom))
        view.setTextColor(overlayView.textColor)
      }

      override fun onAnimationResume(animation: Animator) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, endFontSize)
        view.setPadding(endData.paddingLeft, endData.paddingTop, endData.paddingRight, endData.paddingBottom)
        view.setTextColor(endData.textColor)
      }
    }
    animator.addListener(listener)
    animator.addPauseListener(listener)
    return animator
  }

  /**
   * Transition compares only these keys when deciding whether start and end differ, so with an
   * equal font size no animator is created.
   */
  override fun getTransitionProperties(): Array<out String>? {
    return TRANSITION_PROPERTIES
  }

  companion object {
    private val TRANSITION_FONT_SIZE = "TextResizeTransition:fontSize"
    private val TRANSITION_DATA = "TextResizeTransition:data"
    private val TRANSITION_PROPERTIES = arrayOf(TRANSITION_FONT_SIZE)

    /**
     * Draws only the text of the content area, with the background removed for the draw and
     * restored on every path. A 200 x 60 view padded 16 px on each side and 8 px top and bottom
     * gives a 168 x 44 bitmap.
     */
    private fun captureTextBitmap(view: TextView): Bitmap? {
      val background = view.background
      view.background = null
      val width = view.width - view.paddingLeft - view.paddingRight
      val height = view.height - view.paddingTop - view.paddingBottom
      if (width == 0 || height == 0) {
        view.background = background
        return null
      }
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      // Moves the content box's top-left corner to the bitmap origin, so the padding falls outside
      // the bitmap.
      canvas.translate(-view.paddingLeft.toFloat(), -view.paddingTop.toFloat())
      view.draw(canvas)
      view.background = background
      return bitmap
    }

    /**
     * Sets the bounds directly, then measures with EXACTLY specs and lays out, so the text
     * reflects the captured state without waiting for a layout pass.
     */
    private fun setTextViewData(
        view: TextView, data: TextResizeData, fontSize: Float
    ) {
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
      view.setPadding(data.paddingLeft, data.paddingTop, data.paddingRight, data.paddingBottom)
      view.right = view.left + data.width
      view.bottom = view.top + data.height
      view.setTextColor(data.textColor)
      view.measure(
          View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
      )
      view.layout(view.left, view.top, view.right, view.bottom)
    }

    /**
     * Linear blend from start to end: start 8, end 16 and fraction 0.25 give 10.
     */
    fun interpolate(start: Float, end: Float, fraction: Float) = (end - start) * fraction + start
  }
}
