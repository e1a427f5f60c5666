/*
 * Handles the system back press: a second press less than two seconds after the stored time closes
 * the activity, while a slower press only stores its time and shows a toast.
 */
package cn.seltalio.gaokao

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * 双击退出处理
 */
class DoubleBackToExitCallback(
    private val activity: ComponentActivity?,
    private val context: Context,
    private val lastBackPressTime: androidx.compose.runtime.MutableState<Long>
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a stored 3500 ms and a press at 5000 ms give 1500 < 2000, so the activity
        // finishes.
        if (currentTime - lastBackPressTime.value < 2000) {
            activity?.finish()
        } else {
            lastBackPressTime.value = currentTime
            Toast.makeText(context, "再按一次退出APP", Toast.LENGTH_SHORT).show()
        }
    }
}
