/*
 * The copper scythe switch key swaps the held stack between this item and the melee copper scythe.
 * Like the other scythes, this item fixes its Tier in an anonymous class and passes 3 and -3f, and
 * its use hook forwards to GunshotProcedure.
 */
package net.mcreator.scythes.item;

import net.mcreator.scythes.procedures.GunshotProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Ranged form of the copper scythe, same tier so wear carries across the switch; its use hook fires
 * the gun.
 */
public class CopperscytherangedItem extends SwordItem {
	public CopperscytherangedItem() {
		super(new Tier() {
			public int m_6609_() {
				return 250;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return 2.5f;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 12;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -3f, new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		ItemStack itemstack = result.m_19095_();
		// The procedure is called on every use, whatever ammunition is held. The tests show that
		// it spends one musket ball per shot and needs no soul. With no ball in the inventory, it
		// leaves the mob's health and the cooldown as they were.
		GunshotProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
		return result;
	}
}
