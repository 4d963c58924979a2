/*
 * Lays out a quarter-based repayment schedule report on a fixed frame. initWord derives the target
 * year, labels, two tiers of column headings and a name-wrapping byte count from the book's
 * condition. drawHeader draws the title block and a two-tier column header. drawDetail draws every
 * entry as four stacked rows of 0.4 each, then the vertical grid and outer borders. All three read
 * the first three management-angle search conditions and switch between three, two or one grouping
 * columns depending on which angles are NONE. drawHeader and drawDetail use names and headings
 * that only initWord sets, so initWord must run before them.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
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
 * 返済予定表 四半期ベースレポートレイアウト
 */
public class PaymentChangeQuarterLayout extends TReportLayout {

	/** 管理項目の幅 */
	protected static double MANAGEMENT_WIDTH = 1.95;

	/** 借入金NO幅 */
	protected static double LOANNO_WIDTH = 2.25;

	/** 項目幅 */
	protected static double AMOUNT_WIDTH = 2.55;

	/** 対象年 */
	protected int yM = 0;

	/** 対象期間 */
	protected String term = null;

	/** ヘッダーのY軸の開始位置 */
	protected double startY = 3.0;

	/** 通貨 */
	protected String currencyName = null;

	/** 合計 */
	protected String sumName = null;

	/** 管理項目1名称 */
	protected String knr1Name = null;

	/** 管理項目2名称 */
	protected String knr2Name = null;

	/** 管理項目3名称 */
	protected String knr3Name = null;

	/** 管理項目1合計 */
	protected String knr1SumName = null;

	/** 管理項目1+2合計 */
	protected String knr12SumName = null;

	/** 管理項目1+2+3合計 */
	protected String knr123SumName = null;

	/** 直前の管理コード1 */
	protected String groupCode1 = "";

	/** 直前の管理コード2 */
	protected String groupCode2 = "";

	/** 直前の管理コード3 */
	protected String groupCode3 = "";

	/** 帳票タイトル */
	protected String titleName = "";

	/** ヘッダーの表示項目名称 */
	protected String[] columnUpName = new String[8];

	/** ヘッダーの表示項目名称 */
	protected String[] columnDownName = new String[8];

