/*
 * Turns an arbitrary object graph into a JSON string with org.json's JSONStringer by recursive
 * dispatch on the runtime type. writeValue is the entry point for every value: nulls become JSON
 * null, and beans, arrays, collections and maps go to their own writers, which call writeValue
 * again for each element. Everything else is passed straight to JSONStringer.value. Errors are
 * printed and swallowed rather than thrown to the caller.
 */
package com.mivaro.statistics.core;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class JsonUtils {
    private static String TAG = "JSONUtils";

    public static String toJson(Object object) {
        JSONStringer jsonStringer = new JSONStringer();
        writeValue(jsonStringer, object);
        return jsonStringer.toString();
    }

    private static void writeValue(JSONStringer jsonStringer, Object value) {
        if (isNullValue(value)) {
            try {
                jsonStringer.value(null);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        Class<?> clazz = value.getClass();
        // The bean check comes first, but isBeanType excludes simple, array, collection and map
        // types, so the order of these checks does not change the outcome.
        if (isBeanType(clazz)) {
            writeBean(jsonStringer, value);
        } else if (isArrayType(clazz)) {
            writeArray(jsonStringer, value);
        } else if (isCollectionType(clazz)) {
            writeCollection(jsonStringer, (Collection<?>) value);
        } else if (isMapType(clazz)) {
            writeMap(jsonStringer, (Map<?, ?>) value);
        } else {
            try {
                jsonStringer.value(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void writeArray(JSONStringer stringer, Object array) {
        try {
            stringer.array();
            // Array.getLength and Array.get also handle primitive arrays and box each element, so
            // an int[] becomes a JSON array of numbers.
            for (int index = 0; index < Array.getLength(array); index++) {
                writeValue(stringer, Array.get(array, index));
            }
            stringer.endArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeCollection(JSONStringer stringer, Collection<?> coll) {
        try {
            stringer.array();
            for (Object value : coll) {
                writeValue(stringer, value);
            }
            stringer.endArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeMap(JSONStringer s, Map<?, ?> value) {
        try {
            s.object();
            Iterator iterator = value.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<?, ?> entry = (Entry) iterator.next();
                // Keys must be Strings; any other key type fails this cast and ends this map's
                // output in the catch below.
                s.key((String) entry.getKey());
                writeValue(s, entry.getValue());
            }
            s.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one JSON member for each declared field that has a declared method whose name
     * buildAccessorName derives from it, and calls that method through getMethod, which finds only
     * public methods. Every value is written as a string: a Date in yyyy-MM-dd HH:mm:ss form with
     * Locale.US, and other non-null values through String.valueOf, so a field holding 5 becomes
     * "5" and a nested object becomes its toString text. Inherited fields are not visited, because
     * getDeclaredFields covers only this class.
     */
    private static void writeBean(JSONStringer jsonStringer, Object value) {
        try {
            jsonStringer.object();
            Class<?> type = value.getClass();
            Method[] methods = type.getDeclaredMethods();
            for (Field field : type.getDeclaredFields()) {
                try {
                    String fieldTypeName = field.getType().getSimpleName();
                    Object fieldVal;
                    String fieldValStr;
                    String methodName = buildAccessorName(field.getName(), "get");
                    if (hasMethod(methods, methodName)) {
                        // The key is written only after the getter call succeeds, so when the
                        // lookup or the call throws, the empty catch drops the field without
                        // leaving a dangling key.
                        fieldVal = type.getMethod(methodName).invoke(value);
                        if ("Date".equals(fieldTypeName)) {
                            fieldValStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format((Date) fieldVal);
                        } else {
                            fieldValStr = fieldVal != null ? String.valueOf(fieldVal) : null;
                        }
                        jsonStringer.key(field.getName());
                        writeValue(jsonStringer, fieldValStr);
                    }
                } catch (Exception e) {
                }
            }
            jsonStringer.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean hasMethod(Method[] methods, String methodName) {
        boolean find = false;
        for (Method method : methods) {
            if (methodName.equals(method.getName())) {
                find = true;
                break;
            }
        }
        return find;
    }

    /**
     * Capitalizes the first letter and adds op in front, so name with "get" gives getName; a null
     * or empty name yields null.
     */
    private static String buildAccessorName(String name, String op) {
        if (name == null || "".equals(name)) {
            return null;
        }
        return op + name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    /**
     * A JSONObject argument counts as null only if it equals JSONObject.NULL; any other value
     * counts as null only when it is null itself.
     */
    private static boolean isNullValue(Object value) {
        return value instanceof JSONObject ? JSONObject.NULL.equals(value) : value == null;
    }

    /**
     * Treats booleans, the numeric primitives, any Number subclass, String and char as scalars,
     * which writeValue hands straight to JSONStringer.value.
     */
    private static boolean isSimpleType(Class<?> clazz) {
        if (clazz != null && (Boolean.TYPE.isAssignableFrom(clazz) || Boolean.class.isAssignableFrom(clazz))) {
            return true;
        }
        if (clazz != null && (Byte.TYPE.isAssignableFrom(clazz) || Short.TYPE.isAssignableFrom(clazz) || Integer.TYPE.isAssignableFrom(clazz) || Long.TYPE.isAssignableFrom(clazz) || Float.TYPE.isAssignableFrom(clazz) || Double.TYPE.isAssignableFrom(clazz) || Number.class.isAssignableFrom(clazz))) {
            return true;
        }
        if (clazz == null || !(String.class.isAssignableFrom(clazz) || Character.TYPE.isAssignableFrom(clazz) || Character.class.isAssignableFrom(clazz))) {
            return false;
        }
        return true;
    }

    /**
     * Any class not covered by the other checks, such as Date reached at the top level, is written
     * field by field as a bean.
     */
    private static boolean isBeanType(Class<?> clazz) {
        return (clazz == null || isSimpleType(clazz) || isArrayType(clazz) || isCollectionType(clazz) || isMapType(clazz)) ? false : true;
    }

    private static boolean isArrayType(Class<?> clazz) {
        return clazz != null && clazz.isArray();
    }

    private static boolean isCollectionType(Class<?> clazz) {
        return clazz != null && Collection.class.isAssignableFrom(clazz);
    }

    private static boolean isMapType(Class<?> clazz) {
        return clazz != null && Map.class.isAssignableFrom(clazz);
    }
}
