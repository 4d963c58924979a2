/*
 * Builds an Excel loan register from a list of Loan objects and returns it as bytes. getExcel
 * stores the company, control master, account config and key-currency decimal point in fields,
 * then calls createReport. createReport adds one sheet, writes the column headings through
 * drawTitle, and appends rows through drawDetail. drawTitle and drawDetail read the shared ac and
 * ctl fields, so getExcel must set them before either runs. The two methods must also emit columns
 * in the same order and under the same management-key conditions, or values land under the wrong
 * headings.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.BalloonType;
import jp.co.zaltefen.trans2.lm.define.loan.BankHolidayType;
import jp.co.zaltefen.trans2.lm.define.loan.BaseDays;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalRepayType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RolloverType;
import jp.co.zaltefen.trans2.lm.define.loan.SecurityType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 借入台帳
 */
public class LoanRegistryExcel extends TExcel {

	/** 会社 */
	protected Company company = null;

	/** 管理マスタ */
	protected LM_CTL_MST ctl = null;

	/** Excelシート */
	protected TExcelSheet sheet = null;

	/** AccountConfig */
	protected AccountConfig ac = null;

	/** 小数点位置 */
	protected int keyDecimalPoint = 0;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 */
	public LoanRegistryExcel(String lang) {
		// Only the language goes to TExcel here; company, ctl, ac and keyDecimalPoint stay null or
		// zero until getExcel assigns them.
		super(lang);
	}

	/**
	 * EXCELデータの取得
	 * 
	 * @param targetCompany 会社
	 * @param lmCtl LM_CTL_MST
	 * @param loans 借入帳票データ
	 * @return EXCELデータ
	 * @throws TException
	 */
	public byte[] getExcel(Company targetCompany, LM_CTL_MST lmCtl, List<Loan> loans) throws TException {

		// Everything inside this try, from setting fields to serializing, is covered by the single
		// catch below, so runtime failures such as a null company or an empty loan list also reach
		// the caller as TException.
		try {
			this.ctl = lmCtl;
			this.company = targetCompany;
			this.ac = company.getAccountConfig();
			this.keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

			// 帳票作成
			createReport(loans);

			// EXCELデータ
			return getBinary();
		} catch (Exception ex) {
			// Every exception, checked or unchecked, is wrapped, so callers only need to handle
			// TException.
			throw new TException(ex);
		}
	}

	/**
	 * 帳票作成
	 * 
	 * @param loans
	 */
	public void createReport(List<Loan> loans) {

		// The sheet name and the headings come from the first loan's contract type only, so every
		// loan in the list is labelled with that type. An empty list throws here, before any sheet
		// is added.
		String sheetName = this.getWord(loans.get(0).getHeader().getCONTRACT_KBN().getTitle());

		// シート作成
		sheet = addSheet(sheetName);
		sheet.setZoom(85, 100);
		// 見出し
		drawTitle(loans.get(0).getHeader().getCONTRACT_KBN());

		// For each loan, rows are written in a fixed order: any result loans first, then the
		// principal, swap-debit and swap-credit legs. A leg whose header is null adds no rows,
		// because drawDetail returns at once.
		for (Loan loan : loans) {

			// 借入案件書き込み
			if (loan.getLoanResults() != null) {
				// Each result loan is written with its own header and details, rather than the
				// per-CapitalType accessors used for the parent loan below.
				for (Loan loanResult : loan.getLoanResults()) {
					// 行情報
					drawDetail(loanResult.getHeader(), loanResult.getDetails());
				}
			}

			// 元金明細の書き込み
			drawDetail(loan.getHeader(CapitalType.Principal), loan.getDetails(CapitalType.Principal));

			// スワップ明細の書き込み（借方）
			drawDetail(loan.getHeader(CapitalType.SwapDebit), loan.getDetails(CapitalType.SwapDebit));

			// スワップ明細の書き込み（貸方）
			drawDetail(loan.getHeader(CapitalType.SwapCredit), loan.getDetails(CapitalType.SwapCredit));

		}
	}

