/*
 * Lays out a payment-schedule ledger report for one contract on top of TReportLayout, reading a
 * PaymentScheduleLedgerBook. initWord first computes shared state: the payment-date range caption,
 * whether management items 1–3 and 4–6 are in use, and headerStartY, the Y position of the
 * column-heading row. drawHeader then writes the title and the contract attributes in lines spaced
 * 0.35 apart, followed by the column headings at headerStartY. drawDetail draws one 0.5-high row
 * per detail just below those headings, then closes the table with frame and column rules. The
 * static width constants tie the heading cells, the detail cells and the vertical rules together,
 * so all three must keep the same column order.
 */
package jp.co.zaltefen.trans2.lm.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.define.BaseDays;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.FractionType;
import jp.co.zaltefen.trans2.lm.define.InterestCalculationType;
import jp.co.zaltefen.trans2.lm.define.InterestCondition;
import jp.co.zaltefen.trans2.lm.define.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.InterestUnit;
import jp.co.zaltefen.trans2.lm.define.PaymentMethod;
import jp.co.zaltefen.trans2.lm.define.PaymentUnit;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerBook;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerDetail;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 契約返済予定台帳帳票レイアウト
 */
public class PaymentScheduleLedgerLayout extends TReportLayout {

	/** No */
	protected static double NO_WIDTH = 0.6;

	/** 取引幅 */
	protected static double TRADE_WIDTH = 0.9;

	/** 日付幅 */
	protected static double DATE_WIDTH = 1.5;

	/** 利率幅 */
	protected static double RATE_WIDTH = 1.6;

	/** 利息期間日数幅 */
	protected static double DAYS_WIDTH = 1.0;

	/** 数値幅 */
	protected static double AMOUNT_WIDTH = 2.5;

	/** 出力対象（返済日範囲） */
	protected String paymentDateRange = null;

	/** 明細枠の開始Y座標 */
	protected double headerStartY = 0d;

	/** 管理項目1～3使用有無 */
	protected boolean useManagement1to3 = false;

	/** 管理項目4～6使用有無 */
	protected boolean useManagement4to6 = false;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public PaymentScheduleLedgerLayout(String lang) throws TException {
		// Passes the language code straight to the base layout. No field of this class is set
		// here; the condition-dependent fields are filled in later by initWord.
		super(lang);
	}

	/**
	 * フレームサイズ・位置の初期化
	 */
	protected void initFrameSize() {
		// The frame is wider than it is tall, 28.7 by 21, and is offset 0.5 horizontally and 1
		// vertically.
		setFrameSize(28.7, 21);
		setFrameLocation(0.5, 1d);
	}

	/**
	 * 帳票データの取得
	 * 
	 * @return 帳票データ
	 */
	protected PaymentScheduleLedgerBook getBook() {
		// Casts the book inherited from the base layout. A book of any other type makes this throw
		// ClassCastException, so this layout only works with PaymentScheduleLedgerBook data.
		return (PaymentScheduleLedgerBook) book;
	}

	/**
	 * スタイルの初期化
	 */
	@Override
	protected void initStyle() {
		// The base styles are initialized first. The left, center and right styles are then
		// replaced by size-7 versions, so every cell drawn with those three styles uses size 7.
		super.initStyle();

		// スタイル
		leftStyle = createLeftStyle(7);
		centerStyle = createCenterStyle(7);
		rightStyle = createRightStyle(7);
	}

