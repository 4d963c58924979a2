/*
 * Lays out a ledger report that lists, for each resource, a source amount, a consumption figure
 * and a destination amount. drawHeader draws a heading block with title, company, date, level and
 * currency code above a four-row column grid, and drawDetail draws the detail rows below it.
 * drawHeader and drawDetail both read the static width constants, so heading and detail column
 * edges move together when a width changes. initWord must run before either draw method: it sets
 * the currency field, whose code the header prints and whose decimal point count formats every
 * amount. initStyle builds the shared gray fill that shades sum rows.
 */
package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCDrawStyle;

import java.awt.Color;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListBook;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListDetail;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListHeader;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListSearchCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 配賦計算チェックリストのLayout
 */
public class AllocationCalcCheckListLayout extends TReportLayout {

	/** 通貨 */
	protected Currency currency = null;

	/** 資源コードの幅 */
	protected static double RESOUC_WIDTH = 2.2;

	/** 資源名称の幅 */
	protected static double RESOUN_WIDTH = 5.1;

	/** 科目・補助科目の幅 */
	protected static double KMK_WIDTH = 2.9;

	/** 内訳科目の幅 */
	protected static double UKM_WIDTH = 2.8;

	/** 部門・取引先・社員の幅 */
	protected static double DETAIL_WIDTH = 4.3;

	/** 金額の幅 */
	protected static double KIN_WIDTH = 2.8;

	/** 消費の幅 */
	protected static double CONS_WIDTH = 1.6;

	/** 塗りつぶしスタイル */
	protected static JCDrawStyle rectanglesStyle;

	/** 塗りつぶしColor */
	protected static Color rectanglesStyleColor = new Color(190, 190, 190);

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public AllocationCalcCheckListLayout(String lang) throws TException {
		// Only forwards the language code to the base layout; currency stays null here and is
		// filled in by initWord.
		super(lang);
	}

	/**
	 * The first size, 27.5, leaves room for the widest content row, which is 27.4: the sum 2.2 +
	 * 5.1 + 2.9 + 2.9 + 2.8 + 4.3 + 2.8 + 1.6 + 2.8 of all column widths.
	 */
	@Override
	protected void initFrameSize() {
		setFrameSize(27.5, 21.0);
		setFrameLocation(1.0, 1.0);
	}

