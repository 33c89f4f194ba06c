// Stand-in for the camera library's rotation listener.
package i0

fun interface d_2 {
    fun d(event: w.i_2)
}
