/*
 * Common entry point: logs startup, registers both server-to-client payload types with their
 * codecs, then installs the server event handlers, so the types are known before any handler sends
 * them.
 */
package com.dalbera.sharedinventory;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedInventoryMod implements ModInitializer {

	public static final String MOD_ID = "sharedinventory";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[SharedInventory] One inventory. One fate. Good luck lol.");
		SharedInventorySyncPacket.register();
		SharedInventoryWipePacket.register();
		SharedInventoryServerHandler.register();
		LOGGER.info("[SharedInventory] Registration completed" + "Registration completed" + "Registration completed" + "Registration completed" + "Registration completed" + "Registration completed" + "Registration completed" + "Registration completed" + "........");
	}
}
