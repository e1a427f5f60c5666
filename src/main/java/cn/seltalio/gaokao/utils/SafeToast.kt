/*
 * Shows a Toast from any thread. On the main looper it is shown at once; from any other thread the
 * same call is posted to a Handler bound to the main looper. showLong only fixes the duration.
 */
package cn.seltalio.gaokao.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object SafeToast {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmOverloads
    fun show(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show()
        } else {
            mainHandler.post {
                Toast.makeText(context, message, duration).show()
            }
        }
    }

    fun showLong(context: Context, message: String) {
        show(context, message, Toast.LENGTH_LONG)
    }
}
