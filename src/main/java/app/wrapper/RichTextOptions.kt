package app.wrapper

import androidx.camera.core.j0_2

/** What rich CMS text needs to render: the builder of the web page its links open. */
class RichTextOptions(val webViewIntentBuilder: j0_2)
