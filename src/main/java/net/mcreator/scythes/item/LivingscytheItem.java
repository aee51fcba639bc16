/*
 * Builds a SwordItem scythe on an anonymous Tier of fixed constants and adds two hooks. Each hook
 * first calls the parent, then runs a procedure. m_7579_ passes the attacking entity to
 * LivingscytheregenProcedure. m_7203_ passes the player's position, the player and the stack from
 * the parent's result to ActualbloodbladeProcedure.
 */
package net.mcreator.scythes.item;

import net.mcreator.scythes.procedures.ActualbloodbladeProcedure;
import net.mcreator.scythes.procedures.LivingscytheregenProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class LivingscytheItem extends SwordItem {
	public LivingscytheItem() {
		super(new Tier() {
			public int m_6609_() {
				return 43;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return 3.5f;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 10;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -3f, new Item.Properties());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The procedure gets sourceentity, the second LivingEntity argument, not the entity that
		// was hit; the parent's boolean is returned as is.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		LivingscytheregenProcedure.execute(sourceentity);
		return retval;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		// The stack is read from the parent's result because the blade procedure puts its cooldown
		// on that stack's item. The parent's result is returned whether or not a blade fired.
		ItemStack itemstack = result.m_19095_();
		ActualbloodbladeProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
		return result;
	}
}
