/*
 * Bundles a repository, a state value and several callbacks, and when invoked with three arguments
 * hands all of them to one of two page builders. With kind 0 the three arguments are strings
 * passed after the stored values to the AI detail page content. With kind 1 they are a D.c_2, an
 * e0.m_2 and an Integer for the major detail content. The constructor used fixes kind, and some
 * Object fields change type with it.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import cn.seltalio.gaokao.AuthRepository;
import cn.seltalio.gaokao.luQuFenXi.MajorDetailPageKt;
import cn.seltalio.gaokao.luQuFenXi.MajorDetailViewModel;

import e0.b0_2;
import e0.d1_2;

public final class AIDetailSubmitHandler
implements F5.f_2 {
    public final int kind;
    /**
     * Holds an AuthRepository for kind 0 and a MajorDetailViewModel for kind 1.
     */
    public final Object repository;
    public final d1_2 onSubmit;
    public final b2.r_2 state;
    /**
     * A Context for kind 0 and a d1_2 for kind 1; title likewise holds a b0_2 for kind 0 and a
     * String for kind 1.
     */
    public final Object context;
    public final d1_2 onCancel;
    public final d1_2 onDone;
    public final Object title;
    public final d1_2 onClose;

    public AIDetailSubmitHandler(AuthRepository repository, b2.r_2 state, Context context, b0_2 onSubmit, b0_2 onCancel, b0_2 onDone, b0_2 title, b0_2 onClose) {
        this.kind = 0;
        this.repository = repository;
        this.state = state;
        this.context = context;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.title = title;
        this.onClose = onClose;
    }

    public AIDetailSubmitHandler(MajorDetailViewModel repository, d1_2 onSubmit, b2.r_2 state, d1_2 onCancel, d1_2 context, d1_2 onDone, String title, d1_2 onClose) {
        this.kind = 1;
        this.repository = repository;
        this.onSubmit = onSubmit;
        this.state = state;
        this.onCancel = onCancel;
        this.context = context;
        this.onDone = onDone;
        this.title = title;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Only kind 0 has a case; kind 1 runs the code after the switch.
        switch (this.kind) {
            case 0: {
                AuthRepository authRepository = (AuthRepository)this.repository;
                Context context = (Context)this.context;
                // These casts back to b0_2 hold because the kind 0 constructor set these fields
                // from b0_2 parameters.
                b0_2 onDone = (b0_2)this.onDone;
                b0_2 title = (b0_2)this.title;
                b0_2 onClose = (b0_2)this.onClose;
                String first = (String)object;
                String second = (String)object2;
                String third = (String)object3;
                return AIDetailPageKt.aiDetailPageContent(authRepository, this.state, context, this.onSubmit, this.onCancel, onDone, title, onClose, first, second, third);
            }
        }
        MajorDetailViewModel majorDetailViewModel = (MajorDetailViewModel)this.repository;
        d1_2 context = (d1_2)this.context;
        String title = (String)this.title;
        D.c_2 itemScope = (D.c_2)object;
        e0.m_2 composer = (e0.m_2)object2;
        // A null third argument throws NullPointerException on unboxing before MajorDetailContent
        // runs.
        int changed = (Integer)object3;
        return MajorDetailPageKt.MajorDetailContent(majorDetailViewModel, this.onSubmit, this.state, this.onCancel, context, this.onDone, title, this.onClose, itemScope, composer, changed);
    }
}
