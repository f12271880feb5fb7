package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Parse the fields to use for looking up values, based on the annotations on
 * the bean.
 * 
 */
public class FieldToTemplateAnnotationParser {
    /**
     * Covers fields declared on the bean's own class only. Each mapped field gets a one-element
     * list, whose first entry BeanFieldParser uses as the result key.
     */
    protected HashMap<Field, List<String>> fieldMappings(Object bean) {
        // Map with the fields and the value which should be used for looking up
        // data.
        HashMap<Field, List<String>> mappings = new HashMap<Field, List<String>>();
        Field[] fields = bean.getClass().getDeclaredFields();

        // Reader for reading the annotations.
        FieldToTemplateAnnotationReader annotationReader = new FieldToTemplateAnnotationReader();
        String value;

        for (Field field : fields) {
            value = annotationReader.read(field);
            if (value != null) {
                List<String> values = new ArrayList<String>();
                values.add(value);
                mappings.put(field, values);
            }
        }

        return mappings;
    }
}
