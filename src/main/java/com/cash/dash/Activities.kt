/*
 * Screens that each show a fixed layout and send the window insets of their root content view to
 * one ForwardingCallback built with that screen's kind. NotificationActivity alone is a bare
 * activity with no layout and no inset handling.
 */
package com.cash.dash

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.dispatch.ForwardingCallback

/** A screen that shows [layout] (0: none) and hands its content view's insets to [ForwardingCallback] as [kind]. */
open class InsetsActivity(private val layout: Int, private val kind: Int) : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layout != 0) setContentView(layout)
        val callback = ForwardingCallback(this, kind)
        // The platform listener must return platform insets, so the insets are wrapped as
        // WindowInsetsCompat for the callback and its result is converted back.
        findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener { view, insets ->
            callback.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets()
        }
    }
}

class BalanceSetupActivity : InsetsActivity(2131427328, 10)

class HelpActivity : InsetsActivity(2131427329, 11)

class ReportActivity : InsetsActivity(2131427330, 15)

class StatementSelectionActivity : InsetsActivity(2131427331, 16)

class ThemeActivity : InsetsActivity(0, 0)

class NotificationActivity : Activity()
