/*
 * Posts fuel purchase settlement slips for a company and builds the matching inventory list,
 * report and Excel sheet, with the searching, grouping and slip building done by the DAO from
 * getDao. entryData walks the condition's data list four times, and each pass acts once per run of
 * rows that share den date, department, vessel and oil type. The first three passes act only on
 * FIFO oil types: they erase earlier re-transaction journals, post new re-transaction slips for
 * later months whose cost differs from the fixed cost, and then delete data-class-5 rows dated
 * after the slip month end. The fourth pass posts the settlement slip for every group, and the
 * slip numbers gathered across passes two and four narrow the settlement report and the journal
 * check list produced at the end.
 */
package jp.co.zaltefen.trans2.bm.model.settleinventory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.excel.SettleInventoryExcel;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemManager;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeManager;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.bm.report.SettleInventoryLayout;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 燃料売掛仕入照合マネージャー実装クラス
 */
public class SettleInventoryManagerImpl extends InputGLSlipManagerImpl implements SettleInventoryManager {
	/**
	 * 会社と計上日から伝票を取得
	 * @param company_ 会社
	 * @param date_ 計上日
	 * @param type_  伝票種別
	 * @return 燃料仕入精算データ
	 */
	@Override
	public List<Slip> getSlip(Company company_, Date date_, String type_) {

		// The slip type is wrapped in a one-element list because the condition takes a type list,
		// and the same date is used as both bounds so the search covers that single posting date.
		List<String> list = new ArrayList<String>();
		list.add(type_);
		SlipCondition sc = new SlipCondition();
		sc.setCompany(company_);
		sc.setSlipDateFrom(date_);
		sc.setSlipDateTo(date_);
		sc.setSlipTypeList(list);

		return getSlipManager().getSlip(sc);
	}

	/**
	 * Daoの取得
	 * @return DAO
	 */
	protected SettleInventoryDao getDao() {
		// Fetched from the component lookup on every call; no reference is kept in this class.
		return (SettleInventoryDao) getComponent(SettleInventoryDao.class);
	}

	/**
	 * 燃料売掛仕入照合一覧表の取得
	 * @param condition_ 取込条件
	 * @return インターフェースリスト
	 * @throws TException
	 */
	@Override
	public List<SettleInventoryDetail> getSearch(OilPaymentSearchCondition condition_) throws TException {

		// The whole search is delegated to the DAO and its list is returned as is, so the order
		// and contents are whatever the DAO produces.
		List<SettleInventoryDetail> list = getDao().getSearch(condition_);

		return list;
	}

