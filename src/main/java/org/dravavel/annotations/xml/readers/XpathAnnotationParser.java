package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Parse the fields to use for looking up values, based on the annotations on
 * the bean.
 * 
 */
public class XpathAnnotationParser {
	/**
	 * Only declared fields with a non-empty xpath are mapped; the value is the XPath expression
	 * XmlElementParser runs later.
	 */
	protected HashMap<Field, String> xmlMappings(Object bean) {
		// Map with the fields and the value which should be used for looking up
		// data.
		HashMap<Field, String> mappings = new HashMap<Field, String>();
		Field[] fields = bean.getClass().getDeclaredFields();
		// Reader for reading the annotations.
		XpathAnnotationReader annotationReader = new XpathAnnotationReader();
		String templateVariabele;

		for (Field field : fields) {
			templateVariabele = annotationReader.read(field);
			if (templateVariabele.length() > 0) {
				mappings.put(field, templateVariabele);
			}
		}

		return mappings;
	}
}
