/*
 * Runs the wrapped one-argument callback in one of five ways, chosen by kind. Kinds 0 to 2 treat
 * the argument as text, kind 3 treats it as a q0.k, and any other kind treats it as a Long.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.c_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;

public final class ZhiYuanBiaoTextAdapter implements c_2 {
    public final c_2 callback;
    public final int kind;

    public ZhiYuanBiaoTextAdapter(c_2 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 cast the argument to String, so a non-String value throws
                // ClassCastException.
                return ZhiYuanBiaoDetailGroupKt.groupTextChangedFirst(this.callback, (String) obj);
            case 1:
                return ZhiYuanBiaoDetailGroupKt.groupTextChangedSecond(this.callback, (String) obj);
            case 2:
                return CommonDialogsKt.dialogTextChanged(this.callback, (String) obj);
            case 3:
                {
                    // Calls the callback with the argument and casts its result to q0.f_2. Then,
                    // while holding the lock on q0.m_2.c, it replaces q0.m_2.d with
                    // d.e(snapshot.g()), so the read and the write of the shared field are not
                    // interleaved with other code that takes the same lock. It returns the
                    // snapshot itself.
                    q0.f_2 snapshot = (q0.f_2) this.callback.invoke((q0.k) obj);
                    synchronized (q0.m_2.c) {
                        q0.m_2.d = q0.m_2.d.e(snapshot.g());
                    }
                    return snapshot;
                }
            default:
                {
                    c_2 callback = this.callback;
                    Long l = (Long) obj;
                    // Unboxing the Long makes a null argument throw NullPointerException before
                    // the callback runs; the boxed value is then passed on unchanged.
                    l.longValue();
                    return callback.invoke(l);
                }
        }
    }
}