	/**
	 * レポート出力
	 * @param condition_ 検索条件 出力用
	 * @return 燃料売掛仕入表
	 */
	@Override
	public byte[] getReport(OilPaymentSearchCondition condition_) throws TException {

		// Reruns the search and groups the rows into a book through the DAO; a null or empty book
		// yields null instead of an empty document, so callers must check for null.
		List<SettleInventoryDetail> list = getSearch(condition_);

		SettleInventoryBook book = getDao().getBook(list, condition_);

		if (book == null || book.isEmpty()) {
			return null;
		}

		// The layout is built in the signed-in user's language, so the same data can give
		// differently worded reports for different users.
		SettleInventoryLayout layout = new SettleInventoryLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	/**
	 * EXCEL帖票
	 * @param condition_
	 * @return EXCEL
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(OilPaymentSearchCondition condition_) throws TException {

		// Same search and grouping as getReport; only the output layout differs, and an empty
		// result again yields null.
		List<SettleInventoryDetail> list = getSearch(condition_);

		SettleInventoryBook book = getDao().getBook(list, condition_);
		if (book == null || book.isEmpty()) {
			return null;
		}

		// The Excel layout also takes the current company, unlike the report layout, which takes
		// only the language.
		SettleInventoryExcel layout = new SettleInventoryExcel(getUser().getLanguage(), getCompany());

		return layout.getExcel(book);
	}

	/**
	 * 燃料仕入精算伝票を起票処理処理実行
	 * @param condition_ 検索条件
	 * @param isPrint_ true:帖票登録
	 * @throws TException
	 * @return Map<String, byte[]> reportMap
	 */
	@Override
	public Map<String, byte[]> entryData(OilPaymentSearchCondition condition_, boolean isPrint_) throws TException {

		// Read once here; the fourth pass uses it to find the fiscal month and the period start
		// for each group's slip date.
		FiscalPeriod period = getCompany().getFiscalPeriod();

		// Collects the slip numbers posted in passes two and four; when it ends up empty no report
		// is made and an empty map is returned.
		List<String> slipNoList = new ArrayList<String>();
		// slipDateFrom and slipDateTo accumulate the range over all settlement groups,
		// preSlipDateFrom and preSlipDateTo hold only the latest group's range, and slipNextDateTo
		// follows the den dates of rows posted in pass two.
		Date slipDateFrom = null;
		Date slipDateTo = null;
		Date preSlipDateFrom = null;
		Date preSlipDateTo = null;
		Date slipNextDateTo = null;
		// An empty detail stands in as the previous row, so the first row opens a group as soon as
		// any of its four key fields differs from what avoidNull gives for an unset value.
		SettleInventoryDetail oldDetail = new SettleInventoryDetail();

		// Pass one: for each group start of a FIFO oil type, deletes the re-transaction journals
		// and their bunker rows that an earlier run posted for months after this slip month. Rows
		// must arrive sorted by the four keys, or one logical group is split into several and
		// handled more than once.
		for (SettleInventoryDetail detail : condition_.getDataList()) {

			// コントロールブレイク制御
			if (!Util.avoidNull(oldDetail.getDenDate()).equals(Util.avoidNull(detail.getDenDate())) //
				|| !Util.avoidNull(oldDetail.getDepCode()).equals(Util.avoidNull(detail.getDepCode())) //
				|| !Util.avoidNull(oldDetail.getVesselCode()).equals(Util.avoidNull(detail.getVesselCode())) //
				|| !Util.avoidNull(oldDetail.getOilTypeKbn()).equals(Util.avoidNull(detail.getOilTypeKbn()))) {
				// 評価方法が先入先出法の場合のみ対象
				if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {

					deleteBunkerDetail(detail, condition_);

				}
			}
			// The previous row moves on for every row, not only at group starts, so each
			// comparison is against the row immediately before.
			oldDetail = detail;
		}

		// Reset so pass two starts its control break as fresh as pass one did.
		oldDetail = new SettleInventoryDetail();

		// Pass two: for each FIFO group, checkBunkerCount finds later-month rows priced off the
		// fixed cost; if any exist, the DAO builds a correcting slip from them, the slip is
		// posted, and the rows the DAO supplies are stamped with the new number and saved.
		for (SettleInventoryDetail detail : condition_.getDataList()) {

			// コントロールブレイク制御
			if (!Util.avoidNull(oldDetail.getDenDate()).equals(Util.avoidNull(detail.getDenDate())) //
				|| !Util.avoidNull(oldDetail.getDepCode()).equals(Util.avoidNull(detail.getDepCode())) //
				|| !Util.avoidNull(oldDetail.getVesselCode()).equals(Util.avoidNull(detail.getVesselCode())) //
				|| !Util.avoidNull(oldDetail.getOilTypeKbn()).equals(Util.avoidNull(detail.getOilTypeKbn()))) {
				// 評価方法が先入先出法の場合のみ対象
				if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {

					// Holds the opposite-sign rows at the old cost followed by the rows re-priced
					// at the fixed cost; an empty list means this group needs no correcting slip.
					List<BM_BUNKER_DTL> toDetailList = checkBunkerCount(detail);
					List<BM_BUNKER_DTL> entryList = new ArrayList<BM_BUNKER_DTL>();

					if (toDetailList.size() > 0) {

						List<BM_BUNKER_DTL> bunList = new ArrayList<BM_BUNKER_DTL>();
						// A clone of the condition is handed over rather than the condition
						// itself, and bunList starts empty; the loop below expects the DAO to have
						// filled it with the rows to save alongside the slip.
						Slip slip = getDao().getResetSlip(condition_.clone(), bunList, toDetailList);
						String entrySlipNo = entrySlip(slip);

						for (BM_BUNKER_DTL dtl : bunList) {
							dtl.setDenNo(entrySlipNo);
							entryList.add(dtl);

							// The first posted row seeds slipNextDateTo; after that it is replaced
							// whenever the isSmallerThenByYMD test below fails, which includes
							// rows on the same day, so the value kept depends on that helper's
							// ordering.
							if (Util.isNullOrEmpty(slipNextDateTo)) {
								slipNextDateTo = dtl.getDenDate();
							}

							if (!Util.isSmallerThenByYMD(slipNextDateTo, dtl.getDenDate())) {
								slipNextDateTo = dtl.getDenDate();
							}
						}

						// Recorded so the check list and the settlement report later take in the
						// correcting slip as well.
						slipNoList.add(entrySlipNo);

						// 再取引処理にて生成した起票仕訳を保存します。
						getDao().entryBunkerDetail(entryList, true);
					}
				}
			}
			oldDetail = detail;
		}

		// Pass three starts only after every correcting slip from pass two has been posted and
		// saved.
		oldDetail = new SettleInventoryDetail();

		// Pass three: for each FIFO group, deletes data-class-5 rows of the company, vessel and
		// oil type dated after the end of the slip month.
		for (SettleInventoryDetail detail : condition_.getDataList()) {

			// コントロールブレイク制御
			if (!Util.avoidNull(oldDetail.getDenDate()).equals(Util.avoidNull(detail.getDenDate())) //
				|| !Util.avoidNull(oldDetail.getDepCode()).equals(Util.avoidNull(detail.getDepCode())) //
				|| !Util.avoidNull(oldDetail.getVesselCode()).equals(Util.avoidNull(detail.getVesselCode())) //
				|| !Util.avoidNull(oldDetail.getOilTypeKbn()).equals(Util.avoidNull(detail.getOilTypeKbn()))) {
				// 評価方法が先入先出法の場合のみ対象
				if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {

					// The cut-off comes from the group's slip month, not from its den date.
					deleteBunkerPreDetail(detail);

				}
			}
			oldDetail = detail;
		}

		oldDetail = new SettleInventoryDetail();

		Date oldDenDate = null;
		// Pass four: posts the settlement slip for each group of every oil type, FIFO or not;
		// advance and lower-of-cost types still have their rows saved and their fuel control
		// updated, but no slip is posted for them.
		for (SettleInventoryDetail detail : condition_.getDataList()) {
			Date denDate = detail.getDenDate();
			// コントロールブレイク制御
			if (!Util.avoidNull(oldDenDate).equals(Util.avoidNull(denDate)) //
				|| !Util.avoidNull(oldDetail.getDepCode()).equals(Util.avoidNull(detail.getDepCode())) //
				|| !Util.avoidNull(oldDetail.getVesselCode()).equals(Util.avoidNull(detail.getVesselCode())) //
				|| !Util.avoidNull(oldDetail.getOilTypeKbn()).equals(Util.avoidNull(detail.getOilTypeKbn()))) {

				detail.setCompanyCode(getCompany().getCode());
				// DenDate is overwritten with the month end of the slip date before this row
				// becomes oldDetail. The next row's date is compared against the loaded value
				// kept in oldDenDate, not this month-end value. The first three passes have already run, so
				// they saw the loaded dates.
				detail.setDenDate(DateUtil.getLastDate(DateUtil.toDateNE(detail.getSlipDate())));
				// The range starts at the first month of the fiscal quarter holding the slip date:
				// fiscal months 1 to 3 use the period start, 4 to 6 add 3 months, 7 to 9 add 6 and
				// 10 to 12 add 9. Example: a period starting in April and a slip in August give
				// fiscal month 5, so the start is moved 3 months to July.
				Date strDate = null;
				Date beginningPeriod = period.getDateBeginningOfPeriod(DateUtil.toDateNE(detail.getSlipDate()));
				int tukido = period.getFiscalMonth(DateUtil.toDateNE(detail.getSlipDate()));
				switch (tukido) {
					case 1 :
					case 2 :
					case 3 :
						strDate = beginningPeriod;
						break;

					case 4 :
					case 5 :
					case 6 :
						strDate = DateUtil.addMonth(beginningPeriod, 3);
						break;

					case 7 :
					case 8 :
					case 9 :
						strDate = DateUtil.addMonth(beginningPeriod, 6);
						break;

					case 10 :
					case 11 :
					case 12 :
						strDate = DateUtil.addMonth(beginningPeriod, 9);
						break;

					// A fiscal month outside 1 to 12 matches no case, leaving strDate null when it
					// reaches getFirstDate.
					default:
						break;
				}
				// The start is moved to the first day of its month, and the end becomes the last
				// day of the slip month; getKakuteiDenNo matches on that month-end value, so it
				// must be set before the lookup.
				strDate = DateUtil.getFirstDate(strDate);
				detail.setSlipDateFrom(strDate);
				detail.setSlipDateTo(DateUtil.getLastDate(DateUtil.toDateNE(detail.getSlipDate())));

				// Reads the slip number stored in the control table for this company, vessel, oil
				// type and month end; null when no row exists, which also skips the journal
				// deletion below.
				String slipNo = getKakuteiDenNo(detail);
				// Runs only when department, vessel or oil type differ from the previous row; a
				// group that differs by date alone keeps its existing bunker rows here.
				if (!Util.avoidNull(oldDetail.getDepCode()).equals(Util.avoidNull(detail.getDepCode())) //
					|| !Util.avoidNull(oldDetail.getVesselCode()).equals(Util.avoidNull(detail.getVesselCode())) //
					|| !Util.avoidNull(oldDetail.getOilTypeKbn()).equals(Util.avoidNull(detail.getOilTypeKbn()))) {
					// 既存仕訳と精算明細に存在する場合は既存仕訳を削除します。
					getDao().deleteBunkerDetail(detail, slipNo);
				}

				// Erases the journal posted earlier for this month so the group is posted again
				// from scratch.
				if (!Util.isNullOrEmpty(slipNo)) {
					deleteSwkJnl(condition_, slipNo);
				}

				// 再取引処理に使用するリスト
				List<BM_BUNKER_DTL> bunList = new ArrayList<BM_BUNKER_DTL>();

				// Stays null when no slip is posted: for advance or lower-of-cost types, when the
				// DAO returns no slip, or when the slip has no detail lines.
				String entrySlipNo = null;
				// 伝票を作成
				Slip slip = getDao().getSlip(condition_.clone(), bunList, detail);

				// 立替・低価法以外で明細がある場合のみ起票する
				if (detail.getOilType().getTateType() != TateType.ADVANCE.getIntValue() //
					&& detail.getOilType().getEvlType() != EvaluationType.LcMethod.getIntValue() //
					&& slip != null //
					&& slip.getDetailCount() != 0) {

					// 起票処理、返り値は伝票番号

					entrySlipNo = entrySlip(slip);
				}
				// Ends as the den date of the last ordinary row in bunList, or null when none, and
				// widens the report's end date below.
				Date afterDate = null;

				// Advance types get den number "2" and lower-of-cost types "4" in place of a slip
				// number, with the advance test first, so a type that is both gets "2"; other rows
				// take the posted slip number, or "0" when nothing was posted and entrySlipNo is
				// null.
				for (BM_BUNKER_DTL dtl : bunList) {

					if (detail.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
						dtl.setDenNo("2");
					} else if (detail.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						dtl.setDenNo("4");
					} else {
						afterDate = dtl.getDenDate();
						dtl.setDenNo(entrySlipNo);
						if (Util.isNullOrEmpty(dtl.getDenNo())) {
							dtl.setDenNo("0");
						}
					}
				}

				// 再取引処理にて生成した起票仕訳を保存します。
				getDao().entryBunkerDetail(bunList, true);
				// Written back to the detail before the fuel control update reads it, so groups
				// with no slip pass null.
				detail.setSlipNo(entrySlipNo);
				// 作成した伝票番号を燃料管理に保存
				getDao().updateBMFuelControl(detail);

				// The same type test as the posting condition above, so advance and lower-of-cost
				// groups add nothing to the slip list.
				if (detail.getOilType().getTateType() != TateType.ADVANCE.getIntValue() //
					&& detail.getOilType().getEvlType() != EvaluationType.LcMethod.getIntValue()) {
					slipNoList.add(entrySlipNo);
				}

				// Each group's range is merged with the range gathered so far and, at the end,
				// with the date of the last posted row. The values left after the last group drive
				// the report.
				slipDateTo = DateUtil.max(detail.getSlipDateTo(), slipDateTo);
				slipDateTo = DateUtil.max(afterDate, slipDateTo);
				// Keeps the earliest quarter start across all groups. Example: with an April
				// period, groups in fiscal months 2 and 5 start in April and July, so April 1 is
				// kept.
				slipDateFrom = DateUtil.min(detail.getSlipDateFrom(), slipDateFrom);

				// These hold only the last group's range; each group overwrites them.
				preSlipDateFrom = detail.getSlipDateFrom();
				preSlipDateTo = detail.getSlipDateTo();
			}

			oldDetail = detail;
			oldDenDate = denDate;
		}

		// Returned empty, never null, when nothing was posted; it also stays empty when printing
		// is off.
		Map<String, byte[]> reportMap = new HashMap<String, byte[]>();

		if (slipNoList.isEmpty()) {
			return reportMap;
		}

		// The caller's condition is reused for the report: the slip number list narrows it to the
		// slips posted here, and the date range runs from the earliest quarter start to the end
		// chosen below.
		condition_.setSlipDateFrom(slipDateFrom);
		condition_.setSlipNoList(slipNoList);

		// When pass two posted nothing, slipNextDateTo falls back to slipDateTo, so the test below
		// yields the same date whichever way it goes.
		if (Util.isNullOrEmpty(slipNextDateTo)) {
			slipNextDateTo = slipDateTo;
		}

		// slipNextDateTo becomes the end when the isSmallerThenByYMD test fails, which includes
		// the two being the same day; otherwise slipDateTo is used.
		if (!Util.isSmallerThenByYMD(slipNextDateTo, slipDateTo)) {
			condition_.setSlipDateTo(slipNextDateTo);
		} else {
			condition_.setSlipDateTo(slipDateTo);
		}
		if (isPrint_) {
			// Set on the condition before getReport, which passes the condition through to the
			// search and the book building.
			condition_.setSettleInventoryMaxRowCount(40);
			// 燃料仕入照合一覧表
			byte[] data = getReport(condition_);

			// getReport repeats the search with the narrowed condition; a null result, meaning no
			// rows, just leaves the "slip" key out of the map.
			if (data != null) {
				reportMap.put("slip", data);
			}
			// The check list covers the same slip numbers, and its key is likewise left out when
			// the result is null.
			data = getCheckList(condition_, slipNoList);

			if (data != null) {
				reportMap.put("checkList", data);
			}
		}

		return reportMap;
	}

	/**
	 * 仕訳チェックリスト取得
	 * @param condition_ 燃料仕入精算照合一覧表検索条件
	 * @param slipNoList 伝票番号一覧
	 * @return 仕訳チェックリスト
	 * @throws TException 例外
	 */
	protected byte[] getCheckList(OilPaymentSearchCondition condition_, List<String> slipNoList) throws TException {
		// Nothing to list without slip numbers, so callers get null rather than an empty document.
		if (slipNoList == null || slipNoList.isEmpty()) {
			return null;
		}

		// Lists only slips in the entry state, across both account books and in the key currency,
		// limited to the given numbers for the condition's company.
		JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
		condition.setCompany(condition_.getCompany());
		List<SlipState> state = new ArrayList<SlipState>();
		state.add(SlipState.ENTRY);
		condition.setSlipStates(state);
		condition.setAccountBook(AccountBook.BOTH);
		condition.setCurrencyType(CurrencyType.KEY);
		condition.setSlipNoList(slipNoList);

		// The check list component produces the document; this method only builds the condition it
		// reads.
		JournalizingCheckList manager = (JournalizingCheckList) getComponent(JournalizingCheckList.class);

		return manager.getReport(condition);
	}

	/**
	 * 燃料仕入精算伝票を起票処理実行
	 * @param slip_ 伝票情報
	 * @return 伝票番号に対応する伝票情報
	 * @throws TException
	 */
	public String entrySlip(Slip slip_) throws TException {

		// buildAndEntry can return more than one slip, each with its own company code; the loop
		// keeps the last one whose company matches the input slip's, and that slip's number is
		// returned.
		String companyCode = slip_.getCompanyCode();
		Slip mySlip = null;

		List<Slip> slipList = getSlipManager().buildAndEntry(slip_);
		for (Slip tslip : slipList) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		return mySlip.getSlipNo();
	}

	/**
	 * スリップマネージャー
	 * @return slipManager
	 */
	protected SlipManager getSlipManager() {
		// Looked up on every call, like the DAO, and shared by the posting and deletion paths in
		// this class.
		return (SlipManager) getComponent(SlipManager.class);
	}

	/**
	 * 確定があるかを判定する
	 * @param company_ 会社
	 * @param detail_ 明細情報
	 * @return count_ 確定値
	 * @throws TException 例外
	 */
	@Override
	public Integer isNonSettleSlip(Company company_, SettleInventoryDetail detail_) throws TException {
		// Daoを呼ぶ
		return getDao().isNonSettleSlip(company_, detail_);
	}

	/**
	 * 背景項目以外が異なるかを判定する
	 * @param company_ 会社
	 * @param detail_ 明細情報
	 * @return count_ Sql判定結果
	 * @throws TException 例外
	 */
	@Override
	public Integer isNonUpdateSlip(Company company_, SettleInventoryDetail detail_) throws TException {
		// Daoを呼ぶ
		return getDao().isNonUpdateSlip(company_, detail_);
	}

	/**
	 * 伝票抹消
	 * @param slip_ 伝票情報
	 */
	public void delete(Slip slip_) {

		// Payable and receivable balances tied to the slip number are cleared first, stamped with
		// this program, user and current time, and only then is the slip itself deleted.
		BalanceManager balance = (BalanceManager) getComponent(BalanceManager.class);
		BalanceCondition condition = new BalanceCondition();
		condition.setCompanyCode(slip_.getCompanyCode());
		condition.setEraseSlipNo(slip_.getSlipNo());
		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());
		condition.setUpdateDate(getNow());
		balance.clearApBalance(condition);
		balance.clearArBalance(condition);
		// Uses the four-argument delete with both flags set, unlike deleteSwkJnl and
		// deleteBunkerDetail, which pass only the number and type.
		getSlipManager().delete(slip_.getSlipNo(), slip_.getSlipType(), true, true);
	}

