/*
 * Builds the view-model provider map that Hilt's view-model factory reads for one view-model
 * scope, and offers static helpers that pull values from that scope. Each of the 94
 * SwitchingProvider fields is created with the app component, this instance and its own index from
 * 0 to 93. getHiltViewModelMap pairs those providers, by position, with the names from
 * ActivityComponentImpl.viewModelNames() and wraps the pairs in a LazyClassKeyMap. The companion
 * helpers and the createOrderCalculator extension each take an AssetListProviders and read its app
 * component or its savedStateHandle. createOrderCalculator returns a buy or sell calculator based
 * on the order direction stored in that handle.
 */
package com.tormetor.android.stocks.app

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.assetlist.presenter.BaseAssetListPresenter
import com.tormetor.android.stocks.onboarding.debugtool.ContextProvider
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import kotlinx.serialization.json.Json
import com.tormetor.android.stocks.user.core.UserSession
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.features.all.order.OrderCalculator
import com.tormetor.android.stocks.features.all.order.OrderCalculator2
import com.tormetor.android.stocks.features.all.order.SellOrderCalculator

public class AssetListProviders(
    @JvmField val component: AppComponentImpl,
    activityRetainedComponentImpl: ActivityRetainedComponentImpl,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
  /** Each view model's provider under its class name, as Hilt's view-model factory looks it up. */
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
    // Order here is the contract: position i holds the field built with index i, and the first
    // field, with no suffix, holds index 0. The i-th name from viewModelNames() is mapped to
    // whatever sits at position i. Moving an entry, or inserting one without also inserting its
    // name at the same position, maps names to the wrong providers without any error. The list
    // reads the fields when this method is called, so a field reassigned later does not change a
    // map already returned.
    val providers = listOf(
        switchingProvider, switchingProvider1, switchingProvider2, switchingProvider3, switchingProvider4,
        switchingProvider5, switchingProvider6, switchingProvider7, switchingProvider8, switchingProvider9,
        switchingProvider10, switchingProvider11, switchingProvider12, switchingProvider13, switchingProvider14,
        switchingProvider15, switchingProvider16, switchingProvider17, switchingProvider18, switchingProvider19,
        switchingProvider20, switchingProvider21, switchingProvider22, switchingProvider23, switchingProvider24,
        switchingProvider25, switchingProvider26, switchingProvider27, switchingProvider28, switchingProvider29,
        switchingProvider30, switchingProvider31, switchingProvider32, switchingProvider33, switchingProvider34,
        switchingProvider35, switchingProvider36, switchingProvider37, switchingProvider38, switchingProvider39,
        switchingProvider40, switchingProvider41, switchingProvider42, switchingProvider43, switchingProvider44,
        switchingProvider45, switchingProvider46, switchingProvider47, switchingProvider48, switchingProvider49,
        switchingProvider50, switchingProvider51, switchingProvider52, switchingProvider53, switchingProvider54,
        switchingProvider55, switchingProvider56, switchingProvider57, switchingProvider58, switchingProvider59,
        switchingProvider60, switchingProvider61, switchingProvider62, switchingProvider63, switchingProvider64,
        switchingProvider65, switchingProvider66, switchingProvider67, switchingProvider68, switchingProvider69,
        switchingProvider70, switchingProvider71, switchingProvider72, switchingProvider73, switchingProvider74,
        switchingProvider75, switchingProvider76, switchingProvider77, switchingProvider78, switchingProvider79,
        switchingProvider80, switchingProvider81, switchingProvider82, switchingProvider83, switchingProvider84,
        switchingProvider85, switchingProvider86, switchingProvider87, switchingProvider88, switchingProvider89,
        switchingProvider90, switchingProvider91, switchingProvider92, switchingProvider93,
    )
    // zip stops at the shorter list. With 94 providers, any name after the 94th gets no entry, and
    // providers beyond the last name are dropped. toMap keeps the last provider when a name
    // repeats. The cast is unchecked because generics are erased, so nothing is verified at
    // runtime, and a mismatched provider shows up only when its result is used.
    @Suppress("UNCHECKED_CAST")
    val byName = ActivityComponentImpl.viewModelNames().zip(providers).toMap() as Map<String, Provider<ViewModel>>
    // The map is keyed by class-name strings, and LazyClassKeyMap lets the factory look entries up
    // by Class.
    return LazyClassKeyMap.of(byName)
  }

  /**
   * An empty map, so a lookup here never finds an assisted factory for any view model in this
   * scope.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * Each field passes the shared app component, this instance and its own index as the third
   * argument. The fourth argument is 1 for every field. The fields are var, so one can be swapped
   * after construction, but only maps built after the swap will contain the new provider.
   */
  @JvmField var switchingProvider: SwitchingProvider = SwitchingProvider(component, this, 0, 1)

  @JvmField var switchingProvider1: SwitchingProvider = SwitchingProvider(component, this, 1, 1)

  @JvmField var switchingProvider2: SwitchingProvider = SwitchingProvider(component, this, 2, 1)

  @JvmField var switchingProvider3: SwitchingProvider = SwitchingProvider(component, this, 3, 1)

  @JvmField var switchingProvider4: SwitchingProvider = SwitchingProvider(component, this, 4, 1)

  @JvmField var switchingProvider5: SwitchingProvider = SwitchingProvider(component, this, 5, 1)

  @JvmField var switchingProvider6: SwitchingProvider = SwitchingProvider(component, this, 6, 1)

  @JvmField var switchingProvider7: SwitchingProvider = SwitchingProvider(component, this, 7, 1)

  @JvmField var switchingProvider8: SwitchingProvider = SwitchingProvider(component, this, 8, 1)

  @JvmField var switchingProvider9: SwitchingProvider = SwitchingProvider(component, this, 9, 1)

  @JvmField var switchingProvider10: SwitchingProvider = SwitchingProvider(component, this, 10, 1)

  @JvmField var switchingProvider11: SwitchingProvider = SwitchingProvider(component, this, 11, 1)

  @JvmField var switchingProvider12: SwitchingProvider = SwitchingProvider(component, this, 12, 1)

  @JvmField var switchingProvider13: SwitchingProvider = SwitchingProvider(component, this, 13, 1)

  @JvmField var switchingProvider14: SwitchingProvider = SwitchingProvider(component, this, 14, 1)

  @JvmField var switchingProvider15: SwitchingProvider = SwitchingProvider(component, this, 15, 1)

  @JvmField var switchingProvider16: SwitchingProvider = SwitchingProvider(component, this, 16, 1)

  @JvmField var switchingProvider17: SwitchingProvider = SwitchingProvider(component, this, 17, 1)

  @JvmField var switchingProvider18: SwitchingProvider = SwitchingProvider(component, this, 18, 1)

  @JvmField var switchingProvider19: SwitchingProvider = SwitchingProvider(component, this, 19, 1)

  @JvmField var switchingProvider20: SwitchingProvider = SwitchingProvider(component, this, 20, 1)

  @JvmField var switchingProvider21: SwitchingProvider = SwitchingProvider(component, this, 21, 1)

  @JvmField var switchingProvider22: SwitchingProvider = SwitchingProvider(component, this, 22, 1)

  @JvmField var switchingProvider23: SwitchingProvider = SwitchingProvider(component, this, 23, 1)

  @JvmField var switchingProvider24: SwitchingProvider = SwitchingProvider(component, this, 24, 1)

  @JvmField var switchingProvider25: SwitchingProvider = SwitchingProvider(component, this, 25, 1)

  @JvmField var switchingProvider26: SwitchingProvider = SwitchingProvider(component, this, 26, 1)

  @JvmField var switchingProvider27: SwitchingProvider = SwitchingProvider(component, this, 27, 1)

  @JvmField var switchingProvider28: SwitchingProvider = SwitchingProvider(component, this, 28, 1)

  @JvmField var switchingProvider29: SwitchingProvider = SwitchingProvider(component, this, 29, 1)

  @JvmField var switchingProvider30: SwitchingProvider = SwitchingProvider(component, this, 30, 1)

  @JvmField var switchingProvider31: SwitchingProvider = SwitchingProvider(component, this, 31, 1)

  @JvmField var switchingProvider32: SwitchingProvider = SwitchingProvider(component, this, 32, 1)

  @JvmField var switchingProvider33: SwitchingProvider = SwitchingProvider(component, this, 33, 1)

  @JvmField var switchingProvider34: SwitchingProvider = SwitchingProvider(component, this, 34, 1)

  @JvmField var switchingProvider35: SwitchingProvider = SwitchingProvider(component, this, 35, 1)

  @JvmField var switchingProvider36: SwitchingProvider = SwitchingProvider(component, this, 36, 1)

  @JvmField var switchingProvider37: SwitchingProvider = SwitchingProvider(component, this, 37, 1)

  @JvmField var switchingProvider38: SwitchingProvider = SwitchingProvider(component, this, 38, 1)

  @JvmField var switchingProvider39: SwitchingProvider = SwitchingProvider(component, this, 39, 1)

  @JvmField var switchingProvider40: SwitchingProvider = SwitchingProvider(component, this, 40, 1)

  @JvmField var switchingProvider41: SwitchingProvider = SwitchingProvider(component, this, 41, 1)

  @JvmField var switchingProvider42: SwitchingProvider = SwitchingProvider(component, this, 42, 1)

  @JvmField var switchingProvider43: SwitchingProvider = SwitchingProvider(component, this, 43, 1)

  @JvmField var switchingProvider44: SwitchingProvider = SwitchingProvider(component, this, 44, 1)

  @JvmField var switchingProvider45: SwitchingProvider = SwitchingProvider(component, this, 45, 1)

  @JvmField var switchingProvider46: SwitchingProvider = SwitchingProvider(component, this, 46, 1)

  @JvmField var switchingProvider47: SwitchingProvider = SwitchingProvider(component, this, 47, 1)

  @JvmField var switchingProvider48: SwitchingProvider = SwitchingProvider(component, this, 48, 1)

  @JvmField var switchingProvider49: SwitchingProvider = SwitchingProvider(component, this, 49, 1)

  @JvmField var switchingProvider50: SwitchingProvider = SwitchingProvider(component, this, 50, 1)

  @JvmField var switchingProvider51: SwitchingProvider = SwitchingProvider(component, this, 51, 1)

  @JvmField var switchingProvider52: SwitchingProvider = SwitchingProvider(component, this, 52, 1)

  @JvmField var switchingProvider53: SwitchingProvider = SwitchingProvider(component, this, 53, 1)

  @JvmField var switchingProvider54: SwitchingProvider = SwitchingProvider(component, this, 54, 1)

  @JvmField var switchingProvider55: SwitchingProvider = SwitchingProvider(component, this, 55, 1)

  @JvmField var switchingProvider56: SwitchingProvider = SwitchingProvider(component, this, 56, 1)

  @JvmField var switchingProvider57: SwitchingProvider = SwitchingProvider(component, this, 57, 1)

  @JvmField var switchingProvider58: SwitchingProvider = SwitchingProvider(component, this, 58, 1)

  @JvmField var switchingProvider59: SwitchingProvider = SwitchingProvider(component, this, 59, 1)

  @JvmField var switchingProvider60: SwitchingProvider = SwitchingProvider(component, this, 60, 1)

  @JvmField var switchingProvider61: SwitchingProvider = SwitchingProvider(component, this, 61, 1)

  @JvmField var switchingProvider62: SwitchingProvider = SwitchingProvider(component, this, 62, 1)

  @JvmField var switchingProvider63: SwitchingProvider = SwitchingProvider(component, this, 63, 1)

  @JvmField var switchingProvider64: SwitchingProvider = SwitchingProvider(component, this, 64, 1)

  @JvmField var switchingProvider65: SwitchingProvider = SwitchingProvider(component, this, 65, 1)

  @JvmField var switchingProvider66: SwitchingProvider = SwitchingProvider(component, this, 66, 1)

  @JvmField var switchingProvider67: SwitchingProvider = SwitchingProvider(component, this, 67, 1)

  @JvmField var switchingProvider68: SwitchingProvider = SwitchingProvider(component, this, 68, 1)

  @JvmField var switchingProvider69: SwitchingProvider = SwitchingProvider(component, this, 69, 1)

  @JvmField var switchingProvider70: SwitchingProvider = SwitchingProvider(component, this, 70, 1)

  @JvmField var switchingProvider71: SwitchingProvider = SwitchingProvider(component, this, 71, 1)

  @JvmField var switchingProvider72: SwitchingProvider = SwitchingProvider(component, this, 72, 1)

  @JvmField var switchingProvider73: SwitchingProvider = SwitchingProvider(component, this, 73, 1)

  @JvmField var switchingProvider74: SwitchingProvider = SwitchingProvider(component, this, 74, 1)

  @JvmField var switchingProvider75: SwitchingProvider = SwitchingProvider(component, this, 75, 1)

  @JvmField var switchingProvider76: SwitchingProvider = SwitchingProvider(component, this, 76, 1)

  @JvmField var switchingProvider77: SwitchingProvider = SwitchingProvider(component, this, 77, 1)

  @JvmField var switchingProvider78: SwitchingProvider = SwitchingProvider(component, this, 78, 1)

  @JvmField var switchingProvider79: SwitchingProvider = SwitchingProvider(component, this, 79, 1)

  @JvmField var switchingProvider80: SwitchingProvider = SwitchingProvider(component, this, 80, 1)

  @JvmField var switchingProvider81: SwitchingProvider = SwitchingProvider(component, this, 81, 1)

  @JvmField var switchingProvider82: SwitchingProvider = SwitchingProvider(component, this, 82, 1)

  @JvmField var switchingProvider83: SwitchingProvider = SwitchingProvider(component, this, 83, 1)

  @JvmField var switchingProvider84: SwitchingProvider = SwitchingProvider(component, this, 84, 1)

  @JvmField var switchingProvider85: SwitchingProvider = SwitchingProvider(component, this, 85, 1)

  @JvmField var switchingProvider86: SwitchingProvider = SwitchingProvider(component, this, 86, 1)

  @JvmField var switchingProvider87: SwitchingProvider = SwitchingProvider(component, this, 87, 1)

  @JvmField var switchingProvider88: SwitchingProvider = SwitchingProvider(component, this, 88, 1)

  @JvmField var switchingProvider89: SwitchingProvider = SwitchingProvider(component, this, 89, 1)

  @JvmField var switchingProvider90: SwitchingProvider = SwitchingProvider(component, this, 90, 1)

  @JvmField var switchingProvider91: SwitchingProvider = SwitchingProvider(component, this, 91, 1)

  @JvmField var switchingProvider92: SwitchingProvider = SwitchingProvider(component, this, 92, 1)

  /**
   * The last index is 93, which makes 94 providers. A new view model needs a new field here, an
   * entry at the matching position in getHiltViewModelMap's list, and its name at the same
   * position in viewModelNames().
   */
  @JvmField var switchingProvider93: SwitchingProvider = SwitchingProvider(component, this, 93, 1)

  public companion object {
    // Returns the same handle the instance was constructed with. Every consumer reading through
    // this helper therefore shares one handle with createOrderCalculator.
    @JvmStatic
    public fun createSavedStateHandle(providers: AssetListProviders): SavedStateHandle =
        providers.savedStateHandle

    // Builds a new ContextProvider around the context held by the app component's own
    // contextProvider.
    @JvmStatic
    public fun createContextProvider(providers: AssetListProviders): ContextProvider {
      // The context is read on each call, so the result reflects the component's value at that
      // moment.
      val context = providers.component.contextProvider.context
      // Throws IllegalStateException when the component holds no context yet. This keeps
      // ContextProvider from ever being built around null, so the call must come after that
      // context is set.
      checkNotNull(context)
      return ContextProvider(context)
    }

    // Builds a PinCodeDataController from the app component's PIN API and its user session.
    @JvmStatic
    public fun createPinCodeDataController(providers: AssetListProviders): PinCodeDataController {
      // createPinApi() and userSessionProvider.get() are invoked on every call. The cast throws
      // ClassCastException if the provider yields anything that is not a UserSession.
      val component = providers.component
      // The PIN service and the session that keeps the PIN's state.
      return PinCodeDataController(component.createPinApi(), component.userSessionProvider.get() as UserSession)
    }

  }
}

// Picks the calculator for the order direction stored in the saved state.
public fun AssetListProviders.Companion.createOrderCalculator(providers: AssetListProviders): OrderCalculator2 {
  // Both calculators are constructed on every call before the direction is read, and the one that
  // does not match the direction is discarded.
  val buyCalculator = OrderCalculator()
  val sellCalculator = SellOrderCalculator()
  val handle = providers.savedStateHandle
  // Throws IllegalArgumentException when "EXTRA_ORDER_DIRECTION" is missing or null, and
  // ClassCastException when the stored value is not an OrderDirection. Whoever opens this scope
  // must therefore put that key into the saved state first. For example, a stored SELL returns the
  // SellOrderCalculator.
  val direction = requireNotNull(handle.get<Any>("EXTRA_ORDER_DIRECTION")) as OrderDirection
  // A when used as an expression without else must cover every case. BUY and SELL are therefore
  // the only directions, and adding another one stops this from compiling until it gets a branch.
  return when (direction) {
    OrderDirection.BUY -> buyCalculator
    OrderDirection.SELL -> sellCalculator
  }
}
