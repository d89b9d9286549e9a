// Stand-in for Minecraft's SoundEvents, by id.
package net.minecraft;

public final class class_3417 {
	public static final String field_14581 = "minecraft:item.armor.equip_leather";
}
