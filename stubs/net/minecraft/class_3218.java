// Stand-in for Minecraft's ServerWorld: counts particles by type.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_3218 extends class_1937 {
	final Map<String, Integer> particles = new TreeMap<>();

	public int method_65096(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.merge(type, count, Integer::sum);
		return count;
	}
}
