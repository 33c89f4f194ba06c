package k1

import android.content.Context
import android.widget.Toast

object E_2 {
    fun c(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
