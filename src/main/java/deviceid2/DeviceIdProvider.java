/*
 * All three fields are fixed once, in the static initializer.
 */
package deviceid2;

import java.lang.reflect.Method;

/**
 * 通过反射加载 com.android.id.impl.IdProviderImpl 并缓存其 getOAID 方法；反射失败时相应字段保持为 null。
 */
public abstract class DeviceIdProvider {
    public static final Class<?> providerClass;
    public static final Object providerInstance;
    public static final Method oaidMethod;

    static {
        Class<?> cls = null;
        Object inst = null;
        Method om = null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            inst = cls.newInstance();
            // The lookups run in order and any exception skips the rest. A missing getUDID
            // therefore leaves oaidMethod null, while a missing getVAID or getAAID still keeps it;
            // providerClass stays set if only instantiation fails.
            cls.getMethod("getUDID", android.content.Context.class);
            om = cls.getMethod("getOAID", android.content.Context.class);
            cls.getMethod("getVAID", android.content.Context.class);
            cls.getMethod("getAAID", android.content.Context.class);
        } catch (Exception ignored) {
            // 反射不可用时静默忽略
        }
        providerClass = cls;
        providerInstance = inst;
        oaidMethod = om;
    }
}
