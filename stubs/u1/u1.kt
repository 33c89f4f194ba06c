// Stand-in for the transport runtime's uploader, work initializer and scheduler.
package u1

class h_2(val i: Any)

class j_2(val b: Any, val c: WorkScheduler)

/** Keeps each upload it is asked to schedule: context, attempt number, force. */
class WorkScheduler {
    val scheduled = ArrayList<List<Any>>()

    fun a(context: o1.j_2, attemptNumber: Int, force: Boolean) {
        scheduled.add(listOf(context, attemptNumber, force))
    }
}
