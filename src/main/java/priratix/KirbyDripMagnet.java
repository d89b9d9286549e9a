/*
 * Sets up the mod's one wearable item at startup. The armor material is built first, and an item
 * key is formed from MOD_ID. registerItem then constructs and registers a KirbyDripMagnetItem with
 * settings tied to that key and material. Finally the item is added to a creative tab's entry
 * list. The registered instance is kept in a static field that other code reads to detect the
 * item.
 */
package priratix;

import java.util.function.Function;

import priratix.item.KirbyDripMagnetItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KirbyDripMagnet implements ModInitializer {

	public static final String MOD_ID = "kirby-drip-magnet-pbneixms";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize runs. The player-tick mixin compares the head slot item against this
	 * instance.
	 */
	public static class_1792 KirbyDripMagnet_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Kirby Drip Magnet Mod!");

		// Initialize ModArmorMaterials
		ModArmorMaterials.init();

		// Create the Item ID
		class_2960 itemId = class_2960.method_60655(MOD_ID, "priratix");
		// The same key goes into both the settings and the registry call, so both agree on the
		// item's ID.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the item using the item settings with equipment component
		KirbyDripMagnet_ITEM = registerItem(
				itemKey,
				KirbyDripMagnetItem::new,
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_66332(ModArmorMaterials.KIRBY_DRIP_MAT, class_8051.field_41934)
						.method_7889(1)
		);

		// Add the item to its creative inventory tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(KirbyDripMagnet_ITEM));

		LOGGER.info("Kirby Drip Magnet registered successfully!");
	}

	/**
	 * Register an item with the Minecraft registry
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The factory receives the finished settings, and the registry call returns that same
		// instance to be stored.
		T item = factory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
