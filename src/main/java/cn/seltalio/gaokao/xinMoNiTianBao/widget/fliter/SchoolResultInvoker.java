/*
 * Captures one searchSchoolResponse with an enabled flag, a callback and an integer, then renders
 * it as a school item when invoked. Variant 0 uses the AI school search sheet's item, and any
 * other variant uses the search result content entry. Both targets take the same argument order.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.Composer;
import cn.seltalio.gaokao.network.models.searchSchoolResponse;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SearchResultContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable entry for a school result item, picked by variant.
public final class SchoolResultInvoker implements Function2 {
    /**
     * The response is passed to the target as it is and is never read or checked here.
     */
    public final searchSchoolResponse response;
    public final boolean enabled;
    public final Function0 provider;
    public final int count;
    public final int variant;

    public SchoolResultInvoker(
            searchSchoolResponse response,
            boolean enabled,
            Function0 provider,
            int count,
            int variant
    ) {
        this.variant = variant;
        this.response = response;
        this.enabled = enabled;
        this.provider = provider;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change mask is unboxed from an Integer, so a null throws NullPointerException.
        switch (variant) {
            case 0:
                return AISchoolSearchSheetKt.invokeSchoolItem(
                        response,
                        enabled,
                        provider,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );

            default:
                return SearchResultContentKt.schoolSearchResultItemEntry(
                        response,
                        enabled,
                        provider,
                        count,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}
