package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Parse the fields to use for looking up values, based on the annotations on
 * the bean.
 * 
 */
public class BeanToTemplateAnnotationParser {
	/**
	 * Covers fields declared on the bean's own class only, not inherited ones; unannotated fields
	 * map to an empty string.
	 */
	protected HashMap<Field, String> fieldMappings(Object bean) {
		// Map with the fields and the value which should be used for looking up
		// data.
		HashMap<Field, String> mappings = new HashMap<Field, String>();
		Field[] fields = bean.getClass().getDeclaredFields();
		// Reader for reading the annotations.
		BeanToTemplateAnnotationReader annotationReader = new BeanToTemplateAnnotationReader();
		String value;

		for (Field field : fields) {
			value = annotationReader.read(field);
			if (value != null) {
				mappings.put(field, value);
			}
		}

		return mappings;
	}
}
