/*
 * Feeds MatrixCallback.onResponse with Retrofit error responses built from fixed status codes and
 * bodies. It checks which BaseErrorResponse kind reaches onError, its text and its code. The
 * anonymous callback only records the error; its success and failure hooks are empty because the
 * tests only read error.
 */
package com.belnevio.iptv.api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.api.response.error.ComplexErrorResponse;
import com.belnevio.iptv.api.response.error.SimpleErrorResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MatrixCallbackTest {

    /**
     * Last error passed to onError. It stays null if a reply is routed elsewhere, which makes the
     * instanceof assertions fail and the toString calls throw.
     */
    private BaseErrorResponse error;

    private final MatrixCallback<BaseResponse> callback = new MatrixCallback<BaseResponse>() {
        @Override
        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        }

        @Override
        public void onError(Call<BaseResponse> call, BaseErrorResponse errorResponse) {
            error = errorResponse;
        }

        @Override
        public void onFail(Call<BaseResponse> call, Throwable throwable) {
        }
    };

    /**
     * Wraps the body in a non-success Response with the given status. The Call argument is null,
     * so the Response alone carries the data the callback reads.
     */
    private void reply(int code, String body) {
        callback.onResponse(null, Response.<BaseResponse>error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void aStringMessageArrivesAsPlainTextWithTheHttpCode() {
        reply(403, "{\"status\":0,\"result\":\"error\",\"message\":\"Package Expired Already\"}");

        assertTrue(error instanceof SimpleErrorResponse);
        assertEquals("Package Expired Already", error.toString());
        assertEquals(403, error.code);
    }

    @Test
    public void anErrorArrayBecomesOneLinePerField() {
        reply(422, "{\"result\":\"error\",\"message\":[{\"name\":\"key\",\"errors\":[\"too short\",\"required\"]},"
                + "{\"name\":\"mac\",\"errors\":[\"unknown\"]}]}");

        assertTrue(error instanceof ComplexErrorResponse);
        // Each field's errors are joined with commas and the fields with newlines: key gives "too
        // short,required" and mac gives "unknown".
        assertEquals("too short,required\nunknown", error.toString());
        assertEquals(422, error.code);
    }

    @Test
    public void aBodyThatIsNoJsonObjectGivesTheGenericErrorWithTheHttpCode() {
        reply(502, "<html>Bad Gateway</html>");

        assertEquals("Unexpected error format", error.toString());
        assertEquals(502, error.code);
    }

    @Test
    public void anObjectWithoutMessageGivesTheGenericError() {
        reply(500, "{\"result\":\"error\"}");

        assertEquals("Unexpected error format", error.toString());
        // Unlike the non-JSON case, the code here is -1 rather than the 500 the reply carried.
        assertEquals(-1, error.code);
    }
}
