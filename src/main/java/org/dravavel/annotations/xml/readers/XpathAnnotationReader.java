package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;

import org.dravavel.annotations.XpathQuery;

/**
 * Perform actions on read annotations to retreive the correct values.
 * 
 */
public class XpathAnnotationReader {
	/**
	 * Returns the xpath, or an empty string when unannotated, so callers test the length rather
	 * than null.
	 */
	public String read(Field field) {
		// The annotation that should be handled.
		Class<XpathQuery> xpathQuery = XpathQuery.class;
		// The field should be made accessible.
		field.setAccessible(true);
		// The annotation of the field.
		XpathQuery xQuery = field.getAnnotation(xpathQuery);
		String value = "";

		if (xQuery != null) {
			value = field.getAnnotation(xpathQuery).xpath();
		}

		return value;
	}
}
