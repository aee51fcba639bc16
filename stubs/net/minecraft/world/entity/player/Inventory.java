// Stand-in for Minecraft's player Inventory: 36 slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	private final ItemStack[] items = new ItemStack[36];
	public int f_35977_;

	public Inventory() {
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack m_8020_(int slot) {
		return items[slot];
	}

	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/** Puts the stack in the first empty slot. */
	public boolean m_36054_(ItemStack stack) {
		// No merging into like stacks, unlike Minecraft, which fills those first.
		for (int i = 0; i < items.length; i++) {
			if (items[i].m_41619_()) {
				items[i] = stack;
				return true;
			}
		}
		return false;
	}

	public boolean m_36063_(ItemStack stack) {
		for (ItemStack item : items)
			if (!item.m_41619_() && item.m_41720_() == stack.m_41720_())
				return true;
		return false;
	}

	public int m_18947_(Item item) {
		int count = 0;
		for (ItemStack stack : items)
			if (!stack.m_41619_() && stack.m_41720_() == item)
				count += stack.m_41613_();
		return count;
	}

	/** Removes up to max matching items and says how many it removed. */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		int removed = 0;
		for (ItemStack stack : items) {
			if (removed < max && !stack.m_41619_() && predicate.test(stack)) {
				int take = Math.min(max - removed, stack.m_41613_());
				stack.m_41774_(take);
				removed += take;
			}
		}
		return removed;
	}

	/** Nothing to sync or save here. */
	public void m_6596_() {
	}
}