	/**
	 * Because rectanglesStyle is static, each layout instance that runs this replaces the one
	 * object shared by all instances. The base styles are set up first by the super call.
	 */
	@Override
	protected void initStyle() {
		super.initStyle();

		rectanglesStyle = new JCDrawStyle();
		// Gray at 190 on each channel. Because the color is read only here, a change to
		// rectanglesStyleColor takes effect only if it is made before initStyle runs.
		rectanglesStyle.setFillForegroundColor(rectanglesStyleColor);
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected AllocationCalcCheckListBook getBook() {
		// Narrows the inherited book field to this report's book type; the cast throws
		// ClassCastException if a different book type was set.
		return (AllocationCalcCheckListBook) book;
	}

	/**
	 * Caches the company's key currency. drawHeader prints its code and drawDetail reads its
	 * decimal point count, so both fail on a null currency if this has not run first.
	 */
	@Override
	protected void initWord() {

		AllocationCalcCheckListSearchCondition condition = getBook().getCondition();

		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	/**
	 * Draws everything above y = 4.0: the title, company, date and settings lines, then a heading
	 * grid of four 0.4-high rows from y = 2.0 to 3.6, and finally an empty band from 3.6 to 4.0,
	 * so that drawDetail can start at 4.0.
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be the check list header type; only its date and level are read from it.
		AllocationCalcCheckListHeader h = (AllocationCalcCheckListHeader) header;
		AllocationCalcCheckListSearchCondition condition = getBook().getCondition();

		drawer.drawText(titleStyle, getWord("C11620"), 0, 0);
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		String sihaDatestr = new StringBuilder().append(getWord("C00606")).append("：").append(
			DateUtil.toJpYMString(h.getSihaDate())).toString();
		drawer.drawText(centerStyle, sihaDatestr, 0, 1);

		drawOutputInformation(drawer, 0, 0.4);

		LedgerCellTable cellTable = new LedgerCellTable();
		// Settings line at 1.6: a 12.0-wide left cell with the level, then a right-aligned label
		// and a 2.0-wide cell holding the code of the currency set in initWord.
		cellTable.addCell(leftStyle, 12.0, new StringBuilder().append(getWord("C11621")).append("：").append(
			h.getHaihuLevel()).toString());
		cellTable.addCell(rightStyle, -256.0, new StringBuilder().append(getWord("C00907")).append(":").toString());
		cellTable.addCell(rightStyle, 2.0, currency.getCode());

		drawer.drawText(cellTable, 0, 1.6);

		// y = 2.0 is the top of the grid. x walks the first-row column edges from left to right:
		// 0, 2.2, 7.3, 10.2, 13.1, 15.9, 20.2, 23.0, 24.6 and 27.4.
		double y = 2.0, x = 0.0, height = 0.4;
		drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

		// 見出し1段目
		cellTable = new LedgerCellTable();
		// Dividers drawn height * 4 high (at x = 0, 7.3, 15.9, 20.2 and the right edge) run
		// through all four heading rows. Those drawn with height only split columns that exist in
		// the first row alone.
		drawer.drawLine(thinLineStyle, x, y, x, y + height * 4);
		cellTable.addCell(centerStyle, RESOUC_WIDTH, getWord("C11623"));

		x += RESOUC_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height);
		cellTable.addCell(centerStyle, RESOUN_WIDTH, getWord("C11624"));

		x += RESOUN_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height * 4);
		cellTable.addCell(centerStyle, KMK_WIDTH, getWord("C11626"));

		x += KMK_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height);
		cellTable.addCell(centerStyle, KMK_WIDTH, getWord("C11628"));

		x += KMK_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height);
		cellTable.addCell(centerStyle, UKM_WIDTH, getWord("C11630"));

		x += UKM_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height * 4);
		cellTable.addCell(centerStyle, DETAIL_WIDTH, getWord("C11632"));

		x += DETAIL_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height * 4);
		cellTable.addCell(centerStyle, KIN_WIDTH, getWord("C11675"));

		x += KIN_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height);
		cellTable.addCell(centerStyle, CONS_WIDTH, getWord("C11677"));

		x += CONS_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + height);
		cellTable.addCell(centerStyle, KIN_WIDTH, getWord("C11679"));

		// The right border uses the drawer's ledger width, like the horizontal rules, rather than
		// the running x.
		drawer.drawLine(thinLineStyle, drawer.getLedgerDoubleWidth(), y, drawer.getLedgerDoubleWidth(), y + height * 4);

		drawer.drawText(cellTable, 0, y);
		drawer.drawLine(thinLineStyle, 0, y + height, drawer.getLedgerDoubleWidth(), y + height);

		// Second row: one label across the 7.3-wide left block (code plus name), three 4.3 columns
		// from 7.3 to 20.2, then an empty 7.2 cell (2.8 * 2 + 1.6) that reaches 27.4.
		cellTable = new LedgerCellTable();
		x = 0.0;
		cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH, getWord("C11633"));
		cellTable.addCell(centerStyle, DETAIL_WIDTH, getWord("C00863"));

		x = x + RESOUC_WIDTH + RESOUN_WIDTH + DETAIL_WIDTH;
		// x is 7.3 + 4.3 = 11.6. This divider runs from the second row to the bottom of the grid
		// and splits the first 4.3 column from the other two; the divider at 15.9 already runs the
		// full height.
		drawer.drawLine(thinLineStyle, x, y + height, x, y + height * 4);
		cellTable.addCell(centerStyle, DETAIL_WIDTH, getWord("C00408"));
		cellTable.addCell(centerStyle, DETAIL_WIDTH, getWord("C00246"));
		cellTable.addCell(rightStyle, KIN_WIDTH * 2 + CONS_WIDTH);

		drawer.drawText(cellTable, 0, y + height);
		// The rule under the second row ends at 11.6 + 8.6 = 20.2. This leaves the left block and
		// the amount area without a rule, so each reads as one merged cell.
		drawer.drawLine(thinLineStyle, RESOUC_WIDTH + RESOUN_WIDTH, y + height * 2, x + DETAIL_WIDTH * 2, y + height
			* 2);

		// Rows three and four put the six management names from the account config into the same
		// three 4.3 columns, names 1 to 3 above names 4 to 6. This matches the second and third
		// sub-rows drawn for each entry in drawDetail.
		cellTable = new LedgerCellTable();
		String knr1name = condition.getCompany().getAccountConfig().getManagement1Name();

		x = 0.0;
		cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH);
		cellTable.addCell(centerStyle, DETAIL_WIDTH, knr1name);

		// 管理2名称
		String knr2name = condition.getCompany().getAccountConfig().getManagement2Name();
		x = x + RESOUC_WIDTH + RESOUN_WIDTH + DETAIL_WIDTH;
		drawer.drawLine(thinLineStyle, x, y + height, x, y + height * 4);
		cellTable.addCell(centerStyle, DETAIL_WIDTH, knr2name);
		// 管理3名称
		String knr3name = condition.getCompany().getAccountConfig().getManagement3Name();
		cellTable.addCell(centerStyle, DETAIL_WIDTH, knr3name);

		cellTable.addCell(rightStyle, KIN_WIDTH * 2 + CONS_WIDTH);

		drawer.drawText(cellTable, 0, y + height * 2);
		// This rule starts at 7.3 but runs to the right edge, closing the blank amount area above
		// the fourth row, where its three labels go.
		drawer.drawLine(thinLineStyle, RESOUC_WIDTH + RESOUN_WIDTH, y + height * 3, drawer.getLedgerDoubleWidth(), y
			+ height * 3);

		cellTable = new LedgerCellTable();

		// 管理4名称
		String knr4name = condition.getCompany().getAccountConfig().getManagement4Name();

		x = 0.0;
		cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH);
		cellTable.addCell(centerStyle, DETAIL_WIDTH, knr4name);

		// 管理5名称
		String knr5name = condition.getCompany().getAccountConfig().getManagement5Name();
		x = x + RESOUC_WIDTH + RESOUN_WIDTH + DETAIL_WIDTH;
		drawer.drawLine(thinLineStyle, x, y + height, x, y + height * 4);
		cellTable.addCell(centerStyle, DETAIL_WIDTH, knr5name);

		String knr6name = condition.getCompany().getAccountConfig().getManagement6Name();
		cellTable.addCell(centerStyle, DETAIL_WIDTH, knr6name);

		// x = 11.6 + 8.6 = 20.2. The dividers at 20.2, 23.0 and 24.6 are drawn only across the
		// fourth row, under the first row's amount columns.
		x = x + DETAIL_WIDTH * 2;
		drawer.drawLine(thinLineStyle, x, y + height * 3, x, y + height * 4);
		cellTable.addCell(centerStyle, KIN_WIDTH, getWord("C11674"));

		x = x + KIN_WIDTH;
		drawer.drawLine(thinLineStyle, x, y + height * 3, x, y + height * 4);
		cellTable.addCell(centerStyle, CONS_WIDTH, getWord("C11676"));

		x = x + CONS_WIDTH;
		drawer.drawLine(thinLineStyle, x, y + height * 3, x, y + height * 4);
		cellTable.addCell(centerStyle, KIN_WIDTH, getWord("C11678"));

		drawer.drawText(cellTable, 0, y + height * 3);
		drawer.drawLine(thinLineStyle, 0, y + height * 4, drawer.getLedgerDoubleWidth(), y + height * 4);

		// An empty 27.4-wide cell fills the band from 3.6 to 4.0; drawDetail's starting y of 4.0
		// depends on this offset.
		cellTable = new LedgerCellTable();
		cellTable.addCell(centerStyle, 27.4);
		drawer.drawText(cellTable, 0, y + height * 4);

	}

	/**
	 * Draws the entries in list order, moving y down from 4.0 by 0.4 for each row drawn. Each
	 * entry's row type picks its form: a shaded one-row sum, a three-row source entry, a three-row
	 * destination entry, or, for any other type, a blank row followed by a total row. Every amount
	 * is formatted with the key currency's decimal point count.
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		int decimalPoint = currency.getDecimalPoint();

		// Holds the previous entry's row type. It is null for the first entry, so the spacer check
		// below never fires there.
		RowType beforeRowType = null;

		double y = 4.0, x = 0.0, height = 0.4;
		for (int i = 0; i < list.size(); i++) {

			LedgerCellTable cellTable;

			AllocationCalcCheckListDetail detail = (AllocationCalcCheckListDetail) list.get(i);

			// 配賦先行の後に合計行が来る場合は空行を挟む
			cellTable = new LedgerCellTable();
			// Example: a destination entry ending at y = 6.8, followed by a sum entry, gets an
			// empty row from 6.8 to 7.2, and the sum row then starts at 7.2.
			if (beforeRowType == RowType.DETAIL_HAIHISAKI && detail.getRowType() == RowType.DETAIL_SUM) {
				cellTable = new LedgerCellTable();
				cellTable.addCell(centerStyle, 27.4);

				drawer.drawText(cellTable, 0, y);
				y = y + height;
			}

			// Sum row: one row on the first-row heading columns, holding resource code and name,
			// three subject names, the cost driver name in the 4.3 column, and the source,
			// consumption and destination totals.
			if (detail.getRowType() == RowType.DETAIL_SUM) {

				// Fills the row band with the gray style from initStyle; rectanglesStyle is null
				// until initStyle has run.
				drawer.drawRectangles(rectanglesStyle, 0, y, drawer.getLedgerDoubleWidth(), y + height);

				// 配賦元合計行
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				cellTable = new LedgerCellTable();
				x = 0.0;

				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, RESOUC_WIDTH, detail.getResourceCode());

				x = x + RESOUC_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, RESOUN_WIDTH, detail.getResourceName());

				x = x + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// The three subject names go through StringUtil.leftBX with 20 before entering the
				// 2.9 and 2.8 columns; the other text cells are added as returned.
				String haihuKmkName = StringUtil.leftBX(detail.getHaihuKmkName(), 20);
				cellTable.addCell(leftStyle, KMK_WIDTH, haihuKmkName);

				x = x + KMK_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				String haihuHkmName = StringUtil.leftBX(detail.getHaihuHkmName(), 20);
				cellTable.addCell(leftStyle, KMK_WIDTH, haihuHkmName);

				x = x + KMK_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				String haihuUkmName = StringUtil.leftBX(detail.getHaihuUkmName(), 20);
				cellTable.addCell(leftStyle, UKM_WIDTH, haihuUkmName);

				x = x + UKM_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getCostDriverName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// These x steps repeat the first heading row's edges. Changing a width constant
				// therefore moves header and detail together.
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getHaihuMotoSum(), decimalPoint);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, CONS_WIDTH, detail.getConsumptionSum(), decimalPoint);

				x = x + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getHaihuSakiSum(), decimalPoint);

				drawer.drawText(cellTable, 0, y);

				// The closing divider is drawn at x = 27.4, the sum of the widths, while the
				// horizontal rules end at the drawer's ledger width.
				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawLine(thinLineStyle, 0, y + height, drawer.getLedgerDoubleWidth(), y + height);
				y = y + height;
			} else if (detail.getRowType() == RowType.DETAIL_HAIHUMOTO) {

				// 配賦元行
				cellTable = new LedgerCellTable();
				// Source entry: three sub-rows under heading rows two to four. They hold the
				// subject and the department, partner and employee names, then management names 1
				// to 3, then names 4 to 6 with the source amount. The consumption and destination
				// cells stay empty.
				x = 0.0;
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH, detail.getKmkHkmUkmName());

				x = x + RESOUC_WIDTH + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getDepName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getTriName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getEmpName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// The empty 7.2 cell covers both amount columns and the consumption column, which
				// this sub-row leaves blank.
				cellTable.addCell(rightStyle, KIN_WIDTH * 2 + CONS_WIDTH);

				x = x + KIN_WIDTH * 2 + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);

				drawer.drawText(cellTable, 0, y);

				// 20.2 equals 7.3 + 3 * 4.3 with the current widths, the right end of the three
				// name columns. It is written as a literal, so it must be changed by hand if
				// RESOUC_WIDTH, RESOUN_WIDTH or DETAIL_WIDTH change.
				drawer.drawLine(thinLineStyle, RESOUC_WIDTH + RESOUN_WIDTH, y + height, 20.2, y + height);
				cellTable = new LedgerCellTable();
				x = 0.0;
				y = y + height;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// The left 7.3 block is blank in sub-rows two and three, and no rule crosses it
				// until the full-width rule under the third sub-row.
				cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH);

				x = x + RESOUC_WIDTH + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr1Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr2Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr3Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, KIN_WIDTH * 2 + CONS_WIDTH);

				x = x + KIN_WIDTH * 2 + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawText(cellTable, 0, y);

				drawer.drawLine(thinLineStyle, RESOUC_WIDTH + RESOUN_WIDTH, y + height, drawer.getLedgerDoubleWidth(), y
					+ height);

				cellTable = new LedgerCellTable();
				x = 0.0;
				y = y + height;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH);

				x = x + RESOUC_WIDTH + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr4Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr5Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr6Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getHaihuMotoKin(), decimalPoint);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, CONS_WIDTH);

				x = x + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawText(cellTable, 0, y);
				drawer.drawLine(thinLineStyle, 0, y + height, drawer.getLedgerDoubleWidth(), y + height);
				// In total, a source entry advances y by 1.2, three rows of 0.4.
				y = y + height;
			} else if (detail.getRowType() == RowType.DETAIL_HAIHISAKI) {
				// Destination entry: the same three sub-rows as a source entry, except that the
				// third sub-row leaves the source amount empty and shows the consumption and
				// destination amount.
				cellTable = new LedgerCellTable();
				x = 0.0;

				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH, detail.getKmkHkmUkmName());

				x = x + RESOUC_WIDTH + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getDepName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getTriName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getEmpName());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH * 2 + CONS_WIDTH);

				x = x + KIN_WIDTH * 2 + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawText(cellTable, 0, y);
				drawer.drawLine(thinLineStyle, RESOUC_WIDTH + RESOUN_WIDTH, y + height, 20.2, y + height);

				cellTable = new LedgerCellTable();
				x = 0.0;
				y = y + height;
				// This left border is 0.8 high, covering sub-rows two and three in one stroke; the
				// third sub-row then draws its own 0.4 segment over the lower half.
				drawer.drawLine(thinLineStyle, x, y, x, y + height * 2);
				cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH);

				x = x + RESOUC_WIDTH + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr1Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr2Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr3Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, KIN_WIDTH * 2 + CONS_WIDTH);

				x = x + KIN_WIDTH * 2 + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawText(cellTable, 0, y);
				drawer.drawLine(thinLineStyle, RESOUC_WIDTH + RESOUN_WIDTH, y + height, drawer.getLedgerDoubleWidth(), y
					+ height);

				cellTable = new LedgerCellTable();
				x = 0.0;
				y = y + height;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, RESOUC_WIDTH + RESOUN_WIDTH);

				x = x + RESOUC_WIDTH + RESOUN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr4Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr5Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(leftStyle, DETAIL_WIDTH, detail.getKnr6Name());

				x = x + DETAIL_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// Consumption is formatted with the same decimalPoint as the money columns.
				cellTable.addCell(rightStyle, CONS_WIDTH, detail.getConsumption(), decimalPoint);

				x = x + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getHaihuSakiKin(), decimalPoint);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawText(cellTable, 0, y);
				drawer.drawLine(thinLineStyle, 0, y + height, drawer.getLedgerDoubleWidth(), y + height);
				y = y + height;
			} else {
				// 総合計行
				cellTable = new LedgerCellTable();
				// Any row type not matched above, including a null type, lands here and is drawn
				// as an empty row followed by one total row.
				cellTable.addCell(centerStyle, 27.4);
				drawer.drawText(cellTable, 0, y);
				y = y + height;

				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				cellTable = new LedgerCellTable();
				x = 0.0;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// The label cell spans 7.3 + 3 * 4.3 = 20.2 and is right-aligned, so the bracketed
				// word sits right before the source amount column from 20.2 to 23.0.
				cellTable.addCell(rightStyle, RESOUC_WIDTH + RESOUN_WIDTH + DETAIL_WIDTH * 3,
					new StringBuilder().append("<").append(getWord("C01787")).append(">").toString());

				x = x + RESOUC_WIDTH + RESOUN_WIDTH + DETAIL_WIDTH * 3;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getHaihuMotoKin(), decimalPoint);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				// The total row leaves consumption blank and shows only the source and destination
				// amounts.
				cellTable.addCell(rightStyle, CONS_WIDTH);

				x = x + CONS_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getHaihuSakiKin(), decimalPoint);

				x = x + KIN_WIDTH;
				drawer.drawLine(thinLineStyle, x, y, x, y + height);
				drawer.drawText(cellTable, 0, y);
				drawer.drawLine(thinLineStyle, 0, y + height, drawer.getLedgerDoubleWidth(), y + height);
			}

			// Recorded after drawing, so the next entry can test for the destination-then-sum
			// spacer.
			beforeRowType = detail.getRowType();
		}
	}
}
