/*
 * Draws a printed overseas remittance request form: a few header text lines, then, for each detail
 * record, a bordered table of labelled rows followed by a smaller box below it. Every label comes
 * from getWord or getShortWord, so the printed wording follows the language given to the
 * constructor. drawHeader and drawDetail both depend on the line and text styles that initStyle
 * assigns, so initStyle must run before either method draws anything. drawDetail moves a single
 * vertical cursor, itemsY, down the page and draws each horizontal rule, text row and column
 * separator at the cursor's current value. Two helpers turn the detail's remittance type and
 * payment method codes into display text.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDetail;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * Layout of the overseas remittance request form
 */
public class AbroadRemittanceReqLayout extends TReportLayout {

	/** Width of the drawing bank column */
	protected static double DRAWINGBANK_WIDTH = 4.0;

	/** Width of the item label column */
	protected static double ITEMS_WIDTH = 6.8;

	/** Width of the amount column */
	protected static double AMOUNT_WIDTH = 7.2;

	/** Width of the number column */
	protected static double NO_WIDTH = 6.8;

	/** Bold line style */
	protected JCDrawStyle boldLineStyle;

	/**
	 * Constructor
	 * 
	 * @param langage language
	 * @throws TException
	 */
	public AbroadRemittanceReqLayout(String langage) throws TException {
		// Passes the language and the fixed argument 2 on to TReportLayout. The constructor sets
		// no state of its own, so boldLineStyle stays null until initStyle runs.
		super(langage, 2);
	}

	/**
	 * Sets the frame size and location.
	 */
	protected void initFrameSize() {
		// The frame is 17.0 wide and 25.7 high. For a single detail, the table and lower box drawn
		// by drawDetail end at y 25.3, which fits inside this height.
		setFrameSize(17.0, 25.7);
		setFrameLocation(2, 2);
	}

