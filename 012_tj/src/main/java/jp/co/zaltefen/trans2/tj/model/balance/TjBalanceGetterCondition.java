package jp.co.zaltefen.trans2.tj.model.balance;

import jp.co.zaltefen.trans2.tj.model.build.BuildCondition;

/**
 * 座標軸別科目残高 (T_TJ_WORK) の作成条件: 会社、基準日 (その会計年度・会計月)、科目体系コード
 */
public class TjBalanceGetterCondition extends BuildCondition {

	/** 科目体系コード (TJ_KMK_SUM_MST.KMT_CODE) */
	protected String itemOrganizationCode;

	/** @return 科目体系コード (TJ_KMK_SUM_MST.KMT_CODE) */
	public String getItemOrganizationCode() {
		return itemOrganizationCode;
	}

	/** @param itemOrganizationCode 科目体系コード (TJ_KMK_SUM_MST.KMT_CODE) */
	public void setItemOrganizationCode(String itemOrganizationCode) {
		this.itemOrganizationCode = itemOrganizationCode;
	}
}
