/*
 * Holds the values of a payment preparation result as Strings, money and integral included, with
 * getters, setters and a toString that prints every field; it does no parsing or checking.
 */
package com.sylelio.shop.mall.beans;

public class ThirdPayPrepareResult {
	private String indentnum;
	/**
	 * paymoney is text, so an amount such as "12.50" is kept exactly as received, and any
	 * arithmetic needs the caller to parse it first.
	 */
	private String paymoney;
	private String tn;
	private String shopname;
	private String shopdesc;
	private String mode;

	private String integral;

	public ThirdPayPrepareResult() {
	}

	/**
	 * Sets six of the seven fields; integral is not a parameter and stays null until setIntegral
	 * is called.
	 */
	public ThirdPayPrepareResult(String indentnum, String paymoney, String tn, String shopname, String shopdesc, String mode) {
		this.indentnum = indentnum;
		this.paymoney = paymoney;
		this.tn = tn;
		this.shopname = shopname;
		this.shopdesc = shopdesc;
		this.mode = mode;
	}


	public String getIndentnum() {
		return indentnum;
	}

	public void setIndentnum(String indentnum) {
		this.indentnum = indentnum;
	}

	public String getPaymoney() {
		return paymoney;
	}

	public void setPaymoney(String paymoney) {
		this.paymoney = paymoney;
	}

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getShopdesc() {
		return shopdesc;
	}

	public void setShopdesc(String shopdesc) {
		this.shopdesc = shopdesc;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	@Override
	public String toString() {
		return "ThirdPayPrepareResult{" +
				"indentnum='" + indentnum + '\'' +
				", paymoney='" + paymoney + '\'' +
				", tn='" + tn + '\'' +
				", shopname='" + shopname + '\'' +
				", shopdesc='" + shopdesc + '\'' +
				", mode='" + mode + '\'' +
				", integral='" + integral + '\'' +
				'}';
	}
}
