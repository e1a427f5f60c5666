/*
 * A no-argument callback that holds a Context and a string code and passes both to openUrl for
 * kind 0, copyOrderNumber for kind 1, or openBrowserExportUrl for any other kind, returning that
 * function's result.
 */
package cn.seltalio.gaokao.ShuJu;

import android.content.Context;

import cn.seltalio.gaokao.woDe.DingDanXiangQingKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

public final class ShujuLoadAction implements F5.a_2 {
    public final int kind;

    public final Context context;
    public final String code;

    public ShujuLoadAction(Context context, String code, int kind) {
        this.kind = kind;
        this.code = code;
        this.context = context;
    }

    /**
     * Fixes kind 1, so a callback built this way always runs copyOrderNumber.
     */
    public ShujuLoadAction(Context context, String code) {
        this.kind = 1;
        this.context = context;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String code = this.code;
                    return ShujuXiangQingKt.openUrl(context, code);
                }
            case 1:
                {
                    return DingDanXiangQingKt.copyOrderNumber(context, this.code);
                }
            // Every kind other than 0 and 1 opens the export URL.
            default:
                {
                    String code = this.code;
                    return DetailSectionsKt.openBrowserExportUrl(context, code);
                }
        }
    }
}
