package jp.co.zaltefen.trans2.sc.model.sccontrol;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 統合管理マスタ検索条件DTO
 */
public class SCControlSearchCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/**
	 * 会社コード取得
	 * 
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * 会社コード設定
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
