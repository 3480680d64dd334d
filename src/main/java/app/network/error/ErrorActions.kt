package app.network.error

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/** What the app does for an error that concerns it as a whole. */
interface ErrorActions {
    /** The backend no longer serves this version ([error] is CODE_001 or BOS_006). */
    fun showUpdateDialog(error: HttpError)
}
