/*
 * Adds the restored code and a per-code list to ActivationResponse. getExpiry is another name for
 * the inherited getExpire, so both return the same value.
 */
package com.belnevio.iptv.api.response.activation;

import java.util.List;

/**
 * Reply of /v3/Activation read as a restore: the ActivationResponse fields plus the activation
 * code and the codes found for this device.
 */
public class RestoreCodeResponse extends ActivationResponse {

    private String activation_code;
    private List<CodeDetails> code_details;

    public String getExpiry() {
        return getExpire();
    }

    public String getActivation_code() {
        return activation_code;
    }

    /**
     * Null when the reply has no code_details, so check it before iterating.
     */
    public List<CodeDetails> getCode_details() {
        return code_details;
    }
}
