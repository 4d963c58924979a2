package jp.co.zaltefen.trans2.lm.model.loan.calc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.lm.define.loan.BankHolidayType;
import jp.co.zaltefen.trans2.lm.define.loan.BaseDays;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentTerm;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.ui.LMController;
import jp.co.zaltefen.trans2.model.calendar.CalendarManager;
import jp.co.zaltefen.trans2.model.calendar.CalendarSearchCondition;
import jp.co.zaltefen.trans2.model.financial.FinancialUtil;

/**
 * 汎用ローン計算
 */
public class Calculator extends TController {

	/** ローンヘッダ情報 */
	protected LoanHeader header = null;

	/** 償還伝票作成済みの最後のindex、初期値 -1 */
	public int repaymentSlipIndex = -1;

	/** 計算に使うカレンダーデータ */
	protected Map<String, Boolean> calendar = null;

	/**
	 * 計算に使うヘッダ情報を取得
	 * 
	 * @return ヘッダ情報
	 */
	public LoanHeader getHeader() {
		return header;
	}

	/**
	 * 計算に使うヘッダ情報を設定
	 * 
	 * @param header
	 */
	public void setHeader(LoanHeader header) {
		// calculate replaces this field with condition.getHeader(), so a value set here only
		// matters when the protected helpers are called without calculate.
		this.header = header;
	}

	/**
	 * 計算
	 * 
	 * @param condition 計算条件
	 * @return 返済計画明細
	 * @throws TException
	 */
	@SuppressWarnings("incomplete-switch")
	public List<LoanDetail> calculate(CalculateCondition condition) throws TException {

		// 計算用ヘッダ
		header = condition.getHeader();

		// 償還伝票作成済みの明細index
		repaymentSlipIndex = condition.getRepaymentSlipIndex();

		// ①カレンダーデータの取得
		calendar = getCountryCalendar(condition);

		// A null or empty list means no schedule exists yet and a standard plan is generated;
		// otherwise the caller's rows are edited in place.
		List<LoanDetail> details = condition.getDetails();

		boolean isNew = details == null || details.isEmpty();

		// Existing rows keep their interest periods unless isLatestPaymentDate asks for the bank
		// dates to be refreshed, because setupPeriod only runs in these two branches.
		if (isNew) {

			// ②-1 貸付に基づく標準計画作成
			details = getBaseLoanDetails();
			// ④期間計算
			setupPeriod(details);

		} else if (condition.isLatestPaymentDate()) {

			// ②-2 最新の銀行支払日にて計算
			setupLatestPaymentDate(details);
			// ④期間計算
			setupPeriod(details);
		}

		// ⑤日数計算
		setupDays(details);

		// ⑥ 削除行除去
		if (condition.isDeleteErrorRow()) {
			// Runs after setupDays because setupDays is the step that marks middle rows with an
			// inverted interest period as deleted.
			clearDeletedDetail(details);
		}

		// Switching on an enum that is null throws NullPointerException, so the header must carry
		// a repayment method. For the first group, amounts are set, then interest, then rows after
		// a zero balance are dropped, and only then are unused amount columns nulled. The
		// equal-payment method nulls columns first, because its own calculation writes every
		// amount afterwards and passing true keeps the interest flags.
		switch (header.getLMH_HEN_HOH()) {
			case PrincipalRegular:
			case AtMaturity:
			case Other:
				if (isNew) {
					// ⑦-1 返済金額設定（新規のみ）
					setupRepaymentAmount(details);
				} else {
					// ⑦-2ローン残高設定（既存データのみ）
					setupLoanBalance(details);
				}
				// ⑧利息額設定
				setupInterestAmount(details);

				// ⑨無取引明細削除
				clearSchedule(details);
				// ⑩各金額欄クリア（ローン以外）
				clearAmount(details, false);
				break;
			case PrincipalAndInterestRegular:
				// ⑩各金額欄クリア（ローン以外）
				clearAmount(details, true);
				// ⑦-③ 元利均等金額構築
				setupPrincipalAndInterestRepaymentAmount(details);
				break;
		}

		// unify cuts the schedule at the term date and settles the whole remaining balance there,
		// after all regular amounts are known.
		if (header.getLMH_HEN_TERM_DATE() != null) {
			// ⑪統合
			unify(details, header.getLMH_HEN_TERM_DATE(), RepaymentTerm.Term);
		}

		return details;
	}

	/**
	 * ①基本となる明細を取得
	 * 
	 * @return 期
	 * @throws TException
	 */
	protected List<LoanDetail> getBaseLoanDetails() throws TException {

		// Key:（返済日 OR 利息期間の末日)+"<>"+(返済区分 OR 利息の期間区分)
		Map<String, LoanDetail> details = new TreeMap<String, LoanDetail>();

		Date loanDate = header.getLMH_KARI_DATE();

		// The loan row carries interest only for advance interest and, when an interest start date
		// is given, only if Util.isSmallerThenByYMDNVL(interest start, loan date) also holds.
		boolean isFirstInterest = false;

		// 金利：前払の論理（前払いの場合）
		isFirstInterest = InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN());

		if (header.getLMH_INTEREST_STR_DATE() != null) {
			// 利息期間開始日（あれば）≦貸付日の場合、「当該利息期間の金利」を計上
			isFirstInterest &= Util.isSmallerThenByYMDNVL(header.getLMH_INTEREST_STR_DATE(), loanDate);
		}

		// The loan row is the only row built with the loan flag. Its settlement and bank dates are
		// both the loan date with no holiday shift, and it holds the header's loan input amount.
		LoanDetail detail = createBaseDetail(true, false, false);
		detail.setInterest(isFirstInterest);
		detail.setLMD_SIHA_DATE(loanDate);
		detail.setLMD_BNK_DATE(loanDate);

		detail.setLMD_KARI_KIN(header.getLoanInputAmount());

		// Stored under a repayment key, so a repayment that falls on the loan date reuses this row
		// instead of adding a second one.
		String repaymentKey = getRepaymentKey(detail.getLMD_SIHA_DATE());
		details.put(repaymentKey, detail);

		// Each plan adds repayment rows first and interest rows second. The interest pass
		// therefore finds the repayment rows by key or bank date and flags them, instead of
		// duplicating them.
		switch (header.getLMH_HEN_HOH()) {
			case PrincipalRegular: // 元金均等
				// 返済計画作成
				addPrincipalRegularDetails(details);
				// 利息計画作成
				addInterestDetails(details);
				break;
			case AtMaturity: // 満期一括
				// 返済計画作成
				addAtMaturityDetails(details);
				// 利息計画作成
				addInterestDetails(details);
				break;
			case PrincipalAndInterestRegular: // 元利均等
				// 元利均等計画作成
				addPrincipalAndInterestRegularDetails(details);
				break;
			case Other: // その他
				// 返済計画作成
				addOtherDetails(details);
				// 利息計画作成
				addInterestDetails(details);
				break;
		}

