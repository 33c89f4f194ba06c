/*
 * Implements many callback interfaces at once and forwards each call to the object passed as
 * target: future completers, Firebase task and deferred-provider callbacks, window-insets
 * listeners, an Observer, SQLite cursor and transaction work, and camera image callbacks. In b,
 * onApplyWindowInsets and attachCompleter, kind picks the branch that runs; the other methods
 * ignore kind and only cast target to the type they need. A target that does not match the branch
 * fails with a ClassCastException only when the callback fires. The kind-25 branch builds a second
 * instance to handle its cursor rows.
 */
package app.dispatch

import B.a
import B.g

import G.t_2
import G.v_2

import V0.m_2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.lifecycle.Observer

import com.cash.dash.BalanceSetupActivity
import com.cash.dash.HelpActivity
import com.cash.dash.NotificationActivity
import com.cash.dash.ReportActivity
import com.cash.dash.StatementSelectionActivity
import com.cash.dash.ThemeActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import k1.Toasts

import p.r0_2

import q.o_2

import w.P_2
import w.b0_2
import w.h0_2
import w.p_2
import w.y_2

import y.K_2
import y.L_2

/** Shared callback; [kind] selects which operation each method performs on [target]. */
class ForwardingCallback(val target: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, h0_2, i0.d_2, a,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, OnApplyWindowInsetsListener, OnCompleteListener<Any?>, m_2, OnFailureListener, Observer<Any?>,
    K_2, w1.b_2, v1.g, y_2 {

    /**
     * Ignores input and returns the j field of the target.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return (target as p_2).j
    }

    /**
     * Reads column 0 as a count and column 1 as a transport name, which is the column order of the
     * kind-25 grouped query. Each row is passed to store.j with reason MESSAGE_TOO_OLD. It always
     * returns null.
     */
    override fun applyCursor(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as v1.i_2
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.j(count, r1.c_2.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    /**
     * A null from reader.o() is skipped. An IllegalStateException while getting the image is
     * logged under the "ZslControlImpl" tag and not rethrown, so the callback returns normally.
     */
    override fun a(reader: L_2) {
        val control = target as r0_2
        try {
            val image: P_2? = reader.o()
            if (image != null) {
                control.b.v(image)
            }
        } catch (e: IllegalStateException) {
            w.c_2.u("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun b(): Any? {
        // Only kinds 24, 25 and 26 have their own branches; every other kind runs the else branch.
        when (kind) {
            24 -> {
                val store = target as v1.i_2
                // The builder and the empty map are handed to G.g together with the store, and q
                // turns the cursor over log_event_dropped into an r1.a result.
                val builder = R0.y_2(14)
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                val result: r1.a
                try {
                    result = v1.i_2.q(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        G.g(store, map, builder, 11)
                    ) as r1.a
                    // If the query or q throws, the transaction is not marked successful, so
                    // endTransaction in finally rolls it back and the exception propagates instead
                    // of returning a result.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return result
            }
            25 -> {
                val store = target as v1.i_2
                // The cutoff is store.b.a() minus store.d.d; if b.a() gives 10000 and d.d is 3000,
                // rows with timestamp_ms below 7000 are counted and then deleted.
                val oldestAllowedTimeMs = store.b.a() - store.d.d
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(oldestAllowedTimeMs.toString())
                    // The counting query runs before the delete in the same transaction, so the
                    // per-transport counts describe exactly the rows removed next; counting after
                    // the delete would find none.
                    v1.i_2.q(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        ForwardingCallback(store, 28)
                    )
                    // Reuses the same one-element args array, so the delete uses the same cutoff
                    // as the count and returns the number of rows removed.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            26 -> {
                // The store is not the target itself but the i field of the u1.h_2 target.
                val store = (target as u1.h_2).i as v1.i_2
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    // Clearing log_event_dropped and stamping last_metrics_upload_ms share one
                    // transaction, so a failure in either leaves both tables as they were.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // The contexts come from store.e and each one is passed to initializer.c.a with
                // arguments 1 and false; an empty result does nothing.
                val initializer = target as u1.j_2
                @Suppress("UNCHECKED_CAST")
                val contexts = (initializer.b as v1.i_2).e(C.c_2(26)) as Iterable<o1.j_2>
                for (context in contexts) {
                    initializer.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Passes the session configuration straight on to the target.
     */
    override fun c(sessionConfiguration: b0_2) {
        (target as y_2).c(sessionConfiguration)
    }

    override fun d(event: w.i_2) {
        // The target is a map whose keys are G.c_2 outputs and whose values are G.u_2 receivers;
        // each entry gets its own rotation.
        for ((key, value) in target as Map<*, *>) {
            val output = key as G.c_2
            // Worked example: event.b 90 and output.f 180 give -90; with g unset this normalizes
            // to (-90 + 360) % 360 = 270. The double modulo is needed because Kotlin's % keeps the
            // sign of a negative rotation.
            var rotation = event.b - output.f
            // With g set, the difference is mirrored before normalizing, so the -90 above becomes
            // 90.
            if (output.g) {
                rotation = -rotation
            }
            // Normalize into the range 0..359.
            val normalized = (rotation % 360 + 360) % 360
            (value as G.u_2).f(normalized, -1)
        }
    }

    override fun onChanged(value: Any?) {
        (target as p.u_2).j(value)
    }

    /**
     * Lets callers write callback[key] to read a camera characteristic through target.a.
     */
    operator fun get(key: CameraCharacteristics.Key<*>): Any? {
        return (target as o_2).a(key)
    }

    override fun handle(provider: Provider<Any?>) {
        FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
    }

    /**
     * Every branch changes layout only and returns the insets it received, unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            10 -> {
                val barInsets = insets.getInsets(Type.systemBars())
                val content = (target as BalanceSetupActivity).findViewById<View>(2131231200)
                // Only the bottom padding changes, taken from the system-bar inset; the other
                // three sides keep their current padding.
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, barInsets.bottom)
                return insets
            }
            11 -> {
                val barInsets = insets.getInsets(Type.systemBars())
                val anchor = (target as HelpActivity).findViewById<View>(2131230847)
                val params = anchor.layoutParams as ViewGroup.MarginLayoutParams
                // The bottom margin is the system-bar bottom inset plus 60, so an inset of 48
                // gives 108.
                params.bottomMargin = barInsets.bottom + 60
                anchor.layoutParams = params
                return insets
            }
            15 -> {
                val barInsets = insets.getInsets(Type.systemBars())
                val bottomInset = insets.getInsets(Type.navigationBars()).bottom
                val activity = target as ReportActivity
                val header = activity.findViewById<View>(2131231384)
                val params = header.layoutParams as FrameLayout.LayoutParams
                params.topMargin = barInsets.top
                header.layoutParams = params
                val panel = activity.findViewById<View>(2131230853)
                // The bottom padding uses the navigation-bar inset, while the header's top margin
                // uses the system-bar inset.
                panel.setPadding(0, 0, 0, bottomInset)
                val panelParams = panel.layoutParams
                // The height is 64 scaled by screen density plus the navigation inset; at density
                // 2.0 with a 48-pixel inset it is 128 + 48 = 176 pixels.
                panelParams.height = (64 * activity.resources.displayMetrics.density).toInt() + bottomInset
                panel.layoutParams = panelParams
                return insets
            }
            16 -> {
                val topInset = insets.getInsets(Type.statusBars()).top
                val bottomInset = insets.getInsets(Type.navigationBars()).bottom
                val header = (target as StatementSelectionActivity).findViewById<View>(2131231384)
                val params = header.layoutParams as FrameLayout.LayoutParams
                params.topMargin = topInset
                header.layoutParams = params
                // The padding goes on the view that received the insets, not on a view looked up
                // by id.
                view.setPadding(0, 0, 0, bottomInset)
                return insets
            }
            else -> {
                val barInsets = insets.getInsets(Type.systemBars())
                // Adds 3% of the screen height to the top; on a 2400-pixel-tall screen that is 72
                // extra pixels above the system-bar inset.
                val extraPadding = ((target as ThemeActivity).resources.displayMetrics.heightPixels * 0.03).toInt()
                view.setPadding(0, barInsets.top + extraPadding, 0, barInsets.bottom)
                return insets
            }
        }
    }

    /**
     * Every branch keeps the completer for later completion and returns a string that serves as
     * the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val executor = A.l_2.x()
                val future = target as ListenableFuture<*>
                g.e(false, future, completer, executor)
                return "nonCancellationPropagating[$future]"
            }
            1 -> {
                val settable = target as t_2
                settable.p = completer
                return "SettableFuture hashCode: ${settable.hashCode()}"
            }
            2 -> {
                (target as v_2).R = completer
                return "SurfaceOutputImpl close future complete"
            }
            4 -> {
                (target as J.t_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            18 -> {
                val session = target as p.l_2
                // The completer travels with the session inside the task, which runs on the
                // session's b executor rather than inline.
                val task = G.d_2(21, session, completer)
                session.b.execute(task)
                return "updateSessionConfigAsync"
            }
            else -> {
                val waiter = target as t.f
                waiter.d = completer
                return "WaitForRepeatingRequestStart[$waiter]"
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Nothing happens on failure, on a null token or on a user with no email; only a
        // successful task with both values writes.
        if (task.isSuccessful) {
            val fcmToken = task.result as String?
            if (fcmToken != null) {
                val firestore = FirebaseFirestore.getInstance()
                val userEmail = (target as FirebaseUser).email
                if (userEmail != null) {
                    // The document is keyed by the user's email, and SetOptions.merge() keeps any
                    // other fields already stored in it.
                    firestore.collection("users").document(userEmail)
                        .set(hashMapOf(Pair("fcmToken", fcmToken), Pair("email", userEmail)), SetOptions.merge())
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Shows the same message for any exception; the exception itself is not logged or shown.
        Toasts.show(target as NotificationActivity, "Failed to send reply")
    }

    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<Any?>): Any? {
        // Hands the target transaction and the finished task to the static Transaction.a and
        // returns its result; a FirebaseFirestoreException from it propagates to the caller.
        return Transaction.a(target as Transaction, task)
    }
}
