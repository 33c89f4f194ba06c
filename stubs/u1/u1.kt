// Stand-in for the transport runtime's uploader, work initializer and scheduler.
package u1

class h_2(val i: Any)

class j_2(val b: Any, val c: WorkScheduler)

fun interface WorkScheduler {
    fun a(context: o1.j_2, attemptNumber: Int, force: Boolean)
}
