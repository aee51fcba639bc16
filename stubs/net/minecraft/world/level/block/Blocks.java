// Stand-in for Minecraft's Blocks: the game's blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block f_50330_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f));
}
