package org.dravavel.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation is used to indicate the variable in the template
 * that should match the field or parameter.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldToTemplate {
	/**
	 * The value becomes the result key in BeanFieldParser, even when left empty.
	 */
	String templateVariable() default "";
	
	String fieldName();
}
