/*
 * Defines the item that the main class registers. It always shows a glint, moves one held item
 * into an empty head slot when used, and supplies three translated, colored tooltip lines. The
 * head slot is where the player-tick mixin looks for it.
 */
package priratix.item;

import java.util.function.Consumer;

import priratix.KirbyDripMagnet;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class KirbyDripMagnetItem extends class_1792 {

    public KirbyDripMagnetItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Make item glint
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // True for every stack, whatever its state.
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 helmet = user.method_6118(class_1304.field_6169);
        class_1799 heldStack = user.method_5998(hand);

        // Put one of the held items on the head slot if it is free
        if (helmet.method_7960()) {
            // method_7971(1) splits one item off the held stack, so holding a stack of one leaves
            // the hand empty.
            user.method_5673(class_1304.field_6169, heldStack.method_7971(1));
            return class_1269.field_5812;
        }
        // The head slot is already occupied, so nothing is moved.
        return class_1269.field_5811;
    }

    @Override
    public void method_67187(
            class_1799 stack,
            class_1792.class_9635 context,
            class_10712 componentConsumer,
            Consumer<class_2561> textConsumer,
            class_1836 type
    ) {
        // The keys are item.<MOD_ID>.priratix.tooltip, then the same key with .detail1 and
        // .detail2 appended. They are shown in the order they are accepted.
        textConsumer.accept(
                class_2561.method_43471("item." + KirbyDripMagnet.MOD_ID + ".priratix.tooltip")
                        .method_27692(class_124.field_1076)
        );
        textConsumer.accept(
                class_2561.method_43471("item." + KirbyDripMagnet.MOD_ID + ".priratix.tooltip.detail1")
                        .method_27692(class_124.field_1080)
        );
        textConsumer.accept(
                class_2561.method_43471("item." + KirbyDripMagnet.MOD_ID + ".priratix.tooltip.detail2")
                        .method_27692(class_124.field_1061)
        );
    }

}
