/*
 * Binds one shared mutable state to one of fourteen state-changing actions chosen by the selector.
 * The actions are spread across LoginKt, SettingKt, Wode_mainKt and XiuGaiChengJiKt.
 */
package cn.seltalio.gaokao.woDe;

import e0.MutableState;

import F5.Function0;

public final class WodeNullarySupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final MutableState state;

    /**
     * The selector is final, so a show and its matching dismiss need two instances built with the
     * same state object and different selectors, for example 3 and 4 for the logout dialog.
     */
    public WodeNullarySupplier(int selector, MutableState mutableState) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Values 1 to 12 map in groups by class, and 0 leaves through its empty case to
        // toggleAgreement. Any value outside 0 to 12, such as 13 or -1, falls to default and
        // dismisses the subject picker.
        switch (this.selector) {
            default: {
                return XiuGaiChengJiKt.dismissSubjectPicker(this.state);
            }
            case 12: {
                return XiuGaiChengJiKt.showSubjectPicker(this.state);
            }
            case 11: {
                return XiuGaiChengJiKt.dismissProvincePicker(this.state);
            }
            case 10: {
                return XiuGaiChengJiKt.showProvincePicker(this.state);
            }
            case 9: {
                return Wode_mainKt.toggleKeFuDialog(this.state);
            }
            case 8: {
                return Wode_mainKt.dismissKeFuDialog(this.state);
            }
            case 7: {
                return Wode_mainKt.showKeFuDialog(this.state);
            }
            case 6: {
                return SettingKt.dismissCancelAccountDialog(this.state);
            }
            case 5: {
                return SettingKt.showCancelAccountDialog(this.state);
            }
            case 4: {
                return SettingKt.dismissLogoutDialog(this.state);
            }
            case 3: {
                return SettingKt.showLogoutDialog(this.state);
            }
            case 2: {
                return LoginKt.dismissAgreementDialog(this.state);
            }
            case 1: {
                return LoginKt.showAgreementDialog(this.state);
            }
            case 0: 
        }
        return LoginKt.toggleAgreement(this.state);
    }
}
