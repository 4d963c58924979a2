/*
 * Confirms monthly fuel expenses: it groups bunker-usage detail rows, assigns slip numbers, posts
 * stock slips and balances, and re-stores the detail rows. It also produces the monthly report,
 * Excel sheet and journal check list for those rows. Reads go through MonthlyExpenseGetter or
 * MonthlyExpenseDao and are rendered by MonthlyExpenseLayout or MonthlyExpenseExcel, with null
 * returned for an empty book. entryData makes three passes over the condition's data list: it
 * totals FIFO fuel expense per group, assigns dates and slip numbers per group, then posts slips,
 * updates fuel control and re-registers the rows. Each pass compares a row only with the one
 * before it, so rows of one group must be adjacent; posting goes through entry, which also updates
 * balances.
 */
package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.excel.MonthlyExpenseExcel;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.report.MonthlyExpenseLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;

/**
 * 燃料費確定処理（月報／確定報）のマネージャー
 */
public class MonthlyExpenseManagerImpl extends InputGLSlipManagerImpl implements MonthlyExpenseManager {

	/**
	 * Loads the book from MonthlyExpenseGetter and returns it as is, null or empty included;
	 * getExcel(condition) builds on this.
	 */
	@Override
	public MonthlyExpenseBook get(MonthlyExpenseCondition condition) throws TException {

		MonthlyExpenseGetter dao = (MonthlyExpenseGetter) getComponent(MonthlyExpenseGetter.class);
		MonthlyExpenseBook book = dao.get(condition);

		return book;
	}