	/**
	 * Sets the line and text styles.
	 */
	protected void initStyle() {
		// Title line style
		titleLineStyle = createBoldLineStyle();
		// Title line width
		titleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04));

		// Broken line style
		brokenLineStyle = createBrokenLineStyle(0.015);

		// Middle line style
		middleLineStyle = createNomalLineStyle();
		// Middle line width
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.015));

		// Width 0.01 makes this thinner than the middle line (0.015) and the title line (0.04).
		// drawDetail uses it for every inner rule and column separator.
		thinLineStyle = createNomalLineStyle();
		thinLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.01));

		// Bold line style
		boldLineStyle = createBoldLineStyle();

		// Title text style
		titleStyle = createCurrentStyle();
		// Underlined title
		titleStyle.setUnderlining(2);

		// Left aligned text
		leftStyle = createLeftStyle(10);

		// Centered text
		centerStyle = createCenterStyle(10);

		// Right aligned text
		rightStyle = createRightStyle(10);
	}

	/**
	 * Draws the header
	 * 
	 * @param header header data
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The header must be an AbroadRemittanceReqHeader, or this cast throws ClassCastException.
		AbroadRemittanceReqHeader h = (AbroadRemittanceReqHeader) header;
		LedgerCellTable cellTable;

		// Drawing bank name
		cellTable = new LedgerCellTable();
		// The bank name sits in the 4.0-wide first column. The header rows are placed at y 0, 0.5,
		// 1.0, 1.5 and 2.1, which leaves the detail table to start at 3.0.
		cellTable.addCell(leftStyle, DRAWINGBANK_WIDTH, h.getDrawingBankName());
		cellTable.addCell(leftStyle, -256.0, "");
		drawer.drawText(cellTable, 0, 0d);

		// Drawing branch name
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, DRAWINGBANK_WIDTH, h.getDrawingBranchName());
		cellTable.addCell(leftStyle, -256.0, "");
		drawer.drawText(cellTable, 0, 0.5d);

		cellTable = new LedgerCellTable();
		// This word uses right alignment in the same DRAWINGBANK_WIDTH column, so it ends at the
		// right edge of the bank and branch name column above it.
		cellTable.addCell(rightStyle, DRAWINGBANK_WIDTH, getWord("C02541"));
		cellTable.addCell(leftStyle, -256.0, "");
		drawer.drawText(cellTable, 0, 1d);

		// Title
		cellTable = new LedgerCellTable();
		// The title is a single cell using titleStyle, which initStyle sets to be underlined.
		cellTable.addCell(titleStyle, -256.0, h.getTitle());
		drawer.drawText(cellTable, 0, 1.5d);

		// Subtitle
		cellTable = new LedgerCellTable();
		// The subtitle word is wrapped in the full-width brackets U+FF08 and U+FF09.
		cellTable.addCell(centerStyle, -256.0, "\uff08" + getWord("C02622") + "\uff09");
		drawer.drawText(cellTable, 0, 2.1d);

	}

	/**
	 * Draws the details
	 * 
	 * @param detailList detail data list
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> detailList) throws TException {
		LedgerCellTable cellTable;
		// itemsX 0.1 indents text past the outer frame line at 0.03. itemsY 3.0 is the table top,
		// and the vertical frame lines also start there. Because itemsY is declared outside the
		// loop, each further detail continues from where the previous one stopped.
		double itemsX = 0.1d;
		double itemsY = 3.0d;
		// An empty list draws nothing. Each detail draws the full table plus the lower box.
		for (int i = 0; i < detailList.size(); i++) {
			// Every element must be an AbroadRemittanceReqDetail, or this cast throws
			// ClassCastException.
			AbroadRemittanceReqDetail detail = (AbroadRemittanceReqDetail) detailList.get(i);
			// Top border
			drawer.drawLine(boldLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			// After each horizontal rule the cursor moves down 0.1 so the text sits below the
			// line, and a one-line row then adds 0.5. For example, the date text is drawn at 3.1,
			// its rule at 3.6, and the next row starts at 3.7.
			itemsY = itemsY + 0.1;
			// Remittance date
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C10249") + "\uff08" + getWord("C02602") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, DateUtil.toYMDString(detail.getRemittanceDate()));
			drawer.drawText(cellTable, itemsX, itemsY);
			itemsY = itemsY + 0.5d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Remittance type
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C10248") + "\uff08" + getWord("C02603") + "\uff09");
			// The stored code is turned into text by getRemittanceType, so only codes 1, 2 and 3
			// print anything here.
			cellTable.addCell(leftStyle, -256.0, getRemittanceType(detail.getRemittanceType()));
			drawer.drawText(cellTable, itemsX, itemsY);
			itemsY = itemsY + 0.5d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Payment method
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C00233") + "\uff08" + getWord("C02605") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, getPaymentMethod(detail.getPaymentMethod()));
			drawer.drawText(cellTable, itemsX, itemsY);
			itemsY = itemsY + 0.5d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Paying bank commission
			cellTable = new LedgerCellTable();
			// This is the two-line row pattern: the label at itemsY, a bracketed second label at
			// +0.5, the value at +0.25 so it sits between the two label lines, and the cursor
			// advancing 1.0. Here that gives labels at 4.9 and 5.4, the value at 5.15 and the rule
			// at 5.9.
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C01637") + getWord("C00385"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02607") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getPayBankComm());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Remittance amount and currency
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C10245") + "\uff08" + getWord("C02608") + "\uff09");
			// The amount is right-aligned in a 7.2-wide cell and passed together with the detail's
			// decimal point. The currency code is centred in the remaining width.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getRemittanceAmount(), detail.getDecimalPoint());
			cellTable.addCell(centerStyle, -256.0, detail.getCurrencyCode());
			drawer.drawText(cellTable, itemsX, itemsY);
			// The separator sits at x = 6.8 + 7.2 + 0.1 = 14.1, the right edge of the amount cell
			// given that text starts at itemsX 0.1. It runs from the rule above (5.9) to the row's
			// bottom (6.5).
			drawer.drawLine(thinLineStyle, ITEMS_WIDTH + AMOUNT_WIDTH + 0.1, itemsY - 0.1, ITEMS_WIDTH + AMOUNT_WIDTH
				+ 0.1, itemsY + 0.5);
			itemsY = itemsY + 0.5d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Client English name
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02576"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02609") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getClientEnglishName());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Transfer bank and branch
			cellTable = new LedgerCellTable();
			// Unlike the other two-line rows, bank and branch each print a value on their own line
			// instead of one value centred between the labels.
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02577") + "\u30fb" + getWord("C10362"));
			cellTable.addCell(leftStyle, -256.0, detail.getTransferBank());
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02610") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, detail.getTransferBranch());
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Transfer bank address
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02577") + getWord("C00257"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02611") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getTransferBankAddress());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Account number
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C00794"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02612") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getAccountNo());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Recipient name
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02578"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02613") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getRecipientName());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Recipient address
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C00805"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02614") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getRecipientAddress());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Message to recipient
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02579"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02615") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getMessageToRecipient());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Remittance purpose
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C00947"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "\uff08" + getWord("C02616") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getRemittancePurpose());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Licence number and date
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02580") + "\u3001" + getWord("C02581"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			// The argument 9, instead of the 10 used for leftStyle, builds a fresh style on every
			// call, only for this bracketed label.
			cellTable.addCell(createLeftStyle(9), ITEMS_WIDTH, "\uff08" + getWord("C02617") + "\uff09");
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			// The value line splits into the licence number in a 7.2-wide cell and the licence
			// date centred after it.
			cellTable.addCell(leftStyle, AMOUNT_WIDTH, detail.getLicenceNo());
			cellTable.addCell(centerStyle, -256.0, detail.getLicenceDate());
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Replaced money settlement method and reservation number
			cellTable = new LedgerCellTable();
			// The two labels split ITEMS_WIDTH 3:2, giving 6.8/5*3 = 4.08 and 6.8/5*2 = 2.72.
			// These sum to 6.8, so the settlement method cell starts at the same x as the values
			// in other rows.
			cellTable.addCell(leftStyle, (ITEMS_WIDTH / 5 * 3), StringUtil.leftBX(getShortWord("C02582"), 22));
			cellTable.addCell(leftStyle, (ITEMS_WIDTH / 5 * 2), StringUtil.leftBX(getShortWord("C10273"), 14));
			cellTable.addCell(leftStyle, NO_WIDTH, detail.getReplacedMoneySettMethod());
			cellTable.addCell(leftStyle, -256.0, detail.getReservationNumber());
			drawer.drawText(cellTable, itemsX, itemsY);
			// The first separator goes at 4.08 + 0.1 = 4.18, between the two labels. The variable
			// is then reused for 6.8 + 6.8 + 0.1 = 13.7, between the settlement method and the
			// reservation number.
			double itemsHalfX = (ITEMS_WIDTH / 5 * 3) + 0.1d;
			// Separator after the first label
			drawer.drawLine(thinLineStyle, itemsHalfX, itemsY - 0.1, itemsHalfX, itemsY + 0.5);
			// Separator before the reservation number
			itemsHalfX = ITEMS_WIDTH + NO_WIDTH + 0.1d;
			drawer.drawLine(thinLineStyle, itemsHalfX, itemsY - 0.1, itemsHalfX, itemsY + 0.5);
			itemsY = itemsY + 0.5d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Replaced money withdrawing account
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02756"));
			cellTable.addCell(leftStyle, -256.0, detail.getReplacedMoneyWithdrawingAcct());
			drawer.drawText(cellTable, itemsX, itemsY);
			itemsY = itemsY + 0.5d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Paying bank, branch and address
			cellTable = new LedgerCellTable();
			// This is a three-line block: the bank name on top, the label and branch at +0.5, and
			// the address at +1.25, with a row height of 2.0. For one detail it runs from 17.7 to
			// its rule at 19.7.
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getPayingBank());
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C01637") + "\u30fb" + getWord("C10362"));
			cellTable.addCell(leftStyle, -256.0, detail.getPayingBranch());
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getPayingBankAddr());
			drawer.drawText(cellTable, itemsX, itemsY + 1.25);
			itemsY = itemsY + 2.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1d;
			// Intermediary bank, branch and address
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getIntermediaryBank());
			drawer.drawText(cellTable, itemsX, itemsY);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02584") + "\u30fb" + getWord("C10362"));
			cellTable.addCell(leftStyle, -256.0, detail.getIntermediaryBranch());
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, "");
			cellTable.addCell(leftStyle, -256.0, detail.getIntermediaryBankAddr());
			drawer.drawText(cellTable, itemsX, itemsY + 1.25);
			itemsY = itemsY + 2.0d;
			// A bold rule closes the upper box, at 21.8 for a single detail.
			drawer.drawLine(boldLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);

			// Vertical frame lines
			drawer.drawLine(boldLineStyle, 0.03d, 3.0d, 0.03d, itemsY);
			// The vertical lines are drawn only after all rows because they need the final itemsY.
			// This one separates the label column at x 6.8 over the full height from 3.0.
			drawer.drawLine(thinLineStyle, ITEMS_WIDTH, 3.0d, ITEMS_WIDTH, itemsY);
			// The right frame edge uses getLedgerDoubleWidth, the same x at which every horizontal
			// rule ends.
			drawer.drawLine(boldLineStyle, drawer.getLedgerDoubleWidth(), 3.0d, drawer.getLedgerDoubleWidth(), itemsY);

			// Lower box
			itemsY = itemsY + 0.8;
			// startAB keeps the box top so the lower box's vertical lines can be drawn once its
			// bottom is known.
			double startAB = itemsY;
			drawer.drawLine(boldLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1;
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02585"));
			cellTable.addCell(leftStyle, -256.0, "");
			// The first label is placed at +0.25 within a 1.0 row, and the second at +0.5 within a
			// 1.5 row. Both value cells are left empty.
			drawer.drawText(cellTable, itemsX, itemsY + 0.25);
			itemsY = itemsY + 1.0d;
			drawer.drawLine(thinLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			itemsY = itemsY + 0.1;
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEMS_WIDTH, getWord("C02586"));
			cellTable.addCell(leftStyle, -256.0, "");
			drawer.drawText(cellTable, itemsX, itemsY + 0.5);
			itemsY = itemsY + 1.5d;
			// The bold bottom rule lands at 25.3 for the first detail.
			drawer.drawLine(boldLineStyle, 0.03d, itemsY, drawer.getLedgerDoubleWidth(), itemsY);
			// Vertical frame lines
			drawer.drawLine(boldLineStyle, 0.03d, startAB, 0.03d, itemsY);
			drawer.drawLine(thinLineStyle, ITEMS_WIDTH, startAB, ITEMS_WIDTH, itemsY);
			drawer.drawLine(boldLineStyle, drawer.getLedgerDoubleWidth(), startAB, drawer.getLedgerDoubleWidth(),
				itemsY);
		}

	}

	/**
	 * Returns the display text for the remittance type
	 * 
	 * @param rType remittance type
	 * @return display text
	 */
	protected String getRemittanceType(String rType) {
		String remittanceType = "";
		// A null code throws NullPointerException here, because equals is called on the argument.
		if (rType.equals("1")) {
			remittanceType = getWord("C02587") + "\uff08" + getWord("C00463") + "\uff09" + "\uff08" + getWord("C02604") + "\uff09";
		} else if (rType.equals("2")) {
			remittanceType = getWord("C02753");
		} else if (rType.equals("3")) {
			remittanceType = getWord("C02754");
		} else {
			// Any code other than 1, 2 or 3 prints as blank.
			remittanceType = "";
		}
		return remittanceType;
	}

	/**
	 * Returns the display text for the payment method
	 * 
	 * @param pMethod payment method
	 * @return display text
	 */
	protected String getPaymentMethod(String pMethod) {
		String paymentMethod = "";
		// Only an empty string maps to text, and every other value returns "". A null argument
		// throws NullPointerException.
		if (pMethod.equals("")) {
			paymentMethod = getWord("C02588") + "\uff08" + getWord("C02606") + "\uff09";
		}
		return paymentMethod;
	}
}
