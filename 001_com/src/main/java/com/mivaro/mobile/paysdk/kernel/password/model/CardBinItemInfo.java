/*
 * Serializable pair of a bank name and a card number, built by ResponseDataBean from each
 * quickPayAuthInfo entry; the static patch field is not part of the serialized form.
 */
package com.mivaro.mobile.paysdk.kernel.password.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 卡bin条目信息
 */
public class CardBinItemInfo implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String bankName;
	private String cardNo;

	public CardBinItemInfo(String name,String cardNo){
		this.bankName = name;
		this.cardNo = cardNo;
	}
	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
