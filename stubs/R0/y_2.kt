// Stand-in for the transport runtime's client metrics builder.
package R0

class y_2(val kind: Int)
