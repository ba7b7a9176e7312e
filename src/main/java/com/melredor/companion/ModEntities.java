/*
 * Registers the companion mob type with the id companion:companion through a DeferredRegister, as
 * a CREATURE type built from CompanionEntity's constructor. BotManager and ModItems create bots
 * through COMPANION.get(), so those calls only work once registration has run.
 */
package com.melredor.companion;

import com.melredor.companion.entity.CompanionEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "companion");

    public static final RegistryObject<EntityType<CompanionEntity>> COMPANION =
            ENTITY_TYPES.register("companion", () ->
                    EntityType.Builder.<CompanionEntity>m_20704_(CompanionEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.95f)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20712_(new ResourceLocation("companion", "companion")
                                    .toString()));
}
