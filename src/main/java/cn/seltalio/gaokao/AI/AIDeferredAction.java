/*
 * Bundles the arguments of one of four zero-argument callbacks into one object and runs the
 * matching call when invoked. Each constructor sets key to a fixed case number (0, 1, 2 or 3) and
 * stores its parameters in shared Object and b0_2 fields. invoke switches on key and casts those
 * fields back to the types that case's target takes. One field can hold different things per case:
 * destination is a b2.r_2 for cases 0, 1 and 3 but a String for case 2. Each field is therefore
 * only meaningful through invoke's matching branch.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import F5.Function0;

import cn.seltalio.gaokao.AuthRepository;
import cn.seltalio.gaokao.HomePage.WeiCiChaXunKt;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;
import cn.seltalio.gaokao.woDe.InfoViewModel;

import e0.b0_2;
import e0.d1_2;

public final class AIDeferredAction implements Function0 {
    /**
     * Selects which call invoke makes; it is fixed by the constructor used and cannot be changed
     * afterwards.
     */
    public final int key;
    public final Object subject;
    public final Object extra;
    public final Object state;
    public final b0_2 slotE;
    public final b0_2 slotF;
    public final b0_2 slotG;
    public final b0_2 slotH;
    public final Object source;
    public final Object destination;

    /**
     * Builds case 3, which invoke reaches through its default branch. It passes these values to
     * DiYiCiDengLuKt.firstLoginScreen in this order: subject, extra, state, slotE to slotH,
     * source, destination.
     */
    public AIDeferredAction(Q5.t_2 subject, Context extra, d1_2 state, b0_2 slotE, b0_2 slotF, b0_2 slotG, b0_2 slotH, InfoViewModel source, b2.r_2 destination) {
        this.key = 3;
        this.subject = subject;
        this.extra = extra;
        this.state = state;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.source = source;
        this.destination = destination;
    }

    /**
     * Builds case 0 for AIPageKt.onGeneratePlanClick, which receives destination first and slotH
     * last.
     */
    public AIDeferredAction(b2.r_2 destination, AIViewModel subject, b0_2 slotE, b0_2 slotF, b0_2 slotG, b0_2 state, PreferenceRepository source, Context extra, b0_2 slotH) {
        this.key = 0;
        this.destination = destination;
        this.subject = subject;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.state = state;
        this.source = source;
        this.extra = extra;
        this.slotH = slotH;
    }

    /**
     * Builds case 1 for AIPageKt.onVolunteerGenerateClick. Here extra holds a b0_2 rather than a
     * Context, and invoke casts it back as such.
     */
    public AIDeferredAction(AIViewModel subject, AuthRepository source, b2.r_2 destination, b0_2 state, b0_2 slotE, b0_2 slotF, b0_2 slotG, b0_2 slotH, b0_2 extra) {
        this.key = 1;
        this.subject = subject;
        this.source = source;
        this.destination = destination;
        this.state = state;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.extra = extra;
    }

    /**
     * Builds case 2 for WeiCiChaXunKt.submitQuery. destination carries the query String, and
     * subject, source and extra carry b0_2 values.
     */
    public AIDeferredAction(String destination, b0_2 slotE, b0_2 slotF, b0_2 slotG, b0_2 slotH, b0_2 subject, Q5.t_2 state, b0_2 source, b0_2 extra) {
        this.key = 2;
        this.destination = destination;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.subject = subject;
        this.state = state;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Returns whatever the selected target returns. Nothing is cached, so each call runs the
     * target again with the same stored arguments.
     */
    @Override
    public final Object invoke() {
        Object obj;
        int i5 = this.key;
        switch (i5) {
            case 0:
                obj = AIPageKt.onGeneratePlanClick((b2.r_2) this.destination, (AIViewModel) this.subject, this.slotE, this.slotF, this.slotG, (d1_2) this.state, (PreferenceRepository) this.source, (Context) this.extra, this.slotH);
                break;
            case 1:
                obj = AIPageKt.onVolunteerGenerateClick((AIViewModel) this.subject, (AuthRepository) this.source, (b2.r_2) this.destination, (d1_2) this.state, this.slotE, this.slotF, this.slotG, this.slotH, (b0_2) this.extra);
                break;
            case 2:
                obj = WeiCiChaXunKt.submitQuery((String) this.destination, this.slotE, this.slotF, this.slotG, this.slotH, (b0_2) this.subject, (Q5.t_2) this.state, (b0_2) this.source, (b0_2) this.extra);
                break;
            // Any key other than 0, 1 or 2 lands here; only the first constructor sets 3.
            default:
                obj = DiYiCiDengLuKt.firstLoginScreen((Q5.t_2) this.subject, (Context) this.extra, (d1_2) this.state, this.slotE, this.slotF, this.slotG, this.slotH, (InfoViewModel) this.source, (b2.r_2) this.destination);
                break;
        }
        return obj;
    }
}
