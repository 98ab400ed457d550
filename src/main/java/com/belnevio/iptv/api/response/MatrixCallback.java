/*
 * Adapts Retrofit's Callback into three hooks that subclasses implement. A successful HTTP
 * response has its status code copied onto the body before onSuccess runs. Any other response has
 * its error body parsed as JSON into an error for onError, and transport failures go to onFail.
 * The shape of the error's message field picks the error type: a plain value gives a
 * SimpleErrorResponse, an array of name/errors objects gives a ComplexErrorResponse, and anything
 * else gives a generic message.
 */
package com.belnevio.iptv.api.response;

import android.util.Log;

import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.api.response.error.ComplexErrorResponse;
import com.belnevio.iptv.api.response.error.SimpleErrorResponse;
import com.belnevio.iptv.utils.DragonLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

abstract public class MatrixCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
       Log.e("TAG","response 34: "+new Gson().toJson(response));
        if (response.isSuccessful()) {
            // Stores the HTTP status on the body, so onSuccess can tell, for example, 200 from 201
            // without the Response object.
            response.body().setCode(response.code());
            onSuccess(call, response.body());
     } else {
            DragonLog.e("response.","response: is not successful ");


            // Any exception while reading or parsing the error body ends in the generic error with
            // the HTTP code.
            try {
                JsonParser parser = new JsonParser();
                // An OkHttp response body can be read only once, so the text is kept in
                // errorJsonString for both logging and parsing.
                String errorJsonString = response.errorBody().string();
                DragonLog.e("API", "Raw error response:" + errorJsonString);
                JsonElement error = parser.parse(errorJsonString);
                DragonLog.e("API", error.toString());
                BaseErrorResponse errorResponse = new BaseErrorResponse();
                // Throws IllegalStateException when the body is a JSON array or primitive, which
                // lands in the catch block.
                JsonObject obj = error.getAsJsonObject();
                errorResponse.setCode(response.code());
                // get returns null for an absent key, so a body like {"result":"fail"} leaves
                // message null, matches neither instanceof test and ends in the final else branch.
                errorResponse.setMessage(obj.get("message"));
                errorResponse.setStatus(obj.get("result"));

                //to handle the different format of errors returned by backend
                if (errorResponse.getMessage() instanceof JsonPrimitive) {
                    // getAsString() drops the JSON quoting, so a message "Bad key" arrives as Bad key.
                    onError(call, new SimpleErrorResponse(errorResponse.getMessage().getAsString(),
                            errorResponse.code));
                } else if (errorResponse.getMessage() instanceof JsonArray) {

                    List<SimpleErrorResponse> messagesList = new ArrayList<>();
                    // Each element must look like {"name":"mac","errors":["required","too
                    // short"]}; that example yields a SimpleErrorResponse named mac with the
                    // message required,too short.
                    for (JsonElement errorElement : errorResponse.getMessage().getAsJsonArray()) {
                        // A non-object element makes this cast throw ClassCastException, so the
                        // whole response falls to the catch block with the HTTP code.
                        JsonObject errorObj = (JsonObject) errorElement;
                        SimpleErrorResponse errDes = new SimpleErrorResponse();

                        errDes.setName(errorObj.getAsJsonPrimitive("name").getAsString());
                        JsonArray messagesArray = errorObj.getAsJsonArray("errors");
                        List<String> messageArray = new ArrayList<>();
                        for (int i = 0; i < messagesArray.size(); i++) {
                            messageArray.add(messagesArray.get(i).getAsJsonPrimitive().getAsString());
                        }
                        errDes.setErrMessage(StringUtils.join(messageArray.iterator(), ","));
                        messagesList.add(errDes);
                    }

                    onError(call, new ComplexErrorResponse(messagesList, errorResponse.code));
                } else {
                    // This branch passes -1 as the code, whereas the catch block below keeps the
                    // real HTTP code.
                    onError(call, new SimpleErrorResponse("Unexpected error format", -1));
                }

            } catch (Exception e) {
                DragonLog.e("API", "JSON Error parsing", e);
                onError(call, new SimpleErrorResponse("Unexpected error format", response.code()));
            }

        }
    }

    /**
     * Retrofit calls this when no HTTP response arrives, such as an unreachable host; it logs the
     * throwable and hands it to onFail unchanged.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DragonLog.e("API", "onFailure", t);
        onFail(call, t);
    }


    /**
     * Called in successful responses
     *
     * @param call
     * @param response
     */
    abstract public void onSuccess(Call<T> call, T response);

    /**
     * Called in error responses
     *
     * @param call
     * @param errorResponse
     */
    abstract public void onError(Call<T> call, BaseErrorResponse errorResponse);

    /**
     * called in the fail cases : host unreachable, parsing error..
     *
     * @param call
     * @param throwable
     */

    abstract public void onFail(Call<T> call, Throwable throwable);
}
