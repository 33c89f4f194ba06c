// Stand-in for the camera library's image reader and its listener.
package y

fun interface K_2 {
    fun a(reader: L_2)
}

fun interface L_2 {
    fun o(): w.P_2?
}
