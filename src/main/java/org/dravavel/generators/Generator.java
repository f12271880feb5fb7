/*
 * Contract for converting one in-memory byte stream into another output stream.
 */
package org.dravavel.generators;

import java.io.ByteArrayOutputStream;

public interface Generator {

    ByteArrayOutputStream generate(ByteArrayOutputStream byteArrayOutputStream);

}
