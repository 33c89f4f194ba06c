// Stand-in for the window-insets compat classes, over the platform's WindowInsets.
package h0

import android.view.View
import android.view.WindowInsets

class A0_2(val a: x0_2)

class x0_2(val w: WindowInsets) {
    /** [typeMask]: 1 status bars, 2 navigation bars, 7 system bars. */
    fun f(typeMask: Int) = w.getInsets(typeMask).let { Insets(it.top, it.bottom) }
}

/** [b] top, [d] bottom. */
class Insets(val b: Int, val d: Int)

fun interface u_2 {
    fun j(view: View, insets: A0_2): A0_2
}

object Q_2 {
    fun h(view: View, listener: u_2) =
        view.setOnApplyWindowInsetsListener { v, insets -> listener.j(v, A0_2(x0_2(insets))).a.w }
}
