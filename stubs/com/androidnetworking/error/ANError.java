// Stand-in for Fast Android Networking's ANError (not served by any registry here): only the members this app
// reads. errorCode is the HTTP status of an error answer (0 otherwise), errorBody the answer text, errorDetail one of
// the constants below.
package com.androidnetworking.error;

public class ANError extends Exception {

    private static final long serialVersionUID = 1L;

    /** The server could not be reached or the call broke off. */
    public static final String CONNECTION_ERROR = "connectionError";
    /** The server answered with an HTTP status of 400 or more. */
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    /** The answer was not a JSON object. */
    public static final String PARSE_ERROR = "parseError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(String message, int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
