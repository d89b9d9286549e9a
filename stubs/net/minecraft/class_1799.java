// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	final class_1792 item;
	int count = 1;

	public class_1799(class_1792 item) { this.item = item; }

	public boolean method_7960() { return item == null || count <= 0; }
	public boolean method_31574(class_1792 item) { return this.item == item; }

	/**
	 * The split part carries only the item, unlike Minecraft, which copies components.
	 */
	public class_1799 method_7971(int amount) {
		class_1799 part = new class_1799(item);
		part.count = Math.min(amount, count);
		count -= part.count;
		return part;
	}
}
