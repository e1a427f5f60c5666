/*
 * Captures three view models, a data source, a context and two states. When called with a composer
 * and an integer flag, it forwards everything to createPreviewAction in constructor order,
 * followed by those two call arguments.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import android.content.Context;

import b2.r_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.Composer;
import e0.MutableState;
import e0.State;

import F5.Function2;

public final class TianBaoPreviewInvoker implements Function2 {
    public final TianBaoMainNewViewModel viewModel;
    public final BottomActionViewModel bottomActionViewModel;
    public final PreviewVolunteerViewModel previewViewModel;
    public final r_2 dataSource;
    public final Context context;
    public final MutableState stateA;
    public final State stateB;

    /**
     * stateB is accepted as a MutableState but stored and passed on under the State type.
     */
    public TianBaoPreviewInvoker(TianBaoMainNewViewModel tianBaoMainNewViewModel, BottomActionViewModel bottomActionViewModel, PreviewVolunteerViewModel previewVolunteerViewModel, r_2 dataSource, Context context, MutableState stateA, MutableState stateB) {
        this.viewModel = tianBaoMainNewViewModel;
        this.bottomActionViewModel = bottomActionViewModel;
        this.previewViewModel = previewVolunteerViewModel;
        this.dataSource = dataSource;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        // A null flag makes this unboxing throw NullPointerException, and a non-Integer throws
        // ClassCastException.
        int changed = (Integer)changedObject;
        return TianBaoMainNewKt.createPreviewAction(this.viewModel, this.bottomActionViewModel, this.previewViewModel, this.dataSource, this.context, this.stateA, this.stateB, composer, changed);
    }
}
