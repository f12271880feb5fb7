/*
 * Reads XML from a file or a stream into a String decoded as UTF-8, logging failures and returning
 * null instead of throwing.
 */
package org.dravavel.transformation;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.dravavel.annotations.xml.readers.XmlToString;

public class XmlToStringImpl extends XmlToString {

    private static final String ENCODING = "utf-8";
    private static final Logger LOGGER = Logger.getLogger(XmlToStringImpl.class);

    @Override
    protected String xmlFileToString(final String filename) {
        // Stays null when the file cannot be opened or read, so callers must handle null.
        String xmlContent = null;
        // Try-with-resources closes the file after reading, even when the copy fails.
        try (InputStream xmlIput = new FileInputStream(filename)) {
            // Delegates to the stream method so files and streams share one decoding path.
            xmlContent = xmlStreamToString(xmlIput);
        } catch (IOException ioe) {
            LOGGER.error("could not process the xml file " + ioe.getMessage());
        }
        return xmlContent;
    }

    /**
     * Reads the stream to its end but does not close it, so the caller keeps ownership of the
     * stream.
     */
    @Override
    protected String xmlStreamToString(final InputStream xmlStream) {
        StringWriter stringWriter = new StringWriter();
        try {
            // Always decoded as UTF-8. If the read fails, null is returned.
            IOUtils.copy(xmlStream, stringWriter, ENCODING);
        } catch (IOException ioe) {
            LOGGER.error("cannot transform the stream to a string " + ioe.getMessage());
            return null;
        }
        return stringWriter.toString();
    }

}
