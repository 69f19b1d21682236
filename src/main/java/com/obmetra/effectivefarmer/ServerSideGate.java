package com.obmetra.effectivefarmer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * Decides whether the mod's behaviour is enabled for a given level.
 *
 * <p>It is enabled only on the logical server of an integrated (in-process) server;
 * the client side and dedicated servers are rejected.</p>
 */
public final class ServerSideGate {

    private ServerSideGate() {
    }

    /**
     * @return {@code true} exactly when the level is server-side and belongs to a
     *         server that is not a dedicated server.
     */
    public static boolean allowsEffectiveFarmer(Level level) {
        // Client levels never run the mod's logic, even in singleplayer.
        if (level.isClientSide()) {
            return false;
        }
        // A server-side level may still report no server; that case counts as disabled.
        MinecraftServer server = level.getServer();
        return server != null && !server.isDedicatedServer();
    }
}