	/**
	 * 見出し作成
	 * 
	 * @param contractType
	 */
	protected void drawTitle(ContractType contractType) {
		// 管理キー初期化
		String knr1Name = ac.getManagement1Name();
		String knr2Name = ac.getManagement2Name();
		String knr3Name = ac.getManagement3Name();
		String knr4Name = ac.getManagement4Name();
		String knr5Name = ac.getManagement5Name();
		String knr6Name = ac.getManagement6Name();

		// タイトル
		String contractTypeName = this.getWord(contractType.getCaption());
		// The counterparty label is prefixed to the code and name captions of the counterparty
		// columns below, so their headings change with the contract type.
		String oppr = this.getWord(contractType.getOpprName());

		// The order of addColumn calls defines the sheet layout and must mirror the addCell order
		// in drawDetail. Widths are 3200 by default, 6400 for the description, 4000 for the
		// detail-level columns and 1600 for the line number.
		sheet.addColumn(this.getWord("C00596"), 3200); // 会社コード
		sheet.addColumn(contractTypeName + this.getWord("CLM0060"), 3200); // 借入No.
		sheet.addColumn(this.getWord("C03055"), 3200); // 元金利息
		sheet.addColumn(this.getWord("CLM0061"), 3200); // 基本契約区分
		sheet.addColumn(this.getWord("CLM0062"), 3200); // スワップ区分
		sheet.addColumn(this.getWord("CLM0063"), 3200); // 自動延長区分
		sheet.addColumn(this.getWord("CLM0064"), 3200); // 風船金区分
		sheet.addColumn(this.getWord("CLM0065"), 3200); // 担保区分
		sheet.addColumn(this.getWord("C02857"), 3200); // 基本契約No.
		// This heading is built from three parts, with the contract caption in the middle, so it
		// also changes with the contract type.
		sheet.addColumn(this.getWord("CLM0066") + contractTypeName + this.getWord("CLM0060"), 3200); // 依頼現借No.
		sheet.addColumn(this.getWord("C00384"), 6400); // 摘要
		sheet.addColumn(oppr + this.getWord("C00174"), 3200); // 取引先コード
		sheet.addColumn(oppr + this.getWord("C00518"), 3200); // 取引先名称
		sheet.addColumn(this.getWord("C00650"), 3200); // 用途コード
		sheet.addColumn(this.getWord("C02806"), 3200); // 用途名称
		sheet.addColumn(this.getWord("C00571"), 3200); // 部門コード
		sheet.addColumn(this.getWord("C10538"), 3200); // 部門略称
		// Each management key adds a code column and a name column only when both the account
		// config and the control master enable it. drawDetail repeats this exact test, so up to
		// twelve optional columns stay aligned.
		if (ac.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
			sheet.addColumn(knr1Name + this.getWord("C00174"), 3200); // 管理1コード
			sheet.addColumn(knr1Name + this.getWord("C00518"), 3200); // 管理1名称
		}
		if (ac.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
			sheet.addColumn(knr2Name + this.getWord("C00174"), 3200); // 管理2コード
			sheet.addColumn(knr2Name + this.getWord("C00518"), 3200); // 管理2名称
		}
		if (ac.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
			sheet.addColumn(knr3Name + this.getWord("C00174"), 3200); // 管理3コード
			sheet.addColumn(knr3Name + this.getWord("C00518"), 3200); // 管理3名称
		}
		if (ac.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
			sheet.addColumn(knr4Name + this.getWord("C00174"), 3200); // 管理4コード
			sheet.addColumn(knr4Name + this.getWord("C00518"), 3200); // 管理4名称
		}
		if (ac.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
			sheet.addColumn(knr5Name + this.getWord("C00174"), 3200); // 管理5コード
			sheet.addColumn(knr5Name + this.getWord("C00518"), 3200); // 管理5名称
		}
		if (ac.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
			sheet.addColumn(knr6Name + this.getWord("C00174"), 3200); // 管理6コード
			sheet.addColumn(knr6Name + this.getWord("C00518"), 3200); // 管理6名称
		}
		sheet.addColumn(this.getWord("C00371"), 3200); // 通貨
		sheet.addColumn(contractTypeName + this.getWord("CLM0067"), 3200); // 借入日
		sheet.addColumn(this.getWord("CLM0068"), 3200); // 銀行休日処理
		sheet.addColumn(this.getWord("C01041"), 3200); // 金利種別
		sheet.addColumn(this.getWord("C02886"), 3200); // 金利計算区分
		sheet.addColumn(this.getWord("C01039"), 3200); // 基準日
		sheet.addColumn(this.getWord("C02693"), 3200); // 金利端数処理
		sheet.addColumn(this.getWord("CLM0069"), 3200); // 一括返済区分
		sheet.addColumn(this.getWord("CLM0070"), 3200); // 最終返済日
		sheet.addColumn(this.getWord("CLM0071"), 3200); // 返済方法
		sheet.addColumn(this.getWord("C02903"), 3200); // 返済単位区分
		sheet.addColumn(this.getWord("C02692"), 3200); // 返済周期
		sheet.addColumn(this.getWord("C02902"), 3200); // 利払単位区分
		sheet.addColumn(this.getWord("C02872"), 3200); // 利払周期
		sheet.addColumn(this.getWord("CLM0072"), 3200); // 利払基準開始日
		sheet.addColumn(this.getWord("CLM0073"), 3200); // 利払基準終了日
		sheet.addColumn(this.getWord("CLM0394"), 3200); // 利払起算日部門コード
		sheet.addColumn(this.getWord("CLM0395"), 3200); // 利払起算日部門
		// The header-level and detail-level columns have no visible marker between them; the
		// detail-level columns start at this voucher date.
		sheet.addColumn(this.getWord("C03095"), 4000); // 伝票日付
		sheet.addColumn(this.getWord("C10384"), 4000); // 伝票番号
		sheet.addColumn(this.getWord("CLM0074"), 1600); // 明細行番
		sheet.addColumn(this.getWord("C03056"), 4000); // 元金加減区分
		sheet.addColumn(this.getWord("C03057"), 4000); // 返済利息区分
		sheet.addColumn(this.getWord("C03058"), 4000); // 支払受取区分
		sheet.addColumn(this.getWord("C10584"), 4000); // 仕払い日
		sheet.addColumn(this.getWord("C01098"), 4000); // 銀行営業日
		// The amount heading is built from three parts, with the contract caption in the middle.
		sheet.addColumn(this.getWord("CLM0011") + contractTypeName + this.getWord("CLM0075"), 4000); // 借入金額
		sheet.addColumn(this.getWord("C01933"), 4000); // 返済金額
		sheet.addColumn(contractTypeName + this.getWord("CLM0076"), 4000); // 借入残高
		sheet.addColumn(this.getWord("CLM0077"), 4000); // 利率(%)
		sheet.addColumn(this.getWord("CLM0078"), 4000); // スプレッド(%)
		// drawDetail fills this column with rate plus spread, not with a stored value.
		sheet.addColumn(this.getWord("C00126"), 4000); // 適用利率(%)
		sheet.addColumn(this.getWord("C03076"), 4000); // 利払基準開始日
		sheet.addColumn(this.getWord("C03077"), 4000); // 利払基準終了日
		sheet.addColumn(this.getWord("C00416"), 4000); // 利払日数
		sheet.addColumn(this.getWord("C02702"), 4000); // 利息金額
		sheet.addColumn(this.getWord("C02761"), 4000); // 元利金額
		sheet.addColumn(this.getWord("CLM0079"), 4000); // 伝票日付
		sheet.addColumn(this.getWord("CLM0080"), 4000); // 伝票番号
	}

