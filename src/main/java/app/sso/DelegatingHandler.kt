/*
 * Implements many unrelated interfaces in one class whose behavior depends on the object stored in
 * payload. Each constructor sets a kind code and a matching payload, such as springs, arc
 * segments, fling physics, a long list or a motion tracker. Each method casts payload to the type
 * it needs, so a caller must pair a method with a handler built for it. Animation calls go to a
 * LoginHelper or FloatSpring payload, decay calls go to FlingPhysics, and the popup and scroll
 * methods read two 32-bit halves packed into a Long. uploadLog stores an SsoBundle in payload and
 * passes a kind-0 wrapper of itself as the request callback, so onResult reads the config back
 * through that wrapper.
 */
package app.sso

import android.content.SharedPreferences
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillManager
import android.widget.Magnifier

import animation.AnimVector
import animation.AnimationDefaults
import animation.Arc
import animation.FloatDecaySpec
import animation.FloatSpec
import animation.FloatSpring
import animation.VectorAnimationSpec

import app.login.LoginHelper

import boundary.BoundaryReflection

import chart.PieChartDataFunction

import chartdata.ChartDataSet
import chartdata.RoundChartData

import chartutils.ChartUtils

import collection.LongArrayList

import dataset.ChartSeries

import entity.BusinessEntity

import fling.FlingConstants
import fling.FlingCurve
import fling.FlingDefaults

import highlight.Highlight
import highlight.Highlighter

import java.util.HashMap
import java.util.Locale
import java.util.UUID

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject

import placement.PopupMath

import pointer.PointerEvent

import pointerutil.MotionTracker

import popup.PopupPositioner

import runtime.RuntimeHelpers

import scroll.FlingPhysics

import ssobundle.SsoBundle

import ssoentity.LogHeader
import ssoentity.LogRequestBody

import ssonet.DeviceKit
import ssonet.RequestCallback
import ssonet.SsoRequest

import ssoutil.SsoEnv
import ssoutil.SsoStore

import units.Density
import units.LayoutDirection
import units.PixelOffset
import units.PixelRect

import vec.FloatOffset

import webkitcompat.ProviderFactory

open class DelegatingHandler : RequestCallback, VectorAnimationSpec, FloatDecaySpec, PopupPositioner, ProviderFactory, Highlighter {
    /**
     * Records which constructor built this handler. Only getSpec reads it; every other method
     * casts payload without checking kind, so calling a method on the wrong kind of handler throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int
    /**
     * Holds whatever the chosen constructor stored. uploadLog replaces it with an SsoBundle.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The caller chooses both values and must supply the type the intended methods cast to, for
     * example a SharedPreferences.Editor for remove, putString and commitEdits, or a Magnifier for
     * the magnifier methods.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 3 holds a new MotionTracker, which no method in this class casts to.
     */
    constructor() {
        kind = 3
        payload = MotionTracker()
    }

    /**
     * Kind 11 holds one FloatSpring whose third argument is fixed at 0.01f; the vector constructor
     * passes each vector component in that position instead.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 11
        this.payload = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Kind 13 wraps a nested handler in a LoginHelper: kind 10 when a vector is given, otherwise
     * kind 11. isInfinite and the four AnimVector methods work only on this kind.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: AnimVector?) {
        kind = 13
        AnimationDefaults.intTable
        this.payload = LoginHelper(if (vector != null) DelegatingHandler(vector, dampingRatio, stiffness) else DelegatingHandler(dampingRatio, stiffness))
    }

    /**
     * Kind 10: getSpec(i) indexes this array, so i must be below vector.size().
     */
    constructor(vector: AnimVector, dampingRatio: Float, stiffness: Float) {
        kind = 10
        // one spring per dimension of the vector
        val result = Array(vector.size()) {
            FloatSpring(dampingRatio, stiffness, vector.get(it))
        }
        this.payload = result
    }

    /**
     * Kind 6 holds the physics used by getDecayDurationNanos, getTargetValue, getDecayValue and
     * getDecayVelocity.
     */
    constructor(density: Density) {
        kind = 6
        this.payload = FlingPhysics(FlingDefaults.friction, density)
    }

