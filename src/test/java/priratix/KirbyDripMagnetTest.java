/*
 * Drives a launched game with text commands and checks substrings of its replies. The constructor
 * points System.err at log only while Launcher.start runs, and restores it in finally, so the
 * start-up messages from the entrypoints can still be checked afterwards. JUnit builds a new
 * instance for each test method, and each start defines the game and mod classes in a new class
 * loader, so no state carries between tests. Within one test, successive run calls act on the same
 * game.
 */
package priratix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.UnaryOperator;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;

// Plays the game as the stand-in loader starts it: entrypoints run, mixin applied.
class KirbyDripMagnetTest {
	private static final String HELMET = "kirby-drip-magnet-pbneixms:priratix", WEAR_HELMET = "head " + HELMET;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final UnaryOperator<String> game;

	KirbyDripMagnetTest() throws Exception {
		PrintStream err = System.err;
		System.setErr(new PrintStream(log, true));
		try {
			game = Launcher.start();
		} finally {
			System.setErr(err);
		}
	}

	/**
	 * Sends the commands in order and returns only the last reply, so the earlier commands serve
	 * as setup; with no commands it returns an empty string.
	 */
	private String run(String... commands) {
		String out = "";
		for (String command : commands) {
			out = game.apply(command);
		}
		return out;
	}

	private void assertHas(String expected, String out) {
		assertTrue(out.contains(expected), out);
	}

	@Test
	void loadingRunsBothEntrypoints() {
		assertHas("Initializing Kirby Drip Magnet Mod!", log.toString());
		assertHas("Kirby Drip Magnet Client initialized!", log.toString());
	}

	@Test
	void helmetIsRegisteredWithItsArmorMaterial() {
		assertHas("hand: Kirby Drip Magnet x1", run("give " + HELMET));
		assertHas("(defense 2, toughness 1.0, enchantability 25, durability x100, repair #kirby-drip-magnet-pbneixms:no_repair, asset " + HELMET + ")",
				run(WEAR_HELMET, "status"));
	}

	@Test
	void helmetIsInTheCombatTab() {
		assertHas("Combat: Kirby Drip Magnet", run("tab"));
	}

	@Test
	void tooltipGlintsAndShowsThreeTranslatedLines() {
		assertHas("glint: true\nlight_purple: Mobs adore you!\ngray: For 30 s they follow you and throw flowers\nred: Then they swarm and hurt you",
				run("give " + HELMET, "tooltip"));
	}

	@Test
	void useEquipsOnAnEmptyHeadOnly() {
		assertHas("use: SUCCESS, head: Kirby Drip Magnet x1, hand: empty", run("give " + HELMET, "use"));
		assertHas("use: PASS, head: Kirby Drip Magnet x1, hand: Kirby Drip Magnet x1", run("give " + HELMET, "use"));
	}

	@Test
	void friendlyMobsFollowFrom3To10BlocksAndThrowPoppies() {
		assertHas("mob 3.0 0.0 0.0: stopped\nmob 10.0 0.0 0.0: following at 0.6\nmob 10.5 0.0 0.0: idle\npoppies: 2, last velocity -0.30 0.27 0.00, "
				+ "pickup delay 20\nparticles: {heart=8}", run(WEAR_HELMET, "mob 3 0 0", "mob 10 0 0", "mob 10.5 0 0", "tick 40", "status"));
	}

	@Test
	void swarmingStartsAtWornTick601AndHurts() {
		// Mobs stay where they are placed. After 600 worn ticks both mobs follow at 0.6, one more
		// tick switches both to 1.2, and 39 further ticks leave health at 19 of 20.
		assertHas("following at 0.6", run(WEAR_HELMET, "mob 5 0 0", "mob 1.5 0 0", "tick 600", "status"));
		assertHas("mob 5.0 0.0 0.0: following at 1.2\nmob 1.5 0.0 0.0: following at 1.2", run("tick 1", "status"));
		assertHas("health: 19.0", run("tick 39", "status"));
		assertHas("poppies: 34, last velocity -0.25 0.14 0.00, pickup delay 20\nparticles: {angry_villager=10, crit=6, heart=120}", run("status"));
	}

	@Test
	void takingTheHelmetOffOrWearingAnotherItemResetsTheWearTime() {
		// Expects only 60 hearts after 600 worn and 40 bare-headed ticks. Putting the helmet back
		// on restarts the wear time, even right after a poppy held the head slot for one tick, so
		// mobs follow at 0.6 instead of 1.2.
		assertHas("particles: {heart=60}", run(WEAR_HELMET, "mob 5 0 0", "tick 600", "head empty", "tick 40", "status"));
		assertHas("following at 0.6", run(WEAR_HELMET, "tick 1", "status"));
		assertHas("following at 0.6", run("tick 600", "head minecraft:poppy", "tick 1", WEAR_HELMET, "tick 1", "status"));
	}

	@Test
	void swarmDamageIsCappedAt4() {
		run(WEAR_HELMET);
		for (int i = 0; i < 9; i++) {
			run("mob 1 0 0");
		}
		// Health starts at 20, so 16 means nine mobs at distance 1 took 4 in all over 620 ticks.
		assertHas("health: 16.0", run("tick 620", "status"));
	}
}
