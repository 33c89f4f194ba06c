// Stand-in for camera library internals.
package w

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture

interface h0_2

fun interface y_2 {
    fun c(sessionConfiguration: b0_2)
}

class b0_2

object c_2 {
    fun u(tag: String, message: String) {
        Log.e(tag, message)
    }
}

/** [b]: the rotation in degrees. */
class i_2(val b: Int)

class p_2(val j: ListenableFuture<Any?>)

interface P_2
