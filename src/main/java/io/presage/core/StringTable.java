/*
 * Holds six string values in Delta and one in Hotel. Like EncodedStrings, they are static but not
 * final, so code in the package can reassign them.
 */
package io.presage.core;

/**
 * The SDK's hidden strings. Each entry is an opaque placeholder.
 */
final class StringTable {
    private StringTable() { }

    static final class Delta {
        static String value1 = "Delta.value1";
        static String value2 = "Delta.value2";
        static String value3 = "Delta.value3";
        static String value4 = "Delta.value4";
        static String value5 = "Delta.value5";
        static String value6 = "Delta.value6";
    }

    static final class Hotel {
        static String value3 = "Hotel.value3";
    }
}
