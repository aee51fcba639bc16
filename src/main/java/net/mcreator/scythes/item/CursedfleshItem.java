/*
 * An Item whose properties include a FoodProperties built from fixed values. Its m_5922_ override
 * runs the normal parent handling first, then hands the world and entity to
 * CursedfleshPlayerFinishesUsingItemProcedure.
 */
package net.mcreator.scythes.item;

import net.mcreator.scythes.procedures.CursedfleshPlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class CursedfleshItem extends Item {
	public CursedfleshItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38757_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The parent runs before the procedure, so the procedure sees the entity after the normal
		// handling; the parent's stack is returned unchanged.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		CursedfleshPlayerFinishesUsingItemProcedure.execute(world, entity);
		return retval;
	}
}
