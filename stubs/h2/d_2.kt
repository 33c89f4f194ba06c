// Stand-in name for guava's ListenableFuture.
package h2

typealias d_2 = com.google.common.util.concurrent.ListenableFuture<Any?>
