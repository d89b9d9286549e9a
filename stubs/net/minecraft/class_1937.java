// Stand-in for Minecraft's World: a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
	public boolean field_9236;
	final List<class_1297> entities = new ArrayList<>();

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.intersects(e.method_5829()) && predicate.test(e)).toList();
	}

	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	/**
	 * Each call gives a new instance, unlike Minecraft, which returns the world's one.
	 */
	public class_8109 method_48963() { return new class_8109(); }
}