	/** 管理項目名称の分割バイト数 */
	protected int mByte = 0;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public PaymentChangeQuarterLayout(String lang) throws TException {
		super(lang);
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// The widths used below add up to 1.95 * 3 + 2.25 + 2.55 * 8 = 28.5, which fits inside the
		// 28.7 frame width.
		setFrameSize(28.7, 21.0);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * ブックの取得
	 * @return book
	 */
	protected PaymentChangeBook getBook() {
		// Casts the inherited book field, so this layout works only with a PaymentChangeBook; any
		// other book type throws ClassCastException.
		return (PaymentChangeBook) book;
	}

	/**
	 * 各参照名称の取得
	 */
	protected void initWord() {

		// The code reads groups.get(0) through get(2) unconditionally, so the condition must carry
		// at least three search conditions; unused slots are expected to hold
		// LoanManagementAngle.NONE.
		PaymentChangeGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// 対象年
		yM = DateUtil.getYear(condition.getObjectYM());

		// 対象期間
		term = "( " + Integer.toString(yM) + getWord("C01940") + "  )";

		// 通貨
		currencyName = getWord("C00371") + ":";
		// 合計
		sumName = "<" + getWord("C01787") + ">";
		// 管理項目1
		knr1Name = getKnrName(groups.get(0).getManagementAngle(), condition);

		// 管理項目2
		knr2Name = getKnrName(groups.get(1).getManagementAngle(), condition);

		// 管理項目3
		knr3Name = getKnrName(groups.get(2).getManagementAngle(), condition);

		// 管理項目1合計
		knr1SumName = "<" + knr1Name + getWord("C01899") + ">";

		// 管理項目2合計
		knr12SumName = "<" + knr2Name + getWord("C01899") + ">";

		// 管理項目3合計
		knr123SumName = "<" + knr3Name + getWord("C01899") + ">";

		// 帳票タイトル
		titleName = getWord("CLM0084") + getContractTypeStr(condition) + getWord("CLM0085") + "（" + getWord("CLM0389")
			+ "）";

		// ヘッダーの表示項目名称
		List<String> columnUpNameList = new ArrayList<String>();
		// These seven headings fill columns 1 to 7 in this order through the i - 1 index below;
		// column 0 is the year column.
		columnUpNameList.add(getWord("CLM0294"));
		columnUpNameList.add(getWord("CLM0295"));
		columnUpNameList.add(getWord("CLM0298"));
		columnUpNameList.add(getWord("CLM0296"));
		columnUpNameList.add(getWord("CLM0299"));
		columnUpNameList.add(getWord("CLM0297"));
		columnUpNameList.add(getWord("CLM0300"));

		// Both heading arrays have eight slots, matching the eight AMOUNT_WIDTH columns drawn in
		// drawHeader and drawDetail.
		for (int i = 0; i < columnUpName.length; i++) {
			if (i == 0) {
				// Only i == 0 reaches this branch, so yM + i is just the target year; for example
				// 2024 plus the C02571 word.
				columnUpName[i] = (yM + i) + getWord("C02571");
				columnDownName[i] = getWord("C02569");
			} else {
				columnUpName[i] = columnUpNameList.get(i - 1);
				// Each lower heading stacks four short words separated by "/", passed through
				// StringUtil.leftBX with 4, 4, 4 and 10; the last one is prefixed with a
				// full-width space.
				columnDownName[i] = StringUtil.leftBX(getShortWord("C11331"), 4) + "/"
					+ StringUtil.leftBX(getShortWord("C00199"), 4) + "/" + StringUtil.leftBX(getShortWord("C11332"), 4)
					+ "/" + StringUtil.leftBX("　" + getShortWord("CLM0087"), 10);
			}
		}

		// 管理項目名称の分割バイト数
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			// Wrap width for group names matches the cell width: 12 for three 1.95 columns, 19 for
			// two 2.925 columns, 40 for one 5.85 column. The third angle is checked first, so if
			// it is set the three-column layout applies even when the second is NONE.
			mByte = 12;
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			mByte = 19;
		} else {
			mByte = 40;
		}
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// Cast to the report's own header type to reach getCurrencyCode.
		PaymentChangeHeader h = (PaymentChangeHeader) header;
		PaymentChangeGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// タイトル
		drawer.drawText(titleStyle, titleName, 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0.6);

		// 借入金
		String contractTypeStr = getWord(condition.getContractType().getCaption());
		// The contract-type caption word prefixes the currency code on the line below the company
		// name.
		drawer.drawText(leftStyle, contractTypeStr + getWord("CLM0119") + ":" + h.getCurrencyCode(), 0, 1.2);

		// 契約先
		drawer.drawText(leftStyle, getWord("CLM0061") + " : " + getWord(condition.getContractType().getName()), 0, 1.7);

		// 対象年度
		drawer.drawText(centerStyle, term, 0, 1.2);

		// 出力情報
		double x = 0;
		double y = 0.6;
		// Output information is drawn starting at (0, 0.6), and the currency row below reuses x
		// and y so it sits 1.2 lower, at 1.8.
		drawOutputInformation(drawer, x, y);

		// 通貨行
		LedgerCellTable cellTable = new LedgerCellTable();
		// 通貨名
		cellTable.addCell(new LedgerCell(rightStyle, -256, currencyName));

		// 通貨コード
		cellTable.addCell(new LedgerCell(rightStyle, 2,
			condition.isOutputKeyCurrency()
				? condition.getCompany().getAccountConfig().getKeyCurrency().getCode()
				: h.getCurrencyCode()));
		// The currency code is the company's key currency when isOutputKeyCurrency is set,
		// otherwise the header's own currency code.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y + 1.2));

		// ヘッダー
		cellTable = new LedgerCellTable();

		// Whatever the column count, the grouping columns always span 3 * MANAGEMENT_WIDTH = 5.85
		// in total, so the loan-number and amount columns start at the same x in every layout.
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			// 管理項目3つ表示の場合

			// 3つのグループ表示幅
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr1Name);
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr2Name);
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr3Name);
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			// 管理項目2つ表示の場合

			// 2つのグループ表示幅
			double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

			// Two columns split the 5.85 span evenly, 2.925 each.
			cellTable.addCell(centerStyle, width, knr1Name);
			cellTable.addCell(centerStyle, width, knr2Name);
		} else {
			// 管理項目1つ表示の場合

			// 1つのグループ表示幅 管理項目3つ分の幅
			double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
			cellTable.addCell(centerStyle, width, knr1Name);
		}
		// 借入金NO
		cellTable.addCell(centerStyle, LOANNO_WIDTH, getWord(condition.getContractType().getCaption())
			+ getWord("CLM0060"));

		// 表示項目(時系列)
		for (int i = 0; i <= 7; i++) {
			// Upper tier, left to right: the year column and then the seven word headings.
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, columnUpName[i]);
		}

		// The upper tier starts at y 2.2, the same y as the top border line drawn at the end of
		// this method.
		drawer.drawText(cellTable, 0, 2.2);

		// ヘッダー 2段目
		cellTable = new LedgerCellTable();

		// The lower tier leaves the grouping and loan-number area blank, so labels appear only
		// over the amount columns.
		double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
		cellTable.addCell(centerStyle, width, "");
		cellTable.addCell(centerStyle, LOANNO_WIDTH, "");

		for (int i = 0; i <= 7; i++) {
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, columnDownName[i]);
		}

		drawer.drawText(cellTable, 0, 2.6);

		// 横線
		drawer.drawLine(titleLineStyle, 0, 2.2, drawer.getLedgerDoubleWidth(), 2.2);
		// This line sits at startY + 0.4 = 3.4, the y where drawDetail begins its first row.
		drawer.drawLine(titleLineStyle, 0, startY + 0.4, drawer.getLedgerDoubleWidth(), startY + 0.4);
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		PaymentChangeGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// 項目名称行の開始位置
		double y = startY + 0.4;

		// 上のKNRコード
		groupCode1 = "";
		groupCode2 = "";
		groupCode3 = "";

		// 線の開始Ｘ軸
		double lineStartX = MANAGEMENT_WIDTH * 3 + LOANNO_WIDTH + 0.12;

		// 明細を設定
		for (int n = 0; n < list.size(); n++) {

			// Each entry uses four text rows: repayment, balance, interest and accrued interest.
			// The entry advances y by 1.6 in total.
			PaymentChangeDetail detail = (PaymentChangeDetail) list.get(n);
			LedgerCellTable cellTable = new LedgerCellTable();

			// Detail rows show group codes and the loan number. The other row types get a blank
			// 5.85 cell plus a right-aligned subtotal or total label in the loan-number column.
			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {

				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目3つ表示の場合

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode1());
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode2());
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode3());
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目2つ表示の場合

					// 2セル分のサイズ
					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, width, detail.getGroupCode1());
					cellTable.addCell(leftStyle, width, detail.getGroupCode2());
				} else {
					// 管理項目1つ表示の場合

					// 1セルのサイズ
					double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
					cellTable.addCell(leftStyle, width, detail.getGroupCode1());
				}

				// 借入金番号
				cellTable.addCell(leftStyle, LOANNO_WIDTH, detail.getLoanNo());
			} else {
				// とりあえず 管理項目分 & 借入金NO分の セルぶん設ける
				// 1セルのサイズ
				double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
				// Subtotal rows leave the whole grouping span blank and use only the loan-number
				// column for their label.
				cellTable.addCell(leftStyle, width, "");

				// 合計行の名称
				if (PaymentChangeDetail.RowType.Item123Sum == detail.getRowType()) {
					cellTable.addCell(rightStyle, LOANNO_WIDTH, knr123SumName);
				} else if (PaymentChangeDetail.RowType.Item12Sum == detail.getRowType()) {
					cellTable.addCell(rightStyle, LOANNO_WIDTH, knr12SumName);
				} else if (PaymentChangeDetail.RowType.Item1Sum == detail.getRowType()) {
					cellTable.addCell(rightStyle, LOANNO_WIDTH, knr1SumName);
				} else if (PaymentChangeDetail.RowType.Sum == detail.getRowType()) {
					cellTable.addCell(rightStyle, LOANNO_WIDTH, sumName); // [合計]
				}
			}

			// 初期残高セル
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			// 返済額
			for (BigDecimal no : detail.getRepayment()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, no, detail.getDecimalPoint());
			}

			// 1行目描画
			drawer.drawText(cellTable, 0, y);

			// 区切線
			y += 0.4;
			// Dashed separators start at lineStartX = 1.95 * 3 + 2.25 + 0.12 = 8.22, just right of
			// the loan-number column, so the label area on the left stays undivided within an
			// entry.
			drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

			// 2行目
			cellTable = new LedgerCellTable();

			// 管理項目名称を2行に分割
			List<String> groupName1 = StringUtil.getParagraphString(detail.getGroupName1(), mByte, 2);
			List<String> groupName2 = StringUtil.getParagraphString(detail.getGroupName2(), mByte, 2);
			List<String> groupName3 = StringUtil.getParagraphString(detail.getGroupName3(), mByte, 2);

			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目3つ表示の場合

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName1.get(0));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName2.get(0));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName3.get(0));
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目2つ表示の場合

					// 2セル分のサイズ
					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, width, groupName1.get(0));
					cellTable.addCell(leftStyle, width, groupName2.get(0));
				} else {
					// 管理項目1つ表示の場合

					// 1セルのサイズ
					double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
					cellTable.addCell(leftStyle, width, groupName1.get(0));
				}

				// 借入金番号
				cellTable.addCell(leftStyle, LOANNO_WIDTH, "");
			} else {
				// 合計行の場合
				// 管理項目分と借入金NO分のサイズ
				double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + LOANNO_WIDTH;
				// On subtotal rows a single blank cell of 5.85 + 2.25 = 8.1 covers both the
				// grouping and loan-number columns.
				cellTable.addCell(leftStyle, width, "");
			}

			// 初期残高セル
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getInitialBalance(), detail.getDecimalPoint());

			// 残高
			for (BigDecimal balance : detail.getBalance()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, balance, detail.getDecimalPoint());
			}

			// 2行目描画
			drawer.drawText(cellTable, 0, y);

			// 区切り線
			y += 0.4;
			// The third row repeats the grouping layout with the second half of each wrapped name.
			drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

			// 3行目
			cellTable = new LedgerCellTable();

			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目3つ表示の場合

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName1.get(1));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName2.get(1));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, groupName3.get(1));
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目2つ表示の場合

					// 2セル分のサイズ
					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, width, groupName1.get(1));
					cellTable.addCell(leftStyle, width, groupName2.get(1));
				} else {
					// 管理項目1つ表示の場合

					// 1セルのサイズ
					double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
					cellTable.addCell(leftStyle, width, groupName1.get(1));
				}
			} else {
				// 合計行の場合

				// 1セルのサイズ
				double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
				cellTable.addCell(leftStyle, width, "");
			}

			// Both detail and subtotal rows show the simulation division name in the loan-number
			// column.
			cellTable.addCell(leftStyle, LOANNO_WIDTH, getWord(SimulationDivision.getNameHalf(detail
				.getSimulationDivision())));

			// The first amount column stays blank here and on the fourth row, so interest values
			// line up with the balances above.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			// 利息額
			for (BigDecimal no : detail.getSumInterest()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, no, detail.getDecimalPoint());
			}

			// 3行目描画
			drawer.drawText(cellTable, 0, y);

			// 区切り線
			y += 0.4;
			drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

			// 4行目
			cellTable = new LedgerCellTable();

			if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目3つ表示の場合

					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, "");
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理項目2つ表示の場合

					// 2セル分のサイズ
					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;

					cellTable.addCell(leftStyle, width, "");
					cellTable.addCell(leftStyle, width, "");
				} else {
					// 管理項目1つ表示の場合

					// 1セルのサイズ
					double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
					cellTable.addCell(leftStyle, width, "");
				}
			} else {
				// 合計行の場合
				// 1セルのサイズ
				double width = MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH;
				cellTable.addCell(leftStyle, width, "");
			}

			// The fourth row puts the tekiyo text, passed through leftBX with 10, in the
			// loan-number column.
			cellTable.addCell(leftStyle, LOANNO_WIDTH, StringUtil.leftBX(detail.getTekiyo(), 10)); // 摘要
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			for (BigDecimal no : detail.getAccruedInterest()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, no, detail.getDecimalPoint());
			}

			// 4行目描画
			drawer.drawText(cellTable, 0, y);

			// 区切り線
			y += 0.4;
			// A thin full-width line closes each entry, unlike the dashed lines that separate rows
			// inside it.
			drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}

		// 線
		// 破線
		drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

		// 縦線 右端から
		double x = drawer.getLedgerDoubleWidth();
		// Vertical lines are drawn from the right edge leftward, all from y 2.2 down to the final
		// y. When the list is empty, y stays at 3.4 and the grid covers only the header.
		drawer.drawLine(titleLineStyle, x, 2.2, x, y);
		// Seven thin lines separate the eight amount columns. The eighth step reaches the left
		// edge of the year column, which gets a middle-weight line.
		for (int n = 0; n < 7; n++) {
			x -= AMOUNT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.2, x, y);
		}
		x -= AMOUNT_WIDTH;
		drawer.drawLine(middleLineStyle, x, 2.2, x, y);

		// ローンNo(項目) 内枠
		x -= (LOANNO_WIDTH + 0.1);
		drawer.drawLine(thinLineStyle, x, 2.2, x, y);

		// 管理項目数により区切り線が異なる
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			x -= MANAGEMENT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.2, x, y);
			x -= MANAGEMENT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.2, x, y);
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			// 2つ分の区切り
			x -= (MANAGEMENT_WIDTH * 1.5);
			drawer.drawLine(thinLineStyle, x, 2.2, x, y);
		}

		// 外枠 左・下
		drawer.drawLine(titleLineStyle, 0, 2.2, 0, y);
		drawer.drawLine(titleLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
	}

	/**
	 * 借入金か貸付金かの文字列を取得します。
	 * @param condition
	 * @return 借入金・貸付金
	 */
	protected String getContractTypeStr(PaymentChangeGetterCondition condition) {

		// 借入金 貸付金を判断。
		ContractType contractType = condition.getContractType();

		String returnStr = "";
		// Any contract type other than LOAN, including null, gets the CLM0089 word.
		if (contractType == ContractType.LOAN) {
			// 借入金
			returnStr = getWord("CLM0088");
		} else {
			// 貸付金
			returnStr = getWord("CLM0089");
		}
		return returnStr;
	}

	/**
	 * 管理項目名称の取得
	 * @param managementAngle
	 * @param condition
	 * @return 管理項目名称
	 */
	protected String getKnrName(LoanManagementAngle managementAngle, PaymentChangeGetterCondition condition) {

		// The name comes from the angle and the company. CUSTOMER is replaced by the contract-type
		// caption word followed by CLM0066, so its heading follows the contract type.
		String knrName = getWord(LoanManagementAngle.getName(managementAngle, condition.getCompany()));

		if (LoanManagementAngle.CUSTOMER == managementAngle) {
			if (LoanManagementAngle.CUSTOMER == managementAngle) {
				knrName = getWord(condition.getContractType().getCaption()) + getWord("CLM0066");
			}
		}

		return knrName;
	}
}
