package jp.co.zaltefen.trans2.common.report;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerBookAndLayout;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Base of the report layouts: draws a LedgerBook sheet by sheet (header, details, footer; one page
 * each) on a frame of the size the layout sets, and returns the PDF bytes.
 */
public abstract class TReportLayout {

	/** Paper: A4 landscape */
	public static final int PAPER_A4_LANDSCAPE = 1;

	/** Paper: A4 portrait */
	public static final int PAPER_A4_PORTRAIT = 2;

	/** Paper: A3 landscape */
	public static final int PAPER_A3_LANDSCAPE = 3;

	/** Language */
	protected String lang;

	/** Paper (PAPER_*; 0: A4 turned as the frame is) */
	protected int paperType = 0;

	/** Book being drawn */
	protected LedgerBook book;

	/** Document */
	protected JCDocument document;

	/** Page flow */
	protected JCFlow flow;

	/** Drawer of the current page */
	protected LedgerDrawer drawer;

	/** Whether getReport keeps the book (saveBook) */
	protected boolean isSaveBook = false;

	/** Book kept by saveBook */
	protected LedgerBook savedBook;

	/** Page being drawn (from 1) */
	protected int currentPageNo = 0;

	/** Frame location and size (cm) */
	protected double frameLoacationX = 1d;

	protected double frameLoacationY = 1d;

	protected double frameWidth = 27.7d;

	protected double frameHeight = 19d;

	/** Text styles */
	protected JCTextStyle titleStyle;

	protected JCTextStyle leftStyle;

	protected JCTextStyle rightStyle;

	protected JCTextStyle centerStyle;

	/** Line styles */
	protected JCDrawStyle titleLineStyle;

	protected JCDrawStyle thinLineStyle;

	protected JCDrawStyle middleLineStyle;

	protected JCDrawStyle brokenLineStyle;

	/**
	 * @param lang language code
	 * @throws TException
	 */
	public TReportLayout(String lang) throws TException {
		this.lang = lang;
	}

	/**
	 * @param lang language code
	 * @param paperType paper (PAPER_A4_LANDSCAPE, PAPER_A4_PORTRAIT, PAPER_A3_LANDSCAPE)
	 * @throws TException
	 */
	public TReportLayout(String lang, int paperType) throws TException {
		this.lang = lang;
		this.paperType = paperType;
	}

	/** Size of the paper (cm), or null for A4 turned as the frame is. */
	protected JCUnit.Dimension getPaperSize() {
		switch (paperType) {
		case PAPER_A4_LANDSCAPE:
			return new JCUnit.Dimension(JCUnit.CM, 29.7, 21.0);
		case PAPER_A4_PORTRAIT:
			return new JCUnit.Dimension(JCUnit.CM, 21.0, 29.7);
		case PAPER_A3_LANDSCAPE:
			return new JCUnit.Dimension(JCUnit.CM, 42.0, 29.7);
		default:
			return null;
		}
	}

	/** Sets the frame size and location (cm); the layouts call setFrameSize/setFrameLocation here. */
	protected void initFrameSize() {
	}

	/** Prepares words and positions once the book is known. */
	protected void initWord() {
	}

	/** Creates the styles. */
	protected void initStyle() {
		titleStyle = createCurrentStyle();
		titleStyle.setFont(new Font("Dialog", Font.BOLD, 14));
		titleStyle.setAlignment(JCTextStyle.ALIGNMENT_CENTER);
		titleStyle.setUnderlining(2);
		leftStyle = createLeftStyle(9);
		rightStyle = createRightStyle(9);
		centerStyle = createCenterStyle(9);
		titleLineStyle = createBoldLineStyle();
		thinLineStyle = createNomalLineStyle();
		middleLineStyle = createNomalLineStyle();
		setLineWidth(middleLineStyle, 0.03);
		brokenLineStyle = createBrokenLineStyle(0.05);
	}

	/** Starts a new document: styles, frame size, flow and drawer. */
	protected void init() {
		document = new JCDocument();
		document.setPageSize(getPaperSize());
		currentPageNo = 0;
		initStyle();
		initFrameSize();
		flow = new JCFlow(document);
		drawer = new LedgerDrawer(document);
		applyFrame();
	}

