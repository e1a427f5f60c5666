/*
 * A no-argument callback that holds a query, a school id, a year and an Android Context, and
 * passes all four in the same order to startDownload for kind 0 or to launchExportCoroutine for
 * any other kind, returning the result.
 */
package cn.seltalio.gaokao.ShuJu;

import Q5.t_2;

import android.content.Context;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

public final class ShujuDetailLoader implements F5.a_2 {
    public final int kind;

    public final String schoolId;
    public final String year;
    public final Context context;
    public final t_2 query;

    public ShujuDetailLoader(t_2 query, String schoolId, String year,
                    Context context, int kind) {
        this.kind = kind;
        this.query = query;
        this.schoolId = schoolId;
        this.year = year;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String year = this.year;
                    Context context = this.context;
                    return ShujuXiangQingKt.startDownload(query, schoolId, year, context);
                }
            // Every non-zero kind, negative values included, takes the export path.
            default:
                {
                    String year = this.year;
                    Context context = this.context;
                    return DetailSectionsKt.launchExportCoroutine(query, schoolId, year, context);
                }
        }
    }
}
