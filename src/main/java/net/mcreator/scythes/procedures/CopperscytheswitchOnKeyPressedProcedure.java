/*
 * Swaps the entity's held copper scythe between the COPPERSCYTHE and COPPERSCYTHERANGED items. The
 * new stack receives the old stack's m_41773_ value and ten enchantment levels. The single static
 * method reads the current m_21205_ stack and records each enchantment level in the entity's
 * persistent data under keys such as "bane" and "sharp". It then plays a switch sound, installs a
 * fresh stack of the other item for MAIN_HAND, and applies the saved value and levels to whatever
 * m_21205_ then returns. Persistent data is scratch storage shared by the capture half and the
 * reapply half, so capture must run first. If the entity holds any other item, nothing happens.
 */
package net.mcreator.scythes.procedures;

import net.mcreator.scythes.init.ScythesModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state of its own; what carries between steps lives in the local dmg and in the entity's
 * persistent data.
 */
public class CopperscytheswitchOnKeyPressedProcedure {
	/**
	 * world is used only for the sound, and x, y, z only as the sound position, so a non-Level
	 * accessor still gets the swap, just silently.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any read or write, since every later step needs its held
		// stack and its persistent data.
		if (entity == null)
			return;
		// Holds the old stack's m_41773_ value as a double; it has to be read before the swap,
		// because afterwards m_21205_ refers to the replacement placed in MAIN_HAND.
		double dmg = 0;
		// The branch is picked by comparing the held stack's item with the registered COPPERSCYTHE
		// object by reference; a non-living entity is tested through ItemStack.f_41583_ instead.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ScythesModItems.COPPERSCYTHE.get()) {
			// Example: if m_41773_ gives 40 on the old scythe, dmg becomes 40.0 and is later
			// passed on as the int 40.
			dmg = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_();
			// Each enchantment check writes its key on both outcomes: the stack's level when
			// m_44843_ reports non-zero, else 0; for example, a level-3 enchantment stores 3.0
			// under "bane".
			if (EnchantmentHelper.m_44843_(Enchantments.f_44979_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("bane", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44979_));
			} else {
				// Writing 0 matters because persistent data outlives this call; without it, a
				// level saved by an earlier switch would stay under the key and be put onto the
				// new stack.
				entity.getPersistentData().m_128347_("bane", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44963_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("vanish", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44963_));
			} else {
				entity.getPersistentData().m_128347_("vanish", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("fire", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44981_));
			} else {
				entity.getPersistentData().m_128347_("fire", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44980_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("knock", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44980_));
			} else {
				entity.getPersistentData().m_128347_("knock", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44982_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("loot", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44982_));
			} else {
				entity.getPersistentData().m_128347_("loot", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44962_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("mend", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44962_));
			} else {
				entity.getPersistentData().m_128347_("mend", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44977_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("sharp", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44977_));
			} else {
				entity.getPersistentData().m_128347_("sharp", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44978_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("smite", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44978_));
			} else {
				entity.getPersistentData().m_128347_("smite", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("sweep", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44983_));
			} else {
				entity.getPersistentData().m_128347_("sweep", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("unbreak", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44986_));
			} else {
				entity.getPersistentData().m_128347_("unbreak", 0);
			}
			// The sound plays only when world is a Level. m_5776_ decides between m_5594_ and
			// m_7785_, both at x, y, z under SoundSource.PLAYERS, with the trailing numeric
			// arguments at 1.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// switch1 is used for the COPPERSCYTHE to COPPERSCYTHERANGED direction and
					// switch2 for the reverse; the position here is BlockPos.m_274561_ built from
					// the double coordinates.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scythes:switch1")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scythes:switch1")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Only a LivingEntity gets the new stack; that stack starts without the old
			// enchantments or m_41773_ value, which is why they were captured above.
			if (entity instanceof LivingEntity _entity) {
				// A new stack of COPPERSCYTHERANGED goes through m_41777_ and m_41764_(1) and is
				// handed to m_21008_ for MAIN_HAND.
				ItemStack _setstack = new ItemStack(ScythesModItems.COPPERSCYTHERANGED.get()).m_41777_();
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				// For players, m_6596_ is also called on the m_150109_ result after the hand
				// changes.
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// This re-reads m_21205_ after the swap, so it targets the newly placed
			// COPPERSCYTHERANGED stack rather than the old one; the name _setstack is reused
			// because the earlier one's block has closed.
			ItemStack _setstack = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
			// m_220157_ gets the saved dmg truncated to int, a fresh RandomSource.m_216327_ and a
			// null third argument; only when it returns true are m_41774_(1) and m_41721_(0)
			// applied to that same stack.
			if (_setstack.m_220157_((int) dmg, RandomSource.m_216327_(), null)) {
				_setstack.m_41774_(1);
				_setstack.m_41721_(0);
			}
			// The reapply half reads each key back with m_128459_. For values above 0, it adds the
			// matching enchantment to the current m_21205_ stack via m_41663_ at the value cast to
			// int; "bane" at 3.0 gives level 3, while 0.0 adds nothing.
			if (entity.getPersistentData().m_128459_("bane") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44979_, (int) entity.getPersistentData().m_128459_("bane"));
			}
			if (entity.getPersistentData().m_128459_("vanish") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, (int) entity.getPersistentData().m_128459_("vanish"));
			}
			if (entity.getPersistentData().m_128459_("fire") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44981_, (int) entity.getPersistentData().m_128459_("fire"));
			}
			if (entity.getPersistentData().m_128459_("knock") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44980_, (int) entity.getPersistentData().m_128459_("knock"));
			}
			if (entity.getPersistentData().m_128459_("loot") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44982_, (int) entity.getPersistentData().m_128459_("loot"));
			}
			if (entity.getPersistentData().m_128459_("mend") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44962_, (int) entity.getPersistentData().m_128459_("mend"));
			}
			if (entity.getPersistentData().m_128459_("sharp") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44977_, (int) entity.getPersistentData().m_128459_("sharp"));
			}
			if (entity.getPersistentData().m_128459_("smite") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44978_, (int) entity.getPersistentData().m_128459_("smite"));
			}
			if (entity.getPersistentData().m_128459_("sweep") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44983_, (int) entity.getPersistentData().m_128459_("sweep"));
			}
			// The ten keys stay in persistent data after the method returns; the next call
			// overwrites all of them in whichever branch runs before reading any back.
			if (entity.getPersistentData().m_128459_("unbreak") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44986_, (int) entity.getPersistentData().m_128459_("unbreak"));
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ScythesModItems.COPPERSCYTHERANGED.get()) {
			// Mirror of the branch above for COPPERSCYTHERANGED: switch2 plays and a COPPERSCYTHE
			// stack is installed instead. For a living entity, two calls in a row return it to the
			// item it started with.
			dmg = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_();
			// Capture repeats key by key exactly as in the first branch, reading from the
			// COPPERSCYTHERANGED stack that is still in hand at this point.
			if (EnchantmentHelper.m_44843_(Enchantments.f_44979_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("bane", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44979_));
			} else {
				entity.getPersistentData().m_128347_("bane", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44963_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("vanish", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44963_));
			} else {
				entity.getPersistentData().m_128347_("vanish", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("fire", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44981_));
			} else {
				entity.getPersistentData().m_128347_("fire", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44980_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("knock", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44980_));
			} else {
				entity.getPersistentData().m_128347_("knock", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44982_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("loot", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44982_));
			} else {
				entity.getPersistentData().m_128347_("loot", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44962_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("mend", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44962_));
			} else {
				entity.getPersistentData().m_128347_("mend", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44977_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("sharp", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44977_));
			} else {
				entity.getPersistentData().m_128347_("sharp", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44978_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("smite", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44978_));
			} else {
				entity.getPersistentData().m_128347_("smite", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("sweep", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44983_));
			} else {
				entity.getPersistentData().m_128347_("sweep", 0);
			}
			if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				entity.getPersistentData().m_128347_("unbreak", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44986_));
			} else {
				entity.getPersistentData().m_128347_("unbreak", 0);
			}
			// Same sound handling as the first branch, with scythes:switch2 in both calls.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scythes:switch2")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scythes:switch2")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Installs a fresh single COPPERSCYTHE stack, empty of enchantments until the reapply
			// steps below.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(ScythesModItems.COPPERSCYTHE.get()).m_41777_();
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// As in the other branch, this reads the stack just placed, so the saved dmg is
			// applied to the new COPPERSCYTHE.
			ItemStack _setstack = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
			if (_setstack.m_220157_((int) dmg, RandomSource.m_216327_(), null)) {
				_setstack.m_41774_(1);
				_setstack.m_41721_(0);
			}
			// The levels come from the capture at the top of this branch in this same call, not
			// from an earlier call, because every key was rewritten there.
			if (entity.getPersistentData().m_128459_("bane") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44979_, (int) entity.getPersistentData().m_128459_("bane"));
			}
			if (entity.getPersistentData().m_128459_("vanish") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, (int) entity.getPersistentData().m_128459_("vanish"));
			}
			if (entity.getPersistentData().m_128459_("fire") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44981_, (int) entity.getPersistentData().m_128459_("fire"));
			}
			if (entity.getPersistentData().m_128459_("knock") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44980_, (int) entity.getPersistentData().m_128459_("knock"));
			}
			if (entity.getPersistentData().m_128459_("loot") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44982_, (int) entity.getPersistentData().m_128459_("loot"));
			}
			if (entity.getPersistentData().m_128459_("mend") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44962_, (int) entity.getPersistentData().m_128459_("mend"));
			}
			if (entity.getPersistentData().m_128459_("sharp") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44977_, (int) entity.getPersistentData().m_128459_("sharp"));
			}
			if (entity.getPersistentData().m_128459_("smite") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44978_, (int) entity.getPersistentData().m_128459_("smite"));
			}
			if (entity.getPersistentData().m_128459_("sweep") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44983_, (int) entity.getPersistentData().m_128459_("sweep"));
			}
			// Last of the ten keys; after it the method returns with all keys still stored on the
			// entity.
			if (entity.getPersistentData().m_128459_("unbreak") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44986_, (int) entity.getPersistentData().m_128459_("unbreak"));
			}
		}
	}
}
