/*
 * A checked exception that takes an optional message and cause, and passes each one unchanged to
 * the matching Exception constructor.
 */
package com.pelvatra.emailspoolerdispatcher.mail.exception;

public class FileSystemException extends Exception {
    public FileSystemException() {
        super();
    }

    public FileSystemException(String pMessage) {
        super(pMessage);
    }

    public FileSystemException(Throwable pCause) {
        super(pCause);
    }

    public FileSystemException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
