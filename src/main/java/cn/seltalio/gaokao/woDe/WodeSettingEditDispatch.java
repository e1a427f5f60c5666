/*
 * Holds nothing but kind and maps one argument to the result of a subject-label or border-drawing
 * helper.
 */
package cn.seltalio.gaokao.woDe;

import B0.e_2;

public final class WodeSettingEditDispatch implements F5.c_2 {
    public final int kind;

    public WodeSettingEditDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 2 and 4 expect an e_2 argument and all others expect a String; a wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return XiuGaiChengJiKt.subjectCodeOf((String) obj);
            case 1:
                return XiuGaiChengJiKt.subjectCodeForDisplay((String) obj);
            case 2:
                return XiuGaiChengJiKt.drawBottomBorder((e_2) obj);
            case 3:
                return XiuGaiChengJiKt.subjectShortLabel((String) obj);
            case 4:
                return XiuGaiChengJiKt.drawUnderline((e_2) obj);
            case 5:
                return XiuGaiChengJiKt.shortSubjectLabel((String) obj);
            // Kind 6 and any unlisted value call subjectLabelOf.
            default:
                return XiuGaiChengJiKt.subjectLabelOf((String) obj);
        }
    }
}
