/*
 * Appends content, one separator character and part, returning the same builder for chaining.
 */
package com.welretia.tuttidata.obfuscated;

public class JsonStringBuilder {

    public static StringBuilder appendParts(StringBuilder sb, String content, char symbol, String part) {
        return sb.append(content)
                .append(symbol)
                .append(part);
    }
}
