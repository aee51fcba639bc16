/*
 * Defines a block whose properties are fixed in the constructor and whose override returns 15 for
 * every state and position.
 */
package net.mcreator.scythes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class VoidblockBlock extends Block {
	public VoidblockBlock() {
		// One property chain: snare instrument, the f_56746_ sound type, the pair -1.0 and
		// 3600000, and a function that returns 1 whatever state it receives.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.SNARE).m_60918_(SoundType.f_56746_).m_60913_(-1.0F, 3600000F).m_60953_(s -> 1));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
