package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 他システム入金データ
 */
public class OtherSystemDepositData extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** リソース名 */
	protected String resorceName = null;

	/** 取込日 */
	protected Date takenInDate = null;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return resorceName
	 */
	public String getResorceName() {
		return resorceName;
	}

	/**
	 * @param resorceName 設定する resorceName
	 */
	public void setResorceName(String resorceName) {
		// Null until set; the value is kept as given, without trimming or checks.
		this.resorceName = resorceName;
	}

	/**
	 * @return takenInDate
	 */
	public Date getTakenInDate() {
		// Returns the stored Date itself, so a caller changing it changes this object too.
		return takenInDate;
	}

	/**
	 * @param takenInDate 設定する takenInDate
	 */
	public void setTakenInDate(Date takenInDate) {
		this.takenInDate = takenInDate;
	}

}
