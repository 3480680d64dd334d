package adapter

import android.content.Context
import android.widget.ArrayAdapter

/** The reminder's day-of-month choices in the setup's dropdown, one row per day. */
class DepositFrequencyAdapter(context: Context, days: List<Int>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, days.map { it.toString() })
