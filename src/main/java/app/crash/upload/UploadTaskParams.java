/*
 * Serves two roles through the same Object fields. The three-argument constructor wires the crash
 * components: a record store, a reporter, and native-crash and ANR handlers shared as single
 * instances. The no-argument constructor fills the fields with int arrays of resource ids, which
 * getTintList searches with containsId to choose a tint color state list. The static helpers build
 * color state lists, layered progress drawables and solid color filters for tinting.
 */
package app.crash.upload;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import app.color.ColorMixer;
import app.common.ResourceUtils;
import app.tint.DrawableStore;
import app.tint.ThemeColors;
import app.tint.TintManager;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class UploadTaskParams {
    /**
     * Each field holds a component in the crash setup and an int array in the tint setup, and
     * callers cast it to whichever type applies.
     */
    public final Object anrHandler;
    public final Object callback;
    public final Object context;
    /**
     * getInstance returns this field, and UploadCallback reads its strategy.
     */
    public static UploadTaskParams instance;
    /**
     * Set to 1004 each time the crash constructor runs.
     */
    public static int sdkVersion;
    public final Object nativeHandler;
    public final Object reporter;
    public final Object strategy;

    /**
     * getTintList checks strategy, callback and anrHandler; strategy and anrHandler are empty
     * here, so only the callback ids can match among them.
     */
    public UploadTaskParams() {
        this.context = new int[0];
        this.strategy = new int[0];
        this.reporter = new int[0];
        this.nativeHandler = new int[]{2131165234, 2131165200, 2131165233};
        this.callback = new int[]{2131165252, 2131165262};
        this.anrHandler = new int[0];
    }

    /**
     * The application context is preferred so that components do not keep the passed context; the
     * given context is kept if getApplicationContext returns null.
     */
    public UploadTaskParams(Context context, EventDispatcher eventDispatcher, boolean z) {
        sdkVersion = 1004;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
        }
        this.context = context;
        StrategyManager strategyManager = StrategyManager.getInstance();
        this.callback = eventDispatcher;
        TaskCounter taskCounter = TaskCounter.getInstance();
        CrashDbManager.init();
        // The store is built first because the reporter and both handlers take it.
        this.strategy = new CrashRecordStore((Context) this.context, taskCounter, strategyManager);
        DeviceIdStore create = DeviceIdStore.create((Context) this.context);
        this.reporter = new CrashReporter((Context) this.context, (CrashRecordStore) this.strategy, strategyManager, create);
        NativeCrashHandler nativeCrashHandler;
        // The native handler is created once under the class lock; later calls reuse it and ignore
        // the new arguments.
        synchronized (NativeCrashHandler.class) {
            if (NativeCrashHandler.j == null) {
                NativeCrashHandler.j = new NativeCrashHandler((Context) this.context, create, (CrashRecordStore) this.strategy, eventDispatcher, z);
            }
            nativeCrashHandler = NativeCrashHandler.j;
        }
        this.nativeHandler = nativeCrashHandler;
        // The device id store gets its handler only after the handler exists.
        create.nativeCrashHandler = (NativeCrashHandler) this.nativeHandler;
        // The ANR handler is also created only if none exists yet, so later constructions share
        // the first one.
        if (AnrHandler.instance == null) {
            AnrHandler.instance = new AnrHandler((Context) this.context, create, eventDispatcher, (CrashRecordStore) this.strategy);
        }
        this.anrHandler = AnrHandler.instance;
    }

    /**
     * Both the synchronized method and the inner block lock the class object.
     */
    public static synchronized UploadTaskParams getInstance() {
        UploadTaskParams uploadTaskParams;
        synchronized (UploadTaskParams.class) {
            uploadTaskParams = instance;
        }
        return uploadTaskParams;
    }

    /**
     * A linear scan; an empty array always returns false.
     */
    public static boolean containsId(int[] iArr, int i) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList uses the first matching state, so disabled comes first and the empty set last
     * as the catch-all. Pressed and focused get the overlay composited over the color;
     * createColorStateList(context, 0) therefore composites the overlay over 0.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int[] colors = new int[4];
        int overlayColor = ThemeColors.getAttrColor(context, 2130903132);
        colors[0] = ThemeColors.getDisabledAttrColor(context, 2130903130);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATE_SET;
        states[1] = ThemeColors.PRESSED_STATE_SET;
        colors[1] = ColorMixer.composite(overlayColor, color);
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        colors[2] = ColorMixer.composite(overlayColor, color);
        states[3] = ThemeColors.EMPTY_STATE_SET;
        colors[3] = color;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds the background, secondary progress and progress layers from two drawables rasterized
     * at size by size pixels.
     */
    public static LayerDrawable createProgressDrawable(DrawableStore drawableManager, Context context, int size) {
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        BitmapDrawable bitmapDrawable5;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(size);
        Drawable drawable = drawableManager.getDrawable(context, 2131165248);
        Drawable secondaryDrawable = drawableManager.getDrawable(context, 2131165249);
        // A BitmapDrawable that is already the exact size is reused without redrawing. For
        // example, a 24 px drawable with a 16 px size is redrawn into a new 16 by 16 ARGB_8888
        // bitmap.
        if ((drawable instanceof BitmapDrawable) && drawable.getIntrinsicWidth() == dimensionPixelSize && drawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable2 = (BitmapDrawable) drawable;
            bitmapDrawable = new BitmapDrawable(bitmapDrawable2.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable.draw(canvas);
            BitmapDrawable bitmapDrawable3 = new BitmapDrawable(createBitmap);
            BitmapDrawable bitmapDrawable4 = new BitmapDrawable(createBitmap);
            bitmapDrawable = bitmapDrawable3;
            bitmapDrawable2 = bitmapDrawable4;
        }
        // Only the progress layer tiles horizontally, so it repeats as the layer widens.
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        if ((secondaryDrawable instanceof BitmapDrawable) && secondaryDrawable.getIntrinsicWidth() == dimensionPixelSize && secondaryDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable5 = (BitmapDrawable) secondaryDrawable;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            secondaryDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondaryDrawable.draw(canvas2);
            bitmapDrawable5 = new BitmapDrawable(createBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable2, bitmapDrawable5, bitmapDrawable});
        // These ids let a progress bar find each layer.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void setSolidColorFilterOverlay(Drawable drawable, int color, PorterDuff.Mode mode) {
        // Mutating first keeps the filter from reaching other drawables that share the same
        // constant state.
        Drawable mutate = drawable.mutate();
        // A null mode falls back to TintManager.DEFAULT_MODE.
        if (mode == null) {
            mode = TintManager.DEFAULT_MODE;
        }
        PorterDuffColorFilter filter;
        synchronized (TintManager.class) {
            filter = DrawableStore.getTintFilter(color, mode);
        }
        mutate.setColorFilter(filter);
    }

    /**
     * Ids are checked in a fixed order and the first match wins; an unknown id returns null.
     */
    public final ColorStateList getTintList(Context context, int id) {
        if (id == 2131165205) {
            return ResourceUtils.getColorStateList(context, 2131034133);
        }
        if (id == 2131165251) {
            return ResourceUtils.getColorStateList(context, 2131034136);
        }
        if (id == 2131165250) {
            int[][] iArr2 = new int[3][];
            int[] iArr = new int[3];
            ColorStateList stateList = ThemeColors.getAttrColorStateList(context, 2130903137);
            // With a stateful theme list, the disabled color comes from that list; otherwise it is
            // derived from the attribute through getDisabledAttrColor.
            if (stateList != null && stateList.isStateful()) {
                iArr2[0] = ThemeColors.DISABLED_STATE_SET;
                iArr[0] = stateList.getColorForState(iArr2[0], 0);
                iArr2[1] = ThemeColors.CHECKED_STATE_SET;
                iArr[1] = ThemeColors.getAttrColor(context, 2130903131);
                iArr2[2] = ThemeColors.EMPTY_STATE_SET;
                iArr[2] = stateList.getDefaultColor();
            } else {
                iArr2[0] = ThemeColors.DISABLED_STATE_SET;
                iArr[0] = ThemeColors.getDisabledAttrColor(context, 2130903137);
                iArr2[1] = ThemeColors.CHECKED_STATE_SET;
                iArr[1] = ThemeColors.getAttrColor(context, 2130903131);
                iArr2[2] = ThemeColors.EMPTY_STATE_SET;
                iArr[2] = ThemeColors.getAttrColor(context, 2130903137);
            }
            return new ColorStateList(iArr2, iArr);
        }
        if (id == 2131165193) {
            return createColorStateList(context, ThemeColors.getAttrColor(context, 2130903130));
        }
        if (id == 2131165187) {
            return createColorStateList(context, 0);
        }
        if (id == 2131165192) {
            return createColorStateList(context, ThemeColors.getAttrColor(context, 2130903128));
        }
        if (id == 2131165246 || id == 2131165247) {
            return ResourceUtils.getColorStateList(context, 2131034135);
        }
        // The casts to int[] hold only on an instance built by the no-argument constructor; a
        // crash-setup instance throws ClassCastException here.
        if (containsId((int[]) this.strategy, id)) {
            return ThemeColors.getAttrColorStateList(context, 2130903133);
        }
        if (containsId((int[]) this.callback, id)) {
            return ResourceUtils.getColorStateList(context, 2131034132);
        }
        if (containsId((int[]) this.anrHandler, id)) {
            return ResourceUtils.getColorStateList(context, 2131034131);
        }
        if (id == 2131165243) {
            return ResourceUtils.getColorStateList(context, 2131034134);
        }
        return null;
    }
}
