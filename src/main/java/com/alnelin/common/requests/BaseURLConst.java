package com.alnelin.common.requests;

/**
 * Where the server is; the application hands in its addresses at start.
 */
public abstract class BaseURLConst {

    private static BaseURLConst sInstance;

    public static void init(BaseURLConst urlConst) {
        sInstance = urlConst;
    }

    public static BaseURLConst getInstance() {
        return sInstance;
    }

    /**
     * @return http://domain:port/applicationName
     */
    public String getBaseURL() {
        return "http://" + getDomain() + ":" + getPort() + "/" + getApplicationName();
    }

    public abstract String getApplicationName();

    public abstract String getDomain();

    public abstract int getPort();

    /** @return the full address of a server action */
    public abstract String concatAction(String action);

    public abstract String getImageUploadUrl();

    public abstract String getAudioUploadUrl();
}
