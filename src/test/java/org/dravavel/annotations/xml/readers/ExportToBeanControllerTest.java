/*
 * Checks that ExportToBeanController renders the lists of a bean's FieldToTemplate fields through
 * a template, taken from the BeanTemplateMatch annotation when no file is given, and that
 * inclusions drop fields not listed.
 */
package org.dravavel.annotations.xml.readers;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.dravavel.annotations.BeanTemplateMatch;
import org.dravavel.annotations.FieldToTemplate;
import org.junit.Test;

public class ExportToBeanControllerTest {

    @BeanTemplateMatch(templatepath = "src/test/resources/shelf.ftl")
    public static class Shelf implements Serializable {
        private static final long serialVersionUID = 7L;
        @FieldToTemplate(fieldName = "titles", templateVariable = "title")
        private List<String> titles = Arrays.asList("Kim", "Nana");
        @FieldToTemplate(fieldName = "years", templateVariable = "year")
        private List<String> years = Arrays.asList("1901", "1880");
        /**
         * Not annotated, so it never reaches the template; neither expected string contains it.
         */
        private String owner = "nobody";
    }

    @Test
    public void exportsAnnotatedFieldsThroughTheAnnotatedTemplate() {
        ExportController controller = new ExportToBeanController(null);

        assertEquals("Kim;Nana;|1901;1880;\n", controller.export(new Shelf()).toString());
    }

    @Test
    public void inclusionsFilterTheBeanFields() {
        ExportController controller = new ExportToBeanController(new File("src/test/resources/shelf.ftl"));
        // With only titles included, no year values reach the template, so nothing follows the
        // bar.
        controller.setInclusions(Arrays.asList("titles"));

        assertEquals("Kim;Nana;|\n", controller.export(new Shelf()).toString());
    }
}
