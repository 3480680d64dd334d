/*
 * Fills the inherited delegate list with two item renderers: articles drawn with the given layout
 * through the view model, and YouTube videos tied to the given lifecycle.
 */
package app.news.editorials

import androidx.lifecycle.Lifecycle
import app.news.list.ImageUiModel
import com.tormetor.android.stocks.features.all.news.NewsDelegates
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel

class EditorialsViewBinder(viewModel: EditorialsViewModel, lifecycle: Lifecycle, layoutRes: Int) :
    ImageUiModel() {

    init {
        delegates.addDelegate(
            NewsDelegates.createBuxArticleDelegate(layoutRes, viewModel)
        )
        delegates.addDelegate(NewsDelegates.createYoutubeVideoDelegate(lifecycle, viewModel))
    }
}
