package com.alnelin.common.utils;

import android.os.Handler;

import java.util.List;

/**
 * The outcome of a request, handed to the caller's Handler as Message.obj under the caller's what.
 */
public class Response {

    /** true when the server answered with the successful code of the code table */
    public boolean isSuccessful;
    public int errorCode;
    /** the server's own message, when it gave one */
    public String errorMsg;
    public Object obj;
    /** a value the caller keeps with the request, e.g. the page asked for */
    public int addtional;
    /** the parameters the request was sent with, as name, value, name, value, ... */
    public Object[] parameters;
    public Exception exception;

    /**
     * Answers what on handler with list, as if a request had returned it with code.
     */
    public static void mockResult(Handler handler, int what, int code, int addtional, List<? extends Object> list) {
        Response res = new Response();
        res.errorCode = code;
        res.isSuccessful = code == com.alnelin.common.requests.BaseCodeTable.getInstance().getSuccessfulCode();
        res.addtional = addtional;
        res.obj = list;
        handler.obtainMessage(what, res).sendToTarget();
    }

    @Override
    public String toString() {
        return "Response{isSuccessful=" + isSuccessful + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg
                + "', obj=" + obj + ", addtional=" + addtional + '}';
    }
}
