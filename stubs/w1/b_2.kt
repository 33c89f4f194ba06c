// Stand-in for the transport runtime's critical section.
package w1

fun interface b_2 {
    fun b(): Any?
}
