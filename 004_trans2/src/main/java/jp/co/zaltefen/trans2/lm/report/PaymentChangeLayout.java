/*
 * Lays out a landscape ledger page for a payment-change report. initWord builds the title, the
 * column labels and the sum-row labels once from the book's search condition. drawHeader prints
 * the title block and two rows of column titles, and drawDetail prints each detail as a four-line
 * block and then the vertical grid. All three methods branch the same way on which of the first
 * three management-angle groups are set (third set, else second set, else only the first), so the
 * code and name columns split one 5.85-wide band into three, two or one part. drawHeader and
 * drawDetail read label fields that initWord fills, so initWord must run before them.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeBook;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeDetail;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeHeader;

/**
 * 元利変更帳票
 */
public class PaymentChangeLayout extends TReportLayout {

	/** 管理項目幅 */
	protected static double MANAGEMENT_WIDTH = 1.95;

	/** 契約番号幅 */
	protected static double LOANNO_WIDTH = 2.25;

	/** 金額列幅 */
	protected static double AMOUNT_WIDTH = 2.55;

	/** 対象年 */
	protected int yM = 0;

	/** 明細Y開始位置 */
	protected double startY = 3D;

	/** 通貨 */
	protected String currencyName = null;

	/** 合計 */
	protected String sumName = null;

	/** 1ST勘定/部門 */
	protected String knr1Name = null;

	/** 2nd勘定/部門 */
	protected String knr2Name = null;

	/** 3rd勘定/部門 */
	protected String knr3Name = null;

	/** 1ST勘定/部門合計 */
	protected String knr1SumName = null;

	/** 1ST、2nd勘定/部門合計 */
	protected String knr12SumName = null;

	/** 1ST、2nd、3rd勘定/部門合計 */
	protected String knr123SumName = null;

	/** 出力項目1 */
	protected String groupCode1 = "";

	/** 出力項目2 */
	protected String groupCode2 = "";

	/** 出力項目3 */
	protected String groupCode3 = "";

	/** タイトル */
	protected String titleName = "";

	/** 上段列名 */
	protected String[] columnUpName = new String[8];

	/** 下段列名 */
	protected String[] columnDownName = new String[8];

	/** 名称の折り返しバイト数 */
	protected int mByte = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException 例外
	 */
	public PaymentChangeLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * フレームサイズ設定
	 */
	@Override
	protected void initFrameSize() {
		// The columns drawn below add up to 5.85 + 2.25 + 8 × 2.55 = 28.5, which fits inside the
		// 28.7 frame width set here.
		setFrameSize(28.7, 21);
		setFrameLocation(0.5, 1);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected PaymentChangeBook getBook() {
		// Narrows the base book to PaymentChangeBook; any other book type fails here with
		// ClassCastException, and every method below reaches the search condition through this
		// cast.
		return (PaymentChangeBook) book;
	}

	/**
	 * 単語初期化
	 */
	@Override
	protected void initWord() {

		// Indexes 0, 1 and 2 of the management-angle conditions are read directly, so the list
		// must hold at least three entries even when the later groups are NONE.
		PaymentChangeGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// Only the year part of the target year-month is kept; the column year labels are offsets
		// from it.
		yM = DateUtil.getYear(condition.getObjectYM());
		this.currencyName = getWord("C00371") + ":";
		this.sumName = "<" + getWord("C01787") + ">";

		this.knr1Name = getKnrName(groups.get(0).getManagementAngle(), condition);
		this.knr2Name = getKnrName(groups.get(1).getManagementAngle(), condition);
		this.knr3Name = getKnrName(groups.get(2).getManagementAngle(), condition);

		// These labels belong to the Item1Sum, Item12Sum and Item123Sum rows in drawDetail, built
		// from knr1Name, knr2Name and knr3Name in turn, each wrapped in angle brackets.
		this.knr1SumName = "<" + knr1Name + getWord("C01899") + ">";
		this.knr12SumName = "<" + knr2Name + getWord("C01899") + ">";
		this.knr123SumName = "<" + knr3Name + getWord("C01899") + ">";

		this.titleName = getWord("CLM0084") + getContractTypeStr(condition) + getWord("CLM0085") + "（"
			+ getWord("C02832") + "）";

		// Index 0 and index 1 both get year yM, and each later index adds one. For yM 2020 the
		// upper labels run 2020, 2020, 2021 up to 2026. Index 0 has its own lower label, while
		// indexes 1 to 7 share one composite lower label.
		for (int i = 0; i < columnUpName.length; i++) {

			if (i == 0) {

				this.columnUpName[i] = (yM + i) + getWord("C02571");

				this.columnDownName[i] = getWord("C02569");

			} else {

				this.columnUpName[i] = (yM + i - 1) + getWord("C02571");

				// Four short words are joined with slashes, each passed through leftBX at 4, 4, 4
				// and 10 bytes; the last word gets a leading full-width space first.
				this.columnDownName[i] = StringUtil.leftBX(getShortWord("C11331"), 4) + "/"
					+ StringUtil.leftBX(getShortWord("C00199"), 4) + "/" + StringUtil.leftBX(getShortWord("C11332"), 4)
					+ "/" + StringUtil.leftBX("　" + getShortWord("CLM0087"), 10);
			}
		}

		// 出力項目の数によって名称の折り返しバイト数を変更
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			// The wrap width follows the width each group column gets: 12 bytes for three 1.95
			// columns, 19 for two 2.925 columns, 40 for one 5.85 column.
			mByte = 12;
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			mByte = 19;
		} else {
			mByte = 40;
		}
	}

