// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Snowball: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) {
        super(type, level);
    }

    @Override protected Item m_7881_() { return Items.f_42452_; }
}
