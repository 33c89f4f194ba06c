// Stand-in for the camera library's repeating-request waiter.
package t

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class f {
    var d: Completer<Any?>? = null
}
