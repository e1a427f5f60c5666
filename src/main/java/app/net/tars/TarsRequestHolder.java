/*
 * Holds two unrelated sets of state in the same Object fields, and the constructor decides which.
 * After the no-argument constructor, encodeValue stores a serialized value under the key "detail".
 * encode writes the selected map into a P_2 header and prefixes a 4-byte length, decode reads such
 * bytes back into bufferMap or requestMap, and getDecodedDetail decodes the stored bytes once and
 * caches the result. After the g_2 constructor, the fields instead hold three Matrix objects and
 * float buffers, which the point, path and viewport methods chain with g_2's own matrix. Each
 * method casts the fields to its own role's types, so calling a method of the other role throws
 * ClassCastException.
 */
package app.net.tars;

import D4.b_2;
import D4.g_2;

import F4.l_2;

import V4.K_2;
import V4.L_2;
import V4.P_2;
import V4.T_2;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.login.d_2;

import app.transport.a_2;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TarsRequestHolder {
    /**
     * In the packet role this is the charset name, cast to String before every read or write. In
     * the chart role it is the value Matrix, which is applied first when mapping forward.
     */
    public java.lang.Object charset;
    public java.lang.Object packet;
    /**
     * In the packet role it maps "detail" to a one-entry map from a type signature to encoded
     * bytes, the layout written when header field a is 2. In the chart role it is the offset
     * Matrix, which is applied last when mapping forward.
     */
    public java.lang.Object requestMap;
    public java.lang.Object pendingMap;
    /**
     * In the packet role it stays null until decode reads a header whose field a is 3. While it is
     * non-null, encodeValue and getDecodedDetail use its flat "detail"-to-bytes layout instead of
     * requestMap.
     */
    public java.io.Serializable bufferMap;
    /**
     * In the packet role it caches decoded objects by key, so getDecodedDetail parses each stored
     * value once. In the chart role it is the scratch Matrix that invertMapPoints overwrites with
     * each inverse.
     */
    public java.lang.Object cacheMap;
    public java.lang.Object decoder;

    /**
     * These templates are shared by every instance and created on first use in decode. Each holds
     * an empty-string key with an empty value of the shape expected for that header version.
     */
    public static java.util.HashMap sDetailCacheV2;
    public static java.util.HashMap sDetailCacheV3;

    /**
     * Sets up the packet role: empty maps, the charset "GBK", one reusable d_2 for
     * getDecodedDetail, and a P_2 with zeroed and null fields.
     */
    public TarsRequestHolder() {
        super();
        HashMap localRequestMap = new HashMap();
        new HashMap();
        this.requestMap = localRequestMap;
        this.pendingMap = new HashMap();
        this.charset = "GBK";
        this.bufferMap = null;
        this.cacheMap = new HashMap();
        d_2 localTlvReader = new d_2(10, false);
        localTlvReader.c = "GBK";
        this.decoder = localTlvReader;
        P_2 localTarsPacketHeader = new P_2();
        localTarsPacketHeader.b = 0;
        localTarsPacketHeader.c = 0;
        localTarsPacketHeader.d = 0;
        localTarsPacketHeader.e = null;
        localTarsPacketHeader.f = null;
        localTarsPacketHeader.h = 0;
        this.packet = localTarsPacketHeader;
        // Header field a picks the body layout. The value 2 makes encode check the names in fields
        // e and f and write requestMap; any other value writes bufferMap.
        localTarsPacketHeader.a = 2;
    }

    /**
     * Sets up the chart role: charset holds the value matrix, requestMap the offset matrix,
     * cacheMap a scratch matrix and decoder a two-float point buffer. pendingMap holds the given
     * g_2, whose field a matrix sits between the value and offset matrices.
     */
    public TarsRequestHolder(g_2 paramChartBounds) {
        super();
        Matrix localValueMatrix = new Matrix();
        this.charset = localValueMatrix;
        Matrix localOffsetMatrix = new Matrix();
        this.requestMap = localOffsetMatrix;
        float[] localSingleValue = new float[1];
        this.bufferMap = localSingleValue;
        Matrix localInverseMatrix = new Matrix();
        this.cacheMap = localInverseMatrix;
        float[] localFloats = new float[2];
        this.decoder = localFloats;
        Matrix localSpareMatrix = new Matrix();
        this.packet = localSpareMatrix;
        new Matrix();
        this.pendingMap = paramChartBounds;
    }

    /**
     * Leaves every field null.
     */
    public TarsRequestHolder(int paramInt) {
    }

    /**
     * Writes the value with tag 0 through a fresh a_2 using the current charset. If bufferMap
     * exists, the bytes go directly under "detail" there. Otherwise they go into a one-entry map
     * keyed by a type signature built from the value's runtime classes, and that map replaces
     * requestMap's "detail" entry.
     */
    public void encodeValue(K_2 paramValue) {
        HashMap localBufferMap = (HashMap) this.bufferMap;
        byte[] arrayOfByte;
        if (localBufferMap != null) {
            // Both branches reject a Set before any bytes are written.
            if ((Object) paramValue instanceof Set) {
                throw new IllegalArgumentException("can not support Set");
            } else {
                a_2 localOutput = new a_2((byte) 0, 10);
                localOutput.c = (String) this.charset;
                localOutput.v(0, paramValue);
                arrayOfByte = T_2.a((ByteBuffer) localOutput.b);
                HashMap localTarget = (HashMap) this.bufferMap;
                localTarget.put("detail", arrayOfByte);
            }
        } else {
            if ((Object) paramValue instanceof Set) {
                throw new IllegalArgumentException("can not support Set");
            } else {
                a_2 localOutput = new a_2((byte) 0, 10);
                localOutput.c = (String) this.charset;
                localOutput.v(0, paramValue);
                arrayOfByte = T_2.a((ByteBuffer) localOutput.b);
                HashMap localTypedMap = new HashMap(1);
                ArrayList localArrayList = new ArrayList(1);
                // collect the class names of the value and its first nested elements
                Object current = paramValue;
                // Walks down the value's nesting and appends one class name per level. An empty
                // container ends the walk with "?" placeholders. A non-empty container descends
                // into its first element; for a Map, that is the value of its first key, after the
                // key's class has been recorded.
                while (true) {
                    // Only byte arrays get past this check. A non-empty one records
                    // "java.util.List" and descends into element 0, which Array.get boxes as a
                    // Byte, so {1, 2} yields ["java.util.List", "java.lang.Byte"]. An empty one
                    // yields ["Array", "?"].
                    if ((current.getClass().isArray())) {
                        String componentName = current.getClass().getComponentType().toString();
                        if (!(componentName.equals("byte"))) {
                            throw new IllegalArgumentException("only byte[] is supported");
                        }
                        int length = Array.getLength(current);
                        if (length > 0) {
                            localArrayList.add("java.util.List");
                            current = Array.get(current, 0);
                            continue;
                        } else {
                            localArrayList.add("Array");
                            localArrayList.add("?");
                            break;
                        }
                    }
                    if ((!(current instanceof Array))) {
                        if ((!(current instanceof List))) {
                            if ((!(current instanceof Map))) {
                                localArrayList.add(current.getClass().getName());
                                break;
                            } else {
                                localArrayList.add("java.util.Map");
                                Map localMap = (Map) current;
                                int mapSize = localMap.size();
                                // Which entry counts as first depends on the map's iterator order.
                                // Only that one key's class and that one value are inspected, so
                                // {"a": 1} records ["java.util.Map", "java.lang.String",
                                // "java.lang.Integer"].
                                if (mapSize > 0) {
                                    Iterator keyIterator = localMap.keySet().iterator();
                                    Object firstKey = keyIterator.next();
                                    current = localMap.get(firstKey);
                                    String keyClassName = firstKey.getClass().getName();
                                    localArrayList.add(keyClassName);
                                    continue;
                                } else {
                                    localArrayList.add("?");
                                    localArrayList.add("?");
                                    break;
                                }
                            }
                        } else {
                            localArrayList.add("java.util.List");
                            List localList = (List) current;
                            int listSize = localList.size();
                            if (listSize > 0) {
                                current = localList.get(0);
                                continue;
                            } else {
                                localArrayList.add("?");
                                break;
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("can not support Array, please use List");
                    }
                }
                // translate the class names into Tars type names
                StringBuffer localStringBuffer = new StringBuffer();
                int index = 0;
                int count = localArrayList.size();
                // Translates each recorded name in place. Boxed or primitive Integer, Boolean,
                // Byte, Double, Float, Long and Short become int32, bool, char, double, float,
                // int64 and short. String becomes string and List becomes list. Map keeps the
                // default "map". Any other name, including "?" and "Array", passes through
                // unchanged, and Character throws.
                while (index < count) {
                    String className = (String) localArrayList.get(index);
                    String typeName = "map";
                    if ((!(className.equals("java.lang.Integer"))) && (!(className.equals("int")))) {
                        if (!(className.equals("java.lang.Boolean")) && (!(className.equals("boolean")))) {
                            if (!(className.equals("java.lang.Byte")) && (!(className.equals("byte")))) {
                                if (!(className.equals("java.lang.Double")) && (!(className.equals("double")))) {
                                    if (!(className.equals("java.lang.Float")) && (!(className.equals("float")))) {
                                        if (!(className.equals("java.lang.Long")) && (!(className.equals("long")))) {
                                            if (!(className.equals("java.lang.Short")) && (!(className.equals("short")))) {
                                                if ((className.equals("java.lang.Character"))) {
                                                    throw new IllegalArgumentException("can not support java.lang.Character");
                                                }
                                                if ((className.equals("java.lang.String"))) {
                                                    typeName = "string";
                                                } else if ((className.equals("java.util.List"))) {
                                                    typeName = "list";
                                                } else if (!(className.equals("java.util.Map"))) {
                                                    typeName = className;
                                                }
                                            } else {
                                                typeName = "short";
                                            }
                                        } else {
                                            typeName = "int64";
                                        }
                                    } else {
                                        typeName = "float";
                                    }
                                } else {
                                    typeName = "double";
                                }
                            } else {
                                typeName = "char";
                            }
                        } else {
                            typeName = "bool";
                        }
                    } else {
                        typeName = "int32";
                    }
                    localArrayList.set(index, typeName);
                    index = index + 1;
                }
                // Reversing puts the innermost type first. The bracket pass can then find each
                // container's argument at position - 1 and always close brackets on element 0.
                Collections.reverse(localArrayList);

                // wrap inner types in brackets, e.g. list<int32>
                int position = 0;
                int size = localArrayList.size();
                // Traced for a map of String to Integer: ["map", "string", "int32"] reversed is
                // ["int32", "string", "map"]. At "map", element 1 becomes "<string," and element 0
                // becomes "int32>". Reversing back and joining gives "map<string,int32>". A
                // container never sits at position 0 here, because in forward order each one is
                // followed by at least one entry.
                while (position < size) {
                    String typeName = (String) localArrayList.get(position);
                    // Nested lists close one bracket per level on element 0: ["list", "list",
                    // "int32"] ends as "list<list<int32>>", and an empty list gives "list<?>".
                    if ((typeName.equals("list"))) {
                        int previous = position - 1;
                        String inner = (String) localArrayList.get(previous);
                        inner = "<" + inner;
                        localArrayList.set(previous, inner);
                        String outer = (String) localArrayList.get(0);
                        outer = outer + ">";
                        localArrayList.set(0, outer);
                    } else if ((typeName.equals("map"))) {
                        int previous = position - 1;
                        String inner = (String) localArrayList.get(previous);
                        inner = "<" + inner + ",";
                        localArrayList.set(previous, inner);
                        String outer = (String) localArrayList.get(0);
                        outer = outer + ">";
                        localArrayList.set(0, outer);
                    } else {
                        if ((typeName.equals("Array"))) {
                            int previous = position - 1;
                            String inner = (String) localArrayList.get(previous);
                            inner = "<" + inner;
                            localArrayList.set(previous, inner);
                            String outer = (String) localArrayList.get(0);
                            outer = outer + ">";
                            localArrayList.set(0, outer);
                        }
                    }
                    position = position + 1;
                }

                Collections.reverse(localArrayList);
                Iterator localIterator = localArrayList.iterator();
                while (true) {
                    if (!(localIterator.hasNext())) {
                        break;
                    }
                    String part = (String) localIterator.next();
                    localStringBuffer.append(part);
                }
                String signature = localStringBuffer.toString();
                // The signature becomes the only key of the typed map. getDecodedDetail later
                // ignores this key and decodes its bytes.
                localTypedMap.put(signature, arrayOfByte);
                HashMap localPendingMap = (HashMap) this.pendingMap;
                // Removing the key from pendingMap leaves requestMap as the only holder of the new
                // "detail" entry.
                localPendingMap.remove("detail");
                HashMap localRequestMap = (HashMap) this.requestMap;
                localRequestMap.put("detail", localTypedMap);
            }
        }
    }

    /**
     * Skips a 4-byte size head without reading it and parses the header with P_2.b from a d_2 over
     * the whole array. It then parses header field g, the body bytes that encode fills in, as a
     * tag-0 map. The result goes into bufferMap when field a is 3 and into requestMap otherwise.
     */
    public void decode(byte[] paramArrayOfByte) {
        P_2 localTarsPacketHeader = (P_2) this.packet;
        int i = paramArrayOfByte.length;
        int j = 4;
        int k = i - j;
        // Arrays shorter than 4 bytes are rejected before the try. An array of exactly 4 bytes
        // passes this check and reaches the header parse with nothing left to read.
        if (k < 0) {
            throw new IllegalArgumentException("decode package must include size head");
        } else {
            try {
                d_2 localHeaderReader = new d_2(10, false);
                localHeaderReader.c = "GBK";
                ByteBuffer localByteBuffer = ByteBuffer.wrap(paramArrayOfByte);
                localHeaderReader.b = localByteBuffer;
                // skip the 4-byte size head
                localByteBuffer.position(4);
                // The instance charset replaces the "GBK" set just above, before any header bytes
                // are read.
                localHeaderReader.c = (String) this.charset;
                localTarsPacketHeader.b(localHeaderReader);
                if (localTarsPacketHeader.a == 3) {
                    d_2 localBodyReader = new d_2(localTarsPacketHeader.g);
                    localBodyReader.c = (String) this.charset;
                    // The version 3 template maps a string to bytes. The version 2 template nests
                    // one more map level, which matches requestMap's key, then signature, then
                    // bytes shape.
                    if (sDetailCacheV3 == null) {
                        HashMap localHashMap = new HashMap();
                        sDetailCacheV3 = localHashMap;
                        localHashMap.put("", new byte[0]);
                    }
                    this.bufferMap = localBodyReader.o(sDetailCacheV3, 0, false);
                } else {
                    d_2 localBodyReader = new d_2(localTarsPacketHeader.g);
                    localBodyReader.c = (String) this.charset;
                    if (sDetailCacheV2 == null) {
                        sDetailCacheV2 = new HashMap();
                        HashMap localInnerMap = new HashMap();
                        localInnerMap.put("", new byte[0]);
                        sDetailCacheV2.put("", localInnerMap);
                    }
                    this.requestMap = localBodyReader.o(sDetailCacheV2, 0, false);
                    new HashMap();
                }
            } catch (Exception localException) {
                // Any failure inside the try, including the header parse, is rethrown unchecked
                // with the original exception as its cause.
                throw new RuntimeException(localException);
            }
        }
    }

    /**
     * Validates or defaults the names in header fields e and f, then encodes the selected body map
     * with tag 0 into field g. Next it writes the whole header through P_2.e and returns the
     * header bytes behind a 4-byte length prefix.
     */
    public byte[] encode() {
        P_2 localTarsPacketHeader = (P_2) this.packet;

        int i = localTarsPacketHeader.a;
        int j = 2;
        // For version 2, empty servant or function names are rejected. For other versions, null
        // names become empty strings so the header can still be written.
        if (i == j) {
            String servantName = localTarsPacketHeader.e;
            String empty = "";
            if (servantName.equals(empty)) {
                throw new IllegalArgumentException("servantName can not is null");
            } else {
                if (localTarsPacketHeader.f.equals(empty)) {
                    throw new IllegalArgumentException("funcName can not is null");
                }
            }
        } else {
            if (localTarsPacketHeader.e == null) {
                localTarsPacketHeader.e = "";
            }
            if (localTarsPacketHeader.f == null) {
                localTarsPacketHeader.f = "";
            }
        }

        a_2 localBodyOutput = new a_2(0);
        localBodyOutput.c = (String) this.charset;
        if (localTarsPacketHeader.a == j) {
            localBodyOutput.z((HashMap) this.requestMap, 0);
        } else {
            localBodyOutput.z((HashMap) this.bufferMap, 0);
        }
        localTarsPacketHeader.g = T_2.a((ByteBuffer) localBodyOutput.b);

        a_2 localPacketOutput = new a_2(0);
        localPacketOutput.c = (String) this.charset;
        localTarsPacketHeader.e(localPacketOutput);
        byte[] packetBytes = T_2.a((ByteBuffer) localPacketOutput.b);
        // 4-byte size head followed by the encoded packet
        int totalLength = packetBytes.length + 4;
        ByteBuffer localResult = ByteBuffer.allocate(totalLength);
        // The buffer is allocated to exactly totalLength bytes, so array() returns precisely the
        // prefix followed by the packet; flip does not change what array() returns.
        localResult.putInt(totalLength).put(packetBytes).flip();
        return localResult.array();
    }

    /**
     * Returns the "detail" object, taking a cached result first if there is one. Otherwise it
     * decodes the stored bytes with tag 0 and the given L_2, using the shared d_2 and the current
     * charset. A non-null bufferMap is the only place searched; without it, the first entry of
     * requestMap's typed map is used. The method returns null when the key is absent.
     */
    public Object getDecodedDetail(L_2 paramPrototype) {
        d_2 localTlvReader = (d_2) this.decoder;

        HashMap localCache = (HashMap) this.cacheMap;
        HashMap localBufferMap = (HashMap) this.bufferMap;
        String key = "detail";

        if (localBufferMap != null) {
            if (localBufferMap.containsKey(key)) {
                if (localCache.containsKey(key)) {
                    return localCache.get(key);
                }
                byte[] encoded = (byte[]) ((HashMap) this.bufferMap).get(key);
                try {
                    ByteBuffer localOldBuffer = (ByteBuffer) localTlvReader.b;
                    // The previous buffer is cleared before the reader is pointed at the new
                    // bytes. clear resets position and limit, not the contents.
                    if (localOldBuffer != null) {
                        localOldBuffer.clear();
                    }
                    localTlvReader.b = ByteBuffer.wrap(encoded);
                    localTlvReader.c = (String) this.charset;
                    Serializable decoded = localTlvReader.n(0, paramPrototype, true);
                    // A null result is not cached here, so the next call decodes again. The
                    // requestMap branch below caches whatever it gets, null included.
                    if (decoded != null) {
                        ((HashMap) this.cacheMap).put(key, decoded);
                    }
                    return decoded;
                } catch (Exception localException) {
                    // Decoding failures are rethrown wrapped in l_2.
                    throw new l_2(localException);
                }
            }
        } else if (((HashMap) this.requestMap).containsKey(key)) {
            if (localCache.containsKey(key)) {
                return localCache.get(key);
            }
            HashMap localTypedMap = (HashMap) ((HashMap) this.requestMap).get(key);
            // An empty typed map leaves this empty array as the input for decoding.
            byte[] encoded = new byte[0];
            Iterator localIterator = localTypedMap.entrySet().iterator();
            if (localIterator.hasNext()) {
                Map.Entry localEntry = (Map.Entry) localIterator.next();
                localEntry.getKey();
                encoded = (byte[]) localEntry.getValue();
            }
            try {
                ByteBuffer localOldBuffer = (ByteBuffer) localTlvReader.b;
                if (localOldBuffer != null) {
                    localOldBuffer.clear();
                }
                localTlvReader.b = ByteBuffer.wrap(encoded);
                localTlvReader.c = (String) this.charset;
                Serializable decoded = localTlvReader.n(0, paramPrototype, true);
                ((HashMap) this.cacheMap).put(key, decoded);
                return decoded;
            } catch (Exception localException) {
                throw new l_2(localException);
            }
        }
        return null;
    }

    /**
     * Copies the coordinates into decoder's two-float buffer and maps them backward through
     * invertMapPoints. The results go into the b and c fields of the result object. The shared
     * buffer is overwritten on every call.
     */
    public void mapPointToData(float paramFloat1, float paramFloat2, b_2 paramPointResult) {
        float[] localFloats = (float[]) this.decoder;
        localFloats[0] = paramFloat1;
        localFloats[1] = paramFloat2;
        invertMapPoints(localFloats);
        float f1 = localFloats[0];
        paramPointResult.b = f1;
        float f2 = localFloats[1];
        paramPointResult.c = f2;
    }

    /**
     * Applies the value matrix, then g_2's matrix, then the offset matrix. This is the same order
     * as mapPoints2, so paths and points end up in the same space.
     */
    public void transformPath(Path paramPath) {
        Matrix localValueMatrix = (Matrix) this.charset;
        paramPath.transform(localValueMatrix);
        g_2 localChartBounds = (g_2) this.pendingMap;
        Matrix localBoundsMatrix = localChartBounds.a;
        paramPath.transform(localBoundsMatrix);
        Matrix localOffsetMatrix = (Matrix) this.requestMap;
        paramPath.transform(localOffsetMatrix);
    }

    /**
     * Undoes mapPoints2 by applying the three inverses in reverse order: offset, then g_2's
     * matrix, then value. Each inverse is written into the scratch matrix in cacheMap before it is
     * applied.
     */
    public void invertMapPoints(float[] paramArrayOfFloat) {
        Matrix localInverseMatrix = (Matrix) this.cacheMap;
        localInverseMatrix.reset();
        Matrix localOffsetMatrix = (Matrix) this.requestMap;
        localOffsetMatrix.invert(localInverseMatrix);
        localInverseMatrix.mapPoints(paramArrayOfFloat);
        g_2 localChartBounds = (g_2) this.pendingMap;
        Matrix localBoundsMatrix = localChartBounds.a;
        localBoundsMatrix.invert(localInverseMatrix);
        localInverseMatrix.mapPoints(paramArrayOfFloat);
        Matrix localValueMatrix = (Matrix) this.charset;
        localValueMatrix.invert(localInverseMatrix);
        localInverseMatrix.mapPoints(paramArrayOfFloat);
    }

    public void mapPoints2(float[] paramArrayOfFloat) {
        Matrix localValueMatrix = (Matrix) this.charset;
        localValueMatrix.mapPoints(paramArrayOfFloat);
        g_2 localChartBounds = (g_2) this.pendingMap;
        Matrix localBoundsMatrix = localChartBounds.a;
        localBoundsMatrix.mapPoints(paramArrayOfFloat);
        Matrix localOffsetMatrix = (Matrix) this.requestMap;
        localOffsetMatrix.mapPoints(paramArrayOfFloat);
    }

    /**
     * Rebuilds the offset matrix from g_2's rectangle b. With false it translates by (left,
     * bottom): field d cancels out, so d = 800 and bottom = 700 give f4 = 100 and f5 = 700. With
     * true a point (x, y) ends at (x + left, top - y), because the translation by -top is followed
     * by a flip of the y axis.
     */
    public void resetTranslation(boolean paramBoolean) {
        g_2 localChartBounds = (g_2) this.pendingMap;
        Matrix localOffsetMatrix = (Matrix) this.requestMap;
        localOffsetMatrix.reset();
        if (!paramBoolean) {
            RectF localRectF1 = localChartBounds.b;
            float f1 = localRectF1.left;
            float f2 = localChartBounds.d;
            RectF localRectF2 = localChartBounds.b;
            float f3 = localRectF2.bottom;
            float f4 = f2 - f3;
            float f5 = f2 - f4;
            localOffsetMatrix.postTranslate(f1, f5);
        } else {
            RectF localRectF1 = localChartBounds.b;
            float f6 = localRectF1.left;
            RectF localRectF2 = localChartBounds.b;
            float f7 = localRectF2.top;
            float f8 = -f7;
            localOffsetMatrix.setTranslate(f6, f8);
            localOffsetMatrix.postScale(1.0f, -1.0f);
        }
    }

    /**
     * Rebuilds the value matrix so x values starting at the first argument span the rectangle's
     * width over the second argument, and y values starting at the fourth argument span its height
     * over the third. A width of 400 over a range of 8 gives scale 50. A zero range with a
     * non-zero size gives an infinite ratio, which becomes scale 0.
     */
    public void updateViewport(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
        Matrix localValueMatrix = (Matrix) this.charset;
        g_2 localChartBounds = (g_2) this.pendingMap;
        RectF localRectF1 = localChartBounds.b;
        float f1 = localRectF1.width();
        float x = f1 / paramFloat2;
        RectF localRectF2 = localChartBounds.b;
        float f2 = localRectF2.height();
        float y = f2 / paramFloat3;
        float f3 = Float.isInfinite(x) ? 0.0f : x;
        float f4 = Float.isInfinite(y) ? 0.0f : y;

        localValueMatrix.reset();
        float f5 = -paramFloat1;
        float f6 = -paramFloat4;
        localValueMatrix.postTranslate(f5, f6);
        float f7 = -f4;
        // The y scale is negated, so larger values move toward smaller y. A height of 300 over a
        // range of 3 maps one unit above the fourth argument to -100.
        localValueMatrix.postScale(f3, f7);
    }

}
