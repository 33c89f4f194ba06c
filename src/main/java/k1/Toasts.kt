/*
 * Shows a short toast with the given text in the given context.
 */
package k1

import android.content.Context
import android.widget.Toast

object Toasts {
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
