package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;

import org.dravavel.annotations.FieldToTemplate;

/**
 * Perform actions on read annotations to retreive the correct values.
 * 
 */
public class BeanToTemplateAnnotationReader {
    /**
     * Returns the template variable, or an empty string without FieldToTemplate; the field is made
     * accessible so later reflective reads succeed.
     */
    public String read(Field field) {
        // The annotation that should be handled.
        Class<FieldToTemplate> fieldToTemplate = FieldToTemplate.class;
        // The field should be made accessible.
        field.setAccessible(true);
        // The annotation of the field.
        FieldToTemplate fieldTemplate = field.getAnnotation(fieldToTemplate);
        String value = "";

        if (fieldTemplate != null) {
            value = field.getAnnotation(fieldToTemplate).templateVariable();
        }

        return value;
    }
}
