/*
 * Draws each page of a ship expenses report: a header block with title, ship, owner, period and a
 * two-row column heading, one ruled line per detail record, and a footer with JPY and USD totals
 * plus a row of eight empty boxes. The ColInfo widths drive every cell and divider, so the
 * heading, the detail rows and the footer line up column for column. drawDetail leaves the last
 * row's top in currentY, and drawFooter adds LINE_HEIGHT to it, so the footer must be drawn after
 * the details of the same page.
 */
package jp.co.zaltefen.trans2.sc.report;

import com.klg.jclass.page.JCTextStyle;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.ow.define.CostKbn;
import jp.co.zaltefen.trans2.sc.define.OrderStatus;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesBook;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesDetail;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesFooter;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesHeader;

/**
 * ShipExpenses Layout
 */
public class ShipExpensesLayout extends TReportLayout {

	/** Row高さ */
	protected static final double LINE_HEIGHT = 0.4;

	/** コード列幅 */
	protected static final double CODE_COL_WIDTH = 1.5;

	/** No列幅 */
	protected static final double NO_COL_WIDTH = 2.65;

	/** 名称列幅 */
	protected static final double NAME_COL_WIDTH = 1.84;

	/** 金額列幅 */
	protected static final double AMOUNT_COL_WIDTH = 2.5;

	/** 日付列幅 */
	protected static final double DATE_COL_WIDTH = 1.3;

	/** 通貨コード列幅 */
	protected static final double CUR_CODE_COL_WIDTH = 0.6;

	/** 列幅 */
	public enum ColInfo {
		/**
		 * Declaration order is load-bearing: drawDetail adds cells in this order and both
		 * drawDetail and drawFooter walk values() to place dividers, so reordering or inserting a
		 * constant shifts every later line. The widths sum to 40.8, just inside the 40.9 frame
		 * width.
		 */
		RefNo(2.65), // A
		OrderNo(2.65), // B
		Seq(0.6), // C
		Code(1.5), // D
		SubCode(1.5), // E
		Item(1.84), // F
		SubItem(1.84), // G
		OrderDetail(2.8), // H
		OrderDate(1.3), // I
		OrderCompanyName(1.84), // J
		EstCurCode(0.6), // K
		EstAmount(2.5), // L
		SupplyDate(1.3), // M
		SupplyPort(1.84), // N
		ActCurCode(0.6), // O
		ActAmount(2.5), // P
		ActAmountJPY(2.5), // Q
		ActAmountUSD(2.5), // R
		PaymentDueDate(1.3), // S
		ActualPayDate(1.3), // T
		OdKbn(1.0), // U
		SihaCompanyCode(1.5), // V
		SihaCompanyName(1.84), // W
		Status(1.0); // X

		/**
		 * Width in the drawer's layout units; every column boundary is a running sum of these
		 * values.
		 */
		public double width;

		ColInfo(double width) {
			this.width = width;
		}
	}

	/** 列間のマージン */
	protected static final double MARGIN = 0.05;

	/** デフォルトサイズ(テキスト) */
	protected static final int DEFAULT_FONT_SIZE = 7;
	
	/** 小数点位置(JPY) */
	protected int decPointJPY;
	
	/** 小数点位置(USD) */
	protected int decPointUSD;
	
	/** 社名情報 */
	protected Company company;

	/** fromY軸ポジション */
	protected double currentY;

	/** 数値部分のスタイル **/
	protected JCTextStyle amountStyle;

	/** 日付フォーマッタ */
	protected static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yy/MM/dd");

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param company
	 * @throws TException
	 */
	public ShipExpensesLayout(String lang, Company company) throws TException {
		// The JPY and USD decimal place counts are read once here and then reused for every amount
		// cell in the converted JPY and USD columns and for both footer totals.
		super(lang, 3);
		this.company = company;
		decPointJPY = company.getJPY().getDecimalPoint();
		decPointUSD = company.getUSD().getDecimalPoint();
	}

	@Override
	protected void initStyle() {

		super.initStyle();

		// All text styles share the default size 7 except the title, which is 9; amounts get their
		// own right-aligned style, separate from rightStyle.
		leftStyle = createLeftStyle(DEFAULT_FONT_SIZE);
		centerStyle = createCenterStyle(DEFAULT_FONT_SIZE);
		rightStyle = createRightStyle(DEFAULT_FONT_SIZE);
		titleStyle = createLeftStyle(DEFAULT_FONT_SIZE + 2);
		amountStyle = createRightStyle(DEFAULT_FONT_SIZE);
	}

