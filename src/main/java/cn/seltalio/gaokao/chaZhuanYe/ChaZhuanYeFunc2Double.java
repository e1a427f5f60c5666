/*
 * Stores three ints and a double. On each two-argument invoke it forwards them, with the composer
 * and the unboxed int, to one of two JiuYeFenXiKt chart functions: invokeEmploymentChart for
 * variant 0 and invokeSalaryChart for any other value.
 */
package cn.seltalio.gaokao.chaZhuanYe;

import e0.m_2;

public final class ChaZhuanYeFunc2Double implements F5.e_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final int parentMajorId;
    public final int metadata;
    public final double code;
    public final int choice;

    /**
     * Both chart calls receive parentMajorId, metadata, code and choice in this same order, so
     * reordering these parameters changes what each chart is given.
     */
    public ChaZhuanYeFunc2Double(int parentMajorId, int metadata, double code, int choice, int variant) {
        this.variant = variant;
        this.parentMajorId = parentMajorId;
        this.metadata = metadata;
        this.code = code;
        this.choice = choice;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    m_2 composer = (m_2) p1;
                    int force = (Integer) p2;
                    return JiuYeFenXiKt.invokeEmploymentChart(parentMajorId, metadata, code, choice, composer, force);
                }
            default:
                {
                    m_2 composer = (m_2) p1;
                    int force = (Integer) p2;
                    return JiuYeFenXiKt.invokeSalaryChart(parentMajorId, metadata, code, choice, composer, force);
                }
        }
    }
}
