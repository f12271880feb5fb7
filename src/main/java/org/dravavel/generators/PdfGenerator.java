/*
 * Turns plain text held in a byte stream into an A4 PDF with 50-point margins, writing one phrase
 * per input line into a new in-memory stream; the input stream is only read.
 */
package org.dravavel.generators;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.Logger;

public class PdfGenerator implements Generator {

    private static final Logger LOGGER = Logger.getLogger(PdfGenerator.class);

    @Override
    public ByteArrayOutputStream generate(final ByteArrayOutputStream stream) {
        Document pdfDocument = new Document(PageSize.A4, 50, 50, 50, 50);
        ByteArrayOutputStream pdfOutput = new ByteArrayOutputStream();
        try {
            PdfWriter.getInstance(pdfDocument, pdfOutput);
            pdfDocument.open();
            // Bytes are decoded with the platform default charset, so how non-ASCII text comes out
            // depends on the JVM settings.
            String pdfText = new String(stream.toByteArray());
            // Splitting on newline drops trailing empty lines: "a\nb\n\n" gives two lines, "a" and
            // "b".
            String[] pdfLines = pdfText.split("\n");
            for (int i = 0; i < pdfLines.length; i++) {
                Element element = new Phrase(pdfLines[i]);
                pdfDocument.add(element);
                // The explicit newline chunk keeps each input line on its own line in the PDF.
                pdfDocument.add(new Chunk("\n"));
            }
            // Closing the document writes out the finished PDF into pdfOutput, so it has to happen
            // before the stream is returned.
            pdfDocument.close();
        } catch (DocumentException de) {
            LOGGER.error("could not generate pdf " + de.getMessage());
            pdfOutput = null;
        }
        // On a DocumentException the result is null rather than an incomplete document.
        return pdfOutput;
    }
}
