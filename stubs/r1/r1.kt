// Stand-in for the transport runtime's client metrics and drop reasons.
package r1

class a(val a: Map<Any?, Any?>)

enum class c_2 { MESSAGE_TOO_OLD }
