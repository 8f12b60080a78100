/*
 * Declares a runtime-visible marker for types and fields. It names a Class and carries a
 * null-safety flag that is true unless set.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE, ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ClassAdapter {
    Class<?> value();

    boolean nullSafe() default true;
}
