// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	final class_1937 world;
	final double height;
	double x, y, z, vx, vy, vz;

	public class_1297(class_1937 world, double height) { this.world = world; this.height = height; }

	public class_1937 method_37908() { return world; }
	/**
	 * All entities are 0.6 wide here; Minecraft sizes each by its type.
	 */
	public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + height, z + 0.3); }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_17682() { return (float) height; }
	public boolean method_5805() { return true; }

	public double method_5858(class_1297 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void method_18800(double vx, double vy, double vz) { this.vx = vx; this.vy = vy; this.vz = vz; }
}
