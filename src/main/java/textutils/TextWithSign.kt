package textutils

/** [text] with [sign] (a currency symbol or a crypto id) before or after it. */
fun formatTextWithSign(text: String, sign: String, signAtStart: Boolean): String =
    if (signAtStart) sign + text else text + sign
