// Stand-in for Bukkit's FileConfiguration: a YAML document's values by dotted path.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Object root) {
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) { return get(path) != null; }
	public String getString(String path) { return Objects.toString(get(path), null); }
	/**
	 * Throws ClassCastException for a value that is not a list, where Bukkit returns null.
	 */
	public List<?> getList(String path) { return (List<?>) get(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public long getLong(String path) { return get(path) instanceof Number number ? number.longValue() : 0; }
}
