/*
 * A plain Item with no overrides, built from properties given m_41487_(64) and COMMON rarity.
 */
package net.mcreator.scythes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CursedboneItem extends Item {
	public CursedboneItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
