/*
 * Supplies default values through one invoke switch on the index given at construction. It covers
 * indexes 0 to 28, and every other index falls to a chat-bubble detail action. Some cases return
 * shared static values, while others build a new object on each call. Index 4 always throws. Index
 * 28 builds a disk cache sized from the volume that holds its directory.
 */
package app.screen;

import Q0.m_2;

import Q5.F_2;

import U.Q_2;
import U.t0_2;

import V.u_2;

import android.os.StatFs;

import b0.C1_2;
import b0.H_2;
import b0.I0_2;
import b0.K0_2;
import b0.O2_2;
import b0.O_2;
import b0.Q1_2;
import b0.U_2;
import b0.V1_2;
import b0.V_2;
import b0.o_2;

import cn.seltalio.gaokao.AI.AIDetailPageKt;

import d0.L_2;

import e0.D_2;
import e0.e1_2;

import java.io.File;
import java.util.UUID;

import w6.A_2;
import w6.w_2;

import z0.t_2;
import z0.z_2;

public final class DefaultValueProvider implements F5.a_2 {
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Index 0 is the default used by both DefaultProviders locals and yields null.
            case 0:
                {
                    D_2 local = DefaultProviders.primaryLocal;
                    return null;
                }
            case 1:
                {
                    X5.f_2 dispatchers = F_2.a;
                    return X5.e_2.c;
                }
            case 2:
                {
                    D_2 local = Q_2.a;
                    return null;
                }
            case 3:
                return t0_2.b;
            case 4:
                // Invoking this index always throws, so a value must have been provided wherever
                // this default would be read.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 5:
                {
                    // Six packed color values plus the shared t_2.e and t_2.b constants fill the
                    // twelve V.a_2 arguments; baseColor fills four of them and contrastColor
                    // three.
                    long primaryColor = z_2.d(4284612846L);
                    long secondaryColor = z_2.d(4281794739L);
                    long tertiaryColor = z_2.d(4278442694L);
                    long quaternaryColor = z_2.d(4278290310L);
                    long baseColor = t_2.e;
                    long warningColor = z_2.d(4289724448L);
                    long contrastColor = t_2.b;
                    return new V.a_2(primaryColor, secondaryColor, tertiaryColor, quaternaryColor, baseColor, baseColor,
                            warningColor, baseColor, contrastColor, contrastColor, contrastColor, baseColor);
                }
            case 6:
                {
                    D_2 local = V.c_2.a;
                    return 1.0F;
                }
            case 7:
                {
                    e1_2 local = V.i_2.a;
                    return V.f_2.a;
                }
            case 8:
                return new q1.f_2(0);
            case 9:
                return u_2.a;
            case 10:
                return new V.t_2();
            case 11:
                {
                    D_2 local = X1.a_2.a;
                    return null;
                }
            case 12:
                {
                    float value = b0.i_2.a;
                    return O_2.a;
                }
            case 13:
                {
                    D_2 local = o_2.a;
                    return U_2.a;
                }
            case 14:
                {
                    D_2 local = o_2.a;
                    return V_2.a;
                }
            case 15:
                return H_2.e(0L, 0L, 0L, -1);
            case 16:
                {
                    e1_2 local = H_2.a;
                    return Boolean.TRUE;
                }
            case 17:
                return 1.0F;
            case 18:
                {
                    m_2 line = I0_2.a;
                    return Boolean.TRUE;
                }
            case 19:
                return new q1.f_2(48);
            case 20:
                {
                    e1_2 local = K0_2.a;
                    return Boolean.FALSE;
                }
            case 21:
                return C1_2.a;
            case 22:
                // Returns a fresh random UUID on every call, unlike the cases that return a shared
                // static value.
                return UUID.randomUUID();
            case 23:
                return new Q1_2();
            case 24:
                return new V1_2();
            case 25:
                return new q1.f_2(0);
            case 26:
                return L_2.a;
            case 27:
                return new O2_2(null, 32767);
            case 28:
                {
                    w_2 fileSystem = w6.o_2.a;
                    X5.f_2 dispatchers = F_2.a;
                    X5.e_2 dispatcher = X5.e_2.c;
                    A_2 directory = w6.o_2.b.e("coil3_disk_cache");
                    // Fallback size of 10 MB, kept when any exception occurs while creating the
                    // directory or querying StatFs.
                    long maxSize = 10485760L;
                    try {
                        File file = directory.toFile();
                        // The mkdir result is ignored, so a directory that already exists is fine.
                        file.mkdir();
                        String absolutePath = file.getAbsolutePath();
                        StatFs fs = new StatFs(absolutePath);
                        // Worked sizes: a volume of 10^10 bytes gives 2*10^8, which is inside the
                        // range and kept; 10^11 bytes gives 2*10^9, capped at 262144000; 2*10^8
                        // bytes gives 4*10^6, raised to 10485760.
                        long blockCountLong = fs.getBlockCountLong();
                        // 2% of the volume, kept between 10 MB and 250 MB
                        maxSize = J3.c_2.s((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                    } catch (Exception e2) {}
                    // The cache gets the computed size, the X5.e_2.c dispatcher and the w6.o_2.a
                    // file system, rooted at the directory resolved from w6.o_2.b.
                    return new c3.i_2(maxSize, dispatcher, fileSystem, directory);
                }
            default:
                // Every index outside 0–28 reaches this branch.
                return AIDetailPageKt.chatBubbleDetailAction();
        }
    }
}
