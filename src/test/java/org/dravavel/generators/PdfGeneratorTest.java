/*
 * Renders three newline-separated lines to a PDF, reads the bytes back with PdfReader and
 * PdfTextExtractor, and checks that they fit on one page in their original order.
 */
package org.dravavel.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class PdfGeneratorTest {

    @Test
    public void writesEachLineAsARow() throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        text.write("first row\nsecond row\nthird row".getBytes());

        PdfReader reader = new PdfReader(new PdfGenerator().generate(text).toByteArray());
        String pdfText = new PdfTextExtractor(reader).getTextFromPage(1);

        assertEquals(1, reader.getNumberOfPages());
        int first = pdfText.indexOf("first row");
        int second = pdfText.indexOf("second row");
        // Requiring first to be found and each index to be below the next also proves all three
        // lines are present; the extracted text is the failure message.
        assertTrue(pdfText, first >= 0 && first < second && second < pdfText.indexOf("third row"));
    }
}
