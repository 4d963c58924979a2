/*
 * Base class for managers that lock the slips they work on. A subclass lists its PcCategory
 * values; getLockNo asks PcSlipManager for one slip number per category that isLockTarget accepts,
 * and lock takes a code lock on each. unlock releases the locks by company and user, not by slip.
 * getSlipNo is a helper that builds a fresh SlipNoCondition for one slip-number lookup.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipManager;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;

/**
 * Managerの基本となる抽象クラス
 */
public abstract class ManagerBase extends TModel {

	/**
	 * このModelで取り扱うPcCategory一覧
	 * 
	 * @return PcCategoryList
	 * @throws TException
	 */
	protected abstract List<PcCategory> getPcCategory() throws TException;

	/**
	 * ロックを取る処理を行う
	 * 
	 * @param condition
	 * @return ロックがとれたらtrue、とれなかったらfalse
	 * @throws TException
	 */
	public boolean lock(SlipNoCondition condition) throws TException {

		// 対象伝票番号一覧の取得
		List<String> slipNoList = getLockNo(condition);

		// Stays true for an empty slip list, so no lock targets counts as success.
		boolean isNotLocked = true;

		// 全てロックできた場合のみtrue
		for (String slipNo : slipNoList) {
			// The &= operator does not short-circuit, so every slip is still tried after one
			// fails. Example: slips A, B, C where B is already locked gives A and C locked and a
			// false result.
			isNotLocked &= BizUtil.isCodeLockOn(getCompanyCode(),
			        "P",
			        slipNo,
			        "0",
			        getUserCode(),
			        getProgramCode());
		}

		return isNotLocked;
	}

	/**
	 * ロックを解除する
	 * 
	 * @return 正常に解除できたらtrue
	 */
	public boolean unlock() {
		// Releases by company and user only, covering whatever this user holds, not just the slips
		// locked above.
		return BizUtil.isCodeLockOff(getCompanyCode(), getUserCode());
	}

	/**
	 * 処理の対象になる伝票番号リストを取得
	 * 
	 * @param condition
	 * @return 伝票番号リスト
	 * @throws TException
	 */
	protected List<String> getLockNo(SlipNoCondition condition) throws TException {

		// Slip numbers come back in category order, one per accepted category.
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);

		List<String> slipNoList = new LinkedList<String>();

		// ロック対象のデータのみ
		for (PcCategory pcCategory : getPcCategory()) {
			// Subclasses override isLockTarget to skip categories; the default accepts all.
			if (!isLockTarget(pcCategory)) {
				continue;
			}

			// Writes into the caller's condition, so after the loop it holds the last accepted
			// category.
			condition.setPcCategory(pcCategory);
			slipNoList.add(manager.getSlipNo(condition));
		}

		return slipNoList;
	}

	/**
	 * ロックの対象になるデータかを返す
	 * 
	 * @param pcCategory
	 * @return ロック対象か？
	 */
	protected boolean isLockTarget(PcCategory pcCategory) {
		// Default: every category from getPcCategory is locked.
		return true;
	}

	/**
	 * 伝票番号を取得
	 * 
	 * @param companyCode1
	 * @param companyCode2
	 * @param pcCategory
	 * @param accountBook
	 * @param currencyType
	 * @param offset
	 * @return 伝票番号
	 */
	protected String getSlipNo(String companyCode1, String companyCode2, PcCategory pcCategory,
	        AccountBook accountBook, CurrencyType currencyType, String offset) {
		// Unlike getLockNo, uses a new condition, so no caller object is changed.
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);
		SlipNoCondition slipNoCondition = new SlipNoCondition();
		slipNoCondition.setCompCode1(companyCode1);
		slipNoCondition.setCompCode2(companyCode2);
		slipNoCondition.setPcCategory(pcCategory);
		slipNoCondition.setAccountBook(accountBook);

		// 通貨
		slipNoCondition.setCurrencyType(currencyType);
		// The offset value is passed through as given.
		slipNoCondition.setOffsetStasus(offset);

		return manager.getSlipNo(slipNoCondition);
	}
}