	/**
	 * 燃料管理の伝票番号取得
	 * @param detail_ 燃料明細
	 * @return String
	 * @throws TException
	 */
	protected String getKakuteiDenNo(SettleInventoryDetail detail_) throws TException {
		// The connection is closed in finally even when the query fails; the result set and
		// statement are closed only on the normal path.
		Connection conn = DBUtil.getConnection();
		String slipNo = null;
		try {
			SQLCreator sql = new SQLCreator();
			// KAKUTEI_DATE is matched against slipDateTo, which entryData sets to the last day of
			// the slip month before calling, so callers must set that field first.
			sql.add(" SELECT KAKUTEI_DEN_NO FROM BM_CTL ");
			sql.add(" WHERE KAI_CODE     = ? ", detail_.getCompanyCode());
			sql.add(" AND   VESSEL_CODE  = ? ", detail_.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
			sql.add(" AND   KAKUTEI_DATE = ? ", detail_.getSlipDateTo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// When several rows match, the number from the last row read is returned; with no
			// match the method returns null.
			while (rs.next()) {
				slipNo = Util.avoidNull(rs.getString("KAKUTEI_DEN_NO"));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return slipNo;
	}

	/**
	 * 仕訳取込の仕訳を削除
	 * @param condition_ 燃料仕入条件
	 * @param slipNo_ 伝票番号
	 */
	protected void deleteSwkJnl(OilPaymentSearchCondition condition_, String slipNo_) {
		// A null or empty slip number is a no-op, so a missing control-table number deletes
		// nothing.
		if (Util.isNullOrEmpty(slipNo_)) {
			return;
		}
		// 仕訳の抹消
		getSlipManager().delete(slipNo_, condition_.getSlipType().getCode());
	}

	/**
	 * 仕訳を取込時点で存在するかを確認します
	 * @param condition_ 導入条件
	 * @param detail_ 明細情報
	 * @return slipNo 伝票番号
	 * @throws TException
	 */
	protected Slip getSlipNo(OilPaymentSearchCondition condition_, SettleInventoryDetail detail_) throws TException {

		// Looks for journal headers of the condition's company and slip type that a status-2
		// control row for the detail's vessel and oil type points to by date and number. A new
		// Slip is always returned; its number stays unset when nothing matches, and the last match
		// read wins when several do.
		Connection conn = DBUtil.getConnection();
		Slip slipNo = new Slip();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT SWK_DEN_NO ");
			sql.add(" FROM GL_SWK_HDR hdr ");
			sql.add(" WHERE hdr.KAI_CODE    = ?", condition_.getCompany().getCode());
			sql.add(" AND   hdr.SWK_DEN_SYU = ?", condition_.getSlipType().getCode());

			sql.add(" AND   EXISTS ( ");
			sql.add("         SELECT 1 FROM BM_CTL ctl ");
			sql.add("         WHERE hdr.KAI_CODE     = ctl.KAI_CODE ");
			sql.add("         AND   hdr.SWK_DEN_DATE = ctl.DEN_DATE ");
			sql.add("         AND   hdr.SWK_DEN_NO   = ctl.KAKUTEI_DEN_NO ");
			sql.add("         AND   ctl.STATUS       = 2 ");
			sql.add("         AND   ctl.VESSEL_CODE  = ? ", detail_.getVesselCode());
			sql.add("         AND   ctl.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
			sql.add("       ) ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				slipNo.setSlipNo(rs.getString("SWK_DEN_NO"));
			}

			rs.close();
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return slipNo;
	}

	/**
	 * 再取引対象の明細を取得
	 * @param detail_ 燃料精算明細インターフェース
	 * @return 再取引対象明細リスト
	 * @throws TException 例外
	 */
	protected List<BM_BUNKER_DTL> checkBunkerCount(SettleInventoryDetail detail_) throws TException {
		// Runs a count first and builds the lists only when it is positive, so when no row differs
		// only that one query runs and an empty list is returned.
		Connection conn = DBUtil.getConnection();
		BM_BUNKER_DTL bean = new BM_BUNKER_DTL();
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();
		int count = 0;
		// Supplies the conversion type, exchange rounding and key currency used in the third
		// query's amount calculations.
		AccountConfig ac = getCompany().getAccountConfig();
		try {

			try {

				SQLCreator sql = new SQLCreator();

				// 処理データ件数の取得
				sql.add(" SELECT COUNT(*) ");
				// Candidates are data-class-3 rows of this company, vessel and oil type with
				// DEN_YM after the slip date, joined to the data-class-5 row named by their
				// settlement date, number and line, and to the data-class-1, cost-class-1 row at
				// that delivery date whose fixed cost differs from the row's cost.
				sql.add(" FROM BM_BUNKER_DTL bnk ");
				sql.add("     INNER JOIN BM_CTL ctl ");
				sql.add("     ON  bnk.KAI_CODE     = ctl.KAI_CODE ");
				sql.add("     AND bnk.VESSEL_CODE  = ctl.VESSEL_CODE ");
				sql.add("     AND bnk.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
				sql.add("     INNER JOIN BM_BUNKER_DTL dtl ");
				sql.add("     ON  bnk.KAI_CODE        = dtl.KAI_CODE ");
				sql.add("     AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
				sql.add("     AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
				sql.add("     AND bnk.SEISAN_DEN_DATE = dtl.NOUHIN_DATE ");
				sql.add("     AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
				sql.add("     AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
				sql.add("     AND dtl.DATA_KBN        = 5 ");
				sql.add("     INNER JOIN BM_BUNKER_DTL fix ");
				sql.add("     ON  bnk.KAI_CODE      = fix.KAI_CODE ");
				sql.add("     AND bnk.VESSEL_CODE   = fix.VESSEL_CODE ");
				sql.add("     AND bnk.OIL_TYPE_KBN  = fix.OIL_TYPE_KBN ");
				sql.add("     AND dtl.NOUHIN_DATE   = fix.DEN_DATE ");
				sql.add("     AND bnk.SEISAN_DEN_NO = fix.DEN_NO ");
				sql.add("     AND bnk.SEISAN_GYO_NO = fix.GYO_NO ");
				sql.add("     AND fix.DATA_KBN      = 1 ");
				sql.add("     AND fix.COST_KBN      = 1 ");
				sql.add("\tWHERE bnk.KAI_CODE     = ? ", detail_.getCompanyCode());
				sql.add("   AND   bnk.VESSEL_CODE  = ? ", detail_.getVesselCode());
				sql.add("   AND   bnk.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
				sql.add("   AND   bnk.DEN_YM       > ? ", detail_.getSlipDate());
				sql.add("   AND   bnk.DATA_KBN     = 3 ");
				sql.add("   AND   bnk.COST        <> fix.FIX_COST ");

				count = DBUtil.selectOneInt(conn, sql.toSQL());

				// The second and third queries repeat the count query's joins and filters, so they
				// read the same candidate rows that were just counted.
				if (count > 0) {

					sql = new SQLCreator();

					sql.add(" SELECT");
					sql.add("     bnk.KAI_CODE         ");
					sql.add("    ,ctl.DEN_DATE + 1 DEN_DATE "); // 取消再取引の日付は仕入計上日+1日
					sql.add("    ,bnk.DEN_NO           ");
					sql.add("    ,bnk.GYO_NO           ");
					sql.add("    ,bnk.DATA_KBN         ");
					sql.add("    ,bnk.DEN_YM           ");
					sql.add("    ,bnk.SUPPLY_YM        ");
					// The original DEN_DATE is carried across as NOUHIN_DATE, while DEN_DATE takes
					// the control date plus one day.
					sql.add("    ,bnk.DEN_DATE     NOUHIN_DATE ");
					sql.add("    ,bnk.SIHA_CODE        ");
					sql.add("    ,bnk.TATE_CODE        ");
					sql.add("    ,bnk.STOCK_DEP_CODE   ");
					sql.add("    ,bnk.BUNKER_DEP_CODE  ");
					sql.add("    ,bnk.VESSEL_CODE      ");
					sql.add("    ,ves.VESSEL_NAME      ");
					sql.add("    ,ves.VESSEL_NAME_S    ");
					sql.add("    ,bnk.PORT_CODE        ");
					sql.add("    ,bnk.ITEM_CODE        ");
					sql.add("    ,bnk.OIL_TYPE_KBN     ");
					sql.add("    ,bnk.CUR_CODE         ");
					sql.add("    ,bnk.CUR_RATE         ");
					sql.add("    ,bnk.COST_KBN         ");
					sql.add("    ,bnk.COST             ");
					// Quantity, amounts and tax amounts are negated while COST keeps the row's old
					// cost, so each candidate yields a row of opposite sign at the old price.
					sql.add("    ,- bnk.SURYO  SURYO          ");
					sql.add("    ,- bnk.IN_KIN IN_KIN           ");
					sql.add("    ,- bnk.KIN    KIN          ");
					sql.add("    ,bnk.ZEI_KBN          ");
					sql.add("    ,bnk.ZEI_CODE         ");
					sql.add("    ,bnk.ZEI_RATE         ");
					sql.add("    ,- bnk.IN_ZEI_KIN IN_ZEI_KIN      ");
					sql.add("    ,- bnk.ZEI_KIN    ZEI_KIN      ");
					sql.add("    ,bnk.FIX_COST         ");
					sql.add("    ,bnk.SEISAN_DEN_DATE  ");
					sql.add("    ,bnk.SEISAN_DEN_NO    ");
					sql.add("    ,bnk.SEISAN_GYO_NO    ");
					sql.add("    ,bnk.INP_DATE         ");
					sql.add("    ,bnk.UPD_DATE         ");
					sql.add("    ,bnk.PRG_ID           ");
					sql.add("    ,bnk.USR_ID           ");
					sql.add(" FROM BM_BUNKER_DTL bnk ");
					sql.add("     INNER JOIN BM_CTL ctl ");
					sql.add("     ON  bnk.KAI_CODE     = ctl.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE  = ctl.VESSEL_CODE ");
					sql.add("     AND bnk.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
					sql.add("     INNER JOIN BM_BUNKER_DTL dtl ");
					sql.add("     ON  bnk.KAI_CODE        = dtl.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
					sql.add("     AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
					sql.add("     AND bnk.SEISAN_DEN_DATE = dtl.NOUHIN_DATE ");
					sql.add("     AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
					sql.add("     AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
					sql.add("     AND dtl.DATA_KBN        = 5 ");
					sql.add("     INNER JOIN BM_BUNKER_DTL fix ");
					sql.add("     ON  bnk.KAI_CODE      = fix.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE   = fix.VESSEL_CODE ");
					sql.add("     AND bnk.OIL_TYPE_KBN  = fix.OIL_TYPE_KBN ");
					sql.add("     AND dtl.NOUHIN_DATE   = fix.DEN_DATE ");
					sql.add("     AND bnk.SEISAN_DEN_NO = fix.DEN_NO ");
					sql.add("     AND bnk.SEISAN_GYO_NO = fix.GYO_NO ");
					sql.add("     AND fix.DATA_KBN      = 1 ");
					sql.add("     AND fix.COST_KBN      = 1 ");
					sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ");
					sql.add("     ON  bnk.KAI_CODE    = ves.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");
					sql.add("\tWHERE bnk.KAI_CODE     = ? ", detail_.getCompanyCode());
					sql.add("   AND   bnk.VESSEL_CODE  = ? ", detail_.getVesselCode());
					sql.add("   AND   bnk.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
					sql.add("   AND   bnk.DEN_YM       > ? ", detail_.getSlipDate());
					sql.add("   AND   bnk.DATA_KBN     = 3 ");
					sql.add("   AND   bnk.COST        <> fix.FIX_COST ");

					Statement statement = DBUtil.getStatement(conn);
					ResultSet rs = DBUtil.select(statement, sql);

					while (rs.next()) {

						// A new bean per result row; each is filled column by column and appended
						// to the shared list.
						bean = new BM_BUNKER_DTL();

						bean.setCompanyCode(rs.getString("KAI_CODE"));
						bean.setDenDate(rs.getTimestamp("DEN_DATE"));
						bean.setDenNo(rs.getString("DEN_NO"));
						bean.setGyoNo(rs.getInt("GYO_NO"));
						bean.setDataKbn(rs.getInt("DATA_KBN"));
						bean.setDenYM(rs.getInt("DEN_YM"));
						bean.setSupplyYM(rs.getInt("SUPPLY_YM"));
						bean.setNouhinDate(rs.getTimestamp("NOUHIN_DATE"));
						bean.setSihaCode(rs.getString("SIHA_CODE"));
						bean.setTateCode(rs.getString("TATE_CODE"));
						bean.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
						bean.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
						bean.setVesselCode(rs.getString("VESSEL_CODE"));
						Vessel ves = new Vessel();
						ves.setCode(rs.getString("VESSEL_CODE"));
						ves.setName(rs.getString("VESSEL_NAME"));
						ves.setNames(rs.getString("VESSEL_NAME_S"));
						bean.setVessel(ves);
						bean.setPortCode(rs.getString("PORT_CODE"));
						bean.setBmItemCode(rs.getString("ITEM_CODE"));

						// Item lookup runs only when the row has an item code; when it runs,
						// get(0) requires at least one master match, and an empty list throws
						// IndexOutOfBoundsException.
						if (!Util.isNullOrEmpty(bean.getBmItemCode())) {
							// BM品目マネージャーを取得
							BMItemManager bmManager = (BMItemManager) getComponent(BMItemManager.class);
							BMItemSearchCondition bmCondition = new BMItemSearchCondition();
							bmCondition.setCompanyCode(bean.getCompanyCode());
							bmCondition.setCode(bean.getBmItemCode());

							List<BMItem> bmList = bmManager.get(bmCondition);
							bean.setBMItem(bmList.get(0));
						}

						bean.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));

						// 油種マネージャーを取得
						OilTypeManager oilManager = (OilTypeManager) getComponent(OilTypeManager.class);
						OilTypeSearchCondition oilCondition = new OilTypeSearchCondition();
						oilCondition.setCompanyCode(bean.getCompanyCode());
						oilCondition.setCode(bean.getOilTypeKbn());

						// Unlike the item, the oil type is looked up for every row, so
						// OIL_TYPE_KBN must exist in the master or get(0) throws.
						List<OilType> oilList = oilManager.get(oilCondition);
						bean.setOilType(oilList.get(0));

						bean.setCurCode(rs.getString("CUR_CODE"));
						bean.setCurRate(rs.getBigDecimal("CUR_RATE"));
						bean.setCostKbn(rs.getInt("COST_KBN"));
						bean.setCost(rs.getBigDecimal("COST"));
						bean.setSuryo(rs.getBigDecimal("SURYO"));
						bean.setInKin(rs.getBigDecimal("IN_KIN"));
						bean.setKin(rs.getBigDecimal("KIN"));
						bean.setZeiKbn(rs.getInt("ZEI_KBN"));
						bean.setZeiCode(rs.getString("ZEI_CODE"));
						bean.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
						bean.setInZeiKin(rs.getBigDecimal("IN_ZEI_KIN"));
						bean.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
						bean.setFixCost(rs.getBigDecimal("FIX_COST"));
						// Reads the settlement date as a timestamp and, if that read throws,
						// parses the column's string form instead.
						try {
							bean.setSeisanDenDate(rs.getTimestamp("SEISAN_DEN_DATE"));
						} catch (Exception ex) {
							bean.setSeisanDenDate(DateUtil.toDateNE(rs.getString("SEISAN_DEN_DATE")));
						}
						// Compares the row's own FIX_COST with COST, not the joined fixed cost
						// used in the query filter; equal values keep the settlement number,
						// otherwise "Z" is appended, so "A100" becomes "A100Z".
						if (bean.getFixCost().compareTo(bean.getCost()) == 0) {
							bean.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
						} else {
							bean.setSeisanDenNo(Util.avoidNull(rs.getString("SEISAN_DEN_NO")) + "Z");
						}
						bean.setSeisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
						bean.setInpDate(rs.getTimestamp("INP_DATE"));
						bean.setUpdDate(rs.getTimestamp("UPD_DATE"));
						bean.setPrgId(rs.getString("PRG_ID"));
						bean.setUsrId(rs.getString("USR_ID"));

						list.add(bean);
					}

					DBUtil.close(rs);
					DBUtil.close(statement);

					// Third query: the same candidates re-priced at the fixed cost, with quantity
					// kept positive and COST replaced by the joined FIX_COST.
					sql = new SQLCreator();

					sql.add(" SELECT ");
					sql.add("     bnk.KAI_CODE, ");
					sql.add("     bnk.DEN_DATE,  ");
					sql.add("     bnk.DEN_NO, ");
					sql.add("     bnk.GYO_NO, ");
					sql.add("     bnk.DATA_KBN, ");
					sql.add("     bnk.DEN_YM, ");
					sql.add("     bnk.SUPPLY_YM, ");
					sql.add("     bnk.NOUHIN_DATE, ");
					sql.add("     bnk.SIHA_CODE, ");
					sql.add("     bnk.TATE_CODE, ");
					sql.add("     bnk.STOCK_DEP_CODE, ");
					sql.add("     bnk.BUNKER_DEP_CODE, ");
					sql.add("     bnk.VESSEL_CODE, ");
					sql.add("     bnk.VESSEL_NAME, ");
					sql.add("     bnk.VESSEL_NAME_S, ");
					sql.add("     bnk.PORT_CODE, ");
					sql.add("     bnk.ITEM_CODE, ");
					sql.add("     bnk.OIL_TYPE_KBN, ");
					sql.add("     bnk.CUR_CODE, ");
					sql.add("     bnk.CUR_RATE, ");
					sql.add("     bnk.COST_KBN, ");
					sql.add("     bnk.COST, ");
					sql.add("     bnk.SURYO, ");
					sql.add("     bnk.IN_KIN,  ");
					sql.add("     bnk.KIN,  ");
					sql.add("     bnk.ZEI_KBN, ");
					sql.add("     bnk.ZEI_CODE, ");
					sql.add("     bnk.ZEI_RATE, ");
					sql.add("     bnk.IN_ZEI_KIN, ");
					sql.add("     bnk.ZEI_KIN, ");
					sql.add("     bnk.FIX_COST, ");
					sql.add("     bnk.SEISAN_DEN_DATE , ");
					sql.add("     bnk.SEISAN_DEN_NO ,   ");
					sql.add("     bnk.SEISAN_GYO_NO ,   ");
					sql.add("     bnk.INP_DATE, ");
					sql.add("     bnk.UPD_DATE,");
					sql.add("     bnk.PRG_ID, ");
					sql.add("     bnk.USR_ID ");
					sql.add(" FROM ( ");
					sql.add(" SELECT");
					sql.add("     bnk.KAI_CODE         ");
					sql.add("    ,ctl.DEN_DATE + 1 DEN_DATE "); // 取消再取引の日付は仕入計上日+1日
					sql.add("    ,bnk.DEN_NO           ");
					sql.add("    ,bnk.GYO_NO           ");
					sql.add("    ,bnk.DATA_KBN         ");
					sql.add("    ,bnk.DEN_YM           ");
					sql.add("    ,bnk.SUPPLY_YM        ");
					sql.add("    ,bnk.DEN_DATE     NOUHIN_DATE      ");
					sql.add("    ,bnk.SIHA_CODE        ");
					sql.add("    ,bnk.TATE_CODE        ");
					sql.add("    ,bnk.STOCK_DEP_CODE   ");
					sql.add("    ,bnk.BUNKER_DEP_CODE  ");
					sql.add("    ,bnk.VESSEL_CODE      ");
					sql.add("    ,ves.VESSEL_NAME      ");
					sql.add("    ,ves.VESSEL_NAME_S    ");
					sql.add("    ,bnk.PORT_CODE        ");
					sql.add("    ,bnk.ITEM_CODE        ");
					sql.add("    ,bnk.OIL_TYPE_KBN     ");
					sql.add("    ,bnk.CUR_CODE         ");
					sql.add("    ,bnk.CUR_RATE         ");
					sql.add("    ,bnk.COST_KBN         ");
					sql.add("    ,fix.FIX_COST   COST  ");
					sql.add("    ,bnk.SURYO            ");
					// IN_KIN and KIN are quantity times fixed cost, rounded to the currency's
					// decimal places and converted at the row rate, or 1 when the rate is null.
					// Example: quantity 100 at 52.345 with 2 decimals gives 5234.50. IN_KIN passes
					// the row currency as both source and target, while KIN targets the key
					// currency and its decimal places.
					sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
					sql.add("               ROUND(bnk.SURYO * fix.FIX_COST ");
					sql.add("                  ,cur.DEC_KETA)   ");
					sql.add("              ,NVL(bnk.CUR_RATE,1)  ");
					sql.add("              ,cur.DEC_KETA ");
					sql.add("              ,cur.RATE_POW ");
					sql.add("              ,bnk.CUR_CODE ");
					sql.add("              ,bnk.CUR_CODE ");
					sql.add("              ,? ", ac.getConvertType().getValue());
					sql.add("              ,? ", ac.getExchangeFraction().getValue());
					sql.add("        ) IN_KIN ");
					sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
					sql.add("               ROUND(bnk.SURYO * fix.FIX_COST");
					sql.add("                  ,cur.DEC_KETA)  ");
					sql.add("              ,NVL(bnk.CUR_RATE,1) ");
					sql.add("              ,? ", ac.getKeyCurrency().getDecimalPoint());
					sql.add("              ,cur.RATE_POW ");
					sql.add("              ,bnk.CUR_CODE");
					sql.add("              ,? ", ac.getKeyCurrency().getCode());
					sql.add("              ,? ", ac.getConvertType().getValue());
					sql.add("              ,? ", ac.getExchangeFraction().getValue());
					sql.add("        ) KIN ");
					sql.add("    ,bnk.ZEI_KBN          ");
					sql.add("    ,bnk.ZEI_CODE         ");
					sql.add("    ,bnk.ZEI_RATE         ");
					sql.add("    ,bnk.IN_ZEI_KIN       ");
					sql.add("    ,bnk.ZEI_KIN          ");
					sql.add("    ,bnk.FIX_COST         ");
					sql.add("    ,bnk.SEISAN_DEN_DATE  ");
					sql.add("    ,bnk.SEISAN_DEN_NO    ");
					sql.add("    ,bnk.SEISAN_GYO_NO    ");
					sql.add("    ,bnk.INP_DATE         ");
					sql.add("    ,bnk.UPD_DATE         ");
					sql.add("    ,bnk.PRG_ID           ");
					sql.add("    ,bnk.USR_ID           ");
					sql.add(" FROM BM_BUNKER_DTL bnk ");
					sql.add("     INNER JOIN BM_CTL ctl ");
					sql.add("     ON  bnk.KAI_CODE     = ctl.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE  = ctl.VESSEL_CODE ");
					sql.add("     AND bnk.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
					sql.add("     INNER JOIN BM_BUNKER_DTL dtl ");
					sql.add("     ON  bnk.KAI_CODE        = dtl.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
					sql.add("     AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
					sql.add("     AND bnk.SEISAN_DEN_DATE = dtl.NOUHIN_DATE ");
					sql.add("     AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
					sql.add("     AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
					sql.add("     AND dtl.DATA_KBN        = 5 ");
					sql.add("     INNER JOIN BM_BUNKER_DTL fix ");
					sql.add("     ON  bnk.KAI_CODE      = fix.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE   = fix.VESSEL_CODE ");
					sql.add("     AND bnk.OIL_TYPE_KBN  = fix.OIL_TYPE_KBN ");
					sql.add("     AND dtl.NOUHIN_DATE   = fix.DEN_DATE ");
					sql.add("     AND bnk.SEISAN_DEN_NO = fix.DEN_NO ");
					sql.add("     AND bnk.SEISAN_GYO_NO = fix.GYO_NO ");
					sql.add("     AND fix.DATA_KBN      = 1 ");
					sql.add("     AND fix.COST_KBN      = 1 ");
					sql.add("     LEFT OUTER JOIN CUR_MST cur ");
					sql.add("     ON  bnk.KAI_CODE = cur.KAI_CODE ");
					sql.add("     AND bnk.CUR_CODE = cur.CUR_CODE ");
					sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ");
					sql.add("     ON  bnk.KAI_CODE    = ves.KAI_CODE ");
					sql.add("     AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");
					// The gyo subquery numbers this month's data-class 1, 3 and 5 rows with
					// ROWNUM, grouped by line identity and cost, keeping only groups whose
					// quantity, quantity-times-cost and KIN sums are all non-zero; data-class-3
					// rows are keyed by their settlement number and line, others by their own.
					sql.add("      LEFT OUTER JOIN ( ");
					sql.add("            SELECT ");
					sql.add("               bnk.KAI_CODE ");
					sql.add("              ,bnk.VESSEL_CODE  ");
					sql.add("              ,bnk.OIL_TYPE_KBN  ");
					sql.add("              ,bnk.STOCK_DEP_CODE  ");
					sql.add("              ,bnk.DEN_NO  ");
					sql.add("              ,bnk.GYO_NO  ");
					sql.add("              ,ROWNUM NROW ");
					sql.add("            FROM ( ");
					sql.add("            SELECT  ");
					sql.add("                 bnk.KAI_CODE ");
					sql.add("                ,bnk.VESSEL_CODE  ");
					sql.add("                ,bnk.OIL_TYPE_KBN  ");
					sql.add("                ,bnk.STOCK_DEP_CODE  ");
					sql.add("                ,CASE WHEN bnk.DATA_KBN <> 1  ");
					sql.add("                      THEN bnk.NOUHIN_DATE  ");
					sql.add("                      ELSE bnk.DEN_DATE  ");
					sql.add("                 END         DEN_DATE  ");
					sql.add("                ,CASE WHEN dtl.COST_KBN = 1  ");
					sql.add("                      THEN dtl.FIX_COST  ");
					sql.add("                      ELSE bnk.FIX_COST  ");
					sql.add("                 END COST  ");
					sql.add("              ,bnk.CUR_CODE  ");
					sql.add("              ,NVL(bnk.CUR_RATE,1) CUR_RATE ");
					sql.add("              ,cur.DEC_KETA  ");
					sql.add("              ,bnk.SIHA_CODE  ");
					sql.add("              ,bnk.PORT_CODE  ");
					sql.add("              ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END DEN_NO  ");
					sql.add("              ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END GYO_NO  ");
					sql.add("              FROM BM_BUNKER_DTL bnk  ");
					sql.add("                  LEFT OUTER JOIN BM_BUNKER_DTL dtl ");
					sql.add("                      ON  bnk.KAI_CODE       = dtl.KAI_CODE  ");
					sql.add("                      AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE  ");
					sql.add("                      AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN  ");
					sql.add("                      AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE  ");
					sql.add("                      AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO  ");
					sql.add("                      AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO  ");
					sql.add("                  LEFT OUTER JOIN CUR_MST cur  ");
					sql.add("                      ON bnk.KAI_CODE  = cur.KAI_CODE  ");
					sql.add("                      AND bnk.CUR_CODE = cur.CUR_CODE  ");
					sql.add("             WHERE bnk.KAI_CODE     = ? ", detail_.getCompanyCode());
					sql.add("             AND   bnk.DATA_KBN    IN (1, 3, 5)  ");
					sql.add("             AND   bnk.DEN_YM       = ? ", detail_.getSlipDate());
					sql.add("             AND   bnk.VESSEL_CODE  = ? ", detail_.getVesselCode());
					sql.add("             AND   bnk.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
					sql.add("              GROUP BY  ");
					sql.add("                  bnk.KAI_CODE ");
					sql.add("                 ,bnk.VESSEL_CODE  ");
					sql.add("                 ,bnk.OIL_TYPE_KBN  ");
					sql.add("                 ,bnk.STOCK_DEP_CODE  ");
					sql.add("                 ,bnk.CUR_CODE  ");
					sql.add("                 ,NVL(bnk.CUR_RATE,1)  ");
					sql.add("                 ,cur.DEC_KETA  ");
					sql.add("                 ,CASE WHEN bnk.DATA_KBN <> 1  ");
					sql.add("                       THEN bnk.NOUHIN_DATE  ");
					sql.add("                       ELSE bnk.DEN_DATE  ");
					sql.add("                  END  ");
					sql.add("                 ,CASE WHEN dtl.COST_KBN = 1  ");
					sql.add("                       THEN dtl.FIX_COST  ");
					sql.add("                       ELSE bnk.FIX_COST  ");
					sql.add("                  END  ");
					sql.add("                 ,bnk.SIHA_CODE  ");
					sql.add("                 ,bnk.PORT_CODE  ");
					sql.add("              ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END   ");
					sql.add("              ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END   ");
					sql.add("              HAVING  SUM(bnk.SURYO) <> 0 ");
					sql.add("              AND SUM(bnk.SURYO * CASE WHEN dtl.COST_KBN = 1  ");
					sql.add("                                   THEN dtl.FIX_COST  ");
					sql.add("                                   ELSE bnk.FIX_COST  ");
					sql.add("                               END  ");
					sql.add("                 ) <> 0  ");
					sql.add("              AND SUM(bnk.KIN) <> 0  ");
					sql.add("              ORDER BY  ");
					sql.add("                  bnk.KAI_CODE  ");
					sql.add("                 ,bnk.VESSEL_CODE  ");
					sql.add("                 ,bnk.OIL_TYPE_KBN  ");
					sql.add("                 ,CASE WHEN bnk.DATA_KBN <> 1  ");
					sql.add("                      THEN bnk.NOUHIN_DATE  ");
					sql.add("                      ELSE bnk.DEN_DATE  ");
					sql.add("                  END ");
					sql.add("            ) bnk) gyo ");
					sql.add("        ON  bnk.KAI_CODE = gyo.KAI_CODE ");
					sql.add("        AND bnk.VESSEL_CODE = gyo.VESSEL_CODE ");
					sql.add("        AND bnk.OIL_TYPE_KBN = gyo.OIL_TYPE_KBN ");
					sql.add("        AND bnk.SEISAN_DEN_NO = gyo.DEN_NO ");
					sql.add("        AND bnk.SEISAN_GYO_NO = gyo.GYO_NO ");
					sql.add("\tWHERE bnk.KAI_CODE     = ? ", detail_.getCompanyCode());
					sql.add("   AND   bnk.VESSEL_CODE  = ? ", detail_.getVesselCode());
					sql.add("   AND   bnk.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
					sql.add("   AND   bnk.DEN_YM       > ? ", detail_.getSlipDate());
					sql.add("   AND   bnk.DATA_KBN     = 3 ");
					sql.add("   AND   bnk.COST        <> fix.FIX_COST ");
					// The outer rows are ordered by ROWNUM descending, which reverses the order in
					// which the inner select returned them.
					sql.add("   ORDER BY ");
					sql.add("        ROWNUM desc ");
					sql.add(" ) bnk ");

					// The same connection is reused for the third query after the second query's
					// result set and statement have been closed.
					statement = DBUtil.getStatement(conn);
					rs = DBUtil.select(statement, sql);

					while (rs.next()) {

						bean = new BM_BUNKER_DTL();

						bean.setCompanyCode(rs.getString("KAI_CODE"));
						bean.setDenDate(rs.getTimestamp("DEN_DATE"));
						bean.setDenNo(rs.getString("DEN_NO"));
						bean.setGyoNo(rs.getInt("GYO_NO"));
						bean.setDataKbn(rs.getInt("DATA_KBN"));
						bean.setDenYM(rs.getInt("DEN_YM"));
						bean.setSupplyYM(rs.getInt("SUPPLY_YM"));
						bean.setNouhinDate(rs.getTimestamp("NOUHIN_DATE"));
						bean.setSihaCode(rs.getString("SIHA_CODE"));
						bean.setTateCode(rs.getString("TATE_CODE"));
						bean.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
						bean.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
						bean.setVesselCode(rs.getString("VESSEL_CODE"));
						Vessel ves = new Vessel();
						ves.setCode(rs.getString("VESSEL_CODE"));
						ves.setName(rs.getString("VESSEL_NAME"));
						ves.setNames(rs.getString("VESSEL_NAME_S"));
						bean.setVessel(ves);
						bean.setPortCode(rs.getString("PORT_CODE"));
						bean.setBmItemCode(rs.getString("ITEM_CODE"));

						if (!Util.isNullOrEmpty(bean.getBmItemCode())) {
							// BM品目マネージャーを取得
							BMItemManager bmManager = (BMItemManager) getComponent(BMItemManager.class);
							BMItemSearchCondition bmCondition = new BMItemSearchCondition();
							bmCondition.setCompanyCode(bean.getCompanyCode());
							bmCondition.setCode(bean.getBmItemCode());

							List<BMItem> bmList = bmManager.get(bmCondition);
							bean.setBMItem(bmList.get(0));
						}

						bean.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));

						// 油種マネージャーを取得
						OilTypeManager oilManager = (OilTypeManager) getComponent(OilTypeManager.class);
						OilTypeSearchCondition oilCondition = new OilTypeSearchCondition();
						oilCondition.setCompanyCode(bean.getCompanyCode());
						oilCondition.setCode(bean.getOilTypeKbn());

						List<OilType> oilList = oilManager.get(oilCondition);
						bean.setOilType(oilList.get(0));

						bean.setCurCode(rs.getString("CUR_CODE"));
						bean.setCurRate(rs.getBigDecimal("CUR_RATE"));
						bean.setCostKbn(rs.getInt("COST_KBN"));
						bean.setCost(rs.getBigDecimal("COST"));
						bean.setSuryo(rs.getBigDecimal("SURYO"));
						bean.setInKin(rs.getBigDecimal("IN_KIN"));
						bean.setKin(rs.getBigDecimal("KIN"));
						bean.setZeiKbn(rs.getInt("ZEI_KBN"));
						bean.setZeiCode(rs.getString("ZEI_CODE"));
						bean.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
						bean.setInZeiKin(rs.getBigDecimal("IN_ZEI_KIN"));
						bean.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
						bean.setFixCost(rs.getBigDecimal("FIX_COST"));
						try {
							bean.setSeisanDenDate(rs.getTimestamp("SEISAN_DEN_DATE"));
						} catch (Exception ex) {
							bean.setSeisanDenDate(DateUtil.toDateNE(rs.getString("SEISAN_DEN_DATE")));
						}
						// Unlike the opposite-sign rows, these keep the settlement number
						// unchanged.
						bean.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
						bean.setSeisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
						bean.setInpDate(rs.getTimestamp("INP_DATE"));
						bean.setUpdDate(rs.getTimestamp("UPD_DATE"));
						bean.setPrgId(rs.getString("PRG_ID"));
						bean.setUsrId(rs.getString("USR_ID"));

						// Re-priced rows are appended after every opposite-sign row, so the
						// returned list holds those rows first.
						list.add(bean);
					}

					DBUtil.close(rs);
					DBUtil.close(statement);

				}
			} catch (SQLException e) {
				throw new TException(e);
			}
		} finally {
			// The connection is closed here whether the queries succeed, fail or are skipped after
			// a zero count.
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * 燃料費の再取引の起票仕訳を削除します。
	 * @param detail_ 明細行
	 * @param condition_ 抽出条件用のview
	 * @throws TException 例外
	 */
	protected void deleteBunkerDetail(SettleInventoryDetail detail_,
		OilPaymentSearchCondition condition_) throws TException {
		// Finds the distinct journals behind later-month data-class-3 rows dated exactly one day
		// after the control date and with update class 1, 11 or 12, then deletes each journal
		// together with the bunker rows that carry its date and number.
		Connection conn = DBUtil.getConnection();
		List<String> slipList = new ArrayList<String>();
		List<Date> slipDateList = new ArrayList<Date>();
		Date slipDate = null;
		SQLCreator sql = new SQLCreator();
		try {

			sql.add(" SELECT DISTINCT ");
			sql.add("     hdr.SWK_DEN_DATE SWK_DEN_DATE , ");
			sql.add("     hdr.SWK_DEN_NO   SWK_DEN_NO ");
			sql.add(" FROM BM_BUNKER_DTL bnk ");
			sql.add("     INNER JOIN BM_CTL ctl ");
			sql.add("     ON  bnk.KAI_CODE     = ctl.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE  = ctl.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");
			sql.add("     INNER JOIN GL_SWK_HDR hdr ");
			sql.add("     ON  bnk.KAI_CODE = hdr.KAI_CODE ");
			sql.add("     AND bnk.DEN_NO   = hdr.SWK_DEN_NO ");
			sql.add("\tWHERE bnk.KAI_CODE     = ? ", detail_.getCompanyCode());
			sql.add("   AND   bnk.VESSEL_CODE  = ? ", detail_.getVesselCode());
			sql.add("   AND   bnk.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
			sql.add("   AND   bnk.DEN_YM       > ? ", detail_.getSlipDate());
			sql.add("   AND   bnk.DATA_KBN     = 3 ");
			sql.add("   AND   bnk.DEN_DATE     = ctl.DEN_DATE + 1 "); // 仕訳日付が仕入日付+1の場合のみ対象とする
			sql.add("   AND   hdr.SWK_UPD_KBN  IN (1,11,12) ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Dates and numbers go into parallel lists so the deletion loop can pair them by
			// index.
			while (rs.next()) {
				slipDate = rs.getDate("SWK_DEN_DATE");
				slipDateList.add(slipDate);
				slipList.add(rs.getString("SWK_DEN_NO"));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			// 該当の仕訳データをループで削除します。
			if (slipList.size() > 0) {
				for (int i = 0; i < slipList.size(); i++) {
					String slipNo = slipList.get(i);
					slipDate = slipDateList.get(i);

					// 仕訳の抹消
					getSlipManager().delete(slipNo, condition_.getSlipType().getCode());

					// The bunker rows are deleted after their journal, using this method's
					// connection; the company code comes from the condition, not from the detail.
					sql = new SQLCreator();
					sql.add(" DELETE FROM BM_BUNKER_DTL ");
					sql.add(" WHERE KAI_CODE     = ?", condition_.getCompanyCode());
					sql.add(" AND   DEN_DATE     = ?", slipDate);
					sql.add(" AND   DEN_NO       = ?", slipNo);

					DBUtil.execute(conn, sql);
				}
			}
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 伝票月末より後の精算明細(データ区分5)を削除します。
	 * @param detail_ 明細行
	 * @throws TException 例外
	 */
	protected void deleteBunkerPreDetail(SettleInventoryDetail detail_) throws TException {
		// The cut-off is the last day of the slip month, and rows dated on that day stay; only
		// later ones go. Example: a March slip keeps rows up to March 31.
		Date slipDate = DateUtil.toDateNE(detail_.getSlipDate());
		slipDate = DateUtil.getLastDate(slipDate);
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {

			sql = new SQLCreator();
			sql.add(" DELETE FROM BM_BUNKER_DTL bnk ");
			sql.add(" WHERE bnk.KAI_CODE     = ? ", detail_.getCompanyCode());
			sql.add(" AND   bnk.VESSEL_CODE  = ? ", detail_.getVesselCode());
			sql.add(" AND   bnk.OIL_TYPE_KBN = ? ", detail_.getOilTypeKbn());
			sql.add(" AND   bnk.DATA_KBN     = 5 ");
			sql.add(" AND   bnk.DEN_DATE     > ? ", slipDate);

			// There is no catch here; the connection is still closed in finally if the delete
			// fails.
			DBUtil.execute(conn, sql);

		} finally {
			DBUtil.close(conn);
		}
	}

}
