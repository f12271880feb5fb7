package org.dravavel.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation is used to indicate the xpath query that selects
 * the values for the annotated field.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XpathQuery {
	/**
	 * Fields with an empty xpath are skipped by XpathAnnotationParser.
	 */
	String xpath();

	String attribute() default "";
}
