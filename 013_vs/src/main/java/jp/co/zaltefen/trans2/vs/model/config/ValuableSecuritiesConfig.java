/*
 * Holds one company's securities settings (company code, reverse mode and recognition principle)
 * as a plain bean on TransferBase. The defaults are an empty code, ReverseMode.Reverse and
 * RecognitionPrinciple.ModifiedDeliveryDate, so a freshly built config returns non-null values
 * before any setter runs.
 */
package jp.co.zaltefen.trans2.vs.model.config;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.vs.difine.RecognitionPrinciple;
import jp.co.zaltefen.trans2.vs.difine.ReverseMode;

/**
 * 有価証券設定
 */
public class ValuableSecuritiesConfig extends TransferBase {

	/** 会社コード */
	protected String companyCode = "";

	/** 逆仕訳区分 */
	protected ReverseMode reverseMode = ReverseMode.Reverse;

	/** 評価認識基準 */
	protected RecognitionPrinciple recognitionPrinciple = RecognitionPrinciple.ModifiedDeliveryDate;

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
		// No check is made here, so a null code replaces the empty-string default and later
		// readers get null.
		this.companyCode = companyCode;
	}

	/**
	 * @return recognitionPrinciple
	 */
	public RecognitionPrinciple getRecognitionPrinciple() {
		return recognitionPrinciple;
	}

	/**
	 * @param recognitionPrinciple 設定する recognitionPrinciple
	 */
	public void setRecognitionPrinciple(RecognitionPrinciple recognitionPrinciple) {
		// Stored as given; passing null drops the ModifiedDeliveryDate default.
		this.recognitionPrinciple = recognitionPrinciple;
	}

	/**
	 * @return reverseMode
	 */
	public ReverseMode getReverseMode() {
		return reverseMode;
	}

	/**
	 * @param reverseMode 設定する reverseMode
	 */
	public void setReverseMode(ReverseMode reverseMode) {
		// Stored as given; passing null drops the Reverse default.
		this.reverseMode = reverseMode;
	}
}
