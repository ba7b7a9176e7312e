// Stand-in for Forge's @OnlyIn: marks client-only classes.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
