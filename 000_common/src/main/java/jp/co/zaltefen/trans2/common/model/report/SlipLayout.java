package jp.co.zaltefen.trans2.common.model.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipBook;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCTextStyle;

/**
 * Printed slip (A4 landscape): the title (slip type), the header block (slip no, date, department,
 * employee, remark; the slip state on the right), and the journal lines with their totals. The
 * slip kinds add rows under the header block (getDetailTopY moves the lines down). Lines that do
 * not fit go on to the next page under a repeated header.
 */
public class SlipLayout extends TReportLayout {

	/** height of a row (cm) */
	protected double ROW_HEIGHT = 0.5;

	/** width of a title cell of the header block */
	protected double HEADER_TITLE_WIDTH = 2.5;

	/** width of a value cell of the header block */
	protected double HEADER_DEPARTMENT_WIDTH = 7.5;

	/** bytes of a value shown in a value cell */
	protected int HEADER_DEPARTMENT_NAME_LENGTH = 44;

	/** width right of the header block (slip state) */
	protected double REST_WIDTH = 7.7;

	/** top of the header block */
	protected double HEADER_TOP_Y = 2.55;

	/** widths of the line columns: no, department, item, sub item, debit, credit, foreign, remark */
	protected double[] DETAIL_WIDTHS = { 0.8, 3.2, 4.5, 4.0, 3.0, 3.0, 3.7, 5.5 };

	/** small text styles of the cells */
	protected JCTextStyle mCenterStyle;

	protected JCTextStyle mLeftStyle;

	protected JCTextStyle mRightStyle;

	/** boxes round the title cells */
	protected JCDrawStyle rectanglesStyle;

	/** header being drawn (its lines are drawn by drawDetail) */
	protected SlipBookHeader currentHeader;

	/**
	 * @param lang language code
	 * @throws TException
	 */
	public SlipLayout(String lang) throws TException {
		super(lang, PAPER_A4_LANDSCAPE);
	}

	@Override
	protected void initFrameSize() {
		setFrameLocation(1d, 1d);
		setFrameSize(27.7d, 19d);
	}

	@Override
	protected void initStyle() {
		super.initStyle();
		mCenterStyle = createCenterStyle(8);
		mLeftStyle = createLeftStyle(8);
		mRightStyle = createRightStyle(8);
		rectanglesStyle = createNomalLineStyle();
		setLineWidth(rectanglesStyle, 0.03);
	}

	@Override
	protected void init() {
		super.init();
		setDefine(new SlipLayoutDefine());
	}

	/**
	 * Takes the widths and words of a slip definition (the kinds take theirs).
	 * 
	 * @param define definition
	 */
	public void setDefine(SlipLayoutDefine define) {
		HEADER_TITLE_WIDTH = define.getHeaderTitleWidth();
		HEADER_DEPARTMENT_WIDTH = define.getHeaderDepartmentWidth();
	}

	@Override
	protected SlipBook getBook() {
		return (SlipBook) book;
	}

	/**
	 * @return true: the header shows currency codes as they are (setting
	 *         trans.slip.layout.header.show.keycurrencycode)
	 */
	protected boolean isShowHeaderKeyCurrencyCode() {
		return ServerConfig.isFlagOn("trans.slip.layout.header.show.keycurrencycode");
	}

