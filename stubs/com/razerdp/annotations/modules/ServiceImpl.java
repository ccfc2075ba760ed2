// Stand-in for the service-registration annotation of an outside library (com.razerdp.annotations), which no
// registry serves: a plain class marker; the project registers its services by hand in its registry classes.
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
