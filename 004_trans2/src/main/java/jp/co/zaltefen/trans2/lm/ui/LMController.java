/*
 * Base controller for the loan screens. It keeps one loan control record in a static field shared
 * by every controller instance, and getLmControl asks LmInfoManager only when nothing is cached or
 * the cached company code differs.
 */
package jp.co.zaltefen.trans2.lm.ui;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;

/**
 * 借入金コントローラー
 */
public class LMController extends TController {

	/** 借入金設定マスター */
	public static LM_CTL_MST ctl = null;

	/**
	 * 会社コードを条件に借入金設定を取得する
	 * 
	 * @param companyCode 会社コード
	 * @return LM_CTL_MST
	 * @throws TException
	 */
	protected LM_CTL_MST getLmControl(String companyCode) throws TException {

		// 借入金設定マスタから情報を取得
		if (ctl == null || !companyCode.equals(ctl.getKAI_CODE())) {
			ctl = (LM_CTL_MST) request(LmInfoManager.class, "get", companyCode);
		}

		return ctl;
	}

}
