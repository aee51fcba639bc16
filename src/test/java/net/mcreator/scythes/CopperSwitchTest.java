/*
 * Checks the copper scythe switch key from key press to held item, on both sides. setUp loads the
 * mod, builds a client player and a server player from one profile, and gives each its own worn,
 * enchanted stack. pressAndRelease toggles the key, and assertBothHold compares the item, wear and
 * enchantment level on both players. Sounds are read from each level's recorded list.
 */
package net.mcreator.scythes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModKeyMappings;
import net.mcreator.scythes.init.ScythesModSounds;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * The field initializers give each test fresh levels. setUp must still run first, because the key
 * and the players are only assigned there.
 */
class CopperSwitchTest {
	private final ClientLevel clientLevel = new ClientLevel();
	private final ServerLevel serverLevel = new ServerLevel();
	private Player clientPlayer;
	private ServerPlayer serverPlayer;
	private KeyMapping key;

	private void setUp(Supplier<Item> held) throws Exception {
		ModLoader mod = ModLoader.load("scythes");
		// Fails early if the first registered mapping is not the switch key, so that later presses
		// test the right key.
		key = mod.keyMappings.get(0);
		assertSame(ScythesModKeyMappings.COPPERSCYTHESWITCH, key);
		assertEquals(340, key.getKeyCode());
		GameProfile profile = new GameProfile(UUID.randomUUID(), "switcher");
		clientPlayer = new Player(clientLevel, profile);
		serverPlayer = new ServerPlayer(serverLevel, profile);
		serverLevel.m_7967_(serverPlayer);
		// Installs the client player on the Minecraft instance so that the client-side key
		// handling acts on it.
		Minecraft.m_91087_().f_91074_ = clientPlayer;
		for (Player player : List.of(clientPlayer, serverPlayer)) {
			ItemStack stack = new ItemStack(held.get());
			// Wear 40 and enchantment level 3 are the values assertBothHold expects afterwards,
			// which shows that the switch carries both over.
			stack.m_41721_(40);
			stack.m_41663_(Enchantments.f_44977_, 3);
			player.m_21008_(InteractionHand.MAIN_HAND, stack);
		}
	}

	private void pressAndRelease() {
		key.m_7249_(true);
		key.m_7249_(false);
	}

	private void assertBothHold(Item item, int wear, int sharpness) {
		for (Player player : List.of(clientPlayer, serverPlayer)) {
			assertSame(item, player.m_21205_().m_41720_());
			assertEquals(wear, player.m_21205_().m_41773_());
			assertEquals(sharpness, player.m_21205_().getEnchantmentLevel(Enchantments.f_44977_));
		}
	}

	private static List<Object> sounds(Level level) {
		return level.sounds.stream().map(s -> (Object) s.sound()).toList();
	}

	@Test
	void keySwitchesBothPlayersBetweenFormsKeepingWearAndEnchantments() throws Exception {
		setUp(ScythesModItems.COPPERSCYTHE);
		pressAndRelease();
		assertBothHold(ScythesModItems.COPPERSCYTHERANGED.get(), 40, 3);
		// Each switch adds one sound to both levels: SWITCH1 when changing to the ranged form and
		// SWITCH2 when changing back. The lists keep growing across presses.
		assertEquals(List.of(ScythesModSounds.SWITCH1.get()), sounds(serverLevel));
		assertEquals(List.of(ScythesModSounds.SWITCH1.get()), sounds(clientLevel));
		pressAndRelease();
		assertBothHold(ScythesModItems.COPPERSCYTHE.get(), 40, 3);
		assertEquals(List.of(ScythesModSounds.SWITCH1.get(), ScythesModSounds.SWITCH2.get()), sounds(serverLevel));
		assertEquals(List.of(ScythesModSounds.SWITCH1.get(), ScythesModSounds.SWITCH2.get()), sounds(clientLevel));
	}

	@Test
	void keyChangesNothingForAnyOtherItem() throws Exception {
		setUp(ScythesModItems.STONESCYTHE);
		ItemStack before = serverPlayer.m_21205_();
		pressAndRelease();
		// The stack must be the same instance, not merely an equal one, which shows the key left
		// the held item untouched.
		assertSame(before, serverPlayer.m_21205_());
		assertBothHold(ScythesModItems.STONESCYTHE.get(), 40, 3);
		assertEquals(List.of(), sounds(serverLevel));
		assertEquals(List.of(), sounds(clientLevel));
	}

	@Test
	void clientTicksConsumeClicksOnlyWithNoScreenOpen() throws Exception {
		setUp(ScythesModItems.STONESCYTHE);
		// Drains any click already pending, so the assertions below count only this test's
		// presses.
		while (key.m_90859_())
			;
		// While a screen is open, the client tick leaves the click pending. Once the screen is
		// closed, the next tick consumes the new click.
		Minecraft.m_91087_().f_91080_ = new Screen();
		pressAndRelease();
		ModLoader.clientTick();
		Minecraft.m_91087_().f_91080_ = null;
		assertTrue(key.m_90859_());
		pressAndRelease();
		ModLoader.clientTick();
		assertFalse(key.m_90859_());
	}
}
