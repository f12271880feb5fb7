/*
 * Renders a FreeMarker template into an in-memory byte stream, using a parameter map as the data
 * model. The superclass supplies the template folder, derived from the bean, and the template
 * name; the constructors only pass an optional template file up to it. A fresh FreeMarker
 * configuration is built on each call, so nothing is cached between renders.
 */
package org.dravavel.templating;

import freemarker.cache.FileTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dravavel.annotations.xml.readers.CreateExportStream;
import org.dravavel.exceptions.TemplateNotFoundException;

public class CreateExportStreamImpl extends CreateExportStream {

    private static final Logger LOGGER = Logger.getLogger("CreateExportStreamImpl");

    public CreateExportStreamImpl(final File template) {
        super(template);
    }

    public CreateExportStreamImpl() {
        super();
    }

    @Override
    protected ByteArrayOutputStream createStream(final Map<String, List<String>> params, final Object bean) {
        Configuration ftlConfiguration = new Configuration();
        OutputStreamWriter outputWriter = null;
        ByteArrayOutputStream ftlOUtputStream = null;
        try {
            // The folder is derived from the bean, and the template name looked up below is
            // resolved relative to it.
            File templateFolder = new File(super.retreiveBasename(bean));
            FileTemplateLoader templateLoader = new FileTemplateLoader(templateFolder);
            ftlConfiguration.setTemplateLoader(templateLoader);
            Template template = ftlConfiguration.getTemplate(super.retreiveTemplateName());
            ftlOUtputStream = new ByteArrayOutputStream();
            // The writer encodes the rendered text with the platform default charset.
            outputWriter = new OutputStreamWriter(ftlOUtputStream);
            // Each map key becomes a top-level template variable that holds its list of strings.
            template.process(params, outputWriter);
        } catch (IOException ioe) {
            LOGGER.error("Could not read temlpate" + ioe.getMessage());
            ftlOUtputStream = null;
        } catch (TemplateException te) {
            LOGGER.error("Could load template" + te.getMessage());
            ftlOUtputStream = null;
        } catch (TemplateNotFoundException tnfe) {
            // This exception comes from the superclass folder or name lookups, before the output
            // stream is created, so the result stays null.
            LOGGER.error(tnfe.getMessage());
        }
        // Errors are only logged, never rethrown; on any error the result is null, never partial
        // output.
        return ftlOUtputStream;
    }

}
