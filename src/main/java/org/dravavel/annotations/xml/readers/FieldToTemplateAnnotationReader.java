package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;

import org.dravavel.annotations.FieldToTemplate;

/**
 * Perform actions on read annotations to retreive the correct values.
 * 
 */
public class FieldToTemplateAnnotationReader {
    /**
     * Makes the field accessible before reading its annotation; BeanFieldParser later reads field
     * values relying on this.
     */
    public String read(Field field) {
        // The annotation that should be handled.
        Class<FieldToTemplate> fieldToTemplate = FieldToTemplate.class;
        // The field should be made accessible.
        field.setAccessible(true);
        String value = null;
        if (field.getAnnotation(fieldToTemplate) != null) {
            value = field.getAnnotation(fieldToTemplate).templateVariable();
        }

        return value;
    }
}
