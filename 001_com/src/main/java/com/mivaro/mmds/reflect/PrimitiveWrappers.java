/*
 * Holds static lookup tables between primitive classes and their wrapper classes, filled once in
 * the static initializer, plus a check for public, non-synthetic reflective members. The reverse
 * table is derived from the forward one, so edits belong in the forward table.
 */
package com.mivaro.mmds.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PrimitiveWrappers {

	/**
	 * Seven primitive types; boolean and void are absent here although both are in the maps.
	 */
	private static final Class<?>[] PRIMITIVE_TYPES = { Byte.TYPE,
			Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE,
			Double.TYPE, };
	private static final Map<Class<?>, Class<?>> WRAPPER_BY_PRIMITIVE = new HashMap<Class<?>, Class<?>>();
	private static final Map<Class<?>, Class<?>> PRIMITIVE_BY_WRAPPER;

	// maps each primitive type to its wrapper, and each wrapper back to its primitive
	static {
		WRAPPER_BY_PRIMITIVE.put(Boolean.TYPE, Boolean.class);
		WRAPPER_BY_PRIMITIVE.put(Byte.TYPE, Byte.class);
		WRAPPER_BY_PRIMITIVE.put(Character.TYPE, Character.class);
		WRAPPER_BY_PRIMITIVE.put(Short.TYPE, Short.class);
		WRAPPER_BY_PRIMITIVE.put(Integer.TYPE, Integer.class);
		WRAPPER_BY_PRIMITIVE.put(Long.TYPE, Long.class);
		WRAPPER_BY_PRIMITIVE.put(Double.TYPE, Double.class);
		WRAPPER_BY_PRIMITIVE.put(Float.TYPE, Float.class);
		// void maps to Void.TYPE itself rather than Void.class, so the reverse loop skips it and
		// the reverse map ends with eight entries.
		WRAPPER_BY_PRIMITIVE.put(Void.TYPE, Void.TYPE);

		PRIMITIVE_BY_WRAPPER = new HashMap<Class<?>, Class<?>>();
		for (Iterator<Class<?>> iter = WRAPPER_BY_PRIMITIVE.keySet().iterator(); iter.hasNext();) {
			Class<?> primitiveClass = iter.next();
			Class<?> wrapperClass = WRAPPER_BY_PRIMITIVE.get(primitiveClass);
			if (!primitiveClass.equals(wrapperClass)) {
				PRIMITIVE_BY_WRAPPER.put(wrapperClass, primitiveClass);
			}
		}
	}

	static boolean isPublicMember(Member member) {
		// A null member gives false rather than throwing.
		return (member != null) && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
	}

}
