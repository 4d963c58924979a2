/*
 * Builds a one-sheet Excel workbook that lists loan registrations, one row per LoanHeader, and
 * returns it as bytes. getExcel first stores the company, its account config and the control
 * master in fields. Those fields must be set before createReport runs, because drawTitle and
 * drawDetail read them to decide which management-item columns exist. createReport names the sheet
 * from the first header's contract type, writes the column titles once, then appends each header
 * as a row. The cells in drawDetail are added in sequence after the titles, so each conditional
 * management block must match between the two methods.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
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
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RolloverType;
import jp.co.zaltefen.trans2.lm.define.loan.SecurityType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ローンレポートExcel取得
 */
public class LoanRegistrySummaryExcel extends TExcel {

	/** 会社情報 */
	protected Company company = null;

	/** 拡張項目 */
	protected LM_CTL_MST ctl = null;

	/** ExcelSheet */
	protected TExcelSheet sheet = null;

	/** 会計条件 */
	protected AccountConfig ac = null;

	/** 主貨小数点 */
	protected int keyDecimalPoint = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public LoanRegistrySummaryExcel(String lang) {
		super(lang);
	}

	/**
	 * 
	 * @param company
	 * @param ctl
	 * @param headers
	 * @return　エクセル取得
	 * @throws TException
	 */
	public byte[] getExcel(Company company, LM_CTL_MST ctl, List<LoanHeader> headers) throws TException {

		try {

			// The fields are assigned before any drawing because drawTitle and drawDetail read ac
			// and ctl. Calling createReport on a fresh object without them fails at the first
			// access to ac.
			this.ctl = ctl;
			this.company = company;
			this.ac = company.getAccountConfig();
			// keyDecimalPoint holds the number of decimal places of the account's key currency,
			// taken from the account config.
			keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

			createReport(headers);

			// getBinary runs only after every row has been added, so it returns the finished
			// workbook. Any exception raised while drawing, including an empty header list, is
			// rethrown as TException.
			return getBinary();

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * レポート作成
	 * 
	 * @param headers ローン登録ヘッダ
	 */
	public void createReport(List<LoanHeader> headers) {

		// Both the sheet name and the counterpart label in drawTitle come from the first header's
		// contract type, so the list is expected to hold loans of one contract type. An empty list
		// makes get(0) throw.
		String name = getWord(headers.get(0).getCONTRACT_KBN().getTitle());

		// The sheet is kept in a field because drawTitle and drawDetail both write to it rather
		// than receiving it as a parameter.
		this.sheet = addSheet(name);
		sheet.setZoom(85, 100);

		// タイトル
		drawTitle(headers.get(0).getCONTRACT_KBN());

		// 明細設定
		for (LoanHeader dto : headers) {
			// Headers become rows in list order, after the title columns written by drawTitle.
			drawDetail(dto);
		}
	}

	/**
	 * タイトル側設定
	 * 
	 * @param contract
	 */
	protected void drawTitle(ContractType contract) {

		// These management-item names serve only as prefixes for the code and name column titles.
		// They are fetched even when the matching item is not shown.
		String knr1Name = ac.getManagement1Name();
		String knr2Name = ac.getManagement2Name();
		String knr3Name = ac.getManagement3Name();
		String knr4Name = ac.getManagement4Name();
		String knr5Name = ac.getManagement5Name();
		String knr6Name = ac.getManagement6Name();

		// contractName is the word for the contract type's counterpart. It prefixes the
		// counterpart code and name titles.
		String contractName = getWord(contract.getOpprName());

		sheet.addColumn(getWord("C00596"), 3200); // 会社ｺｰﾄﾞ
		sheet.addColumn(getWord("C01895"), 3200); // 借入No.
		sheet.addColumn(getWord("C03055"), 3200); // 資本区分
		sheet.addColumn(getWord("CLM0061"), 3200); // 契約区分

		sheet.addColumn(getWord("CLM0062"), 3200); // スワップ
		sheet.addColumn(getWord("C02896"), 3200); // ロールオーバー
		sheet.addColumn(getWord("C02904"), 3200); // バルーン
		sheet.addColumn(getWord("C11310"), 3200); // 担保区分

		sheet.addColumn(getWord("C02857"), 3200); // 連携No
		sheet.addColumn(getWord("CLM0397"), 3200); // 一本化借入No
		sheet.addColumn(getWord("C00384"), 6400); // 摘要
		sheet.addColumn(contractName + getWord("C00174"), 3200); // 借入先コード

		sheet.addColumn(contractName + getWord("C00518"), 3200); // 借入先名称
		sheet.addColumn(getWord("C00650"), 3200); // 使途コード
		sheet.addColumn(getWord("C02806"), 3200); // 使途名称
		sheet.addColumn(getWord("C00571"), 3200); // 部門コード

		sheet.addColumn(getWord("C10538"), 3200); // 部門名称
		// Each of the six management items adds a code column and a name column only when the
		// account config uses that item and the matching ctl flag is set. So between 0 and 12 such
		// columns can appear. For example, with only items 1 and 3 enabled, four columns sit
		// between department name and currency code. drawDetail tests the same conditions in the
		// same order. Changing one method without the other shifts every later cell under the
		// wrong title.
		if (ac.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
			sheet.addColumn(knr1Name + getWord("C00174"), 3200); // 管理1コード
			sheet.addColumn(knr1Name + getWord("C00518"), 3200); // 管理1略称
		}
		if (ac.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
			sheet.addColumn(knr2Name + getWord("C00174"), 3200); // 管理2コード
			sheet.addColumn(knr2Name + getWord("C00518"), 3200); // 管理2略称
		}
		if (ac.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
			sheet.addColumn(knr3Name + getWord("C00174"), 3200); // 管理3コード
			sheet.addColumn(knr3Name + getWord("C00518"), 3200); // 管理3略称
		}
		if (ac.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
			sheet.addColumn(knr4Name + getWord("C00174"), 3200); // 管理4コード
			sheet.addColumn(knr4Name + getWord("C00518"), 3200); // 管理4略称
		}
		if (ac.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
			sheet.addColumn(knr5Name + getWord("C00174"), 3200); // 管理5コード
			sheet.addColumn(knr5Name + getWord("C00518"), 3200); // 管理5略称
		}
		if (ac.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
			sheet.addColumn(knr6Name + getWord("C00174"), 3200); // 管理6コード
			sheet.addColumn(knr6Name + getWord("C00518"), 3200); // 管理6略称
		}

		sheet.addColumn(getWord("C00371"), 3200); // 通貨コード
		// The foreign-currency amount, rate and converted amount columns are given width 4000
		// instead of 3200.
		sheet.addColumn(getWord("CLM0351"), 4000); // 当初借入金額(外貨)
		sheet.addColumn(getWord("CLM0352"), 4000); // 借入追加金額(外貨)
		sheet.addColumn(getWord("CLM0353"), 4000); // 借入合計金額(外貨)
		sheet.addColumn(getWord("CLM0354"), 4000); // 計上レート
		sheet.addColumn(getWord("CLM0355"), 4000); // 借入金額
		sheet.addColumn(getWord("C02815"), 3200); // 借入日
		sheet.addColumn(getWord("C03334"), 3200); // 銀行休日区分

		sheet.addColumn(getWord("C01041"), 3200); // 金利区分
		sheet.addColumn(getWord("C02886"), 3200); // 計算区分
		sheet.addColumn(getWord("C01039"), 3200); // 基準日数
		sheet.addColumn(getWord("C02693"), 3200); // 端数区分
		sheet.addColumn(getWord("CLM0069"), 3200); // 満期日
		sheet.addColumn(getWord("C03241"), 3200); // 単一化区分

		sheet.addColumn(getWord("CLM0071"), 3200); // 返済
		sheet.addColumn(getWord("C02903"), 3200); // 返済方法
		sheet.addColumn(getWord("C02692"), 3200); // 返済単位

		sheet.addColumn(getWord("C03071"), 4000); // 通常返済区分
		sheet.addColumn(getWord("C03072"), 4000); // サイクル
		sheet.addColumn(getWord("CLM0365"), 4000); // 開始日
		sheet.addColumn(getWord("CLM0366"), 4000); // 終了日
		sheet.addColumn(getWord("CLM0367"), 4000); // 金額・当初金額
		sheet.addColumn(getWord("C02902"), 3200); // 金額・従来金額
		sheet.addColumn(getWord("C02872"), 3200); // 金額・最終金額

		sheet.addColumn(getWord("C03337"), 3200); // 利払い単位
		sheet.addColumn(getWord("C03338"), 3200); // 利払いサイクル
		sheet.addColumn(getWord("CLM0394"), 3200); // 利払い開始日
		sheet.addColumn(getWord("CLM0395"), 3200); // 利払い終了日
		sheet.addColumn(getWord("C03095"), 4000); // 利払い部門コード
		sheet.addColumn(getWord("C10384"), 4000); // 利払い部門名称

	}

	/**
	 * 明細設定
	 * 
	 * @param dto
	 */
	protected void drawDetail(LoanHeader dto) {
		// A null entry produces no row, so the following loans move up with no blank line between
		// them.
		if (dto == null) {
			return;
		}

		TExcelRow row = sheet.addRow();

		row.addCell(dto.getCompanyCode()); // 会社ｺｰﾄﾞ
		row.addCell(dto.getLMH_KARI_NO()); // 借入No.
		// Code values become display text in two steps: the type's getName result goes through
		// getWord into the report language. A second argument of 0 is passed to addCell for these
		// text cells. Amount cells use the same slot for their decimal places.
		row.addCell(getWord(CapitalType.getName(dto.getLMH_CAPITAL_KBN())), 0); // 資本区分
		row.addCell(getWord(ContractType.getName(dto.getCONTRACT_KBN())), 0); // 契約区分

		row.addCell(getWord(SwapType.getName(dto.getLMH_SWAP_KBN())), 0); // スワップ
		row.addCell(getWord(RolloverType.getName(dto.getLMH_ROLL_KBN())), 0); // ロールオーバー
		row.addCell(getWord(BalloonType.getName(dto.getLMH_BLN_KBN())), 0); // バルーン
		row.addCell(getWord(SecurityType.getName(dto.getLM_TANPO_KBN())), 0); // 担保区分

		row.addCell(dto.getLMH_KNR_NO()); // 連携No
		row.addCell(dto.getLMH_IPK_KARI_NO()); // 一本化借入No
		row.addCell(dto.getLMH_TEK()); // 摘要
		row.addCell(dto.getLMH_TRI_CODE()); // 借入先コード

		row.addCell(dto.getCustomerName()); // 借入先名称
		row.addCell(dto.getLMH_USE_CODE()); // 使途コード
		row.addCell(dto.getPurposeName()); // 使途名称
		row.addCell(dto.getLMH_BMN_CODE()); // 部門コード

		row.addCell(dto.getDepartmentName()); // 部門名称
		// These conditions repeat those in drawTitle, so each management code and name lands under
		// its own title pair.
		if (ac.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
			row.addCell(dto.getLMH_KNR_CODE_1()); // 管理1コード
			row.addCell(dto.getManagement1Name()); // 管理1略称
		}

		if (ac.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
			row.addCell(dto.getLMH_KNR_CODE_2()); // 管理2コード
			row.addCell(dto.getManagement2Name()); // 管理2略称
		}

		if (ac.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
			row.addCell(dto.getLMH_KNR_CODE_3()); // 管理3コード
			row.addCell(dto.getManagement3Name()); // 管理3略称
		}
		if (ac.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
			row.addCell(dto.getLMH_KNR_CODE_4()); // 管理4コード
			row.addCell(dto.getManagement4Name()); // 管理4略称
		}
		if (ac.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
			row.addCell(dto.getLMH_KNR_CODE_5()); // 管理5コード
			row.addCell(dto.getManagement5Name()); // 管理5略称
		}
		if (ac.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
			row.addCell(dto.getLMH_KNR_CODE_6()); // 管理6コード
			row.addCell(dto.getManagement6Name()); // 管理6略称
		}

		row.addCell(dto.getLMH_CUR_CODE(), 0); // 通貨コード

		// The original and additional amounts pass through DecimalUtil.avoidNull before being
		// added, so the total uses them as returned. For example, an original 1000.00 plus an
		// additional 250.00 gives 1250.00.
		BigDecimal oriKin = DecimalUtil.avoidNull(dto.getLMH_ORI_IN_KIN());
		BigDecimal inkin = DecimalUtil.avoidNull(dto.getLMH_IN_KIN());
		BigDecimal total = oriKin.add(inkin);

		// The rate is written with 4 decimal places and the foreign-currency amounts with the
		// loan's own decimal places. The converted LMH_KIN amount uses the key currency's decimal
		// places from the account config.
		row.addCell(dto.getLMH_CUR_RATE(), 4);
		row.addCell(oriKin, dto.getDecimalPoint()); // 当初借入金額(外貨)
		row.addCell(inkin, dto.getDecimalPoint()); // 借入追加金額(外貨)
		row.addCell(total, dto.getDecimalPoint()); // 借入合計金額(外貨)
		row.addCell(dto.getLMH_KIN(), ac.getKeyCurrency().getDecimalPoint());
		// Dates are turned into year-month-day strings by DateUtil, so they reach the sheet as
		// text cells rather than numbers.
		row.addCell(DateUtil.toYMDString(dto.getLMH_KARI_DATE()), 0); // 借入日
		row.addCell(getWord(BankHolidayType.getName(dto.getLMH_BNK_KBN())), 0); // 銀行休日区分

		row.addCell(getWord(InterestRateType.getName(dto.getLMH_INTEREST_RATE_KBN())), 0); // 金利区分
		row.addCell(getWord(InterestCalcType.getName(dto.getLMH_CALC_KBN())), 0); // 計算区分
		row.addCell(getWord(BaseDays.getName(dto.getLMH_BASE_DAY())), 0); // 基準日数
		row.addCell(getWord(FractionType.getName(dto.getLMH_FRACTION())), 0); // 端数区分
		row.addCell(getWord(UnifyType.getName(dto.getLMH_IPK_KBN())), 0); // 単一化区分
		row.addCell(DateUtil.toYMDString(dto.getLMH_HEN_TERM_DATE()), 0); // 満期日

		row.addCell(getWord(RepaymentType.getName(dto.getLMH_HEN_HOH())), 0); // 返済方法
		row.addCell(getWord(RepaymentUnitType.getName(dto.getLMH_HEN_KBN())), 0); // 返済単位

		// The cycle value is added without a digit argument, unlike the dates and amounts around
		// it.
		row.addCell(dto.getLMH_CYCLE()); // サイクル
		row.addCell(DateUtil.toYMDString(dto.getLMH_STR_DATE()), 0); // 開始日
		row.addCell(DateUtil.toYMDString(dto.getLMH_END_DATE()), 0); // 終了日
		row.addCell(dto.getLMH_HEN_KIN_1(), dto.getDecimalPoint()); // 金額・当初金額
		row.addCell(dto.getLMH_HEN_KIN_2(), dto.getDecimalPoint()); // 金額・従来金額
		row.addCell(dto.getLMH_HEN_KIN_9(), dto.getDecimalPoint()); // 金額・最終金額

		row.addCell(getWord(InterestUnitType.getName(dto.getLMH_INTEREST_UNIT_KBN())), 0); // 利払い単位
		row.addCell(dto.getLMH_INTEREST_CYCLE()); // 利払いサイクル
		row.addCell(DateUtil.toYMDString(dto.getLMH_INTEREST_STR_DATE()), 0); // 利払い開始日
		row.addCell(DateUtil.toYMDString(dto.getLMH_INTEREST_END_DATE()), 0); // 利払い終了日
		row.addCell(dto.getLMH_INTEREST_BMN_CODE()); // 利払い部門コード
		row.addCell(dto.getInterestDepartmentName()); // 利払い部門名称
		// The voucher date and number are appended after the interest department name, as the last
		// two cells of each row.
		row.addCell(DateUtil.toYMDString(dto.getLMH_DEN_DATE()), 0); // 伝票日付
		row.addCell(dto.getLMH_DEN_NO()); // 伝票No
	}

}
