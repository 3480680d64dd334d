/*
 * Fills a ConstraintLayout with a grid of white text columns, each made of the given name cut into
 * random pieces, and drops every piece by the layout's height after a staggered delay. The grid
 * cell is the measured size of the whole name. Columns are placed in a random permutation, and
 * each column's last delay carries into the same column on the next row. The animators are kept so
 * that stop can cancel them.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView as StyledTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import kotlin.random.Random

internal class LetterDropAnimation(private val name: String) : ConfirmationAnimation {
    /**
     * This is null until play has built the animators, and stop sets it back to null, so stop does
     * nothing before play or when called twice.
     */
    private var animators: Array<Animator>? = null

    override suspend fun play(context: Context, layout: ConstraintLayout) {
        // Existing views are removed first, so each play starts from an empty layout.
        layout.removeAllViews()
        layout.clipChildren = false

        var totalAnimators = arrayOf<Animator>()
        val measuredLetter = createMeasuredLetter(context)
        // The cell is the whole name at its natural size, so a row holds as many copies of the
        // full name as fit across the layout.
        val letterWidth = measuredLetter.measuredWidth
        val letterHeight = measuredLetter.measuredHeight

        // maxColumns is a divisor below, so it is kept at least 1, and columns run
        // 0..maxColumns inclusive.
        val maxColumnUnsigned = layout.measuredWidth / letterWidth
        val maxColumns = maxColumnUnsigned.coerceAtLeast(1)
        val maxRowsUnsigned = layout.measuredHeight / letterHeight
        val maxRows = maxRowsUnsigned

        // The loop draws from 0..maxColumns until the set holds maxColumns + 1 values, so it
        // yields each column index exactly once in random first-drawn order; with maxColumns 3 the
        // list might read [2, 0, 3, 1].
        val randomList = mutableSetOf<Int>()
        while (randomList.toList().size <= maxColumns) {
            randomList.add(Random.nextInt(0, maxColumns + 1))
        }
        // Holds, for each column, the last start delay scheduled in that column.
        val timingBlacklist = Array(maxColumns + 1) { 0 }

        var rowIndex = 0
        var colIndex = 0
        // Walks columns 0..maxColumns across a row before moving to the next row, which builds
        // (maxColumns + 1) × (maxRows + 1) columns.
        while (colIndex <= maxColumns && rowIndex <= maxRows) {
            val spreadFactor = randomList.toList()[colIndex]

            val offsetX = spreadFactor * (layout.measuredWidth / maxColumns)
            val basicLeading = (layout.measuredWidth % maxColumns) / 2
            // Example: a width of 1010 with a cell width of 300 gives maxColumns 3, a step of 336
            // and a half remainder of 1, so spreadFactor 2 puts the column at x 674.
            val viewX = basicLeading * spreadFactor + offsetX
            val viewY = rowIndex * letterHeight

            val letterElements = mutableListOf<String>()
            // A name of two or more characters is cut into consecutive pieces. Each cut is shorter
            // than the text still left until only one character remains, so "ABCD" may become
            // "AB", "C", "D".
            if (name.length < 2) {
                letterElements.add(name)
            } else {
                var elIndex = 0
                while (elIndex < name.length) {
                    val left = name.length - elIndex
                    val rand = if (left > 1) Random.nextInt(1, left) else 1
                    val subWord = name.substring(elIndex, elIndex + rand)
                    letterElements.add(subWord)
                    elIndex += rand
                }
            }

            val elements = letterElements.toList()

            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.id = View.generateViewId()

            val letterViews = mutableListOf<StyledTextView>()

            for (element in elements) {
                val tView = StyledTextView(context)
                tView.id = View.generateViewId()
                tView.text = element
                tView.setTextAppearance(R.style.TextAppearance_MaisonDemi_Mega)
                tView.setTextColor(ContextCompat.getColor(context, R.color.white))
                tView.x = viewX.toFloat()
                tView.y = viewY.toFloat()
                tView.gravity = Gravity.TOP
                letterViews.add(tView)
            }

            for (letterView in letterViews) {
                linearLayout.addView(letterView)
            }

            layout.addView(linearLayout)

            // The set is cloned from the layout's current children, so the container must already
            // be added. The container is then constrained to the parent, using viewY as the
            // margin.
            with(ConstraintSet()) {
                clone(layout)
                connect(linearLayout.id, 6, ConstraintSet.PARENT_ID, 6, 0)
                connect(linearLayout.id, 4, ConstraintSet.PARENT_ID, 3, viewY)
                applyTo(layout)
            }

            // The same value, 1.6 times the layout height, serves as both the delay step and the
            // duration in milliseconds; a 500 px layout gives 800.
            val letterSpacer = (layout.measuredHeight * 1.6).toInt()
            // Delays build on what this column already scheduled in earlier rows
            var startDelay = timingBlacklist[colIndex] + letterSpacer * colIndex + letterSpacer

            for (letterView in letterViews.toList()) {
                // Each piece waits a further 100 to 349 ms. Column 2 in row 0 starts at 0 + 1600 +
                // 800 = 2400, and pieces adding 150 and 300 give 2550 and 2850; 2850 is then
                // stored for that column's next row.
                startDelay += Random.nextInt(100, 350)

                // With a single value given, each piece animates its translationY from its current
                // value to the layout height.
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    letterView,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        layout.measuredHeight.toFloat()
                    )
                )
                animator.startDelay = startDelay.toLong()
                animator.duration = letterSpacer.toLong()
                totalAnimators += animator
            }

            timingBlacklist.set(colIndex, startDelay)

            if (colIndex == maxColumns) {
                rowIndex++
                colIndex = 0
            } else {
                colIndex++
            }
        }

        animators = totalAnimators

        // Animators start only after every column is laid out, and each one waits out its own
        // start delay.
        for (animator in totalAnimators) {
            animator.start()
        }
    }

    /**
     * Measures with unspecified specs, so the result is the text's natural size in the shared
     * appearance. The view is never added to the layout.
     */
    private fun createMeasuredLetter(context: Context): StyledTextView {
        val tView = StyledTextView(context)
        tView.text = name
        tView.setTextAppearance(R.style.TextAppearance_MaisonDemi_Mega)
        tView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return tView
    }

    override fun stop() {
        animators?.forEach { it.cancel() }
        animators = null
    }
}
