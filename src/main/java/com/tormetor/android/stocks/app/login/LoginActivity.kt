/*
 * Hosts the magic-link email login flow inside a single fragment container. On first creation it
 * places the email fragment there under a fixed tag. When onEmailRequested is called, it hides
 * that fragment and adds a confirmation fragment for the given email on the back stack. Going back
 * pops the confirmation and shows the hidden email fragment again. The tag used in onCreate must
 * match the one looked up in onEmailRequested.
 */
package com.tormetor.android.stocks.app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityLoginBinding
import extensions.hideSoftKeyboard
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.features.all.login.LoginMagicLinkEmailConfirmationFragment

/**
 * Login screen.
 */
class LoginActivity : StocksActivity(),
    LoginMagicLinkEmailFragment.MagicLinkEmailFragmentEventHandler {

    lateinit var viewBinding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView<ActivityLoginBinding>(R.layout.activity_login)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSystemBarsStyle(viewBinding.root)

        // Only on first creation; after recreation the FragmentManager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    replace(
                        R.id.fragment_container,
                        LoginMagicLinkEmailFragment.newInstance(),
                        "LoginMagicLinkEmailFragmentTag"
                    )
                }
                .commit()
        }
    }

    /**
     * This is the callback from the MagicLinkEmailFragmentEventHandler interface this activity
     * implements.
     */
    override fun onEmailRequested(email: String) {
        hideSoftKeyboard()
        // The transaction is committed with commitAllowingStateLoss, so it runs even after state
        // is saved, but the change may not be restored.
        supportFragmentManager
            .beginTransaction()
            .apply {
                // The arguments are enter, exit, pop-enter and pop-exit animations, so going back
                // slides in the opposite direction.
                setCustomAnimations(
                    R.anim.from_right_in,
                    R.anim.from_left_out,
                    R.anim.from_left_in,
                    R.anim.from_right_out
                )
                setReorderingAllowed(true)
                // Throws if the email fragment is not found under the tag set in onCreate.
                val fragment =
                    supportFragmentManager.findFragmentByTag("LoginMagicLinkEmailFragmentTag")
                        ?: throw IllegalStateException("No fragment")
                // Hiding rather than replacing keeps the email fragment and its state alive for
                // back navigation.
                hide(fragment)
                add(
                    R.id.fragment_container,
                    LoginMagicLinkEmailConfirmationFragment.newInstance(email),
                    "LoginMagicLinkEmailConfirmationFragmentTag"
                )
                addToBackStack("LoginMagicLinkEmailConfirmationFragmentTag")
            }
            .commitAllowingStateLoss()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
