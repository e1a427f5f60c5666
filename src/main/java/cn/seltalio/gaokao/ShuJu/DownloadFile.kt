package cn.seltalio.gaokao.ShuJu

import android.content.Context
import android.widget.Toast
import androidx.core.content.FileProvider
import cn.seltalio.gaokao.utils.WeChatConfig
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 下载数据文件，并以文件形式转发至微信（会话）
 */
suspend fun downloadFile(url: String, title: String, context: Context) {
    val api = WXAPIFactory.createWXAPI(context, WeChatConfig.APP_ID, false)
    if (!api.isWXAppInstalled) {
        Toast.makeText(context, "未安装微信，请先安装", Toast.LENGTH_SHORT).show()
        return
    }
    Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show()
    val file = withContext(Dispatchers.IO) {
        try {
            val target = File(File(context.cacheDir, "download").apply { mkdirs() },
                title + "." + url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "xlsx"))
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            target
        } catch (e: Exception) {
            null
        }
    }
    if (file == null) {
        Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show()
        return
    }
    // 微信通过 FileProvider 读取本应用缓存中的文件
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    context.grantUriPermission("com.tencent.mm", uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val message = WXMediaMessage(WXFileObject(uri.toString())).apply { this.title = file.name }
    val req = SendMessageToWX.Req().apply {
        transaction = "file" + System.currentTimeMillis()
        this.message = message
        scene = SendMessageToWX.Req.WXSceneSession
    }
    if (!api.sendReq(req)) {
        Toast.makeText(context, "分享失败，请重试", Toast.LENGTH_SHORT).show()
    }
}
