package com.alnelin.jobservice.executors.extensions.downloader2.exception;

/**
 * Indicate that the download part was failed
 */
public class PartDownloadFailureException extends RuntimeException {
}
