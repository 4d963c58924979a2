/*
 * Holds the header fields of an estimate journal slip (company code, slip date, slip number and an
 * int purchase category) as a transfer bean with plain getters and setters and a clone method that
 * copies the whole object.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 見積概略仕訳ヘッダタブルモデル
 */
public class EstimateHeader extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kaiCode = null;

	/** 伝票日付 */
	protected Date voucherDate = null;

	/** 伝票番号 */
	protected String voucherNo = null;

	/** 仕入区分 */
	protected int shrKbn;

	/**
	 * インスタンス生成
	 */
	public EstimateHeader() {
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public EstimateHeader clone() {

		try {
			// Object.clone makes a shallow copy, so the copy and the original share the same Date
			// instance for voucherDate, and changing that Date in place changes both.
			return (EstimateHeader) super.clone();

		} catch (CloneNotSupportedException ex) {
			// The checked exception is wrapped in the unchecked TRuntimeException, so clone() can
			// declare no checked exception.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return voucherDate
	 */
	public Date getVoucherDate() {
		return voucherDate;
	}

	/**
	 * @param voucherDate
	 */
	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	/**
	 * @return voucherNo
	 */
	public String getVoucherNo() {
		return voucherNo;
	}

	/**
	 * @param voucherNo
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * @return shrKbn
	 */
	public int getShrKbn() {
		return shrKbn;
	}

	/**
	 * @param shrKbn
	 */
	public void setShrKbn(int shrKbn) {
		this.shrKbn = shrKbn;
	}

}
