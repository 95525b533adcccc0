/*
 * Registration result with two parts: error holds a RegisterError, and the JSON success key fills
 * registerData.
 */
package com.fentalin.madancollection.model.register;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

	@SerializedName("error")
	private RegisterError error;

	/**
	 * The field name differs from its JSON key, success.
	 */
	@SerializedName("success")
	private RegisterData registerData;

	public RegisterError getError() {
		return error;
	}

	public RegisterData getRegisterData() {
		return registerData;
	}

	public void setError(RegisterError error) {
		this.error = error;
	}

	public void setRegisterData(RegisterData registerData) {
		this.registerData = registerData;
	}
}