	/**
	 * @return top of the lines (under the header block)
	 */
	protected double getDetailTopY() {
		return HEADER_TOP_Y + ROW_HEIGHT * 3 + 0.2;
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		SlipBookHeader h = (SlipBookHeader) header;
		currentHeader = h;
		double width = HEADER_TITLE_WIDTH * 2 + HEADER_DEPARTMENT_WIDTH * 2 + REST_WIDTH;

		// title, company, page
		drawer.drawText(titleStyle, Util.avoidNull(h.getSlipTypeName()), 0.0, 0.3);
		drawer.drawText(leftStyle, Util.avoidNull(h.getCompanyCode()) + " " + Util.avoidNull(h.getCompanyName()), 0.0, 1.6);
		LedgerCellTable page = new LedgerCellTable();
		page.addCell(rightStyle, width, getPageNoChar());
		drawer.drawText(page, 0.0, 1.6);

		double y = HEADER_TOP_Y;
		LedgerCellTable row = new LedgerCellTable();
		row.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord("C00605")); // slip no
		row.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h.getSlipNo()));
		row.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord("C00599")); // slip date
		row.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, DateUtil.toYMDString(h.getSlipDate()));
		row.addCell(mCenterStyle, REST_WIDTH, getWord(SlipState.getSlipStateName(h.getSlipState())));
		drawer.drawText(row, 0.0, y);

		row = new LedgerCellTable();
		row.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord("C00467")); // department
		row.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, StringUtil.leftBX(Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()), HEADER_DEPARTMENT_NAME_LENGTH));
		row.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord("C00246")); // employee
		row.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, StringUtil.leftBX(Util.avoidNull(h.getEmployeeCode()) + " "
			+ Util.avoidNull(h.getEmployeeName()), HEADER_DEPARTMENT_NAME_LENGTH));
		row.addCell(mCenterStyle, REST_WIDTH, Util.avoidNull(h.getApproverName()));
		drawer.drawText(row, 0.0, y + ROW_HEIGHT);

		row = new LedgerCellTable();
		row.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord("C00384")); // remark
		row.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h
			.getRemark()));
		row.addCell(mCenterStyle, REST_WIDTH, Util.avoidNull(h.getEvidenceNo()));
		drawer.drawText(row, 0.0, y + ROW_HEIGHT * 2);

		double right = width - REST_WIDTH;
		drawer.drawRectangles(rectanglesStyle, 0.0, y, HEADER_TITLE_WIDTH, y + ROW_HEIGHT * 3);
		drawer.drawRectangles(rectanglesStyle, HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH, y, HEADER_TITLE_WIDTH * 2
			+ HEADER_DEPARTMENT_WIDTH, y + ROW_HEIGHT * 2);
		drawer.drawLine(thinLineStyle, 0.0, y + ROW_HEIGHT, right, y + ROW_HEIGHT);
		drawer.drawLine(thinLineStyle, 0.0, y + ROW_HEIGHT * 2, right, y + ROW_HEIGHT * 2);
		drawer.drawLine(thinLineStyle, HEADER_TITLE_WIDTH, y, HEADER_TITLE_WIDTH, y + ROW_HEIGHT * 3);
		double x = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		drawer.drawLine(thinLineStyle, x, y, x, y + ROW_HEIGHT * 2);
		drawer.drawLine(thinLineStyle, x + HEADER_TITLE_WIDTH, y, x + HEADER_TITLE_WIDTH, y + ROW_HEIGHT * 2);
		drawer.drawFrameBorder(middleLineStyle, 0.0, y, right, y + ROW_HEIGHT * 3);
		drawer.drawFrameBorder(middleLineStyle, right, y, width, y + ROW_HEIGHT * 3);
	}

	/**
	 * Draws the lines of the slip (those of the header; the sheet holds none of its own), going on
	 * to new pages as needed, and the totals under the last line.
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		SlipBookHeader h = currentHeader;
		List<SWK_DTL> lines = h.getDetails();
		int keyDigits = h.getKeyDecimalPoint();
		double y = drawDetailTitle();
		int rows = (int) ((frameHeight - 0.5 - y) / ROW_HEIGHT) - 1;
		int count = 0;
		for (SWK_DTL d : lines) {
			if (count == rows) {
				flow.newPage();
				applyFrame();
				currentPageNo++;
				drawHeader(h);
				y = drawDetailTitle();
				count = 0;
			}
			boolean debit = d.getDC() == Dc.DEBIT;
			String amount = NumberFormatUtil.formatNumber(d.getSWK_KIN(), keyDigits);
			String foreign = d.getSWK_CUR_CODE() == null || d.getSWK_CUR_CODE().equals(h.getKeyCurrencyCode()) ? "" : d
				.getSWK_CUR_CODE()
				+ " " + NumberFormatUtil.formatNumber(d.getSWK_IN_KIN(), d.getCUR_DEC_KETA());
			LedgerCellTable row = new LedgerCellTable();
			row.addCell(mRightStyle, DETAIL_WIDTHS[0], String.valueOf(d.getSWK_GYO_NO()));
			row.addCell(mLeftStyle, DETAIL_WIDTHS[1], Util.avoidNull(d.getSWK_DEP_CODE()) + " " + Util.avoidNull(d.getSWK_DEP_NAME_S()));
			row.addCell(mLeftStyle, DETAIL_WIDTHS[2], Util.avoidNull(d.getSWK_KMK_CODE()) + " " + Util.avoidNull(d.getSWK_KMK_NAME_S()));
			row.addCell(mLeftStyle, DETAIL_WIDTHS[3], d.getSWK_HKM_CODE() == null ? "" : d.getSWK_HKM_CODE() + " "
				+ Util.avoidNull(d.getSWK_HKM_NAME_S()));
			row.addCell(mRightStyle, DETAIL_WIDTHS[4], debit ? amount : "");
			row.addCell(mRightStyle, DETAIL_WIDTHS[5], debit ? "" : amount);
			row.addCell(mRightStyle, DETAIL_WIDTHS[6], foreign);
			row.addCell(mLeftStyle, DETAIL_WIDTHS[7], Util.avoidNull(d.getSWK_GYO_TEK()));
			drawer.drawText(row, 0.0, y);
			y += ROW_HEIGHT;
			drawer.drawLine(thinLineStyle, 0.0, y, sum(DETAIL_WIDTHS.length), y);
			count++;
		}
		LedgerCellTable total = new LedgerCellTable();
		total.addCell(mCenterStyle, sum(4), getWord("C00165")); // total
		total.addCell(mRightStyle, DETAIL_WIDTHS[4], NumberFormatUtil.formatNumber(avoidNull(h.getDebitAmount()), keyDigits));
		total.addCell(mRightStyle, DETAIL_WIDTHS[5], NumberFormatUtil.formatNumber(avoidNull(h.getCreditAmount()), keyDigits));
		drawer.drawText(total, 0.0, y);
		drawer.drawFrameBorder(middleLineStyle, 0.0, y, sum(6), y + ROW_HEIGHT);
		drawer.drawLine(thinLineStyle, sum(4), y, sum(4), y + ROW_HEIGHT);
		drawer.drawLine(thinLineStyle, sum(5), y, sum(5), y + ROW_HEIGHT);
	}

	/**
	 * Draws the titles of the line columns.
	 * 
	 * @return top of the first line
	 */
	protected double drawDetailTitle() {
		double y = getDetailTopY();
		String[] words = { "C00139", "C00467", "C00077", "C00487", "C00088", "C00089", "C00371", "C00384" };
		LedgerCellTable row = new LedgerCellTable();
		for (int i = 0; i < words.length; i++) {
			row.addCell(mCenterStyle, DETAIL_WIDTHS[i], getWord(words[i]));
		}
		drawer.drawRectangles(rectanglesStyle, 0.0, y, sum(DETAIL_WIDTHS.length), y + ROW_HEIGHT);
		drawer.drawText(row, 0.0, y);
		drawer.drawFrameBorder(middleLineStyle, 0.0, y, sum(DETAIL_WIDTHS.length), y + ROW_HEIGHT);
		double x = 0.0;
		for (int i = 0; i < DETAIL_WIDTHS.length - 1; i++) {
			x += DETAIL_WIDTHS[i];
			drawer.drawLine(thinLineStyle, x, y, x, y + ROW_HEIGHT);
		}
		return y + ROW_HEIGHT;
	}

	private double sum(int columns) {
		double w = 0.0;
		for (int i = 0; i < columns; i++) {
			w += DETAIL_WIDTHS[i];
		}
		return w;
	}

	private static BigDecimal avoidNull(BigDecimal v) {
		return v == null ? BigDecimal.ZERO : v;
	}
}
