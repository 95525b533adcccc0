/*
 * Wraps a ledger reply holding a status flag, a list of CustomerLedDetailsItem rows and an error
 * value, all filled by Gson from the matching keys; status is false when absent.
 */
package com.fentalin.madancollection.model.customerledger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerLedgerResponse{

	/**
	 * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a String, a
	 * number or a map.
	 */
	@SerializedName("ErrMsg")
	private Object errMsg;

	@SerializedName("LedDetails")
	private List<CustomerLedDetailsItem> ledDetails;

	@SerializedName("Status")
	private boolean status;

	/**
	 * List entries print in Object's default form, because CustomerLedDetailsItem defines no
	 * toString.
	 */
	@Override
	public String toString() {
		return
				"CustomerLedgerResponse{" +
						"status = '" + status + '\'' +
						",ledDetails = '" + ledDetails + '\'' +
						",errMsg = '" + errMsg + '\'' +
						"}";
	}


	public Object getErrMsg(){
		return errMsg;
	}

	public List<CustomerLedDetailsItem> getLedDetails(){
		return ledDetails;
	}

	public boolean isStatus(){
		return status;
	}

	public void setErrMsg(Object errMsg){
		this.errMsg = errMsg;
	}

	public void setLedDetails(List<CustomerLedDetailsItem> ledDetails){
		this.ledDetails = ledDetails;
	}

	public void setStatus(boolean status){
		this.status = status;
	}




}
