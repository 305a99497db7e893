package com.pelvatra.basin.config;

/**
 * Signals that an error occurred handling a portfolio upload.
 *
 */
public class PortfolioUploadException extends Exception {

    /**
     * Constructor
     */
    public PortfolioUploadException() {
    }

    /**
     * Constructor
     *
     * @param pMessage error message
     */
    public PortfolioUploadException(String pMessage) {
        // The message becomes the detail message returned by getMessage().
        super(pMessage);
    }
}
