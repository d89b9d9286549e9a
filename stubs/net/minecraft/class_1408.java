// Stand-in for Minecraft's EntityNavigation: records target and speed.
package net.minecraft;

public class class_1408 {
	class_1297 target;
	double speed;
	boolean stopped;

	public boolean method_6335(class_1297 target, double speed) { this.target = target; this.speed = speed; stopped = false; return true; }
	public void method_6340() { target = null; stopped = true; }
}
