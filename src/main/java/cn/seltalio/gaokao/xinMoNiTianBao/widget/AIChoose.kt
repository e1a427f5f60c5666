/*
 * Shows the AI-choose dialog as a bottom panel over a dimmed full-screen backdrop. It keeps no
 * state: the input text, the three selection lists and the loading flag come from the caller.
 * Every edit, add, remove, send or dismiss is only reported through a callback, so nothing on
 * screen changes until the caller passes new values back. While isLoading is true, typing and the
 * send button are ignored and the button shows a spinner. AIChooseSection draws each intention
 * list with its add link and removable chips.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 模拟填报的 AI 帮选弹框：描述需求，可添加意向院校、专业、职业，发送后由 AI 识别筛选项。
 * 识别中输入框不可编辑，发送按钮显示加载。
 */
@Composable
fun TianBaoMainNewAIChooseDialog(
    subtitle: String,
    inputText: String,
    isLoading: Boolean,
    selectedSchools: List<String>,
    selectedMajors: List<String>,
    selectedCareers: List<String>,
    onInputChange: (String) -> Unit,
    onOpenSchoolSearch: () -> Unit,
    onOpenMajorSearch: () -> Unit,
    onOpenCareerSearch: () -> Unit,
    onRemoveSchool: (String) -> Unit,
    onRemoveMajor: (String) -> Unit,
    onRemoveCareer: (String) -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // A half-transparent backdrop covers the screen; a tap anywhere outside the panel calls
    // onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // The empty onClick consumes taps on the panel itself, so they never reach the backdrop
        // below and close the dialog.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                .padding(20.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "AI帮选", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
                // The close icon calls the same onDismiss as a tap on the backdrop.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 8.dp),
                color = Color(0xFF666666),
                fontSize = 13.sp
            )
            // Schools, majors and careers each get their own list and add/remove callbacks. The
            // section shows whatever list it is given, so a removal appears only once the caller
            // updates that list.
            AIChooseSection("意向院校", selectedSchools, onOpenSchoolSearch, onRemoveSchool)
            AIChooseSection("意向专业", selectedMajors, onOpenMajorSearch, onRemoveMajor)
            AIChooseSection("意向职业", selectedCareers, onOpenCareerSearch, onRemoveCareer)
            // A fixed 88 dp input box with a grey rounded background; the text field fills the
            // padded inner area.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(88.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                // Typing is ignored while a request is running.
                BasicTextField(
                    value = inputText,
                    onValueChange = { if (!isLoading) onInputChange(it) },
                    textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                    modifier = Modifier.fillMaxSize(),
                    decorationBox = { innerTextField ->
                        if (inputText.isEmpty()) {
                            // The hint is drawn under the text only while inputText is empty.
                            // Because the field is driven by inputText, the hint follows the
                            // caller's value rather than raw keystrokes.
                            Text("请输入你的需求", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                        innerTextField()
                    }
                )
            }
            // The guard in the click lambda means taps during a running request never call onSend
            // again, so one send cannot be fired twice.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { if (!isLoading) onSend() },
                contentAlignment = Alignment.Center
            ) {
                // A 20 dp white spinner replaces the confirm label for as long as isLoading stays
                // true.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text(text = "确定", color = Color.White, fontSize = 15.sp)
                }
            }
        }
    }
}

/**
 * Draws one intention group: a bold title with a "+ 添加" link that calls onAdd, then one chip per
 * selected name. Tapping a chip calls onRemove with that chip's name. If the list holds the same
 * name twice, both chips pass the same string, and what gets removed is up to the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AIChooseSection(
    title: String,
    selected: List<String>,
    onAdd: () -> Unit,
    onRemove: (String) -> Unit
) {
    Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = "+ 添加",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onAdd
            ),
            color = Color(0xFFFF3830),
            fontSize = 13.sp
        )
    }
    // With an empty list no FlowRow is composed, so the section adds no 8 dp gap under its header.
    if (selected.isNotEmpty()) {
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chips keep the list's order and wrap onto new lines when a row is full, 8 dp apart
            // both ways.
            selected.forEach { name ->
                Text(
                    text = "$name ×",
                    modifier = Modifier
                        .background(Color(0xFFFFF5F5), RoundedCornerShape(8.dp))
                        .clickable { onRemove(name) }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = Color(0xFFFF4C45),
                    fontSize = 13.sp
                )
            }
        }
    }
}
