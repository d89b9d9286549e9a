// Stand-in for Minecraft's TooltipDisplayComponent (a type only).
package net.minecraft;

public final class class_10712 {}
