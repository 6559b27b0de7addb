/*
 * Keeps one shared map from entity UUID to AnimatronicEntity so callers can find animatronics and
 * check their passwords by UUID. Lookups that miss the map fall back to the server level's entity
 * search and register any animatronic they find.
 */
package net.prisavel.goofbergmod.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AnimatronicManager {
    private static final AnimatronicManager INSTANCE = new AnimatronicManager();
    private final Map<UUID, AnimatronicEntity> activeAnimatronics = new HashMap<>();

    public static AnimatronicManager getInstance() {
        return INSTANCE;
    }

    public void register(AnimatronicEntity entity) {
        activeAnimatronics.put(entity.m_20148_(), entity);
    }

    public void unregister(UUID uuid) {
        activeAnimatronics.remove(uuid);
    }

    @Nullable
    public AnimatronicEntity getEntityByUUID(Level level, UUID uuid) {
        AnimatronicEntity entity = activeAnimatronics.get(uuid);
        if (entity == null && level instanceof ServerLevel serverLevel) {
            entity = serverLevel.m_8791_(uuid) instanceof AnimatronicEntity found ? found : null;
            if (entity != null) {
                register(entity);
            }
        }
        return entity;
    }

    /**
     * Checks only the map, with no level fallback, so an animatronic that was never registered
     * always fails.
     */
    public boolean verifyPassword(UUID uuid, String password) {
        AnimatronicEntity entity = activeAnimatronics.get(uuid);
        return entity != null && entity.verifyPassword(password);
    }

    /**
     * Copies the keys into a separate list, so later registrations or removals do not change it.
     */
    public List<UUID> listAllUUIDs() {
        return activeAnimatronics.keySet().stream().collect(Collectors.toList());
    }
}
