package inject

import okhttp3.OkHttpClient

/** The HTTP client handed over lazily, as the component's `DoubleCheck.lazy` gives it. */
typealias OkHttpClientProvider = dagger.Lazy<OkHttpClient>
