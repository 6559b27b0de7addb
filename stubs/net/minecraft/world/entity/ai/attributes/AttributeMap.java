// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap: only the members goofbergmod calls, done plainly.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, Double> values = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        if (supplier != null) values.putAll(supplier.values);
    }

    public double m_22181_(Attribute attribute) { return values.getOrDefault(attribute, attribute.defaultValue); }
}