	/** Starts a book in a document made by init(): page count from 0, frame of the layout. */
	protected void initWhenBookBreak() {
		currentPageNo = 0;
		applyFrame();
	}

	/** Puts the frame of the current page back to the layout's size and location. */
	protected void refleshFrame() {
		applyFrame();
	}

	/** Keeps the book drawn last (when isSaveBook). */
	protected void saveBook(LedgerBook ledgerBook) {
		savedBook = ledgerBook;
	}

	/** The book being drawn (layouts narrow the type). */
	protected LedgerBook getBook() {
		return book;
	}

	/** Draws the header of a sheet. */
	protected abstract void drawHeader(LedgerSheetHeader header) throws TException;

	/** Draws the details of a sheet. */
	protected abstract void drawDetail(List<LedgerSheetDetail> list) throws TException;

	/** Draws the footer of a sheet (nothing unless a layout draws one). */
	protected void drawFooter(LedgerSheetFooter footer) throws TException {
	}

	/**
	 * Draws the book and returns the PDF.
	 * 
	 * @param ledgerBook book
	 * @return PDF bytes
	 * @throws TException
	 */
	public byte[] getReport(LedgerBook ledgerBook) throws TException {
		// the frame size may depend on the book (its condition)
		this.book = ledgerBook;
		init();
		drawBook(ledgerBook, false);
		return getBinary();
	}

	/**
	 * Draws the book and returns the PDF (the only output here, whatever the download type).
	 * 
	 * @param ledgerBook book
	 * @param downloadType download type of the caller
	 * @return PDF bytes
	 * @throws TException
	 */
	public byte[] getReport(LedgerBook ledgerBook, int downloadType) throws TException {
		return getReport(ledgerBook);
	}

	/**
	 * Draws several books with this layout into one PDF, each from a new page.
	 * 
	 * @param books books
	 * @return PDF bytes
	 * @throws TException
	 */
	public byte[] getReport(List<? extends LedgerBook> books) throws TException {
		this.book = books.isEmpty() ? null : books.get(0);
		init();
		boolean newPage = false;
		for (LedgerBook b : books) {
			initWhenBookBreak();
			drawBook(b, newPage);
			newPage = newPage || !b.getSheet().isEmpty();
		}
		return getBinary();
	}

	/**
	 * Draws several books, each with its layout, into one PDF.
	 * 
	 * @param books books and layouts
	 * @return PDF bytes
	 * @throws TException
	 */
	public byte[] getMultiReport(List<LedgerBookAndLayout> books) throws TException {
		// the styles may read the book: this layout's own book (else the first) before init
		this.book = books.isEmpty() ? null : books.get(0).getBook();
		for (LedgerBookAndLayout bl : books) {
			if (bl.getLayout() == this) {
				this.book = bl.getBook();
				break;
			}
		}
		init();
		boolean newPage = false;
		for (LedgerBookAndLayout bl : books) {
			TReportLayout layout = bl.getLayout();
			if (layout != this) {
				layout.document = document;
				layout.flow = flow;
				layout.drawer = drawer;
				layout.currentPageNo = 0;
				layout.book = bl.getBook();
				layout.initStyle();
				layout.initFrameSize();
			}
			layout.drawBook(bl.getBook(), newPage);
			newPage = newPage || !bl.getBook().getSheet().isEmpty();
		}
		return getBinary();
	}

	/** Draws every sheet of a book on its own page. */
	protected void drawBook(LedgerBook ledgerBook, boolean newPage) throws TException {
		this.book = ledgerBook;
		initWord();
		List<LedgerSheet> sheets = ledgerBook.getSheet();
		for (int i = 0; i < sheets.size(); i++) {
			if (newPage || i > 0) {
				flow.newPage();
			}
			applyFrame();
			currentPageNo++;
			LedgerSheet sheet = sheets.get(i);
			drawHeader(sheet.getHeader());
			drawDetail(sheet.getDetail());
			if (sheet.getFooter() != null) {
				drawFooter(sheet.getFooter());
			}
		}
	}

