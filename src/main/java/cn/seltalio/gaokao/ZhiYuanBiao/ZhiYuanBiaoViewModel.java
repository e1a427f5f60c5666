/*
 * Holds the aspiration list, its loading state and the delete state, each kept in a public E_2
 * field created by M_2.b with a starting value and paired with a private G_2 built over it in the
 * constructor. Loading and deleting launch T_2 and S tasks on L_2.h(this), passing this view model
 * and the request arguments, while clearData and the reset methods write the starting values back
 * into the fields.
 */
package cn.seltalio.gaokao.ZhiYuanBiao;

import H5.w_2;

import K5.E_2;
import K5.G_2;
import K5.M_2;
import K5.V_2;
import K5.X_2;

import androidx.lifecycle.L_2;
import androidx.lifecycle.Q_2;

import i5.t_2;

import w5.k_2;

import y2.A_2;
import y2.S;
import y2.T_2;
import y2.b_2;

/**
 * 志愿表ViewModel - 管理志愿列表数据
 */
public final class ZhiYuanBiaoViewModel extends Q_2 {
    public static final int $stable = 8;

    /**
     * The starting values b_2.a, A_2.c and t_2.a here are the same ones clearData and the reset
     * methods write back, so change them together.
     */
    public final E_2 _aspirationListState = M_2.b(b_2.a);
    private final V_2 aspirationListState;

    public final E_2 _deleteAspirationState = M_2.b(A_2.c);
    private final V_2 deleteAspirationState;

    public final E_2 _aspirationList = M_2.b(t_2.a);
    private final V_2 aspirationList;

    public ZhiYuanBiaoViewModel() {

        // Each G_2 is built over the matching public field, so the getters and the writes below
        // refer to the same underlying object.
        aspirationListState=new G_2((X_2) this._aspirationListState);

        deleteAspirationState=new G_2((X_2) this._deleteAspirationState);
        aspirationList=new G_2((X_2) this._aspirationList);
    }

    /**
     * The no-argument overload returns the list holder; the overload taking a token starts a load
     * instead.
     */
    public final V_2 getAspirationList() {
        return this.aspirationList;
    }


    /**
     * 获取志愿列表
     */
    public final void getAspirationList(String token) {
        k_2.f("token", token);

        // Runs a T_2 task built with this view model and the token on L_2.h(this); nothing is
        // returned here.
        w_2.s(L_2.h(this), null, null, new T_2(this, token, null), 3);
    }


    /**
     * 清空数据
     */
    public final void clearData() {
        X_2 listFlow = (X_2) this._aspirationList;
        // getClass() dereferences the field, so a null field fails here before l is called.
        listFlow.getClass();
        listFlow.l(null, t_2.a);
        X_2 listStateFlow = (X_2) this._aspirationListState;
        listStateFlow.getClass();
        listStateFlow.l(null, b_2.a);
        X_2 deleteStateFlow = (X_2) this._deleteAspirationState;
        deleteStateFlow.getClass();
        deleteStateFlow.l(null, A_2.c);
    }

    /**
     * 删除志愿
     */
    public final void deleteAspiration(String token, String aspirationId) {
        k_2.f("token", token);
        k_2.f("aspirationId", aspirationId);
        // Same launch pattern as the list load, but the S task also receives the aspiration id.
        w_2.s(L_2.h(this), null, null, new S(this, token, aspirationId, null), 3);
    }

    /**
     * 获取列表状态
     */
    public final V_2 getAspirationListState() {
        return this.aspirationListState;
    }

    /**
     * 获取删除状态
     */
    public final V_2 getDeleteAspirationState() {
        return this.deleteAspirationState;
    }

    /**
     * 刷新列表
     */
    public final void refreshList(String token) {
        k_2.f("token", token);
        // Runs the same check and load as getAspirationList(token), so the two calls behave alike.
        getAspirationList(token);
    }

    /**
     * 重置删除状态
     */
    public final void resetDeleteState() {
        X_2 deleteStateFlow = (X_2) this._deleteAspirationState;
        deleteStateFlow.getClass();
        // Only the delete state is reset; the list and list state keep their values, unlike
        // clearData.
        deleteStateFlow.l(null, A_2.c);
    }

    /**
     * 重置列表状态
     */
    public final void resetListState() {
        X_2 listStateFlow = (X_2) this._aspirationListState;
        listStateFlow.getClass();
        listStateFlow.l(null, b_2.a);
    }
}
