// Stand-in name for Kotlin's Pair.
package D2

typealias f<A, B> = Pair<A, B>
