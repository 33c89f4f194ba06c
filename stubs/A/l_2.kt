// Stand-in for the camera library's direct executor.
package A

import java.util.concurrent.Executor

object l_2 {
    fun x(): Executor = Executor { it.run() }
}
