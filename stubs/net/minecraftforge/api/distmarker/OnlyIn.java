// Stand-in for Forge's net.minecraftforge.api.distmarker.OnlyIn: only the members goofbergmod calls, done plainly.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
