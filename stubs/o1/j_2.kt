// Stand-in for the transport runtime's transport context.
package o1

data class j_2(val a: String)
