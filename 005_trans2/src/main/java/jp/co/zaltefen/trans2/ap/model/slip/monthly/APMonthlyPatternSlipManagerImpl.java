/*
 * Accounts-payable manager for monthly pattern slips. It lists pattern slips through the AP DAO
 * and builds slips by delegating to APMonthlyPatternSlipBuilder. It registers built slips one at a
 * time through SlipManager, updating the pattern's history only when the slip belongs to the
 * logged-in company.
 */
package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferSlipManagerImpl;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 定期計上
 */
public class APMonthlyPatternSlipManagerImpl extends MonthlyPatternTransferSlipManagerImpl implements APMonthlyPatternSlipManager {

	/**
	 * Uses findDivisionByCondition, a different DAO query from the findByCondition the builder
	 * runs.
	 */
	public List<MonthlyPatternSlip> getSlipList(MonthlyPatternSlipCondition condition) throws TException {
		APMonthlyPatternSlipDao dao = (APMonthlyPatternSlipDao) getComponent(APMonthlyPatternSlipDao.class);
		return dao.findDivisionByCondition(condition);
	}

	/**
	 * 登録処理。<br>
	 * ログイン会社以外の伝票は元ヘッダーの履歴を更新しない。
	 * 
	 * @param slips
	 * @throws TException
	 */
	@Override
	protected void entry(List<Slip> slips) throws TException {
		SlipManager sm = (SlipManager) getComponent(SlipManager.class);

		APMonthlyPatternSlipDao dao = (APMonthlyPatternSlipDao) getComponent(APMonthlyPatternSlipDao.class);

		for (Slip slip : slips) {

			// 正常性チェック
			checkNull(slip);

			// 伝票登録
			sm.entry(slip);

			// ログイン会社以外の場合は更新しない
			if (!slip.getCompanyCode().equals(getCompanyCode())) {
				// Slips of other companies are still registered, but the loop moves on without
				// updating the pattern history.
				continue;
			}

			// 履歴を更新する
			dao.updateHistory((GL_SWK_MPTN_HDR) slip.getHeader());

		}
	}

	protected List<Slip> build(MonthlyPatternSlipCondition condition) throws TException {
		APMonthlyPatternSlipBuilder builder = (APMonthlyPatternSlipBuilder) getComponent(APMonthlyPatternSlipBuilder.class);
		// builder.build is protected; this call compiles because both classes share a package.
		return builder.build(condition);
	}

}
