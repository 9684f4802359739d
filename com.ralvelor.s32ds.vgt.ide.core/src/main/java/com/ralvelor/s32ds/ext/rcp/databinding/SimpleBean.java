package com.ralvelor.s32ds.ext.rcp.databinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds string values by key. A value that the user set is not replaced by a seeded one.
 */
public abstract class SimpleBean {

	private final Map<String, String> values = new HashMap<String, String>();

	/** Keys whose value the user set. */
	private final Set<String> userKeys = new HashSet<String>();

	/** The fields of the bean. */
	public abstract List<BeanFieldDescriptor> getFields();

	public String getStringValue(String key) {
		return values.get(key);
	}

	/** Sets a value that the user chose. */
	public void setStringValue(String key, String value) {
		values.put(key, value);
		userKeys.add(key);
	}

	/** Seeds a value, unless the user set one. */
	public void setStringValueInitial(String key, String value) {
		if (!userKeys.contains(key)) {
			values.put(key, value);
		}
	}
}
