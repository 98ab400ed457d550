/*
 * Error holder whose message and status keep raw Gson JsonElements, so a string, number, array or
 * object body all fit without a parse failure.
 */
package com.belnevio.iptv.api.response.error;

import com.google.gson.JsonElement;

/**
 * Error reply of a non-2xx call: HTTP code plus the body's "message" and "result" as they came.
 * toString() is the text shown to the user.
 */
public class BaseErrorResponse {

    public int code;
    protected JsonElement message;
    protected JsonElement status;

    public BaseErrorResponse() {

    }

    public void setCode(int code) {
        this.code = code;
    }

    public JsonElement getMessage() {
        return message;
    }

    public void setMessage(JsonElement message) {
        this.message = message;
    }

    public void setStatus(JsonElement status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // JsonElement.toString gives JSON text, so a string message comes back in quotes: "Bad
        // key" rather than Bad key. With no message the result is an empty string.
        return message == null ? "" : message.toString();
    }
}
