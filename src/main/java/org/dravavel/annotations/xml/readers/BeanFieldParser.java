package org.dravavel.annotations.xml.readers;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Read the values of the bean fields and place these in a map.
 * 
 */
public class BeanFieldParser {
    private static final Logger LOGGER = Logger.getLogger(BeanFieldParser.class);

    /**
     * Null means every field is included; an empty list includes none.
     */
    private List<String> inclusions;

    /**
     * Read the values of the bean fields and place these in a map. Use a field
     * mapping parser to order the values and a bean.
     * @param mappings HashMap containing the fields and annotations.
     * @param bean the bean used for reading the values.
     * @return Map with fields and a list of corresponding values.
     */
    public Map<String, List<String>> parse(Map<Field, List<String>> mappings, Object bean) {
        // Order follows iteration over mappings, and a repeated template variable overwrites the
        // earlier entry.
        Map<String, List<String>> fieldAndValues = new LinkedHashMap<String, List<String>>();
        Field beanField;
        List<String> templateVariabeles;
        List<String> fieldValues;
        String templateMember;
        boolean include;

        // Null mappings give an empty map rather than an error.
        if (mappings != null) {
            Iterator<Field> keys = mappings.keySet().iterator();

            while (keys.hasNext()) {
                beanField = keys.next();
                fieldValues = null;

                try {
                    include = checkInclude(beanField);
                    if (include) {
                        // If field is accessible read its value.
                        fieldValues = (List<String>) beanField.get(bean);
                        // Only the first template variable of a field is used as the key.
                        templateVariabeles = mappings.get(beanField);
                        templateMember = templateVariabeles.get(0);
                        // Map the values with the fields.
                        fieldAndValues.put(templateMember, fieldValues);
                    }
                } catch (IllegalAccessException iae) {
                    // An unreadable field is logged and left out, and the remaining fields are
                    // still processed.
                    LOGGER.debug(iae.getMessage());
                }
            }
        }

        return fieldAndValues;
    }

    /**
     * Substring match: inclusion "Date" includes fields "startDate" and "endDate".
     */
    private boolean checkInclude(Field field) {
        boolean include = false;
        if (inclusions != null) {   
            for (String inclusion : inclusions) {
                include = field.getName().contains(inclusion);
                if (include) {
                    break;
                }
            }
        } else {
            include = true;
        }
        return include;
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }
}
