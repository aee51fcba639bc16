/*
 * Client-only key binding that times how long its key is held. On release it sends the duration to
 * the server and also runs the same action for the local player. The mapping is registered on the
 * mod bus during the key-mapping event. A separate client tick listener on the forge bus calls
 * m_90859_ on it whenever f_91080_ is null.
 */
package net.mcreator.scythes.init;

import net.mcreator.scythes.ScythesMod;
import net.mcreator.scythes.network.CopperscytheswitchMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ScythesModKeyMappings {
	public static final KeyMapping COPPERSCYTHESWITCH = new KeyMapping("key.scythes.copperscytheswitch", 340, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Reacts only when the state changes: a press records the start time and a release
			// measures the hold. Repeated calls with an unchanged state do nothing.
			if (isDownOld != isDown && isDown) {
				COPPERSCYTHESWITCH_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Elapsed milliseconds since the press; for example, a press at 1000 and a release
				// at 1250 give 250. The same type 1 and duration go into the server packet and the
				// local pressAction call.
				int dt = (int) (System.currentTimeMillis() - COPPERSCYTHESWITCH_LASTPRESS);
				ScythesMod.PACKET_HANDLER.sendToServer(new CopperscytheswitchMessage(1, dt));
				CopperscytheswitchMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Read and written only inside the mapping's override, which runs after class initialization.
	 * Its declaration after the anonymous class therefore does not affect the stored times.
	 */
	private static long COPPERSCYTHESWITCH_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(COPPERSCYTHESWITCH);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				COPPERSCYTHESWITCH.m_90859_();
			}
		}
	}
}
