/*
 * Model layer ids for the animatronic: one base layer and two skin layers, each in the mod
 * namespace with the layer name main, e.g. goofbergmod:animatronic.
 */
package net.prisavel.goofbergmod.common.entities;

import net.prisavel.goofbergmod.PrisavelMod;
import net.minecraft.client.model.geom.ModelLayerLocation;

public class GFModelLayers {
    public static final ModelLayerLocation ANIMATRONIC_ENTITY_LAYER = new ModelLayerLocation(PrisavelMod.getRL("animatronic"), "main");
    public static final ModelLayerLocation ANIMATRONIC_SKIN_LAYER = new ModelLayerLocation(PrisavelMod.getRL("animatronic_skin"), "main");
    public static final ModelLayerLocation ANIMATRONIC_SKIN_LAYER_SLIM = new ModelLayerLocation(PrisavelMod.getRL("animatronic_skin_slim"), "main");
}
