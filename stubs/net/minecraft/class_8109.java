// Stand-in for Minecraft's DamageSources; a source is its name.
package net.minecraft;

public class class_8109 {
	public String method_48830() { return "generic"; }
}
