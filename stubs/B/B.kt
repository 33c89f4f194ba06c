// Stand-in for the camera library's future helpers.
package B

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

interface a {
    fun apply(p0: Any?): h2.d_2
}

object g {
    fun e(propagateCancellation: Boolean, future: h2.d_2, completer: CallbackToFutureAdapter.Completer<Any?>, executor: Executor) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause!!)
            }
        }, executor)
    }
}
