/*
 * Declares the item registry for namespace "scythes". It holds standalone items built by their own
 * classes and block items built by a helper from the ScythesModBlocks handles. Every entry is a
 * lazy supplier, so neither the items nor the referenced blocks are constructed while this class
 * loads. Each block item takes its block's registry path as its name, so a block and its item
 * share one identifier in the namespace.
 */
package net.mcreator.scythes.init;

import net.mcreator.scythes.item.BlackstonescytheItem;
import net.mcreator.scythes.item.BonescytheItem;
import net.mcreator.scythes.item.BorealscytheItem;
import net.mcreator.scythes.item.CopperscytheItem;
import net.mcreator.scythes.item.CopperscytherangedItem;
import net.mcreator.scythes.item.CursedboneItem;
import net.mcreator.scythes.item.CursedfleshItem;
import net.mcreator.scythes.item.DiamondscytheItem;
import net.mcreator.scythes.item.GiantsoulItem;
import net.mcreator.scythes.item.GoldscytheItem;
import net.mcreator.scythes.item.IronscytheItem;
import net.mcreator.scythes.item.LivingscytheItem;
import net.mcreator.scythes.item.LongstickItem;
import net.mcreator.scythes.item.MusketballItem;
import net.mcreator.scythes.item.NetheritescytheItem;
import net.mcreator.scythes.item.PrismarinescytheItem;
import net.mcreator.scythes.item.SoulItem;
import net.mcreator.scythes.item.StonescytheItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScythesModItems {
	/**
	 * Declared before all entries because static fields initialize in textual order. Every entry
	 * calls REGISTRY.register, directly or through block().
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "scythes");
	public static final RegistryObject<Item> STONESCYTHE = REGISTRY.register("stonescythe", () -> new StonescytheItem());
	public static final RegistryObject<Item> IRONSCYTHE = REGISTRY.register("ironscythe", () -> new IronscytheItem());
	public static final RegistryObject<Item> GOLDSCYTHE = REGISTRY.register("goldscythe", () -> new GoldscytheItem());
	public static final RegistryObject<Item> DIAMONDSCYTHE = REGISTRY.register("diamondscythe", () -> new DiamondscytheItem());
	public static final RegistryObject<Item> NETHERITESCYTHE = REGISTRY.register("netheritescythe", () -> new NetheritescytheItem());
	public static final RegistryObject<Item> LONGSTICK = REGISTRY.register("longstick", () -> new LongstickItem());
	public static final RegistryObject<Item> SOUL = REGISTRY.register("soul", () -> new SoulItem());
	public static final RegistryObject<Item> COPPERSCYTHE = REGISTRY.register("copperscythe", () -> new CopperscytheItem());
	public static final RegistryObject<Item> COPPERSCYTHERANGED = REGISTRY.register("copperscytheranged", () -> new CopperscytherangedItem());
	public static final RegistryObject<Item> MUSKETBALL = REGISTRY.register("musketball", () -> new MusketballItem());
	public static final RegistryObject<Item> BOREALSCYTHE = REGISTRY.register("borealscythe", () -> new BorealscytheItem());
	public static final RegistryObject<Item> PRISMARINESCYTHE = REGISTRY.register("prismarinescythe", () -> new PrismarinescytheItem());
	public static final RegistryObject<Item> BONESCYTHE = REGISTRY.register("bonescythe", () -> new BonescytheItem());
	public static final RegistryObject<Item> GIANTSOUL = REGISTRY.register("giantsoul", () -> new GiantsoulItem());
	/**
	 * Block items are interleaved with plain items, and each field's position decides when its
	 * register call runs during class initialization.
	 */
	public static final RegistryObject<Item> DEADLOG = block(ScythesModBlocks.DEADLOG);
	public static final RegistryObject<Item> DEADPLANK = block(ScythesModBlocks.DEADPLANK);
	public static final RegistryObject<Item> STONEPILLAR = block(ScythesModBlocks.STONEPILLAR);
	public static final RegistryObject<Item> BLACKSTONESCYTHE = REGISTRY.register("blackstonescythe", () -> new BlackstonescytheItem());
	public static final RegistryObject<Item> VOIDBLOCK = block(ScythesModBlocks.VOIDBLOCK);
	public static final RegistryObject<Item> PURGTRANSITION = block(ScythesModBlocks.PURGTRANSITION);
	public static final RegistryObject<Item> LIVINGSCYTHE = REGISTRY.register("livingscythe", () -> new LivingscytheItem());
	public static final RegistryObject<Item> CURSEDFLESH = REGISTRY.register("cursedflesh", () -> new CursedfleshItem());
	public static final RegistryObject<Item> CURSEDBONE = REGISTRY.register("cursedbone", () -> new CursedboneItem());

	/**
	 * The item name comes from the path of the block's id. For example, a block registered as
	 * scythes:deadlog gives an item named deadlog here.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// block.get() is inside the supplier, so the block is resolved only when the item is
		// built, after the block entries exist. Calling it while this field initializes would come
		// before the block registry event.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
