// Stand-in for camera library internals and the transport runtime's dropped-event reader (g).
package G

import android.database.Cursor
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class t_2 {
    var p: Completer<Any?>? = null
}

class v_2 {
    var R: Completer<Any?>? = null
}

class d_2(val kind: Int, val a: Any, val b: Completer<Any?>) : Runnable {
    override fun run() {
        b.set(null)
    }
}

/** A camera output: [f] its rotation in degrees, [g] whether it is mirrored. */
class c_2(val f: Int, val g: Boolean)

class u_2 {
    var rotationDegrees = 0

    fun f(rotationDegrees: Int, unused: Int) {
        this.rotationDegrees = rotationDegrees
    }
}

/** Kind 11: groups the dropped-event rows by log source into [b]. */
class g(val a: Any, val b: HashMap<Any?, Any?>, val c: R0.y_2, val kind: Int) : v1.g {
    override fun applyCursor(input: Any?): Any? {
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val drops = b.getOrPut(cursor.getString(0)) { ArrayList<Any>() } as MutableList<Any>
            drops.add(r1.c_2.entries[cursor.getInt(1)] to cursor.getLong(2))
        }
        return r1.a(b)
    }
}