	/**
	 * フレームサイズ初期化
	 */
	protected void initFrameSize() {

		// The frame is 40.9 wide and 29.7 high, offset 0.6 and 1.0; the 40.8 total of ColInfo
		// widths plus the 0.05 MARGIN on the last divider gives 40.85, which fits inside it.
		setFrameSize(40.9, 29.7);
		setFrameLocation(0.6, 1.0);
	}

	protected ShipExpensesBook getBook() {
		// Casts the inherited book; any other book type raises ClassCastException.
		return (ShipExpensesBook) book;
	}

	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a ShipExpensesHeader, or the cast throws ClassCastException.
		ShipExpensesHeader h = (ShipExpensesHeader) header;
		
		double x = 0d;
		// タイトル
		drawer.drawText(titleStyle, Util.avoidNull(getWord(h.getTitle())), 0, 0);

		// scKbn
		drawer.drawTextAt(leftStyle, Util.avoidNull(getWord(h.getScKbnName())), 0, 0.6);

		// Ship
		drawer.drawTextAt(rightStyle, "Ship:", 3, 0.6);
		// The code is right-aligned against x 4 and the name starts at 5.8; the double underline
		// from 4 to 11 at y 0.9 runs under both.
		drawer.drawTextAt(rightStyle, Util.avoidNull(h.getVesselCode()), 4, 0.6);
		drawer.drawTextAt(leftStyle, Util.avoidNull(h.getVesselName()), 5.8, 0.6);
		drawer.drawHorizontalLine(createDoubleLineStyle(), 0.9, 4, 11);

		// Owner
		drawer.drawTextAt(rightStyle, "Owner:", 12, 0.6);
		// Same arrangement as Ship, shifted to x 13 and 14.8, underlined from 13 to 21.
		drawer.drawTextAt(rightStyle, Util.avoidNull(h.getOwnerCompanyCode()), 13, 0.6);
		drawer.drawTextAt(leftStyle, Util.avoidNull(h.getOwnerCompanyName()), 14.8, 0.6);
		drawer.drawHorizontalLine(createDoubleLineStyle(), 0.9, 13, 21);

		// 期間
		drawer.drawTextAt(rightStyle, "Period:", 3, 1);
		drawer.drawTextAt(leftStyle, Util.avoidNull(h.getPeriod()), 4, 1);
		drawer.drawHorizontalLine(createDoubleLineStyle(), 1.3, 4, 8);

		// 出力情報
		drawOutputInformation(drawer, 0, 0);

		// The heading block spans y 1.8 to 2.6: group labels from y to y1 (2.2), column labels
		// from y1 to y2 (2.6).
		double y = 1.8;

		// -------------------------
		// 1行目
		// -------------------------
		double y1 = y + LINE_HEIGHT;
		double y2 = y1 + LINE_HEIGHT;
		// Top and bottom rules of the heading block run the full ledger width plus the divider
		// margin.
		drawer.drawHorizontalLine(thinLineStyle, 1.8, 0, drawer.getLedgerDoubleWidth() + MARGIN);
		drawer.drawHorizontalLine(thinLineStyle, y2, 0, drawer.getLedgerDoubleWidth() + MARGIN);
		
		LedgerCellTable cellTableRow1 = new LedgerCellTable();
		LedgerCellTable cellTableRow2 = new LedgerCellTable();
		
		double width = 0;
		width += ColInfo.RefNo.width;
		width += ColInfo.OrderNo.width;
		width += ColInfo.Seq.width;
		width += ColInfo.Code.width;
		width += ColInfo.SubCode.width;
		width += ColInfo.Item.width;
		width += ColInfo.SubItem.width;
		width += ColInfo.OrderDetail.width;
		// Row 1 holds one cell per column group whose width is the sum of its member columns; the
		// first eight columns form an unlabeled 15.38 block (2.65+2.65+0.6+1.5+1.5+1.84+1.84+2.8).
		cellTableRow1.addCell(leftStyle, width, "");
		
