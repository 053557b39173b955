// Stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void putInt(String key, int value) { tags.put(key, value); }
	public void putByteArray(String key, byte[] value) { tags.put(key, value); }
	public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
	public byte[] getByteArray(String key) { return tags.get(key) instanceof byte[] value ? value : new byte[0]; }
}
