// Stand-in for the lifecycle library's observer.
package androidx.lifecycle

fun interface C_2 {
    fun e(value: Any?)
}
