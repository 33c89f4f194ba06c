// Stand-in name for FrameLayout's layout parameters.
package S

typealias e_2 = android.widget.FrameLayout.LayoutParams
