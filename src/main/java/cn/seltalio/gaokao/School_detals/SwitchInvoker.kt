/*
 * Holds a kind number and two untyped arguments, and runs one fixed action for that kind when
 * invoked. The kind is set at construction and selects a branch of the `when` in invoke. That
 * branch casts `first` and `second` to the types it needs. Most kinds forward both values to a
 * top-level function. The rest do their work inline: walking a slot table, decoding an image into
 * a Drawable, building a name-to-index map, or searching a group table.
 */
package cn.seltalio.gaokao.School_detals

import Q0.e0_2

import S0.K_2

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable

import cn.seltalio.gaokao.HomePage.examinationCommission.ExaminationCommissionPageKt
import cn.seltalio.gaokao.SplashActivity
import cn.seltalio.gaokao.ZhiShu.YuanXiaoXiangQingKt
import cn.seltalio.gaokao.chaZhuanYe.CZYViewModel
import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_mainKt
import cn.seltalio.gaokao.luQuFenXi.MajorDetailPageKt
import cn.seltalio.gaokao.luQuFenXi.MajorDetailViewModel
import cn.seltalio.gaokao.network.models.DingDan
import cn.seltalio.gaokao.network.models.FilterItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.records
import cn.seltalio.gaokao.woDe.DingDanKt
import cn.seltalio.gaokao.woDe.LoginKt
import cn.seltalio.gaokao.woDe.WodeViewModel
import cn.seltalio.gaokao.woDe.Wode_mainKt
import cn.seltalio.gaokao.woDe.YanZhengMaKt
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedSpecials
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewVolunteerSheetKt
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SchoolFirstCardNewKt
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.FilterInvoker
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerItem
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerSheetKt

import e0.G0_2
import e0.O0_2
import e0.b0_2
import e0.w0_2

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap

import app.pager.animation.P_2

import r5.A_2

import v.Y

