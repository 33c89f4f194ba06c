// Stand-in for Kotlin's map builder.
package E2

object v_2 {
    fun H(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
}
