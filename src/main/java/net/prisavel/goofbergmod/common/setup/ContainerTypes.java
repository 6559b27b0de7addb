/*
 * Menu type registry with two entries whose factories rebuild a container from the buffer sent
 * with the open request. Each factory reads a position from the extra data that
 * NetworkHooks.openScreen wrote in APBlockEntityBlock and takes the level from the inventory's
 * f_35978_, so both containers refer to the same block.
 */
package net.prisavel.goofbergmod.common.setup;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.container.animatronic_hangar.AnimatronicHangarContainer;
import net.prisavel.goofbergmod.common.container.cryostasis_controller.CryostasisControllerContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, PrisavelMod.MOD_ID);

    /**
     * What is read here must match what the opener wrote; APBlockEntityBlock sends only a
     * position.
     */
    public static final RegistryObject<MenuType<AnimatronicHangarContainer>> ANIMATRONIC_CONTAINER = MENU_TYPES.register("animatronic_hangar",
            () -> IForgeMenuType.create((id, inventory, data) -> new AnimatronicHangarContainer(id, inventory, data.m_130135_(), inventory.f_35978_.m_9236_())));

    public static final RegistryObject<MenuType<CryostasisControllerContainer>> CRYOSTASIS_CONTROLLER = MENU_TYPES.register("cryostasis_controller",
            () -> IForgeMenuType.create((id, inventory, data) -> new CryostasisControllerContainer(id, inventory, data.m_130135_(), inventory.f_35978_.m_9236_())));
}
