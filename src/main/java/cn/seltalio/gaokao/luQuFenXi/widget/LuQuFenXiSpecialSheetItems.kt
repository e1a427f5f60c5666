package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

// Bottom spacer item for the sheet's lazy list
internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(80.dp))
}
