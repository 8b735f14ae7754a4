/*
 * Holds thirteen package-visible string values in one nested class. The fields are static but not
 * final, so code in the package can replace any of them at run time, and each read sees the latest
 * assignment. Each field starts as its own class and field name.
 */
package io.presage.core;

/**
 * The SDK's hidden request keys. Each entry is an opaque placeholder.
 */
final class EncodedStrings {
    private EncodedStrings() { }

    static final class LoggingStrings {
        static String logValue1 = "LoggingStrings.logValue1";
        static String logValue2 = "LoggingStrings.logValue2";
        static String logValue3 = "LoggingStrings.logValue3";
        static String logValue4 = "LoggingStrings.logValue4";
        static String logValue5 = "LoggingStrings.logValue5";
        static String logValue6 = "LoggingStrings.logValue6";
        static String logValue7 = "LoggingStrings.logValue7";
        static String logValue8 = "LoggingStrings.logValue8";
        static String logValue9 = "LoggingStrings.logValue9";
        static String logValue10 = "LoggingStrings.logValue10";
        static String logValue11 = "LoggingStrings.logValue11";
        static String logValue12 = "LoggingStrings.logValue12";
        static String logValue13 = "LoggingStrings.logValue13";
    }
}
