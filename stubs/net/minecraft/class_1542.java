// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
	final class_1799 stack;
	int pickupDelay;

	/**
	 * Starts still here; Minecraft's matching constructor gives a small random velocity.
	 */
	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(world, 0.25);
		this.x = x;
		this.y = y;
		this.z = z;
		this.stack = stack;
	}

	public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }
}