		width = 0;
		width += ColInfo.OrderDate.width;
		width += ColInfo.OrderCompanyName.width;
		// "Order" spans OrderDate plus OrderCompanyName, 1.3+1.84 = 3.14.
		cellTableRow1.addCell(leftStyle, width, "Order");
		
		width = 0;
		width += ColInfo.EstCurCode.width;
		width += ColInfo.EstAmount.width;
		cellTableRow1.addCell(leftStyle, width, "Estimate");

		width = 0;
		width += ColInfo.SupplyDate.width;
		width += ColInfo.SupplyPort.width;
		cellTableRow1.addCell(leftStyle, width, "Supply");

		width = 0;
		width += ColInfo.ActCurCode.width;
		width += ColInfo.ActAmount.width;
		width += ColInfo.ActAmountJPY.width;
		width += ColInfo.ActAmountUSD.width;
		// "Actual Expense" spans four columns, 0.6+2.5+2.5+2.5 = 8.1.
		cellTableRow1.addCell(leftStyle, width, "Actual Expense");

		width = 0;
		width += ColInfo.PaymentDueDate.width;
		cellTableRow1.addCell(leftStyle, width, "Payment");

		width = 0;
		width += ColInfo.ActualPayDate.width;
		width += ColInfo.OdKbn.width;
		width += ColInfo.SihaCompanyCode.width;
		width += ColInfo.SihaCompanyName.width;
		width += ColInfo.Status.width;
		// "Actual" spans the last five columns, 1.3+1.0+1.5+1.84+1.0 = 6.64.
		cellTableRow1.addCell(leftStyle, width, "Actual");
		
		// Group labels are drawn at y; column labels follow one line lower at y1.
		drawer.drawText(cellTableRow1, x, y);
		
		// -------------------------
		// 2行目
		// -------------------------

		cellTableRow2.addCell(leftStyle, ColInfo.RefNo.width, "RefNo.");
		cellTableRow2.addCell(leftStyle, ColInfo.OrderNo.width, "OrderNo.");
		cellTableRow2.addCell(leftStyle, ColInfo.Seq.width, "Seq");
		cellTableRow2.addCell(leftStyle, ColInfo.Code.width, "Code");
		cellTableRow2.addCell(leftStyle, ColInfo.SubCode.width, "Sub");
		cellTableRow2.addCell(leftStyle, ColInfo.Item.width, "Item");
		cellTableRow2.addCell(leftStyle, ColInfo.SubItem.width, "Sub item");
		cellTableRow2.addCell(leftStyle, ColInfo.OrderDetail.width, "Order detail");
		cellTableRow2.addCell(leftStyle, ColInfo.OrderDate.width, "Date");
		cellTableRow2.addCell(leftStyle, ColInfo.OrderCompanyName.width, "Company");
		cellTableRow2.addCell(leftStyle, ColInfo.EstCurCode.width, "Cur");
		cellTableRow2.addCell(leftStyle, ColInfo.EstAmount.width, "Amount est");
		cellTableRow2.addCell(leftStyle, ColInfo.SupplyDate.width, "Date");
		cellTableRow2.addCell(leftStyle, ColInfo.SupplyPort.width, "Port");
		cellTableRow2.addCell(leftStyle, ColInfo.ActCurCode.width, "Cur");
		cellTableRow2.addCell(leftStyle, ColInfo.ActAmount.width, "Amount act");
		cellTableRow2.addCell(leftStyle, ColInfo.ActAmountJPY.width, "JPY act");
		cellTableRow2.addCell(leftStyle, ColInfo.ActAmountUSD.width, "USD act");
		cellTableRow2.addCell(leftStyle, ColInfo.PaymentDueDate.width, "Due Date");
		cellTableRow2.addCell(leftStyle, ColInfo.ActualPayDate.width, "Payday");
		cellTableRow2.addCell(leftStyle, ColInfo.OdKbn.width, "OD Div");
		cellTableRow2.addCell(leftStyle, ColInfo.SihaCompanyCode.width, "Code");
		cellTableRow2.addCell(leftStyle, ColInfo.SihaCompanyName.width, "for Company");
		cellTableRow2.addCell(leftStyle, ColInfo.Status.width, "Status");

		drawer.drawText(cellTableRow2, x, y1);
		
		// 左端の縦線
		drawer.drawVerticalLine(thinLineStyle, x, y, y2);

