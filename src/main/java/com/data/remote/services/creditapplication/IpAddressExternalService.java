/*
 * Declares one call that returns the device's public IP address from an external lookup service.
 */
package com.data.remote.services.creditapplication;

import com.domain.model.creditapplication.IpAddress;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IpAddressExternalService {

    /**
     * An absolute URL overrides the client's base URL, so this request always goes to the external
     * host.
     */
    @GET("https://api.ipify.org/?format=json")
    Call<IpAddress> getIpAddress();
}
