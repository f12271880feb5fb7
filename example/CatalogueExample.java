/*
 * Maps each book's title text and isbn attribute from the XML catalogue into the lists of Book,
 * renders them through the template, prints that text and passes the same bytes to PdfGenerator to
 * write a PDF file.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.dravavel.annotations.XpathQuery;
import org.dravavel.annotations.xml.readers.ExportToXmlController;
import org.dravavel.generators.PdfGenerator;

/**
 * Exports the titles and ISBNs of example/catalogue.xml through example/catalogue.ftl, prints the
 * text and writes it as a PDF to target/catalogue.pdf.
 */
public class CatalogueExample {

    public static class Book {
        @XpathQuery(xpath = "//book/title")
        private List<String> title;

        /**
         * With attribute set, each matched book element gives its isbn attribute value rather than
         * its text.
         */
        @XpathQuery(xpath = "//book", attribute = "isbn")
        private List<String> isbn;
    }

    public static void main(String[] args) throws IOException {
        ExportToXmlController controller =
            new ExportToXmlController("example/catalogue.xml", new File("example/catalogue.ftl"));
        ByteArrayOutputStream text = controller.export(new Book());
        System.out.print(text.toString());

        FileOutputStream pdf = new FileOutputStream("target/catalogue.pdf");
        new PdfGenerator().generate(text).writeTo(pdf);
        pdf.close();
        System.out.println("Wrote target/catalogue.pdf");
    }
}
