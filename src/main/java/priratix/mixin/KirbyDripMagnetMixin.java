package priratix.mixin;

import java.util.List;

import priratix.KirbyDripMagnet;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to handle player behavior when wearing the Kirby Drip Magnet:
 * - 0-30s: Friendly mobs that follow player and throw flowers
 * - 30s+: Mobs that swarm and damage player
 */
@Mixin(class_1657.class)
public abstract class KirbyDripMagnetMixin {

    /**
     * 600 ticks at 20 ticks per second is 30 s. Wear ticks 1 to 600 are friendly, and swarming
     * starts at 601.
     */
    @Unique
    private static final int FRIENDLY_DURATION = 600; // 30 seconds in ticks

    @Unique
    private static final int FLOWER_THROW_INTERVAL = 40; // Throw flower every 2 seconds

    @Unique
    private static final int SWARM_DAMAGE_INTERVAL = 20; // Check for damage every second

    @Unique
    private static final double EFFECT_RADIUS = 10.0; // Entity effect radius

    /**
     * Per-player state added to each player instance. It resets whenever the helmet is removed and
     * is not saved with the player.
     */
    @Unique
    private int kirby_drip_magnet$wearTime = 0;

    /**
     * Never reset, so the 15, 20, 30 and 40 tick intervals line up with a global count, not with
     * when the helmet was put on.
     */
    @Unique
    private int kirby_drip_magnet$tickCounter = 0;

