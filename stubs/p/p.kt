// Stand-in for camera library internals.
package p

import java.util.concurrent.Executor

class l_2(val b: Executor)

class r0_2(val b: RingBuffer)

class u_2 {
    var value: Any? = null

    fun j(value: Any?) {
        this.value = value
    }
}

class RingBuffer(val capacity: Int) {
    val images = ArrayDeque<w.P_2>()

    fun v(image: w.P_2) {
        if (images.size == capacity) images.removeFirst()
        images.addLast(image)
    }
}
