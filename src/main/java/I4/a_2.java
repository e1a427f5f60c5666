/*
 * Chooses an adapter for a requested type according to the selector fixed at construction. It
 * returns null whenever the type does not match that selector's case. Selector 0 handles arrays, 1
 * exactly java.util.Date, 2 enum types, 3 java.sql.Date, 4 Time, and any other value Timestamp.
 */
package I4;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public final class a_2 implements F4.s_2 {
    /**
     * Selector read by b; every value other than 0 to 3 falls to the Timestamp case.
     */
    public final int a;

    public a_2(int type) {
        this.a = type;
    }

    @Override
    public final F4.r_2 b(F4.f_2 gson, M4.a_2 typeToken) {
        switch (this.a) {
            case 0:
                Type type = typeToken.getType();
                if ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray())) {
                    // Generic array types such as List<String>[] and plain array classes such as
                    // int[] both yield their element type here.
                    Type componentType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : ((Class) type).getComponentType();
                    return new b_2(gson, gson.f(M4.a_2.get(componentType)), H4.d_2.g(componentType));
                }
                return null;
            case 1:
                if (typeToken.getRawType() == Date.class) {
                    return new d_2();
                }
                return null;
            case 2:
                Class<Enum> rawType = Enum.class;
                Class rawType2 = typeToken.getRawType();
                if (rawType.isAssignableFrom(rawType2) && rawType2 != rawType) {
                    if (!rawType2.isEnum()) {
                        // An enum constant with its own body is an anonymous subclass for which
                        // isEnum is false, so its declaring enum is used instead.
                        rawType2 = rawType2.getSuperclass();
                    }
                    return new h_2(rawType2);
                }
                return null;
            case 3:
                if (typeToken.getRawType() == java.sql.Date.class) {
                    return new L4.a_2(0);
                }
                return null;
            case 4:
                if (typeToken.getRawType() == Time.class) {
                    return new L4.a_2(1);
                }
                return null;
            default:
                if (typeToken.getRawType() == Timestamp.class) {
                    return new L4.a_2(gson.f(M4.a_2.get(Date.class)));
                }
                return null;
        }
    }
}