    /**
     * Inject into player tick to handle Kirby Drip Magnet behavior
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void kirby_drip_magnet$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Only process on server side
        if (player.method_37908().field_9236) {
            // Returning on the client keeps both counters advancing only on the server instance.
            return;
        }

        // Check if player is wearing the Kirby Drip Magnet
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // An empty head slot or any other head item resets wear time. The tick counter is kept.
        if (helmet.method_7960() || !helmet.method_31574(KirbyDripMagnet.KirbyDripMagnet_ITEM)) {
            kirby_drip_magnet$wearTime = 0; // Reset timer when not wearing
            return;
        }

        // Track wear time
        kirby_drip_magnet$wearTime++;
        kirby_drip_magnet$tickCounter++;

        class_3218 world = (class_3218) player.method_37908();

        // Find all hostile/passive mobs in radius
        class_238 searchBox = player.method_5829().method_1014(EFFECT_RADIUS);
        // The expanded box is a cube. The predicate trims it to a sphere by comparing squared
        // distance with 100, which avoids a square root.
        List<class_1308> nearbyMobs = world.method_8390(
                class_1308.class,
                searchBox,
                mob -> mob.method_5805() && mob.method_5858(player) <= EFFECT_RADIUS * EFFECT_RADIUS
        );

        // Strictly greater, so tick 600 is still friendly.
        boolean isSwarmPhase = kirby_drip_magnet$wearTime > FRIENDLY_DURATION;

        // Process each nearby mob
        for (class_1308 mob : nearbyMobs) {
            if (isSwarmPhase) {
                kirby_drip_magnet$handleSwarmBehavior(mob, player, world);
            } else {
                kirby_drip_magnet$handleFriendlyBehavior(mob, player, world);
            }
        }

        // Handle swarm damage to player if in swarm phase
        if (isSwarmPhase && kirby_drip_magnet$tickCounter % SWARM_DAMAGE_INTERVAL == 0) {
            int mobsVeryClose = 0;
            for (class_1308 mob : nearbyMobs) {
                // 4.0 is a squared distance, that is 2 blocks.
                if (mob.method_5858(player) <= 4.0) { // Within 2 blocks
                    mobsVeryClose++;
                }
            }

            if (mobsVeryClose > 0) {
                // For example, 3 close mobs deal 1.5, and 8 or more are capped at 4.0.
                float damage = Math.min(mobsVeryClose * 0.5f, 4.0f); // Cap at 4 damage (2 hearts)
                player.method_64397(world, world.method_48963().method_48830(), damage);

                // Add visual effect
                world.method_65096(
                        class_2398.field_11231,
                        player.method_23317(),
                        player.method_23318() + 1.5,
                        player.method_23321(),
                        5,
                        0.5, 0.5, 0.5, 0.02
                );
            }
        }
    }

    @Unique
    private void kirby_drip_magnet$handleFriendlyBehavior(class_1308 mob, class_1657 player, class_3218 world) {
        // Add hearts effect occasionally
        if (kirby_drip_magnet$tickCounter % 20 == 0) {
            world.method_65096(
                    class_2398.field_11201,
                    mob.method_23317(),
                    mob.method_23318() + mob.method_17682() + 0.5,
                    mob.method_23321(),
                    2,
                    0.3, 0.2, 0.3, 0.01
            );
        }

        // Make mob follow player
        double distSq = mob.method_5858(player);
        // Squared bounds, 3 and 10 blocks. The search already drops mobs beyond 10, so every mob
        // takes one branch. A mob at exactly 3 blocks stops.
        if (distSq > 9.0 && distSq <= 100.0) { // Follow if between 3-10 blocks
            mob.method_5942().method_6335(player, 0.6); // Moderate speed
        } else if (distSq <= 9.0) {
            // Stop moving if very close
            mob.method_5942().method_6340();
        }

        // Throw flowers periodically
        if (kirby_drip_magnet$tickCounter % FLOWER_THROW_INTERVAL == 0) {
            // Every friendly mob throws on the same tick, once every 40 ticks.
            kirby_drip_magnet$throwFlowerAtPlayer(mob, player, world);
        }
    }

    @Unique
    private void kirby_drip_magnet$handleSwarmBehavior(class_1308 mob, class_1657 player, class_3218 world) {
        // Add particle effect occasionally
        if (kirby_drip_magnet$tickCounter % 30 == 0) {
            // Runs once every 30 ticks for each swarming mob.
            world.method_65096(
                    class_2398.field_11205,
                    mob.method_23317(),
                    mob.method_23318() + mob.method_17682() + 0.3,
                    mob.method_23321(),
                    3,
                    0.2, 0.1, 0.2, 0.1
            );
        }

        // Swarm toward player
        mob.method_5942().method_6335(player, 1.2); // Fast movement

        // Occasionally throw flowers even in swarm phase
        if (kirby_drip_magnet$tickCounter % 15 == 0) {
            // Every 15 ticks, more often than in the friendly phase.
            kirby_drip_magnet$throwFlowerAtPlayer(mob, player, world);
        }
    }

    @Unique
    private void kirby_drip_magnet$throwFlowerAtPlayer(class_1308 mob, class_1657 player, class_3218 world) {
        // Create a flower item entity thrown at player
        class_1799 flowerStack = new class_1799(class_1802.field_8880);

        class_1542 flowerEntity = new class_1542(
                world,
                mob.method_23317(),
                mob.method_23318() + mob.method_17682(),
                mob.method_23321(),
                flowerStack
        );

        // Calculate velocity to hit player
        double dx = player.method_23317() - mob.method_23317();
        // Aims from the top of the mob at a point one block above the player's feet.
        double dy = (player.method_23318() + 1.0) - (mob.method_23318() + mob.method_17682());
        double dz = player.method_23321() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Skips normalising a near-zero vector. Within 0.1 the entity keeps its spawn velocity.
        if (distance > 0.1) {
            double speed = 0.3;
            // For example, dx=4, dy=0, dz=3 gives distance 5 and velocity (0.24, 0.3, 0.18).
            flowerEntity.method_18800(
                    (dx / distance) * speed,
                    (dy / distance) * speed + 0.3, // Arc upward
                    (dz / distance) * speed
            );
        }

        // Make it not pick up immediately
        flowerEntity.method_6982(20); // Pickup delay in ticks

        // Each call adds a new dropped item, so many nearby mobs spawn many flowers.
        world.method_8649(flowerEntity);
    }
}
