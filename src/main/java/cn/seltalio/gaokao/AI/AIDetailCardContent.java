/*
 * Wraps one data item and two ints and, on invoke, renders the card that matches kind, passing the
 * item, both ints, an e0.m_2 and an Integer through unchanged. Kinds 0 to 5 each expect a
 * different item type and any other kind treats the item as a Special2026. The item given at
 * construction must match the kind, or the cast in invoke fails with ClassCastException.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.School_detals.SchoolMajorKt;
import cn.seltalio.gaokao.ZhiShu.DiQuKt;
import cn.seltalio.gaokao.chaZhiYe.XinZiFenXiKt;
import cn.seltalio.gaokao.chaZhiYe.ZhaoPinFenXiKt;
import cn.seltalio.gaokao.chaZhuanYe.KaiSheYuanXiaoKt;
import cn.seltalio.gaokao.network.models.Special2026;
import cn.seltalio.gaokao.network.models.ZhiShuDiQu_list;
import cn.seltalio.gaokao.network.models.jobDetail;
import cn.seltalio.gaokao.network.models.list;
import cn.seltalio.gaokao.network.models.salaryDetail;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeMajorCardKt;

public final class AIDetailCardContent implements F5.e_2 {
    public final int kind;
    /**
     * Declared as Object because its type depends on kind: an F5.a_2 for 0, a String for 1, a
     * ZhiShuDiQu_list for 2, a salaryDetail for 3, a jobDetail for 4, a list for 5 and a
     * Special2026 otherwise.
     */
    public final Object item;
    public final int first;
    public final int second;

    /**
     * Kind is stored as given and not checked; a value outside 0 to 5, such as 9, selects the
     * admission history card.
     */
    public AIDetailCardContent(Object item, int first, int second, int kind) {
        this.kind = kind;
        this.item = item;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each branch casts item first, then the two invoke arguments, and returns the rendering
        // function's result as is.
        switch (this.kind) {
            case 0: {
                F5.a_2 onRetry = (F5.a_2)this.item;
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return AIDetailPageKt.evaluationReportErrorCard(onRetry, this.first, this.second, composer, changed);
            }
            case 1: {
                String string = (String)this.item;
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return SchoolMajorKt.recomposeSchoolMajor(string, this.first, this.second, composer, changed);
            }
            case 2: {
                ZhiShuDiQu_list region = (ZhiShuDiQu_list)this.item;
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return DiQuKt.drawZSDQCardWrapper(region, this.first, this.second, composer, changed);
            }
            case 3: {
                salaryDetail salary = (salaryDetail)this.item;
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return XinZiFenXiKt.reRenderXinZiFenXi(salary, this.first, this.second, composer, changed);
            }
            case 4: {
                jobDetail job = (jobDetail)this.item;
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return ZhaoPinFenXiKt.recomposeZhaoPinFenXi(job, this.first, this.second, composer, changed);
            }
            case 5: {
                list school = (list)this.item;
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return KaiSheYuanXiaoKt.kaiSheYuanXiaoItemContent(school, this.first, this.second, composer, changed);
            }
        }
        // Reached for kind 6 and any other unlisted value, including negatives.
        Special2026 special2026 = (Special2026)this.item;
        e0.m_2 composer = (e0.m_2)object;
        int changed = (Integer)object2;
        return DetailModeMajorCardKt.renderAdmissionHistory(special2026, this.first, this.second, composer, changed);
    }
}
