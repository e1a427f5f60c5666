/*
 * Turns a single string argument into a call to submitLogin, passing along the owner, both view
 * models, the context and the data source captured at construction.
 */
package cn.seltalio.gaokao.woDe;

import android.content.Context;

import b2.r_2;

import cn.seltalio.gaokao.AuthViewModel;

import Q5.t_2;

import F5.Function1;

public final class LoginStringHandler implements Function1 {
    public final t_2 owner;
    public final AuthViewModel authViewModel;
    public final InfoViewModel infoViewModel;
    public final Context context;
    public final r_2 dataSource;

    public LoginStringHandler(t_2 owner, Context context, r_2 dataSource, AuthViewModel authViewModel, InfoViewModel infoViewModel) {
        this.owner = owner;
        this.authViewModel = authViewModel;
        this.infoViewModel = infoViewModel;
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(Object object) {
        r_2 dataSource = this.dataSource;
        // The argument must be a String or null; any other type throws ClassCastException before
        // submitLogin runs.
        String string = (String)object;
        return LoginKt$Login$1$1.submitLogin(this.owner, this.authViewModel, this.infoViewModel, this.context, dataSource, string);
    }
}
