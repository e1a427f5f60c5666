/*
 * Starts the Compose UI with the user's province, name, id and phone-number flag read from the
 * launching intent. The flag is combined with the locally stored one, and MainApp is rendered
 * inside the theme with the font scale fixed while the device density is kept.
 */
package cn.seltalio.gaokao

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import cn.seltalio.gaokao.ui.theme.MyApplicationTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启用边到边显示，让应用内容延伸到系统栏下方
        enableEdgeToEdge()

        // 从Intent中获取用户信息
        val userProvince = intent.getStringExtra("USER_PROVINCE") ?: ""
        // Missing extras become empty strings, so MainApp always receives non-null values.
        val userName = intent.getStringExtra("USER_NAME") ?: ""
        val userId = intent.getStringExtra("USER_ID") ?: ""
        val phoneNumberObtained = intent.getBooleanExtra("PHONE_NUMBER_OBTAINED", false)

        // 检查本地存储的手机号获取状态
        val authRepository = AuthRepository(this)
        // True if either the intent flag or the stored state says the number was obtained, so a
        // false extra cannot hide a stored true.
        val hasPhoneNumber =
            phoneNumberObtained || authRepository.isPhoneNumberObtained()

        setContent {
            // 保持当前 density，将字体缩放固定为 0.9
            val currentDensity = LocalDensity.current
            // Only fontScale is overridden, so sp text ignores the system font-size setting (16sp
            // draws as 16 × 0.9 = 14.4dp) while dp sizes stay unchanged.
            val scaledDensity = Density(
                density = currentDensity.density,
                fontScale = 0.9f
            )

            CompositionLocalProvider(LocalDensity provides scaledDensity) {
                MyApplicationTheme {
                    MainApp(userProvince, userName, userId, hasPhoneNumber)
                }
            }
        }
    }
}