	/**
	 * 文言の初期化
	 */
	protected void initWord() {
		// All three derived fields below come from the book's condition. drawHeader and drawDetail
		// read paymentDateRange, the management flags and headerStartY, so this must run before
		// them.
		PaymentScheduleLedgerCondition condition = getBook().getCondition();

		// 出力対象
		paymentDateRange = new StringBuilder().append("( ").append(getWord("CLM0048"))
			.append(getContractTypeStr(condition)).append(getWord("CLM0067")).append("\uff1a").toString();

		// An empty from-date prints a blank date mask instead of a date, so an open-ended range
		// still shows both ends. The to-date below is handled the same way; for example, a
		// condition with only a to-date prints the mask on the left and the formatted date on the
		// right.
		if (Util.isNullOrEmpty(condition.getPaymentDateFrom())) {
			paymentDateRange += "____/__/__";
		} else {
			paymentDateRange += DateUtil.toYMDString(condition.getPaymentDateFrom());
		}

		paymentDateRange += " \uff5e ";

		if (Util.isNullOrEmpty(condition.getPaymentDateTo())) {
			paymentDateRange += "____/__/__";
		} else {
			paymentDateRange += DateUtil.toYMDString(condition.getPaymentDateTo());
		}

		paymentDateRange += " )";

		// 管理項目使用有無
		LM_CTL_MST ac = condition.getLmCtl();
		// A group counts as used when any one of its three control-master flags is set. drawHeader
		// still checks each flag on its own to decide which item cells to add.
		useManagement1to3 = ac.isLM_KNR_KBN_1() || ac.isLM_KNR_KBN_2() || ac.isLM_KNR_KBN_3();
		useManagement4to6 = ac.isLM_KNR_KBN_4() || ac.isLM_KNR_KBN_5() || ac.isLM_KNR_KBN_6();

		// 明細枠の開始Y座標
		headerStartY = 4.05d;

		// Starting from 4.05, each used management group adds one 0.35 header line, the same step
		// used between attribute rows. No groups gives 4.05, one group 4.40, and both 4.75.
		// drawHeader places the output information at headerStartY minus 1.65 (2.4, 2.75 or 3.1),
		// so it moves down together with the headings.
		if (useManagement1to3) {
			headerStartY += 0.35d;
		}
		if (useManagement4to6) {
			headerStartY += 0.35d;
		}
	}

