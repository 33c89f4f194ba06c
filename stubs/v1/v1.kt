// Stand-in for the transport runtime's event store, in memory, its wall clock and settings.
package v1

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

fun interface g {
    fun applyCursor(input: Any?): Any?
}

class Clock {
    fun a() = System.currentTimeMillis()
}

/** [d]: the age in ms at which clean-up drops an event. */
class EventStoreConfig(val d: Long)

class i_2(val b: Clock, val d: EventStoreConfig) {
    private val database = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE events (transport_name TEXT, timestamp_ms INTEGER)")
        execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))")
        execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)")
        execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(0))
    }

    fun a(): SQLiteDatabase = database

    fun e(function: C.c_2): Any? = function.a(database)

    /** Adds [count] to the events of [transportName] dropped for [reason]. */
    fun j(count: Int, reason: r1.c_2, transportName: String) = database.execSQL(
        "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT DO UPDATE SET events_dropped_count = events_dropped_count + ?",
        arrayOf<Any>(transportName, reason.ordinal, count, count)
    )

    companion object {
        fun q(cursor: Cursor, function: g): Any? = cursor.use { function.applyCursor(it) }
    }
}
