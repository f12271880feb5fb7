package org.dravavel.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The bean template annotation is used to indicate what
 * template the bean should be used for.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BeanTemplateMatch{
    /**
     * Runtime retention lets TemplateAnnotationReader find this by reflection.
     */
    String templatepath();
}
