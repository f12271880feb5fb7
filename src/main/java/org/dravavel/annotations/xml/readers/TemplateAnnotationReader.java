/*
 * Looks up the BeanTemplateMatch annotation on the given class and returns its templatepath, or
 * null when the class lacks it; CreateExportStream turns that null into a
 * TemplateNotFoundException.
 */
package org.dravavel.annotations.xml.readers;

import org.dravavel.annotations.BeanTemplateMatch;

/**
 * The reader class for reading template annotations form beans.
 * 
 */
public class TemplateAnnotationReader {
	protected String read(Class<Object> clazz) {
		Class<BeanTemplateMatch> beanTemplateMatch = BeanTemplateMatch.class;
		BeanTemplateMatch templateMatch = clazz
				.getAnnotation(beanTemplateMatch);
		String templatePath = null;

		if (templateMatch != null) {
			templatePath = templateMatch.templatepath();
		}

		return templatePath;
	}
}
