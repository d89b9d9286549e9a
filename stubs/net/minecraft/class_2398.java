// Stand-in for Minecraft's ParticleTypes, by name.
package net.minecraft;

public final class class_2398 {
	public static final String field_11201 = "heart";
	public static final String field_11205 = "crit";
	public static final String field_11231 = "angry_villager";
}