		// TreeMap values come out in ascending key order. Each key begins with the date string
		// from DateUtil.toYMDString, and the later steps rely on the list being in date order.
		return new ArrayList<LoanDetail>(details.values());
	}

	/**
	 * 返済計画Key取得
	 * 
	 * @param baseDate 返済日
	 * @return Key
	 */
	protected String getRepaymentKey(Date baseDate) {
		// A key is the date string, followed by "<>" and the unit's value when the header has a
		// repayment unit. Because getInterestKey builds keys the same way from the interest unit,
		// a repayment date and an interest date collide only when both units share the same value.
		String key = DateUtil.toYMDString(baseDate);
		if (header.getLMH_HEN_KBN() != null) {
			key += "<>" + header.getLMH_HEN_KBN().value;
		}
		return key;
	}

	/**
	 * 利息計画Key取得
	 * 
	 * @param baseDate 利息期間の末日
	 * @return Key
	 */
	protected String getInterestKey(Date baseDate) {
		String key = DateUtil.toYMDString(baseDate);
		// 返済区分と利息の期間区分が異なる場合に対応
		if (header.getLMH_INTEREST_UNIT_KBN() != null) {
			key += "<>" + header.getLMH_INTEREST_UNIT_KBN().value;
		}
		return key;
	}

	/**
	 * 元金均等の計画作成
	 * 
	 * @param details 返済明細群
	 * @throws TException
	 */
	protected void addPrincipalRegularDetails(Map<String, LoanDetail> details) throws TException {

		// Repayment rows run from LMH_STR_DATE to LMH_END_DATE. createSchedule returns the last
		// row it touched, which is the row at the end date or the row it was merged into.
		Date from = header.getLMH_STR_DATE();
		Date to = header.getLMH_END_DATE();

		Date cycleDate = from;

		LoanDetail detail = null;

		// 返済計画作成(返済日の作成)
		detail = createSchedule(details, cycleDate, to, true, false);

		// 一番末尾を最終返済にする
		if (detail != null) {
			detail.setLastRepayment(true);
		}
	}

	/**
	 * 銀行支払日をキーにMapを構築する
	 * 
	 * @param details
	 * @return 銀行支払日をキーにしたMap
	 */
	protected Map<String, LoanDetail> getBankPaymentDateMap(Map<String, LoanDetail> details) {

		// Where two rows share a bank date, the later one in key order replaces the earlier one in
		// this map.
		Map<String, LoanDetail> bankPaymentDateMap = new HashMap<String, LoanDetail>();

		for (LoanDetail detail : details.values()) {
			bankPaymentDateMap.put(DateUtil.toYMDString(detail.getLMD_BNK_DATE()), detail);
		}

		return bankPaymentDateMap;
	}

	/**
	 * 満期一括の計画作成
	 * 
	 * @param details 返済明細群
	 * @throws TException
	 */
	protected void addAtMaturityDetails(Map<String, LoanDetail> details) throws TException {

		LoanDetail detail = null;

		// A single repayment row is placed at the end date, or at the term date when LMH_IPK_KBN
		// is Unify. Unlike createSchedule, this path merges only by key and not by bank date.
		Date to = header.getLMH_END_DATE();

		if (UnifyType.Unify.equals(header.getLMH_IPK_KBN())) {
			to = header.getLMH_HEN_TERM_DATE();
		}

		String repaymentKey = getRepaymentKey(to);

		// If the date already has a row, for example when the maturity equals the loan date, that
		// row is flagged as a repayment instead of creating a new one.
		if (details.containsKey(repaymentKey)) {
			detail = details.get(repaymentKey);
			detail.setRepayment(true);

		} else {
			detail = createBaseDetail(false, true, false);
			detail.setLMD_KARI_KIN(null);
			detail.setLMD_SIHA_DATE(to);
			detail.setLMD_BNK_DATE(getBankPaymentDate(to));
			details.put(repaymentKey, detail);
		}

		// 金利：後払の論理（後払いの場合）
		if (InterestRateType.Arrear.equals(header.getLMH_INTEREST_RATE_KBN())) {
			detail.setInterest(true);
		}
		detail.setLastRepayment(true);

		// This writes to the shared header. setupRepaymentAmount and setupInterestAmount later use
		// LMH_HEN_KIN_9 as the cap for the last repayment, so for this method it equals the loan
		// input amount.
		header.setLMH_HEN_KIN_9(header.getLoanInputAmount());
	}

	/**
	 * 元利均等の計画作成
	 * 
	 * @param details 返済明細群
	 * @throws TException
	 */
	protected void addPrincipalAndInterestRegularDetails(Map<String, LoanDetail> details) throws TException {

		// Every generated row is flagged as both a repayment and an interest row, because an equal
		// payment period carries principal and interest together.
		Date from = header.getLMH_STR_DATE();
		Date to = header.getLMH_END_DATE();

		Date cycleDate = from;

		if (UnifyType.Unify.equals(header.getLMH_IPK_KBN())) {
			to = header.getLMH_HEN_TERM_DATE();
		}

		// 元利均等計画作成
		createSchedule(details, cycleDate, to, true, true);
	}

	/**
	 * その他の計画作成
	 * 
	 * @param details 返済明細群
	 * @throws TException
	 */
	protected void addOtherDetails(Map<String, LoanDetail> details) throws TException {
		// 元金均等返済と同じ
		addPrincipalRegularDetails(details);
	}

	/**
	 * 利息計画作成
	 * 
	 * @param details 返済明細群
	 * @throws TException
	 */
	protected void addInterestDetails(Map<String, LoanDetail> details) throws TException {

		// Interest rows run from the interest start date to the interest end date (or to the term
		// date under Unify) and are keyed by interest unit. Rows already created on the same date
		// or bank date are only flagged as interest rows.
		Date interestFrom = header.getLMH_INTEREST_STR_DATE();
		Date interestTo = header.getLMH_INTEREST_END_DATE();

		if (UnifyType.Unify.equals(header.getLMH_IPK_KBN())) {
			interestTo = header.getLMH_HEN_TERM_DATE();
		}

		// 利息計画作成
		createSchedule(details, interestFrom, interestTo, false, true);
	}

	/**
	 * 返済期・利息期を作成
	 * 
	 * @param details 返済明細群
	 * @param from
	 * @param to
	 * @param isRepayment
	 * @param isInterest
	 * @return 最後に処理した明細
	 * @throws TException
	 */
	protected LoanDetail createSchedule(Map<String, LoanDetail> details, Date from, Date to, boolean isRepayment,
		boolean isInterest) throws TException {

		LoanDetail detail = null;

		Date cycleDate = from;

		// Each date is computed from `from` with times = cycleCount, not from the previous date,
		// so a month-end start stays on month ends. With from = Jan 31 and a one-month cycle,
		// times 1 gives the last day of February and times 2 gives Mar 31.
		int cycleCount = 1;

		// 銀行支払日をキーにMapを構築する
		Map<String, LoanDetail> bankPaymentDateMap = getBankPaymentDateMap(details);

		while (Util.isSmallerThenByYMD(cycleDate, to)) {

			// 対象日のKeyを持つ明細が存在するかを確認
			String key = null;
			if (isRepayment) {
				key = getRepaymentKey(cycleDate);
			} else {
				key = getInterestKey(cycleDate);
			}

			// An existing row only has flags switched on here, never off, so a row can end up as
			// both a repayment and an interest row.
			if (details.containsKey(key)) {
				// 既存の場合は取り出し

				detail = details.get(key);

				if (isRepayment) {
					detail.setRepayment(isRepayment);
				}
				if (isInterest) {
					detail.setInterest(isInterest);
				}

			} else {
				// 清算日に対応する銀行支払日を取得
				Date bankPaymentDate = getBankPaymentDate(cycleDate);
				// getBankPaymentDate throws a TException if the date is missing from the loaded
				// calendar, which also guarantees that isCalendarOn(cycleDate) is non-null in the
				// merge branch below.
				String bankPaymentKey = DateUtil.toYMDString(bankPaymentDate);

				// 銀行支払日が重複する恐れがあるので、チェックは必須
				if (!bankPaymentDateMap.containsKey(bankPaymentKey)) {
					// 存在しない場合は新規作成

					detail = createBaseDetail(false, isRepayment, isInterest);
					detail.setLMD_KARI_KIN(null);
					detail.setLMD_SIHA_DATE(cycleDate);
					detail.setLMD_BNK_DATE(bankPaymentDate);

					details.put(key, detail);

					// Registering the new row keeps later cycle dates that shift onto the same
					// bank date from creating a second row for that date.
					bankPaymentDateMap.put(DateUtil.toYMDString(detail.getLMD_BNK_DATE()), detail);

				} else {
					// 同じ銀行支払日の明細が存在する場合はその明細に返済・利息を合わせる
					detail = bankPaymentDateMap.get(bankPaymentKey);

					// 返済フラグ・利息フラグをＯＮにする
					if (isRepayment) {
						detail.setRepayment(isRepayment);
					}
					if (isInterest) {
						detail.setInterest(isInterest);
					}

					// When two schedule dates map to one bank date, the merged row's settlement
					// date is moved to this cycle date. For advance interest this happens only
					// under the Before holiday rule. For arrears it happens only when this cycle
					// date is itself a business day.
					if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) {
						// 前払いで休日前倒しの場合は清算日を変更
						switch (header.getLMH_BNK_KBN()) {
							case Before:
								detail.setLMD_SIHA_DATE(cycleDate);
								break;
						}
					} else {
						// 後払いで清算日が営業日の場合は清算日を変更
						if (isCalendarOn(cycleDate)) {
							detail.setLMD_SIHA_DATE(cycleDate);
						}
					}
				}
			}

			// Only rows that already hold a nonzero LMD_INTEREST_KIN keep the interest flag after
			// this check. A freshly created row has no interest amount, so its flag is cleared
			// here.
			if (detail != null) {
				if (DecimalUtil.isNullOrZero(detail.getLMD_INTEREST_KIN())) {
					detail.setInterest(false);
				}
			}

			// The repayment and interest passes advance by different units and cycle lengths:
			// LMH_HEN_KBN with LMH_CYCLE, or LMH_INTEREST_UNIT_KBN with LMH_INTEREST_CYCLE.
			if (isRepayment) {
				cycleDate = getNextCycleDate(from, header.getLMH_HEN_KBN(), cycleCount);
			} else {
				cycleDate = getNextCycleDate(from, header.getLMH_INTEREST_UNIT_KBN(), cycleCount);
			}
			cycleCount++;
		}

		// After the loop, a row is added or flagged at `to` unless the last computed cycle date is
		// that same day. This makes the schedule end on `to` even when `to` is not a whole number
		// of cycles from `from`.
		if (!Util.equalsByYMD(to, cycleDate)) {

			// 対象日のKeyを持つ明細が存在するかを確認
			String key = null;
			if (isRepayment) {
				key = getRepaymentKey(to);
			} else {
				key = getInterestKey(to);
			}

			if (details.containsKey(key)) {
				// 既存の場合は取り出し

				detail = details.get(key);

				if (isRepayment) {
					detail.setRepayment(isRepayment);
				}
				if (isInterest) {
					detail.setInterest(isInterest);
				}
			} else {
				Date bankPaymentDate = getBankPaymentDate(to);
				String bankPaymentKey = DateUtil.toYMDString(bankPaymentDate);

				// 銀行支払日が重複する恐れがあるので、チェックは必須
				if (!bankPaymentDateMap.containsKey(bankPaymentKey)) {
					// 存在しない場合は新規作成

					detail = createBaseDetail(false, isRepayment, isInterest);
					detail.setLMD_KARI_KIN(null);
					detail.setLMD_SIHA_DATE(to);
					detail.setLMD_BNK_DATE(bankPaymentDate);

					// This row is not added to bankPaymentDateMap, since no further dates are
					// generated after it.
					details.put(key, detail);

				} else {
					// 同じ銀行支払日の明細が存在する場合はその明細に返済・利息を合わせる
					detail = bankPaymentDateMap.get(bankPaymentKey);

					// 返済フラグ・利息フラグをＯＮにする
					if (isRepayment) {
						detail.setRepayment(isRepayment);
					}
					if (isInterest) {
						detail.setInterest(isInterest);
					}

					if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) {
						// 前払いで休日前倒しの場合は清算日を変更
						switch (header.getLMH_BNK_KBN()) {
							case Before:
								detail.setLMD_SIHA_DATE(to);
								break;
						}
					} else {
						// 後払いで清算日が営業日の場合は清算日を変更
						if (isCalendarOn(to)) {
							detail.setLMD_SIHA_DATE(to);
						}
					}
				}
			}
		}

		if (detail != null) {
			if (DecimalUtil.isNullOrZero(detail.getLMD_INTEREST_KIN())) {
				detail.setInterest(false);
			}
		}
		return detail;
	}

	/**
	 * 営業日か判断
	 * 
	 * @param date 対象日付
	 * @return true:営業日、false:非営業日、null:　カレンダー未登録で不明
	 */
	protected Boolean isCalendarOn(Date date) {
		// Returns null for any date outside the range loaded by getCountryCalendar. Callers that
		// unbox the result therefore need the date to be inside that range.
		return calendar.get(DateUtil.toYMDString(date));
	}

	/**
	 * ④期間計算
	 * 
	 * @param details 返済明細群
	 */
	protected void setupPeriod(List<LoanDetail> details) {

		// For advance interest, each row's period runs forward from its own bank date to the next
		// row's bank date, over rows 0 to size-2. For arrears, firstIndex = 1 and prevOrNext = -1:
		// each row's period runs from the previous row's bank date to its own, and a trailing term
		// row is excluded from the range.
		int firstIndex = 0; // 期間計算対象日の範囲
		int lastIndex = details.size() - 1; // 期間計算対象日の範囲
		int prevOrNext = 1; // 参照する前後明細の方向

		// 金利：後払の論理
		if (InterestRateType.Arrear.equals(header.getLMH_INTEREST_RATE_KBN())) {
			firstIndex = 1;
			lastIndex = details.size();
			prevOrNext = -1;
			if (details.get(details.size() - 1).isRepaymentTerm()) {
				lastIndex--;
			}
		}

		for (int i = firstIndex; i < lastIndex; i++) {

			LoanDetail detail = details.get(i);
			LoanDetail nextDetail = details.get(i + prevOrNext);

			// Rows that are not calculation rows or already have a repayment slip keep their
			// stored periods.
			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {

				if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) { // 前払い

					Date start = detail.getLMD_BNK_DATE();
					Date end = nextDetail.getLMD_BNK_DATE();

					detail.setLMD_STR_DATE(start);

					// When the next row is a term row its end date is left unset; unify later sets
					// the end date of this row to the term date.
					if (!nextDetail.isRepaymentTerm()) {
						detail.setLMD_END_DATE(end);
					}

				} else { // 後払い

					// For arrears, with bank dates Apr 1 (loan), May 1 and Jun 1, row 1 gets Apr 1
					// to May 1 and row 2 gets May 1 to Jun 1, before the calc-type adjustment
					// below.
					if (!detail.isRepaymentTerm()) {

						Date start = nextDetail.getLMD_BNK_DATE();
						Date end = detail.getLMD_BNK_DATE();

						detail.setLMD_STR_DATE(start);
						detail.setLMD_END_DATE(end);
					}
				}

				// 利息計算方式による期間の調整
				if (InterestCalcType.Both.equals(header.getLMH_CALC_KBN())) { // 両側

					// Both-ends counting moves every start except the first forward by one day, so
					// a shared boundary is counted only once. In the example, the periods become
					// Apr 1 to May 1 and May 2 to Jun 1.
					if (i != firstIndex && detail.getLMD_STR_DATE() != null) {
						detail.setLMD_STR_DATE(DateUtil.addDay(detail.getLMD_STR_DATE(), 1));
					}

				} else if (InterestCalcType.OnesideEnd.equals(header.getLMH_CALC_KBN())) { // 片側(末尾)

					if (detail.getLMD_STR_DATE() != null) {
						detail.setLMD_STR_DATE(DateUtil.addDay(detail.getLMD_STR_DATE(), 1));
					}

				} else if (InterestCalcType.OnesideBegin.equals(header.getLMH_CALC_KBN())) { // 片側(先頭)

					if (detail.getLMD_END_DATE() != null) {
						detail.setLMD_END_DATE(DateUtil.addDay(detail.getLMD_END_DATE(), -1));
					}
				}

				// For arrears outside the equal-payment method, the interest flag is recomputed
				// from the adjusted period. It holds only when the loan date is before the period
				// start and the start is before the interest end date, as judged by
				// isSmallerThenByYMDNVL.
				if (!RepaymentType.PrincipalAndInterestRegular.equals(header.getLMH_HEN_HOH())) {
					// 後払いの場合、貸付日～利息期間末日の範囲内の利息期のみ計上する
					if (InterestRateType.Arrear.equals(header.getLMH_INTEREST_RATE_KBN())) {
						if (detail.getLMD_STR_DATE() != null) {
							boolean isInterest = Util.isSmallerThenByYMDNVL(header.getLMH_KARI_DATE(), detail
								.getLMD_STR_DATE())
								&& Util.isSmallerThenByYMDNVL(detail.getLMD_STR_DATE(), header.getLMH_INTEREST_END_DATE());
							detail.setInterest(isInterest);
						}
					}
				}
			}
		}
	}

	/**
	 * ⑦-③ 元利均等金額設定
	 * 
	 * @param details 返済計画
	 */
	protected void setupPrincipalAndInterestRepaymentAmount(List<LoanDetail> details) {

		// Both end rows are first flagged as repayments, then one is switched off. Advance
		// interest keeps the first row and drops the last; arrears keep the last row and drop the
		// first.
		if (details.size() > 0) {
			LoanDetail firstDetail = details.get(0);
			LoanDetail lastDetail = details.get(details.size() - 1);
			firstDetail.setRepayment(true);
			lastDetail.setRepayment(true);

			if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) { // 前払い
				lastDetail.setRepayment(false);
			} else {
				firstDetail.setRepayment(false);
			}
		}

		// 貸付の総和
		BigDecimal loanAmount = BigDecimal.ZERO;
		// 全返済期間数
		int nPeriod = 0;

		// With no repayment slip, the principal is the sum of all loan amounts and the period
		// count is the number of rows minus one. For example, 13 rows give 12 periods. With a slip
		// at index 3, the principal is row 3's balance and the count is 13 - 1 - 3 = 9.
		if (repaymentSlipIndex == -1) {
			// 償還伝票がない場合は貸付の合計
			for (LoanDetail dtl : details) {
				if (dtl.isLoan()) {
					loanAmount = loanAmount.add(dtl.getLMD_KARI_KIN());
				}
			}

			nPeriod = details.size() - 1;

		} else {

			// 償還伝票作成済みの最後の明細の残高から引き継ぐ
			loanAmount = details.get(repaymentSlipIndex).getLMD_ZAN_KIN();
			nPeriod = details.size() - 1 - repaymentSlipIndex;
		}

		// 利率の分母
		BigDecimal dayDenomi = BigDecimal.ONE;

		// dayDenomi becomes the number of periods per year: 365 or 360 for daily units, 12 for
		// monthly units, and LMH_CYCLE itself for yearly units. A BaseDays value other than these
		// two leaves it at 1.
		switch (header.getLMH_HEN_KBN()) {
			case Day:
				switch (header.getLMH_BASE_DAY()) {
					case Days365:
						dayDenomi = new BigDecimal("365");
						break;
					case Days360:
						dayDenomi = new BigDecimal("360");
						break;
				}
				break;

			case Month:
				dayDenomi = new BigDecimal("12");
				break;

			case Year:
				dayDenomi = header.getLMH_CYCLE();
				break;

		}

		FractionType fraction = header.getLMH_FRACTION();

		// 周期で割る
		switch (header.getLMH_HEN_KBN()) {
			case Day:
			case Month:
				// Daily and monthly denominators are divided by the cycle length. A three-month
				// cycle gives 12 / 3 = 4 periods a year, so an annual rate of 0.06 becomes 0.015
				// per period.
				dayDenomi = divide(dayDenomi, header.getLMH_CYCLE(), getDecimalPoint(), fraction);
				break;
		}

		BigDecimal balance = loanAmount;
		BigDecimal periodValue = loanAmount;
		// LMH_HEN_KIN_9 is the future value passed to pmt and ipmt, so a nonzero value leaves that
		// amount outstanding for the final row.
		BigDecimal futureValue = DecimalUtil.avoidNull(header.getLMH_HEN_KIN_9());

		int digit = header.getDecimalPoint();

		// period starts at the first row after the slip and is incremented before use. This way,
		// period numbers passed to ipmt keep counting from where the slipped rows stopped.
		int startIndex = (repaymentSlipIndex != -1) ? (repaymentSlipIndex + 1) : 0;
		int period = startIndex;

		// 前払いで最終返済額がない場合は末尾の明細を除く
		if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())){
			// With advance interest and no future value, the trailing row (already set as a
			// non-repayment row above) is dropped before the loop.
			if (details.size() > 1 && DecimalUtil.isZero(futureValue)) {
				details.remove(details.size() - 1);
			}
		}

		for (int i = startIndex; i < details.size(); i++) {

			LoanDetail dtl = details.get(i);

			if (dtl.isRepayment()) {

				period++;

				// ヘッダレートと明細レートの合算
				BigDecimal interestRate = getInterestRate(dtl);

				// 期間利率
				BigDecimal rate = divide(interestRate, dayDenomi, getDecimalPoint(), fraction);
				// 当期の利息額
				double interest = ipmt(rate, period, nPeriod, periodValue, futureValue);
				// 当期の返済額＋利息額
				double total = pmt(rate, nPeriod, periodValue, futureValue);

				// 端数処理
				BigDecimal interestAmount = fraction(new BigDecimal(interest), digit, fraction);
				// new BigDecimal(double) keeps the exact binary value of the double result.
				// fraction then rounds it to the header's decimal places using the header's
				// fraction type.
				BigDecimal totalAmount = fraction(new BigDecimal(total), digit, fraction);

				// The principal part is the rounded total minus the rounded interest, so total =
				// principal + interest holds exactly on every row.
				BigDecimal repaymentAmount = totalAmount.subtract(interestAmount);

				dtl.setLMD_HEN_KIN(repaymentAmount);
				dtl.setLMD_INTEREST_KIN(interestAmount);
				dtl.setInterest(!DecimalUtil.isZero(interestAmount));
				// 残高
				balance = balance.subtract(repaymentAmount);
				dtl.setLMD_ZAN_KIN(balance);
				dtl.setLMD_TOTAL_KIN(totalAmount);
			}
		}

		// 残った残高は最終返済にまとめる
		LoanDetail lastDetail = details.get(details.size() - 1);
		// The balance left after rounding goes into the last row's repayment. For example, if the
		// rounded principals of a 1,000,000 loan add up to 999,997, the last repayment gains 3.
		BigDecimal repaymentAmount = DecimalUtil.avoidNull(lastDetail.getLMD_HEN_KIN());
		// totalAmount starts from the last row's interest, so after the repayment is added it
		// equals interest plus the adjusted repayment.
		BigDecimal totalAmount = DecimalUtil.avoidNull(lastDetail.getLMD_INTEREST_KIN());

		repaymentAmount = repaymentAmount.add(balance);
		totalAmount = totalAmount.add(repaymentAmount);

		balance = BigDecimal.ZERO;
		lastDetail.setLMD_ZAN_KIN(balance);
		lastDetail.setLMD_HEN_KIN(repaymentAmount);
		lastDetail.setLMD_TOTAL_KIN(totalAmount);
		// If the final repayment works out to zero, the last row stops being a repayment row.
		lastDetail.setRepayment(!DecimalUtil.isZero(repaymentAmount));
	}

	/**
	 * ⑤日数計算
	 * 
	 * @param details 返済計画の明細
	 */
	protected void setupDays(List<LoanDetail> details) {

		int firstIndex = 0; // 期間計算対象日の範囲
		// lastIndex is an offset from the list size. -2 marks the second-to-last row, which is the
		// last row with a period under advance interest. For arrears it marks the last row, or the
		// one before a trailing term row.
		int lastIndex = -1; // 期間計算対象日の範囲（末尾からのオフセット）

		// 金利：前払の論理
		if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) {
			firstIndex = 0;
			lastIndex = -2;
		} else {
			firstIndex = 1;
			lastIndex = -1;
			if (details.get(details.size() - 1).isRepaymentTerm()) {
				lastIndex--;
			}
		}

		for (int i = 0; i < details.size(); i++) {

			LoanDetail detail = details.get(i);

			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {

				boolean isFirst = i == firstIndex;
				boolean isLast = i == details.size() + lastIndex;

				// getDays returns null when either period date is missing, so LMD_DAYS is cleared
				// for such rows.
				BigDecimal days = getDays(detail);
				detail.setLMD_DAYS(days);

				// 先頭・末尾以外で、利息期間に不備がある場合は削除
				if (!isFirst && !isLast //
					&& detail.getLMD_STR_DATE() != null && detail.getLMD_STR_DATE() != null //
					&& !Util.isSmallerThenByYMDNVL(detail.getLMD_STR_DATE(), detail.getLMD_END_DATE())) {

					// The first and last rows in the range are exempt. Any other row whose start
					// is not before its end is only flagged here; it is removed by
					// clearDeletedDetail when the condition asks for it.
					detail.setDeleted(true);
				}
			}
		}
	}

	/**
	 * ⑩各金額欄クリア
	 * 
	 * @param details 返済計画の明細
	 * @param isPrincipalAndInterestRegular 元利均等の場合はtrue
	 */
	protected void clearAmount(List<LoanDetail> details, boolean isPrincipalAndInterestRegular) {

		for (LoanDetail detail : details) {

			// Amount columns whose flags are off are nulled, so each row keeps only the loan,
			// repayment, interest and total values that apply to it.
			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {

				// 利息金額が０の場合は利息なしとする（元利均等返済では除外）
				if (!isPrincipalAndInterestRegular //
					&& DecimalUtil.isNullOrZero(detail.getLMD_INTEREST_KIN())) {

					detail.setInterest(false);
				}

				// Only the loan row keeps LMD_KARI_KIN; every other calculation row has it nulled.
				if (!detail.isLoan()) {
					detail.setLMD_KARI_KIN(null);
				}

				if (!detail.isRepayment()) {
					detail.setLMD_HEN_KIN(null);
				}

				if (!detail.isInterest()) {
					detail.setLMD_INTEREST_KIN(null);
				}

				if (!detail.isRepayment() && !detail.isInterest()) {
					detail.setLMD_TOTAL_KIN(null);
				}
			}
		}
	}

	/**
	 * ⑦-①返済金額設定
	 * 
	 * @param details 返済計画の明細
	 */
	protected void setupRepaymentAmount(List<LoanDetail> details) {

		boolean isFirst = true;

		BigDecimal loanBalance = BigDecimal.ZERO;

		// The running balance adds loan amounts and subtracts each row's repayment, and the result
		// is stored on every row. With a loan of 1,200,000, LMH_HEN_KIN_1 = 150,000 and
		// LMH_HEN_KIN_2 = 100,000, the balances go 1,050,000, 950,000, and so on.
		for (LoanDetail detail : details) {

			if (detail.isLoan()) {
				loanBalance = loanBalance.add(DecimalUtil.avoidNull(detail.getLMD_KARI_KIN()));
			}

			// 元本加算区分の設定
			if (detail.isCapitalAdd(LMController.ctl)) {
				detail.setLMD_INT_KBN(CapitalAddType.Add);
			}

			BigDecimal repaymentAmount = null;

			// The last repayment is whichever is smaller, LMH_HEN_KIN_9 or the remaining balance,
			// so it never repays more than is outstanding.
			if (detail.isLastRepayment()) {
				// 最後の返済
				detail.setRepayment(true);
				// 残高と満期一括金額の少ない方
				repaymentAmount = DecimalUtil.min(header.getLMH_HEN_KIN_9(), loanBalance);

			} else if (detail.isRepayment()) {

				// A repayment row without a period start is turned into a non-repayment row and
				// does not use up the first-payment amount, so LMH_HEN_KIN_1 goes to the first
				// repayment row that has a period.
				if (detail.getLMD_STR_DATE() == null) {
					detail.setRepayment(false);

				} else if (isFirst) {
					// 初回返済
					repaymentAmount = header.getLMH_HEN_KIN_1();
					isFirst = false;

				} else {
					// ２回目以降
					repaymentAmount = getRepaymentAmount(detail, header.getLMH_HEN_KIN_2());
				}
			}

			loanBalance = loanBalance.subtract(DecimalUtil.avoidNull(repaymentAmount));

			detail.setLMD_HEN_KIN(repaymentAmount);
			detail.setLMD_ZAN_KIN(loanBalance);
		}
	}

	/**
	 * 返済金額計算
	 * 
	 * @param detail 対象明細
	 * @param repaymentAmount 設定された返済金額
	 * @return 返済金額（日割の場合は計算で算出される）
	 */
	protected BigDecimal getRepaymentAmount(LoanDetail detail, BigDecimal repaymentAmount) {

		// For daily units the amount is a per-day rate times LMD_DAYS. For example, 1,000 a day
		// over a 30-day period gives 30,000. Other units return the configured amount unchanged.
		switch (header.getLMH_HEN_KBN()) {
			case Day:
				// 返済区分＝日ならば、日数を掛けて返す
				return DecimalUtil.avoidNull(detail.getLMD_DAYS()).multiply(repaymentAmount);
		}

		return repaymentAmount;
	}

	/**
	 * ⑦-②ローン残高設定
	 * 
	 * @param details 返済計画の明細
	 */
	protected void setupLoanBalance(List<LoanDetail> details) {

		// Balances are rebuilt from the stored amounts of existing rows. Rows that are not
		// calculation rows or already have a repayment slip neither change nor add to the running
		// balance.
		BigDecimal loanBalance = BigDecimal.ZERO;

		for (int i = 0; i < details.size(); i++) {

			LoanDetail detail = details.get(i);

			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {

				if (detail.isLoan()) {
					loanBalance = loanBalance.add(DecimalUtil.avoidNull(detail.getLMD_KARI_KIN()));
				}

				if (detail.isRepayment()) {
					loanBalance = loanBalance.subtract(DecimalUtil.avoidNull(detail.getLMD_HEN_KIN()));
				}

				// 元本加算の場合は利息を残高に加算
				if (detail.isInterest()) {
					// Capitalised interest is added to the balance instead of being paid out.
					if (detail.isCapitalAdd(LMController.ctl)) {
						loanBalance = loanBalance.add(DecimalUtil.avoidNull(detail.getLMD_INTEREST_KIN()));
					}
				}

				detail.setLMD_ZAN_KIN(loanBalance);
			}
		}
	}

	/**
	 * ⑧利息額設定
	 * 
	 * @param details 返済計画の明細
	 */
	protected void setupInterestAmount(List<LoanDetail> details) {

		for (int i = 0; i < details.size(); i++) {

			LoanDetail detail = details.get(i);

			// Editable rows have their interest reset to zero, so a row that loses its interest
			// flag does not keep a stale amount. Locked rows keep theirs.
			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {
				detail.setLMD_INTEREST_KIN(BigDecimal.ZERO);
			}

			BigDecimal repaymentAmount = DecimalUtil.avoidNull(detail.getLMD_HEN_KIN());
			BigDecimal loanBalance = null;

			// The balance for interest is the balance before this row. Row 0 has no earlier row,
			// so its own loan amount is used.
			if (i == 0) {
				loanBalance = getLoanBalance(details, 0, 0);
			} else {
				loanBalance = getLoanBalance(details, 0, i - 1);
			}

			// 最終返済の返済金額設定
			if (detail.isLastRepayment()) {

				// For principal-regular and other methods, the last repayment is the smaller of
				// the balance and LMH_HEN_KIN_9. For at-maturity, it is the full balance. Under
				// advance interest, at-maturity zeroes the interest base, since nothing stays
				// outstanding after the payment.
				switch (header.getLMH_HEN_HOH()) {
					case PrincipalRegular:
					case Other:
						// 「元金均等返済」「その他」の場合、返済は残高か満期一括の金額の少ない方
						repaymentAmount = DecimalUtil.min(loanBalance, header.getLMH_HEN_KIN_9());
						if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {
							detail.setLMD_HEN_KIN(repaymentAmount);
						}
						break;

					case AtMaturity:
						// 満期一括
						if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {
							detail.setLMD_HEN_KIN(loanBalance);
						}
						if(InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) {
							loanBalance = BigDecimal.ZERO;
						}
						break;
				}
			}

			// 利息額設定
			if (detail.isInterest()) {

				// Advance interest is charged on the balance that remains after this row's
				// repayment.
				if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) { // 前払い
					// 返済額を差し引いた残高で利息計算
					loanBalance = loanBalance.subtract(repaymentAmount);
				}

				if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {

					if (detail.getLMD_STR_DATE() != null) {

						BigDecimal interestRate = getInterestRate(detail);
						BigDecimal dayNumber = getDaysNumber(detail);
						BigDecimal dayDenomi = getDaysDenomi();

						// Interest is balance × rate × days / base, divided at 20 digits and then
						// rounded to the header's decimals. For example, 1,000,000 × 0.02 × 30 /
						// 365 = 1,643.83…, which becomes 1,643 when truncated to 0 decimals.
						BigDecimal interestAmount =
							divide(loanBalance.multiply(interestRate).multiply(dayNumber), dayDenomi,
								header.getDecimalPoint(), header.getLMH_FRACTION());
						detail.setLMD_INTEREST_KIN(fraction(interestAmount));

					} else {
						// 利息期間がない場合は０
						detail.setLMD_INTEREST_KIN(BigDecimal.ZERO);
					}
				}
			}

			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {
				// 残高の確定
				detail.setLMD_ZAN_KIN(getLoanBalance(details, 0, i));

				repaymentAmount = DecimalUtil.avoidNull(detail.getLMD_HEN_KIN());
				BigDecimal interestAmount = DecimalUtil.avoidNull(detail.getLMD_INTEREST_KIN());

				// 満期一括の取引を行った場合で後払利息の時のみ、償還金額加算対応
				if (detail.isLastRepayment() //
					&& detail.isCapitalAdd(LMController.ctl) //
					&& InterestRateType.Arrear.equals(header.getLMH_INTEREST_RATE_KBN()) //
					&& RepaymentType.AtMaturity.equals(header.getLMH_HEN_HOH())) {

					// 返済に利息を加算
					detail.setLMD_HEN_KIN(repaymentAmount.add(interestAmount));
					// 残高から利息分を差し引く
					detail.setLMD_ZAN_KIN(detail.getLMD_ZAN_KIN().subtract(interestAmount));
				}

				// 元金均等・その他の取引を行った場合で後払利息の時のみ、償還金額加算対応
				if (detail.isLastRepayment() //
					&& detail.isCapitalAdd(LMController.ctl) //
					&& InterestRateType.Arrear.equals(header.getLMH_INTEREST_RATE_KBN()) //
					&& (RepaymentType.PrincipalRegular.equals(header.getLMH_HEN_HOH()) //
					|| RepaymentType.Other.equals(header.getLMH_HEN_HOH())) //
					&& detail.getLMD_ZAN_KIN().add(repaymentAmount).compareTo(header.getLMH_HEN_KIN_9()) <= 0) {

					// 残高を加えた額が満期一括金額を上回らない場合、残高は最終返済に加える
					repaymentAmount = repaymentAmount.add(detail.getLMD_ZAN_KIN());
					// If the balance left over plus the repayment is within LMH_HEN_KIN_9, the
					// whole balance is paid here. repaymentAmount is then reduced by the interest
					// so that the total set below equals the stored repayment. For example, a
					// repayment of 100,000, a leftover of 2,000 and interest of 2,000 give
					// LMD_HEN_KIN 102,000 and a total of 102,000.
					detail.setLMD_HEN_KIN(repaymentAmount);
					detail.setLMD_ZAN_KIN(BigDecimal.ZERO);
					repaymentAmount = repaymentAmount.subtract(interestAmount);
				}
				detail.setLMD_INTEREST_KIN(interestAmount);
				detail.setLMD_TOTAL_KIN(repaymentAmount.add(interestAmount));
			}
		}
	}

	/**
	 * 再作成で最新の支払日を算出
	 * 
	 * @param details 返済計画の明細
	 * @throws TException
	 */
	protected void setupLatestPaymentDate(List<LoanDetail> details) throws TException {

		int firstIndex = 0; // 期間計算対象日の範囲
		// Advance interest refreshes rows 0 to size-2. Arrears refresh rows 1 to size-2, or up to
		// size-3 when the last row is a term row.
		int lastIndex = details.size() - 1; // 期間計算対象日の範囲

		// 金利：後払の論理
		if (InterestRateType.Arrear.equals(header.getLMH_INTEREST_RATE_KBN())) {
			firstIndex = 1;
			lastIndex = details.size() - 1;
			if (details.get(details.size() - 1).isRepaymentTerm()) {
				lastIndex--;
			}
		}

		for (int i = firstIndex; i < lastIndex; i++) {

			LoanDetail detail = details.get(i);

			if (detail.isCalculation() && !detail.isCreatedRepaymentSlip()) {

				Date cycleDate = detail.getLMD_SIHA_DATE();

				// 最新の銀行支払日を再計算
				detail.setLMD_BNK_DATE(getBankPaymentDate(cycleDate));

				// 利息期間内であれば利息計上
				boolean isInterest = Util.isSmallerThenByYMDNVL(header.getLMH_INTEREST_STR_DATE(), cycleDate) //
					&& Util.isSmallerThenByYMDNVL(cycleDate, header.getLMH_INTEREST_END_DATE());

				// 対象範囲の最終行は利息計上する場合のみ設定
				if (i != lastIndex - 1 || isInterest) {

					detail.setInterest(isInterest);
				}
			}
		}
	}

	/**
	 * ⑪統合
	 * 
	 * @param details 返済計画の明細
	 * @param termDate 統合日
	 * @param repaymentTerm 統合区分
	 */
	protected void unify(List<LoanDetail> details, Date termDate, RepaymentTerm repaymentTerm) {

		// lastIndex ends at the last row whose base date satisfies isSmallerThenByYMDNVL against
		// the term date, and the scan stops at the first row that fails. If row 0 already fails,
		// lastIndex keeps its initial value size-1 and the else branch runs.
		int lastIndex = details.size() - 1;

		// 統合日以前の最後の明細を探す
		for (int i = 0; i < details.size()
			&& Util.isSmallerThenByYMDNVL(details.get(i).getBaseDate(LMController.ctl), termDate); i++) {

			lastIndex = i;
		}

		// 統合日以降の明細がある場合は再構築
		if (lastIndex != details.size() - 1) {

			// The new term row is built from a clone of the last kept row and starts from that
			// row's balance.
			LoanDetail lastDetail = details.get(lastIndex).clone();

			BigDecimal loanBalance = DecimalUtil.avoidNull(lastDetail.getLMD_ZAN_KIN());

			// 統合日の明細を追加するか
			boolean isAddLastDetail = true;

			// 利息の計算をしなければならない最後の計画
			LoanDetail computeDetail = null;

			// If the term date is not the kept row's bank date, a new term row is appended to pay
			// off the whole balance. Otherwise the kept row itself becomes the term row and is
			// recalculated.
			if (!Util.equalsByYMD(termDate, lastDetail.getLMD_BNK_DATE())) {
				// 統合日が既存明細の銀行支払日と異なる場合は統合日の明細を新規作成

				isAddLastDetail = true;
				lastDetail.setLMD_BNK_DATE(termDate);
				lastDetail.setLMD_SIHA_DATE(termDate);
				lastDetail.setLMD_HEN_KIN(loanBalance);
				lastDetail.setLMD_ZAN_KIN(BigDecimal.ZERO);
				lastDetail.setLMD_INTEREST_KIN(null);
				lastDetail.setLMD_DEN_DATE(null);
				lastDetail.setLMD_DEN_NO(null);
				lastDetail.setLMD_DAYS(null);
				lastDetail.setLMD_TOTAL_KIN(loanBalance);
				lastDetail.setRepayment(true);

				// Under advance interest the term row has no period of its own. Instead, the
				// previous row's interest period is extended to end on the term date, or one day
				// earlier under one-side-begin counting.
				if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) { // 前払い
					lastDetail.setLMD_STR_DATE(null);
					lastDetail.setLMD_END_DATE(null);
					// 前の明細の利息期間末日を統合日とする
					LoanDetail prevDetail = details.get(lastIndex);
					prevDetail.setLMD_END_DATE(termDate);
					if (InterestCalcType.OnesideBegin.equals(header.getLMH_CALC_KBN())) { // 片側利息計算方式（先頭）
						if (prevDetail.getLMD_END_DATE() != null) {
							prevDetail.setLMD_END_DATE(DateUtil.addDay(prevDetail.getLMD_END_DATE(), -1));
						}
					}

				} else { // 後払い
					// Under arrears, the term row's period starts the day after the cloned row's
					// period end and runs to the term date.
					lastDetail.setLMD_STR_DATE(DateUtil.addDay(lastDetail.getLMD_END_DATE(), 1));
					lastDetail.setLMD_END_DATE(termDate);
					if (InterestCalcType.OnesideBegin.equals(header.getLMH_CALC_KBN())) { // 片側利息計算方式（先頭）
						if (lastDetail.getLMD_END_DATE() != null) {
							lastDetail.setLMD_END_DATE(DateUtil.addDay(lastDetail.getLMD_END_DATE(), -1));
						}
					}
				}

				computeDetail = lastDetail;

			} else {
				isAddLastDetail = false;

				computeDetail = details.get(lastIndex);

				// When the kept row is the term row, it repays the balance before it, recomputed
				// from the earlier rows. Row 0 keeps its own stored balance instead.
				if (lastIndex != 0) {
					loanBalance = getLoanBalance(details, 0, lastIndex - 1);
				}

				// An advance-interest row on the term date loses its period, so no interest is
				// charged on it below.
				if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) { // 前払い
					computeDetail.setLMD_STR_DATE(null);
					computeDetail.setLMD_END_DATE(null);
				}
			}

			// 日数
			BigDecimal days = getDays(computeDetail);
			computeDetail.setLMD_DAYS(days);

			BigDecimal interestAmount = BigDecimal.ZERO;

			// Without a period end, the term row carries no interest and its interest flag is
			// cleared.
			if (computeDetail.getLMD_END_DATE() != null) {

				BigDecimal interestRate = getInterestRate(computeDetail);
				BigDecimal dayNumber = getDaysNumber(computeDetail);
				BigDecimal dayDenomi = getDaysDenomi();

				interestAmount =
					divide(loanBalance.multiply(interestRate).multiply(dayNumber), dayDenomi, header.getDecimalPoint(),
						header.getLMH_FRACTION());
				computeDetail.setLMD_INTEREST_KIN(fraction(interestAmount));

				computeDetail.setInterest(true);
			} else {
				computeDetail.setLMD_INTEREST_KIN(null);
				computeDetail.setInterest(false);
			}

			// The term row repays the entire balance and leaves a balance of zero.
			BigDecimal repaymentAmount = loanBalance;

			computeDetail.setLMD_HEN_KIN(repaymentAmount);
			computeDetail.setLMD_ZAN_KIN(BigDecimal.ZERO);

			computeDetail.setLMD_TOTAL_KIN(interestAmount.add(DecimalUtil.avoidNull(computeDetail.getLMD_HEN_KIN())));

			// 統合日以降の明細を削除
			for (int i = details.size() - 1; i > lastIndex; i--) {
				// Rows are removed from the end backwards so that the indices still to be removed
				// stay valid. The new term row is appended only after this cleanup.
				details.remove(i);
			}
			computeDetail.setLMD_HEN_TERM_KBN(repaymentTerm);
			if (isAddLastDetail) {
				details.add(computeDetail);
			}

		} else {

			LoanDetail lastDetail = details.get(lastIndex);

			// When every row is before the term date, no rows are removed. Any balance left on the
			// last row is added to its repayment and the row is marked with the term kind.
			if (!DecimalUtil.isNullOrZero(lastDetail.getLMD_ZAN_KIN())) { // 残高がある場合は最終明細で一括返済

				BigDecimal repaymentAmount = DecimalUtil.avoidNull(lastDetail.getLMD_HEN_KIN());

				BigDecimal interestAmount = BigDecimal.ZERO;
				if (lastDetail.getLMD_STR_DATE() != null) {
					interestAmount = DecimalUtil.avoidNull(lastDetail.getLMD_INTEREST_KIN());
				} else {
					lastDetail.setLMD_INTEREST_KIN(null);
					lastDetail.setInterest(false);
				}

				lastDetail.setLMD_HEN_KIN(repaymentAmount.add(lastDetail.getLMD_ZAN_KIN()));
				lastDetail.setRepayment(true);
				lastDetail.setLMD_ZAN_KIN(BigDecimal.ZERO);
				lastDetail.setLMD_TOTAL_KIN(interestAmount.add(lastDetail.getLMD_HEN_KIN()));
				lastDetail.setLMD_HEN_TERM_KBN(repaymentTerm);
			}
		}
	}

	/**
	 * 残高がなくなった明細で締め、以降の明細を削除
	 * 
	 * @param details 返済計画の明細
	 */
	protected void clearSchedule(List<LoanDetail> details) {

		int lastIndex = -1;

		for (int i = 0; i < details.size(); i++) {

			LoanDetail detail = details.get(i);
			BigDecimal loanBalance = detail.getLMD_ZAN_KIN();

			// The first row whose balance is zero or negative ends the schedule. Rows with a
			// positive balance are passed over.
			if (loanBalance.signum() > 0) {
				continue;
			}

			// A negative balance is an overpayment and is taken off the repayment. For example, a
			// repayment of 100,000 with a balance of -20,000 becomes 80,000 with a balance of 0.
			BigDecimal repaymentAmount = DecimalUtil.avoidNull(detail.getLMD_HEN_KIN()).add(loanBalance);

			detail.setLMD_HEN_KIN(repaymentAmount);
			detail.setLMD_ZAN_KIN(BigDecimal.ZERO);

			if (InterestRateType.Advance.equals(header.getLMH_INTEREST_RATE_KBN())) { // 前払い
				detail.setLMD_INTEREST_KIN(null);
			}

			// For a capital-add last repayment, the total is the repayment alone, since the
			// interest has already been folded into the repayment.
			if (detail.isLastRepayment() && detail.isCapitalAdd(LMController.ctl)) {
				detail.setLMD_TOTAL_KIN(repaymentAmount);

			} else {
				detail.setLMD_TOTAL_KIN(repaymentAmount.add(DecimalUtil.avoidNull(detail.getLMD_INTEREST_KIN())));
			}

			detail.setInterest(!DecimalUtil.isNullOrZero(detail.getLMD_INTEREST_KIN()));

			lastIndex = i;
			break;
		}

		if (lastIndex != -1) {
			// Every row after the closing row is removed, again from the end backwards.
			for (int i = details.size() - 1; i > lastIndex; i--) {
				details.remove(i);
			}
		}
	}

	/**
	 * 削除行除去
	 * 
	 * @param details 返済計画の明細
	 */
	protected void clearDeletedDetail(List<LoanDetail> details) {

		// Walking backwards keeps the loop's index valid while rows are removed.
		for (int i = details.size() - 1; i >= 0; i--) {

			LoanDetail detail = details.get(i);

			if (detail.isDeleted()) {
				details.remove(detail);
			}
		}
	}

	/**
	 * 指定範囲の明細の貸付・返済・利息を合算してローン残高を算出
	 * 
	 * @param details 返済計画の明細
	 * @param from 開始index
	 * @param to 終了index
	 * @return ローン残高
	 */
	protected BigDecimal getLoanBalance(List<LoanDetail> details, int from, int to) {

		BigDecimal loanBalance = BigDecimal.ZERO;

		// Both indices are inclusive. A negative or out-of-range index gives zero instead of an
		// exception.
		if (from < 0 || to < 0) {
			return loanBalance;
		}
		if (from >= details.size() || to >= details.size()) {
			return loanBalance;
		}

		// Loans add, repayments subtract and capitalised interest adds. For example, a loan of
		// 1,000,000, repayments of 100,000 and 100,000, and 1,500 of capitalised interest give
		// 801,500.
		for (int i = from; i <= to; i++) {

			LoanDetail detail = details.get(i);

			if (detail.isLoan()) {
				loanBalance = loanBalance.add(DecimalUtil.avoidNull(detail.getLMD_KARI_KIN()));
			}

			if (detail.isRepayment()) {
				loanBalance = loanBalance.subtract(DecimalUtil.avoidNull(detail.getLMD_HEN_KIN()));
			}
			if (detail.isInterest()) {
				if (detail.isCapitalAdd(LMController.ctl)) {
					loanBalance = loanBalance.add(DecimalUtil.avoidNull(detail.getLMD_INTEREST_KIN()));
				}
			}
		}

		return loanBalance;
	}

	/**
	 * 償還伝票作成済みの最後のIndexを取得
	 * 
	 * @param details 返済計画の明細
	 * @return Index
	 */
	public static int getRepaymentSliplIndex(List<LoanDetail> details) {

		if (details == null) {
			return -1;
		}

		// Scans from the end and returns the highest index with a repayment slip, or -1 when there
		// is none. calculate uses this value to keep earlier rows untouched.
		for (int i = details.size() - 1; i >= 0; i--) {

			LoanDetail detail = details.get(i);

			if (detail.isCreatedRepaymentSlip()) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 銀行支払日を取得
	 * 
	 * @param cycleDate
	 * @return 銀行支払日
	 * @throws TException
	 */
	protected Date getBankPaymentDate(Date cycleDate) throws TException {

		// カレンダーは開始～満期であること
		Date from = DateUtil.min(header.getLMH_STR_DATE(), header.getLMH_KARI_DATE());
		Date to = header.getLMH_END_DATE();
		to = getMaxDateForecast(to);

		// 銀行支払日候補
		Date bankDate = cycleDate;
		Boolean flag = isCalendarOn(bankDate);
		// A cycle date missing from the calendar fails at once with message I00457.
		if (flag == null) {
			throw new TException(getMessage("I00457", DateUtil.toYMDString(bankDate)));
		}

		boolean isBefore = false;

		if (!flag) {
			switch (header.getLMH_BNK_KBN()) {
				case Before:
					isBefore = true;
					break;

				case After:
					isBefore = false;
					break;

				// The scan moves forward from the holiday. A business day found before the month
				// end means move forward. Reaching a month end that is not a business day means
				// move backward. For example, a holiday on Saturday the 29th with Sunday the 30th
				// as month end goes back to Friday the 28th, while a holiday on Saturday the 15th
				// goes forward to Monday the 17th.
				case AfterOrLastDayBefore:
					// 月末日までに営業日があれば翌営業日、なければ前営業日
					isBefore = false;
					for (Date chkDate = bankDate; Util.isSmallerThenByYMD(chkDate, to); chkDate = DateUtil
						.addDay(chkDate, 1)) {
						if (Util.equalsByYMD(chkDate, DateUtil.getLastDate(chkDate))) {
							boolean chkFlag = isCalendarOn(chkDate);
							if (!Boolean.TRUE.equals(chkFlag)) {
								isBefore = true;
								break;
							}
							isBefore = false;
							break;
						}
						if (isCalendarOn(chkDate)) {
							isBefore = false;
							break;
						}
					}
					break;

			}
		}

		// 営業日になるまで日付をずらす
		while (((isBefore && Util.isSmallerThenByYMD(from, bankDate)) //
			|| (!isBefore && Util.isSmallerThenByYMD(bankDate, to))) //
			&& !Boolean.TRUE.equals(flag)) {

			bankDate = DateUtil.addDay(bankDate, isBefore ? -1 : 1);
			flag = isCalendarOn(bankDate);
		}

		if (flag != null && flag.booleanValue()) {
			return bankDate;
		}

		// When no business day is found, the error reports the shifted date. If that date is not
		// before the maturity date, it reports the original cycle date instead.
		Date baseDate = bankDate;
		if (!Util.isSmallerThenByYMDNVL(bankDate, header.getLMH_END_DATE())) {
			baseDate = cycleDate;
		}
		throw new TException(getMessage("I00457", DateUtil.toYMDString(baseDate)));
	}

	/**
	 * 貸付、返済、利息の基準となる明細を作成
	 * 
	 * @param isLoan 貸付フラグ
	 * @param isRepayment 返済フラグ
	 * @param isInterest 利息フラグ
	 * @return LoanDetail詳細
	 */
	protected LoanDetail createBaseDetail(boolean isLoan, boolean isRepayment, boolean isInterest) {
		LoanDetail detail = createBaseDetail();
		detail.setLoan(isLoan);
		detail.setRepayment(isRepayment);
		detail.setInterest(isInterest);
		// Every generated row is a calculation row and copies the header's rate and spread.
		// getInterestRate reads the rate from the row, so a rate edited on a row overrides the
		// header for that row.
		detail.setCalculation(true);

		// 金利情報を設定
		detail.setLMD_RATE(header.getLMH_RATE());
		detail.setLMD_SPRD_RATE(header.getLMH_SPRD_RATE());

		return detail;
	}

	/**
	 * 明細を作成
	 * 
	 * @return LoanDetail詳細
	 */
	protected LoanDetail createBaseDetail() {
		return new LoanDetail();
	}

	/**
	 * 返済日の計算
	 * 
	 * @param date 前回の返済日
	 * @param type 返済区分
	 * @return 次回の返済日
	 */
	protected Date getNextCycleDate(Date date, RepaymentUnitType type) {
		return getNextCycleDate(date, type, 1);
	}

	/**
	 * 返済日の計算
	 * 
	 * @param date 基準の返済日
	 * @param type 返済区分
	 * @param times 周期の回数
	 * @return 次回の返済日
	 */
	protected Date getNextCycleDate(Date date, RepaymentUnitType type, int times) {

		// Month-end dates are anchored: the date is moved to the first of the month, shifted, and
		// then moved to the last day of the target month, so Jan 31 plus one month gives the end
		// of February and not a clipped day.
		boolean isLastDay = date != null ? //
			DateUtil.equalsAvoidNull(date, DateUtil.getLastDate(date)) : false;

		Date cycle;

		switch (type) {
			case Month:
				if (isLastDay) {
					// 月初にずらす
					date = DateUtil.getFirstDate(date);
				}

				// 次月を計算
				cycle = DateUtil.addMonth(date, header.getLMH_CYCLE().intValue() * times);

				if (isLastDay) {
					// 次月の末日に合わせるようにずらす
					cycle = DateUtil.getLastDate(cycle);
				}
				return cycle;

			case Year:
				if (isLastDay) {
					// 月初にずらす
					date = DateUtil.getFirstDate(date);
				}

				// 次年を計算
				cycle = DateUtil.addYear(date, header.getLMH_CYCLE().intValue() * times);

				if (isLastDay) {
					// 次年の末日に合わせるようにずらす
					cycle = DateUtil.getLastDate(cycle);
				}
				return cycle;
		}

		// Daily and any other unit add cycle × times days. For example, a 7-day cycle with times 3
		// adds 21 days.
		return DateUtil.addDay(date, header.getLMH_CYCLE().intValue() * times);
	}

	/**
	 * 利息計算日（利息期間末日）の計算
	 * 
	 * @param date 前回の利息計算日
	 * @param type 利息計算区分
	 * @return 次回の利息計算日
	 */
	protected Date getNextCycleDate(Date date, InterestUnitType type) {
		return getNextCycleDate(date, type, 1);
	}

	/**
	 * 利息計算日（利息期間末日）の計算
	 * 
	 * @param date 基準の利息計算日
	 * @param type 利息計算区分
	 * @param times 周期の回数
	 * @return 次回の利息計算日
	 */
	protected Date getNextCycleDate(Date date, InterestUnitType type, int times) {

		// Same rules as the repayment version, but using LMH_INTEREST_CYCLE as the step length.
		boolean isLastDay = date != null ? //
			DateUtil.equalsAvoidNull(date, DateUtil.getLastDate(date)) : false;

		Date cycle;

		switch (type) {
			case Month:
				if (isLastDay) {
					// 月初にずらす
					date = DateUtil.getFirstDate(date);
				}

				// 次月を計算
				cycle = DateUtil.addMonth(date, header.getLMH_INTEREST_CYCLE().intValue() * times);

				if (isLastDay) {
					// 次月の末日に合わせるようにずらす
					cycle = DateUtil.getLastDate(cycle);
				}
				return cycle;

			case Year:
				if (isLastDay) {
					// 月初にずらす
					date = DateUtil.getFirstDate(date);
				}

				// 次年を計算
				cycle = DateUtil.addYear(date, header.getLMH_INTEREST_CYCLE().intValue() * times);

				if (isLastDay) {
					// 次年の末日に合わせるようにずらす
					cycle = DateUtil.getLastDate(cycle);
				}
				return cycle;
		}

		return DateUtil.addDay(date, header.getLMH_INTEREST_CYCLE().intValue() * times);
	}

	/**
	 * 利息期間の日数を計算
	 * 
	 * @param detail 明細
	 * @return 日数
	 */
	public static BigDecimal getDays(LoanDetail detail) {
		Date fromDate = detail.getLMD_STR_DATE();
		Date toDate = detail.getLMD_END_DATE();

		if (fromDate == null || toDate == null) {
			return null;
		}

		// The period's day count comes from DateUtil.getDayCountFC over the start and end dates
		// after the one-day adjustments made in setupPeriod.
		int days = DateUtil.getDayCountFC(fromDate, toDate);
		return new BigDecimal(days);
	}

	/**
	 * ヘッダの利率を取得
	 * 
	 * @return ヘッダ利率
	 */
	protected BigDecimal getHeaderInterestRate() {
		// Rate plus spread, expressed as percentages, is turned into a fraction. For example, (1.5
		// + 0.5) / 100 = 0.02.
		BigDecimal interestRate =
			DecimalUtil.avoidNull(header.getLMH_RATE()).add(DecimalUtil.avoidNull(header.getLMH_SPRD_RATE()));
		return divide(interestRate, new BigDecimal("100"), getDecimalPoint(), header.getLMH_FRACTION());
	}

	/**
	 * 利率の計算
	 * 
	 * @param detail 明細
	 * @return 利率
	 */
	protected BigDecimal getInterestRate(LoanDetail detail) {
		return getInterestRate(detail, header);
	}

	/**
	 * 利率の計算
	 * 
	 * @param detail 明細
	 * @param loanHeader ヘッダ
	 * @return 利率
	 */
	public static BigDecimal getInterestRate(LoanDetail detail, LoanHeader loanHeader) {

		// Uses the row's own rate and spread, not the header's, rounded by the header's fraction
		// type at 20 digits.
		BigDecimal interestRate =
			DecimalUtil.avoidNull(detail.getLMD_RATE()).add(DecimalUtil.avoidNull(detail.getLMD_SPRD_RATE()));

		return divide(interestRate, new BigDecimal("100"), getDecimalPoint(), loanHeader.getLMH_FRACTION());
	}

	/**
	 * 利息計算の日数を取得
	 * 
	 * @param detail 明細
	 * @return 日数
	 */
	protected BigDecimal getDaysNumber(LoanDetail detail) {
		return getDaysNumber(detail, header);
	}

	/**
	 * 利息計算の日数を取得
	 * 
	 * @param detail 明細
	 * @param loanHeader ヘッダ
	 * @return 日数
	 */
	public static BigDecimal getDaysNumber(LoanDetail detail, LoanHeader loanHeader) {
		// The switch has only a default branch, so every base-day setting returns the row's
		// LMD_DAYS.
		switch (loanHeader.getLMH_BASE_DAY()) {
			default:
				return DecimalUtil.avoidNull(detail.getLMD_DAYS());
		}
	}

	/**
	 * 分母の日数を計算
	 * 
	 * @return 分母
	 */
	protected BigDecimal getDaysDenomi() {
		return getDaysDenomi(header);
	}

	/**
	 * 分母の日数を計算
	 * 
	 * @param loanHeader ヘッダ
	 * @return 分母
	 */
	public static BigDecimal getDaysDenomi(LoanHeader loanHeader) {
		// Only Days360 gives 360; every other setting gives 365.
		switch (loanHeader.getLMH_BASE_DAY()) {
			case Days360:
				return new BigDecimal("360");

			default:
				return new BigDecimal("365");
		}
	}

	/**
	 * 設定による端数計算
	 * 
	 * @param number 入力
	 * @return 端数計算結果
	 */
	protected BigDecimal fraction(BigDecimal number) {
		return fraction(number, header.getDecimalPoint(), header.getLMH_FRACTION());
	}

	/**
	 * 設定による端数計算
	 * 
	 * @param number 入力
	 * @param digits 小数点以下桁数
	 * @param type 端数のタイプ
	 * @return 端数計算結果
	 */
	public static BigDecimal fraction(BigDecimal number, int digits, FractionType type) {
		// An unhandled fraction type yields zero.
		switch (type) {
			case Truncate:
				return DecimalUtil.truncateNum(number, digits);
			case RoundUp:
				return DecimalUtil.ceilingNum(number, digits);
			case Round:
				return DecimalUtil.roundNum(number, digits);
		}
		return BigDecimal.ZERO;
	}

	/**
	 * 設定による端数計算を行いながらの除算
	 * 
	 * @param number 入力
	 * @param denomi 分母
	 * @param digits 小数点以下桁数
	 * @param type 端数計算のタイプ
	 * @return 除算結果
	 */
	public static BigDecimal divide(BigDecimal number, BigDecimal denomi, int digits, FractionType type) {
		// A null or zero denominator yields zero instead of an ArithmeticException.
		if (DecimalUtil.isNullOrZero(denomi)) {
			return BigDecimal.ZERO;
		}

		switch (type) {
			case Truncate:
				return DecimalUtil.divideTruncate(DecimalUtil.avoidNull(number), denomi, digits);
			case RoundUp:
				return DecimalUtil.divideCeiling(DecimalUtil.avoidNull(number), denomi, digits);
			case Round:
				return DecimalUtil.divideRound(DecimalUtil.avoidNull(number), denomi, digits);
		}
		return BigDecimal.ZERO;
	}

	/**
	 * 
	 * @return 計算用の小数点以下桁数
	 */
	public static int getDecimalPoint() {
		// Intermediate rates and quotients use 20 decimals. Stored amounts are rounded afterwards
		// to the header's own decimal places.
		return 20;
	}

	/**
	 * 会社カレンダーを取得
	 * 
	 * @param condition 計算条件
	 * @return 営業日情報
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Boolean> getCountryCalendar(CalculateCondition condition) throws TException {

		Map<String, Boolean> map = new HashMap<String, Boolean>();

		// The loaded range covers the loan, repayment and interest dates from the header, widened
		// to every date on existing rows, so that recalculation can look up any of them.
		Date minDate = header.getLMH_KARI_DATE();
		Date maxDate = header.getLMH_KARI_DATE();

		minDate = DateUtil.min(header.getLMH_STR_DATE(), minDate);
		maxDate = DateUtil.max(header.getLMH_END_DATE(), maxDate);

		minDate = DateUtil.min(header.getLMH_INTEREST_STR_DATE(), minDate);
		maxDate = DateUtil.max(header.getLMH_INTEREST_END_DATE(), maxDate);

		List<LoanDetail> details = condition.getDetails();

		if (details != null && !details.isEmpty()) {

			// 明細がある場合は、その日付範囲に広げる
			for (LoanDetail detail : details) {

				minDate = DateUtil.min(detail.getLMD_SIHA_DATE(), minDate);
				maxDate = DateUtil.max(detail.getLMD_SIHA_DATE(), maxDate);

				minDate = DateUtil.min(detail.getLMD_BNK_DATE(), minDate);
				maxDate = DateUtil.max(detail.getLMD_BNK_DATE(), maxDate);

				minDate = DateUtil.min(detail.getLMD_STR_DATE(), minDate);
				maxDate = DateUtil.max(detail.getLMD_STR_DATE(), maxDate);

				minDate = DateUtil.min(detail.getLMD_END_DATE(), minDate);
				maxDate = DateUtil.max(detail.getLMD_END_DATE(), maxDate);
			}
		}

		// 満期を超える銀行支払日に備えて範囲を広げる
		maxDate = getMaxDateForecast(maxDate);

		CalendarSearchCondition searchCondition = new CalendarSearchCondition();
		searchCondition.setCompanyCode(getCompanyCode());
		searchCondition.setDateFrom(minDate);
		searchCondition.setDateTo(maxDate);

		// A null response becomes an empty map. Any later lookup then returns null and
		// getBankPaymentDate fails with message I00457.
		map = (Map<String, Boolean>) request(getCalendarClass(), "get", searchCondition);

		if (map == null) {
			map = new HashMap<String, Boolean>();
		}
		// 統合日は営業日扱いとする
		if (header.getLMH_HEN_TERM_DATE() != null) {
			// Forcing the term date to be a business day makes getBankPaymentDate return it
			// unchanged, so the unified row lands exactly on the term date.
			map.put(DateUtil.toYMDString(header.getLMH_HEN_TERM_DATE()), true);
		}

		return map;
	}

	/**
	 * カレンダー取得範囲の最大日を予測
	 * 
	 * @param to 基準となる最大の日付
	 * @return カレンダー取得範囲の最大日
	 */
	protected Date getMaxDateForecast(Date to) {
		// 次の返済周期・利息周期の遅い方
		RepaymentUnitType repaymentUnitType = header.getLMH_HEN_KBN();
		InterestUnitType interestUnitType = header.getLMH_INTEREST_UNIT_KBN();

		// Takes the later of one repayment cycle and one interest cycle past `to`, then the later
		// of two repayment-length and two interest-length months beyond that. For example, Mar 31
		// with cycles of 1 and 3 months gives Jun 30 and then Dec 31.
		Date base = DateUtil.max( //
			getNextCycleDate(to, repaymentUnitType), //
			getNextCycleDate(to, interestUnitType));

		// さらに周期の２倍の月数先まで広げる
		repaymentUnitType = RepaymentUnitType.Month;
		interestUnitType = InterestUnitType.Month;

		base = DateUtil.max( //
			getNextCycleDate(base, repaymentUnitType, 2), //
			getNextCycleDate(base, interestUnitType, 2));

		return base;
	}

	/**
	 * pmtメソッド
	 * 
	 * @param numRate 期間利率
	 * @param nPeriod 償還期数
	 * @param numNow 初期残高（＝貸付額）
	 * @param numFutrue 将来価値（最終返済額）
	 * @return 返済額合計
	 */
	public static double pmt(BigDecimal numRate, int nPeriod, BigDecimal numNow, BigDecimal numFutrue) {

		// The present value is negated before the call while the future value keeps its sign. The
		// final true argument is passed through to FinancialUtil unchanged.
		double rate = //
		DecimalUtil.avoidNull(numRate).doubleValue();
		double now = //
		DecimalUtil.avoidNull(numNow).negate().doubleValue();
		double future = //
		DecimalUtil.avoidNull(numFutrue).doubleValue();

		return FinancialUtil.pmt(rate, nPeriod, now, future, true);
	}

	/**
	 * ppmtメソッド
	 * 
	 * @param numRate 期間利率
	 * @param period 対象の期
	 * @param nPeriod 償還期数
	 * @param numNow 初期残高（＝貸付額）
	 * @param numFutrue 将来価値（最終返済額）
	 * @return 元金返済額
	 */
	public static double ppmt(BigDecimal numRate, int period, int nPeriod, BigDecimal numNow, BigDecimal numFutrue) {

		// Same conversion as pmt. It returns the principal part for the given period.
		double rate = //
		DecimalUtil.avoidNull(numRate).doubleValue();
		double now = //
		DecimalUtil.avoidNull(numNow).negate().doubleValue();
		double future = //
		DecimalUtil.avoidNull(numFutrue).doubleValue();

		return FinancialUtil.ppmt(rate, period, nPeriod, now, future, true);
	}

	/**
	 * ipmtメソッド
	 * 
	 * @param numRate 期間利率
	 * @param period 対象の期
	 * @param nPeriod 償還期数
	 * @param numNow 初期残高（＝貸付額）
	 * @param numFutrue 将来価値（最終返済額）
	 * @return 利息
	 */
	public static double ipmt(BigDecimal numRate, int period, int nPeriod, BigDecimal numNow, BigDecimal numFutrue) {

		// Same conversion as pmt. It returns the interest part for the given period, which
		// setupPrincipalAndInterestRepaymentAmount subtracts from the pmt total.
		double rate = //
		DecimalUtil.avoidNull(numRate).doubleValue();
		double now = //
		DecimalUtil.avoidNull(numNow).negate().doubleValue();
		double future = //
		DecimalUtil.avoidNull(numFutrue).doubleValue();

		return FinancialUtil.ipmt(rate, period, nPeriod, now, future, true);
	}

	/**
	 * 
	 * @return カレンダー取得に使うクラス
	 */
	protected Class getCalendarClass() {
		// Subclasses can override this hook to load business days from another calendar source.
		return CalendarManager.class;
	}

}
