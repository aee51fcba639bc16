// Stand-in for Minecraft's Block: its properties, its one state, its item and a numeric state id.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private static final List<BlockState> STATE_IDS = new ArrayList<>();
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties properties) {
		super(properties);
		synchronized (STATE_IDS) {
			STATE_IDS.add(defaultState);
		}
	}

	public Properties properties() {
		return properties;
	}

	public static int m_49956_(BlockState state) {
		synchronized (STATE_IDS) {
			return STATE_IDS.indexOf(state);
		}
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public Item m_5456_() {
		return Item.f_41373_.get(this);
	}

	/** How much light the block stops: none for a plain block. */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		// Always 0 here, unlike Minecraft, where a full opaque block stops all light.
		return 0;
	}
}
