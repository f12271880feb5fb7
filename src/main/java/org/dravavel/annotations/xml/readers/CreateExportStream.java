package org.dravavel.annotations.xml.readers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import org.dravavel.exceptions.TemplateNotFoundException;

/**
 * Create a stream that can be used to export the data. Write the tekst of all
 * the rows and write it to a stream.
 * 
 */
public abstract class CreateExportStream {
    /*
     * Denotes the forward slash.
     */
    private static final String SLASH = "/";
    /*
     * Denotes the back slash.
     */
    private static final String BACKSLASH = "\\";
    /*
     * The path of the template including the file name.
     */
    private String path;
    /*
     * The template fie containing the template.
     */
    private File template;
    /**
     * Creates a stream that can be used to export data object. By invoking the
     * export method of this class a stream is created containing a text line
     * for each row. Use the template file provided through the constructor for
     * fetching the template to use.
     * @param fieldAndValues The fields and values in the template.
     * @param bean The bean for mapping fields with values.
     * @return ByteArrayOutputStream with a line per record in the exported file.
     */
    protected abstract ByteArrayOutputStream createStream(Map<String, List<String>> fieldAndValues, Object bean);
    /**
     * Constructor for placing the file for specifying a path for the template.
     * @param template File containing the template.
     */
    protected CreateExportStream(File template) {
        // A non-null template takes precedence over any BeanTemplateMatch annotation on the bean.
        this.template = template;
    }
    /**
     * Without a template, the path comes from the bean's BeanTemplateMatch annotation.
     */
    protected CreateExportStream() {

    }
    /**
     * Parse the bean class for the template annotation to retreive the base
     * name of the exported file.
     * @param bean The bean containing data to export.
     * @return The basepath of the template.
     * @throws TemplateNotFoundException Is thrown when the bean class does not
     * contain an template annotation.
     */
    protected String retreiveBasename(Object bean) throws TemplateNotFoundException {
        // This also stores path, which retreiveTemplateName reads, so it must be called first.
        TemplateAnnotationParser templateAnnotationParser = new TemplateAnnotationParser();
        String basePath;
        String fullpath;
        String subPath;
        // If the template is specified as a constructor parameter, use this.
        if (template != null) {
            path = template.getAbsolutePath();
        } else {
            // Retreive the path from the bean by retreiving the annotation if
            // the template annotation was not found throw an TemplateNotFoundException.
            if (templateAnnotationParser.parse(bean) == null) {
                throw new TemplateNotFoundException();
            } else {
                // Retreive the working directory and append the template path
                // as a substring.
                fullpath = System.getProperty("user.dir");
                // A relative annotation path is appended to user.dir; for example "tpl/a.txt"
                // under "/home/u" gives "/home/u/tpl/a.txt".
                subPath = templateAnnotationParser.parse(bean);
                if (!subPath.startsWith(SLASH) && !subPath.startsWith(BACKSLASH)) {
                    subPath = SLASH + subPath;
                }
                path = fullpath + subPath;
            }
        }
        // Any forward slash makes it the separator, even in a mixed path. The base keeps the
        // trailing separator: "/home/u/tpl/a.txt" gives "/home/u/tpl/". Without a separator the
        // base is empty.
        // Extract the base path from the complete path.
        if (path.contains(SLASH)) {
            // Unix environment.
            basePath = path.substring(0, path.lastIndexOf(SLASH) + 1);
        } else {
            // Windows environment.
            basePath = path.substring(0, path.lastIndexOf(BACKSLASH) + 1);
        }
        return basePath;
    }
    /**
     * Retreive the filename of the template. To be used when the template is
     * referenced by the bean annotation.
     * @return The filename of the template.
     */
    protected String retreiveTemplateName() {
        // Takes everything after the last separator, so "C:\t\a.txt" gives "a.txt"; a path without
        // separators is returned whole.
        String templatename;
        if (path.contains(SLASH)) {
            // Unix environment.
            templatename = path.substring(path.lastIndexOf(SLASH) + 1, path.length());
        } else {
            // Windows environment.
            templatename = path.substring(path.lastIndexOf(BACKSLASH) + 1, path.length());
        }
        return templatename;
    }
    /**
     * Retreive the full path including the filename of the template.
     * @return The full path with the filename of the template.
     */
    protected String retreiveFullPath() {
        // Uses the constructor template only, not the path derived from the annotation.
        return template.getAbsolutePath();
    }
}
