/*
 * Checks and assembles a fixed-asset journal slip from three book slips: own book in key currency,
 * IFRS book in key currency and IFRS book in functional currency. checkSlipError picks a header
 * checker by data kind and appends the detail check messages. buildSlip fills the common header
 * values and prepares each non-empty book slip through setupFaSlip (line numbers, tax lines, loss
 * or profit lines, debit/credit matching). It then merges all their details under a copy of the
 * header and stamps the fiscal year and month. The lossOrProfit field is assigned in buildSlip and
 * read in setupFaSlip, so it must be set before any book slip is prepared.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.slip.GLSlipLogic;
import jp.co.zaltefen.trans2.gl.model.slip.parts.IfrsAdjustmentHeaderCheck;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.HeaderCheck;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;
import jp.co.zaltefen.trans2.model.slip.parts.TaxJournalIssuer;

/**
 * 固定資産仕訳自動転送ロジック
 */
public class FaAutoTransferSlipLogic extends GLSlipLogic {

	/** 損益ロジック */
	protected LossOrProfit lossOrProfit;

	@Override
	public List<Message> checkSlipError(Slip slip) throws TException {
		HeaderCheck hc;
		// Data kind "16" gets the IFRS adjustment header check; every other kind uses the parent's
		// header checker.
		if ("16".equals(slip.getHeader().getSWK_DATA_KBN())) {
			hc = (IfrsAdjustmentHeaderCheck) getComponent(IfrsAdjustmentHeaderCheck.class);
		} else {
			hc = super.getSlipHeaderChecker();
		}

		// Header messages come first and detail messages are appended to that same list.
		List<Message> messageList = hc.checkHeader(slip);
		messageList.addAll(getJournalDetailChecker().checkDetail(slip));

		return messageList;
	}

	@Override
	public List<Slip> buildSlip(Slip slip) throws TException {
		// 仕訳ヘッダ部の共通値を設定
		buildBaseSlip(slip);

		Slip ownSlip = slip.getSlip(AccountBook.OWN, CurrencyType.KEY);
		Slip ifrsSlip = slip.getSlip(AccountBook.IFRS, CurrencyType.KEY);
		Slip ifrsSlip2 = slip.getSlip(AccountBook.IFRS, CurrencyType.FUNCTIONAL);

		// Stored in the field because setupFaSlip reads it for each book slip; it is bound to the
		// current company before use.
		lossOrProfit = (LossOrProfit) getComponent(LossOrProfit.class);
		lossOrProfit.setCompany(getCompany());

		// A book slip with no details skips numbering, tax and loss or profit work, but its empty
		// detail list is still merged below.
		if (ownSlip.getDetailCount() != 0) {
			setupFaSlip(ownSlip);
		}

		if (ifrsSlip.getDetailCount() != 0) {
			setupFaSlip(ifrsSlip);
		}

		if (ifrsSlip2.getDetailCount() != 0) {
			setupFaSlip(ifrsSlip2);
		}

		Slip postSlip = new Slip();
		postSlip.setHeader(slip.getHeader().clone());

		// Merged details keep book order: own key, IFRS key, then IFRS functional.
		postSlip.addDetails(ownSlip.getDetails());
		postSlip.addDetails(ifrsSlip.getDetails());
		postSlip.addDetails(ifrsSlip2.getDetails());

		// 会計年度・月次を設定する
		int year = BizUtil.getFiscalYear(postSlip.getSlipDate(), postSlip.getCompanyCode());
		int month = BizUtil.getFiscalMonth(postSlip.getSlipDate(), postSlip.getCompanyCode());
		// Year and month come from the merged slip's date and company and are handed to
		// synchDetails for its details.
		postSlip.synchDetails(year, month);

		// The result always holds exactly one slip.
		List<Slip> result = new ArrayList<Slip>();
		result.add(postSlip);
		return result;
	}

	/**
	 * 固定資産仕訳のレコード整理
	 * 
	 * @param slip 仕訳
	 * @throws TException 例外処理
	 */
	protected void setupFaSlip(Slip slip) throws TException {

		// 仕訳行番号の連番を設定
		setGyoNo(slip);

		int impRowCount = 0; // 仕訳明細の行数

		// The tax issuer starts from the current detail count, e.g. 4 existing details pass 4 in.
		impRowCount += slip.getDetails().size();

		// 消費税の仕訳があれば作成
		if (!slip.isJournalizedTax()) {
			// Tax lines are added only when the slip is not already marked as tax-journalized.
			impRowCount = addTaxJournal(slip, impRowCount);
		}

		// 損益仕訳の作成
		lossOrProfit.addLossOrProfit(slip, slip.getCurrencyType());

		// 貸借伝票の設定
		slip.matchingItem();

	}

	/**
	 * 仕訳明細に行番号をセットする
	 * 
	 * @param slip 仕訳
	 */
	protected void setGyoNo(Slip slip) {
		// Numbering restarts at 1 for each book slip, so three details become 1, 2, 3 whichever
		// book they belong to.
		int gyoNo = 1;
		for (SWK_DTL detail : slip.getDetails()) {
			detail.setSWK_GYO_NO(gyoNo++);
		}
	}

	/**
	 * 消費税の仕訳の作成
	 * 
	 * @param slip 仕訳
	 * @param impRowCount 行数
	 * @return impRowCount 行
	 * @throws TException
	 */
	protected int addTaxJournal(Slip slip, int impRowCount) throws TException {
		// A TaxJournalIssuer is fetched on each call and set to this slip's currency type before
		// it adds lines; its returned count is passed back.
		TaxJournalIssuer tj = (TaxJournalIssuer) getComponent(TaxJournalIssuer.class);
		tj.setCurrencyType(slip.getCurrencyType());
		return tj.addJournal(slip, impRowCount);
	}
}
