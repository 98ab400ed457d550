/*
 * Error subclass that carries a plain string. toString returns errMessage instead of the inherited
 * JSON text, so it is null when no text was set.
 */
package com.belnevio.iptv.api.response.error;

/**
 * One error text. Inside a ComplexErrorResponse it also names the field it belongs to.
 */
public class SimpleErrorResponse extends BaseErrorResponse {

    private String name;
    private String errMessage;

    public SimpleErrorResponse() {

    }

    /**
     * Sets errMessage, not the inherited message, which stays null.
     */
    public SimpleErrorResponse(String message, int code) {
        this.errMessage = message;
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    @Override
    public String toString() {
        return errMessage;
    }
}
