package buttons

import android.view.View

/**
 * Target of a fade animation: the animated value is the alpha of [button].
 */
class ButtonFader(val button: View)
