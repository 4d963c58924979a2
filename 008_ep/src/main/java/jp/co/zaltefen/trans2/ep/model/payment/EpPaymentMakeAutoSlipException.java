package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動仕訳生成例外
 */
public class EpPaymentMakeAutoSlipException extends TException {

	/** 帳票情報 */
	protected byte[] fbReport = null;

	/**
	 * コンストラクタ
	 */
	public EpPaymentMakeAutoSlipException() {

	}

	/**
	 * コンストラクタ
	 * 
	 * @param reportData 帳票情報
	 */
	public EpPaymentMakeAutoSlipException(byte[] reportData) {
		// Keeps the given array reference, not a copy, so the catcher can still get the report.
		fbReport = reportData;
	}

	/**
	 * 帳票情報を取得
	 * 
	 * @return 帳票情報
	 */
	public byte[] getFbReport() {
		return fbReport;
	}

	/**
	 * @param fbReport 帳票情報
	 */
	public void setFbReport(byte[] fbReport) {
		this.fbReport = fbReport;
	}

}
