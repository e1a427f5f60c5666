/*
 * Keeps the major data for the mock application page: a map of lists keyed by category, a flat
 * list, a loading state and an error message, each a public E_2 field with a starting value and a
 * private G_2 built over it. loadSpecialList launches a k2_2 task with this view model on
 * L_2.h(this); category lookups read the map's current value directly, and clearData writes every
 * starting value back.
 */
package cn.seltalio.gaokao.moNiTianBao;

import E2.b2_2;
import E2.c2_2;
import E2.k2_2;

import H5.w_2;

import K5.E_2;
import K5.G_2;
import K5.M_2;
import K5.V_2;
import K5.X_2;

import androidx.lifecycle.L_2;
import androidx.lifecycle.Q_2;

import cn.seltalio.gaokao.network.models.SpecialList2Response;

import i5.t_2;
import i5.u_2;

import java.util.List;
import java.util.Map;

import w5.k_2;

/**
 * 模拟填报主页ViewModel
 * 管理专业列表的数据状态
 */
public final class TianBaoMainViewModel extends Q_2 {

    public static final int $stable = 8;

    public final E_2 _specialCategories = M_2.b(u_2.a);

    private final V_2 specialCategories;

    public final E_2 _allSpecialList = M_2.b(t_2.a);

    private final V_2 allSpecialList;

    public final E_2 _loadingState = M_2.b(b2_2.b);

    private final V_2 loadingState;

    public final E_2 _errorMessage = M_2.b(null);

    private final V_2 errorMessage;

    /**
     * Each G_2 is built over its matching public field, so the getters and later writes share one
     * holder.
     */
    public TianBaoMainViewModel() {
        specialCategories = new G_2((X_2) _specialCategories);
        allSpecialList=new G_2((X_2) _allSpecialList);
        loadingState=new G_2((X_2) _loadingState);
        errorMessage=new G_2((X_2) _errorMessage);
    }


    public final V_2 getSpecialCategories() {
        return this.specialCategories;
    }

    public final V_2 getAllSpecialList() {
        return this.allSpecialList;
    }

    /**
     * 获取指定类型的列表
     *
     * @param categoryKey 类型Key
     * @return 该类型的列表，如果不存在则返回空列表
     */
    public final List<SpecialList2Response> getSpecialListByCategory(String categoryKey) {
        k_2.f("categoryKey", categoryKey);
        // Casts the current value to a Map and looks up the key; for a key that is absent, such as
        // one never loaded, get gives null and the method returns t_2.a, the same value the flat
        // list starts with.
        List list = (List) ((Map) ((X_2) this._specialCategories).getValue()).get(categoryKey);
        return list == null ? t_2.a : list;
    }

    /**
     * 获取错误消息
     */
    public final V_2 getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * 获取加载状态
     */
    public final V_2 getLoadingState() {
        return this.loadingState;
    }

    /**
     * 加载列表
     */
    public final void loadSpecialList() {

        // No state is set here; the k2_2 task receives this view model and no other argument.
        w_2.s(L_2.h(this), null, null, new k2_2(this, null), 3);
    }

    /**
     * 清空数据
     */
    public final void clearData() {
        X_2 categoriesFlow = (X_2) this._specialCategories;
        categoriesFlow.getClass();
        categoriesFlow.l(null, u_2.a);
        X_2 allListFlow = (X_2) this._allSpecialList;
        allListFlow.getClass();
        allListFlow.l(null, t_2.a);
        ((X_2) this._errorMessage).k(null);
        X_2 loadingFlow = (X_2) this._loadingState;
        loadingFlow.getClass();
        loadingFlow.l(null, b2_2.b);
    }

    /**
     * 清除错误消息
     */
    public final void clearError() {
        ((X_2) this._errorMessage).k(null);
    }

    /**
     * 判断是否正在加载
     * @return 是否正在加载
     */
    public final boolean isLoading() {
        // Decides by type alone: true only while the loading field holds a c2_2 instance, whatever
        // its contents.
        return ((X_2) this._loadingState).getValue() instanceof c2_2;
    }

}
