package org.dravavel.annotations.xml.readers;

/**
 * The parse class for reading the template annotation and it's values. Create
 * the reader and parse the annotations and data. Return the value for the
 * template path.
 * 
 */
public class TemplateAnnotationParser {
	/**
	 * Returns null when the bean class has no BeanTemplateMatch annotation.
	 */
	protected String parse(Object bean) {
		TemplateAnnotationReader annotationReader = new TemplateAnnotationReader();
		Class clazz = bean.getClass();
		return annotationReader.read(clazz);
	}
}
