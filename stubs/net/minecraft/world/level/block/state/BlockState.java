// Stand-in for Minecraft's BlockState: here the one state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public int m_60791_() {
		return block.properties().lightEmission.applyAsInt(this);
	}
}
