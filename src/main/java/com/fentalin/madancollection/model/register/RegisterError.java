/*
 * Carries the warning text found under the error key of a registration response.
 */
package com.fentalin.madancollection.model.register;

import com.google.gson.annotations.SerializedName;

public class RegisterError {

	@SerializedName("warning")
	private String warning;

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}
}
