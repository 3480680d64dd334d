/*
 * Shows a value framed by a prefix and a suffix text, each with its own text appearance and color
 * read from attributes. Every constructor inflates the binding before calling init, so init works
 * on views that already exist. Init applies the styles first and then the texts. The suffix setter
 * hides its view for null or blank text.
 */
package com.tormetor.android.stocks.app.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tormetor.android.stocks.R
import colors.ColorUtils
import databinding.PrefixedTextViewBinding

class PrefixedTextView : ConstraintLayout {
  private val viewBinding: PrefixedTextViewBinding

  constructor(context: Context) : super(context) {
    viewBinding = PrefixedTextViewBinding.inflate(LayoutInflater.from(context),this, true)
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
    viewBinding = PrefixedTextViewBinding.inflate(LayoutInflater.from(context),this, true)
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    viewBinding = PrefixedTextViewBinding.inflate(LayoutInflater.from(context),this, true)
    init(attrs)
  }

  fun init(attrs: AttributeSet?) {
    // With null attrs, every lookup falls back to its default, so the view still gets the small
    // style and the theme's gray color.
    val styleable = context.obtainStyledAttributes(attrs, R.styleable.PrefixedTextView, 0, 0)

    val prefixStyle = styleable.getResourceId(
      R.styleable.PrefixedTextView_prefixTextAppearance,
      R.style.TextAppearance_MaisonBook_Small
    )
    val suffixStyle = styleable.getResourceId(
      R.styleable.PrefixedTextView_suffixTextAppearance,
      R.style.TextAppearance_MaisonBook_Small
    )

    val prefixColor = styleable.getColor(
      R.styleable.PrefixedTextView_prefixTextColor,
      ColorUtils.getColor(context.theme, R.attr.textColorGray)
    )

    val suffixColor = styleable.getColor(
      R.styleable.PrefixedTextView_suffixTextColor,
      ColorUtils.getColor(context.theme, R.attr.textColorGray)
    )

    // The color is set after the appearance, so it overrides any color the appearance carries.
    viewBinding.prefixText.setTextAppearance(prefixStyle)
    viewBinding.suffixText.setTextAppearance(suffixStyle)
    viewBinding.prefixText.setTextColor(prefixColor)
    viewBinding.suffixText.setTextColor(suffixColor)

    prefix = styleable.getString(R.styleable.PrefixedTextView_prefixText)
    suffix = styleable.getString(R.styleable.PrefixedTextView_suffixText)

    styleable.recycle()
  }

  var prefix: String?
    get() = viewBinding.prefixText.text?.toString()
    set(pStr) {
      viewBinding.prefixText.text = pStr
    }

  var suffix: String?
    get() = viewBinding.suffixText.text?.toString()
    set(pStr) {
      // Null, empty or whitespace-only text hides the suffix view so it takes no space, while the
      // prefix stays visible whatever its text.
      viewBinding.suffixText.isVisible = !(pStr.isNullOrBlank())
      viewBinding.suffixText.text = pStr
    }
}
