package app.news

import androidx.lifecycle.LiveData
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

/** A list screen's empty state: shown while [emptyStateLiveData] is true; its action reloads. */
interface EmptyScreenViewModel {
    val emptyStateLiveData: LiveData<Boolean>

    fun onRefresh()
}

/** An external-news list's model: a tapped security tag opens its product. */
interface NewsListViewModel {
    fun onSecurityTagClick(newsSecurityTag: NewsSecurityTag)
}
