/*
 * Checks ScythesMod.queueServerWork against the loader's server tick: work with delay d runs
 * during the (d + 1)th following serverTick, once, in queue order, so delay 0 runs on the first
 * tick and delay 2 on the third. Work queued while the queue is running waits for a later tick.
 */
package net.mcreator.scythes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.ModLoader;

class WorkQueueTest {
	@Test
	void workRunsOnceAtTheEndOfTheDueTickInQueueOrder() throws Exception {
		ModLoader.load("scythes");
		List<String> ran = new ArrayList<>();
		ScythesMod.queueServerWork(0, () -> ran.add("a"));
		ScythesMod.queueServerWork(0, () -> ran.add("b"));
		ScythesMod.queueServerWork(2, () -> ran.add("c"));
		// Queuing runs nothing; only serverTick drains due work.
		assertEquals(List.of(), ran);
		ModLoader.serverTick();
		assertEquals(List.of("a", "b"), ran);
		ModLoader.serverTick();
		assertEquals(List.of("a", "b"), ran);
		ModLoader.serverTick();
		assertEquals(List.of("a", "b", "c"), ran);
		// Three more ticks with nothing new queued show each entry ran once and was dropped.
		TestWorld.ticks(3);
		assertEquals(List.of("a", "b", "c"), ran);
	}

	@Test
	void workQueuedByWorkWaitsForALaterTick() throws Exception {
		ModLoader.load("scythes");
		List<String> ran = new ArrayList<>();
		// The outer work queues the inner one during the first tick; even with delay 0 the inner
		// waits, running on the second tick.
		ScythesMod.queueServerWork(0, () -> ScythesMod.queueServerWork(0, () -> ran.add("inner")));
		ModLoader.serverTick();
		assertEquals(List.of(), ran);
		ModLoader.serverTick();
		assertEquals(List.of("inner"), ran);
	}
}
