/*
 * Declares a runtime-visible, documented marker for fields and methods. It gives one required key
 * string plus optional alternate keys, which are empty by default.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD, ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface KeyAlias {
    String value();

    String[] alternate() default {};

}
