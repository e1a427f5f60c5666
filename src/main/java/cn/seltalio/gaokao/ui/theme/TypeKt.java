/*
 * Builds one TextStyle when the class loads and wraps it in a single Typography. getTypography
 * returns that same shared instance on every call.
 */
package cn.seltalio.gaokao.ui.theme;

import a4.h_2;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

public final class TypeKt {
    private static final Typography Typography;

    static {
        TextStyle textStyle = new TextStyle(0L, h_2.L(16), FontWeight.f, h_2.K(0.5D), 0, h_2.L(24), null, 16645977);
        Typography = new Typography(textStyle, 32255);
    }

    public static final Typography getTypography() {
        return Typography;
    }
}
