// Stand-in for the camera library's future helpers.
package B

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

interface a {
    fun apply(input: Any?): ListenableFuture<Any?>
}

object g {
    fun e(propagateCancellation: Boolean, future: ListenableFuture<*>, completer: CallbackToFutureAdapter.Completer<Any?>, executor: Executor) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause!!)
            }
        }, executor)
    }
}
