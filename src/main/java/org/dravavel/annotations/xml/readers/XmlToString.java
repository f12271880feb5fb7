package org.dravavel.annotations.xml.readers;

import java.io.InputStream;

/**
 * Subclasses turn XML from a file path or a stream into one string; ExportToXmlController calls
 * them once at construction.
 */
public abstract class XmlToString {
    /**
     * Create a string containing the xml represented by the file.
     * @param xmlDataFilename The path to the xml data file.
     * @return The xml file in string representation.
     */
    protected abstract String xmlFileToString(String xmlDataFilename);

    /**
     * Create a string containing the xml represented by the stream.
     * @param xmlDataInputStream The stream containing the data file.
     * @return The xml file in string representation.
     */
    protected abstract String xmlStreamToString(InputStream xmlDataInputStream);
}
