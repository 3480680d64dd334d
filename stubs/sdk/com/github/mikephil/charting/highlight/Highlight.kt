// Stand-in for MPAndroidChart (not served): a selected point of one data set.
package com.github.mikephil.charting.highlight

data class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
