/*
 * Packs the arguments of two unrelated composable calls into one two-argument function object,
 * picked by kind. Each constructor sets kind and fills the shared Object slots receiverA to
 * receiverC with its own types. invoke casts them back and unboxes the Integer second argument. It
 * then calls either the trend bottom sheet entry or the main bottom navigation with the stored
 * values, followed by the composer and that integer.
 */
package cn.seltalio.gaokao.HomePage.rank;

import b2.r_2;

import cn.seltalio.gaokao.AuthViewModel;
import cn.seltalio.gaokao.MainActivityKt;
import cn.seltalio.gaokao.network.models.SchoolRankItem;
import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse;
import cn.seltalio.gaokao.woDe.InfoViewModel;

import e0.m_2;

public final class RankPageInvoker implements F5.e_2 {
    public final int $changed;
    public final String $schoolCode;
    public final boolean $showSheet;
    public final int kind;
    /**
     * The receivers carry different types for each kind, so reading them with the other kind's
     * casts throws ClassCastException.
     */
    public final Object receiverA;
    public final Object receiverB;
    public final Object receiverC;
    
    public RankPageInvoker(SchoolRankItem $item, SchoolRankTrendResponse $data, boolean $showSheet, String $schoolCode, F5.a_2 $onClose, int $changed) {
        this.kind = 0;
        this.receiverA = $item;
        this.receiverB = $data;
        this.$showSheet = $showSheet;
        this.$schoolCode = $schoolCode;
        this.receiverC = $onClose;
        this.$changed = $changed;
    }
    
    public RankPageInvoker(r_2 $navController, AuthViewModel $authViewModel, InfoViewModel $infoViewModel, String $schoolCode, boolean $showSheet, int $changed) {
        this.kind = 1;
        this.receiverA = $navController;
        this.receiverB = $authViewModel;
        this.receiverC = $infoViewModel;
        this.$schoolCode = $schoolCode;
        this.$showSheet = $showSheet;
        this.$changed = $changed;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                // A null second argument fails during unboxing with NullPointerException.
                int $changed3 = (Integer) p2;
                return RankPageKt.trendBottomSheetEntry((SchoolRankItem) this.receiverA, (SchoolRankTrendResponse) this.receiverB, this.$showSheet, this.$schoolCode, (F5.a_2) this.receiverC, this.$changed, composer, $changed3);
            }

            // Every kind other than 0 ends here, and only the second constructor sets kind 1.
            default: {
                m_2 composer = (m_2) p1;
                int $changed3 = (Integer) p2;
                return MainActivityKt.createMainBottomNav((r_2) this.receiverA, (AuthViewModel) this.receiverB, (InfoViewModel) this.receiverC, this.$schoolCode, this.$showSheet, this.$changed, composer, $changed3);
            }
        }
    }
}
