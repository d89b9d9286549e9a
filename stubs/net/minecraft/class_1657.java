// Stand-in for Minecraft's PlayerEntity (with LivingEntity's members).
package net.minecraft;

public class class_1657 extends class_1297 {
	class_1799 mainHand = class_1799.field_8037, head = class_1799.field_8037;
	float health = 20;

	public class_1657(class_1937 world) { super(world, 1.8); }

	public void method_5773() {}
	/**
	 * Any slot reads the head here; Minecraft keeps one stack per slot.
	 */
	public class_1799 method_6118(class_1304 slot) { return head; }
	public class_1799 method_5998(class_1268 hand) { return mainHand; }
	public void method_5673(class_1304 slot, class_1799 stack) { head = stack; }
	public boolean method_64397(class_3218 world, String source, float amount) { health = Math.max(0, health - amount); return true; }
}
