/*
 * Robolectric tests that wrap many kinds of target in ForwardingCallback, with an integer kind
 * choosing the behaviour, and check that each call lands on the right target. The targets cover
 * future completion, value hand-off, image buffering, output rotation, event-store clean-up and
 * upload scheduling, document-store callbacks, a failure toast and the inset layout of the app's
 * screens. Each test builds its targets, mostly from stubs, calls the callback through the
 * interface it is used as, then reads the target's state back.
 */
package app.dispatch

import android.app.Activity
import android.database.DatabaseUtils
import android.graphics.Insets
import android.hardware.camera2.CameraCharacteristics.LENS_FACING
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets.*
import androidx.concurrent.futures.CallbackToFutureAdapter.getFuture
import androidx.concurrent.futures.ResolvableFuture
import com.cash.dash.*
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.components.*
import com.google.firebase.firestore.*
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import r1.c_2.MESSAGE_TOO_OLD

@RunWith(RobolectricTestRunner::class)
class ForwardingCallbackTest {
    @Test
    fun futuresEndThroughTheirTargets() {
        val source = ResolvableFuture.create<Any?>()
        // getFuture hands the callback a completer; for a plain future target, the adapted future
        // is expected to wrap the source without propagating cancellation and to finish with the
        // source's value.
        val adapted = getFuture(ForwardingCallback(source, 0))
        assertTrue(adapted.toString().contains("nonCancellationPropagating[$source]"))
        source.set("done")
        assertEquals("done", adapted.get())
        val settable = G.t_2()
        val surface = G.v_2()
        val texture = J.t_2()
        val waiter = t.f()
        val futures = listOf(settable to 1, surface to 2, texture to 4, waiter to 3).map { getFuture(ForwardingCallback(it.first, it.second)) }
        // Completer i is set to i, so each adapted future must finish with its own index, giving 0
        // to 3; a completer the callback never stored stays null and makes !! throw.
        listOf(settable.p, surface.R, texture.k.get(), waiter.d).forEachIndexed { i, completer -> completer!!.set(i) }
        assertEquals(listOf(0, 1, 2, 3), futures.map { it.get() })
        val queued = ArrayList<Runnable>()
        // Kind 18 gets an executor that only queues work, so the future must stay pending until
        // the single queued runnable is run.
        val update = getFuture(ForwardingCallback(p.l_2 { queued.add(it) }, 18))
        assertFalse(update.isDone)
        queued.single().run()
        assertTrue(update.isDone)
    }

    @Test
    fun valuesAreHandedToTarget() {
        val future = ResolvableFuture.create<Any?>()
        // assertSame proves apply returns the wrapped future itself, not another future.
        assertSame(future, ForwardingCallback(w.p_2(future), 0).apply(null))
        val configurations = ArrayList<w.b0_2>()
        ForwardingCallback(w.y_2 { configurations.add(it) }, 0).c(w.b0_2())
        assertEquals(1, configurations.size)
        val live = p.u_2()
        ForwardingCallback(live, 0).onChanged("value")
        assertEquals("value", live.value)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(LENS_FACING, 1)
        // The shadow sets LENS_FACING to 1, which the callback's get must read back through the
        // wrapper.
        assertEquals(1, ForwardingCallback(q.o_2(characteristics), 0)[LENS_FACING])
    }

    @Test
    fun latestImageGoesIntoRingBuffer() {
        val control = ForwardingCallback(p.r0_2(p.RingBuffer(3)), 0)
        val images = List(2) { object : w.P_2 {} }
        images.forEach { image -> control.a { image } }
        control.a { null }
        // A null image must be skipped and a throwing reader logged rather than rethrown, or this
        // line would fail the test; with capacity 3, both earlier images stay, in arrival order.
        control.a { throw IllegalStateException("closed") }
        assertEquals(images, (control.target as p.r0_2).b.images)
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").single().msg.endsWith("closed"))
    }

    @Test
    fun outputRotationFollowsEvent() {
        val outputs = listOf(G.c_2(0, false), G.c_2(180, false), G.c_2(30, true)).associateWith { G.u_2() }
        ForwardingCallback(outputs, 0).d(w.i_2(90))
        // Unmirrored outputs add the event's 90, so 0 becomes 90 and 180 becomes 270; the mirrored
        // one subtracts it: (30 - 90 + 360) mod 360 = 300.
        assertEquals(listOf(90, 270, 300), outputs.values.map { it.rotationDegrees })
    }

