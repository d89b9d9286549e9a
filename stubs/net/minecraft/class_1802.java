// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {
	private static final class_5321<class_1792> POPPY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", "poppy"));
	/**
	 * Only the poppy is registered here, unlike Minecraft's full item list.
	 */
	public static final class_1792 field_8880 = class_2378.method_39197(class_7923.field_41178, POPPY, new class_1792(new class_1792.class_1793().method_63686(POPPY)));
}
