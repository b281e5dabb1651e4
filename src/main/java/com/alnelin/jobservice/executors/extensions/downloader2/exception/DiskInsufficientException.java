/*
 * Checked exception whose four constructors forward to the matching forms of Exception, so callers
 * may give a message, a cause, both, or neither.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.exception;

public class DiskInsufficientException extends Exception {

    public DiskInsufficientException() {
        super();
    }

    public DiskInsufficientException(String detailMessage) {
        super(detailMessage);
    }

    public DiskInsufficientException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DiskInsufficientException(Throwable throwable) {
        super(throwable);
    }

}
