/*
 * Represents one ledger line that Gson parses, mapping keys such as "ActCode" and "CrDr" onto the
 * fields. The int fields fall back to 0 when a key is missing or null. The boxed Long amount stays
 * null instead, so it is the only field that can tell a missing value apart from zero.
 */
package com.fentalin.madancollection.model.customerledger;

import com.google.gson.annotations.SerializedName;

public class CustomerLedDetailsItem{

	@SerializedName("ActCode")
	private int actCode;

	/**
	 * As a Long, this field accepts whole numbers beyond the int range. By contrast, balance,
	 * crAmount and drAmount must fit in an int and have no fractional part, or Gson cannot parse
	 * them.
	 */
	@SerializedName("Amount")
	private Long amount;

	@SerializedName("Balance")
	private int balance;

	@SerializedName("BillDate")
	private String billDate;

	@SerializedName("BillNum")
	private String billNum;

	@SerializedName("CompanyName")
	private String companyName;

	@SerializedName("CrAmount")
	private int crAmount;

	@SerializedName("CrDr")
	private String crDr;

	@SerializedName("DrAmount")
	private int drAmount;

	@SerializedName("Narration")
	private String narration;

	public int getActCode(){
		return actCode;
	}

	public Long getAmount(){
		return amount;
	}

	public int getBalance(){
		return balance;
	}

	public String getBillDate(){
		return billDate;
	}

	public String getBillNum(){
		return billNum;
	}

	public String getCompanyName(){
		return companyName;
	}

	public int getCrAmount(){
		return crAmount;
	}

	public String getCrDr(){
		return crDr;
	}

	public int getDrAmount(){
		return drAmount;
	}

	public String getNarration(){
		return narration;
	}

	public void setActCode(int actCode){
		this.actCode = actCode;
	}

	public void setAmount(Long amount){
		this.amount = amount;
	}

	public void setBalance(int balance){
		this.balance = balance;
	}

	public void setBillDate(String billDate){
		this.billDate = billDate;
	}

	public void setBillNum(String billNum){
		this.billNum = billNum;
	}

	public void setCompanyName(String companyName){
		this.companyName = companyName;
	}

	public void setCrAmount(int crAmount){
		this.crAmount = crAmount;
	}

	public void setCrDr(String crDr){
		this.crDr = crDr;
	}

	public void setDrAmount(int drAmount){
		this.drAmount = drAmount;
	}

	public void setNarration(String narration){
		this.narration = narration;
	}


}
