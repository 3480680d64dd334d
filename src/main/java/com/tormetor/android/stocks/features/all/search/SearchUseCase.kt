/*
 * Gathers the discovery screen's content. Carousel blocks from the content service are filtered by
 * the user's country of residence, then turned into block summaries, security carousels or hero
 * items. Country and tag lists come from the market query service. Every carousel fetch goes
 * through fetchCarouselBlocksByType, which looks up residence only when some block restricts
 * countries. Country and tag fetches turn HttpError into an empty list, while the other fetches
 * have no catch.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.domain.model.search.CountrySorting
import com.tormetor.android.stocks.common.domain.model.user.AccountType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import com.tormetor.android.stocks.contentful.data.SecuritiesDisplayMode
import com.tormetor.android.stocks.crm.CrmEventListener
import app.onboarding3.CrmVariables
import app.carousel.HeroCarouselItem
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import com.tormetor.android.stocks.features.all.assetlist.presenter.SecurityOrderComparator
import com.tormetor.android.stocks.user.core.UserSession
import api.UserApi
import search2.BlockContent
import search2.ContentCarousel
import search2.ContentSecurity
import search2.DiscoveryConfiguration
import app.collection.model.CollectionRequestBody
import kotlinx.coroutines.coroutineScope

class SearchUseCase(
  private val marketQueryService: MarketQueryService,
  private val contentful: ContentfulService,
  private val accountRepository: UserApi,
  private val userSession: UserSession,
  private val crm: CrmEventListener,
) : DiscoverSearchListener {
  suspend fun fetchCountryOfResidence(): String? {
    val user = userSession.userResponse.value
    // Only a session user whose account type is USER triggers the getUser call; a missing user or
    // any other account type returns null with no request.
    return if (user?.account?.accountType == AccountType.USER) {
      accountRepository.getUser().countryOfResidence.countryCode
    } else {
      null
    }
  }

  /**
   * Fetch carousel list
   *
   * @param type [ContentCarouselType] to fetch
   * @return BoxedString Title format
   * @return Int items in the carousel
   * @return String Image URL.
   * @return String unique slug
   * @return String unique content id
   * @return String? SavingsPlanCategory ID
   */
  suspend fun fetchContentCarousel(type: ContentCarouselType): List<BlockContent> {
    // A null or blank CRM value disables the savings-plan filter below.
    val category =
      crm.resolveValue(CrmVariables.savingsPlanCategory) as String?
    val contentBlocks =
      fetchCarouselBlocksByType(type).map {
        // count is the number of ISINs listed in the block, not how many securities the market
        // service would return for them.
        BlockContent(
          title = BoxedString.Plain(it.title),
          count = it.isins.size,
          imageUrl = it.imageUrl,
          slug = it.slug,
          id = it.id,
          savingsPlanCategory = it.savingsPlanCategory,
        )
      }
    // With category "x", only blocks whose savingsPlanCategory equals "x" survive, and blocks with
    // a null category are dropped.
    return contentBlocks.filter { block ->
      category.isNullOrBlank() || block.savingsPlanCategory == category
    }
  }

  /**
   * Fetch carousel lists for the provided [ContentCarouselType]
   *
   * @param type [ContentCarouselType] is used to fetch data for the provided type
   * @return [ContentCarousel] items
   */
  suspend fun fetchContentCarouselLists(type: ContentCarouselType): List<ContentCarousel> {
    val blocksWithContent = mutableListOf<ContentCarousel>()

    // Each block makes its own getSecuritiesList call, one after another, so n blocks cost n
    // sequential requests.
    fetchCarouselBlocksByType(type).forEach { carouselBlock ->
      val isinsInOrder: List<String> =
        carouselBlock.isins.map { ContentfulIsin -> ContentfulIsin.isin }
      val carouselBlockModifiedItems =
        when (carouselBlock.securitiesDisplayMode) {
          // Preserve re-sorts the returned securities to follow the ISIN order given in the
          // content block; every other mode keeps the order the service returned.
          SecuritiesDisplayMode.Preserve ->
            marketQueryService
              .getSecuritiesList(CollectionRequestBody(securities = isinsInOrder))
              .securities
              .sortedWith(SecurityOrderComparator(isinsInOrder, 0))
          else -> marketQueryService
            .getSecuritiesList(CollectionRequestBody(securities = isinsInOrder))
            .securities
        }

      // Only the first five securities per block are kept. Each one's image is the imageUrl of the
      // block entry whose ISIN equals the security id, or null when no entry matches.
      blocksWithContent +=
        ContentCarousel(
          slug = carouselBlock.slug,
          title = carouselBlock.title,
          items =
            carouselBlockModifiedItems.take(5).map { security ->
              val imageUrl =
                carouselBlock.isins
                  .find { ContentfulIsin -> ContentfulIsin.isin == security.id }
                  ?.imageUrl
              ContentSecurity(
                security = security,
                image = imageUrl,
              )
            },
        )
    }

    return blocksWithContent
  }

  suspend fun fetchFeaturedCountries(countrySorting: CountrySorting): List<Tag> =
    try {
      // Any HttpError yields an empty list, so the screen shows no countries instead of failing.
      marketQueryService.getCountries(sorting = countrySorting.id)
    } catch (e: HttpError) {
      emptyList()
    }

  suspend fun fetchFeaturedTags(): List<Tag> =
    try {
      marketQueryService.getFeaturedTags()
    } catch (e: HttpError) {
      emptyList()
    }

  suspend fun fetchLocalHeroBlocks(config: DiscoveryConfiguration): List<HeroCarouselItem> {
    val newAssetsCarousel =
      buildList<HeroCarouselItem> {
        // What the user's cash can buy leads when the backend offers it.
        if (config.showAvailableCashBlock) {
          // The order of steps sets the order of items: available cash first, then the
          // content-service hero blocks, then recently added last.
          add(
            HeroCarouselItem(
              firstLine = BoxedString.Simple(R.string.available_cash_title),
              secondLine = BoxedString.Simple(R.string.available_cash_asset_title),
              type = Type.AVAILABLE_CASH,
              savingsPlanCategory = null,
            )
          )
        }
        // A failure while fetching these blocks propagates out of the whole list, because nothing
        // catches it here.
        addAll(fetchContentfulHeroBlocks())

        if (config.showNewlyAddedBlock) {
          add(
            HeroCarouselItem(
              firstLine = BoxedString.Simple(R.string.discovery_carousel_recently_added_first_line),
              secondLine = BoxedString.Simple(R.string.discovery_carousel_recently_added_second_line),
              backgroundRes = R.drawable.ic_illustrations_newly_added,
              type = Type.RECENTLY_ADDED,
              savingsPlanCategory = null,
            )
          )
        }
      }

    return newAssetsCarousel
  }

  /**
  * Fetches the [ContentCarouselType.HeroCarousel] contentful items from Contentful.
  *
  * @return The list of [HeroCarouselItem]s built from the hero carousel blocks.
  */
  suspend fun fetchContentfulHeroBlocks(): List<HeroCarouselItem> = coroutineScope {
    fetchCarouselBlocksByType(ContentCarouselType.HeroCarousel)
      .map {
        // Title and subtitle are used as plain text, and the whole block is carried along as
        // contentfulData.
        HeroCarouselItem(
          firstLine = BoxedString.Plain(it.title),
          secondLine = BoxedString.Plain(it.subtitle),
          contentfulData = it,
          type = Type.CONTENTFUL,
          id = it.id,
          savingsPlanCategory = it.savingsPlanCategory,
        )
      }
  }

  /**
  * Fetches the carousel blocks of the given [type], keeping only the blocks without country
  * restrictions or the ones available in the user's country of residence.
  * The country of residence is only fetched when a block has country restrictions.
  */
  private suspend fun fetchCarouselBlocksByType(type: ContentCarouselType): List<ContentfulCarouselBlock> = coroutineScope {
    // The lazy Deferred starts only on the first await, and later awaits reuse its result. With
    // three blocks where one lists ["DE"], residence is fetched once. If it is null, equals(null)
    // is false, so every restricted block is dropped.
    val checkResidence = async(start = CoroutineStart.LAZY) { fetchCountryOfResidence() }
    try {
      contentful.fetchCarouselBlocksByType(type)
        .filter {
          val countries = it.countries
          if (countries.isNullOrEmpty()) return@filter true
          countries.any { code ->
            code.equals(checkResidence.await(), ignoreCase = true)
          }
        }
    } finally {
      // Cancelling matters when no block had countries. A lazy child that never started would
      // otherwise keep coroutineScope waiting forever.
      checkResidence.cancel()
    }
  }
}
