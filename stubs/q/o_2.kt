// Stand-in for the camera library's characteristics wrapper.
package q

import android.hardware.camera2.CameraCharacteristics

class o_2(val c: CameraCharacteristics) {
    fun a(key: CameraCharacteristics.Key<*>): Any? = c.get(key)
}
