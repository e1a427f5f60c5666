/*
 * Forwards a changed value from the AI choice form to the view model through one of seven change
 * handlers picked by the selector. Selectors 0 to 3 expect a single String for score, rank, batch
 * and region. Selectors 4, 5 and any other value expect a List for provinces, majors and school
 * types.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.AIChooseViewModel;

import java.util.List;

import F5.Function1;

public final class AIChooseValueHandler implements Function1 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final AIChooseViewModel viewModel;

    public AIChooseValueHandler(AIChooseViewModel aIChooseViewModel, int selector) {
        this.selector = selector;
        this.viewModel = aIChooseViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                AIChooseViewModel aIChooseViewModel = this.viewModel;
                // The raw List cast checks only that the argument is a List; its elements are not
                // checked here.
                List list = (List)object;
                return TianBaoMainNewKt.onAiSchoolTypesChange(aIChooseViewModel, list);
            }
            case 5: {
                AIChooseViewModel aIChooseViewModel = this.viewModel;
                List list = (List)object;
                return TianBaoMainNewKt.onAiMajorsChange(aIChooseViewModel, list);
            }
            case 4: {
                AIChooseViewModel aIChooseViewModel = this.viewModel;
                List list = (List)object;
                return TianBaoMainNewKt.onAiProvincesChange(aIChooseViewModel, list);
            }
            case 3: {
                AIChooseViewModel aIChooseViewModel = this.viewModel;
                String string = (String)object;
                return TianBaoMainNewKt.onAiRegionChange(aIChooseViewModel, string);
            }
            case 2: {
                AIChooseViewModel aIChooseViewModel = this.viewModel;
                String string = (String)object;
                return TianBaoMainNewKt.onAiBatchChange(aIChooseViewModel, string);
            }
            case 1: {
                AIChooseViewModel aIChooseViewModel = this.viewModel;
                String string = (String)object;
                return TianBaoMainNewKt.onAiRankChange(aIChooseViewModel, string);
            }
            case 0: 
        }
        // Selector 0 leaves its empty case and sends the score string here. Passing a List to
        // selectors 0 to 3, or a String to 4 and above, throws ClassCastException.
        AIChooseViewModel aIChooseViewModel = this.viewModel;
        String string = (String)object;
        return TianBaoMainNewKt.onAiScoreChange(aIChooseViewModel, string);
    }
}
