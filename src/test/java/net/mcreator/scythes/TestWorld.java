package net.mcreator.scythes;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.mcreator.scythes.init.ScythesModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the loaded mod, a server level, a survival player and plain mobs. */
public class TestWorld {
	/** Loaded when this class initialises, before a constructor's arguments are read from the registries. */
	public static final ModLoader MOD = ModLoader.load("scythes");
	/**
	 * Field initialisers run before the constructor body, so the level exists when the player is
	 * made.
	 */
	public final ServerLevel level = new ServerLevel();
	public final ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));

	/** A survival player on the ground at (0.5, 0, 0.5), facing +Z, holding the item, with the given souls. */
	public TestWorld(Item held, int souls) throws Exception {
		// The player stands at the x that mobAhead uses, so each mob lines up straight ahead along
		// +Z.
		player.m_6034_(0.5, 0, 0.5);
		player.m_6853_(true);
		level.m_7967_(player);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
		// With zero souls nothing is added to the inventory.
		if (souls > 0)
			player.m_150109_().m_36054_(new ItemStack(ScythesModItems.SOUL.get(), souls));
	}

	/** A plain mob standing the given number of blocks ahead of the player. */
	public LivingEntity mobAhead(double blocks) {
		LivingEntity mob = new LivingEntity(level);
		mob.m_6034_(0.5, 0, 0.5 + blocks);
		level.m_7967_(mob);
		return mob;
	}

	public ItemStack use() {
		ItemStack held = player.m_21205_();
		// Returns the stack held in the use result, which may not be the stack that was in the
		// hand.
		return held.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19095_();
	}

	public int souls() {
		// Counts souls across the whole inventory.
		return player.m_150109_().m_18947_(ScythesModItems.SOUL.get());
	}

	/**
	 * Static: it ticks the whole loader, so queued work from every world runs.
	 */
	public static void ticks(int count) {
		for (int i = 0; i < count; i++)
			ModLoader.serverTick();
	}
}
