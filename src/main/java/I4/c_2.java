/*
 * Creates adapters for collections, for classes carrying a G4.a_2 annotation, and for maps,
 * depending on the selector a. The stored T3.b_2 supplies object constructors in each case. The
 * static a method turns an annotation value into an adapter and is the path taken by selector 1.
 * Each case returns null when the requested type is outside it.
 */
package I4;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class c_2 implements F4.s_2 {
    public final int a;
    public final T3.b_2 b;

    public c_2(T3.b_2 constructorFactory, int type) {
        this.a = type;
        this.b = constructorFactory;
    }

    /**
     * Instantiates the annotation's value class through the constructor factory. An F4.r_2 is
     * accepted as it is, an F4.s_2 is asked for an adapter, and anything else throws. When
     * nullSafe is set and an adapter was obtained, it is wrapped in F4.d_2 with mode 2.
     */
    public static F4.r_2 a(T3.b_2 constructorFactory, F4.f_2 gson, M4.a_2 typeToken, G4.a_2 jsonAdapter) {
        Object instance = constructorFactory.r(M4.a_2.get(jsonAdapter.value())).l();
        boolean nullSafe = jsonAdapter.nullSafe();
        F4.r_2 create;
        if (instance instanceof F4.r_2) {
            create = (F4.r_2) instance;
        } else if (instance instanceof F4.s_2) {
            create = ((F4.s_2) instance).b(gson, typeToken);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName()
                    + " as a @JsonAdapter for " + typeToken.toString()
                    + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        return (create == null || !nullSafe) ? create : new F4.d_2(create, 2);
    }

    @Override
    public final F4.r_2 b(F4.f_2 gson, M4.a_2 typeToken) {
        Type elementType = Object.class;
        switch (this.a) {
            case 0:
                Type type = typeToken.getType();
                Class rawType = typeToken.getRawType();
                if (Collection.class.isAssignableFrom(rawType)) {
                    if (type instanceof WildcardType) {
                        // For a wildcard such as ? extends List<String>, only the first upper
                        // bound is used.
                        type = ((WildcardType) type).getUpperBounds()[0];
                    }
                    H4.d_2.b(Collection.class.isAssignableFrom(rawType));
                    Type parameterizedType = H4.d_2.i(type, rawType, H4.d_2.f(type, rawType, Collection.class), new HashMap());
                    if (parameterizedType instanceof ParameterizedType) {
                        // A parameterized result gives the element type, for example String for
                        // ArrayList<String>; a raw collection keeps Object.
                        elementType = ((ParameterizedType) parameterizedType).getActualTypeArguments()[0];
                    }
                    return new b_2(gson, elementType, gson.f(M4.a_2.get(elementType)), this.b.r(typeToken));
                }
                return null;
            case 1:
                G4.a_2 jsonAdapterAnnotation = (G4.a_2) typeToken.getRawType().getAnnotation(G4.a_2.class);
                if (jsonAdapterAnnotation != null) {
                    return a(this.b, gson, typeToken, jsonAdapterAnnotation);
                }
                return null;
            default:
                Type type2 = typeToken.getType();
                Class rawType2 = typeToken.getRawType();
                if (Map.class.isAssignableFrom(rawType2)) {
                    Type[] actualTypeArguments;
                    // Properties is always treated as a map of strings to strings, without looking
                    // at type arguments.
                    if (type2 == Properties.class) {
                        actualTypeArguments = new Type[]{String.class, String.class};
                    } else {
                        if (type2 instanceof WildcardType) {
                            type2 = ((WildcardType) type2).getUpperBounds()[0];
                        }
                        H4.d_2.b(Map.class.isAssignableFrom(rawType2));
                        Type parameterizedType2 = H4.d_2.i(type2, rawType2, H4.d_2.f(type2, rawType2, Map.class), new HashMap());
                        if (parameterizedType2 instanceof ParameterizedType) {
                            actualTypeArguments = ((ParameterizedType) parameterizedType2).getActualTypeArguments();
                        } else {
                            // A raw map falls back to Object keys and Object values.
                            actualTypeArguments = new Type[]{Object.class, Object.class};
                        }
                    }
                    Type type4 = actualTypeArguments[0];
                    F4.r_2 keyAdapter;
                    // Boolean keys, primitive or boxed, use the shared v_2.c adapter instead of
                    // the gson parameter's f.
                    if (type4 != Boolean.TYPE && type4 != Boolean.class) {
                        keyAdapter = gson.f(M4.a_2.get(type4));
                    } else {
                        keyAdapter = v_2.c;
                    }
                    Type valueType = actualTypeArguments[1];
                    // The map adapter gets this factory, the key and value types with their
                    // adapters, and an object constructor for the map itself.
                    return new h_2(this, gson, type4, keyAdapter, valueType, gson.f(M4.a_2.get(valueType)), this.b.r(typeToken));
                }
                return null;
        }
    }
}
