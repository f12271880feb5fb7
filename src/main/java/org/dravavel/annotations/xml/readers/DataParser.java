package org.dravavel.annotations.xml.readers;

import java.util.List;
import java.util.Map;

/**
 * Interface denoting the methods for parsing data. All Data parsers like
 * XML parsers should implement this interface.
 * 
 */
public interface DataParser {
    /**
     * Parser to use for parsing data into a map with a key value combination. 
     * @return Map with the field and value.
     */
    Map<String, List<String>> parse();

    /**
     * This method is used to set the inclusions that are present.
     * @param inclusions the list of inclusions that are used as filters.
     */
    void setInclusions(List<String> inclusions);
}
