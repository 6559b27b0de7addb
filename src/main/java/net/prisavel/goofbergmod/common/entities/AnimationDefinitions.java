/*
 * Holds a keyframe animation for the hangar opening, built once as a static constant from three
 * channels on the bones named arm, arm1 and arm3.
 */
package net.prisavel.goofbergmod.common.entities;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class AnimationDefinitions {

    /**
     * Each channel has two keyframes, at 0 and at 1, with the same target and interpolation. Arm's
     * y value changes by -3.75 (7.75 to 4) while z stays 6.5, arm1's y changes by +2.75 (-1.25 to
     * 1.5), and arm3's z changes by +2.5 (1.25 to 3.75).
     */
    public static final AnimationDefinition HANGAR_OPEN = AnimationDefinition.Builder.m_232275_(1f)
            .m_232279_("arm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 7.75f, 6.5f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 4f, 6.5f), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("arm1", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -1.25f, 0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 1.5f, 0f), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("arm3", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -1.5f, 1.25f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, -1.5f, 3.75f), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232282_();


}
