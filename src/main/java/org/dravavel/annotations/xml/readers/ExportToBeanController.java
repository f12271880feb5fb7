/*
 * Exports the values held in a bean's own fields. FieldToTemplateAnnotationParser maps each field
 * annotated with FieldToTemplate to a one-element list holding its template variable.
 * BeanFieldParser then reads each field's value and keys it by that variable.
 * CreateExportStreamImpl writes the result into the template given to the constructor.
 * setInclusions must be called before export for its filter to apply.
 */
package org.dravavel.annotations.xml.readers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.dravavel.templating.CreateExportStreamImpl;

public class ExportToBeanController implements ExportController {

    private List<String> inclusions;
    /*
     * Specifies the template reference.
     */
    private File template;

    /**
     * Specify the location of the template reference.
     * @param template File containing the template.
     */
    public ExportToBeanController(File template) {
        this.template = template;
    }

    public ByteArrayOutputStream export(Object bean) {
        // Create the objects and required resources.
        FieldToTemplateAnnotationParser fieldToTemplateAnnotationParser =
            new FieldToTemplateAnnotationParser();
        Map<Field, List<String>> mappings =
            fieldToTemplateAnnotationParser.fieldMappings(bean);
        BeanFieldParser beanFieldParser = new BeanFieldParser();
        // While inclusions is null, BeanFieldParser keeps every mapped field; otherwise a field
        // stays only if its name contains one of the entries.
        beanFieldParser.setInclusions(inclusions);
        CreateExportStream exportStream =
            new CreateExportStreamImpl(template);

        return exportStream.createStream(beanFieldParser.parse(mappings, bean), bean);
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

}
