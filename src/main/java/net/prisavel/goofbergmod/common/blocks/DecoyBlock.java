/*
 * Decorative block whose look comes from one enum state property: a ghost variant by default, plus
 * numbered controller, glass and top-frame variants that change only the state value, not
 * behaviour.
 */
package net.prisavel.goofbergmod.common.blocks;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DecoyBlock extends Block {
    /**
     * Each constant's name string is the value stored in block states, so renaming a constant's
     * string breaks any state saved with the old value.
     */
    public static final EnumProperty<StatesProperties> States = EnumProperty.m_61587_("states", StatesProperties.class);

    public DecoyBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(1.0F, 1.0F)
                .m_60955_());
        this.m_49959_(this.m_49966_().m_61124_(States, StatesProperties.GHOST));
    }

    /**
     * Registering States here is what allows the constructor to set GHOST as the default; without
     * it, that call would throw.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(States);
    }

    public enum StatesProperties implements StringRepresentable {
        GHOST("ghost"),
        CONTROLLER1("controller1"),
        CONTROLLER2("controller2"),
        CONTROLLER3("controller3"),
        CONTROLLER4("controller4"),
        GLASS1("glass1"),
        GLASS2("glass2"),
        GLASS3("glass3"),
        GLASS4("glass4"),
        TOP_FRAME1("top_frame1"),
        TOP_FRAME2("top_frame2"),
        TOP_FRAME3("top_frame3");

        private final String name;

        private StatesProperties(String name) {
            this.name = name;
        }

        /**
         * Returns the lower-case name given to the constant, which serves as the property value;
         * toString returns the same string.
         */
        public String m_7912_() {
            return name;
        }

        public String toString() {
            return name;
        }
    }
}
