/*
 * Parent of the reply types here. It holds only the code written through setCode.
 */
package com.belnevio.iptv.api.response;

/**
 * Base of every typed reply. code holds the HTTP status, copied in by MatrixCallback; it is not
 * read from the body.
 */
public class BaseResponse {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }
}
