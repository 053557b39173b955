// Stand-in.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	enum Bus { GAME, MOD }

	Bus bus() default Bus.GAME;
	String modid() default "";
	Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
