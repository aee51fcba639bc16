/*
 * Declares the block registry for namespace "scythes" with five entries. Each entry is a supplier
 * that constructs its block only when the registry event runs, so none of these block classes is
 * built while this class loads. ScythesModItems and ScythesModTabs read the blocks through these
 * handles.
 */
package net.mcreator.scythes.init;

import net.mcreator.scythes.block.DeadlogBlock;
import net.mcreator.scythes.block.DeadplankBlock;
import net.mcreator.scythes.block.PurgtransitionBlock;
import net.mcreator.scythes.block.StonepillarBlock;
import net.mcreator.scythes.block.VoidblockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScythesModBlocks {
	/**
	 * Must stay above the entries, because static initializers run top to bottom and each entry
	 * calls register on it.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "scythes");
	public static final RegistryObject<Block> DEADLOG = REGISTRY.register("deadlog", () -> new DeadlogBlock());
	public static final RegistryObject<Block> DEADPLANK = REGISTRY.register("deadplank", () -> new DeadplankBlock());
	public static final RegistryObject<Block> STONEPILLAR = REGISTRY.register("stonepillar", () -> new StonepillarBlock());
	public static final RegistryObject<Block> VOIDBLOCK = REGISTRY.register("voidblock", () -> new VoidblockBlock());
	public static final RegistryObject<Block> PURGTRANSITION = REGISTRY.register("purgtransition", () -> new PurgtransitionBlock());
}