	/**
	 * 呼び出し元による各明細行の書き込み
	 * 
	 * @param header ヘッダー
	 * @param details 明細
	 */
	protected void drawDetail(LoanHeader header, List<LoanDetail> details) {
		// A null header means the leg is absent, so no row is written at all, not even a blank
		// one.
		if (header == null) {
			return;
		}
		if (details == null) {
			details = new ArrayList<>();
		}

		// An empty detail list still yields one row, with header values and a blank default
		// LoanDetail. When the caller passed a non-null empty list, that placeholder is added to
		// the caller's own list.
		if (details.isEmpty()) {
			details.add(new LoanDetail());
		}

		for (LoanDetail d : details) {

			// 明細の書き込み
			// 元金加算明細の場合、利息金額はセットしない
			BigDecimal lmd_INTEREST_KIN = d.isCapitalAdd(ctl) ? null : d.getLMD_INTEREST_KIN();

			// Each detail gets its own row, and every header field is repeated on it.
			TExcelRow row = sheet.addRow();

			row.addCell(header.getCompanyCode()); // 会社コード
			row.addCell(header.getLMH_KARI_NO()); // 借入No.
			// 元金利息
			row.addCell(this.getWord(CapitalType.getName(header.getLMH_CAPITAL_KBN())), 0);
			row.addCell(this.getWord(ContractType.getName(header.getCONTRACT_KBN())), 0); // 基本契約区分
			row.addCell(this.getWord(SwapType.getName(header.getLMH_SWAP_KBN())), 0); // スワップ区分
			row.addCell(this.getWord(RolloverType.getName(header.getLMH_ROLL_KBN())), 0); // 自動延長区分
			row.addCell(this.getWord(BalloonType.getName(header.getLMH_BLN_KBN())), 0); // 風船金区分
			row.addCell(this.getWord(SecurityType.getName(header.getLM_TANPO_KBN())), 0); // 担保区分
			row.addCell(header.getLMH_KNR_NO()); // 基本契約No.
			row.addCell(header.getLMH_IPK_KARI_NO()); // 依頼現借No.
			row.addCell(header.getLMH_TEK()); // 摘要
			row.addCell(header.getLMH_TRI_CODE()); // 取引先コード
			row.addCell(header.getCustomerName()); // 取引先名称
			row.addCell(header.getLMH_USE_CODE()); // 用途コード
			row.addCell(header.getPurposeName()); // 用途名称
			row.addCell(header.getLMH_BMN_CODE()); // 部門コード
			row.addCell(header.getDepartmentName()); // 部門略称
			// This is the same condition used in drawTitle; if the two ever differ, every later
			// cell in the row shifts by two columns.
			if (ac.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
				row.addCell(header.getLMH_KNR_CODE_1()); // 管理1コード
				row.addCell(header.getManagement1Name()); // 管理1名称
			}
			if (ac.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
				row.addCell(header.getLMH_KNR_CODE_2()); // 管理2コード
				row.addCell(header.getManagement2Name()); // 管理2名称
			}
			if (ac.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
				row.addCell(header.getLMH_KNR_CODE_3()); // 管理3コード
				row.addCell(header.getManagement3Name()); // 管理3名称
			}
			if (ac.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
				row.addCell(header.getLMH_KNR_CODE_4()); // 管理4コード
				row.addCell(header.getManagement4Name()); // 管理4名称
			}
			if (ac.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
				row.addCell(header.getLMH_KNR_CODE_5()); // 管理5コード
				row.addCell(header.getManagement5Name()); // 管理5名称
			}
			if (ac.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
				row.addCell(header.getLMH_KNR_CODE_6()); // 管理6コード
				row.addCell(header.getManagement6Name()); // 管理6名称
			}
			row.addCell(header.getLMH_CUR_CODE(), 0); // 通貨
			row.addCell(DateUtil.toYMDString(header.getLMH_KARI_DATE()), 0); // 借入日
			row.addCell(this.getWord(BankHolidayType.getName(header.getLMH_BNK_KBN())), 0); // 銀行休日処理
			row.addCell(this.getWord(InterestRateType.getName(header.getLMH_INTEREST_RATE_KBN())), 0); // 金利種別
			row.addCell(this.getWord(InterestCalcType.getName(header.getLMH_CALC_KBN())), 0); // 金利計算区分
			row.addCell(this.getWord(BaseDays.getName(header.getLMH_BASE_DAY())), 0); // 基準日
			row.addCell(this.getWord(FractionType.getName(header.getLMH_FRACTION())), 0); // 金利端数処理
			row.addCell(this.getWord(UnifyType.getName(header.getLMH_IPK_KBN())), 0); // 一括返済区分
			row.addCell(DateUtil.toYMDString(header.getLMH_HEN_TERM_DATE()), 0); // 最終返済日
			row.addCell(this.getWord(RepaymentType.getName(header.getLMH_HEN_HOH())), 0); // 返済方法
			row.addCell(this.getWord(RepaymentUnitType.getName(header.getLMH_HEN_KBN())), 0); // 返済単位区分
			// The repayment cycle is passed as a raw value, without the decimal-place argument
			// used for amounts and rates.
			row.addCell(header.getLMH_CYCLE()); // 返済周期
			row.addCell(this.getWord(InterestUnitType.getName(header.getLMH_INTEREST_UNIT_KBN())), 0); // 利払単位区分
			row.addCell(header.getLMH_INTEREST_CYCLE()); // 利払周期
			row.addCell(DateUtil.toYMDString(header.getLMH_INTEREST_STR_DATE()), 0); // 利払基準開始日
			row.addCell(DateUtil.toYMDString(header.getLMH_INTEREST_END_DATE()), 0); // 利払基準終了日
			row.addCell(header.getLMH_INTEREST_BMN_CODE()); // 利払起算日部門コード
			row.addCell(header.getInterestDepartmentName()); // 利払起算日部門
			row.addCell(DateUtil.toYMDString(header.getLMH_DEN_DATE()), 0); // 伝票日付
			row.addCell(header.getLMH_DEN_NO()); // 伝票番号
			// 行番が-1の場合、明細行番の列は空欄とする
			if (d.getLMD_SEQ_NO() == -1) {
				row.addCell("");
			} else {
				row.addCell(d.getLMD_SEQ_NO()); // 明細行番
			}
			row.addCell(this.getWord(CapitalAddType.getName(d.getLMD_INT_KBN())), 0); // 元金加減区分
			row.addCell(this.getWord(CapitalRepayType.getName(d.getLMD_OUT_KBN())), 0); // 返済利息区分
			row.addCell(this.getWord(InterestType.getName(d.getLMD_INTEREST_KBN())), 0); // 支払受取区分
			row.addCell(DateUtil.toYMDString(d.getLMD_SIHA_DATE()), 0); // 仕払い日
			row.addCell(DateUtil.toYMDString(d.getLMD_BNK_DATE()), 0); // 銀行営業日
			// Amounts use the header's own decimal point, not keyDecimalPoint, so each leg is
			// formatted in its own currency's precision.
			row.addCell(d.getLMD_KARI_KIN(), header.getDecimalPoint()); // 借入金額
			row.addCell(d.getLMD_HEN_KIN(), header.getDecimalPoint()); // 返済金額
			row.addCell(d.getLMD_ZAN_KIN(), header.getDecimalPoint()); // 借入残高
			// Rate and spread are shown to six decimal places.
			row.addCell(d.getLMD_RATE(), 6); // 利率(%)
			row.addCell(d.getLMD_SPRD_RATE(), 6); // スプレッド(%)

			// スプレッド、利率が0以外のデータはそのまま印字、そうでない場合は体裁抑止
			if (DecimalUtil.isNullOrZero(d.getLMD_RATE()) && DecimalUtil.isNullOrZero(d.getLMD_SPRD_RATE())) {
				row.addCell("");
			} else {

				// 適用利率(%)列には 適用利率+スプレッド利率 の値を表示する
				BigDecimal RATE = DecimalUtil.avoidNull(d.getLMD_RATE());
				RATE = RATE.add(DecimalUtil.avoidNull(d.getLMD_SPRD_RATE()));
				row.addCell(RATE, 6); // 適用利率(%)
			}
			row.addCell(DateUtil.toYMDString(d.getLMD_STR_DATE()), 0); // 利払基準開始日
			row.addCell(DateUtil.toYMDString(d.getLMD_END_DATE()), 0); // 利払基準終了日
			row.addCell(d.getLMD_DAYS()); // 利払日数
			// This is the value chosen at the top of the loop, so capital-add details get a blank
			// interest cell here.
			row.addCell(lmd_INTEREST_KIN, header.getDecimalPoint()); // 利息金額
			row.addCell(d.getLMD_TOTAL_KIN(), header.getDecimalPoint()); // 元利金額
			row.addCell(DateUtil.toYMDString(d.getLMD_DEN_DATE()), 0); // 伝票日付
			// This must remain the last cell so that it lines up with the final voucher-number
			// heading added in drawTitle.
			row.addCell(d.getLMD_DEN_NO()); // 伝票番号
		}
	}

}
