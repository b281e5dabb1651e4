/*
 * Maps error codes to Chinese user messages and supplies, through its overrides, the fixed codes
 * that the base request layer asks for. Server HTTP statuses are folded into three local codes,
 * and a text lookup falls back to the unknown-error message when a code has no entry. Negative
 * codes are local client errors. The table is filled once in the static block and only read
 * afterwards.
 */
package com.sylelio.shop.mall.consts;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.utils.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码表
 */
public class CodeTable extends BaseCodeTable {

    /**
     * 用户名或密码错误
     */
    public final static int USER_OR_PASSWORD_INCORRECT = 10003;
    /**
     * 没有相关信息
     */
    public static final int NOT_FIND_MESSAGE = 20013;
    /**
     * 没有登录
     */
    public final static int NOT_LOGIN = 10001;
    public final static int NOT_SETUP_PAYMENT_PASSWORD = 2016;
    public final static int EVERYTHING_IS_OK = 20000;

    /**
     * 未知错误
     */
    private final static int UNKNOWN_ERROR = -1000;
    /**
     * 不支持的用户
     */
    public final static int UNSUPPORTED_USER = -1001;
    /**
     * 无法获取用户信息
     */
    public final static int CAN_NOT_FETCH_USER_INFO = -1002;
    /**
     * 没有网络连接
     */
    private final static int NO_NETWORK_ERROR = -1003;
    /**
     * 网络连接异常
     */
    private final static int NETWORK_EXCEPTION = -1004;
    /**
     * 服务器响应错误
     */
    private final static int SERVICE_RESPONSE_ERROR = -1005;
    /**
     * 资源没找到
     */
    private final static int PAGE_NOT_FOUND = -1006;
    /**
     * 服务器内部异常
     */
    private final static int SERVICE_INTERNAL_EXCEPTION = -1007;
    /**
     * 数据解析异常
     */
    private final static int PARSE_EXCEPTION = -1008;
    /**
     * 二维码保存失败
     */
    public final static int QR_COMPRESS_FAIL = -1009;

    /**
     * Filled only in the static initializer and private, so the texts can't change at run time.
     */
    private static final Map<Integer, String> CODE_TABLE = new HashMap<>();

    static {
        CODE_TABLE.put(USER_OR_PASSWORD_INCORRECT, "用户名或密码错误!");
        CODE_TABLE.put(NOT_FIND_MESSAGE, "未找到相关信息");
        CODE_TABLE.put(NOT_LOGIN, "您还未登录，请先登录");
        CODE_TABLE.put(UNKNOWN_ERROR, "未知错误!");
        CODE_TABLE.put(UNSUPPORTED_USER, "不支持的用户!");
        CODE_TABLE.put(NO_NETWORK_ERROR, "无网络连接,请检查网络后重试!");
        CODE_TABLE.put(CAN_NOT_FETCH_USER_INFO, "获取用户信息失败,请检查网络后重试!");
        CODE_TABLE.put(NETWORK_EXCEPTION, "网络连接不稳定,请检查网络连接!");
        CODE_TABLE.put(SERVICE_INTERNAL_EXCEPTION, "服务器内部异常,请稍后重试!");
        CODE_TABLE.put(PAGE_NOT_FOUND, "请求的页面没有找到,请稍后重试!");
        CODE_TABLE.put(SERVICE_RESPONSE_ERROR, "服务器响应错误,请稍后重试!");
        CODE_TABLE.put(PARSE_EXCEPTION, "无法解析服务器响应的的数据,请在尝试下载新版本后重试!");
        CODE_TABLE.put(QR_COMPRESS_FAIL, "无法保存二维码,可能是磁盘空间不足,或权限不足,请检查后重试!");
    }

    @Override
    public int getNoNetWorkErrorCode() {
        return NO_NETWORK_ERROR;
    }

    @Override
    public int getUnknownErrorCode() {
        return UNKNOWN_ERROR;
    }

    /**
     * Maps 404 to PAGE_NOT_FOUND and 500 to SERVICE_INTERNAL_EXCEPTION; anything else, such as 503
     * or even 200, becomes SERVICE_RESPONSE_ERROR (-1005).
     */
    @Override
    public int getResponseErrorCode(int statusCode) {
        int code;
        switch (statusCode) {
            case 404:
                code = PAGE_NOT_FOUND;
                break;
            case 500:
                code = SERVICE_INTERNAL_EXCEPTION;
                break;
            default:
                code = SERVICE_RESPONSE_ERROR;
                break;
        }
        return code;
    }

    @NonNull
    @Override
    public String getCodeDescription(int code) {
        // A code with no entry, such as NOT_SETUP_PAYMENT_PASSWORD (2016) or EVERYTHING_IS_OK,
        // returns the unknown-error text "未知错误!", which keeps the result non-null.
        return TextUtils.isEmpty(CODE_TABLE.get(code)) ? CODE_TABLE.get(getUnknownErrorCode()) : CODE_TABLE.get(code);
    }

    @Override
    public String getCodeDescription(Response response) {
        // A non-empty server message wins; only when it is null or empty is the text looked up by
        // errorCode.
        return !TextUtils.isEmpty(response.errorMsg) ? response.errorMsg : getCodeDescription(response.errorCode);
    }

    @Override
    public int getParseExceptionErrorCode(Exception cause) {
        // The cause is ignored; every parse failure maps to the same code.
        return PARSE_EXCEPTION;
    }

    @Override
    public int getNetWorkExceptionCode() {
        return NETWORK_EXCEPTION;
    }

    @Override
    public int getSuccessfulCode() {
        return EVERYTHING_IS_OK;
    }

    /**
     * The literal codes 7, 8, 10 and 11 returned here and below have no table entry, so their
     * description is the unknown-error text.
     */
    @Override
    public int getJPushTagExceptionCode() {
        return 7;
    }

    @Override
    public int getClearUserDataFailureCode() {
        return 8;
    }

    /**
     * Same value as the public NOT_LOGIN, whose text asks the user to log in first.
     */
    @Override
    public int getNotLoginCode() {
        return CodeTable.NOT_LOGIN;
    }

    @Override
    public int getEmptyDataCode() {
        return 10;
    }

    @Override
    public int getCanceledExceptionCode() {
        return 11;
    }
}
