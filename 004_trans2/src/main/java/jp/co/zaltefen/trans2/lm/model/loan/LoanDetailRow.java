/*
 * Converts between a loan detail record and one row of the principal detail table, held as an
 * Object[] whose cells are addressed by the ordinals of the panel's DETAIL_SC enum. newRow and
 * toRow set the four checkbox flags on the detail and then call dispatchRow, which fills every
 * display cell and puts the detail itself in the Bean cell. reflectDetail reads an edited row
 * back: it builds a fresh LoanDetail from the cells and the header, or clones the Bean detail
 * unchanged. The detail field is shared state, read by the display methods and replaced by
 * reflectDetail. convertKeyAmount turns entered amounts into the key currency using the header
 * rate and the account settings captured in the constructor.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalRepayType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.define.loan.RecalculationFlag;
import jp.co.zaltefen.trans2.lm.ui.LM0011PrincitalDetailPanel;
import jp.co.zaltefen.trans2.lm.ui.LMController;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * ローン明細行1行を扱うクラス
 */
public class LoanDetailRow extends TransferBase {

	/** 明細 */
	public LoanDetail detail;

	/** company */
	public Company company = null;

	/** AccountConfig */
	public AccountConfig conf = null;

	/** 基軸通貨 */
	public Currency keyCurrency = null;

	/** 基軸通貨小数点桁数 */
	public int keyDecimalPoint = 0;

