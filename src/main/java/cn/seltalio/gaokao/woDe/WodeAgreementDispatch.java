/*
 * Holds one r_2 value and a kind code that selects among eight agreement, privacy, login and VIP
 * navigation handlers across four classes; invoke takes no arguments and forwards the held value.
 */
package cn.seltalio.gaokao.woDe;

import b2.r_2;

public final class WodeAgreementDispatch implements F5.a_2 {
    public final r_2 arg;
    public final int kind;

    public WodeAgreementDispatch(r_2 navController2, int i) {
        this.kind = i;
        this.arg = navController2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AgreementPageKt.navigateUp(this.arg);
            case 1:
                return AgreementPageKt.onBackPressed(this.arg);
            case 2:
                return LoginKt.openPrivacyPolicy(this.arg);
            case 3:
                return LoginKt.openUserAgreement(this.arg);
            case 4:
                return SettingKt.openPrivacyAgreement(this.arg);
            case 5:
                return SettingKt.openUserAgreement(this.arg);
            case 6:
                return Wode_mainKt.navigateToVip(this.arg);
            // Kind 7, and any other value outside 0 to 6, calls navigateToVipAlt.
            default:
                return Wode_mainKt.navigateToVipAlt(this.arg);
        }
    }
}
