/*
 * Draws the report section numbered 04: a full-width column with a background and 16 units of
 * padding, holding a numbered title and two fixed notice paragraphs separated by spacers.
 * FengXianTiShiSection builds the column and calls SectionNumberTitle and NoticeItem. Each of
 * these opens its own restart group, decides from its changed bits whether to draw, and sets up
 * one layout node before emitting text. When ending a group returns a scope, a callback object
 * holding the original arguments is stored on it. The public render functions route to private
 * bodies that call the composables again with bit 0 of the changed value set.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao;

import checks.Preconditions;

import font.FontWeight;

import foundation.ImageButtonSizes;

import graphics.Color2;
import graphics.Color3;

import lang.Unit;

import dispatch.Arrangement;
import dispatch.BoxLayout;
import dispatch.BoxLayout2;
import dispatch.ColumnPolicies;
import dispatch.LayoutComposables;
import dispatch.LayoutModifiers;
import dispatch.MeasurePolicy;
import dispatch.RowPolicies;
import dispatch.WeightElement;

import material.BasicText;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;

import recompose.RecomposeFunction;

import recomposetext.TextRecomposeFunction;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.CompositionContext2;
import runtime.ScopeUpdateScope;

import shape.BorderStroke;

import theme.ThemeDefaults;

import ui.Alignment;
import ui.BoxModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

/**
 * Holds only static members: the section composable and three render wrappers are public, and the
 * rest are private helpers.
 */