	/**
	 * Returns null instead of bytes when the getter yields no book or an empty one, so callers
	 * must test for null; otherwise it renders in the logged-in user's language.
	 */
	@Override
	public byte[] getReport(MonthlyExpenseCondition condition) throws TException {

		MonthlyExpenseGetter dao = (MonthlyExpenseGetter) getComponent(MonthlyExpenseGetter.class);
		MonthlyExpenseBook book = dao.get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}
		MonthlyExpenseLayout layout = new MonthlyExpenseLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	/**
	 * Builds the book from the given rows through MonthlyExpenseDao.getBook instead of the getter;
	 * entryData calls this with its confirmed rows and a condition limited to the report date
	 * range.
	 */
	@Override
	public byte[] getReport(List<BM_BOM_DTL> list, MonthlyExpenseCondition condition) throws TException {
		MonthlyExpenseDao dao = (MonthlyExpenseDao) getComponent(MonthlyExpenseDao.class);
		MonthlyExpenseBook book = dao.getBook(list, condition);
		if (book == null || book.isEmpty()) {
			return null;
		}
		MonthlyExpenseLayout layout = new MonthlyExpenseLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	/**
	 * Same null rule as getReport: no bytes when the book is null or empty.
	 */
	@Override
	public byte[] getExcel(MonthlyExpenseCondition condition) throws TException {

		MonthlyExpenseBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		MonthlyExpenseExcel layout = new MonthlyExpenseExcel(getUser().getLanguage());
		return layout.getExcel(book);
	}

	/**
	 * Excel counterpart of getReport(list, condition), building the book from the supplied rows
	 * via getDao.
	 */
	@Override
	public byte[] getExcel(List<BM_BOM_DTL> list, MonthlyExpenseCondition condition) throws TException {

		MonthlyExpenseBook book = getDao().getBook(list, condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		MonthlyExpenseExcel layout = new MonthlyExpenseExcel(getUser().getLanguage());
		return layout.getExcel(book);
	}

	/**
	 * @return dao
	 */
	protected MonthlyExpenseDao getDao() {
		return (MonthlyExpenseDao) getComponent(MonthlyExpenseDao.class);
	}

	@Override
	public List<BM_BOM_DTL> getSearch(MonthlyExpenseCondition condition) throws TException {

		List<BM_BOM_DTL> list = getDao().get(condition);

		return list;
	}

	/**
	 * Mutates every row of condition.getDataList() in place and writes the slip date range and
	 * slip number list back into condition. The returned map is empty when isPrintOut is false;
	 * otherwise it holds "slip", which can be null for an empty book, plus "checkList" when any
	 * real slip number was issued.
	 */
	@Override
	public Map<String, byte[]> entryData(MonthlyExpenseCondition condition, boolean isPrintOut) throws TException {

		// Used to find the fiscal quarter that starts each row's slip date range.
		FiscalPeriod period = getCompany().getFiscalPeriod();
		List<String> slipNoList = new ArrayList<String>();
		Date slipDateFrom = null;
		Date slipDateTo = null;
		Date reportDateTo = null;
		// 移動比較
		Date preSlipDateFrom = null;
		// The pre values carry the running minimum and maximum dates from one posted group to the
		// next, so after the loop they span all groups.
		Date preSlipDateTo = null;
		Date preReportDateTo = null;

		List<BM_BOM_DTL> bomList = new ArrayList<BM_BOM_DTL>();
		// Starts as an empty detail, so the first row is compared against blank fields.
		BM_BOM_DTL oldBomDetail = new BM_BOM_DTL();
		// Predecessor tracker for the second pass, kept apart from oldBomDetail used by the first.
		BM_BOM_DTL bomOldDetail = new BM_BOM_DTL();
		BigDecimal checkAmount = BigDecimal.ZERO;
		BigDecimal checkAddAmount = BigDecimal.ZERO;
		// Group key to summed FIFO fuel expense; the later passes read it to decide whether a FIFO
		// group gets a slip.
		Map<String, BigDecimal> amountMap = new HashMap<String, BigDecimal>();
		String mapKey = null;
		// 計上時用list
		for (BM_BOM_DTL bomdtl : condition.getDataList()) {

			// Only FIFO rows are summed, but every row becomes the predecessor at the bottom of
			// the loop.
			if (bomdtl.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {

				checkAmount = bomdtl.getFuelExpense();
				// 月日、部門コード、船コード、油種が同じ
				if (Util.avoidNull(oldBomDetail.getDenDate()).equals(Util.avoidNull(bomdtl.getDenDate()))
					&& Util.avoidNull(oldBomDetail.getDepCode()).equals(Util.avoidNull(bomdtl.getDepCode()))
					&& Util.avoidNull(oldBomDetail.getVesselCode()).equals(Util.avoidNull(bomdtl.getVesselCode()))
					&& Util.avoidNull(oldBomDetail.getOilTypeKbn()).equals(Util.avoidNull(bomdtl.getOilTypeKbn()))) {
					// Same group as the previous row: the running total overwrites the entry under
					// the key built for the group's first row. Example: consecutive FIFO rows of
					// one group with expenses 100 and 50 leave 150 in the map.
					checkAddAmount = checkAddAmount.add(checkAmount);
					amountMap.put(mapKey, checkAddAmount);
				} else {
					// 月日、部門コード、船コード、油種が違う
					mapKey = new StringBuilder(String.valueOf(bomdtl.getDenDate())).append(bomdtl.getDepCode())
						.append(bomdtl.getVesselCode())
						.append(bomdtl.getOilTypeKbn())
						.toString();

					// A new group, keyed by date, department, vessel and oil type concatenated
					// with no separator, starts its total from this row's expense.
					amountMap.put(mapKey, checkAmount);
					checkAddAmount = checkAmount;
				}
			}
			oldBomDetail = bomdtl;

		}

		BigDecimal fuelExpense = BigDecimal.ZERO;

		// Second pass: fills company and dates, deletes stored data for the row, and assigns slip
		// numbers per group.
		for (BM_BOM_DTL detail : condition.getDataList()) {

			detail.setCompanyCode(getCompany().getCode());
			// Slip date is the last day of the row's month.
			detail.setSlipDate(DateUtil.getLastDate(DateUtil.toDateNE(detail.getDenDate())));

			Date strDate = null;
			Date beginningPeriod = period.getDateBeginningOfPeriod(DateUtil.toDateNE(detail.getDenDate()));
			int tukido = period.getFiscalMonth(DateUtil.toDateNE(detail.getDenDate()));
			// Maps the fiscal month to its quarter's start: months 1-3 keep the period start, 4-6
			// add 3 months, 7-9 add 6 and 10-12 add 9. Example: fiscal month 8 gives the period
			// start plus 6 months, which getFirstDate then moves to that month's first day.
			switch (tukido) {
				case 1:
				case 2:
				case 3:
					strDate = beginningPeriod;
					break;
				case 4:
				case 5:
				case 6:
					strDate = DateUtil.addMonth(beginningPeriod, 3);
					break;
				case 7:
				case 8:
				case 9:
					strDate = DateUtil.addMonth(beginningPeriod, 6);
					break;
				case 10:
				case 11:
				case 12:
					strDate = DateUtil.addMonth(beginningPeriod, 9);
					break;
			}
			strDate = DateUtil.getFirstDate(strDate);

			// Each row's range runs from the first day of its fiscal quarter to the last day of
			// its own month.
			detail.setSlipDateFrom(strDate);
			detail.setSlipDateTo(DateUtil.getLastDate(DateUtil.toDateNE(detail.getDenDate())));

			BMFuelControlManager dao = (BMFuelControlManager) getComponent(BMFuelControlManager.class);
			BMFuelControl bmCtrl = dao.get(getCompany().getCode(), detail);
			// Deletes stored detail data for this row, located through its fuel control record;
			// the rows are registered again by entryBomDetail after posting.
			getDao().deleteBMDetail(detail, bmCtrl);

			// Cleared so a row that joins the previous group does not reuse the last group's key.
			mapKey = null;

			// A row matching the previous one on date, update kbn, department, vessel and oil type
			// shares its slip: it copies slip date and number, and for LcMethod oil also the
			// reversal date and number.
			if (Util.avoidNull(bomOldDetail.getDenDate()).equals(detail.getDenDate())
				&& Util.avoidNullAsInt(bomOldDetail.getUpdateKbn()) == detail.getUpdateKbn()
				&& Util.avoidNull(bomOldDetail.getDepartment().getCode()).equals(detail.getDepartment().getCode())
				&& Util.avoidNull(bomOldDetail.getVessel().getCode()).equals(detail.getVessel().getCode())
				&& Util.avoidNull(bomOldDetail.getOilType().getOilType()).equals(detail.getOilType().getOilType())) {

				// 月日、区分、部門コード、船コード、油種が同じ
				detail.setSlipDate(bomOldDetail.getSlipDate());
				detail.setDenNo(bomOldDetail.getDenNo());

				if (detail.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
					detail.setDenRevDate(bomOldDetail.getDenRevDate());
					detail.setDenRevNo(bomOldDetail.getDenRevNo());
				}

			} else {

				// 月日、区分、部門コード、船コード、油種が違う
				mapKey = new StringBuilder(String.valueOf(detail.getDenDate())).append(detail.getDepCode())
					.append(detail.getVesselCode())
					.append(detail.getOilTypeKbn())
					.toString();

				// Group's first row: advance oil gets "2", FIFO gets "1" when cost or the group's
				// summed fuel expense is zero, other methods get "3" when bom is zero, and every
				// other case draws a real number. Per the later comment, 1, 2 and 3 mean no slip
				// is created.
				if (detail.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
					// ----------------前渡油--------------------------
					detail.setDenNo("2");
				} else if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
					// ----------------先入先出法--------------------------
					fuelExpense = amountMap.get(mapKey);
					// 相殺額が０と購入数量が０は伝票作なし
					if (DecimalUtil.isNullOrZero(detail.getCost())) {
						detail.setDenNo("1");
					} else if (DecimalUtil.isNullOrZero(fuelExpense)) {
						detail.setDenNo("1");
					} else {

						// The header is built only so SlipNoCreator can number it; the Slip object
						// itself is not kept.
						SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);
						Slip preSlip = new Slip();

						preSlip.setHeader(getDao().makeSlipHeader(preSlip.getHeader(), condition, detail, false));

						String slipNo = creator.newSlipNo(preSlip);

						detail.setDenNo(slipNo);
					}
				} else {
					if (DecimalUtil.isNullOrZero(detail.getBom())) {
						detail.setDenNo("3");
					} else {

						SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);
						Slip preSlip = new Slip();

						// 正処理
						preSlip.setHeader(getDao().makeSlipHeader(preSlip.getHeader(), condition, detail, false));

						// Non-FIFO groups get two numbers: this one for the normal slip and a
						// second from a header built with the reversing flag set to true.
						String slipNo = creator.newSlipNo(preSlip);
						detail.setDenNo(slipNo);

						// 逆処理
						preSlip = new Slip();
						preSlip.setHeader(getDao().makeSlipHeader(preSlip.getHeader(), condition, detail, true));

						slipNo = creator.newSlipNo(preSlip);
						detail.setDenRevNo(slipNo);
						// 特殊統制消込日はヘッダの日付と同じ
						detail.setDenRevDate(preSlip.getHeader().getSWK_DEN_DATE());
					}
				}
			}
			// Every row, including those sharing a group's slip, is kept for the bunker list and
			// for re-registration at the end.
			bomList.add(detail);
			bomOldDetail = detail;
		}

		// --------------------------Stock
		// Slip作成-----------------------------------------------
		List<BM_BUNKER_DTL> bunList = new ArrayList<BM_BUNKER_DTL>();

		// Fills bunList from the numbered rows; it is saved to BM_BUNKER_DTL before posting, since
		// getStockSlip and getSlip below are given that table name.
		getDao().getList(condition, bomList, bunList);

		// ---------Stock Slip関連データをBM_BUNKER_DTLに登録-----------
		getDao().entryBunkerDetail(bunList, "BM_BUNKER_DTL", false);

		BM_BOM_DTL oldDetail = new BM_BOM_DTL();
		mapKey = null;
		// Third pass posts slips once per group; the grouping here also requires the same slip
		// number, and repeat rows of a group are skipped.
		for (BM_BOM_DTL detail : bomList) {

			if (Util.avoidNull(oldDetail.getDenDate()).equals(detail.getDenDate())
				&& Util.avoidNull(oldDetail.getDenNo()).equals(detail.getDenNo())
				&& Util.avoidNullAsInt(oldDetail.getUpdateKbn()) == detail.getUpdateKbn()
				&& Util.avoidNull(oldDetail.getDepartment().getCode()).equals(detail.getDepartment().getCode())
				&& Util.avoidNull(oldDetail.getVessel().getCode()).equals(detail.getVessel().getCode())
				&& Util.avoidNull(oldDetail.getOilType().getOilType()).equals(detail.getOilType().getOilType())) {

				// 伝票番号が同じであれば、本伝票はないのでSKIP

			} else {

				// ---------ストック伝票作成-----------

				mapKey = new StringBuilder(String.valueOf(detail.getDenDate())).append(detail.getDepCode())
					.append(detail.getVesselCode())
					.append(detail.getOilTypeKbn())
					.toString();

				if (detail.getOilType().getEvlType() != EvaluationType.Fifo.getIntValue()) {

					boolean revFlg = false;

					// Slips are posted in order: the first under the normal number paired with the
					// reversal number, each later one with the two numbers swapped.
					List<Slip> slipList = getDao().getStockSlip(condition, detail, "BM_BUNKER_DTL");
					for (Slip slp : slipList) {

						if (detail.getOilType().getTateType() != TateType.ADVANCE.getIntValue()
							&& !DecimalUtil.isNullOrZero(detail.getBom())) {
							// A non-advance row with non-zero bom must yield slips with detail
							// lines, otherwise TException I00184 aborts the whole run.
							if (Util.isNullOrEmpty(slp) || slp.getDetailCount() == 0) {
								throw new TException("I00184");
							}
						}

						// 相殺額が０と購入数量が０は伝票作なし
						if (!DecimalUtil.isNullOrZero(detail.getCost()) && !DecimalUtil.isNullOrZero(detail.getBom())
							&& detail.getOilType().getTateType() != TateType.ADVANCE.getIntValue()) {

							if (!revFlg) {
								slp.setSlipNo(detail.getDenNo());
								slp.setReversingSlipNo(detail.getDenRevNo());
								entry(slp, false);
								revFlg = true;
							} else {
								slp.setSlipNo(detail.getDenRevNo());
								slp.setReversingSlipNo(detail.getDenNo());
								entry(slp, false);
							}
						}
					}

				} else {

					// FIFO groups post a single slip.
					Slip slip = getDao().getSlip(condition, detail, "BM_BUNKER_DTL");

					// Group total from the first pass; a zero total suppresses posting even when
					// this row's own expense is non-zero, which only drives the existence check
					// below.
					fuelExpense = amountMap.get(mapKey);

					if (detail.getOilType().getTateType() != TateType.ADVANCE.getIntValue()
						&& !DecimalUtil.isNullOrZero(detail.getFuelExpense())) {
						if (Util.isNullOrEmpty(slip) || slip.getDetailCount() == 0) {
							throw new TException("I00184");
						}
					}

					/*
					 * 相殺額が０と購入数量が０は伝票作なし
					 */
					if (!DecimalUtil.isNullOrZero(detail.getCost()) && !DecimalUtil.isNullOrZero(fuelExpense)
						&& detail.getOilType().getTateType() != TateType.ADVANCE.getIntValue()) {
						slip.setSlipNo(detail.getDenNo());
						entry(slip, false);
					}
				}

				// Reapplies the no-slip markers, overwriting any number assigned in the second
				// pass. For non-FIFO oil a zero cost now also gives "3", so a number drawn for a
				// zero-cost row, whose slip was not posted above, is replaced.
				if (detail.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
					// ----------------前渡油--------------------------
					detail.setDenNo("2");
				} else if (detail.getOilType().getEvlType() == EvaluationType.Fifo.getIntValue()) {
					// ----------------先入先出法--------------------------
					// 相殺額が０と購入数量が０は伝票作なし
					if (DecimalUtil.isNullOrZero(detail.getCost())) {
						detail.setDenNo("1");
					} else if (DecimalUtil.isNullOrZero(fuelExpense)) {
						detail.setDenNo("1");
					}
				} else {
					// ----------------その他--------------------------
					// 相殺額が０は伝票作なし
					if (DecimalUtil.isNullOrZero(detail.getCost())) {
						detail.setDenNo("3");
					} else if (DecimalUtil.isNullOrZero(detail.getBom())) {
						detail.setDenNo("3");
					}
				}

				// BMFuelControl更新
				getDao().updateBMFuelControl(detail);

				// 伝票作成なし（1,2,3）の伝票番号は集計しない
				if (!detail.getDenNo().equals("1") && !detail.getDenNo().equals("2")
					&& !detail.getDenNo().equals("3")) {
					// Only real numbers, plus their reversal numbers when set, go into the list
					// that drives the check list.
					slipNoList.add(detail.getDenNo());
					if (!Util.isNullOrEmpty(detail.getDenRevNo())) {
						slipNoList.add(detail.getDenRevNo());
					}
				}
				// Keeps the earliest quarter start, the latest month end for the report, and for
				// slips the latest of month end and reversal date. Example: month ends M1 and M2
				// with a reversal date R after both give reportDateTo M2 and slipDateTo R.
				slipDateFrom = DateUtil.min(detail.getSlipDateFrom(), preSlipDateFrom);
				reportDateTo = DateUtil.max(detail.getSlipDateTo(), preReportDateTo);
				slipDateTo = DateUtil.max(detail.getSlipDateTo(), preSlipDateTo);

				if (!Util.isNullOrEmpty(detail.getDenRevDate())) {
					slipDateTo = DateUtil.max(slipDateTo, detail.getDenRevDate());
				}

				preSlipDateFrom = slipDateFrom;
				preSlipDateTo = slipDateTo;
				preReportDateTo = reportDateTo;
			}
			// Updated for every row, skipped ones included, so the comparison always looks at the
			// immediate predecessor.
			oldDetail = detail;
		}

		// 計上処理を終えた後、BM_BOM_DTLを再登録
		getDao().entryBomDetail(bomList);

		/* 必要データを準備 */
		Map<String, byte[]> reportMap = new HashMap<String, byte[]>();
		// Written back because getCheckList reads the slip date range from this condition.
		condition.setSlipDateFrom(slipDateFrom);
		condition.setSlipDateTo(slipDateTo);

		condition.setSlipNoList(slipNoList);

		// 燃料費確定報レイアウト（月報と確定報）
		MonthlyExpenseCondition reptCondition = new MonthlyExpenseCondition();
		// The report condition uses reportDateTo, which leaves out reversal dates, so the report
		// ends at the last month end.
		reptCondition.setCompany(condition.getCompany());
		reptCondition.setSlipDateFrom(slipDateFrom);
		reptCondition.setSlipDateTo(reportDateTo);
		reptCondition.setDataList(condition.getDataList());

		if (isPrintOut) {
			// Builds the report from the in-memory rows with their final slip numbers through
			// getReport(list, condition).
			reportMap.put("slip", getReport(condition.getDataList(), reptCondition));
			// No check list is made when every group carried a no-slip marker.
			if (!slipNoList.isEmpty()) {
				// チェックリスト
				reportMap.put("checkList", getCheckList(condition, slipNoList));
			}
		}
		return reportMap;
	}

