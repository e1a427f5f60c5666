/*
 * Wraps Material3 AlertDialog in three dialogs that the caller drives: none of them keeps state or
 * closes itself, so the caller shows each one while its own flag is set and clears that flag in
 * the callbacks. RenameDialog is controlled: the caller owns the text, and every edit goes out
 * through onRenameTextChange and comes back as renameText. AddVolunteerHintDialog is ConfirmDialog
 * with fixed wording and its own confirm label.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

// Dialogs of the volunteer-table screens (rename, add-volunteer hint, delete confirmation); the
// rename dialog's title, placeholder and button
// labels are the lambdas of ComposableSingletonsCommonDialogs.kt.

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun RenameDialog(
    renameText: String,
    onRenameTextChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Back, a tap outside the dialog and the cancel button all call onDismiss, so the caller can't
    // tell them apart; the typed text is never cleared here.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = renameDialogTitle,
        text = {
            OutlinedTextField(
                value = renameText,
                onValueChange = onRenameTextChange,
                singleLine = true,
                placeholder = nameInputPlaceholder,
            )
        },
        confirmButton = { TextButton(onClick = onConfirm, content = saveButtonText) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelButtonText) },
        containerColor = Color.White,
    )
}

/** Shown once before the first 添加志愿, which continues in mock filling. */
@Composable
fun AddVolunteerHintDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The positional arguments follow ConfirmDialog's order (title, message, onConfirm,
    // onDismiss), and the fifth replaces the default 确定 label.
    ConfirmDialog("添加志愿", "将前往模拟填报添加志愿，保存后会更新到当前志愿表。", onConfirm, onDismiss, "去添加")
}

@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String = "确定",
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title, color = Color.Black, fontSize = 18.sp) },
        text = { Text(text = message, color = Color(0xFF666666), fontSize = 15.sp) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = confirmText, color = Color(0xFFFF3830), fontSize = 15.sp) }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelButtonText) },
        containerColor = Color.White,
    )
}
