// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1297 {
	final class_1408 navigation = new class_1408();

	/**
	 * Every mob is 1.95 tall here, whatever its type.
	 */
	public class_1308(class_1937 world) { super(world, 1.95); }

	public class_1408 method_5942() { return navigation; }
}
