// Stand-in for Minecraft's Item, with its Settings and TooltipContext.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	final class_1793 settings;

	public class_1792(class_1793 settings) { this.settings = settings; }

	public boolean method_7886(class_1799 stack) { return false; }
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
	public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> textConsumer, class_1836 type) {}

	public static class class_1793 {
		class_5321<class_1792> key;
		class_1741 armor;
		class_8051 armorType;
		int maxCount = 64;

		public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
		/**
		 * Only stores both; Minecraft also derives damage, attributes and equipping from them.
		 */
		public class_1793 method_66332(class_1741 material, class_8051 type) { armor = material; armorType = type; return this; }
		public class_1793 method_7889(int count) { maxCount = count; return this; }
	}

	public interface class_9635 {}
}
