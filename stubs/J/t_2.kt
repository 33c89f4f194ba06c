// Stand-in for the camera library's texture view implementation.
package J

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.atomic.AtomicReference

class t_2 {
    val k = AtomicReference<Completer<Any?>>()
}
