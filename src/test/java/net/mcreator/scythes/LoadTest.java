/*
 * Loads the scythes mod through the test ModLoader and checks what it registers: entry counts per
 * registry under the scythes namespace, that each block shares its id with its block item, which
 * items land in each vanilla creative tab and in what order, and fixed properties of some effects,
 * one block and some items. Each test calls ModLoader.load itself, and the helpers ours and items
 * read the registries and the loader's tabContents after that call.
 */
package net.mcreator.scythes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.scythes.init.ScythesModBlocks;
import net.mcreator.scythes.init.ScythesModItems;
import net.mcreator.scythes.init.ScythesModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class LoadTest {
	/**
	 * Counts only keys whose namespace is "scythes", so game entries in the same registry are left
	 * out; for example, the minecraft: particle types that the ParticleTypes stub registers never
	 * add to the particle count.
	 */
	private static long ours(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("scythes")).count();
	}

	@Test
	void loaderRegistersEveryEntry() throws Exception {
		ModLoader.load("scythes");
		// Each count must match exactly, so an added or dropped registration in any of these five
		// registries fails the test.
		assertEquals(5, ours(ForgeRegistries.BLOCKS));
		// 18 items and the 5 block items that ScythesModItems registers.
		assertEquals(23, ours(ForgeRegistries.ITEMS));
		assertEquals(3, ours(ForgeRegistries.MOB_EFFECTS));
		// The mod's two particle types are counted here even when the registry also holds the
		// seven minecraft: types from the ParticleTypes stub.
		assertEquals(2, ours(ForgeRegistries.PARTICLE_TYPES));
		assertEquals(3, ours(ForgeRegistries.SOUND_EVENTS));
		// Each block has its block item under the same path.
		for (Block block : List.of(ScythesModBlocks.DEADLOG.get(), ScythesModBlocks.DEADPLANK.get(), ScythesModBlocks.STONEPILLAR.get(), ScythesModBlocks.VOIDBLOCK.get(), ScythesModBlocks.PURGTRANSITION.get()))
			assertEquals(ForgeRegistries.BLOCKS.getKey(block), ForgeRegistries.ITEMS.getKey(block.m_5456_()));
	}

	@Test
	void eachVanillaTabGetsExactlyItsEntries() throws Exception {
		ModLoader mod = ModLoader.load("scythes");
		// items turns each tab's stacks into a list of items, and list equality checks order as
		// well as membership, so a reordered, extra or missing entry fails.
		assertEquals(List.of(ScythesModItems.DEADPLANK.get(), ScythesModItems.STONEPILLAR.get()), items(mod, CreativeModeTabs.f_256788_));
		assertEquals(List.of(ScythesModItems.DEADLOG.get()), items(mod, CreativeModeTabs.f_256776_));
		// MUSKETBALL sits among the scythes in this tab, between COPPERSCYTHE and BOREALSCYTHE;
		// moving its insertion changes this expected order.
		assertEquals(List.of(ScythesModItems.STONESCYTHE.get(), ScythesModItems.IRONSCYTHE.get(), ScythesModItems.GOLDSCYTHE.get(), ScythesModItems.DIAMONDSCYTHE.get(), ScythesModItems.NETHERITESCYTHE.get(),
				ScythesModItems.COPPERSCYTHE.get(), ScythesModItems.MUSKETBALL.get(), ScythesModItems.BOREALSCYTHE.get(), ScythesModItems.PRISMARINESCYTHE.get(), ScythesModItems.BONESCYTHE.get(),
				ScythesModItems.BLACKSTONESCYTHE.get(), ScythesModItems.LIVINGSCYTHE.get()), items(mod, CreativeModeTabs.f_256797_));
		assertEquals(List.of(ScythesModItems.CURSEDFLESH.get()), items(mod, CreativeModeTabs.f_256839_));
		assertEquals(List.of(ScythesModItems.LONGSTICK.get(), ScythesModItems.SOUL.get(), ScythesModItems.GIANTSOUL.get(), ScythesModItems.CURSEDBONE.get()), items(mod, CreativeModeTabs.f_256968_));
	}

	/**
	 * Maps each stack in the tab's contents to its item with m_41720_, so stack sizes play no part
	 * in the comparison.
	 */
	private static List<?> items(ModLoader mod, Object tab) {
		return mod.tabContents.get(tab).stream().map(ItemStack::m_41720_).toList();
	}

	@Test
	void registeredContentHasItsProperties() throws Exception {
		ModLoader.load("scythes");
		assertEquals(MobEffectCategory.BENEFICIAL, ScythesModMobEffects.SOULEFFECT.get().m_19483_());
		assertEquals(MobEffectCategory.HARMFUL, ScythesModMobEffects.MARKEDEFFECT.get().m_19483_());
		assertEquals(-8602147, ScythesModMobEffects.FROZEN.get().m_19484_());
		// The void block's values below are exact, so a change to its properties must be matched
		// here.
		Block voidblock = ScythesModBlocks.VOIDBLOCK.get();
		assertEquals(-1f, voidblock.m_155943_());
		assertEquals(3600000f, voidblock.m_7325_());
		assertEquals(1, voidblock.m_49966_().m_60791_());
		// The level argument is null, so this check holds only while the block's light value does
		// not read from the level.
		assertEquals(15, voidblock.m_7753_(voidblock.m_49966_(), null, new BlockPos(0, 0, 0)));
		assertEquals(Rarity.UNCOMMON, ScythesModItems.SOUL.get().m_41460_(new ItemStack(ScythesModItems.SOUL.get())));
		assertEquals(Rarity.RARE, ScythesModItems.GIANTSOUL.get().m_41460_(new ItemStack(ScythesModItems.GIANTSOUL.get())));
		assertEquals(64, ScythesModItems.MUSKETBALL.get().m_41459_());
		// An unknown path under the scythes namespace must give null from getValue rather than a
		// fallback entry.
		assertNull(ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("scythes", "missing")));
	}
}
