package com.alnelin.common.requests;

import com.alnelin.common.utils.Response;

/**
 * The codes that requests report; the application hands in its table at start.
 */
public abstract class BaseCodeTable {

    private static BaseCodeTable sInstance;

    public static void init(BaseCodeTable codeTable) {
        sInstance = codeTable;
    }

    public static BaseCodeTable getInstance() {
        return sInstance;
    }

    public abstract int getNoNetWorkErrorCode();

    public abstract int getUnknownErrorCode();

    /** @return the code of an HTTP status that is not 2xx */
    public abstract int getResponseErrorCode(int statusCode);

    public abstract String getCodeDescription(int code);

    public abstract String getCodeDescription(Response response);

    /** @return the code of a reply that could not be read */
    public abstract int getParseExceptionErrorCode(Exception cause);

    public abstract int getNetWorkExceptionCode();

    public abstract int getSuccessfulCode();

    public abstract int getJPushTagExceptionCode();

    public abstract int getClearUserDataFailureCode();

    public abstract int getNotLoginCode();

    public abstract int getEmptyDataCode();

    public abstract int getCanceledExceptionCode();
}