	/**
	 * ヘッダーの描画
	 * 
	 * @param header ヘッダー
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The account config supplies the display names of the management items. The LM control
		// master supplies the flags that decide which of those items appear.
		PaymentScheduleLedgerHeader h = (PaymentScheduleLedgerHeader) header;
		PaymentScheduleLedgerCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();
		LM_CTL_MST lmAc = condition.getLmCtl();

		// タイトル
		drawer.drawText(titleStyle, getWord("CLM0084") + getContractTypeStr(condition) + getWord("CLM0381"), 0d, 0d);

		// 会社名称
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0d, 0d);

		// シミュレーション区分
		drawer.drawText(leftStyle, getWord(SimulationDivision.getName(h.getSimulationKbn())), 0d, 0.5d);

		// 出力対象
		drawer.drawText(centerStyle, paymentDateRange, 0d, 1d);

		// 出力情報
		drawOutputInformation(drawer, 0d, this.headerStartY - 1.65d, h.getCurrencyCode());

		// These are the widths of the first cells of each attribute line. Later lines reuse them
		// alone or in sums so their cells line up: row1 + row2 = 9.2 spans the loan-number and
		// management-number cells, and row3 + row4 = 8.0 spans the next two.
		double row1 = 4.6d;
		double row2 = 4.6d;
		double row3 = 4.0d;
		double row4 = 4.0d;
		double row5 = 4.0d;

		// A fresh cell table is built for each printed line. Cells are added left to right and the
		// whole line is drawn by one drawText call at its y.
		LedgerCellTable cellTable = new LedgerCellTable();

		// 契約種別
		cellTable.addCell(leftStyle, -256d,
			getWord("CLM0061") + " : " + getShortWord(condition.getContractType().getName()));

		// The contract-type line is drawn alone at y 1.6. Each following attribute line is drawn
		// 0.35 lower (1.95, 2.3, 2.65, 3.0, 3.35), and the management lines continue the same
		// step.
		drawer.drawText(cellTable, 0d, 1.6d);

		cellTable = new LedgerCellTable();

		// 借入／貸付番号
		cellTable.addCell(leftStyle, row1, getShortWord(condition.getContractType().getCaption())
			+ getShortWord("CLM0060") + "\uff1a" + h.getLoanNo() + " " + getShortWord(CapitalType.getName(h.getCapitalType())),
			64);

		// 管理番号
		cellTable.addCell(leftStyle, row2, getShortWord("C02857") + "\uff1a" + Util.avoidNull(h.getManagementNo()));

		// 親借入／貸付番号
		cellTable.addCell(leftStyle, row3, getShortWord("CLM0066") + getShortWord(condition.getContractType().getCaption())
			+ getShortWord("CLM0060") + "\uff1a" + Util.avoidNull(h.getIpkLoanNo()));

		// 通貨
		cellTable.addCell(leftStyle, 2.5d, getShortWord(condition.getContractType().getCaption())
			+ getShortWord("CLM0119") + "\uff1a" + Util.avoidNull(h.getCurrencyCode()));

		// 当初額
		cellTable.addCell(leftStyle, 4.5d, getShortWord(condition.getContractType().getCaption())
			+ getShortWord("CLM0120") + "\uff1a"
			+ NumberFormatUtil.formatNumber(h.getLoanAmount(), h.getDecimalPoint()));

		// 満期日
		cellTable.addCell(leftStyle, -256d,
			getShortWord("C03241") + "\uff1a" + DateUtil.toYMDString(h.getHenTermDate()));

		drawer.drawText(cellTable, 0d, 1.95d);

		cellTable = new LedgerCellTable();

		// 摘要
		cellTable.addCell(leftStyle, row1 + row2, getShortWord("C00384") + "\uff1a" + Util.avoidNull(h.getRemark()),
			64);

		// 取引先
		cellTable.addCell(leftStyle, row3 + 7, getShortWord(condition.getContractType().getCaption())
			+ getShortWord("CLM0066") + "\uff1a" + Util.avoidNull(h.getCustomerCode()) + " "
			+ Util.avoidNull(h.getCustomerName()), 76);

		// 用途区分
		cellTable.addCell(leftStyle, -256d,
			getShortWord("C00478") + "\uff1a" + getWord(UseGroup.getName(h.getUseGroup())));

		drawer.drawText(cellTable, 0d, 2.3d);

		cellTable = new LedgerCellTable();

		// 用途
		cellTable.addCell(leftStyle, row1 + row2, getShortWord("C00533") + "\uff1a" + Util.avoidNull(h.getUseCode()) + " "
			+ Util.avoidNull(h.getUseName()), 64);

		// 銀行口座
		cellTable.addCell(leftStyle, row3 + row4, getShortWord("C00857") + "\uff1a" + Util.avoidNull(h.getBankAccountCode())
			+ " " + Util.avoidNull(h.getBankAccountName()), 55);

		// 責任部門
		cellTable.addCell(leftStyle, -256d, getShortWord("C00863") + "\uff1a"
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()), 55);

		drawer.drawText(cellTable, 0d, 2.65d);

		cellTable = new LedgerCellTable();

		// 金利区分
		cellTable.addCell(leftStyle, row1, getShortWord("C01041") + "\uff1a" + getShortWord(InterestRateType.getName(h.getInterestRateType())));

		// 金利計算方法
		cellTable.addCell(leftStyle, row2, getShortWord("C03242") + "\uff1a"
			+ getShortWord(InterestCalculationType.getName(h.getInterestCalculationType())));

		// 計算基準日数
		cellTable.addCell(leftStyle, row3, getShortWord("C01039") + "\uff1a" + BaseDays.getName(h.getBaseDays()));

		// 端数処理
		cellTable.addCell(leftStyle, row4, getShortWord("C03243") + "\uff1a"
			+ getShortWord(FractionType.getName(h.getFractionType())));

		// 金利条件
		InterestCondition interestType = h.getInterestCondition();
		// Only a floating condition prints the spread and the rate name. The spread is formatted
		// with its own BigDecimal scale as the digit count, so 0.125 (scale 3) is formatted to
		// three decimals and 0.5 (scale 1) to one.
		if (interestType == InterestCondition.FLOATING) {
			int scale = h.getSpreadRate().scale();
			cellTable.addCell(leftStyle, -256d, getShortWord("C01042") + "\uff1a"
				+ getShortWord(InterestCondition.getName(h.getInterestCondition())) + "\u3000Spread\u3000"
				+ NumberFormatUtil.formatNumber(h.getSpreadRate(), scale) + getWord("CLM0391") + "\u3000"
				+ Util.avoidNull(h.getRateName()));
		} else {
			// 変動以外
			cellTable.addCell(leftStyle, -256d, getShortWord("C01042") + "\uff1a"
				+ getShortWord(InterestCondition.getName(h.getInterestCondition())));
		}

		drawer.drawText(cellTable, 0d, 3.0d);

		cellTable = new LedgerCellTable();

		// 返済方法
		cellTable.addCell(leftStyle, row1, getShortWord("C01312") + "\uff1a"
			+ getShortWord(PaymentMethod.getName(h.getPaymentMethod())), 31);

		// 返済単位
		cellTable.addCell(leftStyle, row2, getShortWord("C02903") + "\uff1a"
			+ getShortWord(PaymentUnit.getName(h.getPaymentUnit())));

		// 返済サイクル
		cellTable
			.addCell(leftStyle, row3, getShortWord("C02692") + "\uff1a" + Integer.toString(h.getPaymentCycle()));

		// 金利計算単位
		cellTable.addCell(leftStyle, row4, getShortWord("C02902") + "\uff1a"
			+ getShortWord(InterestUnit.getName(h.getInterestUnit())));

		// 金利計算サイクル
		String interestCycle = getShortWord("C02872") + "\uff1a"
			+ Integer.toString(h.getInterestCycle());

		cellTable.addCell(leftStyle, row5, interestCycle, 20);

		// 利息集計部門
		String interestDepartment = getShortWord("CLM0393") + "\uff1a"
			+ Util.avoidNull(h.getInterestDepartmentCode())
			+ " " + Util.avoidNull(h.getInterestDepartmentName());

		cellTable.addCell(leftStyle, -256d, interestDepartment, 55);

		drawer.drawText(cellTable, 0d, 3.35d);

		// 管理項目1～3を使用している場合のみ
		if (useManagement1to3) {

			// Each item cell is added only when its own flag is set, so a cleared item adds no
			// cell at all. A blank trailing cell is appended in every case.
			cellTable = new LedgerCellTable();

			// 管理項目1
			if (lmAc.isLM_KNR_KBN_1()) {
				cellTable.addCell(leftStyle, row1 + row2, ac.getManagement1Name() + "\uff1a" + Util.avoidNull(h.getManagement1Code())
					+ " " + Util.avoidNull(h.getManagement1Name()), 64);
			}

			// 管理項目2
			if (lmAc.isLM_KNR_KBN_2()) {
				cellTable.addCell(leftStyle, row3 + row4, ac.getManagement2Name() + "\uff1a" + Util.avoidNull(h.getManagement2Code())
					+ " " + Util.avoidNull(h.getManagement2Name()), 55);
			}

			// 管理項目3
			if (lmAc.isLM_KNR_KBN_3()) {
				cellTable.addCell(leftStyle, -256d, ac.getManagement3Name() + "\uff1a"
					+ Util.avoidNull(h.getManagement3Code()) + " " + Util.avoidNull(h.getManagement3Name()), 55);
			}

			cellTable.addCell(leftStyle, -256d, " ");

			// This line is drawn at a fixed y of 3.7. The 4–6 line below uses a fixed 4.05 whether
			// or not this line was drawn.
			drawer.drawText(cellTable, 0d, 3.7d);
		}

		// 管理項目4～6を使用している場合のみ
		if (useManagement4to6) {

			cellTable = new LedgerCellTable();

			// 管理項目4
			if (lmAc.isLM_KNR_KBN_4()) {
				cellTable.addCell(leftStyle, row1 + row2, ac.getManagement4Name() + "\uff1a" + Util.avoidNull(h.getManagement4Code())
					+ " " + Util.avoidNull(h.getManagement4Name()), 64);
			}

			// 管理項目5
			if (lmAc.isLM_KNR_KBN_5()) {
				cellTable.addCell(leftStyle, row3 + row4, ac.getManagement5Name() + "\uff1a" + Util.avoidNull(h.getManagement5Code())
					+ " " + Util.avoidNull(h.getManagement5Name()), 55);
			}

			// 管理項目6
			if (lmAc.isLM_KNR_KBN_6()) {
				cellTable.addCell(leftStyle, -256d, ac.getManagement6Name() + "\uff1a"
					+ Util.avoidNull(h.getManagement6Code()) + " " + Util.avoidNull(h.getManagement6Name()), 55);
			}

			cellTable.addCell(leftStyle, -256d, " ");

			drawer.drawText(cellTable, 0d, 4.05d);
		}

		// The headings must follow the same order and widths as the cells each row adds in
		// drawDetail and as the vertical rules drawn after the detail loop. Changing one column
		// means changing all three places.
		cellTable = new LedgerCellTable();

		// 行
		cellTable.addCell(centerStyle, NO_WIDTH, getShortWord("C03096"));

		// 契約種別
		cellTable.addCell(centerStyle, TRADE_WIDTH, getShortWord(condition.getContractType().getName()),
			6);

		// 元本
		cellTable.addCell(centerStyle, TRADE_WIDTH, getShortWord("C00483"), 4);

		// 利息
		cellTable.addCell(centerStyle, TRADE_WIDTH, getShortWord("C02702"), 4);

		// 営業返済日
		cellTable.addCell(centerStyle, DATE_WIDTH, getShortWord("C11333"), 10);

		// 銀行返済日
		cellTable.addCell(centerStyle, DATE_WIDTH, getContractTypeStr(condition) + getShortWord("CLM0067"));

		// 利率
		cellTable.addCell(centerStyle, RATE_WIDTH, getShortWord("C00126"));

		// 利息期間自
		cellTable.addCell(centerStyle, DATE_WIDTH, getShortWord("C01936"));

		// 利息期間至
		cellTable.addCell(centerStyle, DATE_WIDTH, getShortWord("C01937"));

		// 日数
		cellTable.addCell(centerStyle, DAYS_WIDTH, getShortWord("C00416"));

		// 元本区分返済額
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C01933"), 14);

		// 利息区分返済額
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C02702"));

		// 返済額
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C02761"));

		// 調整額
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("CLM0123"));

		// 残高
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C00199"));

		// 伝票No
		cellTable.addCell(centerStyle, -256d, getShortWord("C00605"));

		// 伝票日付
		cellTable.addCell(centerStyle, DATE_WIDTH, getShortWord("C00599"));

		// The heading text sits 0.05 below headerStartY, between the two title rules at
		// headerStartY and headerStartY + 0.5.
		drawer.drawText(cellTable, 0d, headerStartY + 0.05d);

		// 横罫線（見出し行の上端）
		drawer.drawLine(titleLineStyle, 0d, headerStartY, drawer.getLedgerDoubleWidth(), headerStartY);

		// 横罫線（見出し行の下端）
		drawer.drawLine(titleLineStyle, 0d, headerStartY + 0.5d, drawer.getLedgerDoubleWidth(), headerStartY + 0.5d);
	}

	/**
	 * 明細の描画
	 * 
	 * @param list 明細リスト
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		LedgerCellTable cellTable;
		// Rows begin at the lower heading rule, headerStartY + 0.5, and each row moves y down by
		// 0.5. With an empty list no rows are drawn, and the frame closes directly under the
		// heading row.
		double y = headerStartY + 0.5d;

		for (int i = 0; i < list.size(); i++) {
			PaymentScheduleLedgerDetail detail = (PaymentScheduleLedgerDetail) list.get(i);

			cellTable = new LedgerCellTable();

			// Three row kinds are handled. Detail rows show one schedule entry. Quarter rows and
			// every other row type print a bracketed label in the bank-payment-date column plus
			// their amounts. Only Detail rows fill the row number, the principal and interest
			// flags, the dates, the balance and the slip date.
			if (PaymentScheduleLedgerDetail.RowType.Detail == detail.getRowType()) {

				// 行
				cellTable.addCell(rightStyle, NO_WIDTH, Integer.toString(detail.getNo()));

				// 契約種別
				cellTable.addCell(centerStyle, TRADE_WIDTH, detail.getLoan());

				// 元本
				cellTable.addCell(centerStyle, TRADE_WIDTH, (detail.isRepaymentPrincipal() ? getShortWord("C00483") : ""), 4);

				// 利息
				cellTable.addCell(centerStyle, TRADE_WIDTH, (detail.isRepaymentInterest() ? getShortWord("C02702") : ""), 4);

				// 営業返済日
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getPaymentDate()));

				// 銀行返済日
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getBankPaymentDate()));

				// 利息返済がある場合のみ表示
				if (detail.isRepaymentInterest()) {

					// 利率
					BigDecimal rate = detail.getSpreadRate().add(detail.getInterestRate());
					// The printed rate is spread plus interest rate, formatted with 6 decimals.
					// For example, a spread of 0.5 and a rate of 1.25 give 1.75, formatted as
					// 1.750000.
					cellTable.addCell(rightStyle, RATE_WIDTH, NumberFormatUtil.formatNumber(rate, 6));

					// 利息期間自
					cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getInterestDateFrom()));

					// 利息期間至
					cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getInterestDateTo()));

					// 日数
					cellTable.addCell(rightStyle, DAYS_WIDTH, NumberFormatUtil.formatNumber(detail.getInterestDays(), 0));
				} else {
					// Without an interest repayment, one blank cell covers rate, both interest
					// dates and days (1.6 + 1.5 + 1.5 + 1.0 = 5.6). This keeps the amount columns
					// aligned with their headings.
					cellTable.addCell(rightStyle, RATE_WIDTH + DATE_WIDTH + DATE_WIDTH + DAYS_WIDTH, "");
				}

				// 元本区分返済額
				if (detail.isRepaymentPrincipal()) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getPrincipalRepaymentAmount(), detail.getDecimalPoint()));
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				}

				// 利息区分返済額
				if (detail.isRepaymentInterest()) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getInterestAmount(), detail.getDecimalPoint()));
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				}

				// 返済額
				if (!detail.isRepaymentPrincipal() && !detail.isRepaymentInterest()) {
					// The total is left blank only when the row repays neither principal nor
					// interest. Either flag alone is enough for the total to be formatted.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getTotalRepeymentAmount(), detail.getDecimalPoint()));
				}

				// 調整額
				String ajustmentStr = "";

				// A null adjustment gives an empty cell instead of being formatted. The Quarter
				// branch and the final branch repeat the same handling.
				BigDecimal ajustment = detail.getAjustment();
				if (ajustment != null) {
					ajustmentStr = NumberFormatUtil.formatNumber(ajustment, detail.getDecimalPoint());
				}

				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ajustmentStr);

				// 残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getLoanAmount(), detail.getDecimalPoint()));

				// 伝票No
				cellTable.addCell(leftStyle, -256d, detail.getSlipNo());

				// 伝票日付
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));

			} else if (PaymentScheduleLedgerDetail.RowType.Quarter == detail.getRowType()) {

				// 行
				cellTable.addCell(rightStyle, NO_WIDTH, "");

				// 契約種別
				cellTable.addCell(centerStyle, TRADE_WIDTH, "");
				// 元本
				cellTable.addCell(centerStyle, TRADE_WIDTH, "");
				// 利息
				cellTable.addCell(centerStyle, TRADE_WIDTH, "");
				// 営業返済日
				cellTable.addCell(centerStyle, DATE_WIDTH, "");

				// 銀行返済日欄：集計見出し
				cellTable.addCell(rightStyle, DATE_WIDTH, "<" + getShortWord("CLM0301") + ">");

				// 利率
				cellTable.addCell(rightStyle, RATE_WIDTH, "");

				// 利息期間自
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getInterestDateFrom()));

				// 利息期間至
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(detail.getInterestDateTo()));

				// 日数
				cellTable.addCell(rightStyle, DAYS_WIDTH, "");

				// 元本区分返済額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getPrincipalRepaymentAmount(), detail.getDecimalPoint()));

				// 利息区分返済額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getInterestAmount(), detail.getDecimalPoint()));

				// 返済額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getTotalRepeymentAmount(), detail.getDecimalPoint()));

				// 調整額
				String ajustmentStr = "";

				// Unlike Detail rows, Quarter rows add no balance or slip-date cell, and they show
				// the interest period dates with a blank rate and days. The final branch also
				// leaves out balance and slip date, and merges rate through days into one blank
				// 5.6-wide cell. Both branches format all three amounts without checking the
				// principal or interest flags.
				BigDecimal ajustment = detail.getAjustment();
				if (ajustment != null) {
					ajustmentStr = NumberFormatUtil.formatNumber(ajustment, detail.getDecimalPoint());
				}

				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ajustmentStr);

				// 伝票No
				cellTable.addCell(leftStyle, -256d, detail.getSlipNo());

				// 中線
				drawer.drawLine(middleLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
			} else {
				// 行
				cellTable.addCell(rightStyle, NO_WIDTH, "");

				// 契約種別
				cellTable.addCell(centerStyle, TRADE_WIDTH, "");
				// 元本
				cellTable.addCell(centerStyle, TRADE_WIDTH, "");
				// 利息
				cellTable.addCell(centerStyle, TRADE_WIDTH, "");
				// 営業返済日
				cellTable.addCell(centerStyle, DATE_WIDTH, "");

				// 銀行返済日欄：集計見出し
				cellTable.addCell(rightStyle, DATE_WIDTH, "<" + getShortWord("C02763") + ">");

				// 利率～日数
				cellTable.addCell(rightStyle, RATE_WIDTH + DATE_WIDTH + DATE_WIDTH + DAYS_WIDTH, "");

				// 元本区分返済額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getPrincipalRepaymentAmount(), detail.getDecimalPoint()));

				// 利息区分返済額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getInterestAmount(), detail.getDecimalPoint()));

				// 返済額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getTotalRepeymentAmount(), detail.getDecimalPoint()));

				// 調整額
				String ajustmentStr = "";

				BigDecimal ajustment = detail.getAjustment();
				if (ajustment != null) {
					ajustmentStr = NumberFormatUtil.formatNumber(ajustment, detail.getDecimalPoint());
				}

				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ajustmentStr);

				// 伝票No
				cellTable.addCell(leftStyle, -256d, detail.getSlipNo());

				// 中線
				drawer.drawLine(middleLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
			}

			// Quarter rows and the final row type have already drawn a middle-weight rule at this
			// row's top edge. Text for every row is drawn 0.09 below the top. y then moves down
			// 0.5, and a thin rule marks the row's bottom edge.
			drawer.drawText(cellTable, 0d, y + 0.09d);

			y += 0.5d;

			// 横罫線
			drawer.drawLine(thinLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
		}

		// 左縦罫線
		drawer.drawLine(titleLineStyle, 0d, headerStartY, 0d, y);

		// 右縦罫線
		drawer.drawLine(titleLineStyle, drawer.getLedgerDoubleWidth(), headerStartY, drawer.getLedgerDoubleWidth(), y);

		// 下横罫線
		drawer.drawLine(titleLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);

		// Vertical rules start 0.05 to the right of the No width, at x = 0.65. They step by the
		// column widths in heading order: 1.55, 2.45, 3.35, 4.85, 6.35, 7.95, 9.45 and 10.95, then
		// a middle-weight rule at 11.95 after Days.
		double x = NO_WIDTH + 0.05d;

		// 縦罫線（細い）
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += TRADE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += TRADE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += TRADE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += DATE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += DATE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += RATE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += DATE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += DATE_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（中）
		x += DAYS_WIDTH;
		// This middle-weight rule separates the interest-period columns from the five amount
		// columns that follow.
		drawer.drawLine(middleLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += AMOUNT_WIDTH;
		// Each amount rule adds 2.5, giving 14.45, 16.95, 19.45 and 21.95, then the middle-weight
		// rule at 24.45 after the balance column.
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x += AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);

		// 縦罫線（中）
		x += AMOUNT_WIDTH;
		drawer.drawLine(middleLineStyle, x, headerStartY, x, y);

		// 縦罫線（細い）
		x = drawer.getLedgerDoubleWidth() - DATE_WIDTH;
		// The slip-date rule is measured back from the right edge by DATE_WIDTH instead of forward
		// from the last rule. The slip-number column is therefore the space left between 24.45 and
		// this rule.
		drawer.drawLine(thinLineStyle, x, headerStartY, x, y);
	}

	/**
	 * 契約種別に応じた文言を取得する
	 * 
	 * @param condition
	 * @return 文言
	 */
	protected String getContractTypeStr(PaymentScheduleLedgerCondition condition) {
		// LOAN selects CLM0088; every other contract type, including null (which fails the ==
		// test), selects CLM0089. This word feeds the title, the date-range caption and the
		// bank-payment-date heading.
		ContractType contractType = condition.getContractType();
		String returnStr = "";
		if (contractType == ContractType.LOAN) {
			returnStr = getShortWord("CLM0088");
		} else {
			returnStr = getShortWord("CLM0089");
		}
		return returnStr;
	}
}
