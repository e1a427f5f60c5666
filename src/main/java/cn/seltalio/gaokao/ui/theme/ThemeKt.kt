/*
 * Sets up the app's Compose theme. A single light Material 3 colour scheme and a font family
 * loaded from a bundled font resource are defined here. A composable wrapper hands the caller's
 * content to MaterialTheme inside a full-size Box, and every call uses LightColorScheme and
 * Typography.
 */
package cn.seltalio.gaokao.ui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import cn.seltalio.gaokao.R

/**
 * Holds one face, registered at FontWeight.Normal. It is public and top-level, so any composable
 * can pass it as a fontFamily.
 */
val DouyinSans = FontFamily(Font(R.font.douyin_sans, FontWeight.Normal))

/**
 * Only the primary, secondary and tertiary roles are set here. Every other colour role keeps the
 * default that lightColorScheme supplies.
 */
private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun MyApplicationTheme(darkTheme: Boolean = false, dynamicColor: Boolean = false, highContrast: Boolean = true, content: @Composable () -> Unit) {
    val view = androidx.compose.ui.platform.LocalView.current
    val context = androidx.compose.ui.platform.LocalContext.current
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // The Box fills all available space, so content inside the theme is measured against the full
    // incoming constraints rather than wrapping its own size.
    MaterialTheme(colorScheme = LightColorScheme, typography = Typography, content = {
        Box(modifier = Modifier.fillMaxSize()) { content() }
    })
}