    /**
     * Kind 9 builds one segment per pair of consecutive time points. points must hold at least
     * timePoints.size entries and arcModes at least timePoints.size - 1. A single time point gives
     * an empty array, and an empty timePoints gives a negative array size, which throws.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) {
        kind = 9
        val length = timePoints.size - 1
        val arcs = arrayOfNulls<Array<Arc?>>(length)
        var lastDirection = 1
        var mode = 1
        for (index in 0 until length) {
            // Codes 0, 4 and 5 set a mode without touching lastDirection. Codes 1 and 2 set both.
            // Code 3 alternates, so [3, 3] starting from lastDirection 1 yields modes 2 then 1.
            // Any other code reuses the previous segment's mode.
            when (arcModes[index]) {
                0 -> mode = 3
                1 -> {
                    lastDirection = 1
                    mode = lastDirection
                }
                2 -> {
                    lastDirection = 2
                    mode = lastDirection
                }
                3 -> {
                    // flip the direction used by the previous arc
                    lastDirection = if (lastDirection == 1) 2 else 1
                    mode = lastDirection
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val end = points[index + 1]
            val startTime = timePoints[index]
            val endTime = timePoints[index + 1]
            // Each point array is read as x/y pairs, so 4 values give pairCount 2.
            val size = start.size / 2
            val pairCount = (start.size % 2) + size
            val segment = arrayOfNulls<Arc>(pairCount)
            for (pair in 0 until pairCount) {
                // Each Arc spans one coordinate pair from the start keyframe to the end keyframe
                // over the same time window.
                segment[pair] = Arc(mode, startTime, endTime, start[pair * 2], start[(pair * 2) + 1], end[pair * 2], end[(pair * 2) + 1])
            }
            arcs[index] = segment
        }
        this.payload = arcs
    }

    /**
     * Kind 2 holds a LongArrayList filled with a copy of values, so later writes to the caller's
     * array do not reach the list. A null array gives an empty list built with 16.
     */
    constructor(values: LongArray?) {
        kind = 2
        val list: LongArrayList
        if (values != null) {
            val copy = values.copyOf()
            list = LongArrayList(copy.size)
            // append the values at the end of the list
            val index = list.size
            if (index < 0) {
                RuntimeHelpers.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val required = copy.size + index
                val content = list.content
                // Growth takes the larger of the needed length and 1.5 times the current length,
                // so a 4-slot content needing 5 grows to max(5, 6) = 6.
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val currentSize = list.size
                // Existing elements from index onward move right to make room. Because index
                // equals size here, nothing moves.
                if (index != currentSize) {
                    target.copyInto(target, copy.size + index, index, currentSize)
                }
                copy.copyInto(target, index, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongArrayList(16)
        }
        this.payload = list
    }

    /**
     * Requires the kind-13 LoginHelper payload; the same holds for the four AnimVector methods
     * below.
     */
    override fun isInfinite(): Boolean {
        return (this.payload as LoginHelper).isInfinite()
    }

    /**
     * Maps a touch point on a pie chart to the slice under it. It returns null when the point lies
     * outside the radius, past the last slice, or beyond the entry count of the largest data set.
     */
    override fun getHighlight(x: Float, y: Float): Highlight? {
        val chart = this.payload as PieChartDataFunction
        if (!(chart.distanceToCenter(x, y) > chart.getRadius())) {
            val pointAngle = chart.getAngleForPoint(x, y)
            chart.getAnimator()
            // The angle is measured relative to the chart's rotation, so a rotated chart still
            // maps touches to the right slice.
            var angle = pointAngle / 1.0f - chart.getRotationAngle()
            ChartUtils.metrics
            // bring the angle into the range [0, 360)
            while (angle < 0.0f) {
                angle += 360.0f
            }
            // After the loop the angle is non-negative, and the modulo removes whole turns, so -30
            // becomes 330 and 400 becomes 40.
            val normalizedAngle = angle % 360.0f
            var i = 0
            var index = 0
            // Finds the first cumulative slice angle greater than the touch angle. With
            // absoluteAngles [90, 180, 360] and angle 120 the index is 1; an angle no entry
            // exceeds gives -1.
            while (true) {
                val angles = chart.absoluteAngles
                if (index >= angles.size) {
                    index = -1
                    break
                }
                if (angles[index] > normalizedAngle) {
                    break
                }
                index++
            }
            if (index >= 0) {
                val dataSets = chart.getData().dataSets
                // Picks the data set with the most entries; on ties the earlier one is kept
                // because only a strictly larger count replaces it.
                val largest: ChartSeries?
                if (dataSets != null && !dataSets.isEmpty()) {
                    var candidate = dataSets.get(0) as ChartSeries
                    val size = dataSets.size
                    while (i < size) {
                        val current = dataSets.get(i) as ChartSeries
                        i++
                        if ((current as ChartDataSet).entries.size > (candidate as ChartDataSet).entries.size) {
                            candidate = current
                        }
                    }
                    largest = candidate
                } else {
                    largest = null
                }
                if (index >= (largest as ChartDataSet).entries.size) {
                    return null
                }
                // The entry comes from the chart's single data set, and its value and axis
                // dependency build a Highlight with data-set index 0.
                val dataSet = (chart.getData() as RoundChartData).getDataSet()
                val entry = dataSet.getEntry(index)
                return Highlight(index, entry.getValue(), x, y, 0, dataSet.axisDependency)
            }
            return null
        }
        return null
    }

    /**
     * exp(...) * 1000 is truncated to whole milliseconds before scaling, so a factor of 0.5 gives
     * 500 ms, returned as 500,000,000 ns.
     */
    override fun getDecayDurationNanos(initialVelocity: Float): Long {
        val exp = Math.exp((this.payload as FlingPhysics).splineDeceleration(initialVelocity) / (FlingConstants.decelerationRate - 1.0))
        return (exp * 1000.0).toLong() * 1000000L
    }

    override fun getSupportedFeatures(): Array<String> {
        return (this.payload as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The provider returns an untyped object; BoundaryReflection.castTo adapts it to the converter
     * interface before the cast.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val webkitToCompatConverterBoundaryInterface = BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (this.payload as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        )
        return webkitToCompatConverterBoundaryInterface as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * A threshold of 0 means any nonzero speed counts as still moving.
     */
    override fun getAbsVelocityThreshold(): Float {
        return 0.0f
    }

    override fun getEndVelocity(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (this.payload as LoginHelper).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getDurationNanos(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): Long {
        return (this.payload as LoginHelper).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (this.payload as LoginHelper).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (this.payload as LoginHelper).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Receives the result of the request sent by uploadLog. payload is the handler that uploadLog
     * filled with the SsoBundle, whose config limits how many failed uploads are counted.
     */
    override fun onResult(code: String, message: String?, json: JSONObject?) {
        val config = ((this.payload as DelegatingHandler).payload as SsoBundle).getConfig()
        val values = HashMap<String, Any>()
        // Any code other than this one counts as a failure. A failure with logCloseInterval or
        // logFailLimit at 0 leaves the map empty.
        if (code != "103000") {
            if (config.logCloseInterval != 0 && config.logFailLimit != 0) {
                // The count is read from the "ssoconfigs" preferences under the key produced by
                // SsoStore.hashKey, and the current failure is added to it.
                val failTimes = SsoStore.context.getSharedPreferences("ssoconfigs", 0).getInt(SsoStore.hashKey("logFailTimes"), 0) + 1
                // With a limit of 3 and 2 stored, failTimes is 3, so the count resets to 0 and the
                // current time is saved as logCloseTime.
                if (failTimes >= config.logFailLimit) {
                    values["logFailTimes"] = 0
                    values["logCloseTime"] = System.currentTimeMillis()
                } else {
                    values["logFailTimes"] = failTimes
                }
            }
        } else {
            // A success clears both the failure count and the close time.
            values["logFailTimes"] = 0
            values["logCloseTime"] = 0L
        }
        SsoStore.putAll(values)
    }

    /**
     * Predicts where a fling settles: exp(rate / (rate - 1) * deceleration) scaled by friction
     * times physicalCoeff.
     */
    override fun getTargetValue(
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        val physics = this.payload as FlingPhysics
        val deceleration = physics.splineDeceleration(initialVelocity)
        val rate = FlingConstants.decelerationRate
        val distanceFactor = (physics.friction * physics.physicalCoeff).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * distanceFactor).toFloat()
        // The sign follows the velocity, so a zero velocity returns initialValue unchanged.
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * Positions a popup. The high 32 bits of each packed Long hold x and the low 32 bits hold y,
     * for the offset, content size, window size and the result alike.
     */
    override fun calculatePosition(
        anchorBounds: PixelRect, windowSize: Long, layoutDirection: LayoutDirection, contentSize: Long): Long {
        val offset = (this.payload as () -> PixelOffset).invoke().packed
        // With an offset packing (10, 20) and an anchor at left 100, the horizontal call aligns
        // from 110. Only this axis honors the layout direction; vertical alignment always passes
        // true.
        val horizontal = PopupMath.align(anchorBounds.left + (offset shr 32).toInt(), (contentSize shr 32).toInt(), (windowSize shr 32).toInt(), layoutDirection == LayoutDirection.Ltr)
        val vertical = PopupMath.align(anchorBounds.top + (offset and 0xffffffffL).toInt(), (contentSize and 0xffffffffL).toInt(), (windowSize and 0xffffffffL).toInt(), true)
        // Masking y keeps a negative vertical value from sign-extending over the x half.
        return (horizontal.toLong() shl 32) or (vertical.toLong() and 0xffffffffL)
    }

    override fun getDecayValue(
        initialValue: Float,
        initialVelocity: Float,
        playTimeNanos: Long
    ): Float {
        // Integer division drops any fraction of a millisecond from the play time.
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (this.payload as FlingPhysics).flingInfo(initialVelocity)
        val duration = info.duration
        // Progress is elapsed over total fling time, so 150 ms of a 300 ms fling gives 0.5. A
        // non-positive duration counts as finished.
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * FlingCurve.at(progress).distanceCoefficient + initialValue
    }

    /**
     * Like putString, this only stages the change on the editor; nothing is persisted until
     * commitEdits.
     */
    fun remove(str: String) {
        (payload as SharedPreferences.Editor).remove(SsoStore.hashKey(str))
    }

    fun putString(str: String, str2: String) {
        (this.payload as SharedPreferences.Editor).putString(SsoStore.hashKey(str), str2)
    }

    /**
     * Sends response as a log report. The handler's payload is overwritten with the bundle, and a
     * kind-0 wrapper of this handler becomes the request callback, so onResult runs on that
     * wrapper.
     */
    fun uploadLog(response: JSONObject?, ssoEntityClass: SsoBundle) {
        payload = ssoEntityClass
        val factory = DeviceKit.getFactory()
        val clazz = DelegatingHandler(0, this)
        val businessTemoryEntity = LogRequestBody()
        val businessEntity = BusinessEntity()
        val businessTemoryEntity2 = LogHeader(1)
        // The message id is a random UUID with its dashes removed, leaving 32 hex characters.
        businessTemoryEntity2.msgId = UUID.randomUUID().toString().replace("-", "")
        businessTemoryEntity2.timestamp = SsoStore.timestamp()
        businessTemoryEntity2.appId = ssoEntityClass.getString("appid", "")
        // The signature is the hashKey of the header's sign source, lowercased with the default
        // locale.
        businessTemoryEntity2.sign = SsoStore.hashKey(businessTemoryEntity2.buildSignSource("")).lowercase(Locale.getDefault())
        businessEntity.data = response
        businessTemoryEntity.body = businessEntity
        businessTemoryEntity.header = businessTemoryEntity2
        val sdkConfig = ssoEntityClass.getConfig()
        val host = sdkConfig.logHost
        val url = "https://$host/log/logReport"
        // The request POSTs to the log report path on the config's logHost and carries the
        // bundle's traceId, or "" if none is set.
        val commCallback = SsoRequest(url, businessTemoryEntity, "POST", ssoEntityClass.getString("traceId", ""))
        factory.execute(commCallback, clazz, ssoEntityClass)
    }

    /**
     * commit writes synchronously; its boolean result is discarded.
     */
    fun commitEdits() {
        (this.payload as SharedPreferences.Editor).commit()
    }

    /**
     * Sums the scroll deltas of every change in the event, then scales each axis by the view's
     * scaled scroll factor. For example, a total vertical delta of 1 with a vertical factor of 64
     * gives y = -64.
     */
    fun computeScrollVector(event: PointerEvent): Long {
        val config = this.payload as ViewConfiguration
        // The factors are negated so the result points opposite the wheel delta.
        val vScaleFactor = -config.scaledVerticalScrollFactor
        val hScaleFactor = -config.scaledHorizontalScrollFactor
        val axisValues = event.changes
        var total = FloatOffset(0L)
        for (change in axisValues) {
            val packedValue = total.packed
            val packedValue2 = FloatOffset.plus(packedValue, change.scrollDelta)
            total = FloatOffset(packedValue2)
        }
        val packed = total.packed
        val scrollX = Float.fromBits((packed shr 32).toInt()) * hScaleFactor
        val scrollY = Float.fromBits((packed and 0xffffffffL).toInt()) * vScaleFactor
        // The result packs the float bits of x in the high half and y in the low half, the same
        // layout FloatOffset uses.
        return (scrollX.toRawBits().toLong() shl 32) or (scrollY.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Scales the fling curve's velocity coefficient by distance over duration. Multiplying by 1000
     * turns a per-millisecond rate into a per-second rate.
     */
    override fun getDecayVelocity(
        initialVelocity: Float,
        playTimeNanos: Long
    ): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (this.payload as FlingPhysics).flingInfo(initialVelocity)
        val duration = info.duration
        val velocityCoefficient = FlingCurve.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * Shows the magnifier at the source center, unpacked as float x from the high half and float y
     * from the low half.
     */
    fun showMagnifier(sourceCenter: Long, magnifierCenter: Long) {
        (payload as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xffffffffL).toInt())
        )
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits.
     */
    fun getMagnifierSize(): Long {
        val magnifier = payload as Magnifier
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    fun notifyViewVisibilityChanged(
        view: View, virtualId: Int, isVisible: Boolean) {
        (payload as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    /**
     * For kind 10 it returns the i-th per-dimension spring, and for kind 11 the single spring. Any
     * other kind casts payload directly to FloatSpec. The index i matters only for kind 10.
     */
    fun getSpec(i: Int): FloatSpec {
        return if (kind != 10) {
            if (kind != 11) {
                this.payload as FloatSpec
            } else this.payload as FloatSpring
        } else {
            (this.payload as Array<FloatSpring>)[i]
        }
    }

    companion object {
        /**
         * Copies bundle values into the log record. A null bundle leaves the request untouched,
         * and missing string keys fall back to "".
         */
        @JvmStatic
        fun fillLogRecord(request: DecayHelper, ssoEntityClass: SsoBundle?) {
            if (ssoEntityClass == null) {
                return
            }
            val defaultValue = ""
            request.appId = ssoEntityClass.getString("appid", defaultValue)
            request.osVersion = SsoEnv.osVersion
            request.interfaceType = ssoEntityClass.getString("interfaceType", defaultValue)
            request.interfaceCode = ssoEntityClass.getString("interfaceCode", defaultValue)
            request.interfaceElapsed = ssoEntityClass.getString("interfaceElasped", defaultValue)
            request.timeOut = ssoEntityClass.getString("timeOut", defaultValue)
            request.traceId = ssoEntityClass.getString("traceId", defaultValue)
            request.simCardNum = ssoEntityClass.getString("simCardNum", defaultValue)
            request.operatorType = ssoEntityClass.getString("operatortype", defaultValue)
            request.deviceModel = SsoEnv.deviceModel
            request.deviceBrand = SsoEnv.deviceBrand
            // The network type is read as an int, defaulting to 0, and stored as text.
            request.networkType = ssoEntityClass.getInt(0, "networktype").toString()
            request.startTime = ssoEntityClass.getString("starttime", defaultValue)
            request.endTime = ssoEntityClass.getString("endtime", defaultValue)
            // Elapsed time is the difference between the bundle's system end and start times,
            // written as text.
            request.elapsedTime = (ssoEntityClass.getLong("systemEndTime") - ssoEntityClass.getLong("systemStartTime")).toString()
            request.imsiState = ssoEntityClass.getString("imsiState", defaultValue)
            // The AID comes from SsoStore rather than the bundle.
            request.aid = SsoStore.getString("AID")
            request.operType = ssoEntityClass.getString("operatortype", defaultValue)
            request.scripType = ssoEntityClass.getString("scripType", defaultValue)
            request.networkTypeByApi = ssoEntityClass.getString("networkTypeByAPI", defaultValue)
            ssoEntityClass.getString("traceId", defaultValue)
        }
    }
}