	/**
	 * ヘッダー部の描画
	 * 
	 * @param header
	 * @throws TException 例外
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a PaymentChangeHeader; its currency code is used both in the caption
		// line and as the fallback currency.
		PaymentChangeHeader h = (PaymentChangeHeader) header;

		PaymentChangeGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// タイトル
		this.drawer.drawText(titleStyle, titleName, 0D, 0D);

		// 会社名
		this.drawer.drawText(leftStyle, condition.getCompany().getName(), 0D, 0.6D);

		// Builds the contract caption word, a label and the header's currency code into the third
		// line of the title block, at y 1.2.
		StringBuilder strBui = new StringBuilder();
		strBui.append(getWord(condition.getContractType().getCaption()));
		strBui.append(getWord("CLM0119"));
		strBui.append(":");
		strBui.append(h.getCurrencyCode());

		this.drawer.drawText(leftStyle, strBui.toString(), 0D, 1.2D);

		strBui = new StringBuilder();
		strBui.append(getWord("CLM0061"));
		strBui.append(" : ");
		strBui.append(getWord(condition.getContractType().getName()));

		this.drawer.drawText(leftStyle, strBui.toString(), 0D, 1.7D);

		// The same x and y anchor the output information and the currency cells, which are drawn
		// 1.2 lower, at y 1.8.
		double x = 0, y = 0.6D;

		// 現在日付 と ユーザ情報
		drawOutputInformation(drawer, x, y);

		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable.addCell(new LedgerCell(rightStyle, -256D, currencyName));

		// When the condition asks for the key currency, the company's key currency code is shown
		// instead of the header's currency code.
		cellTable.addCell(new LedgerCell(rightStyle, 2D, condition.isOutputKeyCurrency()
			? condition.getCompany().getAccountConfig().getKeyCurrency().getCode() : h.getCurrencyCode()));

		this.drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y + 1.2D));

		// 上段列
		cellTable = new LedgerCellTable();

		// The upper header splits the 5.85 management band the same way drawDetail splits its code
		// and name columns, so the headings line up with the data.
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr1Name);
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr2Name);
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr3Name);

		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

			// Two groups share the band equally: 5.85 / 2 = 2.925 each.
			double halfWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;
			cellTable.addCell(centerStyle, halfWidth, knr1Name);
			cellTable.addCell(centerStyle, halfWidth, knr2Name);

		} else {

			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, knr1Name);
		}

		// Heads the loan-number column with the contract caption word followed by a fixed label.
		cellTable.addCell(centerStyle, LOANNO_WIDTH, getWord(condition.getContractType().getCaption()) + getWord("CLM0060"));

		// Eight amount headings, one per columnUpName entry, each AMOUNT_WIDTH wide.
		for (int month = 0; month <= 7; month++) {
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, columnUpName[month]);
		}

		this.drawer.drawText(cellTable, 0D, 2.2D);

		// 下段列
		cellTable = new LedgerCellTable();

		// The lower header row always uses one blank 5.85 cell, whatever the group count.
		cellTable.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
		cellTable.addCell(centerStyle, LOANNO_WIDTH, "");

		for (int month = 0; month <= 7; month++) {

			cellTable.addCell(centerStyle, AMOUNT_WIDTH, columnDownName[month]);
		}

		this.drawer.drawText(cellTable, 0D, 2.6D);

		// 線引く
		this.drawer.drawLine(titleLineStyle, 0D, 2.2D, drawer.getLedgerDoubleWidth(), 2.2D);

		// The rule at startY + 0.4 = 3.4 marks where drawDetail starts its first block.
		this.drawer.drawLine(titleLineStyle, 0D, startY + 0.4D, drawer.getLedgerDoubleWidth(), startY + 0.4D);
	}

	/**
	 * 明細部の描画
	 * 
	 * @param list
	 * @throws TException 例外
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		PaymentChangeGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// Detail drawing starts at the same y as the header's lower rule.
		double y = startY + 0.4D;

		groupCode1 = "";
		groupCode2 = "";
		groupCode3 = "";

		// 明細部
		double lineStartX = MANAGEMENT_WIDTH * 3 + LOANNO_WIDTH + 0.12D;

		// Each detail takes four 0.4-high lines, so y advances 1.6 per entry. Dashed rules between
		// its lines start at lineStartX = 5.85 + 2.25 + 0.12 = 8.22, leaving the code and name
		// columns unruled, and a thin full-width rule closes the block.
		for (int i = 0; i < list.size(); i++) {

			PaymentChangeDetail detail = (PaymentChangeDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// Detail rows show group codes and the loan number on the first line. Any other row
			// type gets one blank band and a right-aligned sum label; a type matching none of the
			// four sum types gets no label cell.
			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {
				// 出力項目コード列
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode1());
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode2());
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode3());

				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					double halfWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;
					cellTable.addCell(leftStyle, halfWidth, detail.getGroupCode1());
					cellTable.addCell(leftStyle, halfWidth, detail.getGroupCode2());

				} else {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH,
						detail.getGroupCode1());
				}
				// 契約番号列
				cellTable.addCell(leftStyle, LOANNO_WIDTH, detail.getLoanNo());

			} else {

				cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");

				if (PaymentChangeDetail.RowType.Item123Sum == detail.getRowType()) {

					cellTable.addCell(rightStyle, LOANNO_WIDTH, knr123SumName);

				} else if (PaymentChangeDetail.RowType.Item12Sum == detail.getRowType()) {

					cellTable.addCell(rightStyle, LOANNO_WIDTH, knr12SumName);

				} else if (PaymentChangeDetail.RowType.Item1Sum == detail.getRowType()) {

					cellTable.addCell(rightStyle, LOANNO_WIDTH, knr1SumName);

				} else if (PaymentChangeDetail.RowType.Sum == detail.getRowType()) {

					cellTable.addCell(rightStyle, LOANNO_WIDTH, sumName);
				}
			}

			// The first amount column is blank on this line because the initial balance fills it
			// on the next line; repayment values follow, one cell per value.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			for (BigDecimal value : detail.getRepayment()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, value, detail.getDecimalPoint());
			}

			this.drawer.drawText(cellTable, 0D, y);

			y += 0.4D;

			this.drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

			cellTable = new LedgerCellTable();

			// 出力項目名称列
			List<String> groupName1 = StringUtil.getParagraphString(detail.getGroupName1(), mByte, 2);
			// Each name is split by getParagraphString at mByte bytes with a limit of 2. Detail
			// rows read indexes 0 and 1 below, so those lists must hold two entries.
			List<String> groupName2 = StringUtil.getParagraphString(detail.getGroupName2(), mByte, 2);
			List<String> groupName3 = StringUtil.getParagraphString(detail.getGroupName3(), mByte, 2);

			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {

				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName1.get(0));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName2.get(0));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName3.get(0));

				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					double halfWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, halfWidth, groupName1.get(0));
					cellTable.addCell(leftStyle, halfWidth, groupName2.get(0));

				} else {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH,
						groupName1.get(0));
				}

				// 2行目には契約番号は表示しない
				cellTable.addCell(leftStyle, LOANNO_WIDTH, "");

			} else {
				// Sum rows merge the management band and the loan column into one blank cell of
				// 8.1.
				cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + LOANNO_WIDTH, "");
			}

			// 前残高
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getInitialBalance(), detail.getDecimalPoint());

			// Balance values follow the initial balance, one per amount column, all formatted with
			// the row's decimal point.
			for (BigDecimal value : detail.getBalance()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, value, detail.getDecimalPoint());
			}

			this.drawer.drawText(cellTable, 0D, y);

			y += 0.4D;

			this.drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

			cellTable = new LedgerCellTable();

			// 出力項目名称列
			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {

				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName1.get(1));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName2.get(1));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName3.get(1));

				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					double halfWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, halfWidth, groupName1.get(1));
					cellTable.addCell(leftStyle, halfWidth, groupName2.get(1));

				} else {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH,
						groupName1.get(1));
				}

			} else {
				// Sum rows leave the management band empty on this line.
				cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
			}

			// シミュレーション区分
			cellTable.addCell(leftStyle, LOANNO_WIDTH, getWord(SimulationDivision.getNameHalf(detail
				.getSimulationDivision())));

			// On this third line the loan column shows the simulation division name for every row
			// type; the first amount column stays blank and summed interest values follow.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			for (BigDecimal value : detail.getSumInterest()) {

				cellTable.addCell(rightStyle, AMOUNT_WIDTH, value, detail.getDecimalPoint());
			}

			this.drawer.drawText(cellTable, 0D, y);

			y += 0.4D;

			this.drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

			cellTable = new LedgerCellTable();

			// 出力項目列（空欄）
			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {

				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, "");

				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					double halfWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, halfWidth, "");
					cellTable.addCell(leftStyle, halfWidth, "");

				} else {

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
				}

			} else {
				// Sum rows and Detail rows both leave the management area empty on the fourth
				// line, differing only in how the band is split into cells.
				cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
			}

			// 摘要
			cellTable.addCell(leftStyle, LOANNO_WIDTH, StringUtil.leftBX(detail.getTekiyo(), 10));

			// On this fourth line the loan column holds the description passed through leftBX at
			// 10 bytes; the first amount column is blank and accrued interest values follow.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			for (BigDecimal value : detail.getAccruedInterest()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, value, detail.getDecimalPoint());
			}

			this.drawer.drawText(cellTable, 0D, y);

			y += 0.4D;

			// A thin full-width rule separates this block from the next one.
			this.drawer.drawLine(thinLineStyle, 0D, y, drawer.getLedgerDoubleWidth(), y);
		}

		// With an empty list, y is still 3.4, so the grid below covers only the header area from
		// 2.2 to 3.4.
		this.drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

		// Vertical lines are drawn right to left from the ledger's right edge, each running from
		// the top of the header (2.2) to the final y.
		double x = drawer.getLedgerDoubleWidth();

		this.drawer.drawLine(titleLineStyle, x, 2.2D, x, y);

		// Seven thin lines, 2.55 apart, separate the eight amount columns.
		for (int month = 0; month < 7; month++) {

			x -= AMOUNT_WIDTH;

			this.drawer.drawLine(thinLineStyle, x, 2.2D, x, y);
		}

		x -= AMOUNT_WIDTH;

		// One more step of 2.55 reaches the left edge of the first amount column, 20.4 from the
		// right edge, which gets the middle-weight line.
		this.drawer.drawLine(middleLineStyle, x, 2.2D, x, y);

		// The step of 2.25 + 0.1 = 2.35 places the line between the loan column and the management
		// band.
		x -= LOANNO_WIDTH + 0.1D;

		this.drawer.drawLine(thinLineStyle, x, 2.2D, x, y);

		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

			x -= MANAGEMENT_WIDTH;

			this.drawer.drawLine(thinLineStyle, x, 2.2D, x, y);

			x -= MANAGEMENT_WIDTH;

			this.drawer.drawLine(thinLineStyle, x, 2.2D, x, y);

		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

			x -= MANAGEMENT_WIDTH * 1.5D;

			this.drawer.drawLine(thinLineStyle, x, 2.2D, x, y);
		}

		// The thick left edge and the bottom rule close the frame at the final y.
		this.drawer.drawLine(titleLineStyle, 0D, 2.2D, 0D, y);

		this.drawer.drawLine(titleLineStyle, 0D, y, drawer.getLedgerDoubleWidth(), y);
	}

	/**
	 * 借入、貸付取得
	 * 
	 * @param condition
	 * @return 借入、貸付
	 */
	protected String getContractTypeStr(PaymentChangeGetterCondition condition) {

		// LOAN maps to one word; every other contract type maps to the second word.
		ContractType contractType = condition.getContractType();

		String returnStr = "";

		if (contractType == ContractType.LOAN) {

			returnStr = getWord("CLM0088");

		} else {

			returnStr = getWord("CLM0089");
		}

		return returnStr;
	}

	/**
	 * 名称取得
	 * 
	 * @param loanManagementAngle
	 * @param condition
	 * @return 名称
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, PaymentChangeGetterCondition condition) {

		// The name comes from the angle and company, looked up through getWord.
		String knrName = getWord(LoanManagementAngle.getName(loanManagementAngle, condition.getCompany()));

		// For the CUSTOMER angle, that name is replaced by the contract caption word followed by a
		// fixed label.
		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
				knrName = getWord(condition.getContractType().getCaption()) + getWord("CLM0066");
			}
		}

		return knrName;
	}
}
