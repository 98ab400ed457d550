/*
 * Groups several simple error responses under one numeric code and turns them into text, one error
 * per line.
 */
package com.belnevio.iptv.api.response.error;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ComplexErrorResponse extends BaseErrorResponse {

  private List<SimpleErrorResponse> errors = new ArrayList<>();

  public ComplexErrorResponse() {

  }

  public ComplexErrorResponse(List<SimpleErrorResponse> errors, int code) {
    this.errors = errors;
    this.code = code;
  }

  public List<SimpleErrorResponse> getErrors() {
    return errors;
  }

  public void setErrors(List<SimpleErrorResponse> errors) {
    this.errors = errors;
  }

  @Override
  public String toString() {
    // Each element's toString becomes one line, joined with "\n". An empty list gives an empty
    // string.
    return StringUtils.join(errors.iterator(), "\n");
  }
}
