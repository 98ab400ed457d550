/*
 * Holds one value that Gson reads from the JSON key myip into myIp.
 */
package com.belnevio.iptv.api.response.activation;

import com.google.gson.annotations.SerializedName;

public class IpResponse {

	@SerializedName("myip")
	private String myIp;

	public String getMyIp() {
		return myIp;
	}

	public void setMyIp(String myIp) {
		this.myIp = myIp;
	}
	
	
}
