package org.dravavel.annotations.xml.readers;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Implementations map a bean's annotated fields to values and render them through a template into
 * a byte stream.
 */
public interface ExportController {
    /**
     * Export the data and place it in the template.
     * @param bean the bean containing data to use.
     * @return the byte stream containing the text row(s).
     */
    ByteArrayOutputStream export(Object bean);

    /**
     * Set the inclusions that should be used, any matched field names will be included. 
     * @param inclusions list with the field names.
     */
    void setInclusions(List<String> inclusions);

}
