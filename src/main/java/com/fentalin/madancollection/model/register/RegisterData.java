/*
 * Registration reply data, which carries only customer_id, read as a String.
 */
package com.fentalin.madancollection.model.register;

import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("customer_id")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }
}
