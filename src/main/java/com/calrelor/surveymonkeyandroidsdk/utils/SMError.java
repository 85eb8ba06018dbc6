package com.calrelor.surveymonkeyandroidsdk.utils;

/**
 * The failure that reaches {@code SMFeedbackFragmentListener}: its message says what went wrong,
 * its cause is what made it go wrong, where there is one.
 */
public class SMError extends Exception {

    /**
     * Cause may be null; getCause then gives null.
     */
    public SMError(String message, Throwable cause) {
        super(message, cause);
    }
}
