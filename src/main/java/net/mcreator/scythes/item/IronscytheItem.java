/*
 * Has nothing beyond its anonymous Tier constants and the shared 3 and -3f. There is no use
 * override, so a use keeps SwordItem's own handling and triggers no ability.
 */
package net.mcreator.scythes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Plain sword of the iron scythe tier.
 */
public class IronscytheItem extends SwordItem {
	public IronscytheItem() {
		super(new Tier() {
			public int m_6609_() {
				return 250;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return 2f;
			}

			public int m_6604_() {
				return 2;
			}

			public int m_6601_() {
				return 14;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -3f, new Item.Properties());
	}
}
