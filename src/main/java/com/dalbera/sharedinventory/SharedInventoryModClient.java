/*
 * Client entry point whose only job is to install the receivers for the sync and wipe payloads.
 */
package com.dalbera.sharedinventory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SharedInventoryModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        SharedInventoryClientHandler.register();
    }
}
