/*
 * Reads one display value from the view model through one of seventeen getters chosen by the
 * selector. Selectors 0 to 7 use the SettingKt display functions, while 8 to 15 and every other
 * value use the Wode_mainKt text functions.
 */
package cn.seltalio.gaokao.woDe;

import F5.Function0;

public final class WodeViewModelSupplier implements Function0 {
    // Picks which callback invoke() forwards to.
    public final int selector;
    public final WodeViewModel viewModel;

    public WodeViewModelSupplier(WodeViewModel wodeViewModel, int selector) {
        this.selector = selector;
        this.viewModel = wodeViewModel;
    }

    @Override
    public final Object invoke() {
        // The two groups list fields in different orders, so the same field has unrelated numbers.
        // For example, the invite code is selector 2 in SettingKt but reaches Wode_mainKt only
        // through default, with any value from 16 up or below 0. Also, avatarText at 15 has no
        // SettingKt case here.
        switch (this.selector) {
            default: {
                return Wode_mainKt.inviteCodeText(this.viewModel);
            }
            case 15: {
                return Wode_mainKt.avatarText(this.viewModel);
            }
            case 14: {
                return Wode_mainKt.phoneText(this.viewModel);
            }
            case 13: {
                return Wode_mainKt.subjectText(this.viewModel);
            }
            case 12: {
                return Wode_mainKt.rankText(this.viewModel);
            }
            case 11: {
                return Wode_mainKt.scoreText(this.viewModel);
            }
            case 10: {
                return Wode_mainKt.provinceText(this.viewModel);
            }
            case 9: {
                return Wode_mainKt.nicknameText(this.viewModel);
            }
            case 8: {
                return Wode_mainKt.vipTypeText(this.viewModel);
            }
            case 7: {
                return SettingKt.displayRank(this.viewModel);
            }
            case 6: {
                return SettingKt.displayScore(this.viewModel);
            }
            case 5: {
                return SettingKt.displaySubject(this.viewModel);
            }
            case 4: {
                return SettingKt.displayProvince(this.viewModel);
            }
            case 3: {
                return SettingKt.displayPhone(this.viewModel);
            }
            case 2: {
                return SettingKt.displayInviteCode(this.viewModel);
            }
            case 1: {
                return SettingKt.displayNickname(this.viewModel);
            }
            case 0: 
        }
        // Selector 0 drops out of its empty case to displayVipType here.
        return SettingKt.displayVipType(this.viewModel);
    }
}
