/*
 * Routes one two-argument call to one of thirty branches chosen by the kind set at construction.
 * Kinds 0–11 and 14–21 hand a ComposeContext and an Integer to an accessor on a
 * ComposableSingletons holder. Kinds 12 and 13 build item keys from an Integer and a volunteer
 * group or selected item. Kinds 22–28 and the default take a UnitConverter receiver and turn a
 * value into a saveable form: a raw field, a packed two-slot array, or a list of individually
 * saved items. Each branch casts its arguments, so callers must pass the types that branch
 * expects.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import cn.seltalio.gaokao.AI.widget.AIReportDetail.ComposableSingletons$VolunteerDetailSectionKt;
import cn.seltalio.gaokao.HomePage.rank.ComposableSingletons$RankPageKt;
import cn.seltalio.gaokao.ZhiYuanPingGu.ComposableSingletons$XinPingGuXiangQingKt;
import cn.seltalio.gaokao.chaZhuanYe.ComposableSingletons$ChaZhuanYe_SearchKt;
import cn.seltalio.gaokao.expert.ComposableSingletons$ExpertPageKt;
import cn.seltalio.gaokao.luQuFenXi.ComposableSingletons$LuQuFenXiPageKt;
import cn.seltalio.gaokao.luQuFenXi.ComposableSingletons$MajorDetailPageKt;
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.ComposableSingletons$AIChooseKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewVolunteerSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.ComposableSingletons$AICareerSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.ComposableSingletons$AIMajorSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.ComposableSingletons$AISchoolSearchSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.ComposableSingletons$SearchSectionKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ComposableSingletons$SchoolTypeContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ComposableSingletons$MailKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ComposableSingletons$CommonDialogsKt;

import functions.TwoArgFunction;

import text.EventDispatcher;
import text.ItemValue;
import text.Savers;
import text.TextToolbarAction;
import text.ValueSaver;

import ui.ComposeContext;

import font.WeightValue;

import java.util.ArrayList;
import java.util.List;

import style.BooleanHolder;
import style.FloatHolder;
import style.FloatPair;
import style.LongPair;

import units.PackedUnit;

import model.VolunteerGroup;

import saving.UnitConverter;

// 根据kind字段分派到对应的方法
public final class ComposableSingletonDispatcher implements TwoArgFunction {
    /**
     * Selects the branch in invoke. It is final, so one instance serves the same branch for its
     * whole life.
     */
    public final int kind;
    public ComposableSingletonDispatcher(int type) {
        this.kind = type;
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        // Both arguments arrive as Object. A wrong type for the chosen kind fails with
        // ClassCastException at the cast, while a null passes the casts unchanged.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$MajorSelectDialogKt.majorClearButton
                        ((ComposeContext) receiver, (Integer) args);
            case 1:
                return ComposableSingletons$ProvinceSelectDialogKt.provinceCloseButton((ComposeContext) receiver, (Integer) args);
            case 2:
                return ComposableSingletons$ZhiYeSelectDialogKt.careerCloseButton((ComposeContext) receiver, (Integer) args);
            case 3:
                return ComposableSingletons$ZhiYeSelectDialogKt.careerClearButton((ComposeContext) receiver, (Integer) args);
            case 4:
                return ComposableSingletons$VolunteerDetailSectionKt.subjectMatchTips((ComposeContext) receiver, (Integer) args);
            case 5:
                return ComposableSingletons$RankPageKt.rankPageContent((ComposeContext) receiver, (Integer) args);
            case 6:
                return ComposableSingletons$XinPingGuXiangQingKt.pingGuDetailContent((ComposeContext) receiver, (Integer) args);
            case 7:
                return ComposableSingletons$ChaZhuanYe_SearchKt.majorSearchContent((ComposeContext) receiver, (Integer) args);
            case 8:
                return ComposableSingletons$ExpertPageKt.expertPageContent((ComposeContext) receiver, (Integer) args);
            case 9:
                return ComposableSingletons$LuQuFenXiPageKt.admissionAnalysisContent((ComposeContext) receiver, (Integer) args);
            case 10:
                return ComposableSingletons$MajorDetailPageKt.majorDetailContent((ComposeContext) receiver, (Integer) args);
            case 11:
                return ComposableSingletons$AIChooseKt.aiChooseContent((ComposeContext) receiver, (Integer) args);
            case 12:
                // The roles are swapped here: the Integer comes in as the receiver and the group
                // as args, unlike the composable branches above.
                return PreviewVolunteerSheetKt.groupItemKey(
                        (Integer) receiver, (VolunteerGroup) args);
            case 13:
                return PreviewVolunteerSheetKt.specialItemKey(
                        (Integer) receiver, (SelectedItem) args);
            case 14:
                return ComposableSingletons$AICareerSearchSheetKt.careerSearchSheetContent((ComposeContext) receiver, (Integer) args);
            case 15:
                return ComposableSingletons$AIMajorSearchSheetKt.majorSearchSheetContent((ComposeContext) receiver, (Integer) args);
            case 16:
                return ComposableSingletons$AISchoolSearchSheetKt.schoolSearchSheetContent((ComposeContext) receiver, (Integer) args);
            case 17:
                return ComposableSingletons$SearchSectionKt.searchSectionContent((ComposeContext) receiver, (Integer) args);
            case 18:
                return ComposableSingletons$SchoolTypeContentKt.schoolTypeContent((ComposeContext) receiver, (Integer) args);
            case 19:
                return ComposableSingletons$MailKt.mailContent((ComposeContext) receiver, (Integer) args);
            case 20:
                return ComposableSingletons$CommonDialogsKt.dialogButtonContent
                        ((ComposeContext) receiver, (Integer) args);
            case 21:
                return ComposableSingletons$CommonDialogsKt.dialogBodyContent((ComposeContext) receiver, (Integer) args);
            // Saves a TextToolbarAction as a two-slot array. Slot 0 holds the tag as is, and slot
            // 1 holds the value after Savers.save with textSaver and the converter. This slot
            // order is the layout the branch produces.
            case 22: {
                Object[] textToolbarActionValues = new Object[2];
                UnitConverter converter = (UnitConverter) receiver;
                TextToolbarAction action = (TextToolbarAction) args;
                textToolbarActionValues[0] = action.tag;
                textToolbarActionValues[1] = Savers.save(action.value, Savers.textSaver, converter);
                return arrays.ArrayUtils.packArray(textToolbarActionValues);
            }
            // Returns the wrapped float directly, with no saver and no array.
            case 23: {
                UnitConverter converter = (UnitConverter) receiver;
                return ((FloatHolder) args).value;
            }
            // Copies the pair's first and second floats into slots 0 and 1 of a Float array and
            // packs it. No saver is applied to either float.
            case 24: {
                UnitConverter converter = (UnitConverter) receiver;
                Float[] floatHolderValues = new Float[2];
                FloatPair pair = (FloatPair) args;
                floatHolderValues[0] = pair.first;
                floatHolderValues[1] = pair.second;
                return arrays.ArrayUtils.packArray(floatHolderValues);
            }
            case 25: {
                Object[] longPairValues = new Object[2];
                UnitConverter converter = (UnitConverter) receiver;
                LongPair pair = (LongPair) args;
                long first = pair.first;
                // Each long is wrapped in a PackedUnit before saving, because unitSaver is handed
                // a PackedUnit rather than a raw long. Both halves go through the same saver,
                // first into slot 0 and second into slot 1.
                PackedUnit firstUnit = new PackedUnit(first);
                ValueSaver unitSaver = Savers.unitSaver;
                longPairValues[0] = Savers.save(firstUnit, unitSaver, converter);
                long second = pair.second;
                longPairValues[1] = Savers.save(new PackedUnit(second), unitSaver, converter);
                return arrays.ArrayUtils.packArray(longPairValues);
            }
            // Returns the weight's value field directly.
            case 26: {
                UnitConverter converter = (UnitConverter) receiver;
                return ((WeightValue) args).value;
            }
            // Same two-slot shape as the toolbar branch: the label goes unchanged into slot 0, and
            // the payload, saved with payloadSaver, goes into slot 1.
            case 27: {
                Object[] eventDispatcherObjects = new Object[2];
                UnitConverter converter = (UnitConverter) receiver;
                EventDispatcher dispatcher = (EventDispatcher) args;
                eventDispatcherObjects[0] = dispatcher.label;
                eventDispatcherObjects[1] = Savers.save(dispatcher.payload, Savers.payloadSaver, converter);
                return arrays.ArrayUtils.packArray(eventDispatcherObjects);
            }
            // Returns the held boolean directly.
            case 28: {
                UnitConverter converter = (UnitConverter) receiver;
                return ((BooleanHolder) args).value;
            }
            // Reached by kind 29 and by any other value not listed above, including negatives.
            // Here args is treated as a List of ItemValue.
            default: {
                UnitConverter converter = (UnitConverter) receiver;
                List items = (List) args;
                // Capacity is preset to the input size, and each element is saved with itemSaver
                // in input order, so output index i matches input index i. An empty list yields an
                // empty ArrayList, and an element that is not an ItemValue fails at the cast.
                ArrayList arrayList = new ArrayList<>(items.size());
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    arrayList.add(Savers.save((ItemValue) items.get(index), Savers.itemSaver, converter));
                }
                return arrayList;
            }
        }
    }
}
