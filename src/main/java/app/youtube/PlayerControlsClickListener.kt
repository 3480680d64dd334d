/*
 * Handles clicks on the YouTube player controls. One listener class serves several buttons, and
 * the action code picked at construction chooses the branch. Codes 0 to 3 act on state held by the
 * host PlayerControls: container visibility, a popup menu, fading and play state. Code 4 goes to
 * the host's fullscreen listener, and any other code goes to the settings listener. Every branch
 * returns after doing its one job.
 */
package app.youtube

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.menu.MenuAdapter
import app.ui.menu.PlayerMenu
import com.tormetor.android.stocks.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.e_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2

class PlayerControlsClickListener(
    val host: PlayerControls,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (action) {
            // Calls one of two toggle methods, picked by the toggle's current flag.
            0 -> {
                val visibilityToggle = host.controlsContainer.visibilityToggle
                if (visibilityToggle.b) {
                    visibilityToggle.e()
                } else {
                    visibilityToggle.d()
                }
                return
            }
            // Inflates the menu layout, fills a RecyclerView with the host menu's items and shows
            // it in a focusable popup under the anchor view.
            1 -> {
                val mMenu = host.menu
                val anchorView = host.anchorView
                val context = mMenu.context
                val rootView =
                    (context.getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.ayp_player_menu, null)
                val mRecyclerView = rootView.findViewById(R.id.recycler_view) as RecyclerView
                mRecyclerView.layoutManager = LinearLayoutManager(1)
                val mMenuItems = mMenu.items
                mRecyclerView.adapter = MenuAdapter(context, mMenuItems)
                mRecyclerView.setHasFixedSize(true)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to the
                // inflated list.
                val mPopupWindow = PopupWindow(rootView, -2, -2)
                mPopupWindow.contentView = rootView
                mPopupWindow.isFocusable = true
                mPopupWindow.width = -2
                mPopupWindow.height = -2
                // Both offsets are minus twelve times the ayp_8dp dimension. If that dimension is
                // 16 px, the popup moves 192 px left and 192 px up from its drop-down spot.
                mPopupWindow.showAsDropDown(
                    anchorView, -context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12, -context.resources
                        .getDimensionPixelSize(R.dimen.ayp_8dp) * 12
                )
                // The empty check runs only after the popup is shown, so an empty menu still opens
                // and only adds a log line.
                if (mMenuItems.size == 0) {
                    Log.e(PlayerMenu::class.java.getName(), "The menu is empty")
                    return
                } else {
                    return
                }
            }
            2 -> {
                val fadeController = host.fadeController
                // Fades to fully transparent when visible and to opaque otherwise, so each click
                // reverses the current state.
                val alpha = if (fadeController.isVisible) 0.0f else 1.0f
                fadeController.fadeTo(alpha)
                return
            }
            3 -> {
                val isPlaying = host.isPlaying
                val playerHolder = host.playerHolder
                // Posts an e_2 built with 0 while playing and with 1 otherwise.
                if (isPlaying) {
                    (playerHolder as f_2)
                        .c.post(e_2(playerHolder, 0))
                } else {
                    (playerHolder as f_2)
                        .c.post(e_2(playerHolder, 1))
                }
                return
            }
            4 -> {
                host.fullscreenListener.onClick(host.fullscreenView)
                return
            }
            else -> {
                // Every action code other than 0 to 4 ends up here, forwarding to the settings
                // listener with the anchor view.
                host.settingsListener.onClick(host.anchorView)
                return
            }
        }

    }
}
