// Stand-in for voyager-bottom-sheet-navigator, whose only served version (1.0.0-rc03) calls a Material signature compose-material 1.7.6 lacks.
package cafe.adriel.voyager.navigator.bottomSheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val LocalBottomSheetNavigator = staticCompositionLocalOf<BottomSheetNavigator> { error("BottomSheetNavigator not initialized") }

/**
 * Unlike voyager's class, this one does not delegate Stack<Screen> to its navigator, so push, pop
 * and items are not offered.
 */
class BottomSheetNavigator internal constructor(
    private val navigator: Navigator,
    val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) {
    fun show(screen: Screen) {
        scope.launch { navigator.replaceAll(screen); sheetState.show() }
    }

    fun hide() {
        scope.launch { sheetState.hide() }
    }
}

private object HiddenSheet : Screen {
    @Composable
    override fun Content() = Spacer(Modifier.height(1.dp))
}

/**
 * Only the scrim colour and sheet shape can be set; voyager's version also takes hideOnBackPress,
 * skipHalfExpanded, elevation and colours, which here stay fixed, with back always hiding the
 * sheet.
 */
@Composable
fun BottomSheetNavigator(
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    sheetShape: Shape = MaterialTheme.shapes.large,
    content: @Composable (BottomSheetNavigator) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    Navigator(HiddenSheet, onBackPressed = null) { navigator ->
        val bottomSheetNavigator = remember(navigator, sheetState, scope) { BottomSheetNavigator(navigator, sheetState, scope) }
        LaunchedEffect(sheetState.isVisible) { if (!sheetState.isVisible) navigator.replaceAll(HiddenSheet) }
        CompositionLocalProvider(LocalBottomSheetNavigator provides bottomSheetNavigator) {
            ModalBottomSheetLayout(
                sheetContent = {
                    BackHandler(sheetState.isVisible) { bottomSheetNavigator.hide() }
                    CurrentScreen()
                },
                sheetState = sheetState,
                sheetShape = sheetShape,
                scrimColor = scrimColor,
            ) { content(bottomSheetNavigator) }
        }
    }
}
