/*
 * Stacks layers in a full-screen Box: an optional WeChat service web view first, then a content
 * layer drawn over it. The content layer holds a backing color, an optional top image and the
 * caller's content. Results from the web view reach the caller through onAccept.
 */
package cn.seltalio.gaokao.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/**
 * 适用于整个屏幕都是列表的容器，增加了公众号服务的显示
 * */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier.background(Color(0xFFF7F8FC)),
    imageResId: Int? = null,
    backgroundColor: Color = Color.Transparent,
    isAvailable: Boolean = false,
    onAccept:(String)->Unit = {},
    content: @Composable ()->Unit
){
    // Read here during composition because the callbacks below run outside it and cannot read
    // LocalContext.
    val context = LocalContext.current
    // The outer box takes the caller's modifier, so a custom background passed in is applied here
    // only.
    Box (
        modifier = modifier.fillMaxSize(),
    ){
        // Off by default; when on, this layer is composed first, so the content box after it draws
        // on top.
        if (isAvailable){
            Box (
                modifier = Modifier.fillMaxSize()
            ){
                // Received text is toasted then forwarded; a reset forwards an empty string.
                WeChatUtils.WeChatServiceWebViewWithOutLoading(
                    onAccept = {
                        SafeToast.show(context, it)
                        onAccept(it)
                    },
                    onReset = {
                        onAccept("")
                    }
                )
            }
        }
        // The default transparent color lets the web view layer beneath show through.
        Box (
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)//设置整个背景颜色
        ){
            // Box does not stack children vertically, so content overlaps the image from the
            // top-start corner rather than following below it.
            if (imageResId != null){
                //顶部图片
                Image(painter = painterResource(id = imageResId), contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center, contentScale = ContentScale.Fit, alpha = 1.0f)
            }
            content()
        }
    }
}