public final class FengXianTiShiSectionKt {
    public static final void FengXianTiShiSection(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a restart group under a fixed key; endRestartGroup below closes it on both the
        // draw path and the skip path.
        composerImpl.startRestartGroup(157797024);
        // The section takes no parameters, so only changed itself matters: 0 passes false as the
        // second argument and any non-zero value passes true.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The chain fills the width first, then applies the background with a zero-radius
            // rounded shape, then adds 16 units of padding inside it.
            Modifier background = ImageButtonSizes.background(LayoutModifiers.fillMaxWidth(1.0F, modifierCompanion),
                    Color2.white, BorderStroke.rounded(0));
            float padding = 16;
            Modifier modifier = LayoutComposables.padding(padding, background);
            RowPolicies measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment.start,
                    composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = BoxModifiers.materialize(composerImpl, modifier);
            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory composeFactory = ComposeNodeFactories.constructor;
            // A node is created while the composer is inserting and reused otherwise; after that,
            // the measure policy, composition locals, key hash, update check and modifier are
            // applied to it before any child is emitted.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(ComposeNodeFactories.setMeasurePolicy, composerImpl, measurePolicy);
            ComposerKt.set(ComposeNodeFactories.setCompositionLocals, composerImpl, localMap);
            ComposerKt.setKeyHash(composerImpl, hashCode, ComposeNodeFactories.setKeyHash);
            ComposerKt.applyUpdate(composerImpl, ComposeNodeFactories.applyCheck);
            ComposerKt.set(ComposeNodeFactories.setModifier, composerImpl, materialized);
            // Passing 54 sets both argument slots of SectionNumberTitle's changed value (54 & 6 is
            // 6 and 54 & 0x30 is 0x30), so the composer is never asked whether these literal
            // strings changed.
            SectionNumberTitle("04", "风险提示", composerImpl, 54);
            LayoutComposables.spacer(composerImpl, LayoutModifiers.height(padding, modifierCompanion));
            // Passing 6 fills the text slot, so NoticeItem takes dirty as 6; 6 & 3 is 2, which
            // gives false as the second argument to shouldExecute.
            NoticeItem("本报告主要用于辅助分析志愿方向与筛选思路，不等同于最终录取结果。填报仍需结合个人意愿、院校专业安排和家庭实际情况综合判断。",
                    composerImpl, 6);
            LayoutComposables.spacer(composerImpl, LayoutModifiers.height(12, modifierCompanion));
            NoticeItem("正式填报时，请以当年院校专业组的招生计划、选科要求、学费标准和录取规则为准。",
                    composerImpl, 6);
            // Closes the column node opened above; the children emitted in between belong to it.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The scope may be null; only a returned scope gets a callback, and that callback is built
        // from the original changed value.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeFunction(changed, 20);
        }
    }

    /**
     * Re-entry body: calls the section again with changed | 1 passed through updateChangedFlags,
     * then returns Unit.
     */
    private static final Unit fengXianTiShiSectionBody(int changed, Composer composer, int flags) {
        FengXianTiShiSection(composer, ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one notice as a full-width row made of a round bullet followed by the text.
     */
    private static final void NoticeItem(final String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2003904478);
        int dirty;
        // When bits 1 and 2 of changed are both clear, the caller said nothing about text, so the
        // composer is asked: 4 marks it changed and 2 unchanged. For example, changed 0 with an
        // unchanged text gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The second argument is false only when bits 0 and 1 read exactly 2, as for dirty 2 or 6;
        // dirty 4 (text changed) gives 0 and so passes true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifier = LayoutModifiers.fillMaxWidth(1.0F, modifierCompanion);
            VerticalAlignment verticalAlignment = Alignment.centerVertically;
            MeasurePolicy measurePolicy = BoxLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = BoxModifiers.materialize(composerImpl, modifier);
            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory composeFactory = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(ComposeNodeFactories.setMeasurePolicy, composerImpl, measurePolicy);
            ComposerKt.set(ComposeNodeFactories.setCompositionLocals, composerImpl, localMap);
            ComposerKt.setKeyHash(composerImpl, hashCode, ComposeNodeFactories.setKeyHash);
            ComposerKt.applyUpdate(composerImpl, ComposeNodeFactories.applyCheck);
            ComposerKt.set(ComposeNodeFactories.setModifier, composerImpl, materialized);
            // Round bullet in front of the notice text.
            float dotSize = 6;
            // The bullet is a box of size 6 with a circular background, padded using the same
            // value 6.
            BoxLayout2.box(ImageButtonSizes.background(LayoutModifiers.size(dotSize,
                    LayoutComposables.paddingDefault(modifierCompanion, 0.0F, dotSize, 0.0F, 0.0F, 13)),
                    Color3.color(4288256409L), BorderStroke.circle), composerImpl, 0);
            // The text is 13 sp with a 20 sp line height and a fixed color.
            long fontSize = ThemeDefaults.sp(13);
            long color = Color3.color(4284900966L);
            long lineHeight = ThemeDefaults.sp(20);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // dirty & 0xe copies the text's changed bits into BasicText's first slot; with dirty 6
            // this gives 6, which is then ORed with the constant 0x6180.
            BasicText.text(text, LayoutComposables.paddingDefault(new WeightElement(1.0F, true), 10, 0.0F, 0.0F, 0.0F, 14),
                    color, fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0x6180, 48, 260072);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The stored callback is RiskTagSectionFunction variant 1, which calls
            // renderNoticeItem with the saved text and changed value; that path reaches NoticeItem
            // again with bit 0 set.
            scope.block = new RiskTagSectionFunction(changed, 1, text);
        }
    }

    private static final Unit noticeItemBody(String text, int changed, Composer composer, int flags) {
        NoticeItem(text, composer, ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a bottom-aligned row holding the number text, a dot and the title text.
     */
    private static final void SectionNumberTitle(final String numberText, final String titleText, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-652988258);
        int dirty;
        // Bits 1 and 2 hold the state of numberText, 4 for changed and 2 for unchanged; the
        // composer is asked only when the caller left them clear.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(numberText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 do the same for titleText, using 32 and 16. For example, changed 0 with
        // both strings unchanged gives dirtyAll 2 | 16 = 18.
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composerImpl.changed(titleText) ? 32 : 16) : dirty;
        // dirtyAll & 0x13 equals 18 when bit 0 is clear and neither slot reads changed (4 or 32),
        // which gives false as the second argument; the section's 54 also yields 18.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            VerticalAlignment verticalAlignment = Alignment.bottom;
            MeasurePolicy measurePolicy = BoxLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 localMap = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier materialized = BoxModifiers.materialize(composerImpl, modifierCompanion);
            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory composeFactory = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(ComposeNodeFactories.setMeasurePolicy, composerImpl, measurePolicy);
            ComposerKt.set(ComposeNodeFactories.setCompositionLocals, composerImpl, localMap);
            ComposerKt.setKeyHash(composerImpl, hashCode, ComposeNodeFactories.setKeyHash);
            ComposerKt.applyUpdate(composerImpl, ComposeNodeFactories.applyCheck);
            ComposerKt.set(ComposeNodeFactories.setModifier, composerImpl, materialized);
            // The number and the dot share one color, an 18 sp size and bold weight; the title is
            // 16 sp, also bold, in another color with 4 units of padding.
            long numberFontSize = ThemeDefaults.sp(18);
            FontWeight fontWeight = FontWeight.bold;
            BasicText.text(numberText, null, Color3.color(4294929205L), numberFontSize, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, dirtyAll & 0xe | 0x186180, 0, 262058);
            long dotFontSize = ThemeDefaults.sp(18);
            BasicText.text(".", null, Color3.color(4294929205L), dotFontSize, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
            long titleFontSize = ThemeDefaults.sp(16);
            long titleColor = Color3.color(4281545523L);
            // dirtyAll >> 3 & 0xe moves titleText's bits 4 to 6 down into BasicText's first slot;
            // from 54 this gives 6.
            BasicText.text(titleText, LayoutComposables.paddingDefault(modifierCompanion, 4, 0.0F, 0.0F, 0.0F, 14),
                    titleColor, titleFontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, dirtyAll >> 3 & 0xe | 0x1861b0, 0, 262056);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TextRecomposeFunction(changed, 5, numberText, titleText);
        }
    }

    private static final Unit sectionNumberTitleBody(String numberText, String titleText, int changed,
            Composer composer, int flags) {
        SectionNumberTitle(numberText, titleText, composer, ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry used by RiskTagSectionFunction variant 1; it forwards to the private body,
     * which calls NoticeItem with bit 0 set.
     */
    public static Unit renderNoticeItem(String text, int changed, Composer composer, int flags) {
        return noticeItemBody(text, changed, composer, flags);
    }

    public static Unit renderFengXianTiShiSection(int changed, Composer composer, int flags) {
        return fengXianTiShiSectionBody(changed, composer, flags);
    }

    public static Unit renderSectionNumberTitle(String numberText, String titleText, int changed, Composer composer,
            int flags) {
        return sectionNumberTitleBody(numberText, titleText, changed, composer, flags);
    }
}
