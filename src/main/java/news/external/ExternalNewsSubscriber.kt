/*
 * An ImageUiModel that, on construction, adds the external news delegate built from the given view
 * model to its delegatesManager.
 */
package news.external

import app.news.list.ImageUiModel
import com.tormetor.android.stocks.features.all.news.NewsDelegates
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel

class ExternalNewsSubscriber(viewModel: ExternalNewsViewModel) : ImageUiModel() {

    init {
        delegatesManager.addDelegate(NewsDelegates.createExternalNewsDelegate(viewModel))
    }
}
