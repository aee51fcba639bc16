// Stand-in for Minecraft's SpriteSet.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
	/** Texture index age x (n - 1) / lifetime of its n textures. */
	TextureAtlasSprite m_5819_(int age, int lifetime);
}
