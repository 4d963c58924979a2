/*
 * Handles AR slip work on top of the GL slip manager. Slips are looked up, and optionally locked,
 * through SlipManager; they are registered with buildAndEntry followed by a balance update,
 * printed as a slip report and a bill workbook, and deleted after their AP and AR erasing entries
 * are cleared. The erasing-entry methods pair a slip registration or deletion with a matching
 * update of an AR_KAI_DAT row through CollectDataLogic. excludeErasedData requires a matching row
 * to be found before it places an exclusive hold on that row's slip number and line.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.excel.BillExcel;
import jp.co.zaltefen.trans2.ar.excel.ReceivableErasingListExcel;
import jp.co.zaltefen.trans2.ar.model.invoice.InvoiceLayout;
import jp.co.zaltefen.trans2.ar.model.invoice.InvoiceLayoutCondition;
import jp.co.zaltefen.trans2.ar.model.invoice.InvoiceLayoutManager;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

public class InputARSlipManagerImpl extends InputGLSlipManagerImpl implements InputARSlipManager {

	/**
	 * ヘッダの条件で伝票取得
	 *
	 * @param header ヘッダ情報
	 * @param doLock true:ロックをかける
	 * @return 伝票
	 * @throws TException
	 */
	public Slip getSlip(SWK_HDR header, Boolean doLock) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();
		// The company filter is added only when group accounting is off; with it on, the slip
		// number alone selects the rows.
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			param.setCompanyCode(getCompanyCode());
		}
		param.setSlipNo(header.getSWK_DEN_NO());
		param.setCurrencyType(CurrencyType.KEY);

		// グループ会計でない場合、自動仕訳区分を0に絞る
		if (!SlipLogic.isGroupAccounting()) {
			param.setAutoDivision(0);
		}

		// Lines come back sorted by slip number, then line number.
		param.addOrder(new String[] { "SWK_DEN_NO", "SWK_GYO_NO" });
		Slip slip = slipManager.getSlip(header, param);
		// doLock is unboxed here, so null throws NullPointerException; the lock is taken only
		// after the slip has been read.
		if (doLock) {
			slipManager.lock(slip);
		}
		return slip;
	}

	@Override
	public Slip getSlip(String companyCode, String slipNo, Boolean doLock) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();
		// Unlike the header overload, the caller's company code is always applied when finding the
		// header.
		param.setCompanyCode(companyCode);
		param.setSlipNo(slipNo);

		List<SWK_HDR> hdrList = slipManager.getHeader(param);
		// When no header matches the company and slip number, this returns null rather than
		// throwing, so callers must check the result.
		if (hdrList.isEmpty()) {
			return null;
		}

		// If several headers match, only the first is used; the header overload then re-reads the
		// full slip, applying its group-accounting rules and the lock.
		SWK_HDR hdr = hdrList.get(0);

		return getSlip(hdr, doLock);
	}

	/**
	 * ロック解除時排他解除
	 *
	 * @param slip
	 * @throws TException
	 */
	public void unlock(Slip slip) throws TException {
		// Releases the slip lock first, then calls cancelExclude on the same manager that
		// excludeErasedData uses to place holds.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		// ロックを解除
		slipManager.unlock(slip);

		// 排他リスト内のコードを削除
		CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		codeExManager.cancelExclude();
	}

	/**
	 * 全ロック解除時排他解除
	 *
	 * @param slipType
	 * @throws TException
	 */
	public void unlockAll(String slipType) throws TException {
		// Same as unlock, except that it releases all locks of the given slip type before
		// cancelling exclusions.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		// 全てロックを解除
		slipManager.unlockAll(slipType);

		// 排他リスト内のコードを削除
		CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		codeExManager.cancelExclude();
	}

	/**
	 * ARのチェック
	 *
	 * @param slip
	 * @return メッセージList
	 * @throws TException
	 */
	public List<Message> checkError(Slip slip) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// Slip情報の妥当性をチェック
		List<Message> entryErrorList = slipManager.checkSlipError(slip);

		if (!entryErrorList.isEmpty()) {
			return entryErrorList;
		}

		// With no errors, this returns the shared immutable empty list, so callers must not add to
		// the result.
		return Collections.EMPTY_LIST;
	}

	@Override
	public Slip entry(Slip slip) throws TException {
		// entryErasingSlip also goes through entrySlip, so both entry paths update balances in the
		// same way.
		Slip regSlip = entrySlip(slip);

		return regSlip;
	}

	/**
	 * 伝票登録
	 * @param slip
	 * @return 登録後の伝票
	 * @throws TException
	 */
	protected Slip entrySlip(Slip slip) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// The input slip's company code must be non-null, because equals is called on it below.
		String companyCode = slip.getCompanyCode();

		// buildAndEntry returns a list of slips; the one whose company code equals the input's is
		// kept, and if several share that code the last one wins.
		List<Slip> slipList = slipManager.buildAndEntry(slip);
		Slip mySlip = null;

		for (Slip tslip : slipList) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);
		// Balances are updated only for the kept slip, and only after registration has finished.
		balanceManager.updateBalance(mySlip);
		return mySlip;
	}

	@Override
	public Map<String, byte[]> print(Slip regSlip, Boolean isSlipPrint, Boolean isBillPrint) throws TException {
		// The slip report goes under "slip" and the bill workbook under "bill", each only when its
		// flag is true; "slipNo" is always added, encoded with the platform default charset. Both
		// flags are unboxed, so null throws.
		Map<String, byte[]> reportMap = new HashMap<>();

		if (isSlipPrint) {
			// 伝票印刷
			reportMap.put("slip", getReport(regSlip));
		}

		if (isBillPrint) {
			// 請求書印刷
			reportMap.put("bill", getExcel(regSlip));
		}

		// 登録した伝票番号
		reportMap.put("slipNo", regSlip.getSlipNo().getBytes());

		return reportMap;
	}

	/**
	 * 伝票情報から伝票票を作成する
	 * @param slip
	 * @return 伝票票のByte配列
	 * @throws TException
	 */
	protected byte[] getReport(Slip slip) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();
		// Re-reads the slip by its number under the same company rule as getSlip, so the report is
		// built from the stored data.
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			param.setCompanyCode(getCompanyCode());
		}
		param.setSlipNo(slip.getSlipNo());
		param.setCurrencyType(CurrencyType.KEY);
		List<Slip> list = slipManager.getSlip(param);
		return slipManager.getReport(list);
	}

	/**
	 * ARより明細情報を出す
	 * @param slip
	 * @return 明細情報のByte配列
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(Slip slip) throws TException {
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			param.setCompanyCode(getCompanyCode());
		}
		param.setSlipNo(slip.getSlipNo());
		param.setCurrencyType(CurrencyType.KEY);
		// Unlike getReport, this read uses the header overload and passes the input slip's header.
		Slip reSlip = slipManager.getSlip(slip.getHeader(), param);

		BillExcel layout = createExcel();
		List<InvoiceLayout> list = getInvoiceLayout(reSlip);
		// A non-empty layout list selects the layout-driven workbook; a null or empty list falls
		// back to the default BillExcel output.
		if (list != null && !list.isEmpty()) {
			return layout.getExcel(reSlip, getCompany(), list);
		} else {
			return layout.getExcel(reSlip, getCompany());
		}
	}

	/**
	 * @return 請求書のExcelファイル
	 */
	public BillExcel createExcel() {
		// Workbook text follows the logged-in user's language.
		return new BillExcel(getUser().getLanguage());
	}

	/**
	 * 請求書のsheetレイアウト情報を取得する
	 * @param slip 伝票情報
	 * @return 　請求書レイアウト情報リスト
	 * @throws TException
	 */
	protected List<InvoiceLayout> getInvoiceLayout(Slip slip) throws TException {

		// マネージャー取得
		InvoiceLayoutManager mng = (InvoiceLayoutManager) getComponent(InvoiceLayoutManager.class);

		// 条件
		InvoiceLayoutCondition condition = new InvoiceLayoutCondition();
		// 会社コード
		condition.setCompanyCode(slip.getCompanyCode());
		// 共通請求書コード
		condition.setInvoiceCode(slip.getHeader().getSWK_SEI_KBN());
		// 出力区分
		condition.setOutputDiv(1);

		// 検索
		List<InvoiceLayout> list = mng.get(condition);

		// Layouts are looked up by the slip's company and its header's SWK_SEI_KBN value, with
		// output division 1.
		return list;
	}

	/**
	 * 伝票の消込情報をクリアし、伝票を削除する
	 * @param slip
	 */
	public void delete(Slip slip) {

		BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);

		BalanceCondition condition = new BalanceCondition();
		// The deleted slip's number is used as the erasing slip number, which identifies the
		// entries to clear; the program, user and time stamps go onto the cleared rows.
		condition.setCompanyCode(slip.getCompanyCode());
		condition.setEraseSlipNo(slip.getSlipNo());
		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());
		condition.setUpdateDate(getNow());

		// AP消込情報からの削除を実行
		balanceManager.clearApBalance(condition);

		// AR消込情報からの削除を実行
		balanceManager.clearArBalance(condition);

		// The slip itself is deleted only after the AP and AR erasing entries that point to its
		// number have been cleared.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		slipManager.delete(slip);
	}

	@Override
	public List<AR_KAI_DAT> getErasingList(CollectDataCondition condition) {
		// The condition is passed through unchanged, so all filtering happens in the DAO query.
		CollectDataLogic logic = (CollectDataLogic) getComponent(CollectDataLogic.class);
		return logic.getCollectDataList(condition);
	}

	@Override
	public byte[] entryErasingSlip(Slip slip, AR_KAI_DAT kaiDat, Boolean isSlipPrint) throws TException {
		// The slip is registered first because the date and number assigned to it are what get
		// written into the AR_KAI_DAT row as its erasing slip.
		Slip regSlip = entrySlip(slip);

		CollectDataLogic logic = (CollectDataLogic) getComponent(CollectDataLogic.class);

		// 掲示データを更新
		logic.entryErasingSlip(kaiDat, regSlip.getSlipDate(), regSlip.getSlipNo());

		if (isSlipPrint) {
			// 伝票印刷
			return getReport(regSlip);
		}

		// When printing is off, an empty array is returned rather than null.
		return new byte[0];
	}

	@Override
	public void deleteErasingSlip(Slip slip, AR_KAI_DAT kaiDat) {

		// This reverses entryErasingSlip: the slip and its erasing entries are removed first, and
		// then the row's erasing date and number are set to null.
		delete(slip);

		CollectDataLogic logic = (CollectDataLogic) getComponent(CollectDataLogic.class);

		// 掲示データを更新
		logic.clearErasingSlip(kaiDat);

	}

	@Override
	public void excludeErasedData(AR_KAI_DAT kaiDat) throws TException {

		// Builds a lookup for this single row by company, slip number and line; existsData is true
		// when the row carries a non-empty erasing slip number.
		CollectDataCondition condition = new CollectDataCondition();
		condition.setCompanyCode(getCompanyCode());

		// 消込データの採取
		condition.setExistsData(!Util.isNullOrEmpty(kaiDat.getKAI_KESI_DEN_NO()));
		condition.setSlipNo(kaiDat.getKAI_DEN_NO());
		condition.setSlipLineNo(kaiDat.getKAI_GYO_NO());
		List<AR_KAI_DAT> list = getErasingList(condition);

		// If nothing matches, TException is thrown with message code I00335 and no hold is placed.
		if (list.isEmpty()) {
			throw new TException("I00335");
		}

		// 排他するコードテーブルを追加
		CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
		codeExManager.exclude("1", kaiDat.getKAI_DEN_NO(), String.valueOf(kaiDat.getKAI_GYO_NO()));
	}

	@Override
	public byte[] getExcel(CollectDataCondition condition) throws TException {

		List<AR_KAI_DAT> list = getErasingList(condition);

		if (list != null && !list.isEmpty()) {
			ReceivableErasingListExcel excel = new ReceivableErasingListExcel(getUser().getLanguage());
			return excel.getExcel(list);
		}

		// When no rows match, this returns null, unlike entryErasingSlip, which returns an empty
		// array.
		return null;
	}
}
