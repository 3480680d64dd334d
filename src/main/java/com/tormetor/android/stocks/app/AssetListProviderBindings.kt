/*
 * Builds the asset list's view-model-scoped objects from the component held by AssetListProviders,
 * as top-level extension functions. Every call constructs new instances: nothing is cached, so two
 * calls give two separate presenters or use cases. The presenter map draws on the same component
 * accessors and providers that the use-case helpers use. Its crypto, ETF and ETC entries each
 * build their own search use case through popularListUseCase().
 */
package com.tormetor.android.stocks.app

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import com.tormetor.android.stocks.common.util.spanned.AnnotatedStringProcessor
import com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListAvailableCashPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.BaseAssetListPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListContentfulPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListCryptoPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListEtcPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListEtfPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListGainersLosersPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListMarketIndexPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListNewlyAddedPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListTagsPresenter
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase
import com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.features.all.search.hero.securities.HeroSecuritiesListUseCase
import com.tormetor.android.stocks.features.all.search.recent.RecentlyAddedUseCase
import com.tormetor.android.stocks.onboarding.debugtool.ContextProvider
import com.tormetor.android.stocks.onboarding.domain.JsonHolder as OnboardingRepository
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import kotlinx.serialization.json.Json
import com.tormetor.android.stocks.user.core.UserSession
import app.quote.QuoteSubscription

// The asset list's and the order input's view-model-scoped bindings, apart from the component so
// that it builds while those screens are out of the build.

public fun AssetListProviders.popularListUseCase(): AssetListSearchUseCase {
  // Both the search use case and its inner PopularListUseCase are built from marketQueryService(),
  // which is called once for each of them rather than read once and shared.
  val component = this.component
  val service = component.marketQueryService()
  val contentfulService = component.contentfulService()
  val popularListUseCase = PopularListUseCase(component.marketQueryService(), contentfulService)
  return AssetListSearchUseCase(service, popularListUseCase)
}


// One presenter per asset list source.
public fun AssetListProviders.Companion.createAssetListPresenters(providers: AssetListProviders): Map<AssetListSource, BaseAssetListPresenter> {
  // Nine sources, nine entries. HashMap(9) rounds its table up to 16 slots with a resize threshold
  // of 12 (16 × 0.75), so all nine entries fit without a resize. The result is a HashMap, so
  // iterating it does not follow AssetListSource's declaration order.
  val source = AssetListSource.GAINERS_LOSERS
  val component = providers.component
  val repository = MarketQueryRepository(component.marketQueryService())
  // The provider's value is cast to UserSession, which throws ClassCastException if it is anything
  // else.
  val gainersLosersPresenter = AssetListGainersLosersPresenter(repository, component.userSessionProvider.get() as UserSession)
  val presenters = HashMap<AssetListSource, BaseAssetListPresenter>(9)
  presenters.put(source, gainersLosersPresenter)
  val source1 = AssetListSource.TAG
  val handle = providers.savedStateHandle
  val repository1 = MarketQueryRepository(component.marketQueryService())
  val tagsUserSession = component.userSessionProvider.get() as UserSession
  val contentfulService = component.contentfulService()
  val popularList = PopularListUseCase(component.marketQueryService(), contentfulService)
  val context = component.contextProvider.context
  // Throws IllegalStateException when the component has no context yet, so the whole map fails to
  // build rather than leaving out one entry. Each later checkNotNull re-reads the context and
  // applies the same rule.
  checkNotNull(context)
  val contextProvider = ContextProvider(context)
  presenters.put(source1, AssetListTagsPresenter(handle, repository1, tagsUserSession, popularList, contextProvider))
  val source2 = AssetListSource.CRYPTO
  val appContextProvider = component.contextProvider
  val context1 = appContextProvider.context
  checkNotNull(context1)
  val contextProvider1 = ContextProvider(context1)
  val processor = AnnotatedStringProcessor()
  // The crypto, ETF and ETC presenters each get their own AssetListSearchUseCase and
  // AnnotatedStringProcessor. None of these instances is shared between the presenters.
  val popularListUseCase = providers.popularListUseCase()
  presenters.put(source2, AssetListCryptoPresenter(contextProvider1, processor, popularListUseCase))
  val source3 = AssetListSource.CONTENTFUL
  val heroSecurities = HeroSecuritiesListUseCase(component.marketQueryService())
  val contentfulService1 = component.contentfulService()
  val formatter = component.numberFormatsProvider.get()
  val handle1 = providers.savedStateHandle
  // handle1 is the same providers.savedStateHandle that the tags presenter received. The
  // contentful, available-cash and market-index presenters all share that one handle.
  presenters.put(source3, AssetListContentfulPresenter(handle1, heroSecurities, contentfulService1, formatter))
  val source4 = AssetListSource.ETF
  val context2 = appContextProvider.context
  checkNotNull(context2)
  val contextProvider2 = ContextProvider(context2)
  val processor1 = AnnotatedStringProcessor()
  val popularListUseCase1 = providers.popularListUseCase()
  presenters.put(source4, AssetListEtfPresenter(contextProvider2, processor1, popularListUseCase1))
  val source5 = AssetListSource.NEWLY_ADDED
  val service4 = component.marketQueryService()
  // Every build of the map opens a new socket client through createSocketClient() for the
  // newly-added list's quote subscription.
  val quotes = QuoteSubscription(component.socketListenerProvider.get(), component.createSocketClient())
  val recentlyAdded = RecentlyAddedUseCase(service4, quotes)
  presenters.put(source5, AssetListNewlyAddedPresenter(recentlyAdded))
  val source6 = AssetListSource.AVAILABLE_CASH
  val repository2 = MarketQueryRepository(component.marketQueryService())
  val context3 = component.contextProvider.context
  checkNotNull(context3)
  val contextProvider3 = ContextProvider(context3)
  presenters.put(source6, AssetListAvailableCashPresenter(handle1, repository2, contextProvider3))
  val source7 = AssetListSource.ETC
  val context4 = appContextProvider.context
  checkNotNull(context4)
  val contextProvider4 = ContextProvider(context4)
  val processor2 = AnnotatedStringProcessor()
  val popularListUseCase2 = providers.popularListUseCase()
  presenters.put(source7, AssetListEtcPresenter(contextProvider4, processor2, popularListUseCase2))
  val source8 = AssetListSource.MARKET_INDEX
  val context5 = appContextProvider.context
  checkNotNull(context5)
  // Unlike the other presenters, the market-index service takes the raw Context rather than a
  // ContextProvider wrapping it.
  val marketIndices = MarketIndicesService(context5, component.contentfulFetcherProvider.get())
  presenters.put(source8, AssetListMarketIndexPresenter(handle1, marketIndices, component.marketQueryService()))
  return presenters
}


/**
 * The provider's Json is cast to Json, which throws ClassCastException if the provider yields
 * another type.
 */
public fun AssetListProviders.Companion.createOnboardingRepository(providers: AssetListProviders): OnboardingRepository =
    OnboardingRepository(providers.component.jsonProvider.get() as Json)


/**
 * Builds the same pair of objects as popularListUseCase(), except that here one
 * marketQueryService() result is passed to both the search use case and the popular-list use case.
 */
public fun AssetListProviders.Companion.createAssetListSearchUseCase(providers: AssetListProviders): AssetListSearchUseCase {
  val component = providers.component
  val contentfulService = component.contentfulService()
  val service = component.marketQueryService()
  return AssetListSearchUseCase(service, PopularListUseCase(service, contentfulService))
}
