/*
 * Declares a runtime-visible, documented field marker with separate switches for serializing and
 * deserializing, both true when the annotation is present but left unset.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface SerialOptions {
    boolean serialize() default true;

    boolean deserialize() default true;
}
