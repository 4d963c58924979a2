package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * FA_IF_CTLテーブル
 */
public class FaIfCtl extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 伝票日付 */
	protected Date CNT_DEN_DATE = null;

	/** 伝票番号 */
	protected String CNT_DEN_NO = null;

	/** 摘要 */
	protected String CNT_TEK = null;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Every field starts as null. FaIfCtlDaoImpl.get fills all four fields from the FA_IF_CTL
		// columns of the same name. entry writes them together with the input time, program and
		// user.
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE 設定する KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return CNT_DEN_DATE
	 */
	public Date getCNT_DEN_DATE() {
		return CNT_DEN_DATE;
	}

	/**
	 * @param CNT_DEN_DATE 設定する CNT_DEN_DATE
	 */
	public void setCNT_DEN_DATE(Date CNT_DEN_DATE) {
		this.CNT_DEN_DATE = CNT_DEN_DATE;
	}

	/**
	 * @return CNT_DEN_NO
	 */
	public String getCNT_DEN_NO() {
		return CNT_DEN_NO;
	}

	/**
	 * @param CNT_DEN_NO 設定する CNT_DEN_NO
	 */
	public void setCNT_DEN_NO(String CNT_DEN_NO) {
		this.CNT_DEN_NO = CNT_DEN_NO;
	}

	/**
	 * @return CNT_TEK
	 */
	public String getCNT_TEK() {
		return CNT_TEK;
	}

	/**
	 * @param CNT_TEK 設定する CNT_TEK
	 */
	public void setCNT_TEK(String CNT_TEK) {
		this.CNT_TEK = CNT_TEK;
	}

}
