package org.dravavel.annotations.xml.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.dravavel.annotations.XpathQuery;
import org.junit.Test;

public class ExportToXmlControllerTest {

    private static final File TEMPLATE = new File("src/test/resources/catalogue.ftl");

    public static class Book {
        @XpathQuery(xpath = "//book/title")
        private List<String> title;

        @XpathQuery(xpath = "//book", attribute = "isbn")
        private List<String> isbn;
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
        parser.setInclusions(Arrays.asList("itle"));

        Map<String, List<String>> values = parser.parse();

        assertEquals(Arrays.asList("Dune"), values.get("title"));
        assertEquals(Collections.emptyList(), values.get("isbn"));
    }

    @Test
    public void exportWithoutTemplateOrAnnotationReturnsNull() {
        ExportController controller = new ExportToXmlController(new ByteArrayInputStream("<c/>".getBytes()));

        assertNull(controller.export(new Book()));
    }
}
