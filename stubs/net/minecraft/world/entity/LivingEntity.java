// Stand-in for Minecraft's LivingEntity: health with the damage cooldown, effects and a main hand; posts LivingDeathEvent when it dies.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final AttributeMap attributes = new AttributeMap();
	private float health = 20;
	private boolean dead;
	private int invulnerableTime;
	private float lastHurt;
	private ItemStack mainHand = ItemStack.f_41583_;
	public boolean f_20911_;

	public LivingEntity(Level level) {
		super(level);
	}

	/**
	 * Amount is taken unreduced: no armour, resistance or absorption here.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (dead)
			return false;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			m_21153_(health - (amount - lastHurt));
		} else {
			invulnerableTime = 20;
			m_21153_(health - amount);
		}
		lastHurt = amount;
		if (health <= 0) {
			dead = true;
			// A cancelled event changes nothing here; Minecraft's death step stops on one.
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		}
		return true;
	}

	/** The damage cooldown runs down by one each server tick. */
	public void tickInvulnerableTime() {
		if (invulnerableTime > 0)
			invulnerableTime--;
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		// Fixed here; Minecraft reads the max health attribute.
		return 20;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public boolean m_7292_(MobEffectInstance instance) {
		// Replaces any old instance; Minecraft merges the new one into it.
		effects.put(instance.m_19544_(), instance);
		instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_21205_();
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		this.mainHand = stack;
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		this.f_20911_ = true;
	}
}
