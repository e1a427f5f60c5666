/*
 * Pairs an AuthRepository with a state and runs one of two actions when invoked. classId 0 calls
 * consumeVipRefresh in LQL_main_pageKt, and any other id calls makeAuthCheck in TianBaoMainNewKt.
 * Both receive the same two stored references on every invoke.
 */
package cn.seltalio.gaokao.admission;

import F5.a_2;

import cn.seltalio.gaokao.AuthRepository;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;

import e0.b0_2;

public final class LqlRepositoryFunction0 implements a_2 {
    public final int classId;
    public final AuthRepository repository;
    public final b0_2 state;

    public LqlRepositoryFunction0(AuthRepository repository, b0_2 state, int classId) {
        this.classId = classId;
        this.repository = repository;
        this.state = state;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LQL_main_pageKt.consumeVipRefresh(this.repository, this.state);
            default:
                return TianBaoMainNewKt.makeAuthCheck(this.repository, this.state);
        }
    }
}