	/** Sets the frame of the current page to the layout's size and location. */
	protected void applyFrame() {
		JCFrame frame = flow.getCurrentFrame();
		frame.setLocation(new JCUnit.Point(JCUnit.CM, frameLoacationX, frameLoacationY));
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, frameWidth, frameHeight));
	}

	/** The document as PDF bytes. */
	protected byte[] getBinary() throws TException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			document.print(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	protected void setFrameSize(double width, double height) {
		frameWidth = width;
		frameHeight = height;
	}

	protected void setFrameLocation(double x, double y) {
		frameLoacationX = x;
		frameLoacationY = y;
	}

	protected void setFrameLoacationX(double x) {
		frameLoacationX = x;
	}

	/** Month and day (MM/dd) of a date; blank for null. */
	protected String formatMD(Date date) {
		return date == null ? "" : new SimpleDateFormat("MM/dd").format(date);
	}

	protected String getLanguageCode() {
		return lang;
	}

	protected String getWord(String id) {
		return MessageUtil.getWord(lang, id);
	}

	protected String getShortWord(String id) {
		return MessageUtil.getShortWord(lang, id);
	}

	/** Page number text. */
	protected String getPageNoChar() {
		return String.valueOf(currentPageNo);
	}

	/** "from ～ to" (yyyy/MM/dd). */
	protected String getDateRangeStatement(Date from, Date to) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
		return (from == null ? "" : f.format(from)) + " ～ " + (to == null ? "" : f.format(to));
	}

	/** Words of the chosen slip states joined by spaces. */
	protected String getSlipStateStagement(boolean isEntry, boolean isApprove, boolean isSettle) {
		StringBuilder b = new StringBuilder();
		if (isEntry) {
			b.append(getWord("CAG020"));
		}
		if (isApprove) {
			b.append(b.length() == 0 ? "" : " ").append(getWord("CAG021"));
		}
		if (isSettle) {
			b.append(b.length() == 0 ? "" : " ").append(getWord("CAG022"));
		}
		return b.toString();
	}

	/** Words of the chosen slip states joined by spaces. */
	protected String getSlipStateStagement(List<SlipState> states) {
		StringBuilder b = new StringBuilder();
		if (states != null) {
			for (SlipState state : states) {
				b.append(b.length() == 0 ? "" : " ").append(getWord(state.getName()));
			}
		}
		return b.toString();
	}

	/** Whether lower departments are included. */
	protected String getIncludeUnderDepartmentStatement(boolean isIncludeUnderDepartment) {
		return isIncludeUnderDepartment ? getWord("CAG017") : getWord("CAG018");
	}

	/** Settlement stage (the stage number). */
	protected String getSettlementStageStagement(int stage) {
		return String.valueOf(stage);
	}

	/** Settlement stage; in short form blank for the ordinary term (0). */
	protected String getSettlementStageStagement(int stage, boolean isShort) {
		return isShort && stage <= 0 ? "" : String.valueOf(stage);
	}

	/** Draws page, date, time and currency at (x, y) (right-aligned lines). */
	protected void drawOutputInformation(AccountBook accountBook, CurrencyType currencyType, Company company,
		double x, double y) throws TException {
		drawOutputInformation(drawer, new JCUnit.Point(JCUnit.CM, x, y), accountBook, currencyType, company);
	}

	protected void drawOutputInformation(LedgerDrawer _drawer, JCUnit.Point point, AccountBook accountBook,
		CurrencyType currencyType, Company company) throws TException {
		drawOutputInformation(_drawer, point);
		drawCurrencyType(_drawer, new JCUnit.Point(JCUnit.CM, point.x, point.y + 1.2), currencyType, company);
	}

	protected void drawOutputInformation(LedgerDrawer _drawer, double x, double y) throws TException {
		drawOutputInformation(_drawer, new JCUnit.Point(JCUnit.CM, x, y));
	}

	/** Draws page, date, time and, under them, the code of the currency. */
	protected void drawOutputInformation(LedgerDrawer _drawer, double x, double y, Currency currency)
		throws TException {
		drawOutputInformation(_drawer, x, y, currency == null ? null : currency.getCode());
	}

	/** Draws page, date, time and, under them, the currency code. */
	protected void drawOutputInformation(LedgerDrawer _drawer, double x, double y, String currencyCode)
		throws TException {
		drawOutputInformation(_drawer, x, y);
		drawLabelValue(_drawer, new JCUnit.Point(JCUnit.CM, x, y + 1.2), getWord("C00360"), currencyCode == null ? ""
			: currencyCode);
	}

	/** Draws page number, output date and time, one under the other. */
	protected void drawOutputInformation(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		drawPageNo(_drawer, point);
		drawOutputDate(_drawer, new JCUnit.Point(JCUnit.CM, point.x, point.y + 0.4));
		drawTimeStamp(_drawer, new JCUnit.Point(JCUnit.CM, point.x, point.y + 0.8));
	}

	protected void drawPageNo(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		drawLabelValue(_drawer, point, getWord("C01585"), getPageNoChar());
	}

	protected void drawOutputDate(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		drawLabelValue(_drawer, point, getWord("C00902"), book.getCurrentDate(getLanguageCode()));
	}

	protected void drawTimeStamp(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		drawLabelValue(_drawer, point, getWord("C00903"), book.getCurrentTime(getLanguageCode()));
	}

	/** Draws the code of the key (or functional) currency. */
	protected void drawCurrencyType(LedgerDrawer _drawer, JCUnit.Point point, CurrencyType currencyType,
		Company company) throws TException {
		String code = CurrencyType.FUNCTIONAL == currencyType ? company.getAccountConfig().getFunctionalCurrency()
			.getCode() : company.getAccountConfig().getKeyCurrency().getCode();
		drawLabelValue(_drawer, point, getWord("C00360"), code);
	}

	private void drawLabelValue(LedgerDrawer _drawer, JCUnit.Point point, String label, String value) {
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, label + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, value));
		_drawer.drawText(cellTable, point);
	}

	/** A left-aligned style of the given font size. */
	protected JCTextStyle createLeftStyle(int size) {
		return createStyle(size, JCTextStyle.ALIGNMENT_LEFT);
	}

	protected JCTextStyle createRightStyle(int size) {
		return createStyle(size, JCTextStyle.ALIGNMENT_RIGHT);
	}

	protected JCTextStyle createCenterStyle(int size) {
		return createStyle(size, JCTextStyle.ALIGNMENT_CENTER);
	}

	/** The default text style (left, 10 pt). */
	protected JCTextStyle createCurrentStyle() {
		return createStyle(10, JCTextStyle.ALIGNMENT_LEFT);
	}

	private static JCTextStyle createStyle(int size, int alignment) {
		JCTextStyle s = new JCTextStyle();
		s.setFont(new Font("Dialog", Font.PLAIN, size));
		s.setAlignment(alignment);
		return s;
	}

	/** A thin solid line. */
	protected JCDrawStyle createNomalLineStyle() {
		JCDrawStyle s = new JCDrawStyle();
		setLineWidth(s, 0.01);
		return s;
	}

	/** A bold solid line. */
	protected JCDrawStyle createBoldLineStyle() {
		JCDrawStyle s = new JCDrawStyle();
		setLineWidth(s, 0.05);
		return s;
	}

	/** A dashed line with dashes of the given length (cm). */
	protected JCDrawStyle createBrokenLineStyle(double dash) {
		JCDrawStyle s = createNomalLineStyle();
		s.setLineType(JCDrawStyle.LINE_DASHED);
		s.setDashLength(new JCUnit.Measure(JCUnit.CM, dash));
		return s;
	}

	/** A double line. */
	protected JCDrawStyle createDoubleLineStyle() {
		JCDrawStyle s = createNomalLineStyle();
		s.setLineType(JCDrawStyle.LINE_DOUBLE);
		return s;
	}

	protected void setLineWidth(JCDrawStyle style, double width) {
		style.setLineWidth(new JCUnit.Measure(JCUnit.CM, width));
	}
}
