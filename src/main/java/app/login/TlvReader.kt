/*
 * Decodes tagged binary fields from a ByteBuffer. Each field starts with a header byte: the low
 * nibble is the wire type, the high nibble is the tag, and 15 means the tag is in the next byte.
 * hasTag scans forward to a wanted tag, a typed reader then consumes that header and value, and
 * skipField steps over unwanted fields. The constructor chosen fills type, payload and extra for
 * one role: decoding, point mapping, edit batches, cancellation, session release or an
 * authentication request flow. Methods cast those slots without checks, so each needs the matching
 * constructor.
 */
package app.login

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.view.View
import android.widget.TextView
import atomic.AtomicCounter
import auth.AuthResponseCallback
import callbacks.CancelCallback
import calls.ExecutorRemoteCall
import calls.RemoteCall
import calls.RemoteCallAdapter
import cn.seltalio.gaokao.HomePage.rank.CommandLogFormatter
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers
import codec.Decoder
import codec.Encoder
import codec.IdentityDecoder
import codec.IdentityEncoder
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import common.ContentRenderer
import common.StringUtils
import config.ConfigRefreshTask
import draw.CanvasLambda
import draw.DrawTarget
import editing.EditOperation
import editing.EditingBuffer
import editing.EditorValue
import events.InputEvent
import functions.OneArgFunction
import functions.TwoArgFunction
import graphics.Color3
import graphics.MatrixOps
import holders.ValueHolder
import http.EncryptedHttpRequest
import http.HttpRequest
import http.RequestDispatcher
import layout.DelegatingNode
import layout.NodeState
import layout.NodeUtils
import layout.PositionAwareNode
import layout.TreeNode
import listutil.CollectionUtilsKt
import messages.DispatchMessage
import modifier.ModifierNode
import params.RequestParams
import payloads.AuthRequestBody
import payloads.EncryptedRequestBody
import platform.MatrixUtils
import platform.PointTransformer
import ranges.OffsetMath
import ranges.OffsetValue
import ranges.TextToolbarAction
import resolve.Resolution
import resolve.Resolvable
import resolve.Resolver
import results.ResultKt
import app.crash.upload.CrashDbManager
import sdk.DecodeException
import sdk.WireStruct
import sessions.Session
import state.SaveScope
import state.ValueSaver
import strings.StringBuilderHelper
import tasks.CancellableTask
import utils.AuthUtils
import utils.DeviceInfo
import utils.TaskExecutor
import vectors.ObjectVector
import views.SessionOwner
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.math.BigInteger
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import javax.crypto.Cipher
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one discriminator and two untyped slots. Which constructor ran decides what payload and
 * extra hold. The methods below cast them directly, so calling a method on an instance built for
 * another role fails at the call with a ClassCastException or NullPointerException.
 */
