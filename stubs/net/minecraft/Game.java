// Stand-in for the Minecraft game: a server world and a player at 0 0 0, run by typed commands.
package net.minecraft;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class Game implements UnaryOperator<String> {
	// Loading Items registers the vanilla items.
	private static final class_1792 POPPY = class_1802.field_8880;
	private final Map<String, String> language = new HashMap<>();
	private final class_3218 world = new class_3218();
	private final class_1657 player = new class_1657(world);

	public Game(List<String> modIds) throws IOException {
		for (String id : modIds) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
				// Only the mods' English files load, so vanilla items show their raw keys, unlike
				// Minecraft with its own language files.
				if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
			}
		}
		world.method_8649(player);
	}

	@Override
	public String apply(String line) {
		String[] args = line.split("\\s+");
		class_1799 hand = player.mainHand;
		try {
			switch (args[0]) {
				case "tab":
					List<String> names = new ArrayList<>();
					ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(item -> names.add(name(item)));
					return "Combat: " + String.join(", ", names);
				case "give":
					player.mainHand = stack(args[1]);
					player.mainHand.count = player.mainHand.item.settings.maxCount;
					return "hand: " + name(player.mainHand);
				case "use":
					class_1269 result = hand.method_7960() ? class_1269.field_5811 : hand.item.method_7836(world, player, class_1268.field_5808);
					return "use: " + result.name() + ", head: " + name(head()) + ", hand: " + name(player.mainHand);
				case "tooltip":
					if (hand.method_7960()) return "hand: empty";
					StringBuilder out = new StringBuilder("glint: " + hand.item.method_7886(hand));
					// Context, display and type are passed as null here, where Minecraft supplies
					// real ones.
					hand.item.method_67187(hand, null, null, text -> out.append('\n').append(text.formatting.name()).append(": ").append(translate(text.key)), null);
					return out.toString();
				case "head":
					player.method_5673(class_1304.field_6169, args[1].equals("empty") ? class_1799.field_8037 : stack(args[1]));
					return "head: " + name(head());
				case "mob":
					class_1308 mob = new class_1308(world);
					mob.x = Double.parseDouble(args[1]);
					mob.y = Double.parseDouble(args[2]);
					mob.z = Double.parseDouble(args[3]);
					world.method_8649(mob);
					return "mob added";
				case "tick":
					// Only the player ticks here, so mobs and dropped items never move, unlike
					// Minecraft, which ticks every entity.
					for (int i = Integer.parseInt(args[1]); i > 0; i--) player.method_5773();
					return "ticked " + args[1];
				case "status":
					return status();
				default:
					return "unknown command: " + line;
			}
		} catch (RuntimeException e) {
			return "error: " + e;
		}
	}

	private class_1799 head() { return player.method_6118(class_1304.field_6169); }
	private String translate(String key) { return language.getOrDefault(key, key); }
	private String name(class_1792 item) { return translate("item." + item.settings.key.value().namespace() + "." + item.settings.key.value().path()); }
	private String name(class_1799 stack) { return stack.method_7960() ? "empty" : name(stack.item) + " x" + stack.count; }

	private class_1799 stack(String id) {
		String[] parts = id.split(":", 2);
		return new class_1799(Objects.requireNonNull(class_7923.field_41178.entries.get(class_2960.method_60655(parts[0], parts[1])), "no item " + id));
	}

	private String status() {
		class_1799 head = head();
		StringBuilder out = new StringBuilder("health: " + player.health + "\nhead: " + name(head));
		class_1741 armor = head.method_7960() ? null : head.item.settings.armor;
		if (armor != null) {
			out.append(String.format(" (defense %d, toughness %s, enchantability %d, durability x%d, repair #%s, asset %s)", armor.defense().get(head.item.settings.armorType),
					armor.toughness(), armor.enchantability(), armor.durability(), armor.repairIngredient().id(), armor.assetId().value()));
		}
		int poppies = 0;
		class_1542 last = null;
		for (class_1297 entity : world.entities) {
			if (entity instanceof class_1308 mob) {
				class_1408 path = mob.navigation;
				out.append("\nmob " + mob.x + " " + mob.y + " " + mob.z + ": " + (path.target != null ? "following at " + path.speed : path.stopped ? "stopped" : "idle"));
			} else if (entity instanceof class_1542 item && item.stack.method_31574(POPPY)) {
				poppies++;
				last = item;
			}
		}
		out.append("\npoppies: " + poppies);
		if (last != null) out.append(String.format(", last velocity %.2f %.2f %.2f, pickup delay %d", last.vx, last.vy, last.vz, last.pickupDelay));
		return out.append("\nparticles: " + world.particles).toString();
	}
}
