/*
 * Client-only entry point that only logs through the main class's shared logger.
 */
package priratix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class KirbyDripMagnetClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		KirbyDripMagnet.LOGGER.info("Kirby Drip Magnet Client initialized!");
	}
}
