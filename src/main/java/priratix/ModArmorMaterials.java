package priratix;

import java.util.Map;

import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8051;

/**
 * Defines the armor material used by the Kirby Drip Magnet
 */
public final class ModArmorMaterials {

	/**
	 * Null until init() runs. KirbyDripMagnet calls init() before it builds the item settings that
	 * read this field. Map.of throws if the same slot appears twice. The repair tag is a
	 * mod-namespaced tag, so the item can be repaired with only what that tag holds.
	 */
	public static class_1741 KIRBY_DRIP_MAT;

	// Method to initialize armor materials, called from main mod class
	public static void init() {
		// Defense per equipment slot
		var defense = Map.of(
				class_8051.field_41934,  2,
				class_8051.field_41935,  5,
				class_8051.field_41936,  4,
				class_8051.field_41937,  2
		);

		// Tag used as the repair ingredient
		class_6862<class_1792> NO_REPAIR = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(KirbyDripMagnet.MOD_ID, "no_repair"));

		// Configure durability multiplier, defense, enchantability, etc.
		KIRBY_DRIP_MAT = new class_1741(
				/* durabilityMultiplier */ 100,              // <- multiplies each slot base durability
				/* defense map           */ defense,          // <- shape + defense per slot
				/* enchantability        */ 25,
				/* equipSound            */ class_3417.field_14581,
				/* toughness             */ 1F,
				/* knockbackResistance   */ 0f,
				/* repairIngredient tag  */ NO_REPAIR,
				/* model ID for renderer */ class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "equipment_asset")), class_2960.method_60655(KirbyDripMagnet.MOD_ID, "priratix"))
		);
	}
}
