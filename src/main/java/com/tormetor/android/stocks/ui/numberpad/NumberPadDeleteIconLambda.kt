package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

/**
 * `delete` icon for the delete key in a number pad.
 */
val NumberPadDeleteIconLambda = @Composable {
    // A null contentDescription marks the icon as decorative, so any spoken label has to come from
    // the enclosing key.
    Icon(
        painter = painterResource(id = R.drawable.ic_keypad_delete),
        contentDescription = null
    )
}
