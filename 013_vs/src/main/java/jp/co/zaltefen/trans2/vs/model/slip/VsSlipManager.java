/*
 * Shared base for registering issued slips. checkSlip validates a whole batch and throws all
 * checker messages together; entrySlip gives one slip a fresh number and saves it through
 * SlipManager; getCheckList orders slips by book and currency into a journal check-list report.
 * All collaborators are fetched with getComponent.
 */
package jp.co.zaltefen.trans2.vs.model.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipChecker;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;

/**
 * 伝票の登録、およびチェックを行う。
 */
public abstract class VsSlipManager extends TModel {

	/**
	 * @param slipList 伝票リスト
	 * @throws TException
	 * @throws TMessageListException
	 */
	protected void checkSlip(List<Slip> slipList) throws TException, TMessageListException {
		// 入力チェック
		SlipChecker checker = (SlipChecker) getComponent(SlipChecker.class);
		// The whole list is checked in one call; on failure this method saves nothing, and the
		// checker's messages travel with the exception.
		if (!checker.check(slipList)) {
			throw new TMessageListException("以下の項目を確認してください。", checker.getMessages());
		}
	}

	/**
	 * 1伝票ずつ登録

	 * @param slip 伝票
	 * @throws TException
	 */
	protected void entrySlip(Slip slip) throws TException {

		// 伝票番号再採番
		setNewSlipNo(slip);
		slip.synchDetails();

		// The slip is saved only after renumbering and synchDetails have run.
		SlipManager sm = (SlipManager) getComponent(SlipManager.class);
		sm.entry(slip);

	}

	/**
	 * 伝票番号再採番
	 * @param slip
	 * @throws TException
	 */
	private void setNewSlipNo(Slip slip) throws TException {

		SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);
		String slipNo = creator.newSlipNo(slip);

		// 伝票番号桁チェック
		if (slipNo.length() > 20) {
			// A number longer than 20 characters is rejected before it is set, leaving the slip's
			// old number in place.
			throw new TException("W00159");
		}
		
		slip.setSlipNo(slipNo);
		// Details are synced right after the new number is set.
		slip.synchDetails();

	}

	/**
	 * チェックリスト出力
	 * 
	 * @param company 会社
	 * @param slips 伝票群
	 * @return 出力データ
	 * @throws TException
	 */
	public byte[] getCheckList(Company company, List<Slip> slips) throws TException {

		JournalizingCheckList jc = (JournalizingCheckList) getComponent(JournalizingCheckList.class);

		JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
		condition.setCompany(company);

		List<Slip> outputSlips = new ArrayList<Slip>();

		// 基準帳簿　基軸通貨
		for (Slip slip : slips) {

			// Output goes in five passes: BOTH key, BOTH functional, OWN, IFRS key, IFRS
			// functional. Each pass keeps input order and skips empty slips, so the input [OWN a,
			// BOTH b] outputs b-key, b-functional, a.
			if (AccountBook.BOTH == slip.getAccountBook()) {

				Slip keySlip = slip.getSlip(AccountBook.BOTH, CurrencyType.KEY);
				if (keySlip.getDetailCount() == 0) {
					continue;
				}

				outputSlips.add(keySlip);

			}
		}

		// 基準帳簿　機能通貨
		for (Slip slip : slips) {

			if (AccountBook.BOTH == slip.getAccountBook()) {

				Slip funcSlip = slip.getSlip(AccountBook.BOTH, CurrencyType.FUNCTIONAL);
				if (funcSlip.getDetailCount() == 0) {
					continue;
				}

				outputSlips.add(funcSlip);

			}
		}

		// 自国基準
		for (Slip slip : slips) {
			if (AccountBook.OWN == slip.getAccountBook()) {

				if (slip.getDetailCount() == 0) {
					continue;
				}

				outputSlips.add(slip);
			}
		}

		// IFRS　基軸通貨
		for (Slip slip : slips) {

			if (AccountBook.IFRS == slip.getAccountBook()) {

				if (slip.getDetailCount() == 0) {
					continue;
				}

				// This pass tests the detail count of the IFRS slip itself, then adds its
				// key-currency view.
				outputSlips.add(slip.getSlip(AccountBook.IFRS, CurrencyType.KEY));

			}
		}

		// IFRS　機能通貨
		for (Slip slip : slips) {

			if (AccountBook.IFRS == slip.getAccountBook()) {
				Slip funcSlip = slip.getSlip(AccountBook.IFRS, CurrencyType.FUNCTIONAL);

				if (funcSlip.getDetailCount() == 0) {
					continue;
				}

				outputSlips.add(funcSlip);
			}
		}

		// レポート生成
		byte[] report = jc.getReport(condition, outputSlips);
		return report;
	}

}
