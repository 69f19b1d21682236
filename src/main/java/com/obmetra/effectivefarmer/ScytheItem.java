/*
 * Item subclass adding no behavior; it passes properties straight to Item.
 */
package com.obmetra.effectivefarmer;

import net.minecraft.world.item.Item;

public final class ScytheItem extends Item {
    public ScytheItem(Properties properties) {
        super(properties);
    }
}