		// 2.65
		x += ColInfo.RefNo.width;
		// Each divider sits MARGIN (0.05) right of the running column boundary, matching the
		// dividers drawn under detail rows; here x is 2.65, so the line lands at 2.7.
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);
		
		// 2.65
		x += ColInfo.OrderNo.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 0.6
		x += ColInfo.Seq.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 1.5
		x += ColInfo.Code.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 1.5
		x += ColInfo.SubCode.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 1.84
		x += ColInfo.Item.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);
		
		// 1.84
		x += ColInfo.SubItem.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 2.8
		x += ColInfo.OrderDetail.width;
		// For the first eight columns, dividers run the full heading height and no rule is drawn
		// at y1, because row 1 has only an empty cell above them.
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 1.3
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.OrderDate.width + MARGIN);
		x += ColInfo.OrderDate.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);
		
		// 1.84
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.OrderCompanyName.width + MARGIN);
		x += ColInfo.OrderCompanyName.width;
		// OrderCompanyName closes the Order group, so this divider runs the full height from y.
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		// 0.6
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.EstCurCode.width + MARGIN);
		x += ColInfo.EstCurCode.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);
		
		// 2.5
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.EstAmount.width + MARGIN);
		x += ColInfo.EstAmount.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);
		
		// 1.3
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.SupplyDate.width + MARGIN);
		x += ColInfo.SupplyDate.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);

		// 1.84
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.SupplyPort.width + MARGIN);
		x += ColInfo.SupplyPort.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);
		
		// 0.6
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.ActCurCode.width + MARGIN);
		x += ColInfo.ActCurCode.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);

		//2.5
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.ActAmount.width + MARGIN);
		x += ColInfo.ActAmount.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);
		
		//2.5
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.ActAmountJPY.width + MARGIN);
		x += ColInfo.ActAmountJPY.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);

		//2.5
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.ActAmountUSD.width + MARGIN);
		x += ColInfo.ActAmountUSD.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);
		
		//1.3
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.PaymentDueDate.width + MARGIN);
		x += ColInfo.PaymentDueDate.width;
		// Payment is a one-column group, so both its rule at y1 and its full-height right divider
		// are drawn.
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);

		//1.3
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.ActualPayDate.width + MARGIN);
		x += ColInfo.ActualPayDate.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);

		//1.0
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.OdKbn.width + MARGIN);
		x += ColInfo.OdKbn.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);

		//1.5
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.SihaCompanyCode.width + MARGIN);
		x += ColInfo.SihaCompanyCode.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);
		
		//1.84
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.SihaCompanyName.width + MARGIN);
		x += ColInfo.SihaCompanyName.width;
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y1, y2);
		
		//1.0
		drawer.drawHorizontalLine(thinLineStyle, y1, x + MARGIN, x + ColInfo.Status.width + MARGIN);
		x += ColInfo.Status.width;
		// After the last column x is 40.8, so the closing divider is at 40.85.
		drawer.drawVerticalLine(thinLineStyle, x + MARGIN, y, y2);
	}

	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 2.6 equals the heading's y2, so the first detail row sits directly under the heading's
		// bottom rule.
		double y = 2.6;

		for (int i = 0; i < list.size(); i++) {

			double x = 0;
			// Row i starts at 2.6 + 0.4 * i, for example row 3 at 3.8; currentY is kept in the
			// field for drawFooter. With an empty list nothing is drawn and currentY keeps its
			// earlier value.
			currentY = y + LINE_HEIGHT * i;

			// Every element must be a ShipExpensesDetail, or the cast throws ClassCastException.
			ShipExpensesDetail detail = (ShipExpensesDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// 一部テキストの桁切り位置定義
			final int TRUNC_LENB_NAME = 13;
			// The last int passed to addCell after a text value is one of these truncation limits,
			// chosen per column kind.
			final int TRUNC_LENB_CODE = 10;
			final int TRUNC_LENB_NO = 20;
			final int TRUNC_LENB_DATE = 10;
			final int TRUNC_LENB_SEQ = 3;
			final int TRUNC_LENB_CURRENCY = 3;
			final int TRUNC_LENB_OD = 2;
			
			// The sub code is prepared by StringUtil.rightBX with 3 and is the only text cell
			// added without a truncation limit.
			String subCode = StringUtil.rightBX(detail.getSubCode(), 3);
			
			// Yields PAID's display name or an empty string; that result also decides whether the
			// actual pay date is shown below.
			String status = toStatusValue(detail.getStatus(), detail.getOdKbn());
			
			// StatusがPAIDまたはOD区分がMDの場合のみDate Payday入力
			String actualPayDate = (!Util.isNullOrEmpty(status) ? toDateString(detail.getActualPayDate()) : "");

			// 各データを追加
			cellTable.addCell(leftStyle, ColInfo.RefNo.width, Util.avoidNull(detail.getRefNo()), TRUNC_LENB_NO);
			cellTable.addCell(leftStyle, ColInfo.OrderNo.width, Util.avoidNull(detail.getOrderNo()), TRUNC_LENB_NO);
			cellTable.addCell(rightStyle, ColInfo.Seq.width, Util.avoidNull(detail.getSeqNo()), TRUNC_LENB_SEQ);
			cellTable.addCell(leftStyle, ColInfo.Code.width, Util.avoidNull(detail.getCode()), TRUNC_LENB_CODE);
			cellTable.addCell(leftStyle, ColInfo.SubCode.width, subCode);
			cellTable.addCell(leftStyle, ColInfo.Item.width, Util.avoidNull(detail.getItemGroupName()), TRUNC_LENB_NAME);
			cellTable.addCell(leftStyle, ColInfo.SubItem.width, Util.avoidNull(detail.getItemName()), TRUNC_LENB_NAME);
			cellTable.addCell(leftStyle, ColInfo.OrderDetail.width, Util.avoidNull(detail.getOrderDetail()), TRUNC_LENB_NO);
			cellTable.addCell(centerStyle, ColInfo.OrderDate.width, toDateString(detail.getOrderDate()), TRUNC_LENB_DATE);
			cellTable.addCell(leftStyle, ColInfo.OrderCompanyName.width, Util.avoidNull(detail.getOrderCompanyName()), TRUNC_LENB_NAME);
			cellTable.addCell(centerStyle, ColInfo.EstCurCode.width, Util.avoidNull(detail.getEstimateCurCode()), TRUNC_LENB_CURRENCY);
			// For amount cells the trailing int is a decimal place count: the estimate and actual
			// amounts use counts carried by the detail, not the company's currency settings.
			cellTable.addCell(amountStyle, ColInfo.EstAmount.width, detail.getEstimateAmount(), detail.getEstDecPoint());
			cellTable.addCell(centerStyle, ColInfo.SupplyDate.width, toDateString(detail.getSupplyDate()), TRUNC_LENB_DATE);
			cellTable.addCell(leftStyle, ColInfo.SupplyPort.width, Util.avoidNull(detail.getSupplyPort()), TRUNC_LENB_NAME);
			cellTable.addCell(centerStyle, ColInfo.ActCurCode.width, Util.avoidNull(detail.getActualCurCode()), TRUNC_LENB_CURRENCY);
			cellTable.addCell(amountStyle, ColInfo.ActAmount.width, detail.getActualAmount(), detail.getActDecPoint());
			
			// 小数桁数JPY
			if (detail.getActualCurCode().equals("JPY")) {
				// For a JPY line the JPY column shows the converted amount when present, otherwise
				// the raw actual amount. Each of the three currency branches adds exactly two
				// cells, one for the JPY column and one for the USD column, so the cells that
				// follow stay aligned.
				if (Util.isNullOrEmpty(detail.getActualAmountJPY())) {
					cellTable.addCell(amountStyle, ColInfo.ActAmountJPY.width, detail.getActualAmount(), decPointJPY);
				} else {
					cellTable.addCell(amountStyle, ColInfo.ActAmountJPY.width, detail.getActualAmountJPY(), decPointJPY);
				}
				// This zero cell fills the USD column slot; it passes the JPY column's width,
				// which equals the USD width of 2.5, so the layout is unchanged.
				cellTable.addCell(amountStyle, ColInfo.ActAmountJPY.width, BigDecimal.ZERO, decPointUSD);
			}
			
			// 小数桁数USD
			if (detail.getActualCurCode().equals("USD")) {
				// For a USD line the JPY column gets a zero first, then the USD column shows the
				// converted amount or, if that is empty, the raw actual amount.
				cellTable.addCell(amountStyle, ColInfo.ActAmountUSD.width, BigDecimal.ZERO, decPointJPY);
				if (Util.isNullOrEmpty(detail.getActualAmountUSD())) {
					cellTable.addCell(amountStyle, ColInfo.ActAmountUSD.width, detail.getActualAmount(), decPointUSD);
				} else {
					cellTable.addCell(amountStyle, ColInfo.ActAmountUSD.width, detail.getActualAmountUSD(), decPointUSD);
				}
			}
			
			// 小数桁数JPYとUSD以外
			if (!detail.getActualCurCode().equals("JPY")
					&& !detail.getActualCurCode().equals("USD")) {
				// For any other currency, a present JPY conversion wins and USD shows zero;
				// otherwise JPY shows zero and USD shows the USD conversion as it is, without
				// falling back to the raw amount.
				if (!Util.isNullOrEmpty(detail.getActualAmountJPY())) {
					cellTable.addCell(amountStyle, ColInfo.ActAmountJPY.width, detail.getActualAmountJPY(), decPointJPY);
					cellTable.addCell(amountStyle, ColInfo.ActAmountUSD.width, BigDecimal.ZERO, decPointUSD);
				} else {
					cellTable.addCell(amountStyle, ColInfo.ActAmountJPY.width, BigDecimal.ZERO, decPointJPY);
					cellTable.addCell(amountStyle, ColInfo.ActAmountUSD.width, detail.getActualAmountUSD(), decPointUSD);
				}
			}
			
			cellTable.addCell(centerStyle, ColInfo.PaymentDueDate.width, toDateString(detail.getDueDate()), TRUNC_LENB_DATE);
			// Empty unless toStatusValue returned a non-empty status.
			cellTable.addCell(centerStyle, ColInfo.ActualPayDate.width, actualPayDate, TRUNC_LENB_DATE);
			cellTable.addCell(centerStyle, ColInfo.OdKbn.width, Util.avoidNull(detail.getOdKbn()), TRUNC_LENB_OD);
			cellTable.addCell(leftStyle, ColInfo.SihaCompanyCode.width, Util.avoidNull(detail.getSihaCompanyCode()), TRUNC_LENB_CODE);
			cellTable.addCell(leftStyle, ColInfo.SihaCompanyName.width, Util.avoidNull(detail.getSihaCompanyName()), TRUNC_LENB_NAME);
			cellTable.addCell(leftStyle, ColInfo.Status.width, status, TRUNC_LENB_CODE);
			cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);

			drawer.drawText(cellTable, x, currentY);

			// 列区切り線
			drawer.drawVerticalLine(thinLineStyle, x, currentY, currentY + LINE_HEIGHT);

			// Walking all 24 columns places a divider at each running boundary plus MARGIN, ending
			// at 40.85, the same positions as the heading.
			for (ColInfo c : ColInfo.values()) {
				x += c.width;
				drawer.drawVerticalLine(thinLineStyle, x + MARGIN, currentY, currentY + LINE_HEIGHT);
			}

			// 最終行か判定
			if (i == list.size() - 1) {
				// Only the last row gets a bottom rule; every other row is closed by the top of
				// the next, and the footer row is drawn below this one.
				drawer.drawHorizontalLine(thinLineStyle, currentY + LINE_HEIGHT, 0, x + MARGIN);
			}
		}
	}

	protected void drawFooter(LedgerSheetFooter footer) throws TException {

		ShipExpensesFooter f = (ShipExpensesFooter) footer;

		double width = 0;
		double x = 0;

		List<Double> drawLineX = new ArrayList<Double>();

		// Moves from the last detail row's top to the row just below it, where the totals line
		// goes.
		currentY += LINE_HEIGHT;

		LedgerCellTable cellTable = new LedgerCellTable();

		// Widths accumulate column by column, and at four boundaries the accumulated width is
		// emitted as one cell, its x recorded for a divider, and the width reset. The cells are
		// Sum total (24.76, columns A to N), blank (3.1, ActCurCode and ActAmount), JPY total
		// (2.5), USD total (2.5) and a blank 7.94 remainder.
		for (ColInfo c : ColInfo.values()) {

			if (ColInfo.ActCurCode.equals(c)) {
				// The label is right-aligned in the wide cell, so it ends just left of the actual
				// currency column.
				cellTable.addCell(rightStyle, width, "Sum total");
				drawLineX.add(x);
				width = 0;
			}
			
			if (ColInfo.ActAmountJPY.equals(c)) {
				cellTable.addCell(rightStyle, width, "");
				drawLineX.add(x);
				width = 0;
			}
			
			if (ColInfo.ActAmountUSD.equals(c)) {
				// The JPY total lands in the ActAmountJPY column, because this cell closes when
				// the loop reaches the next column.
				cellTable.addCell(rightStyle, width, f.getActTotalJPY(), decPointJPY);
				drawLineX.add(x);
				width = 0;
			}

			if (ColInfo.PaymentDueDate.equals(c)) {
				// Likewise the USD total fills the ActAmountUSD column, closed on reaching
				// PaymentDueDate.
				cellTable.addCell(rightStyle, width, f.getActTotalUSD(), decPointUSD);
				drawLineX.add(x);
				width = 0;
			}
			
			width += c.width;
			x += c.width;
		}
		// The columns after the totals, PaymentDueDate to Status, become one blank cell ending at
		// 40.8.
		cellTable.addCell(rightStyle, width, "");
		drawLineX.add(x);
		
		drawer.drawText(cellTable, 0, currentY);

		// 横線
		drawer.drawHorizontalLine(thinLineStyle, currentY, 0, drawer.getLedgerDoubleWidth() + MARGIN);
		drawer.drawHorizontalLine(thinLineStyle, currentY + LINE_HEIGHT, 0, drawer.getLedgerDoubleWidth() + MARGIN);

		// 開始
		drawer.drawVerticalLine(thinLineStyle, 0, currentY, currentY + LINE_HEIGHT);

		// 金額の区切り
		for (Double drawX : drawLineX) {
			// Dividers go only at the recorded group boundaries, so the merged cells show no inner
			// lines: with the widths above they fall at 24.81, 27.91, 30.41, 32.91 and 40.85.
			drawer.drawVerticalLine(thinLineStyle, drawX + MARGIN, currentY, currentY + LINE_HEIGHT);
		}

		// The box area has a fixed position near the bottom of the frame, independent of how many
		// detail rows were drawn.
		x = 20;
		double y = 27;

		drawer.drawTextAt(rightStyle, "Business Dept", x, y);

		final int RECT_LENGTH = 2;

		// RECT_LENGTH / 2 is integer division, 1, so the boxes span y 26 to 28 around the label's
		// baseline.
		double y1 = y - RECT_LENGTH / 2;
		double y2 = y + RECT_LENGTH / 2;

		// x is advanced before each box, so the first box starts at 22, two units right of where
		// the right-aligned label ends, and eight adjacent 2-unit boxes run to 38, each sharing an
		// edge with the next.
		for (int i = 0; i < 8; i++) {

			x += RECT_LENGTH;
			double rightX = x + RECT_LENGTH;

			drawer.drawHorizontalLine(thinLineStyle, y1, x, rightX);
			drawer.drawHorizontalLine(thinLineStyle, y2, x, rightX);

			drawer.drawVerticalLine(thinLineStyle, x, y1, y2);
			drawer.drawVerticalLine(thinLineStyle, rightX, y1, y2);
		}

	}
	
	/**
	 * 日付を文字列形式に変換
	 * 
	 * @param dateValue
	 * @return String
	 */
	protected String toDateString(Date dateValue) {
		// A null date becomes an empty cell; otherwise it is formatted as two-digit year, month
		// and day separated by slashes through the shared static formatter.
		return (dateValue != null ? dateFormatter.format(dateValue) : "");
	}
	
	
	/**
	 *	ODKbnValue
	 * 
	 * @param status
	 * @param odKbn
	 * @return String
	 */
	protected String toStatusValue(String status, String odKbn) {
		// Returns PAID's name when the looked-up order status is PAID or when the OD division
		// equals CostKbn.MD's code, even if the status is not paid; in every other case it returns
		// an empty string.
		OrderStatus os = OrderStatus.get(status);
		return (OrderStatus.PAID.equals(os) || CostKbn.MD.code.equals(odKbn) ? OrderStatus.PAID.getName() : "");
	}	

}
