package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 入金伝票一覧の行: a deposit (acceptance number, cash date, bank account) and the slip numbers made from it.
 */
public class ReceivingSlipList extends TransferBase {

	/** 受付番号 */
	protected String utkNo;

	/** 入金日 */
	protected Date paymentDate;

	/** 銀行口座名称 */
	protected String accountName;

	/** 伝票番号 */
	protected List<String> slipNoList = new ArrayList<String>();

	/**
	 * @return utkNo
	 */
	public String getUtkNo() {
		return utkNo;
	}

	/**
	 * @param utkNo utkNo
	 */
	public void setUtkNo(String utkNo) {
		this.utkNo = utkNo;
	}

	/**
	 * @return paymentDate
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * @param paymentDate paymentDate
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * @return accountName
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * @param accountName accountName
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * @return slipNoList
	 */
	public List<String> getSlipNoList() {
		return slipNoList;
	}

	/**
	 * @param slipNoList slipNoList
	 */
	public void setSlipNoList(List<String> slipNoList) {
		this.slipNoList = slipNoList;
	}
}