class TlvReader(val type: Int, var payload: Any?, var extra: Any?) : RemoteCallAdapter, Resolvable,
    PointTransformer, CancellableTask, ValueSaver {

    /**
     * Leaves both slots null, so none of the casting methods can be used on such an instance until
     * the slots are assigned.
     */
    constructor(tag: Int, required: Boolean) : this(tag, null, null)

    /**
     * For tag 16 both slots become empty ArrayLists. For any other tag, payload becomes an
     * ObjectVector backed by a 16-slot array and extra stays null.
     */
    constructor(tag: Int) : this(tag, null, null) {
        if (tag == 16) {
            payload = ArrayList<Any?>()
            this.extra = ArrayList<Any?>()
        } else {
            payload = ObjectVector(arrayOfNulls<TreeNode>(16))
        }
    }

    /**
     * The DispatchMessage refers back to this instance, so it can only be built in the body, after
     * the primary constructor has run. The TextView stays in extra.
     */
    constructor(textView: TextView) : this(14, null, textView) {
        this.payload = DispatchMessage(10, this)
    }

    /**
     * Cancellation setup: payload is the callback that cancel may invoke, and extra is an
     * AtomicCounter starting at 0 that cancel inspects.
     */
    constructor(onCancel: CancelCallback) : this(13, onCancel, AtomicCounter(0))

    /**
     * Authentication setup: payload is the shared RequestDispatcher and extra is the application
     * context, which buildAuthRequest reads back as a Context.
     */
    constructor(context: Context) : this(0, RequestDispatcher.getInstance(), context.applicationContext)

    /**
     * Decoder setup. ByteBuffer.wrap shares the array rather than copying it, so position 0 is the
     * first header byte and values are read big-endian, the ByteBuffer default. extra names the
     * charset readString decodes with.
     */
    constructor(bytes: ByteArray) : this(10, ByteBuffer.wrap(bytes), "GBK")

    /**
     * Stores the encoder in payload and the decoder in extra under type 11.
     */
    constructor(encoder: Encoder, decoder: Decoder) : this(11, encoder, decoder) {
        IdentityEncoder.INSTANCE
        IdentityDecoder.INSTANCE
    }

    /**
     * payload wraps the draw target in a CanvasLambda; extra keeps the target itself.
     */
    constructor(w: DrawTarget) : this(12, CanvasLambda(w), w)

    /**
     * Session setup for release: payload is the owner and extra starts null, so release does
     * nothing until a Session is placed in extra.
     */
    constructor(q: SessionOwner) : this(19, q, null)

    /**
     * Point-mapping setup. The float array is scratch space that mapPointsToWindow rebuilds at
     * every step, and the two-int array receives the root view's window location.
     */
    constructor(values: FloatArray) : this(8, values, IntArray(2))

    private fun reset() {}

    /**
     * Returns the call unchanged when extra is null; otherwise extra must be an Executor and the
     * call is wrapped in an ExecutorRemoteCall around it.
     */
    override fun wrapWithExecutor(call: RemoteCall): Any {
        val executor = this.extra as Executor? ?: return call
        return ExecutorRemoteCall(executor, call)
    }

    /**
     * Hands the value in extra to the Resolver in payload and returns its Resolution as is.
     */
    override fun apply(): Resolution {
        return (this.payload as Resolver).resolve(this.extra)

    }

    /**
     * Passes the point array to MatrixOps.reset, then maps it through the view and its ancestors.
     * payload must be the scratch float array from the FloatArray constructor.
     */
    override fun transformPoints(view: View, points: FloatArray) {
        MatrixOps.reset(points)
        mapPointsToWindow(view, points)

    }

    @Suppress("UNCHECKED_CAST")
    override fun callFunction(receiver: SaveScope, value: Any?): Any? {
        return (this.payload as TwoArgFunction<SaveScope, Any?, Any?>).invoke(receiver, value)

    }

    override fun cancel() {
        // Type 5 does nothing. Every other type reads extra as an AtomicCounter. compareAndSet(1,
        // 1) succeeds only when the counter already holds 1 and leaves it unchanged, so the
        // callback in payload runs whenever the counter is not 1. With the counter left at its
        // initial 0, every cancel call invokes the callback again.
        when (type) {
            5 -> run {

            }

            else -> run {
                if (!(extra as AtomicCounter).compareAndSet(1, 1)) {
                    (this.payload as CancelCallback).invoke()
                }
            }
        }
        return
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeMapper(value: Any?): Any? {
        // Applies the one-argument function kept in extra, not in payload, to the value.
        return (extra as OneArgFunction<Any?, Any?>).invoke(value)
    }


    /**
     * payload must hold the reflected Type given to this instance.
     */
    override fun getType(): Type {
        return payload as Type
    }

    /**
     * Reports every input event as accepted.
     */
    override fun accept(event: InputEvent): Boolean {
        return true
    }

    /**
     * Always reports completion.
     */
    override fun isComplete(): Boolean {
        return true
    }

    /**
     * extra is cleared before invalidate runs, so a repeated release, or one reached from inside
     * invalidate, sees null and skips the owner call.
     */
    fun release() {
        if ((extra as Session?) != null) {
            extra = null
            (payload as SessionOwner).invalidate(true)
        }

    }

    /**
     * Recurses to the root first, so ancestor steps are issued to the points before this view's
     * own. At each level the view's scroll is subtracted, then its offset inside the parent (or
     * its window location at the root) is added. A non-identity view matrix is applied last. The
     * scratch array is reset before each use, which lets every recursion level share it.
     */
    fun mapPointsToWindow(view: View, points: FloatArray) {
        val values = payload as FloatArray
        val parent = view.getParent()
        val location: IntArray?
        if (parent is View) {
            mapPointsToWindow(parent, points)
            // Example: a view scrolled by (0, 40) at left 10, top 20 contributes a translation of
            // (0, -40) followed by one of (10, 20).
            val offsetX = (-view.getScrollX()).toFloat()
            val offsetY = (-view.getScrollY()).toFloat()
            MatrixOps.reset(values)
            MatrixOps.translate(values, offsetX, offsetY)
            MatrixUtils.preTransform(points, values)
            val left = view.getLeft().toFloat()
            val top = view.getTop().toFloat()
            MatrixOps.reset(values)
            MatrixOps.translate(values, left, top)
            MatrixUtils.preTransform(points, values)
        } else {
            // getLocationInWindow writes x into index 0 and y into index 1 of the two-int array
            // from the constructor.
            location = extra as IntArray?
            view.getLocationInWindow(location)
            val offsetX = (-view.getScrollX()).toFloat()
            val offsetY = (-view.getScrollY()).toFloat()
            MatrixOps.reset(values)
            MatrixOps.translate(values, offsetX, offsetY)
            MatrixUtils.preTransform(points, values)
            val left = location!![0].toFloat()
            val top = location[1].toFloat()
            MatrixOps.reset(values)
            MatrixOps.translate(values, left, top)
            MatrixUtils.preTransform(points, values)
        }
        // Only a view with a rotation, scale or translation set gets its matrix copied into the
        // scratch array and applied.
        val m = view.getMatrix()
        if (!m.isIdentity()) {
            Color3.setFrom(m, values)
            MatrixUtils.preTransform(points, values)
        }

    }

    /**
     * Reads a one-byte field. hasTag leaves the position on the field's header, so this method
     * consumes the header, the extended tag byte if present, and then the value. Type 0 is one
     * value byte, type 12 carries no bytes and reads as zero, and any other type throws. An absent
     * tag throws when required is set and otherwise returns flag as the default.
     */
    fun readByte(flag: Byte, tag: Int, required: Boolean): Byte {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            // Example: header 0x20 splits into type 0 (low nibble) and tag 2 (high nibble). A high
            // nibble of 15 means the real tag is held in the following byte.
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            // The extended tag byte must be consumed so the next read lands on the value.
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                0 -> {
                    return (this.payload as ByteBuffer).get()
                }

                12 -> {
                    return 0
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else if (required) {
            throw DecodeException("require field not exist.")
        } else {
            return flag
        }
    }

    /**
     * Accepts two layouts. Type 9 is a generic list in which every element is its own byte field
     * with a header. Type 13 is a header-less run of raw bytes. Both check the declared count
     * against the remaining bytes before allocating, and an absent optional field returns null.
     */
    fun readBytes(tag: Int, r: Boolean): ByteArray? {
        var result: ByteArray?
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                9 -> {
                    // The element count is itself an int field with tag 0, so it may be stored as
                    // a byte, short or int.
                    val size = readInt(0, 0, true)
                    if (size < 0) {
                        throw DecodeException("size invalid: $size")
                    }
                    requireAvailable(size)
                    result = ByteArray(size)
                    for (i in 0..<size) {
                        // Each element is read with tag 0 and required true, so a missing or
                        // mistyped element throws instead of falling back to the default.
                        result[i] = readByte(result[0], 0, true)
                    }
                    return result
                }

                // Type 13 is followed by a nested header that must declare type 0, then the count,
                // then the bytes themselves, copied in a single get.
                13 -> {
                    val innerBuffer = payload as ByteBuffer?
                    val innerHead: Byte
                    innerHead = innerBuffer!!.get()
                    val innerType = innerHead.toInt() and 0xF
                    val innerTag = (innerHead.toInt() and 0xF0) shr 4
                    if (innerTag == 15) {
                        innerBuffer.get()
                    }
                    // The message joins the tag, the outer type and the inner type.
                    if (innerType != 0) {
                        throw DecodeException(
                            StringBuilderHelpers.startMismatchMessage("type mismatch, tag: ", ", type: ", tag, cType, ", ")
                                .append(innerType).toString()
                        )
                    }
                    val size = readInt(0, 0, true)
                    if (size < 0) {
                        throw DecodeException(
                            StringBuilderHelpers.startMismatchMessage("invalid size, tag: ", ", type: ", tag, cType, ", ")
                                .append(innerType).append(", size: ").append(size).toString()
                        )
                    }
                    // Checked before allocating, so a corrupt count cannot request an array larger
                    // than the bytes that are left.
                    requireAvailable(size)
                    result = ByteArray(size)
                    (payload as ByteBuffer?)!!.get(result)
                    return result
                }

                else -> {
                    throw DecodeException("type mismatch.")
                }
            }
        } else if (r) {
            throw DecodeException("require field not exist.")
        } else {
            return null
        }
    }


    /**
     * A stored float (type 4) is widened to double, type 5 is read as eight bytes and type 12 as
     * 0.0. Integer types are rejected here.
     */
    fun readDouble(flag: Double, tag: Int, r: Boolean): Double {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                4 -> {
                    return (payload as ByteBuffer).getFloat().toDouble()
                }

                5 -> {
                    return (payload as ByteBuffer).getDouble()
                }

                12 -> {
                    return 0.0
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else if (r) {
            throw DecodeException("require field not exist.")
        } else {
            return flag
        }
    }

    /**
     * Only type 4 and the zero type 12 are accepted; a stored double throws rather than being
     * narrowed.
     */
    fun readFloat(flag: Float, tag: Int, r: Boolean): Float {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                4 -> {
                    return (payload as ByteBuffer).getFloat()
                }

                12 -> {
                    return 0.0f
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else if (r) {
            throw DecodeException("require field not exist.")
        } else {
            return flag
        }
    }

    /**
     * Narrower integer types are sign-extended: type 0 is one byte, 1 is two bytes, 2 is four
     * bytes and 12 is zero. Example: type 0 with value byte 0xFF returns -1, not 255. A stored
     * long (type 3) throws.
     */
    fun readInt(flag: Int, tag: Int, r: Boolean): Int {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                1 -> {
                    return (payload as ByteBuffer).getShort().toInt()
                }

                0 -> {
                    return (payload as ByteBuffer).get().toInt()
                }

                2 -> {
                    return (payload as ByteBuffer).getInt()
                }

                12 -> {
                    return 0
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else if (r) {
            throw DecodeException("require field not exist.")
        } else {
            return flag
        }
    }

    /**
     * Unlike the other readers, the tag comes first and the default second. Integer types 0 to 3
     * are sign-extended to Long, and type 12 reads as 0.
     */
    fun readLong(tag: Int, flag: Long, r: Boolean): Long {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                1 -> {
                    return (payload as ByteBuffer).getShort().toLong()
                }

                0 -> {
                    return (payload as ByteBuffer).get().toLong()
                }

                2 -> {
                    return (payload as ByteBuffer).getInt().toLong()
                }

                3 -> {
                    return (payload as ByteBuffer).getLong()
                }

                12 -> {
                    return 0L
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else if (r) {
            throw DecodeException("require field not exist.")
        } else {
            return flag
        }
    }

    /**
     * Creates a fresh object of the prototype's runtime class through its no-argument constructor;
     * any failure there becomes a DecodeException with the same message. The header must be type
     * 10. readFrom then fills the object through this reader, and the loop consumes the fields
     * readFrom left unread, up to and including the type 11 end marker, so the position ends just
     * past the struct.
     */
    fun readStruct(prototype: WireStruct, tag: Int, required: Boolean): WireStruct? {
        if (hasTag(tag)) {
            val newObj: WireStruct
            try {
                newObj = prototype.javaClass.newInstance()
            } catch (e: Exception) {
                throw DecodeException(e.message)
            }

            val bb = payload as ByteBuffer?
            val b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            if (cType == 10) {
                newObj.readFrom(this)

                // hasTag stops without consuming at an end marker or a larger tag, so after
                // readFrom the position sits on the next unread header. Each header is read here
                // and skipped by type; skipField does nothing for type 11, so the loop ends right
                // after the end marker.
                while (true) {
                    val fieldBuffer = payload as ByteBuffer?
                    val fieldHead = fieldBuffer!!.get()
                    val fieldType = fieldHead.toInt() and 0xF
                    val fieldTag = (fieldHead.toInt() and 0xF0) shr 4
                    if (fieldTag == 15) {
                        fieldBuffer.get()
                    }
                    skipField(fieldType.toByte())
                    if (fieldType == 11) {
                        break
                    }
                }
                return newObj
            } else {
                throw DecodeException("type mismatch.")
            }
        } else if (required) {
            throw DecodeException("require field not exist.")
        } else {
            return null
        }
    }

    /**
     * Picks a reader from the runtime type of the prototype value, whose content only supplies
     * element types. Checks run in the order written, so a prototype matching two branches takes
     * the first. Booleans travel as a byte.
     */
    fun readObject(tag: Int, `object`: Any?, required: Boolean): Serializable? {
        var result: Array<Any?>?
        if (`object` is Byte) {
            return readByte(0.toByte(), tag, required)
        } else if (`object` is Boolean) {
            val b = readByte(0.toByte(), tag, required)
            // Example: a stored byte 2 gives true and 0 gives false.
            return b.compareTo(0) != 0

        } else if (`object` is Short) {
            return readShort(0.toShort(), tag, required)
        } else if (`object` is Int) {
            return readInt(0, tag, required)
        } else if (`object` is Long) {
            return readLong(tag, 0L, required)
        } else if (`object` is Float) {
            return readFloat(0.0f, tag, required)
        } else if (`object` is Double) {
            return readDouble(0.0, tag, required)
        } else if (`object` is String) {
            return readString(tag, required)
        } else if (`object` is Map<*, *>) {
            return readMap(`object`, tag, required)
        } else if (`object` is List<*>) {
            // An empty list offers no element type, so an empty ArrayList is returned without
            // reading, leaving the field in the buffer.
            if (`object`.isEmpty()) {
                return ArrayList<Any>()
            } else {
                // The first element serves as the prototype for all elements, and the array is
                // copied into an ArrayList in order. An absent optional field falls through to the
                // final return null.
                result = readArray(tag, `object`[0], required)
                if (result != null) {
                    val list = ArrayList<Any?>()
                    for (i in result.indices) {
                        list.add(result[i])
                    }
                    return list
                }
            }
        } else if (`object` is WireStruct) {
            return readStruct((`object`), tag, required)
        } else if (!`object`!!.javaClass.isArray) {
            throw DecodeException("read object error: unsupport type.")
        } else {
            // Primitive byte arrays and arrays of boxed Bytes both go to readBytes, so either way
            // the result is a primitive ByteArray.
            if ((`object` is ByteArray) || (`object` is Array<*> && `object`.isArrayOf<Byte>())) {
                return readBytes(tag, required)
            } else if (`object` is BooleanArray) {
                if (hasTag(tag)) {
                    val bb = payload as ByteBuffer?
                    val b: Byte
                    b = bb!!.get()
                    val cType = b.toInt() and 0xF
                    val tag2 = (b.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb.get()
                    }
                    if (cType != 9) {
                        throw DecodeException("type mismatch.")
                    }
                    val size = readInt(0, 0, true)
                    if (size < 0) {
                        throw DecodeException("size invalid: " + size)
                    }
                    requireAvailable(size)
                    val resu = BooleanArray(size)
                    for (i in 0..<size) {
                        // Each element byte counts as true when nonzero.
                        resu[i] = readByte(0.toByte(), 0, true).compareTo(0) != 0
                    }
                    return resu
                } else if (required) {
                    throw DecodeException("require field not exist.")
                }
            } else if (`object` is ShortArray) {
                if (hasTag(tag)) {
                    val bb = payload as ByteBuffer?
                    val b: Byte
                    b = bb!!.get()
                    val cType = b.toInt() and 0xF
                    val tag2 = (b.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb.get()
                    }
                    if (cType != 9) {
                        throw DecodeException("type mismatch.")
                    }
                    val size1 = readInt(0, 0, true)
                    if (size1 < 0) {
                        throw DecodeException("size invalid: " + size1)
                    }
                    requireAvailable(size1)
                    val resu1 = ShortArray(size1)
                    for (i in 0..<size1) {
                        // resu1[0] is only the unused default. It is evaluated inside the loop, so
                        // a zero-length array is never indexed.
                        resu1[i] = readShort(resu1[0], 0, true)
                    }
                    return resu1
                } else if (required) {
                    throw DecodeException("require field not exist.")
                }
            } else if (`object` is IntArray) {
                if (hasTag(tag)) {
                    val bb = payload as ByteBuffer?
                    val b: Byte
                    b = bb!!.get()
                    val cType = b.toInt() and 0xF
                    val tag2 = (b.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb.get()
                    }
                    if (cType != 9) {
                        throw DecodeException("type mismatch.")
                    }
                    val size2 = readInt(0, 0, true)
                    if (size2 < 0) {
                        throw DecodeException("size invalid: " + size2)
                    }
                    requireAvailable(size2)
                    val resu2 = IntArray(size2)
                    for (i in 0..<size2) {
                        resu2[i] = readInt(resu2[0], 0, true)
                    }
                    return resu2
                } else if (required) {
                    throw DecodeException("require field not exist.")
                }
            } else if (`object` is LongArray) {
                if (hasTag(tag)) {
                    val bb1 = payload as ByteBuffer?
                    val b: Byte
                    b = bb1!!.get()
                    val cType = b.toInt() and 0xF
                    val tag2 = (b.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb1.get()
                    }
                    if (cType != 9) {
                        throw DecodeException("type mismatch.")
                    }
                    val size3 = readInt(0, 0, true)
                    if (size3 < 0) {
                        throw DecodeException("size invalid: " + size3)
                    }
                    requireAvailable(size3)
                    val resu3 = LongArray(size3)
                    for (i in 0..<size3) {
                        resu3[i] = readLong(0, resu3[0], true)
                    }
                    return resu3
                } else if (required) {
                    throw DecodeException("require field not exist.")
                }
            } else if (`object` is FloatArray) {
                if (hasTag(tag)) {
                    val bb = payload as ByteBuffer?
                    val b: Byte
                    b = bb!!.get()
                    val cType = b.toInt() and 0xF
                    val tag2 = (b.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb.get()
                    }
                    if (cType != 9) {
                        throw DecodeException("type mismatch.")
                    }
                    val size4 = readInt(0, 0, true)
                    if (size4 < 0) {
                        throw DecodeException("size invalid: " + size4)
                    }
                    requireAvailable(size4)
                    val resu4 = FloatArray(size4)
                    for (i in 0..<size4) {
                        resu4[i] = readFloat(resu4[0], 0, true)
                    }
                    return resu4
                } else if (required) {
                    throw DecodeException("require field not exist.")
                }
            } else {
                // Any array left that is not a DoubleArray is treated as an object array whose
                // first element types all elements. An empty one gives no element type and throws.
                if (`object` !is DoubleArray) {
                    @Suppress("UNCHECKED_CAST")
                    result = `object` as Array<Any?>
                    if (result.isEmpty()) {
                        throw DecodeException("unable to get type of key and value.")
                    } else {
                        return readArray(tag, result[0], required)
                    }
                }
                if (hasTag(tag)) {
                    val bb2 = payload as ByteBuffer?
                    val b: Byte
                    b = bb2!!.get()
                    val cType = b.toInt() and 0xF
                    val tag2 = (b.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb2.get()
                    }
                    if (cType != 9) {
                        throw DecodeException("type mismatch.")
                    }
                    val size5 = readInt(0, 0, true)
                    if (size5 < 0) {
                        throw DecodeException("size invalid: " + size5)
                    }
                    requireAvailable(size5)
                    val resu5 = DoubleArray(size5)
                    for (i in 0..<size5) {
                        resu5[i] = readDouble(resu5[0], 0, true)
                    }
                    return resu5
                } else if (required) {
                    throw DecodeException("require field not exist.")
                }
            }
        }
        // Reached when a list or primitive-array field is absent and not required.
        return null
    }


    /**
     * Reads a type 8 map: a count, then that many pairs in which each key has tag 0 and each value
     * tag 1, typed by the first entry of the prototype. A null or empty prototype returns an empty
     * map without touching the buffer. An absent optional field also gives an empty map, never
     * null. A repeated key keeps the last value, because HashMap assignment replaces it.
     */
    fun readMap(m: Map<*, *>?, tag: Int, required: Boolean): HashMap<Any?, Any?> {
        val result = HashMap<Any?, Any?>()
        if (m == null || m.isEmpty()) {
            return result
        } else {
            val en = m.entries.iterator().next()
            val k = en.key
            val v = en.value
            if (hasTag(tag)) {
                val bb = payload as ByteBuffer?
                val b: Byte
                b = bb!!.get()
                val cType = b.toInt() and 0xF
                val tag2 = (b.toInt() and 0xF0) shr 4
                if (tag2 == 15) {
                    bb.get()
                }
                if (cType != 8) {
                    throw DecodeException("type mismatch.")
                }
                val size: Int = readInt(0, 0, true)
                if (size < 0) {
                    throw DecodeException("size invalid: " + size)
                }
                for (i in 0..<size) {
                    // The key is read before the value on each round, because both are consumed
                    // from the same buffer in that order.
                    result[readObject(0, k, true)] = readObject(1, v, true)
                }
            } else if (required) {
                throw DecodeException("require field not exist.")
            }

            return result
        }
    }

    /**
     * A type 0 byte is sign-extended to short and type 12 reads as zero. A stored int (type 2) is
     * rejected rather than truncated.
     */
    fun readShort(flag: Short, tag: Int, r: Boolean): Short {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                1 -> {
                    return (payload as ByteBuffer).getShort()
                }

                0 -> {
                    return (payload as ByteBuffer).get().toShort()
                }

                12 -> {
                    return 0.toShort()
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else if (r) {
            throw DecodeException("require field not exist.")
        } else {
            return flag
        }
    }

    /**
     * Moves past one value whose header has already been consumed, using only its type. Numbers
     * have fixed widths: 1, 2, 4 and 8 bytes for types 0 to 3, and 4 and 8 for float and double.
     * Strings carry a length prefix and containers recurse. Types 11 and 12 have no payload, and
     * an unknown type throws.
     */
    fun skipField(fieldType: Byte) {
        when (fieldType.toInt()) {
            0 -> {
                skip(1)
            }

            1 -> {
                skip(2)
            }

            2 -> {
                skip(4)
            }

            3 -> {
                skip(8)
            }

            4 -> {
                skip(4)
            }

            5 -> {
                skip(8)
            }

            // The one-byte length is read as unsigned: byte 0xC8 is -56 as a Byte and becomes 200.
            6 -> {
                val b = (payload as ByteBuffer).get()
                skip(if (b < 0) b + 256 else b.toInt())
            }

            7 -> {
                // A four-byte length followed by that many bytes.
                val b = (payload as ByteBuffer).getInt()
                skip(b)
            }

            8 -> {
                // Each of the s entries is a key field and a value field, hence 2 * s headers and
                // values to skip. Example: a count of 3 skips six fields.
                val s = readInt(0, 0, true)
                for (i in 0..<s * 2) {
                    val bb = payload as ByteBuffer?
                    val b1: Byte
                    b1 = bb!!.get()
                    val cType = b1.toInt() and 0xF
                    val tag2 = (b1.toInt() and 0xF0) shr 4
                    if (tag2 == 15) {
                        bb.get()
                    }
                    skipField(cType.toByte())
                }
            }

            9 -> {
                val size = readInt(0, 0, true)
                // Each element has its own header, which is read here before recursing on its
                // type.
                for (i in 0..<size) {
                    val bb2 = payload as ByteBuffer?
                    val b3: Byte
                    b3 = bb2!!.get()
                    val cType1 = b3.toInt() and 0xF
                    val tag3 = (b3.toInt() and 0xF0) shr 4
                    if (tag3 == 15) {
                        bb2.get()
                    }
                    skipField(cType1.toByte())
                }
            }

            10 -> {
                // Skips fields until it reads an end-marker header. That header is consumed as
                // well, so the position ends just past the struct.
                do {
                    val b = payload as ByteBuffer?
                    val b5: Byte
                    b5 = b!!.get()
                    val cType = b5.toInt() and 0xF
                    val tag4 = (b5.toInt() and 0xF0) shr 4
                    if (tag4 == 15) {
                        b.get()
                    }
                    skipField(cType.toByte())
                } while (cType != 11)
            }

            // Mirrors the type 13 layout of readBytes: a nested header of type 0, a count, then
            // the raw bytes.
            13 -> {
                val bb = payload as ByteBuffer?
                val b7: Byte
                b7 = bb!!.get()
                val cType = b7.toInt() and 0xF
                val tag5 = (b7.toInt() and 0xF0) shr 4
                if (tag5 == 15) {
                    bb.get()
                }
                if (cType != 0) {
                    throw DecodeException(
                        StringBuilderHelpers.joinTypeMessage(
                            fieldType.toInt(),
                            cType,
                            "skipField with invalid type, type value: ",
                            ", "
                        )
                    )
                }

                val size = readInt(0, 0, true)
                skip(size)
            }

            11, 12 -> {
            }

            else -> throw DecodeException("invalid type.")
        }
    }

    /**
     * Casting to Buffer binds the call to Buffer.position, which every Java runtime has, rather
     * than the ByteBuffer override that only newer versions declare. Moving past the limit throws
     * IllegalArgumentException, which hasTag does not catch.
     */
    fun skip(n: Int) {
        val bb = payload as ByteBuffer?
        (bb as Buffer).position(bb.position() + n)
    }

    /**
     * Each element takes at least one header byte, and a raw run takes one byte per item, so a
     * count above the remaining bytes can only come from corrupt input.
     */
    private fun requireAvailable(size: Int) {
        val bb = payload as ByteBuffer?
        if (size > bb!!.remaining()) {
            throw DecodeException("size invalid: " + size)
        }
    }

    /**
     * 为使用缓存数据起步做准备。
     */
    fun prepareAuthRequest(request: RequestParams, listener: LoginResultListener) {
        // Each step appends its code to methodChain and the milliseconds since methodCostTimePre
        // to methodCostTime, then restarts the clock. Example: with methodCostTimePre at 1000 and
        // the clock at 1250, methodCostTime gains ",250" and methodChain gains ",100004".
        val logintype = request.getInt(0, "logintype")
        request.putString("methodChain", request.getString("methodChain", "") + ",100004")
        request.putString("methodCostTime", request.getString("methodCostTime", "") + "," + (System.currentTimeMillis() - request.getLong("methodCostTimePre")))
        request.putLong("methodCostTimePre", System.currentTimeMillis())

        // A cached scrip with logintype 3 answers the listener at once with "103000" and "true"
        // and makes no request. Every other case continues in buildAuthRequest.
        if (request.getBoolean("isCacheScrip")) {
            request.getString("securityphone", "")
            if (3 == logintype) {
                listener.onLoginResult("103000", "true", request, ResultKt.create())
                return
            } else {
                buildAuthRequest(request, listener)
                return
            }
        } else {
            buildAuthRequest(request, listener)
        }
    }

    /**
     * True whenever extra holds a Boolean, whatever its value; a non-Boolean in extra throws
     * ClassCastException.
     */
    fun hasPending(): Boolean = (extra as Boolean?) != null

    /**
     * Applies the edits in list order to the EditingBuffer in extra, then snapshots the buffer
     * into a new EditorValue, stores it in payload and returns it. Any failure is rethrown
     * wrapped, with the buffer state and the edit list in the message; edits applied before the
     * failure stay in the buffer.
     */
    fun applyEdits(edits: List<*>): EditorValue {
        var finalCommand: EditOperation? = null
        try {
            for (i in edits.indices) {
                finalCommand = edits[i] as EditOperation?
                finalCommand!!.applyTo(extra as EditingBuffer)
            }
        } catch (e: Exception) {
            // finalCommand is the edit that was being applied when the exception came, or null
            // when that list entry was null. CommandLogFormatter receives it so the log can single
            // it out.
            val details = buildString {
                append(
                    "Error while applying EditCommand batch to buffer (" +
                            "length=${(extra as EditingBuffer).content.length()}, " +
                            "composition=${(extra as EditingBuffer).composition()}, " +
                            "selection=${OffsetValue.describe(OffsetMath.pack(
                                (extra as EditingBuffer).selectionStart,
                                (extra as EditingBuffer).selectionEnd
                            ))}):"
                )
                append('\n')
                CollectionUtilsKt.appendJoined(edits, this, CommandLogFormatter(finalCommand, this@TlvReader), 60)
            }
            throw RuntimeException(details, e)
        }

        // The text comes from the buffer after every edit has been applied.
        val text = TextToolbarAction((extra as EditingBuffer).content.toString())
        val tempSelection = OffsetMath.pack(
            (extra as EditingBuffer).selectionStart,
            (extra as EditingBuffer).selectionEnd
        )
        val selectionOffset = OffsetValue(tempSelection)
        // The collapse test looks at the previous value in payload, not at the buffer. When it was
        // collapsed, selection is null and the packed range is rebuilt from OffsetValue.start and
        // OffsetValue.end of the buffer's selection.
        val selection = if (OffsetValue.isCollapsed((payload as EditorValue).selection)) {
            null
        } else {
            selectionOffset
        }

        val s = (selection?.packed ?: OffsetMath.pack(
            OffsetValue.start(tempSelection),
            OffsetValue.end(tempSelection)
        ))

        val c = (extra as EditingBuffer).composition()

        // Replacing payload means the next batch compares against this value.
        payload = EditorValue(text, s, c)

        return (payload as EditorValue)
    }

    /**
     * Type 6 has a one-byte unsigned length. Type 7 has a four-byte signed length, and a negative
     * one or one above 104857600 bytes throws. The bytes are decoded with the charset named in
     * extra, and an unsupported charset falls back to the platform default.
     */
    fun readString(tag: Int, r: Boolean): String? {
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            when (cType) {
                6 -> {
                    val len1 = (payload as ByteBuffer?)!!.get()
                    // Example: length byte 0x96 reads as -106 and becomes 150.
                    val size = if (len1 < 0) len1 + 256 else len1.toInt()
                    val sb = ByteArray(size)
                    (payload as ByteBuffer?)!!.get(sb)
                    try {
                        return String(sb, Charset.forName(this.extra as String?))
                    } catch (e: UnsupportedCharsetException) {
                        return String(sb, Charset.defaultCharset())
                    }
                }

                7 -> {
                    val len = (payload as ByteBuffer?)!!.getInt()
                    if (len > 104857600 || len < 0) {
                        throw DecodeException("String too long: " + len)
                    }
                    val sh = ByteArray(len)
                    (payload as ByteBuffer?)!!.get(sh)
                    try {
                        return String(sh, Charset.forName(this.extra as String?))
                    } catch (e: UnsupportedCharsetException) {
                        return String(sh, Charset.defaultCharset())
                    }
                }

                else -> throw DecodeException("type mismatch.")
            }
        } else {
            if (r) {
                throw DecodeException("require field not exist.")
            } else {
                return null
            }
        }
    }

    /**
     * 联网请求鉴权
     */
    fun buildAuthRequest(request: RequestParams, listener: LoginResultListener) {

        // extra must be the Context from the Context constructor, which getInstance uses. The
        // method records two more steps (100005, then 100006), fills package, signature and key
        // data into request, builds the body, and sends either a key-wrapped or a signed request
        // through RequestDispatcher.
        val mContext = this.extra as Context

        // The config refresh task is handed to TaskExecutor before anything else is built; the
        // same request is passed in both of its parameter positions.
        TaskExecutor.execute(
            ConfigRefreshTask(
                this,
                mContext,
                request,
                request
            )
        )
        request.putString("methodChain", request.getString("methodChain", "") + ",100005")
        request.putString("methodCostTime", request.getString("methodCostTime", "") + "," + (System.currentTimeMillis() - request.getLong("methodCostTimePre")))
        request.putLong("methodCostTimePre", System.currentTimeMillis())
        var encryptedKey: String? = null

        // Package, signature and key details are gathered only while no scrip has been obtained.
        // With isGotScrip set, apppackage, appsign and the key entries keep whatever the request
        // already held.
        if (!request.getBoolean("isGotScrip")) {
            val packageName = mContext.packageName
            val pm = mContext.packageManager
            var signaturesBytes: ByteArray? = null
            if (mContext.packageName.equals(packageName, ignoreCase = true)) {
                try {
                    // GET_SIGNATURES returns the signing certificates; the encoded bytes of the
                    // first one are hashed below.
                    val packageInfo = pm.getPackageInfo(mContext.packageName, PackageManager.GET_SIGNATURES)
                    // 确保包名相同
                    if (packageInfo.packageName == packageName) {
                        val signatures = packageInfo.signatures
                        signaturesBytes = signatures!![0].toByteArray()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            var appSign = ""
            // appsign is the hex MD5 of those bytes from AuthUtils.toHex, or empty when there is
            // no signature or no MD5 digest.
            if (signaturesBytes != null) {
                var md5: MessageDigest? = null
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(signaturesBytes)
                    md5 = digest
                } catch (ignored: Exception) {
                }
                appSign = md5?.let { AuthUtils.toHex(it.digest()) } ?: ""
            }

            request.putString("apppackage", packageName)
            request.putString("appsign", appSign)

            if (!request.getBoolean("isCacheScrip")) {
                // A new AES key is made for each request. With the 2048 key it is 16 random bytes.
                // Otherwise it is 16 lower-case hex characters drawn from SecureRandom, as bytes.
                // If that fails, the key is empty.
                val key = if (request.getBoolean("use2048PublicKey")) {
                    ByteArray(16).also { SecureRandom().nextBytes(it) }
                } else {
                    try {
                        // Example: a random value of 0xabc prints as "abc" and is padded to
                        // "0000000000000abc" before conversion to bytes.
                        BigInteger(64, SecureRandom()).toString(16).padStart(16, '0').toByteArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ByteArray(0)
                    }
                }
                //保存AES-KEY、AES-IV到请求参数
                val aesIv = ByteArray(16).apply { SecureRandom().nextBytes(this) }
                // The key and IV go into the raw values map as byte arrays, where the encrypted
                // branch below reads them back with getBytes.
                request.values.put("aes_key", key)
                request.values.put("aes_iv", aesIv)

                request.putString("authType", "3")

                // isRisk is set only when networktype is 3, loginMethod is not "loginAuth" and
                // logintype is not 3. Later it switches requestType to "pre".
                if (3 == request.getInt(0, "networktype") && "loginAuth" != request.getString("loginMethod", "")) {
                    if (3 != request.getInt(0, "logintype")) {
                        request.putBoolean("isRisk", true)
                    }
                }
            }
            //根据登录类型设置userCapaid
            if (request.getInt(0, "logintype") == 1) {
                request.putString("userCapaid", "200")
            } else if (request.getInt(0, "logintype") == 0) {
                request.putString("userCapaid", "50")
            }
        }
        // 获取服务Token、Scrip
        val callback = AuthResponseCallback()
        // The callback carries this instance, the request and the listener, so the response
        // handler can continue the flow with them.
        callback.owner = this
        callback.params = request
        callback.listener = listener
        System.currentTimeMillis()
        request.getLong("methodCostTimePre")
        request.putString("methodChain", request.getString("methodChain", "") + ",100006")
        request.putString("methodCostTime", request.getString("methodCostTime", "") + "," + (System.currentTimeMillis() - request.getLong("methodCostTimePre")))
        request.putLong("methodCostTimePre", System.currentTimeMillis())
        // Built after step 100006 was recorded, so traceInfo holds the full methodChain, and its
        // nested stackInfo holds app id, package, accumulated timings and calling path. A JSON
        // failure stops the method with a RuntimeException.
        val traceInfo = JSONObject()
        val stackInfo = JSONObject()
        try {
            traceInfo.put("stackInfo", stackInfo)
            stackInfo.put("appid", request.getString("appid", ""))
            stackInfo.put("packageName", request.getString("apppackage", ""))
            stackInfo.put("methodCostTime", request.getString("methodCostTime", ""))
            stackInfo.put("pathOfCallingMethod", request.getString("pathOfCallingMethod", ""))
            traceInfo.put("methodChain", request.getString("methodChain", ""))
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        val networkType = request.getInt(0, "networktype")
        // The body fields are first given defaults, then overwritten below with request and device
        // values; brand, model and OS version are URL-encoded.
        val body = AuthRequestBody()
        body.appId = ""
        body.operatorType = ""
        body.networkType = ""
        body.brand = ""
        body.model = ""
        body.osVersion = ""
        body.clientFlag = "0"
        body.interfaceVersion = "1.0"
        body.msgId = ""
        body.timestamp = ""
        body.sign = ""
        body.appPackage = ""
        body.appSign = ""
        body.imsi = ""
        body.imei = ""
        body.aid = ""
        body.requestType = ""
        body.extension = ""
        body.operator = ""
        body.scrip = ""
        body.capabilityId = ""
        body.traceInfo = traceInfo
        body.version = "1.0"
        body.sdkVersion = "quick_login_android_5.9.11"
        body.appId = request.getString("appid", "") ?: ""
        body.operatorType = request.getString("operatortype", "") ?: ""
        body.networkType = StringBuilderHelper.concat(networkType, "") ?: ""
        body.brand = URLEncoder.encode(DeviceInfo.brand ?: "")
        body.model = URLEncoder.encode(DeviceInfo.model ?: "")
        body.osVersion = URLEncoder.encode(DeviceInfo.osVersion ?: "")
        body.clientFlag = "0"
        body.interfaceVersion = "3.1"
        // msgId is a random UUID with its hyphens removed, 32 hex characters.
        body.msgId = UUID.randomUUID().toString().replace("-", "")
        body.timestamp = AuthUtils.timestamp() ?: ""
        body.appPackage = request.getString("apppackage", "") ?: ""
        body.appSign = request.getString("appsign", "") ?: ""
        body.operator = request.getString("operator", "")
        body.aid = AuthUtils.getStoredValue("AID") ?: ""
        // requestType is "authz" only when logintype is not 3 and isRisk is unset; capabilityId
        // then ends as "200" for logintype 1 and "50" otherwise.
        if (request.getInt(0, "logintype") != 3 && !request.getBoolean("isRisk")) {
            body.capabilityId = request.getString("userCapaid", "") ?: ""
            if (request.getInt(0, "logintype") == 1) {
                body.capabilityId = "200"
            } else {
                body.capabilityId = "50"
            }
            body.requestType = "authz"
        } else {
            body.requestType = "pre"
        }
        AuthUtils.recordMethod(request, "scripAndTokenForHttps")
        val authConfig = request.getConfig()
        val httpRequest: HttpRequest
        // The key-wrapped route is taken only when the scrip is neither cached nor already
        // obtained and logintype is not 1. It passes the body, the generated key and IV, and the
        // RSA-wrapped key to the secure host. Every other case sends the body with the scrip and
        // an MD5 sign to the regular host.
        if (!request.getBoolean("isCacheScrip") && request.getInt(0, "logintype") != 1 && !request.getBoolean("isGotScrip")) {
            val encryptedBody = EncryptedRequestBody()
            encryptedBody.compressed = false
            encryptedBody.aesKey = request.getBytes("aes_key")
            encryptedBody.aesIv = request.getBytes("aes_iv")
            encryptedBody.body = body
            encryptedBody.compressed = false
            // The config's IPv4 and IPv6 switches are copied into the request.
            request.putBoolean("isCloseIpv4", authConfig.closeIpv4)
            request.putBoolean("isCloseIpv6", authConfig.closeIpv6)
            val url = StringBuilderHelper.appendAll(StringBuilder("https://"), authConfig.secureHost, "/unisdk/rs/scripAndTokenForHttpsBx")
            // With the 2048 flag the wrapped key is Base64 text and keyVersion is "2"; otherwise
            // it is hex. In both branches an encryption failure leaves an empty key string and the
            // request still goes out.
            if (request.getBoolean("use2048PublicKey")) {
                encryptedBody.keyVersion = "2"
                val keys = ValueHolder.getInstance()
                val aesKey = request.getBytes("aes_key")
                if ((keys.first as PublicKey?) != null) {
                    try {
                        // RSA with OAEP padding using SHA-256 and MGF1, applied to the stored key
                        // bytes.
                        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, keys.second as PublicKey?)
                        encryptedKey = Base64.encodeToString(cipher.doFinal(aesKey), Base64.DEFAULT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        encryptedKey = ""
                    }
                }
            } else {
                val keys = ValueHolder.getInstance()
                val aesKey = request.getBytes("aes_key")
                if ((keys.first as PublicKey?) != null) {
                    try {
                        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, keys.first as PublicKey?)
                        encryptedKey = AuthUtils.toHex(cipher.doFinal(aesKey))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        encryptedKey = ""
                    }
                } else {
                    encryptedKey = ""
                }
            }
            encryptedBody.encryptedKey = encryptedKey
            httpRequest = EncryptedHttpRequest(url, encryptedBody, request.getString("traceId", ""))
            // networktype 3 turns on networkSwitch for this request and also records
            // doNetworkSwitch in the request.
            if (networkType == 3) {
                httpRequest.networkSwitch = true
                request.putBoolean("doNetworkSwitch", true)
            } else {
                httpRequest.networkSwitch = false
                request.putBoolean("doNetworkSwitch", false)
            }
        } else {
            body.scrip = request.getString("phonescrip", "") ?: ""
            // The scrip is set first; the sign is then the lower-case MD5 of buildSignSource given
            // the app key.
            body.sign = AuthUtils.md5(body.buildSignSource(request.getString("appkey", ""))).lowercase(Locale.getDefault())
            val url = StringBuilderHelper.appendAll(StringBuilder("https://"), authConfig.host, "/unisdk/rs/scripAndTokenForHttpsBx")
            httpRequest = HttpRequest(url, body, "POST", request.getString("traceId", ""))
        }
        // Both routes share these headers; interfaceVersion matches the "3.1" set in the body.
        val headers = httpRequest.headers
        headers.put("dnsParseResult", "1")
        headers.put("interfaceVersion", "3.1")
        // The callback built above receives the response for this request.
        RequestDispatcher.send(httpRequest, callback, request)
    }

    /**
     * Reads a type 9 list into an array whose component class is the prototype's runtime class; an
     * Int prototype, for example, gives an Integer array. Each element goes through readObject
     * with tag 0 and the same prototype, so lists of lists, maps or structs decode recursively. An
     * absent optional field returns null.
     */
    fun readArray(tag: Int, `object`: Any?, r: Boolean): Array<Any?>? {
        val result: Array<Any?>
        if (hasTag(tag)) {
            val bb = payload as ByteBuffer?
            val b: Byte
            b = bb!!.get()
            val cType = b.toInt() and 0xF
            val tag2 = (b.toInt() and 0xF0) shr 4
            if (tag2 == 15) {
                bb.get()
            }
            if (cType != 9) {
                throw DecodeException("type mismatch.")
            }
            val size = readInt(0, 0, true)
            if (size < 0) {
                throw DecodeException("size invalid: " + size)
            }
            requireAvailable(size)
            @Suppress("UNCHECKED_CAST")
            result = java.lang.reflect.Array.newInstance(`object`!!.javaClass, size) as Array<Any?>
            for (i in 0..<size) {
                result[i] = readObject(0, `object`, true)
            }
            return result
        } else {
            if (r) {
                throw DecodeException("require field not exist.")
            } else {
                return null
            }
        }
    }

    /**
     * Peeks at each header through a duplicate, so the real position moves only when a whole field
     * is skipped. The scan stops at the first field whose tag is at least the wanted one, or at a
     * struct end. It reports whether the tag matched and leaves the position on that header.
     * Fields must come in ascending tag order, because a smaller wanted tag returns false without
     * searching further. A decode error or running out of bytes also gives false.
     */
    fun hasTag(tag: Int): Boolean {
        try {
            val bb = payload as ByteBuffer?
            // 跳过标签小于目标标签的字段，直到遇到目标标签、更大的标签或结构结束
            while (true) {
                val duplicate = bb!!.duplicate()
                val b = duplicate.get()
                val cType = b.toInt() and 0xF
                var t = (b.toInt() and 0xF0) shr 4
                val headerLength: Int
                // 标签为15时，实际标签存放在下一个字节
                if (t == 15) {
                    t = duplicate.get().toInt()
                    headerLength = 2
                } else {
                    headerLength = 1
                }
                // Example: seeking tag 3 over header 0x12 with four int bytes, then header 0x30
                // with one byte. The first header has tag 1 and type 2, so one header byte and
                // four value bytes are skipped. The next has tag 3, and the method returns true
                // with the position on 0x30.
                if (tag <= t || cType == 11) {
                    return tag == t
                }
                // The header bytes are skipped on the real buffer first, because skipField expects
                // the position to be at the value.
                skip(headerLength)
                skipField(cType.toByte())
            }
        } catch (ignored: DecodeException) {
        } catch (ignored: BufferUnderflowException) {
        }
        return false
    }

    companion object {
        /**
         * Shared instance that getInstance creates on first use.
         */
        @JvmField
        var instance: TlvReader? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun uploadLogs(reader: TlvReader) {
            synchronized(reader) {
                // Without a directory in payload, the method returns without doing anything.
                val logDir = reader.payload as File? ?: return
                if (!logDir.exists() || !logDir.isDirectory || logDir.list().size == 0) {
                    return
                }
                val logFiles = ArrayList<String>()
                for (logFile in logDir.list()) {
                    logFiles.add(logFile)
                }
                Collections.sort(logFiles)
                //查看最后一个文件是否是当天日志
                var logName = logFiles[logFiles.size - 1]
                var arrivedSize = logFiles.size //需要清理的日志文件数量
                val today = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time) + ".log"
                // Example: three files with today's last. The second is uploaded and arrivedSize
                // drops to 2, so success deletes the first two and failure only the first. With no
                // file for today, the last file is uploaded and success deletes all of them.
                if (logName == today) {
                    if (logFiles.size < 2) {
                        // Only today's file exists, so there is no finished file to send.
                        return
                    }
                    logName = logFiles[logFiles.size - 2]
                    arrivedSize--
                }
                // The file contents go into a JSON object under "error" with type "id". If
                // building it fails, jsonStr stays empty and nothing is sent.
                val error = ContentRenderer.readFile(logDir.absolutePath, logName)
                val json = JSONObject()
                var jsonStr = ""
                try {
                    json.put("type", "id")
                    json.put("error", error)
                    jsonStr = json.toString()
                } catch (ignored: Exception) {
                }
                val holder = CrashDbManager.serviceHolder
                var uploaded = false
                if (!StringUtils.isEmpty(jsonStr)) {
                    // A missing service, or any Throwable from logCollect, counts as not uploaded.
                    val messageService = holder.first as BugTrackMessageService?
                    if (messageService != null) {
                        val apdidResultStr: String? = try {
                            messageService.logCollect(StringUtils.encode(jsonStr))
                        } catch (e: Throwable) {
                            null
                        }
                        if (!StringUtils.isEmpty(apdidResultStr)) {
                            // The reply must be JSON with a boolean "success" field. Otherwise
                            // JSONException or ClassCastException leaves this method, and no files
                            // are deleted.
                            uploaded = JSONObject(apdidResultStr).get("success") as Boolean
                        }
                    }
                }
                // The attempted file sits at the end of the delete range, so shortening the range
                // by one keeps exactly that file for a later try.
                if (!uploaded) {
                    arrivedSize--
                }
                //清理已处理的日志文件
                for (i in 0..<arrivedSize) {
                    val fileName = logFiles[i]
                    val file = File(logDir, fileName)
                    file.delete()
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): TlvReader {
            if (instance == null) {
                synchronized(TlvReader::class.java) {
                    instance = if (instance == null) {
                        TlvReader(context)
                    } else {
                        instance
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun updateNodeTree(node: TreeNode) {
            if (node.depth > 0) {
                if (node.layoutDelegate.state == NodeState.Idle && !node.isLayoutPending() && !node.isMeasurePending() && !node.isDeactivated && node.isPlaced()) {
                    var m: ModifierNode? = node.nodes.head
                    // Chains whose head lacks the bit in aggregateKindSet are skipped entirely,
                    // and the walk below stops at the first node whose aggregateKindSet lacks it.
                    if (m!!.aggregateKindSet and 0x100 != 0) {
                        while (m != null) {
                            if (m.kindSet and 0x100 != 0) {
                                var used: ModifierNode? = m
                                var tmpSet: ObjectVector<ModifierNode>? = null
                                // used is the node being handled and tmpSet a stack of delegates
                                // still to visit; the loop ends when NodeUtils.pop yields null.
                                while (used != null) {
                                    if (used is PositionAwareNode) {
                                        // 256 is the same bit as the 0x100 mask tested above.
                                        used.onPositioned(NodeUtils.requireCoordinator(used, 256))
                                    } else if (used.kindSet and 0x100 != 0 && used is DelegatingNode) {
                                        var count = 0
                                        var uu: ModifierNode? = used.delegate
                                        while (uu != null) {
                                            if (uu.kindSet and 0x100 != 0) {
                                                // A single flagged delegate becomes the next node
                                                // directly, without the stack. From the second one
                                                // on, the first delegate and every later one are
                                                // pushed, and used is cleared.
                                                count++
                                                if (count == 1) {
                                                    used = uu
                                                } else {
                                                    if (tmpSet == null) {
                                                        tmpSet = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (used != null) {
                                                        tmpSet.add(used)
                                                        used = null
                                                    }
                                                    tmpSet.add(uu)
                                                }
                                            }
                                            uu = uu.child
                                        }
                                        if (count == 1) {
                                            // continue repeats the loop with that single delegate
                                            // instead of popping from the stack.
                                            continue
                                        }
                                    }
                                    used = NodeUtils.pop(tmpSet)
                                }
                            }
                            if (m.aggregateKindSet and 0x100 == 0) {
                                break
                            }
                            m = m.child
                        }
                    }
                }
                // Cleared even when the guard above skipped the callbacks.
                node.needsPositionDispatch = false
                val children = node.children()
                val childArray = children.content
                val childCount = children.size
                for (i in 0..<childCount) {
                    // Children are visited in index order through the vector's backing array,
                    // bounded by its size rather than the array length, since the spare slots past
                    // size are not children.
                    updateNodeTree(childArray[i] as TreeNode)
                }
            }


        }
    }
}