/**
 * Neither constructor checks that `first` and `second` match what `kind` expects. A mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
class SwitchInvoker(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    F5.a_2 {
    /**
     * Upcasts the String to Any? and delegates. This suits kinds 0, 2, 4 and 10, whose `first` is
     * cast back to String.
     */
    constructor(kind: Int, first: String, second: Any?) : this(kind, first as Any?, second)

    /**
     * Each branch returns whatever its target returns. Kinds that only cause side effects return
     * `r5.A_2` or `A_2`, and kind 22 returns Boolean.TRUE.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> School_mainKt.schoolDetailAction(
            first as String,
            second as SchoolDetailViewModel
        )

        1 -> SplashActivity.splashAction(
            first as SplashActivity,
            second as b0_2
        )

        // The target takes `second` before `first`, so the call order differs from the stored
        // order. Kinds 4 and 10 swap them the same way.
        2 -> YuanXiaoXiangQingKt.schoolInfoAction(
            second as b0_2,
            first as String
        )

        3 -> ChaZhuanYe_mainKt.majorSearchAction(
            first as CZYViewModel,
            second as b0_2
        )

        4 -> MajorDetailPageKt.majorDetailAction(
            second as MajorDetailViewModel,
            first as String
        )

        5 -> DingDanKt.orderContextAction(
            first as DingDan,
            second as Context
        )

        6 -> DingDanKt.orderCallbackAction(
            first as DingDan,
            second as F5.c_2
        )

        7 -> LoginKt.loginScopeAction(
            first as Q5.t_2,
            second as kotlin.jvm.internal.x_2
        )

        8 -> LoginKt.loginContextAction(
            first as kotlin.jvm.internal.x_2,
            second as Context
        )

        9 -> Wode_mainKt.profileAction(
            first as WodeViewModel,
            second as b0_2
        )

        10 -> YanZhengMaKt.verificationCodeAction(
            second as Q5.t_2,
            first as String
        )

        11 -> PreviewVolunteerSheetKt.selectedSpecialsAction(
            first as F5.c_2,
            second as SelectedSpecials
        )

        12 -> SchoolFirstCardNewKt.schoolFirstItemPairAction(
            first as F5.e_2,
            second as MatchingSchoolSchoolFirstItem
        )

        13 -> SchoolFirstCardNewKt.schoolFirstItemAction(
            first as F5.c_2,
            second as MatchingSchoolSchoolFirstItem
        )

        14 -> SchoolTypeContentKt.filterItemAction(
            first as FilterItem,
            second as F5.c_2
        )

        15 -> EditVolunteerSheetKt.editVolunteerAction(
            first as F5.c_2,
            second as EditVolunteerItem
        )

        16 -> {
            val owner =
                first as h4.d_2
            val action = second as w0_2
            // The action runs only while the value read from `owner.b` is zero. Either way the
            // branch returns `r5.A_2`.
            if ((owner.b as m0.a_2).get() == 0) {
                action.invoke()
            }
            r5.A_2
        }

        17 -> {
            val set =
                first as q.I_2
            val other = second as e0.y_2
            val values = set.b
            val metadata = set.a
            // If `metadata` has fewer than two words, `length` is negative and no slot is
            // reported.
            val length = metadata.size - 2
            // Walks the metadata words; a byte below 0x80 marks an occupied slot
            if (length >= 0) {
                var i = 0
                while (true) {
                    var slice = metadata[i]
                    val eq =
                        slice.inv() shl 7 and slice and -9187201950435737472L == -9187201950435737472L
                    if (!eq) {
                        // On the last word, `i` equals `length`, so (0).inv() is -1 and -1 ushr 31
                        // is 1. That checks 7 bytes. Earlier words check all 8.
                        val bytesToCheck = if (i == length) 8 - (length - i).inv().ushr(31) else 8
                        for (slot in 0 until bytesToCheck) {
                            val c = slice and 0xFFL
                            if (c < 128L) {
                                // The value index is the word index times 8 plus the byte
                                // position. For example, word 2, byte 3 reads `values[19]`.
                                val key = values[(i shl 3) + slot]
                                other.A(key)
                            }
                            // Shifts the next byte into the low 8 bits for the next `c` check.
                            slice = slice shr 8
                        }
                        // A word checked with fewer than 8 bytes is the last one, so the walk
                        // ends.
                        if (bytesToCheck != 8) break
                    }
                    if (i == length) break
                    i++
                }
            }
            r5.A_2
        }

        18 -> {
            val decoder =
                first as e3.e_2
            val options = second as kotlin.jvm.internal.t_2
            var imageSource: b3.p_2 = decoder.a
            // When `decoder.c` is set, the header is peeked at offset 0 against two values from
            // `e3.f_2`. On a match, the source is replaced by a buffered one that keeps the same
            // file system.
            if (decoder.c) {
                val peek = imageSource.D()
                if (peek.l(
                        0L,
                        e3.f_2.b
                    ) || peek.l(0L, e3.f_2.a)
                ) {
                    val buffered = J3.e_2.f(f3.a_2(imageSource.D()))
                    val fileSystem = imageSource.getFileSystem()
                    imageSource = b3.r_2(buffered, fileSystem, null)
                }
            }
            val drawable: Drawable = try {
                // If `J3.d_2.s` returns null, the whole source is read into a direct buffer
                // instead.
                val source = J3.d_2.s(
                    imageSource,
                    decoder.b,
                    true
                ) ?: run {
                    // No direct source available: read everything into a direct buffer
                    val peek = imageSource.D()
                    val buffer = try {
                        // The buffer capacity comes from `peek.b().b`, read after this `m` call.
                        peek.m(Long.MAX_VALUE)
                        val buffer = ByteBuffer.allocateDirect(
                            peek.b().b.toInt()
                        )
                        // Reads until `v()` reports true. `flip` then sets the limit to the bytes
                        // written and the position to zero, so the decoder reads from the start.
                        while (!peek.b().v()) {
                            peek.b().read(buffer)
                        }
                        buffer.flip()
                        buffer
                    } catch (e: Throwable) {
                        // On failure, the peek and the exception go to `J3.f_2.h` before
                        // rethrowing. On success, the peek is closed below.
                        J3.f_2.h(peek, e)
                        throw e
                    }
                    peek.close()
                    ImageDecoder.createSource(buffer)
                }
                val headerListener = b3.v_2(
                    decoder,
                    options,
                    1
                )
                // The header listener is built from this decoder and `options`.
                ImageDecoder.decodeDrawable(source, headerListener)
            } catch (e: Throwable) {
                // `q6.l_2.h` gets the source on both paths: here with the exception, which is then
                // rethrown, and below with null after a successful decode.
                q6.l_2.h(imageSource, e)
                throw e
            }
            q6.l_2.h(imageSource, null)
            drawable
        }

        19 -> {
            val descriptor =
                first as c6.f_2
            val input = second as f6.c_2
            // LinkedHashMap keeps names in the order their elements are visited.
            val result = LinkedHashMap<String, Int>()
            g6.k.h(descriptor, input)
            val elementsCount = descriptor.d()
            var index = 0
            while (index < elementsCount) {
                val annotations = descriptor.h(index)
                val matching = ArrayList<Any?>()
                for (element in annotations) if ((element is f6.r_2)) matching.add(
                    element
                )
                // An element is used only if it carries exactly one `f6.r_2` annotation. With none
                // or several, it is skipped.
                val namesAnnotation =
                    (if (matching.size == 1) matching[0] else null) as? f6.r_2
                if (namesAnnotation == null) {
                    index++
                    continue
                }
                val names = namesAnnotation.names()
                if (names == null) {
                    index++
                    continue
                }
                for (name in names) {
                    val type =
                        if (descriptor.c() == c6.h_2.g) "enum value" else "property"
                    // A name already in the map throws, even if it came from the same element. The
                    // earlier owner's index is found through `s5.y_2.h0`.
                    if (result.containsKey(name)) throw a6.e_2(
                        "The suggested name '" + name + "' for " + type + " " + descriptor.e(
                            index
                        ) + " is already one of the names for " + type + " " + descriptor.e(
                            (s5.y_2.h0(
                                name,
                                result
                            ) as Number).toInt()
                        ) + " in " + descriptor
                    )
                    // For example, element 0 with names ["a","b"] and element 2 with ["c"] give
                    // {a=0, b=0, c=2}.
                    result[name] = index
                }
                index++
            }
            // When no element supplied names, `s5.u_2.a` is returned instead of the empty map.
            if (result.isEmpty()) {
                s5.u_2.a
            } else {
                result
            }
        }

        20 -> {
            val thresholds =
                first as P_2
            val minThresholdDivider = thresholds.getMinThresholdDivider()
            val maxThresholdDivider = thresholds.getMaxThresholdDivider()
            // The callback passed on is a FilterInvoker of kind 10 wrapping `second`.
            val invoker = FilterInvoker(
                10,
                second as r2.i_2
            )
            app.pager.animation.Q_2(minThresholdDivider, maxThresholdDivider, invoker)
        }

        21 -> {
            val batch = (first as r0.d_2).a
            val table = batch.c
            val reader = table.c()
            var found: r0.i_2? = null
            // Finds the first group whose key or slot data refers to the target object
            try {
                var group = 0
                while (group < table.b) {
                    // The key is compared only for groups where `reader.l(group)` holds. A match
                    // is either the target itself or a G0_2 whose `a` is the target, compared by
                    // identity.
                    if (reader.l(group)) {
                        val key = reader.n(group)
                        if (key === second ||
                            ((key as? G0_2)?.a === second)
                        ) {
                            // A key match records a null slot. A data match below records the slot
                            // index.
                            found = r0.i_2(group, null)
                            break
                        }
                    }
                    val groups = reader.b
                    val dataStart = O0_2.c(groups, group)
                    val nextGroup = group + 1
                    // The data count is the next group's data start minus this group's start. The
                    // last group uses `reader.e` as its end. For example, a start of 10 and a next
                    // start of 14 give slots 0 to 3.
                    val dataCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - dataStart
                    var slot = 0
                    while (slot < dataCount) {
                        val data = reader.h(group, slot)
                        if (data === second ||
                            ((data as? G0_2)?.a === second)
                        ) {
                            found = r0.i_2(group, slot)
                            break
                        }
                        slot++
                    }
                    if (found != null) break
                    group = nextGroup
                }
            } finally {
                // Runs even if the search throws.
                reader.c()
            }
            // When found, the result wraps the path built from the match combined with
            // `batch.J()`. Otherwise it wraps `s5.t_2.a`.
            r0.a_2(
                if (found != null) {
                    val anchor = found.a
                    val slotIndex = found.b
                    // A second reader is opened to build the path and closed in its own finally.
                    val pathReader = table.c()
                    val path = try {
                        w3.a_2.B(
                            pathReader,
                            anchor,
                            slotIndex
                        )
                    } finally {
                        pathReader.c()
                    }
                    s5.m_2.r0(
                        path,
                        batch.J()
                    )
                } else {
                    s5.t_2.a
                })
        }

        22 -> {
            val scope =
                first as Q5.t_2
            val block = second as F5.a_2
            // Passes the scope, two nulls, the block wrapped by `r2.d_2`, and 3. TRUE is returned
            // whatever happens to the block.
            Q5.x_2.t(
                scope,
                null,
                null,
                r2.d_2(
                    block,
                    null
                ),
                3
            )
            java.lang.Boolean.TRUE
        }

        // Passes `second` to `l` on `first` and returns `r5.A_2`.
        23 -> {
            (first as S5.j_2).l(second)
            r5.A_2
        }

        24 -> {
            val target =
                first as v.z_2
            val otherState = second as K_2
            // `target.z` is replaced by `target.r.a` applied to `otherState.a.d()`, the layout
            // direction, and `otherState` itself.
            target.z =
                target.r.a(
                    otherState.a.d(),
                    otherState.getLayoutDirection(),
                    otherState
                )
            r5.A_2
        }

        // Stores the result of `S0.l_2.h` on `second` into field `a` of `first`.
        25 -> {
            (first as kotlin.jvm.internal.x_2).a =
                S0.l_2.h(
                    second as Y,
                    e0_2.a
                )

            A_2
        }

        else -> {
            // Every kind outside 0 to 25 lands here. A wrong kind therefore usually fails with a
            // ClassCastException on these casts.
            ExaminationCommissionPageKt.examinationRecordAction(
                first as F5.c_2,
                second as records
            )
        }
    }
}
