/*
 * Sends the opening AI request for a detail page that has no session and no messages yet, picking
 * the request by navType, and turns the reply of an evaluation-report request into a chat message,
 * a VIP banner, or a toast.
 */
package cn.seltalio.gaokao.AI

import android.content.Context
import android.widget.Toast

import cn.seltalio.gaokao.network.models.AIChatMessage
import cn.seltalio.gaokao.network.models.ApiResult

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun aiDetailPageEffect(
    navType: String?,
    sessionId: String?,
    preferenceRepository: PreferenceRepository,
    viewModel: AIViewModel,
    messages: State<List<AIChatMessage>>,
    viewModelToken: State<String?>,
    context: Context,
    showVipBanner: MutableState<kotlin.Boolean>
) {
    when {
        // Both branches need an empty message list and a null sessionId, so an existing session
        // sends nothing; any other navType does nothing.
        navType == "1" && messages.value.isEmpty() && sessionId == null -> {
            val content =
                buildPreferenceMessage(preferenceRepository.getPreference())
            viewModel.sendNormalMessage(content, "生成定制方案", "scdzfa")
        }

        navType == "3" && messages.value.isEmpty() && sessionId == null -> {
            val currentToken = viewModelToken.value
            // With no token yet, no report is requested and no message is sent.
            if (currentToken != null) {
                viewModel.createEvaluationReport(
                    token = currentToken,
                    aspirationId = viewModel.getAspirationId()
                        ?: "",
                    onResult = { result ->
                        handleReportResult(
                            viewModel,
                            context,
                            messages,
                            showVipBanner,
                            result
                        )
                    }
                )
            }
        }
    }
}

fun handleReportResult(
    model: AIViewModel,
    context: Context,
    messages: State<List<AIChatMessage>>,
    showVipBanner: MutableState<kotlin.Boolean>,
    result: ApiResult<*>
) {
    if (result.code == 200) {
        model.sendNormalMessage(
            "帮我对志愿表进行风险评估诊断",
            "志愿表风险评估",
            "zybfxpg"
        )
    } else if (result.message == "请先升级会员") {
        // Checking for an existing banner message keeps a repeated upgrade reply from sending the
        // prompt and adding the banner twice.
        if (!messages.value.any { it.isVipBanner }) {
            model.sendNormalMessage(
                "帮我对志愿表进行风险评估诊断",
                "志愿表风险评估",
                "zybfxpg"
            )
            model.addVipBannerMessage()
            showVipBanner.value = true
        }
    } else {
        // Any other failure only shows the reply message as a short toast.
        Toast.makeText(context, result.message.toString(), Toast.LENGTH_SHORT).show()
    }
}
