/*
 * Exports values selected from an XML document. Each constructor reads the xml from a file name or
 * a stream into a string once. export maps the bean's XpathQuery fields to their queries and runs
 * them through XmlElementParser. It then hands the per-field value lists to CreateExportStreamImpl
 * along with the template.
 */
package org.dravavel.annotations.xml.readers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.dravavel.templating.CreateExportStreamImpl;
import org.dravavel.transformation.XmlToStringImpl;

public class ExportToXmlController implements ExportController {
    /*
     * The input string in xml format to be parsed.
     */
    private String xmlInput;
    /*
     * Specifies the template reference.
     */
    private File template;

    private List<String> inclusions;

    public ExportToXmlController(String xmlDataFilename) {
        XmlToString xmlToString = new XmlToStringImpl();
        // The xml is read into a string once, here, so each later export call on this controller
        // queries the same string.
        xmlInput = xmlToString.xmlFileToString(xmlDataFilename);
    }

    public ExportToXmlController(String xmlDataFilename, File template) {
        XmlToString xmlToString = new XmlToStringImpl();
        xmlInput = xmlToString.xmlFileToString(xmlDataFilename);
        this.template = template;
    }

    public ExportToXmlController(InputStream xmlDataInputStream) {
        XmlToString xmlToString = new XmlToStringImpl();
        xmlInput = xmlToString.xmlStreamToString(xmlDataInputStream);
    }

    public ExportToXmlController(InputStream xmlDataInputStream, File template) {
        XmlToString xmlToString = new XmlToStringImpl();
        xmlInput = xmlToString.xmlStreamToString(xmlDataInputStream);
        this.template = template;
    }

    public ByteArrayOutputStream export(Object bean) {
        // Create the objects and required resources.
        XpathAnnotationParser annotationParser = new XpathAnnotationParser();
        // The mapping holds only fields whose xpath is non-empty, so a bean without XpathQuery
        // fields yields an empty map rather than null.
        DataParser xmlElementParser = new XmlElementParser(annotationParser.xmlMappings(bean), xmlInput);
        // Inclusions are passed on only when set; the parser's own null default keeps every field.
        if (inclusions != null) {
            xmlElementParser.setInclusions(inclusions);
        }
        Map<String, List<String>> fieldAndValues = xmlElementParser.parse();
        // Null when the xml could not be read or queried; the parser has logged why.
        if (fieldAndValues == null) {
            // Returning null stops before any template is opened, so callers must check for null
            // instead of an empty stream.
            return null;
        }
        CreateExportStream createExportStream = new CreateExportStreamImpl(template);

        return createExportStream.createStream(fieldAndValues, bean);
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

}
