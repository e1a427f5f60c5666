/*
 * Holds only a private log tag string for the expert view model.
 */
package cn.seltalio.gaokao.expert;

public final class ExpertViewModelKt {
    private static final String TAG = "ExpertViewModel";
}
