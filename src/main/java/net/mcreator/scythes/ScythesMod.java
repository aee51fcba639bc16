/*
 * Wires the mod into Forge at construction. It joins the game event bus, so its tick handler
 * receives server ticks, and it hands each deferred register to the mod event bus. Messages join
 * one SimpleChannel through addNetworkMessage, which hands out ids in call order. Delayed work
 * enters a shared queue through queueServerWork, and the tick handler counts it down and runs it
 * at the end of each server tick.
 */
package net.mcreator.scythes;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.scythes.init.ScythesModBlocks;
import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModMobEffects;
import net.mcreator.scythes.init.ScythesModParticleTypes;
import net.mcreator.scythes.init.ScythesModSounds;
import net.mcreator.scythes.init.ScythesModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Mod entry point: registers the deferred registers, the network channel and the server work queue.
 */
@Mod("scythes")
public class ScythesMod {
	public static final String MODID = "scythes";

	public ScythesMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ScythesModSounds.REGISTRY.register(bus);
		ScythesModBlocks.REGISTRY.register(bus);
		ScythesModItems.REGISTRY.register(bus);
		ScythesModTabs.REGISTRY.register(bus);
		ScythesModMobEffects.REGISTRY.register(bus);
		ScythesModParticleTypes.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both the client and the server accept only the exact string "1", so a peer that reports any
	 * other protocol version fails the check.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids follow registration order: 0, then 1, then 2, and so on. Both sides must register
		// the same messages in the same order, or the ids will not line up.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * The queue is concurrent so that work can be added while the tick handler iterates over it.
	 * The Integer in each entry is a countdown that is changed in place.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action at the end of server tick tick + 1 from now (0: the next tick).
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			Iterator<AbstractMap.SimpleEntry<Runnable, Integer>> iterator = workQueue.iterator();
			while (iterator.hasNext()) {
				AbstractMap.SimpleEntry<Runnable, Integer> work = iterator.next();
				// Countdown example: work queued with 2 drops to 1 and then to 0 over the next two
				// ticks, and runs on the third. A negative count runs on the first tick.
				if (work.getValue() <= 0) {
					actions.add(work);
					iterator.remove();
				} else {
					work.setValue(work.getValue() - 1);
				}
			}
			// Run after the pass, so work queued by an action waits for a later tick.
			actions.forEach(e -> e.getKey().run());
		}
	}
}
