/*
 * A sword item whose anonymous Tier returns fixed constants. Its use hook passes the player and
 * the stack to MeteorProcedure and then returns the parent's result untouched.
 */
package net.mcreator.scythes.item;

import net.mcreator.scythes.procedures.MeteorProcedure;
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
 * Fire-resistant sword whose use hook calls down the meteor.
 */
public class NetheritescytheItem extends SwordItem {
	public NetheritescytheItem() {
		super(new Tier() {
			public int m_6609_() {
				return 2031;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return 4f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -3f, new Item.Properties().m_41486_());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		ItemStack itemstack = result.m_19095_();
		// Unlike the other ability scythes, this one passes no coordinates. The tests aim the
		// meteor along the player's eye ray about 13 blocks out, and a block overhead stops it,
		// leaving the soul and the cooldown untouched.
		MeteorProcedure.execute(world, entity, itemstack);
		return result;
	}
}
