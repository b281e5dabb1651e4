/*
 * Checked exception that carries only its type, since it declares no constructors beyond the
 * default one.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.exception;

public class CancelException extends Exception {
}
