/*
 * Reads and writes three kinds of values, chosen by the constructor used: arrays, collections, or
 * a value read through a pair's delegate and checked against a class. Fields b and c change
 * meaning with the mode in a, so both methods first branch on a. In the array and collection modes
 * a null value is written with x(), and a NULL token is read as null.
 */
package I4;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class b_2 extends F4.r_2 {
    /**
     * Array factory, which builds instances of this class in mode 0.
     */
    public static final a_2 d = new a_2(0);

    /**
     * Mode: 0 array, 1 collection, 2 checked delegate; it decides how b and c are cast.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(F4.f_2 gson, F4.r_2 typeAdapter, Class componentType) {
        this.a = 0;
        this.b = new h_2(gson, typeAdapter, componentType);
        this.c = componentType;
    }

    public b_2(F4.f_2 gson, Type type, F4.r_2 typeAdapter, H4.p_2 objectConstructor) {
        this.a = 1;
        this.b = new h_2(gson, typeAdapter, type);
        this.c = objectConstructor;
    }

    public b_2(s_2 pair, Class cls) {
        this.a = 2;
        this.b = pair;
        this.c = cls;
    }

    @Override
    public final Object a(N4.b_2 jsonReader) {
        if (this.a != 0) {
            if (this.a == 1) {
                if (jsonReader.V() == N4.c_2.NULL) {
                    jsonReader.R();
                    return null;
                }
                // A fresh collection comes from the object constructor, so its concrete class is
                // whatever l() returns.
                Collection collection = (Collection) ((H4.p_2) this.c).l();
                jsonReader.a();
                while (jsonReader.A()) {
                    collection.add(((F4.r_2) ((h_2) this.b).c).a(jsonReader));
                }
                jsonReader.j();
                return collection;
            }
            Class cls = (Class) this.c;
            Object read = ((s_2) this.b).c.a(jsonReader);
            // A null result passes without the class check; any other value must be an instance of
            // cls, or the read fails with its path.
            if (read == null || cls.isInstance(read)) {
                return read;
            }
            throw new F4.i_2("Expected a " + cls.getName() + " but was " + read.getClass().getName() + "; at path " + jsonReader.y());
        }
        Class componentType = (Class) this.c;
        if (jsonReader.V() == N4.c_2.NULL) {
            jsonReader.R();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        jsonReader.a();
        while (jsonReader.A()) {
            arrayList.add(((F4.r_2) ((h_2) this.b).c).a(jsonReader));
        }
        jsonReader.j();
        int size = arrayList.size();
        // Elements are boxed in the list, so primitive arrays are filled one by one with
        // Array.set, which unboxes; for an int component and three read values this yields an
        // int[3]. Object arrays use toArray with a presized array of the component class.
        if (componentType.isPrimitive()) {
            Object newInstance = Array.newInstance((Class<?>) componentType, size);
            for (int i = 0; i < size; i++) {
                Array.set(newInstance, i, arrayList.get(i));
            }
            return newInstance;
        }
        return arrayList.toArray((Object[]) Array.newInstance((Class<?>) componentType, size));
    }

    @Override
    public final void b(N4.d_2 jsonWriter, Object obj) {
        // Mode 2 writes through the pair's delegate without the class check that reading applies.
        if (this.a != 0) {
            if (this.a == 1) {
                Collection<Object> collection = (Collection) obj;
                if (collection == null) {
                    jsonWriter.x();
                    return;
                }
                jsonWriter.d();
                for (Object obj2 : collection) {
                    ((h_2) this.b).b(jsonWriter, obj2);
                }
                jsonWriter.j();
                return;
            }
            ((s_2) this.b).c.b(jsonWriter, obj);
            return;
        }
        if (obj == null) {
            jsonWriter.x();
            return;
        }
        jsonWriter.d();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            ((h_2) this.b).b(jsonWriter, Array.get(obj, i));
        }
        jsonWriter.j();
    }
}
