// Stand-in for Minecraft's Enchantments: the ones the copper scythe carries across its switch.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44979_ = new Enchantment();
	public static final Enchantment f_44963_ = new Enchantment();
	public static final Enchantment f_44981_ = new Enchantment();
	public static final Enchantment f_44980_ = new Enchantment();
	public static final Enchantment f_44982_ = new Enchantment();
	public static final Enchantment f_44962_ = new Enchantment();
	public static final Enchantment f_44977_ = new Enchantment();
	public static final Enchantment f_44978_ = new Enchantment();
	public static final Enchantment f_44983_ = new Enchantment();
	public static final Enchantment f_44986_ = new Enchantment();
}
