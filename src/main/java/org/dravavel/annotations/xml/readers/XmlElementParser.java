package org.dravavel.annotations.xml.readers;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMException;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.om.xpath.AXIOMXPath;
import org.apache.log4j.Logger;
import org.dravavel.annotations.XpathQuery;
import org.jaxen.JaxenException;

/**
 * Tool for parsing xml as a string and retreiving the values of an xml element.
 *
 */
public class XmlElementParser implements DataParser {
    /**
     * The XML string is encoded to bytes with this charset before parsing.
     */
    private static final String ENCODING = "utf-8";

    private static final Logger LOGGER = Logger.getLogger(XmlElementParser.class);
    /*
     * A map containing the fields and their xpath queries.
     */
    private Map<Field, String> mappings;
    /*
     * Xml message in string format.
     */
    private String xmlInput;

    /**
     * Field names are matched against these by substring in checkInclude.
     */
    private List<String> inclusions;

    /**
     * Construct the class and instantiate mappings and message.
     * @param mappings map containing the mappings of the fields and annotations.
     * @param xmlInput String containing the xml to use.
     */
    public XmlElementParser(Map<Field, String> mappings, String xmlInput) {
        this.mappings = mappings;
        this.xmlInput = xmlInput;
    }

    /**
     * Parse the xml element of a message in a string format to a map that uses
     * the field names and the keys and values of the parameter element as
     * values for formulating the values.
     * @return Map with the values, or null when the xml cannot be read or queried.
     */
    public Map<String, List<String>> parse() {
        return convertXmlToMap();
    }

    /**
     * Convert the xml to a map representation. Read the fields from the parsed
     * bean and create a map for each value.
     * @return Map with values for the targeted field name.
     */
    private Map<String, List<String>> convertXmlToMap() {
        StAXOMBuilder builder = null;
        OMElement documentElement;
        AXIOMXPath xpathExpression;
        List<OMElement> nodes = null;
        // Keyed by bean field name rather than template variable, unlike BeanFieldParser.
        Map<String, List<String>> fieldAndValues = new LinkedHashMap<String, List<String>>();
        Field field = null;
        String mappingValues;
        Iterator<Field> keys;

        // XmlToStringImpl gives null when the xml could not be read.
        if (xmlInput == null) {
            return null;
        }
        try {
            // Use AXIOM parser to create a OMelement.
            builder = new StAXOMBuilder(new ByteArrayInputStream(
                    xmlInput.getBytes(ENCODING)));
        } catch (UnsupportedEncodingException uee) {
            LOGGER.error("Encoding is not supported " + uee.getMessage());
            return null;
        } catch (XMLStreamException xse) {
            LOGGER.error("The xml stream is unsafe " + xse.getMessage());
            return null;
        }
        keys = mappings.keySet().iterator();

        // Create an association per field value, the values are read in AXIOM.
        while (keys.hasNext()) {
            // Every XPath expression runs against the same document element.
            field = keys.next();
            try {
                // Use Xpath expression to select the nodes.
                documentElement = builder.getDocumentElement();
                mappingValues = mappings.get(field);
                xpathExpression = new AXIOMXPath(mappingValues);
                nodes = xpathExpression.selectNodes(documentElement);
            } catch (JaxenException jae) {
                LOGGER.error("The xml stream cannot be jaxened "
                                + jae.getMessage());
                return null;
            } catch (OMException ome) {
                // Axiom parses on demand, so malformed xml shows up here.
                LOGGER.error("The xml stream is unsafe " + ome.getMessage());
                return null;
            }
            // Field names are unique within one class, so putAll never replaces another field's
            // entry.
            fieldAndValues.putAll(createValuesMap(nodes, field));
        }

        return fieldAndValues;
    }

    /**
     * The map with values contains a key which is the field name and as a value
     * the list with the field vallues.
     * @param elements The AXIOM OMElements to use for reading values.
     * @param field The field which values should be retreived.
     * @return map with the values for this field mapped on the fieldname.
     */
    private Map<String, List<String>> createValuesMap(List<OMElement> elements, Field field) {
        List<String> elementValues = new LinkedList<String>();
        Map<String, List<String>> values = new HashMap<String, List<String>>();

        // Values keep XPath result order; each node contributes its attribute value when present,
        // else its text.
        for (int i = 0; i < elements.size(); i++) {
            String parameterName = field.getAnnotation(XpathQuery.class).attribute();

            // Read elements and attributes from the element.
            OMElement childElement = elements.get(i);
            QName qname = new QName(parameterName);
            OMAttribute parameterAttribute = childElement.getAttribute(qname);

            if (parameterAttribute == null && checkInclude(field)) {
                elementValues.add(childElement.getText());
            } else {
                if (checkInclude(field)) {
                    elementValues.add(parameterAttribute.getAttributeValue());
                }
            }
        }

        // Map the fieldname with it's values.
        values.put(field.getName(), elementValues);
        // A field with no selected nodes or no matching inclusion still gets an entry, holding an
        // empty list.
        return values;
    }

    /**
     * A field is kept when its name contains any inclusion, for example "Date" matches
     * "startDate".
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
