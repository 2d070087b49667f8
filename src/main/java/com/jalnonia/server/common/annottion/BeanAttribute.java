/*
 * Marks a field with the name that CopyUtil uses to pair it during reflective copying; runtime
 * retention lets getAnnotation read it.
 */
package com.jalnonia.server.common.annottion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface BeanAttribute {
	public String name();
}