	/**
	 * 伝票を削除
	 * 
	 * @param slip
	 */
	public void delete(Slip slip) {

		// Payable and receivable balances tied to this slip number are cleared before the slip
		// itself is deleted, stamped with program, user and current time.
		BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);

		// 残高情報を消去
		BalanceCondition condition = new BalanceCondition();
		condition.setCompanyCode(slip.getCompanyCode());
		condition.setEraseSlipNo(slip.getSlipNo());
		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());
		condition.setUpdateDate(getNow());

		// 買掛残の消去
		balanceManager.clearApBalance(condition);

		// 売掛残の消去
		balanceManager.clearArBalance(condition);

		// 伝票削除
		getSlipManager().delete(slip.getSlipNo(), slip.getSlipType(), true, true);
	}

	/**
	 * @return 伝票マネージャー
	 */
	protected SlipManager getSlipManager() {
		return (SlipManager) getComponent(SlipManager.class);
	}

	/**
	 * チェックリストの取得
	 * 
	 * @param condition_
	 * @param slipNoList
	 * @return byte[]
	 * @throws TException
	 */
	protected byte[] getCheckList(MonthlyExpenseCondition condition_, List<String> slipNoList) throws TException {

		// Limits the check list to the given slip numbers within the slip date range that
		// entryData set on condition_, with AccountBook.BOTH and CurrencyType.KEY.
		JournalizingCheckListCondition condition = new JournalizingCheckListCondition();

		condition.setCompany(condition_.getCompany());
		// Both ends of the input date are today, so only slips whose input date is today match.
		condition.setInputDateFrom(Util.getCurrentDate());
		condition.setInputDateTo(Util.getCurrentDate());
		condition.setSlipDateFrom(condition_.getSlipDateFrom());
		condition.setSlipDateTo(condition_.getSlipDateTo());

		List<SlipState> state = new ArrayList<SlipState>();
		state.add(SlipState.ENTRY);

		condition.setAccountBook(AccountBook.BOTH);
		condition.setCurrencyType(CurrencyType.KEY);

		condition.setSlipNoList(slipNoList);

		JournalizingCheckList manager = (JournalizingCheckList) getComponent(JournalizingCheckList.class);
		return manager.getReport(condition);
	}

	/**
	 * 伝票を登録する<br>
	 * 
	 * @param slip 登録する伝票
	 * @param isPrint 印刷フラグ（未使用）
	 * @return 空のバイト配列
	 * @throws TException
	 */
	public byte[] entry(Slip slip, Boolean isPrint) throws TException {
		String companyCode = slip.getCompanyCode();

		Slip mySlip = null;

		// buildAndEntry can return several slips; the loop keeps the last one whose company
		// matches the original, and only that one has its balance updated.
		List<Slip> slipList = getSlipManager().buildAndEntry(slip);
		for (Slip tslip : slipList) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);
		balanceManager.updateBalance(mySlip);

		// The result carries no content; callers only rely on the posting side effects.
		return new byte[0];
	}

	@Override
	public List<BM_BUNKER_DTL> initBmBunkerTempDtl(MonthlyExpenseCondition condition, List<BM_BOM_DTL> list)
		throws TException {

		// Needs a non-empty list; only the first row is used, and the dates below are set on its
		// clone.
		BM_BOM_DTL bean = list.get(0).clone();

		List<BM_BUNKER_DTL> bunList = new ArrayList<BM_BUNKER_DTL>();

		FiscalPeriod period = getCompany().getFiscalPeriod();

		bean.setCompanyCode(getCompany().getCode());
		// Same date rules as entryData: slip date and range end are the month's last day, and the
		// range starts on the first day of the fiscal quarter.
		bean.setSlipDate(DateUtil.getLastDate(DateUtil.toDateNE(bean.getDenDate())));

		Date strDate = null;
		Date beginningPeriod = period.getDateBeginningOfPeriod(DateUtil.toDateNE(bean.getDenDate()));
		int tukido = period.getFiscalMonth(DateUtil.toDateNE(bean.getDenDate()));
		switch (tukido) {
			case 1:
			case 2:
			case 3:
				strDate = beginningPeriod;
				break;
			case 4:
			case 5:
			case 6:
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			case 7:
			case 8:
			case 9:
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			case 10:
			case 11:
			case 12:
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
		}
		strDate = DateUtil.getFirstDate(strDate);

		bean.setSlipDateFrom(strDate);
		bean.setSlipDateTo(DateUtil.getLastDate(DateUtil.toDateNE(bean.getDenDate())));

		// The DAO receives an empty list, and the list it returns is what the caller gets.
		bunList = getDao().initBmBunkerDtl(condition, bean, bunList);

		return bunList;
	}
}
