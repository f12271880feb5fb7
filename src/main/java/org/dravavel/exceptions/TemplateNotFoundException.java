/*
 * Checked exception raised when no template path is found; getMessage always returns one fixed
 * text naming the two ways to supply a template.
 */
package org.dravavel.exceptions;

public class TemplateNotFoundException extends Exception {

    private static final long serialVersionUID = 100696915204643864L;
    private static final String MESSAGE =
         "Could not find path to template. \n please use the " +
        "BeanTemplateMatch annotation or use the Constructor of the Controller to pass it as file.";

    @Override
    public String getMessage() {
        return MESSAGE;
    }

}
