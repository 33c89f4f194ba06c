package com.cash.dash

import android.app.Activity
import android.os.Bundle
import app.dispatch.ForwardingCallback

// Each screen sets its layout and hands its content view's insets to ForwardingCallback under its own kind.

class NotificationActivity : Activity()

class BalanceSetupActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427328)
        h0.Q_2.h(findViewById(android.R.id.content), ForwardingCallback(this, 10))
    }
}

class HelpActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427329)
        h0.Q_2.h(findViewById(android.R.id.content), ForwardingCallback(this, 11))
    }
}

class ReportActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427330)
        h0.Q_2.h(findViewById(android.R.id.content), ForwardingCallback(this, 15))
    }
}

class StatementSelectionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427331)
        h0.Q_2.h(findViewById(android.R.id.content), ForwardingCallback(this, 16))
    }
}

class ThemeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h0.Q_2.h(findViewById(android.R.id.content), ForwardingCallback(this, 0))
    }
}