	/** 金額計算ロジック */
	public TCalculator amountCalculator = TCalculatorFactory.getCalculator();

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 */
	public LoanDetailRow(Company company) {
		// Passes a null detail, so toRow yields a blank row until a detail is assigned.
		this(company, null);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 * @param detail ローン明細
	 */
	public LoanDetailRow(Company company, LoanDetail detail) {

		this.company = company;
		this.detail = detail;

		// The config, key currency and decimal places are read once here and reused by
		// convertKeyAmount, so company and its account config must be non-null.
		conf = company.getAccountConfig();
		keyCurrency = conf.getKeyCurrency();
		keyDecimalPoint = keyCurrency.getDecimalPoint();
	}

	/**
	 * テーブルの行表示
	 * 
	 * @return 行データ
	 */
	public Object[] newRow() {
		// 返済伝票作成有無フラグ
		boolean isCreatedRepaymentSlip = false;

		// A new row is treated as having no repayment slip, so its recalculation flag ends up
		// checked.
		return toRow(isCreatedRepaymentSlip);
	}

	/**
	 * テーブルの行表示データ取得
	 * 
	 * @param isCreatedRepaymentSlip 返済伝票作成有無フラグ
	 * @return 行データ
	 */
	public Object[] toRow(boolean isCreatedRepaymentSlip) {

		// 明細がない場合
		if (detail == null) {
			// 空の行データを作成
			Object[] list = new Object[LM0011PrincitalDetailPanel.DETAIL_SC.values().length];

			// 各種チェックボックスにつき初期処理
			// 借入・返済・利息計算に関しては、初期状態で非チェック
			// 再計算に関しては、初期状態でチェック
			list[LM0011PrincitalDetailPanel.DETAIL_SC.Loan.ordinal()] = false;
			list[LM0011PrincitalDetailPanel.DETAIL_SC.Repayment.ordinal()] = false;
			list[LM0011PrincitalDetailPanel.DETAIL_SC.Interest.ordinal()] = false;
			list[LM0011PrincitalDetailPanel.DETAIL_SC.Calculation.ordinal()] = true;
			// A null Bean cell marks a row with no original detail, so reflectDetail has no
			// repayment-term class to carry over for it; every cell not set here stays null.
			list[LM0011PrincitalDetailPanel.DETAIL_SC.Bean.ordinal()] = null;

			return list;
		}

		// 各種チェックボックスにつき初期処理
		// 借入・返済・利息計算に関しては、明細の各金額情報からで判断する
		detail.setLoan(!DecimalUtil.isNullOrZero(detail.getLMD_KARI_KIN()));
		// Each flag is written onto the detail object itself and is true only for a non-null,
		// non-zero amount; for example, a repayment amount of 0 leaves Repayment unchecked.
		detail.setRepayment(!DecimalUtil.isNullOrZero(detail.getLMD_HEN_KIN()));
		detail.setInterest(!DecimalUtil.isNullOrZero(detail.getLMD_INTEREST_KIN()));
		// 再計算に関しては、返済伝票作成有無が無の場合はチェック
		detail.setCalculation(!isCreatedRepaymentSlip);

		// detailから行データを作成
		return dispatchRow();
	}

	/**
	 * 行データに詰め替え
	 * 
	 * @return 行データ
	 */
	public Object[] dispatchRow() {
		// The array has exactly one cell per DETAIL_SC constant, so the enum's order fixes the
		// column positions.
		Object[] list = new Object[LM0011PrincitalDetailPanel.DETAIL_SC.values().length];

		// 各種レートを作成
		BigDecimal baseRate = DecimalUtil.avoidNull(detail.getLMD_RATE());
		BigDecimal spreadRate = DecimalUtil.avoidNull(detail.getLMD_SPRD_RATE());
		// Null rates count as zero here, so a base of 1.25 with no spread shows 1.25; a base of
		// 1.25 and a spread of 0.50 show 1.75 in the InterestRate column.
		BigDecimal rate = baseRate.add(spreadRate);

		// 日数
		String days = Util.isNullOrEmpty(detail.getLMD_DAYS()) ? "" : NumberFormatUtil.formatNumber(detail
			.getLMD_DAYS());

		// 表示用の日数
		String daysShow = days;
		// 利息額を取得
		BigDecimal interestAmount = detail.getLMD_INTEREST_KIN();

		// 資本組入の場合は利息額を表示しない
		boolean isInterestTerm = detail.isCapitalAdd(LMController.ctl);

		// チェックボックス類
		list[LM0011PrincitalDetailPanel.DETAIL_SC.Loan.ordinal()] = detail.isLoan();
		list[LM0011PrincitalDetailPanel.DETAIL_SC.Repayment.ordinal()] = detail.isRepayment();
		list[LM0011PrincitalDetailPanel.DETAIL_SC.Interest.ordinal()] = detail.isInterest();
		list[LM0011PrincitalDetailPanel.DETAIL_SC.Calculation.ordinal()] = detail.isCalculation();

		// 文字列・シンプルテキストエディタ
		list[LM0011PrincitalDetailPanel.DETAIL_SC.PaymentCycleDate.ordinal()] = DateUtil.toYMDString(detail
			.getLMD_SIHA_DATE());
		list[LM0011PrincitalDetailPanel.DETAIL_SC.PaymentDate.ordinal()] = DateUtil.toYMDString(detail
			.getLMD_BNK_DATE());
		list[LM0011PrincitalDetailPanel.DETAIL_SC.OriginLoan.ordinal()] = detail.getLMD_KARI_KIN();
		list[LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount.ordinal()] = detail.getLMD_HEN_KIN();
		list[LM0011PrincitalDetailPanel.DETAIL_SC.LoanBalance.ordinal()] = detail.getLMD_ZAN_KIN();

		list[LM0011PrincitalDetailPanel.DETAIL_SC.BaseInterestRate.ordinal()] = baseRate;
		list[LM0011PrincitalDetailPanel.DETAIL_SC.Spread.ordinal()] = spreadRate;
		// 利率はスプレッドを含めた値を表示
		list[LM0011PrincitalDetailPanel.DETAIL_SC.InterestRate.ordinal()] = rate;
		list[LM0011PrincitalDetailPanel.DETAIL_SC.From.ordinal()] = DateUtil.toYMDString(detail.getLMD_STR_DATE());
		list[LM0011PrincitalDetailPanel.DETAIL_SC.To.ordinal()] = DateUtil.toYMDString(detail.getLMD_END_DATE());
		// DaysShow gets the same formatted string as Days; an empty day count gives an empty
		// string, not null.
		list[LM0011PrincitalDetailPanel.DETAIL_SC.DaysShow.ordinal()] = daysShow;

		list[LM0011PrincitalDetailPanel.DETAIL_SC.Days.ordinal()] = days;
		// 資本組入の際は空
		list[LM0011PrincitalDetailPanel.DETAIL_SC.InterestAmount.ordinal()] = isInterestTerm ? null : interestAmount;
		// The total amount goes in unformatted and unchanged, even for capital-add rows where the
		// interest cell is blanked.
		list[LM0011PrincitalDetailPanel.DETAIL_SC.TotalAmount.ordinal()] = detail.getLMD_TOTAL_KIN();
		list[LM0011PrincitalDetailPanel.DETAIL_SC.SlipDate.ordinal()] = DateUtil.toYMDString(detail
			.getLMD_DEN_DATE());
		// The slip number cell is what reflectDetail tests to decide between rebuilding the detail
		// and cloning it.
		list[LM0011PrincitalDetailPanel.DETAIL_SC.SlipNo.ordinal()] = detail.getLMD_DEN_NO();

		// オリジナル情報
		list[LM0011PrincitalDetailPanel.DETAIL_SC.Bean.ordinal()] = detail;

		// The Bean cell holds the same detail object this row shows, and reflectDetail later reads
		// it back as the original.
		return list;
	}

	/**
	 * 行データよりlist更新
	 * 
	 * @param row 読込対象の行データ
	 * @param header ヘッダ
	 * @param seq 連番
	 * @param isCreatedRepaymentSlip 返済伝票有フラグ
	 * @return ローン明細・セット
	 */
	public LoanDetail reflectDetail(Object[] row, LoanHeader header, int seq, boolean isCreatedRepaymentSlip) {

		// オリジナル情報
		LoanDetail originDetail = (LoanDetail) row[LM0011PrincitalDetailPanel.DETAIL_SC.Bean.ordinal()];

		// 振替伝票番号チェック、または返済伝票有フラグ判定
		if (Util.isNullOrEmpty(row[LM0011PrincitalDetailPanel.DETAIL_SC.SlipNo.ordinal()]) && !isCreatedRepaymentSlip) {
			// 伝票番号が空白で、返済伝票作成がない場合
			detail = createLoanDetail();

			// 各種チェックボックス値を格納
			detail.setLoan((Boolean) row[LM0011PrincitalDetailPanel.DETAIL_SC.Loan.ordinal()]);
			// These casts expect the checkbox cells to hold Boolean values; any other type in
			// those cells throws ClassCastException.
			detail.setRepayment((Boolean) row[LM0011PrincitalDetailPanel.DETAIL_SC.Repayment.ordinal()]);
			detail.setInterest((Boolean) row[LM0011PrincitalDetailPanel.DETAIL_SC.Interest.ordinal()]);
			detail.setCalculation((Boolean) row[LM0011PrincitalDetailPanel.DETAIL_SC.Calculation.ordinal()]);

			// 文字列・シンプルテキストエディタ
			detail.setLMD_SIHA_DATE(DateUtil.toDateNE(row[LM0011PrincitalDetailPanel.DETAIL_SC.PaymentCycleDate
				.ordinal()]));
			detail.setLMD_BNK_DATE(DateUtil.toDateNE(row[LM0011PrincitalDetailPanel.DETAIL_SC.PaymentDate.ordinal()]));
			// Loan, repayment, balance and total use toBigDecimal, interest uses the NVL variant,
			// and rates and days use the NULL variant; the three helpers are not interchangeable
			// here.
			detail.setLMD_KARI_KIN(DecimalUtil.toBigDecimal(row[LM0011PrincitalDetailPanel.DETAIL_SC.OriginLoan
				.ordinal()]));
			// 利息額の空白は0とみなし変換
			detail.setLMD_INTEREST_KIN(DecimalUtil.toBigDecimalNVL(row[LM0011PrincitalDetailPanel.DETAIL_SC.InterestAmount
				.ordinal()]));
			detail.setLMD_HEN_KIN(DecimalUtil.toBigDecimal(row[LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount
				.ordinal()]));
			detail.setLMD_ZAN_KIN(DecimalUtil.toBigDecimal(row[LM0011PrincitalDetailPanel.DETAIL_SC.LoanBalance
				.ordinal()]));

			detail.setLMD_RATE(DecimalUtil.toBigDecimalNULL(row[LM0011PrincitalDetailPanel.DETAIL_SC.BaseInterestRate
				.ordinal()]));
			detail.setLMD_SPRD_RATE(DecimalUtil.toBigDecimalNULL(row[LM0011PrincitalDetailPanel.DETAIL_SC.Spread
				.ordinal()]));
			detail.setLMD_STR_DATE(DateUtil.toDateNE(row[LM0011PrincitalDetailPanel.DETAIL_SC.From.ordinal()]));
			detail.setLMD_END_DATE(DateUtil.toDateNE(row[LM0011PrincitalDetailPanel.DETAIL_SC.To.ordinal()]));
			detail.setLMD_DAYS(DecimalUtil.toBigDecimalNULL(row[LM0011PrincitalDetailPanel.DETAIL_SC.Days.ordinal()]));

			detail.setLMD_TOTAL_KIN(DecimalUtil.toBigDecimal(row[LM0011PrincitalDetailPanel.DETAIL_SC.TotalAmount
				.ordinal()]));
			// This branch runs only when the slip number cell is empty, so the rebuilt detail
			// never carries slip date or number.
			detail.setLMD_DEN_DATE(null);
			detail.setLMD_DEN_NO(null);

			// １．ヘッダよりローン明細作成
			detail.setCompanyCode(company.getCode());
			// ローン番号
			detail.setLMD_KARI_NO(header.getLMH_KARI_NO());
			// 資本区分
			detail.setLMD_CAPITAL_KBN(header.getLMH_CAPITAL_KBN());
			// INP日付
			detail.setINP_DATE(header.getINP_DATE());
			// 連番
			detail.setLMD_SEQ_NO(seq);

			// ２．借入・返済・残高

			// 入力金額
			BigDecimal loanAmount = detail.getLMD_KARI_KIN();
			// The amounts are read back from the detail after parsing, so the conversion below
			// uses the parsed values, not the raw cells.
			BigDecimal repayAmount = detail.getLMD_HEN_KIN();
			BigDecimal remainderAmount = detail.getLMD_ZAN_KIN();

			// 基軸換算
			detail.setLMD_KARI_K_KIN(convertKeyAmount(header, loanAmount));
			// Each amount is converted on its own with the header rate; a null or zero amount
			// gives a key amount of zero.
			detail.setLMD_HEN_K_KIN(convertKeyAmount(header, repayAmount));
			detail.setLMD_ZAN_K_KIN(convertKeyAmount(header, remainderAmount));

			// ３．利息区分
			if (detail.isLoan()) {
				// 借入の場合、元本
				detail.setLMD_INT_KBN(CapitalAddType.Principal);
			} else { // 借入にチェック付かない場合
				// Capital add is checked only when Loan is unchecked; a row with Loan checked is
				// always Principal.
				if (detail.isCapitalAdd(LMController.ctl)) {
					// 資本組入の場合
					detail.setLMD_INT_KBN(CapitalAddType.Add);
				} else {
					// 上記以外の場合はその他
					detail.setLMD_INT_KBN(CapitalAddType.Other);
				}
			}

			// ４．返済区分
			if (detail.isRepayment()) {
				// 返済にチェックついている場合
				detail.setLMD_OUT_KBN(CapitalRepayType.Repay);
			} else {
				// 返済にチェックついてない場合
				detail.setLMD_OUT_KBN(CapitalRepayType.Other);
			}

			// ５．利息計算
			if (detail.isInterest()) {
				// 利息にチェックついている場合
				detail.setLMD_INTEREST_KBN(InterestType.Interest);
			} else {
				// 利息にチェックついてない場合
				detail.setLMD_INTEREST_KBN(InterestType.Other);
				// 利息額も空に変更
				detail.setLMD_INTEREST_KIN(null);
			}

			// ６．再計算フラグ
			if (detail.isCalculation()) {
				// 再計算にチェックついている場合
				detail.setLMD_CALC_FLG(RecalculationFlag.Have);
			} else {
				// 再計算にチェックついてない場合
				detail.setLMD_CALC_FLG(RecalculationFlag.None);
			}

			// ７．返済一部/全部使用区分は元明細から引き継ぐ
			if (originDetail != null) {
				// Only this field comes from the original; every other field is rebuilt from the
				// row and the header.
				detail.setLMD_HEN_TERM_KBN(originDetail.getLMD_HEN_TERM_KBN());
			}

		} else {
			// With a slip number present or a repayment slip created, edits in the row are ignored
			// and a clone of the Bean detail is returned with recalculation turned off.
			detail = originDetail.clone();
			// 再計算・チェック解除しておく
			detail.setCalculation(false);
		}

		// The field is replaced too, so later calls to toRow or dispatchRow on this object show
		// this result.
		return detail;
	}

	/**
	 * 基軸換算
	 * 
	 * @param header ヘッダクラス
	 * @param amount 対象外貨
	 * @return 基軸換算
	 */
	protected BigDecimal convertKeyAmount(LoanHeader header, BigDecimal amount) {
		// ありなしのチェック
		if (header == null) return BigDecimal.ZERO;
		// Both early returns give zero without calling the calculator.
		if (DecimalUtil.isNullOrZero(amount)) return BigDecimal.ZERO;

		// The rate comes from the header only, so every amount of one loan is converted at the
		// same rate.
		BigDecimal rate = header.getLMH_CUR_RATE();

		// 換算
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// Rounding and conversion type come from the account config, and the digit count is the
		// key currency's decimal places.
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(keyCurrency.getDecimalPoint());
		param.setForeignAmount(amount);
		param.setRate(rate);
		// The rate power also comes from the header and is passed to the calculator together with
		// the rate.
		param.setRatePow(header.getRatePow());

		// The calculator from TCalculatorFactory does the actual conversion and rounding.
		return amountCalculator.exchangeKeyAmount(param);
	}

	/**
	 * ローン明細作成
	 * 
	 * @return ローン明細
	 */
	protected LoanDetail createLoanDetail() {
		// Subclasses can override this to return their own LoanDetail type, which reflectDetail
		// then fills.
		return new LoanDetail();
	}

}
