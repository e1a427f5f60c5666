/*
 * Static helpers that join ints, longs, floats, chars and strings into text in a fixed order, plus
 * a few that only forward to other components or to logging. No method holds state, and each one
 * stands alone. Argument order in a signature often differs from append order, so read each body:
 * concatIntsAndStrings(1, 2, "a", "b") gives "a1b2".
 */
package cn.seltalio.gaokao.moNiTianBao;

import F4.l_2;

import P0.a_2;

import S0.d_2;

import com.tencent.mm.opensdk.utils.Log;

import e0.r_2;
import e0.s_2;

import z.j_2;

import z0.t_2;

/**
 * 字符串拼接等通用辅助函数
 */
public abstract class StringBuilderHelpers {
    /**
     * Integer.hashCode returns the int itself, so this is (i + i2) * i3: (3, 4, 31) gives 217, and
     * overflow wraps silently.
     */
    public static int hashCombine(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * Passes str to a_2.c, then returns a new l_2 built with 0; the result does not depend on str.
     */
    public static l_2 checkAndWrap(String str) {
        a_2.c(str);
        return new l_2(0);
    }

    public static String concatIntsAndStrings(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    /**
     * The int goes after the prefix: (5, "n=") gives "n=5".
     */
    public static String concatIntAndString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * ("a", 3, "b") gives "a3b".
     */
    public static String concatStringIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatStringLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    /**
     * The StringBuilder(str) helpers throw NullPointerException for a null first argument, but +
     * concatenation writes the text "null" instead.
     */
    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after the call, and the return
     * value is its whole contents: a builder holding "x=" with 1.5f and '%' gives "x=1.5%".
     */
    public static String appendFloatAndChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder newBuilderIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * The order is str, i, str2, i2, str3: ("(", ",", 1, 2, ")") gives "(1,2)".
     */
    public static StringBuilder newBuilderMixed(String str, String str2, int i, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newBuilderStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * Hands the new j_2 to composer.n0, then returns that same instance.
     */
    public static j_2 createAndFill(r_2 composer) {
        j_2 instance = new j_2();
        composer.n0(instance);
        return instance;
    }

    /**
     * Runs s_2.y on the first composer, then s_2.F on the second, in that order.
     */
    public static void applyTwoSetups(int i, r_2 composer, S0.e_2 setter,
            r_2 composer2, d_2 block) {
        s_2.y(composer, i, setter);
        s_2.F(composer2, block);
    }

    public static void appendLongAndString(long j, StringBuilder sb, String str) {
        // The result of t_2.j(j) is appended as an object, ahead of str.
        sb.append((Object) t_2.j(j));
        sb.append(str);
    }

    /**
     * Runs target.l().k() first, and only then target.A(j).
     */
    public static void resetAndSetLong(N3.d_2 target, long j) {
        target.l().k();
        target.A(j);
    }

    /**
     * A null exception message is appended as "null". The whole builder, including anything added
     * to it before this call, is then passed to Log.e with str as the first argument.
     */
    public static void logErrorWithMessage(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Log.e(str, sb.toString());
    }

    /**
     * Appends in the order str, str2, num, str3; a null num appends "null".
     */
    public static void appendAll(Integer num, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(num);
        sb.append(str3);
    }

    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }
}