    @Test
    fun eventStoreDropsReportsAndSchedules() {
        val store = v1.i_2(v1.Clock(), v1.EventStoreConfig(3_000))
        val now = System.currentTimeMillis()
        for ((name, age) in listOf("a" to 9_000, "a" to 3_500, "a" to 0, "b" to 8_000, "c" to 0)) {
            store.a().execSQL("INSERT INTO events VALUES (?, ?)", arrayOf<Any>(name, now - age))
        }
        // With a 3 000 ms limit, kind 25 drops the events aged 9 000, 3 500 and 8 000 ms and
        // reports 3; the two events at age 0 stay.
        assertEquals(3, ForwardingCallback(store, 25).b())
        val dropped = mapOf("a" to listOf(MESSAGE_TOO_OLD to 2L), "b" to listOf(MESSAGE_TOO_OLD to 1L))
        // Kind 24 then reads the drop counts grouped by source: two for a and one for b, both as
        // MESSAGE_TOO_OLD.
        assertEquals(dropped, (ForwardingCallback(store, 24).b() as r1.a).a)
        // Kind 26 over u1.h_2 is expected to clear the drop counts and to stamp an upload time no
        // earlier than now, as the next two asserts check.
        ForwardingCallback(u1.h_2(store), 26).b()
        assertEquals(emptyMap<Any, Any>(), (ForwardingCallback(store, 24).b() as r1.a).a)
        assertTrue(DatabaseUtils.longForQuery(store.a(), "SELECT * FROM global_log_event_state", null) >= now)
        val scheduler = u1.WorkScheduler()
        ForwardingCallback(u1.j_2(store, scheduler), 0).b()
        // Only a and c still have events, so one upload is scheduled for each, with attempt 1 and
        // no force.
        assertEquals(listOf(listOf(o1.j_2("a"), 1, false), listOf(o1.j_2("c"), 1, false)), scheduler.scheduled)
    }

    @Test
    fun documentStoreCallbacks() {
        val credentials = FirebaseAuthCredentialsProvider()
        val components = ComponentRuntime.builder(Runnable::run).addComponent(Component.of<Any>("auth", Any::class.java)).build()
        // whenAvailable runs the callback with the component's provider, whose value must end up
        // in authProvider.
        components.getDeferred(Any::class.java).whenAvailable(ForwardingCallback(credentials, 0))
        assertEquals("auth", credentials.authProvider)
        val transaction = Transaction()
        val lookups = listOf(mapOf("d/a" to 1L, "d/b" to 4L), mapOf("d/a" to 1L), mapOf("d/b" to 5L))
            .map { Tasks.forResult<Any?>(it).continueWith(ForwardingCallback(transaction, 0)) }
        for ((email, token) in listOf("a@b.c" to "token", null to "token", "c@d.e" to null)) {
            Tasks.forResult<Any?>(token).addOnCompleteListener(ForwardingCallback(FirebaseUser(email), 0))
        }
        // Only the user with both an email and a token should be saved; a null email, a null token
        // or a failed task must write nothing.
        Tasks.forException<Any?>(Exception()).addOnCompleteListener(ForwardingCallback(FirebaseUser("e@f.g"), 0))
        // These task listeners run on the main thread, so nothing is delivered until the looper is
        // idled.
        shadowOf(getMainLooper()).idle()
        assertTrue(lookups[0].isSuccessful && lookups[1].isSuccessful && lookups[2].exception is FirebaseFirestoreException)
        val saved = mapOf("users/a@b.c" to mapOf("fcmToken" to "token", "email" to "a@b.c"))
        assertEquals(saved, FirebaseFirestore.getInstance().documents)
    }

    @Test
    fun failedReplyShowsToast() {
        val activity = buildActivity(NotificationActivity::class.java).setup().get()
        Tasks.forException<Any?>(Exception()).addOnFailureListener(ForwardingCallback(activity, 0))
        shadowOf(getMainLooper()).idle()
        assertEquals("Failed to send reply", ShadowToast.getTextOfLatestToast())
    }

    /** Opens [screen] with status bars 30 high and navigation bars 40 high. */
    private fun <T : Activity> open(screen: Class<T>) = buildActivity(screen).setup().get().apply {
        val bars = Builder().setInsets(Type.statusBars(), Insets.of(0, 30, 0, 0)).setInsets(Type.navigationBars(), Insets.of(0, 0, 0, 40))
        // Dispatching on the content view reaches the listener that InsetsActivity installed in
        // onCreate.
        view(android.R.id.content).dispatchApplyWindowInsets(bars.build())
    }

    private fun Activity.view(id: Int) = findViewById<View>(id)

    private fun Activity.margins(id: Int) = view(id).layoutParams as MarginLayoutParams

    @Test
    fun screensLayOutAroundBars() {
        assertEquals(40, open(BalanceSetupActivity::class.java).view(2131231200).paddingBottom)
        assertEquals(100, open(HelpActivity::class.java).margins(2131230847).bottomMargin)
        val report = open(ReportActivity::class.java)
        val panel = report.view(2131230853)
        // The top margin takes the 30 status inset, the panel's bottom padding takes the 40
        // navigation inset, and the panel's height is 64 plus that 40, which is 104.
        assertEquals(listOf(30, 40, 64 + 40), listOf(report.margins(2131231384).topMargin, panel.paddingBottom, panel.layoutParams.height))
        val statement = open(StatementSelectionActivity::class.java)
        assertEquals(listOf(30, 40), listOf(statement.margins(2131231384).topMargin, statement.view(android.R.id.content).paddingBottom))
        val theme = open(ThemeActivity::class.java).view(android.R.id.content)
        // In integer arithmetic 470 * 3 / 100 is 14, so the expected top padding is 44.
        assertEquals(listOf(30 + 470 * 3 / 100, 40), listOf(theme.paddingTop, theme.paddingBottom))
    }
}
