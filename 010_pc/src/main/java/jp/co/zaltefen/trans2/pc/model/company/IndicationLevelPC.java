package jp.co.zaltefen.trans2.pc.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 指摘レベルのモデルクラス(上位社)
 */
public class IndicationLevelPC extends TransferBase {

	/** 企業コード */
	private String dEP_CODE = "";

	/** 企業省略名称 */
	private String dEP_NAME_S = "";

	/** 企業名称 */
	private String dEP_NAME_K = "";

	/**
	 * 企業コード
	 * 
	 * @param DEP_CODE 企業コード
	 */
	public void setDEP_CODE(String DEP_CODE) {
		// The value is stored as given, so passing null replaces the empty-string default.
		this.dEP_CODE = DEP_CODE;
	}

	/**
	 * 企業略称
	 * 
	 * @param DEP_NAME_S 企業略称
	 */
	public void setDEP_NAME_S(String DEP_NAME_S) {
		this.dEP_NAME_S = DEP_NAME_S;
	}

	/**
	 * 企業名称
	 * 
	 * @param DEP_NAME_K 企業名称
	 */
	public void setDEP_NAME_K(String DEP_NAME_K) {
		this.dEP_NAME_K = DEP_NAME_K;
	}

	/**
	 * 企業コードの取得
	 * 
	 * @return DEP_CODE 企業コード
	 */
	public String getDEP_CODE() {
		// Returns "" rather than null until a setter is called.
		return this.dEP_CODE;
	}

	/**
	 * 企業略称の取得
	 * 
	 * @return DEP_NAME_S 企業略称
	 */
	public String getDEP_NAME_S() {
		return this.dEP_NAME_S;
	}

	/**
	 * 企業名称の取得
	 * 
	 * @return DEP_NAME_K 企業名称
	 */
	public String getDEP_NAME_K() {
		return this.dEP_NAME_K;
	}
}
