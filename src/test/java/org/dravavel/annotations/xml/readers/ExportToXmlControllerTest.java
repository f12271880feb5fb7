/*
 * Drives ExportToXmlController and XmlElementParser over a small book catalogue given as a file
 * path or a stream. The tests check the rendered text and the effect of inclusions. They also
 * check that unreadable XML, a missing file, a malformed XPath, a template error or a missing
 * template each give null instead of output. The last test counts open file descriptors to show
 * that reading from a path leaves no files open.
 */
package org.dravavel.annotations.xml.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.dravavel.annotations.XpathQuery;
import org.junit.Assume;
import org.junit.Test;

public class ExportToXmlControllerTest {

    /**
     * Used by most tests; the expected strings show it writes each title and a semicolon, a bar,
     * then each isbn and a semicolon, then a newline.
     */
    private static final File TEMPLATE = new File("src/test/resources/catalogue.ftl");

    public static class Book {
        @XpathQuery(xpath = "//book/title")
        private List<String> title;

        @XpathQuery(xpath = "//book", attribute = "isbn")
        private List<String> isbn;
    }

    public static class BadXpathBook {
        @XpathQuery(xpath = "//book/title")
        private List<String> title;

        /**
         * The unclosed bracket makes this XPath invalid, which the last case of
         * unreadableXmlOrBadXpathGivesNull relies on.
         */
        @XpathQuery(xpath = "//book[", attribute = "isbn")
        private List<String> isbn;
    }

    /**
     * Has no isbn field, so the template finds no isbn value and fails to render.
     */
    public static class TitleOnly {
        @XpathQuery(xpath = "//book/title")
        private List<String> title;
    }

    @Test
    public void exportsFromFilePath() {
        ExportController controller = new ExportToXmlController("src/test/resources/catalogue.xml", TEMPLATE);

        assertEquals("Dune;Emma;|978-1;978-2;\n", controller.export(new Book()).toString());
    }

    @Test
    public void exportsAttributeFromStream() throws Exception {
        String xml = "<shelf><book isbn=\"1-23\"><title>Kim</title></book></shelf>";
        ExportController controller = new ExportToXmlController(new ByteArrayInputStream(xml.getBytes("utf-8")), TEMPLATE);

        assertEquals("Kim;|1-23;\n", controller.export(new Book()).toString());
    }

    @Test
    public void inclusionsKeepMatchingFieldsAndEmptyTheRest() {
        String xml = "<c><book isbn=\"978-1\"><title>Dune</title></book></c>";
        DataParser parser = new XmlElementParser(new XpathAnnotationParser().xmlMappings(new Book()), xml);
        // The partial name itle still keeps title, while isbn, not matched, stays in the map with
        // an empty list.
        parser.setInclusions(Arrays.asList("itle"));

        Map<String, List<String>> values = parser.parse();

        assertEquals(Arrays.asList("Dune"), values.get("title"));
        assertEquals(Collections.emptyList(), values.get("isbn"));
    }

    @Test
    public void exportWithoutTemplateOrAnnotationReturnsNull() {
        // No template file is given and Book has no class annotation naming one, so there is
        // nothing to render with.
        ExportController controller = new ExportToXmlController(new ByteArrayInputStream("<c/>".getBytes()));

        assertNull(controller.export(new Book()));
    }

    @Test
    public void unreadableXmlOrBadXpathGivesNull() {
        String xml = "<c><book isbn=\"978-1\"><title>Dune</title></book></c>";

        assertNull(new ExportToXmlController(new ByteArrayInputStream("<c><book>".getBytes()), TEMPLATE).export(new Book()));
        assertNull(new ExportToXmlController("src/test/resources/missing.xml", TEMPLATE).export(new Book()));
        assertNull(new ExportToXmlController(new ByteArrayInputStream(xml.getBytes()), TEMPLATE).export(new BadXpathBook()));
    }

    @Test
    public void templateErrorGivesNullNotPartialOutput() {
        String xml = "<c><book isbn=\"978-1\"><title>Dune</title></book></c>";
        ExportController controller = new ExportToXmlController(new ByteArrayInputStream(xml.getBytes()), TEMPLATE);

        assertNull(controller.export(new TitleOnly()));
    }

    @Test
    public void readingFromFilePathClosesTheFile() {
        File openFiles = new File("/proc/self/fd");
        Assume.assumeTrue(openFiles.isDirectory());
        // Constructed once before counting so that descriptors opened only on first use are
        // already in the baseline.
        new ExportToXmlController("src/test/resources/catalogue.xml", TEMPLATE);
        int before = openFiles.list().length;
        for (int i = 0; i < 10; i++) {
            new ExportToXmlController("src/test/resources/catalogue.xml", TEMPLATE);
        }

        // Ten constructions that each left the file open would add at least ten descriptors; a
        // smaller rise leaves room for unrelated ones.
        assertTrue(openFiles.list().length - before < 10);
    }
}
