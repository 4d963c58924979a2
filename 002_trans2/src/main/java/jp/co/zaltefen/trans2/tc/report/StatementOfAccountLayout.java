/*
 * Builds the statement-of-account PDF and returns its bytes. Each sheet of the book is drawn five
 * times, once per copy, and each pass changes only the bracketed copy label in the title.
 * getReport(StatementOfAccountBook, boolean) first loads the language flag, company text and
 * column labels into fields through initWords. The local sheet loop then refreshes the frame and
 * draws the header, the detail rows and the footer for each sheet. drawHeader sets maxWidth, width
 * (one unit of a 38-unit column grid) and nowY, and the detail drawers depend on all three, so the
 * header must be drawn before the details on every sheet. Each row helper takes a y position,
 * draws rows through LedgerDrawer and returns the advanced y. When a cell's text exceeds a byte
 * budget, flapString splits it and frapDrawText draws the overflow on extra rows.
 */
package jp.co.zaltefen.trans2.tc.report;

import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.SOARowType;
import jp.co.zaltefen.trans2.tc.model.image.ImageIconUtil;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountBook;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountDetail;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountHeader;

/**
 * 【TC専用】<br>
 * 計上表
 */
public class StatementOfAccountLayout extends TReportLayout {

	// 会社情報
	/** 会社名 */
	protected String companyName = "";
	/** 住所 */
	protected String companyAddress = "";

	// ラベル情報
	/** 摘要 */
	protected String particulars = "";
	/** 借方 */
	protected String debit = "";
	/** 貸方 */
	protected String credit = "";
	/** 計 */
	protected String total = "";

	// 英語時の追加ラベル
	/** 控 */
	protected String officecopy = "";

	/** 現在の行のY軸 */
	protected double nowY = 0d;

	/** インデックス幅 */
	protected final int INDEX_WIDTH = 3;
	/** 項目１幅 */
	protected final int HEADER_WIDTH1 = 11;
	/** 項目２幅 */
	protected final int HEADER_WIDTH2 = 10;
	/** 明細値幅広 */
	protected final int DETAIL_WIDTH = 20;
	/** 明細値幅狭 */
	protected final int SUB_WIDTH = 8;
	/** 金額幅 */
	protected final int AMOUNT_WIDTH = 7;
	/** 通貨コード幅 */
	protected final int CUR_WIDTH = 2;
	/** 空白幅 */
	protected final int BLANK_WIDTH = 1;

	/** 備航日小数点以下桁数 */
	protected final int DAYS_DIGITS = 5;

	/** 係数小数点以下桁数 */
	protected final int COEFFICIENT_DIGITS = 3;

	/** 小数点以下桁数 */
	public final int DEC_DIGITS = 2;
	/** 数量小数点以下桁数 */
	public final int QTY_DIGITS = 3;
	/** レート小数点以下桁数 */
	public final int RATE_DIGITS = 4;

	/** フッター領域までの一行最大幅 */
	protected double maxWidth = 0d;

	/** 文字サイズ1あたりの幅 */
	protected double width = 0d;

	/** 日本語かどうか */
	protected boolean isSeiJpn = true;

	/** PDFサブタイトル 日本語版 */
	protected String[] subJpTitles = new String[] { "(正)", "(写)", "(控)", "(控)", "(控)" };
	/** PDFサブタイトル 英語版 */
	protected String[] subEnTitles = new String[] { "(ORIGINAL)", "(COPY)", "(COPY)", "(COPY)", "(COPY)" };

	/** 番号 */
	protected int subTitlesNo = 0;

	/** 行の高さ */
	protected double rowHeight = 0.5;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public StatementOfAccountLayout(String lang) throws TException {
		super(lang, 2);
	}

	/**
	 * 計上表Bookの取得
	 * 
	 * @return 計上表Book
	 */
	protected StatementOfAccountBook getBook() {
		// The stored book is always cast here. A LedgerBook passed straight to
		// getReport(LedgerBook) that is not a StatementOfAccountBook therefore fails with
		// ClassCastException when the header or detail drawers call this.
		return (StatementOfAccountBook) book;
	}

	/**
	 * 計上表のバイナリを返す
	 * @param saBook
	 * @param isSaList
	 * @return ->binary
	 * @throws TException
	 */
	public byte[] getReport(StatementOfAccountBook saBook, boolean isSaList) throws TException {
		// 計上表Book
		this.book = saBook;
		// 初期化
		initWords(saBook);
		// 元リストを引数に取る
		if (isSaList) {
			// initWords has already run above, so both paths draw with this book's labels and
			// company text. Calling getReport(LedgerBook) directly skips initWords and draws with
			// whatever the last initWords call left in this instance's fields.
			return getReport(saBook);
		} else {
			// The call goes to TReportLayout's implementation, not this class's override, so the
			// five-copy sheet loop below is not run on this path.
			return super.getReport(saBook);
		}
	}

	/**
	 * 計上表のバイナリを返す
	 * @param ledgerBook
	 * @return ->binary
	 * @throws TException
	 */
	@Override
	public byte[] getReport(LedgerBook ledgerBook) throws TException {
		// 計上表Book
		this.book = ledgerBook;

		// Bookを保存する
		if (isSaveBook) {
			// The book is saved before init() and before any drawing, so it is saved even if a
			// later drawing step throws.
			saveBook(ledgerBook);
		}

		// 初期化
		init();

		// 動的に容量を拡張する。
		document.setFlushPolicy(2);
		// 完了まで出力しない
		document.setOutputPolicy(2);

		// Flow作成
		flow = new JCFlow(document);

		// 描画担当作成
		drawer = new LedgerDrawer(document);

		// PDF開始準備
		initWhenBookBreak();

		// 全シート
		List<LedgerSheet> allSheet = ledgerBook.getSheet();

		// 正/写/控×3部
		for (int jj = 0; jj <= 4; jj++) {
			// drawHeader reads subTitlesNo to pick the bracketed title suffix. Both subtitle
			// arrays hold five entries, matching jj from 0 to 4: pass 0 gets the first entry and
			// passes 1 to 4 get the copy labels.
			subTitlesNo = jj;

			// currentPageNo rises once per sheet per pass. With three sheets it counts up to 15
			// across the five passes.
			for (int i = 0; i < allSheet.size(); i++) {

				// ページ番号+1
				currentPageNo++;

				// 実シート
				LedgerSheet sheet = allSheet.get(i);

				// 開始時フレームのサイズに必ず戻す
				refleshFrame();

				// ヘッダ出力
				drawHeader(sheet.getHeader());

				// 明細出力
				drawDetail(sheet.getDetail());

				// フッタがある場合のみ出力
				if (sheet.getFooter() != null) {
					// フッタ出力
					drawFooter(sheet.getFooter());
				}

				// 最後のページ以外は次頁へ
				if (i != allSheet.size() - 1) {
					// 次頁
					flow.newPage();
				}
			}

			// 4:最終、最終ページは次頁を作らない
			if (jj != 4) {
				// Combined with the break between sheets, every sheet of every pass starts on a
				// fresh page, and no blank page follows the last one. With two sheets this gives
				// ten pages and nine page breaks.
				flow.newPage();
			}
		}

		// バイナリ
		byte pdfBinary[] = getBinary();

		// バイナリ出力
		return pdfBinary;
	}

	/**
	 * 会社情報・ラベルの初期化
	 * 
	 * @param saBook 計上表Book
	 */
	protected void initWords(StatementOfAccountBook saBook) {

		// The company and label fields belong to this instance, and each call overwrites them for
		// this layout only. Only the English path assigns officecopy; the Japanese
		// path leaves its previous value.
		Company company = saBook.getCompany();
		// Only the condition's isSeiKbn value is read from it, and that single flag drives every
		// language choice in this class.
		StatementOfAccountCondition condition = saBook.getCondition();

		// 正副区分が日本語かどうか
		isSeiJpn = condition.isSeiKbn();

		StringBuilder sb = new StringBuilder();

		// 日本語なら日本語の会社名・住所、英語なら英語の会社名・住所
		companyName = Util.avoidNullNT(isSeiJpn ? company.getName() : company.getKAI_NAME_ENG());
		// The two address lines are joined with one space, each part going through
		// Util.avoidNullNT first. For example "1-2-3 Minato" and "Tower 5F" become "1-2-3 Minato
		// Tower 5F". The English path uses the _ENG company fields instead.
		sb.append(Util.avoidNullNT(isSeiJpn ? company.getAddress1() : company.getJYU_1_ENG()));
		sb.append(" ");
		sb.append(Util.avoidNullNT(isSeiJpn ? company.getAddress2() : company.getJYU_2_ENG()));
		// The address is later wrapped by frapDrawText at 34 bytes in Japanese or 49 bytes in
		// English, so a long joined address spreads over several rows.
		companyAddress = sb.toString();

		// The label keys differ per language. The chosen text is stored in fields that drawHeader
		// reads when it draws the column header row.
		if (isSeiJpn) {
			particulars = getWord("C00384"); //摘要
			debit = getWord("C00080"); //借方
			credit = getWord("C00068"); //貸方
			total = getWord("C00165"); //計
		} else {
			// EnglishWord
			particulars = getWord("COP207"); // Particulars
			debit = getWord("COP887"); // Debit Amount
			credit = getWord("COP888"); // Credit Amount
			total = getWord("COP545"); // Total
			officecopy = getWord("COP977"); // Office copy
		}

	}

	/**
	 * 各種TPDFStyleの作成
	 */
	@Override
	protected void initStyle() {

		// The title line is the thickest rule at 0.04 cm, against 0.015 cm for middleLineStyle,
		// which draws every ruled line in this class, and 0.01 cm for thinLineStyle.
		titleLineStyle = createBoldLineStyle();
		titleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04));
		brokenLineStyle = createBrokenLineStyle(0.015);

		// 主に罫線
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.015));

		// 下線
		thinLineStyle = createNomalLineStyle();
		thinLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.01));

		// タイトル用スタイル
		titleStyle = createCurrentStyle();
		// The same underlining code 2 is applied to the header's title, customer, slip-number and
		// update-date styles in drawHeader.
		titleStyle.setUnderlining(2);

		// Leftスタイルデフォルトサイズ
		leftStyle = createLeftStyle(11);

		// Centerスタイルデフォルトサイズ
		centerStyle = createCenterStyle(11);

		// Rightスタイルデフォルトサイズ
		rightStyle = createRightStyle(11);
	}

	/**
	 * フレームサイズの変更
	 */
	protected void initFrameSize() {
		// フレームサイズ 19x28.8
		setFrameSize(19d, 28.8d);

		// x;左端 y: 上端
		setFrameLocation(1d, 1d);
	}

	/**
	 * 計上日
	 * 
	 * @param header ヘッダ情報
	 * @return 計上日
	 */
	protected String getCpDate(StatementOfAccountHeader header) {
		// The date goes through toFormatDateTime, so a subclass overriding that method changes
		// this output as well.
		return toFormatDateTime(header.getCpDate());
	}

	/**
	 * 納入日時
	 * 
	 * @param header ヘッダ情報
	 * @return 納入日時
	 */
	protected String getDeliveryDate(StatementOfAccountHeader header) {
		// The result has the form "<COP638 label> : <formatted delivery date>(<time count unit
		// name>)". A null unit name is appended by StringBuilder as the text "null".
		StringBuilder sb = new StringBuilder();
		sb.append(getWord("COP638"));
		sb.append(" : ");
		sb.append(toFormatDateTime(header.getDeliveryDate()));
		sb.append("(");
		sb.append(header.getTimeCountUnitName());
		sb.append(")");
		return sb.toString();
	}

	/**
	 * 計上通貨
	 * 
	 * @param header ヘッダ情報
	 * @return 計上通貨
	 */
	protected String getCurrencyCode(StatementOfAccountHeader header) {
		// The code is returned as stored. The header row itself prints getDisplayCurrencyCode
		// instead.
		return header.getCurrencyCode();
	}

	/**
	 * ヘッダ情報の出力
	 */
	protected void drawHeader(LedgerSheetHeader shHeader) throws TException {

		// 出力可能幅の取得
		maxWidth = drawer.getLedgerDoubleWidth();

		// 文字サイズ1あたりの幅
		width = maxWidth / 38d;

		// width is maxWidth / 38, so rows are laid out on a 38-unit grid. The main columns are 23
		// units for particulars, 1 for a gap, 7 for debit and 7 for credit, adding up to 38. If
		// the drawer reports 19, one unit is 0.5.
		StatementOfAccountHeader header = (StatementOfAccountHeader) shHeader;

		// タイトルスタイル（中央）
		JCTextStyle undliningCenterStyle = createCenterStyle(18);
		// アンダーライン
		undliningCenterStyle.setUnderlining(2);

		// アンダーライン（左）
		JCTextStyle undliningLeftStyle = createLeftStyle(leftStyle.getFont().getSize());
		// アンダーライン
		undliningLeftStyle.setUnderlining(2);

		// アンダーライン（右）
		JCTextStyle undliningRightStyle = createRightStyle(rightStyle.getFont().getSize());
		// アンダーライン
		undliningRightStyle.setUnderlining(2);

		// The logo, when present, is pasted at the frame's origin (0, 0) cm before any text, so
		// the title and company rows are drawn on top of that area.
		StatementOfAccountBook tmpBook = (StatementOfAccountBook) book;

		// ロゴが設定されている場合は、ロゴを出力する
		if (tmpBook.getLogoImage() != null) {
			// 現在のページにアイコンを貼り付ける
			JCFrame frame = document.getFlow().getCurrentFrame();
			// ロゴ画像をPDFのサイズに変換
			JCUnit.Dimension dim = ImageIconUtil.getPdfSize(tmpBook.getLogoImage());
			// ロゴをPDFに載せる
			frame.pasteIcon(tmpBook.getLogoImage(), dim, new JCUnit.Point(JCUnit.CM, 0d, 0d));
		}

		// This table is never filled; it is replaced at the company-name row before first use.
		LedgerCellTable ledgerCellTable = new LedgerCellTable();

		// タイトル名
		String subtitle = isSeiJpn ? subJpTitles[subTitlesNo] : subEnTitles[subTitlesNo];
		// The title is the book title plus the copy suffix, for example "<title>(ORIGINAL)" on
		// pass 0 in English. String.valueOf turns a null title into the text "null".
		drawer.drawText(undliningCenterStyle,
				new StringBuilder(String.valueOf(getBook().getTitle())).append(subtitle).toString(), 0, 0);

		// 文字サイズを設定
		JCTextStyle labelLeftStyle = createLeftStyle(14);
		// 文字サイズを設定
		JCTextStyle labelRightStyle = createRightStyle(14);

		// 会社名・住所の左余白
		final int compnayLeftSize = isSeiJpn ? 25 : 18;

		// 会社名・住所の折り返しバイト数
		final int compnayFlapSize = isSeiJpn ? 34 : 49;

		// 文字サイズを設定
		JCTextStyle companyNameStyle = createLeftStyle(16);
		// 開始Y
		double y = isSeiJpn ? 0.7 : 0.9;

		// The name row is a blank lead cell of compnayLeftSize units followed by the name in the
		// remaining units: 25 + 13 in Japanese, 18 + 20 in English. frapDrawText wraps cell index
		// 1 (the name), and y grows by one row height for each extra wrapped line.
		ledgerCellTable = new LedgerCellTable();
		// 空白：詰める
		ledgerCellTable.addCell(leftStyle, width * compnayLeftSize, "");
		// 会社名
		ledgerCellTable.addCell(companyNameStyle, width * (38 - compnayLeftSize), companyName);
		// 描画
		y += frapDrawText(ledgerCellTable, 0, y, 1, compnayFlapSize);

		// スタイルを設定
		JCTextStyle companyAddressStyle = createLeftStyle(10);

		// The address sits 0.75 below the name and starts one grid unit further right (26 or 19
		// units), again wrapped at the same byte budget on cell index 1.
		y += 0.75;
		ledgerCellTable = new LedgerCellTable();
		// 空白：詰める
		ledgerCellTable.addCell(companyAddressStyle, width * (compnayLeftSize + 1), "");
		// 住所
		ledgerCellTable.addCell(companyAddressStyle, width * (38 - compnayLeftSize - 1), companyAddress);

		// 描画
		y += frapDrawText(ledgerCellTable, 0, y, 1, compnayFlapSize);

		/* ********************************************************
		 *  船主：XXXX
		 *********************************************************/
		y += 0.5;

		// ラベル幅
		double labelWidth = 1.7;

		// コロン幅
		double colonWidth = 0.25;

		// In English a right-aligned COP491 label and a colon come first. In Japanese only the
		// underlined customer name is shown, with the honorific that getCustomerName appends.
		ledgerCellTable = new LedgerCellTable();
		if (!isSeiJpn) {
			// ラベル
			ledgerCellTable.addCell(labelRightStyle, labelWidth, getWord("COP491"));
			// :
			ledgerCellTable.addCell(labelLeftStyle, colonWidth, ":");
		}
		// アンダーライン（左）
		JCTextStyle vesselStyle = createLeftStyle(14);
		// Underlining code 2 is the same value the other header styles use.
		vesselStyle.setUnderlining(2);

		// 船主
		ledgerCellTable.addCell(vesselStyle, -256, getCustomerName(header));

		drawer.drawText(ledgerCellTable, 0, y);

		/* ********************************************************
		 *  船名：XXXX                   件番
		 *********************************************************/
		y += 0.6;
		// labelWidth, colonWidth and AMOUNT_WIDTH are passed as plain widths rather than multiples
		// of width, unlike the grid-based cells in the detail rows.
		ledgerCellTable = new LedgerCellTable();
		if (isSeiJpn) {
			ledgerCellTable.addCell(labelRightStyle, labelWidth, getWord("C01630"));
		} else {
			ledgerCellTable.addCell(labelRightStyle, labelWidth, getWord("COP302"));
		}

		// :
		ledgerCellTable.addCell(labelLeftStyle, colonWidth, ":");
		// 船名
		ledgerCellTable.addCell(labelLeftStyle, -256, getVesselName(header));
		// 件番
		ledgerCellTable.addCell(undliningRightStyle, AMOUNT_WIDTH, getSlipNo(header));

		drawer.drawText(ledgerCellTable, 0, y);

		/* ********************************************************
		 *                               更新日
		 *********************************************************/
		y += 0.6;
		// Two empty leading cells push the update date into the same right-hand slot the slip
		// number uses one row above.
		ledgerCellTable = new LedgerCellTable();
		// 空白
		ledgerCellTable.addCell(rightStyle, labelWidth, "");
		// 空白
		ledgerCellTable.addCell(leftStyle, -256, "");
		// 更新日
		ledgerCellTable.addCell(undliningRightStyle, AMOUNT_WIDTH, getUpdateDate(header));

		drawer.drawText(ledgerCellTable, 0, y);

		/* ********************************************************
		 *   摘要                        借方　 貸方
		 *********************************************************/
		y += 1.2;
		// The column header row sits 1.2 below the update date and follows the 23/1/7/7 grid that
		// every detail row reuses.
		ledgerCellTable = new LedgerCellTable();
		// 摘要
		ledgerCellTable.addCell(centerStyle, width * 23, particulars);
		// 空白
		ledgerCellTable.addCell(leftStyle, width * 1, "");
		// 借方
		ledgerCellTable.addCell(centerStyle, width * 7, debit);
		// 貸方
		ledgerCellTable.addCell(centerStyle, width * 7, credit);

		drawer.drawText(ledgerCellTable, 0, y);

		// 罫線位置
		int leftLine = 24;
		// leftLine 24 is 23 + 1, the start of the debit column, and rightLine 31 is 24 + 7, the
		// start of the credit column. With a 0.5 unit the rules fall at x = 12 and x = 15.5.
		int rightLine = leftLine + 7;

		// 明細行開始時罫線
		double fromY = y - 0.1;
		// The box around the labels runs from 0.1 above the text line to 0.5 below it. Its bottom
		// edge becomes the starting y of the detail section.
		double toY = y + 0.5;
		// 左端罫線
		drawer.drawLine(middleLineStyle, 0, fromY, 0, toY);

		// 摘・借方境界線
		drawer.drawLine(middleLineStyle, width * leftLine, fromY, width * leftLine, toY);
		// 借・貸方境界線
		drawer.drawLine(middleLineStyle, width * rightLine, fromY, width * rightLine, toY);
		// 右端罫線
		drawer.drawLine(middleLineStyle, maxWidth, fromY, maxWidth, toY);

		// 上罫線
		drawer.drawLine(middleLineStyle, 0, fromY, maxWidth, fromY);
		// 下罫線
		drawer.drawLine(middleLineStyle, 0, toY, maxWidth, toY);

		/* ********************************************************
		 *                                    CUR.
		 *********************************************************/
		y = toY;
		// Both currency cells are right-aligned and 7 units wide, so the display currency code
		// sits above the debit and credit amount columns.
		ledgerCellTable = new LedgerCellTable();
		// 空白
		ledgerCellTable.addCell(leftStyle, -256, "");
		// CUR
		ledgerCellTable.addCell(rightStyle, width * 7, header.getDisplayCurrencyCode());
		// CUR
		ledgerCellTable.addCell(rightStyle, width * 7, header.getDisplayCurrencyCode());

		drawer.drawText(ledgerCellTable, 0, y);

		// nowY hands the header's bottom edge to drawNormalDetail or drawOffHireDetail, which read
		// it through getY().
		nowY = toY;
	}

	/**
	 * 各レイアウトのY軸調整
	 * @return Y軸調整値
	 */
	protected double getStartHeight() {
		// Every detail text row is drawn at y plus this offset, which moves the text slightly down
		// inside its row. The running y itself is not shifted.
		return 0.03d;
	}

	/**
	 * 開始行の高さ
	 * @return 開始行の高さ
	 */
	protected double getStartLineHeight() {
		return 0.5d;
	}

	/**
	 * Every row step in the detail drawers, frapDrawText and addFill comes from this value, so
	 * changing rowHeight rescales all vertical spacing below the header.
	 */
	protected double getRowHeight() {
		return rowHeight;
	}

	/**
	 * Returns the position left by the last drawHeader or detail drawer on the current sheet.
	 */
	protected double getY() {
		return nowY;
	}

	/**
	 * 伝票日付
	 * 
	 * @param header ヘッダ情報
	 * @return 伝票日付
	 */
	protected String getSlipDate(StatementOfAccountHeader header) {
		// Formats only the voucher date through DateUtil.toYMDString, without a time part.
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.toYMDString(header.getVoucherDate()));
		return sb.toString();
	}

	/**
	 * 更新日
	 * 
	 * @param header ヘッダ情報
	 * @return 更新日
	 */
	protected String getUpdateDate(StatementOfAccountHeader header) {

		// An empty string is returned when the header has no TC header. Otherwise UPD_DATE is used
		// when set, falling back to INP_DATE.
		String result = "";
		if (header.getTcHdr() != null) {
			// 更新日があれば更新日、なければ入力日
			if (header.getTcHdr().getUPD_DATE() != null) {
				result = DateUtil.toYMDString(header.getTcHdr().getUPD_DATE());
			} else {
				result = DateUtil.toYMDString(header.getTcHdr().getINP_DATE());
			}
		}
		return result;
	}

	/**
	 * 伝票番号
	 * 
	 * @param header ヘッダ情報
	 * @return 伝票番号
	 */
	protected String getSlipNo(StatementOfAccountHeader header) {
		// The result is "<C03096 label> : " followed by the voucher number after Util.avoidNull
		// and StringUtil.fill with length 20 and a space character.
		StringBuilder sb = new StringBuilder();
		sb.append(getWord("C03096")); // 件番
		sb.append(" : ");
		sb.append(StringUtil.fill(Util.avoidNull(header.getVoucherNo()), 20, ' '));
		return sb.toString();
	}

	/**
	 * 船主
	 * 
	 * @param header ヘッダ情報
	 * @return 船主
	 */
	protected String getCustomerName(StatementOfAccountHeader header) {
		// Only in Japanese are two spaces and the C02541 word appended after the name. English
		// prints the name alone.
		StringBuilder sb = new StringBuilder();
		sb.append(Util.avoidNull(header.getCustomerName()));
		if (isSeiJpn) {
			sb.append("  ");
			sb.append(getWord("C02541")); // 様
		}
		return sb.toString();
	}

	/**
	 * 船名
	 * 
	 * @param header ヘッダ情報
	 * @return 船名
	 */
	protected String getVesselName(StatementOfAccountHeader header) {
		// The value is returned as stored, without the avoidNull treatment that getCustomerName
		// applies.
		return header.getVesselName();

	}

	/**
	 * 日時を文字列に変換
	 * 
	 * @param date 日時
	 * @return 日時文字列
	 */
	protected String toFormatDateTime(Date date) {
		// All the duration rows and getCpDate format their dates through this single method.
		return DateUtil.toYMDHMString(date);
	}

	/**
	 * 開始日・終了日のタイトル
	 * @param isFrom
	 * @return タイトル
	 */
	protected String getDateTimeTitle(boolean isFrom) {
		// Returns the COP198 label when isFrom is true and the COP806 label otherwise.
		String str = isFrom ? getWord("COP198") : getWord("COP806");
		return str;
	}

	/**
	 * 明細
	 * 
	 * @param details
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// 通常Bookかどうか
		if (getBook().isNormalBook()) {
			// 通常時
			drawNormalDetail(details);
		} else {
			// オフハイヤーのみ
			drawOffHireDetail(details);
		}
	}

	/**
	 * 明細
	 * 
	 * @param details
	 * @throws TException
	 */
	protected void drawNormalDetail(List<LedgerSheetDetail> details) throws TException {

		// startY stays fixed as the top of the detail area. The vertical rules at the end of this
		// method run from it down to the final y.
		double startY = getY();
		double y = startY;

		// 罫線位置
		int leftLine = 24;
		int rightLine = leftLine + 7;

		LedgerCellTable ledgerCellTable = null;

		// Each row helper returns the y after its own content, and the loop then adds one more row
		// height. A row type with no case here draws nothing but still takes one row.
		for (int ii = 0; ii < details.size(); ii++) {

			StatementOfAccountDetail detail = (StatementOfAccountDetail) details.get(ii);
			SOARowType rowType = (SOARowType) detail.getRowType();

			// 出力明細Type毎に分岐
			switch (rowType) {
				// 傭船料
				case HIRE_DETAIL:
				case BBCHIRE_DETAIL:
				case SMFEE_DETAIL: // 船舶管理料
					// Hire, bare-boat hire and ship-management-fee rows share one drawer, which
					// picks the title from the row type.
					y = drawDetailHire(detail, y);
					break;
				// OFFHIRE
				case OFFHIRE_DETAIL:
					// In a normal book, off-hire rows use drawDetailOffHire, which shows slip
					// number and date. The off-hire-only book uses drawDetailOffHireOnly instead.
					y = drawDetailOffHire(detail, y);
					break;
				// 傭船料調整・その他
				case HIRE_ADJ_DETAIL:
				case OTHER_DETAIL:
					// Hire adjustment and other-cost rows differ only in their group title.
					y = drawDetailHireAdjOther(detail, y);
					break;
				// 傭船料トータル・コミッションTOTAL・燃料費TOTAL・その他TOTAL
				case HIRES_TOTAL:
				case COMMISSION_TOTAL:
				case BUNKER_TOTAL:
				case OTHER_TOTAL:
					// 次に総計がある場合は、行を調整
					if (details.size() > ii + 1) {
						// When the next row is GRAND_TOTAL, addFill first pads the column with
						// empty rows, so the grand total is pushed down the page instead of
						// following straight after the last group.
						StatementOfAccountDetail nextDetail = (StatementOfAccountDetail) details.get(ii + 1);
						if (nextDetail.getRowType() == SOARowType.GRAND_TOTAL) {
							// The sign image is passed only to decide how far to pad: 36 rows when
							// a sign exists, 48 when not.
							y = addFill(y, ((StatementOfAccountBook) book).getSignImage());
						}
					}
					// A total row prints no text. It only draws a full-width rule one row below
					// the current y, closing off the group above it.
					drawer.drawLine(middleLineStyle, 0d, y + getRowHeight(), maxWidth, y + getRowHeight());
					break;
				// コミッション・通信費・ブローカー手数料
				case COMMISSION_DETAIL:
				case CVE_DETAIL:
				case BROKERAGE_DETAIL:
					y = drawDetailCmmn(detail, y);
					break;
				case BUNKER_DETAIL:
					y = drawDetailBunker(detail, y);
					break;
				case GRAND_TOTAL:
					// 総合計行を出力
					ledgerCellTable = new LedgerCellTable();
					String title = null;
					if (isSeiJpn) {
						title = getWord("C00165"); //計
					} else {
						title = getWord("COP979");
					}
					ledgerCellTable.addCell(rightStyle, width * 23, title);
					ledgerCellTable.addCell(rightStyle, width * 1, "");
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // DEBIT Amount
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // CREDIT Amount
					drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

					y += getRowHeight();
					StringBuilder sb = new StringBuilder();
					if (isSeiJpn) {

						// Each label is added only when its balance is non-zero. If both balances
						// are non-zero both labels are concatenated, and if both are zero the
						// Japanese label cell is empty.
						if (!DecimalUtil.isNullOrZero(detail.getDrBalance())) {
							sb.append(getWord("御支払金額"));
						}

						if (!DecimalUtil.isNullOrZero(detail.getCrBalance())) {
							sb.append(getWord("御請求金額"));
						}

					} else {
						// The English label always starts with the COP980 word and a space,
						// followed by the debit-side or credit-side word chosen by the non-zero
						// balance.
						sb.append(getWord("COP980"));
						sb.append(" ");
						if (!DecimalUtil.isNullOrZero(detail.getDrBalance())) {
							sb.append(getWord("COP346"));
						}

						if (!DecimalUtil.isNullOrZero(detail.getCrBalance())) {
							sb.append(getWord("COP987"));
						}
					}

					// The balance row uses the same 23/1/7/7 cells as the amount rows, so each
					// balance lines up under its debit or credit amount.
					ledgerCellTable = new LedgerCellTable();
					ledgerCellTable.addCell(rightStyle, width * 23, sb.toString());
					ledgerCellTable.addCell(rightStyle, width * 1, ""); // blank
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrBalance(), detail.getDigits()); // DEBIT Amount
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrBalance(), detail.getDigits()); // CREDIT Amount
					drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

					y += getRowHeight();
					ledgerCellTable = new LedgerCellTable();
					String title1 = "";

					if (isSeiJpn) {
						// The third row's label comes from C01787 in Japanese and COP545 in
						// English.
						title1 = getWord("C01787");
					} else {
						title1 = getWord("COP545"); // Total
					}
					ledgerCellTable.addCell(rightStyle, width * 23, title1);
					ledgerCellTable.addCell(rightStyle, width * 1, "");
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTotal(), detail.getDigits()); // DEBIT Amount
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTotal(), detail.getDigits()); // CREDIT Amount
					drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

					// 下線
					drawer.drawLine(middleLineStyle, width * leftLine, y + getRowHeight(), maxWidth,
						y + getRowHeight());

					// The remittance date goes two rows below the final total row, which leaves
					// one empty row under the amount rule.
					double yy = y + getRowHeight() + getRowHeight();

					// 先頭シートのヘッダの取得
					LedgerSheetHeader header = getBook().getSheetAt(0).getHeader();
					StatementOfAccountHeader h = (StatementOfAccountHeader) header;

					// 支払日
					StringBuilder sb1 = new StringBuilder();
					if (isSeiJpn) {
						sb1.append(getWord("C10249"));
					} else {
						sb1.append(getWord("REMITTANCE DATE"));
					}

					sb1.append(" : ");
					sb1.append(DateUtil.toYMDString(h.getTcHdr().getPAY_DATE()));

					ledgerCellTable = new LedgerCellTable();
					// The remittance text is right-aligned in a 25-unit cell, so it ends just past
					// the particulars column.
					ledgerCellTable.addCell(rightStyle, width * 25, sb1.toString());
					ledgerCellTable.addCell(leftStyle, -256, "");
					drawer.drawText(ledgerCellTable, 0, yy + getStartHeight());

					StatementOfAccountBook tmpBook = (StatementOfAccountBook) book;

					// サインが設定されている場合は、サインを出力する
					if (tmpBook.getSignImage() != null) {
						// 現在のページにアイコンを貼り付ける
						JCFrame frame = document.getFlow().getCurrentFrame();
						// The sign is pasted one row plus the start offset below the remittance
						// line, at x = 12 cm in the current frame.
						yy += getRowHeight() + getStartHeight();
						// サイン画像をPDFのサイズに変換
						JCUnit.Dimension dim = ImageIconUtil.getPdfSize(tmpBook.getSignImage());
						// サインをPDFに載せる
						frame.pasteIcon(tmpBook.getSignImage(), dim, new JCUnit.Point(JCUnit.CM, 12d, yy));
					}

					break;
			}

			// The left border is redrawn from startY on each non-grand-total row. Skipping it for
			// GRAND_TOTAL keeps the left edge from running down beside the grand total block.
			y += getRowHeight();

			// 総合計行以外は罫線を出す
			if (SOARowType.GRAND_TOTAL != rowType) {
				// 明細
				drawer.drawLine(middleLineStyle, 0, startY, 0, y);

			}

		}

		// 摘・借方境界線
		drawer.drawLine(middleLineStyle, width * leftLine, startY, width * leftLine, y);
		// 借・貸方境界線
		drawer.drawLine(middleLineStyle, width * rightLine, startY, width * rightLine, y);
		// 右端罫線
		drawer.drawLine(middleLineStyle, maxWidth, startY, maxWidth, y);

		// Stores the bottom of the detail area in nowY.
		nowY = y;
	}

	/**
	 * 明細
	 * 
	 * @param details
	 * @throws TException
	 */
	protected void drawOffHireDetail(List<LedgerSheetDetail> details) throws TException {

		// Follows the same layout and total handling as drawNormalDetail, but with the row types
		// an off-hire-only book uses.
		double startY = getY();
		double y = startY;

		// 罫線位置
		int leftLine = 24;
		int rightLine = leftLine + 7;

		LedgerCellTable ledgerCellTable = null;

		for (int ii = 0; ii < details.size(); ii++) {

			StatementOfAccountDetail detail = (StatementOfAccountDetail) details.get(ii);
			SOARowType rowType = (SOARowType) detail.getRowType();

			// 出力明細Type毎に分岐
			switch (rowType) {
				// OFFHIRE
				case OFFHIRE_DETAIL:
					// Uses the off-hire-only drawer, which adds an optional remark and reason
					// lines to the off-hire block.
					y = drawDetailOffHireOnly(detail, y);
					break;
				// 傭船料トータル・コミッションTOTAL・燃料費TOTAL・その他TOTAL
				case HIRES_TOTAL:
				case COMMISSION_TOTAL:
				case BUNKER_TOTAL:
				case OTHER_TOTAL:
					// 次に総計がある場合は、行を調整
					if (details.size() > ii + 1) {
						StatementOfAccountDetail nextDetail = (StatementOfAccountDetail) details.get(ii + 1);
						if (nextDetail.getRowType() == SOARowType.GRAND_TOTAL) {
							y = addFill(y, ((StatementOfAccountBook) book).getSignImage());
						}
					}
					drawer.drawLine(middleLineStyle, 0d, y + getRowHeight(), maxWidth, y + getRowHeight());
					break;
				// コミッション・通信費
				case COMMISSION_DETAIL:
				case CVE_DETAIL:
					y = drawDetailCmmn(detail, y);
					break;
				case BUNKER_DETAIL:
					y = drawDetailBunker(detail, y);
					break;
				// Hire, hire adjustment and brokerage rows have no case here, so they only take
				// one empty row.
				case OTHER_DETAIL:
					y = drawDetailHireAdjOther(detail, y);
					break;
				case GRAND_TOTAL:
					// 総合計行を出力
					ledgerCellTable = new LedgerCellTable();
					String title = null;
					if (isSeiJpn) {
						title = getWord("C00165"); //計
					} else {
						title = getWord("COP979");
					}
					ledgerCellTable.addCell(rightStyle, width * 23, title);
					ledgerCellTable.addCell(rightStyle, width * 1, "");
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // DEBIT Amount
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // CREDIT Amount
					drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

					y += getRowHeight();
					StringBuilder sb = new StringBuilder();
					if (isSeiJpn) {

						if (!DecimalUtil.isNullOrZero(detail.getDrBalance())) {
							sb.append(getWord("御支払金額"));
						}

						if (!DecimalUtil.isNullOrZero(detail.getCrBalance())) {
							sb.append(getWord("御請求金額"));
						}

					} else {
						sb.append(getWord("COP980"));
						sb.append(" ");
						if (!DecimalUtil.isNullOrZero(detail.getDrBalance())) {
							sb.append(getWord("COP346"));
						}

						if (!DecimalUtil.isNullOrZero(detail.getCrBalance())) {
							sb.append(getWord("COP987"));
						}
					}

					ledgerCellTable = new LedgerCellTable();
					ledgerCellTable.addCell(rightStyle, width * 23, sb.toString());
					ledgerCellTable.addCell(rightStyle, width * 1, ""); // blank
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrBalance(), detail.getDigits()); // DEBIT Amount
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrBalance(), detail.getDigits()); // CREDIT Amount
					drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

					y += getRowHeight();
					ledgerCellTable = new LedgerCellTable();
					String title1 = "";

					if (isSeiJpn) {
						title1 = getWord("C01787");
					} else {
						title1 = getWord("COP545"); // Total
					}
					ledgerCellTable.addCell(rightStyle, width * 23, title1);
					ledgerCellTable.addCell(rightStyle, width * 1, "");
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTotal(), detail.getDigits()); // DEBIT Amount
					ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTotal(), detail.getDigits()); // CREDIT Amount
					drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

					StatementOfAccountBook tmpBook = (StatementOfAccountBook) book;

					// サインが設定されている場合は、サインを出力する
					if (tmpBook.getSignImage() != null) {
						// 現在のページにアイコンを貼り付ける
						JCFrame frame = document.getFlow().getCurrentFrame();
						// No remittance-date row is drawn in this variant, so the sign goes two
						// rows plus the start offset below the final totals row at x = 12 cm.
						double yy = y + getRowHeight() * 2d + getStartHeight();
						// サイン画像をPDFのサイズに変換
						JCUnit.Dimension dim = ImageIconUtil.getPdfSize(tmpBook.getSignImage());
						// サインをPDFに載せる
						frame.pasteIcon(tmpBook.getSignImage(), dim, new JCUnit.Point(JCUnit.CM, 12d, yy));
					}

					// 下線
					drawer.drawLine(middleLineStyle, width * leftLine, y + getRowHeight(), maxWidth,
						y + getRowHeight());

					break;
			}

			y += getRowHeight();

			// 総合計行以外は罫線を出す
			if (SOARowType.GRAND_TOTAL != rowType) {
				// 明細
				drawer.drawLine(middleLineStyle, 0, startY, 0, y);
			}

		}

		// 摘・借方境界線
		drawer.drawLine(middleLineStyle, width * leftLine, startY, width * leftLine, y);
		// 借・貸方境界線
		drawer.drawLine(middleLineStyle, width * rightLine, startY, width * rightLine, y);
		// 右端罫線
		drawer.drawLine(middleLineStyle, maxWidth, startY, maxWidth, y);

		// As in the normal path, nowY holds the bottom of the detail area for the current sheet.
		nowY = y;
	}

	/**
	 * 出力：フッタ
	 * 
	 * @param footer
	 * @throws TException
	 */
	protected void drawFooter(LedgerSheetFooter footer) throws TException {
		// ページ操作なし
	}

	/**
	 * 出力：コミッション・通信費・ブローカー手数料
	 * 
	 * @param detail
	 * @throws TException
	 */
	protected double drawDetailCmmn(StatementOfAccountDetail detail, double y) throws TException {

		// The title is only drawn for the first detail of a group, but it is chosen for every
		// detail.
		String title = null;
		SOARowType rowType = (SOARowType) detail.getRowType();
		if (isSeiJpn) {
			switch (rowType) {
				case COMMISSION_DETAIL: // アドレス・コミッション
					title = getWord("アドレス・コミッション");
					break;
				case CVE_DETAIL: // 通信費
					title = getWord("通信費");
					break;
				case BROKERAGE_DETAIL: // ブローカー手数料
					title = getWord("ブローカー手数料");
				default:
					break;
			}
		} else {
			switch (rowType) {
				case COMMISSION_DETAIL: // アドレス・コミッション
					title = getWord("COP110");
					break;
				case CVE_DETAIL: // 通信費
					title = getWord("COP687");
					break;
				case BROKERAGE_DETAIL: //ブローカー手数料
					title = getWord("COP314");
				default:
					break;
			}
		}

		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		// isFirstFlg marks the first detail of a group. Only that detail prints the heading and
		// moves down a row, so the following details of the same group sit directly under it.
		if (detail.isFirstFlg()) {
			ledgerCellTable.addCell(leftStyle, width * 20, title);
			ledgerCellTable.addCell(leftStyle, -256, "");
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());
		}

		if (detail.isFirstFlg()) {
			y += getRowHeight();
		}

		ledgerCellTable = new LedgerCellTable();
		// Revision
		StringBuilder sb = new StringBuilder();
		// Revision markers show the old-base and new-forward side. If both flags are set, both
		// markers are written side by side.
		if (isSeiJpn) {
			if (detail.isReviseBase()) {
				sb.append(getWord("(旧)"));
			}

			if (detail.isReviseForward()) {
				sb.append(getWord("(新)"));
			}
		} else {
			if (detail.isReviseBase()) {
				sb.append(getWord("(OLD)"));
			}

			if (detail.isReviseForward()) {
				sb.append(getWord("(NEW)"));
			}

		}

		ledgerCellTable.addCell(rightStyle, width * 3, sb.toString());
		// The colon appears only when a revision marker was written, so rows without one leave the
		// 3 + 1 label cells blank.
		ledgerCellTable.addCell(centerStyle, width * 1, sb.length() > 0 ? ":" : "");
		// The cells add up to 3 + 1 + 19 + 1 + 7 + 7 = 38 units. The remark in cell index 2 is
		// wrapped at 46 bytes by frapDrawText.
		ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark1());
		ledgerCellTable.addCell(leftStyle, width * 1, "");

		// 金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // DEBIT Amount
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // CREDIT Amount

		// frapDrawText adds only the height of the extra wrapped lines. A 100-byte remark gives
		// three lines and adds 1.0 at the default 0.5 row height, while the caller adds the first
		// line's row.
		y += frapDrawText(ledgerCellTable, 0d, y + getStartHeight(), 2, 46);

		// 消費税
		if (!DecimalUtil.isNullOrZero(detail.getDrTax()) || !DecimalUtil.isNullOrZero(detail.getCrTax())) {

			// The tax row appears only when either tax amount is non-zero. It moves one row down
			// and repeats the amount-row layout, with remark2 in the wrapped cell.
			y += getRowHeight();
			ledgerCellTable = new LedgerCellTable();

			StringBuilder sb1 = new StringBuilder();
			if (isSeiJpn) {
				sb1.append(getWord("C00286"));
			} else {
				sb1.append(getWord("CTC0036"));
			}

			ledgerCellTable.addCell(rightStyle, width * 3, sb1.toString());
			ledgerCellTable.addCell(centerStyle, width * 1, ":");
			ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark2());
			ledgerCellTable.addCell(leftStyle, width * 1, "");

			// 税額
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTax(), detail.getDigits()); // DEBIT Amount
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTax(), detail.getDigits()); // CREDIT Amount

			y += frapDrawText(ledgerCellTable, 0, y + getStartHeight(), 2, 46);
		}

		return y;
	}

	/**
	 * 出力：傭船料・船舶管理料
	 * @param detail
	 * @throws TException
	 */
	protected double drawDetailHire(StatementOfAccountDetail detail, double y) throws TException {

		// タイトル
		String title = null;
		// For hire and ship-management-fee rows, a Japanese report shows the row name instead of
		// the fixed word when one is set. English always uses the fixed word.
		SOARowType rowType = (SOARowType) detail.getRowType();
		switch (rowType) {
			case HIRE_DETAIL:
			case BBCHIRE_DETAIL:
				if (isSeiJpn) {
					title = getWord("傭船料");
					// ROW名が設定されている場合、ROW名を表示
					if (!Util.isNullOrEmpty(detail.getRowName())) {
						title = detail.getRowName();
					}
				} else {
					title = getWord("COP318");
				}
				break;
			// 船舶管理料
			case SMFEE_DETAIL:
				if (isSeiJpn) {
					title = getWord("船舶管理料");
					// ROW名が設定されている場合、ROW名を表示
					if (!Util.isNullOrEmpty(detail.getRowName())) {
						title = detail.getRowName();
					}
				} else {
					title = getWord("SHIP MANAGEMENT FEE");
				}
				break;
			default:
				break;
		}

		// The heading and the row step happen only on the first detail of a group, as in the other
		// drawers.
		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		if (detail.isFirstFlg()) {
			ledgerCellTable.addCell(leftStyle, width * 20, title);
			ledgerCellTable.addCell(leftStyle, -256, "");
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());
		}

		if (detail.isFirstFlg()) {
			y += getRowHeight();
		}

		// The duration row is "<label> : <from> <COP1058 word> <to>", with both dates formatted
		// through toFormatDateTime.
		ledgerCellTable = new LedgerCellTable();
		if (isSeiJpn) {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("C00101"));
		} else {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("COP580")); // DURATION
		}

		ledgerCellTable.addCell(centerStyle, width * 1, ":");
		StringBuilder sb = new StringBuilder();
		sb.append(toFormatDateTime(detail.getFromDate()));
		sb.append(" ");
		sb.append(getWord("COP1058")); // TO
		sb.append(" ");
		sb.append(toFormatDateTime(detail.getToDate()));

		ledgerCellTable.addCell(leftStyle, width * 20, sb.toString());

		ledgerCellTable.addCell(leftStyle, -256, "");
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		// The days row prints the hire days through RDec with DAYS_DIGITS (5) decimals in a 4-unit
		// cell, followed by a unit word in 16 units. A null day count leaves the cell empty.
		y += getRowHeight();
		ledgerCellTable = new LedgerCellTable();

		if (isSeiJpn) {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("C00416")); // 備航日
		} else {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("COP779")); // No of DAYS
		}

		ledgerCellTable.addCell(centerStyle, width * 1, ":");

		// 日数
		ledgerCellTable.addCell(leftStyle, width * 4, RDec(detail.getHireDays(), DAYS_DIGITS));
		if (isSeiJpn) {
			ledgerCellTable.addCell(leftStyle, width * 16, getWord("C00439"));
		} else {
			ledgerCellTable.addCell(leftStyle, width * 16, getWord("CTC0082"));
		}

		ledgerCellTable.addCell(leftStyle, -256, "");
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		// The amount row has the same revision-marker, remark and amount layout as drawDetailCmmn.
		y += getRowHeight();
		ledgerCellTable = new LedgerCellTable();
		// Revision
		StringBuilder sb1 = new StringBuilder();
		if (isSeiJpn) {
			if (detail.isReviseBase()) {
				sb1.append(getWord("(旧)"));
			}

			if (detail.isReviseForward()) {
				sb1.append(getWord("(新)"));
			}

		} else {
			if (detail.isReviseBase()) {
				sb1.append(getWord("(OLD)"));
			}

			if (detail.isReviseForward()) {
				sb1.append(getWord("(NEW)"));
			}

		}

		ledgerCellTable.addCell(rightStyle, width * 3, sb1.toString());
		ledgerCellTable.addCell(centerStyle, width * 1, sb1.length() > 0 ? ":" : "");
		ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark1());
		ledgerCellTable.addCell(leftStyle, width * 1, "");

		// 金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // DEBIT Amount
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // CREDIT Amount

		// Remark wrapping at 46 bytes moves y down by the extra lines before the optional tax row
		// is placed.
		y += frapDrawText(ledgerCellTable, 0d, y + getStartHeight(), 2, 46);

		// 消費税
		if (!DecimalUtil.isNullOrZero(detail.getDrTax()) || !DecimalUtil.isNullOrZero(detail.getCrTax())) {
			y += getRowHeight();
			ledgerCellTable = new LedgerCellTable();
			StringBuilder sb2 = new StringBuilder();
			if (isSeiJpn) {
				sb2.append(getWord("C00286"));
			} else {
				sb2.append(getWord("CTC0036"));
			}

			ledgerCellTable.addCell(rightStyle, width * 3, sb2.toString());
			ledgerCellTable.addCell(centerStyle, width * 1, ":");
			ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark2());
			ledgerCellTable.addCell(leftStyle, width * 1, "");

			// 税額
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTax(), detail.getDigits()); // DEBIT Amount
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTax(), detail.getDigits()); // CREDIT Amount

			y += frapDrawText(ledgerCellTable, 0, y + getStartHeight(), 2, 46);
		}

		// 次明細に備えて行送り
		y += getRowHeight();

		// The extra step before this return, together with the caller's own step, leaves one empty
		// row after each hire detail. A first detail without tax therefore spans title, duration,
		// days and amount rows plus one blank row.
		return y;
	}

	/**
	 * 出力：オフハイヤー
	 * 
	 * @param detail
	 * @throws TException
	 */
	protected double drawDetailOffHire(StatementOfAccountDetail detail, double y) throws TException {

		// タイトル
		String title = null;
		// The title is chosen by language here, unlike drawDetailOffHireOnly.
		if (isSeiJpn) {
			title = getWord("オフハイヤー"); // オフハイヤー
		} else {
			title = getWord("COP986"); // OFF HIRE
		}

		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		if (detail.isFirstFlg()) {
			ledgerCellTable.addCell(leftStyle, width * 20, title);
			ledgerCellTable.addCell(leftStyle, -256, "");
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());
		}

		if (detail.isFirstFlg()) {
			y += getRowHeight();
		}

		// The duration and days rows are laid out exactly as in drawDetailHire.
		ledgerCellTable = new LedgerCellTable();
		if (isSeiJpn) {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("C00101")); // 期間
		} else {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("COP580")); // DURATION
		}

		ledgerCellTable.addCell(centerStyle, width * 1, ":");
		StringBuilder sb = new StringBuilder();
		sb.append(toFormatDateTime(detail.getFromDate()));
		sb.append(" ");
		sb.append(getWord("COP1058")); // TO
		sb.append(" ");
		sb.append(toFormatDateTime(detail.getToDate()));

		ledgerCellTable.addCell(leftStyle, width * 20, sb.toString());

		ledgerCellTable.addCell(leftStyle, -256, "");
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		y += getRowHeight();
		ledgerCellTable = new LedgerCellTable();

		if (isSeiJpn) {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("C00416")); // 備航日
		} else {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("COP779")); // No of DAYS
		}

		ledgerCellTable.addCell(centerStyle, width * 1, ":");

		// 日数
		ledgerCellTable.addCell(leftStyle, width * 4, RDec(detail.getHireDays(), DAYS_DIGITS));
		if (isSeiJpn) {
			ledgerCellTable.addCell(leftStyle, width * 16, getWord("C00439"));
		} else {
			ledgerCellTable.addCell(leftStyle, width * 16, getWord("CTC0082"));
		}

		ledgerCellTable.addCell(leftStyle, -256, "");
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		// Instead of a remark, this row shows "<slip no> , <slip date>" after a 4-unit indent,
		// with the amounts in the usual last two columns.
		y += getRowHeight();
		ledgerCellTable = new LedgerCellTable();

		// 伝票番号 + 伝票日付
		StringBuilder sb1 = new StringBuilder();
		// Util.avoidNullNT is applied to the slip number only. The date goes straight to
		// DateUtil.toYMDString.
		sb1.append(Util.avoidNullNT(detail.getOffHireSlipNo()));
		sb1.append(" , ");
		sb1.append(DateUtil.toYMDString(detail.getOffHireSlipDate()));

		ledgerCellTable.addCell(leftStyle, width * 4, "");
		ledgerCellTable.addCell(leftStyle, -256, sb1.toString());
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // DEBIT Amount
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // CREDIT Amount

		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		// As in drawDetailHire, this step plus the caller's leaves one empty row after the detail.
		y += getRowHeight();

		return y;
	}

	/**
	 * 出力：オフハイヤーのみ
	 * 
	 * @param detail
	 * @throws TException
	 */
	protected double drawDetailOffHireOnly(StatementOfAccountDetail detail, double y) throws TException {

		// The heading always uses the English COP986 word, whichever language is selected.
		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		// 最初の明細にのみ表示欄「オフハイヤー」を出力する
		if (detail.isFirstFlg()) {
			// タイトル
			String title = null;
			title = getWord("COP986"); // OFF HIRE
			ledgerCellTable.addCell(leftStyle, width * 20, title);
			ledgerCellTable.addCell(leftStyle, -256, "");
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());
		}

		// オフハイヤーRemarkが設定されている場合
		if (!Util.isNullOrEmpty(detail.getOffHireRemark())) {

			// 行送り
			if (detail.isFirstFlg()) {
				y += getRowHeight();
			}
			
			// The remark is indented by 3 + 1 units and wrapped at 46 bytes on cell index 2.
			ledgerCellTable = new LedgerCellTable();
			// 空白
			ledgerCellTable.addCell(leftStyle, width * 3, "");
			// 空白
			ledgerCellTable.addCell(leftStyle, width * 1, "");
			//　オフハイヤーRemark
			ledgerCellTable.addCell(leftStyle, width * 20, detail.getOffHireRemark());
			// 空白
			ledgerCellTable.addCell(leftStyle, -256, "");
			
			// 描画
			y += frapDrawText(ledgerCellTable, 0, y + getStartHeight(), 2, 46);
		}

		// 最初の明細のみ行送り
		if (detail.isFirstFlg()) {
			// 次明細に備えて行送り
			y += getRowHeight();
		}
		
		// For a first detail the rows stack as follows: heading at y, remark at y + 1 row when
		// present, then the duration row. Without a remark the duration row follows directly at y
		// + 1 row.
		ledgerCellTable = new LedgerCellTable();
		// 期間
		if (isSeiJpn) {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("C00101")); // 期間
		} else {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("COP580")); // DURATION
		}

		// :
		ledgerCellTable.addCell(centerStyle, width * 1, ":");
		// 期間開始・期間終了
		StringBuilder sb = new StringBuilder();
		sb.append(toFormatDateTime(detail.getFromDate()));
		sb.append(" ");
		sb.append(getWord("COP1058")); // TO
		sb.append(" ");
		sb.append(toFormatDateTime(detail.getToDate()));
		ledgerCellTable.addCell(leftStyle, width * 20, sb.toString());

		// 空白
		ledgerCellTable.addCell(leftStyle, -256, "");
		// ドロワへ登録
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		// 次明細に備えて行送り
		y += getRowHeight();
		// The days row uses the same format and DAYS_DIGITS rounding as the other duration blocks.
		ledgerCellTable = new LedgerCellTable();

		// 備航日
		if (isSeiJpn) {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("C00416")); // 備航日
		} else {
			ledgerCellTable.addCell(rightStyle, width * 3, getWord("COP779")); // No of DAYS
		}

		// :
		ledgerCellTable.addCell(centerStyle, width * 1, ":");

		// 日数
		ledgerCellTable.addCell(leftStyle, width * 4, RDec(detail.getHireDays(), DAYS_DIGITS));
		if (isSeiJpn) {
			ledgerCellTable.addCell(leftStyle, width * 16, getWord("C00439"));
		} else {
			ledgerCellTable.addCell(leftStyle, width * 16, getWord("CTC0082"));
		}

		// 空白
		ledgerCellTable.addCell(leftStyle, -256, "");
		// ドロワへ登録	
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		// 次明細に備えて行送り
		y += getRowHeight();
		// Unlike the other amount rows, this one leaves the 3 + 1 label cells blank instead of
		// writing revision markers.
		ledgerCellTable = new LedgerCellTable();
		// Revisionは表示しない

		// 空白
		ledgerCellTable.addCell(rightStyle, width * 3, "");
		// 空白
		ledgerCellTable.addCell(centerStyle, width * 1, "");
		// 摘要
		ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark1());

		// 空白
		ledgerCellTable.addCell(leftStyle, width * 1, "");

		// 金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // DEBIT Amount
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // CREDIT Amount

		y += frapDrawText(ledgerCellTable, 0d, y + getStartHeight(), 2, 46);

		// 消費税
		if (!DecimalUtil.isNullOrZero(detail.getDrTax()) || !DecimalUtil.isNullOrZero(detail.getCrTax())) {

			// 次明細に備えて行送り
			y += getRowHeight();
			ledgerCellTable = new LedgerCellTable();

			// 空白
			ledgerCellTable.addCell(rightStyle, width * 3, "");
			// 空白
			ledgerCellTable.addCell(centerStyle, width * 1, "");
			// 備考
			ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark2());
			// 空白
			ledgerCellTable.addCell(leftStyle, width * 1, "");

			// 税額
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTax(), detail.getDigits()); // DEBIT Amount
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTax(), detail.getDigits()); // CREDIT Amount

			// ドロワへ登録	
			y += frapDrawText(ledgerCellTable, 0, y + getStartHeight(), 2, 46);
		}

		// 理由：①～④にデータが存在するかチェック
		boolean isExistReason = false;
		// title stays empty unless a reason exists. It is only printed on the first reason line
		// that has text.
		String title = "";
		if (!Util.isNullOrEmpty(detail.getReason1()) || !Util.isNullOrEmpty(detail.getReason2())
			|| !Util.isNullOrEmpty(detail.getReason3()) || !Util.isNullOrEmpty(detail.getReason4())) {
			// 次明細に備えて行送り
			y += getRowHeight();
			title = getWord("REASON");
		}

		// 理由１
		if (!Util.isNullOrEmpty(detail.getReason1())) {
			// The first non-empty reason gets the REASON label and a colon. Later reasons leave
			// those cells blank and each moves down one row before drawing.
			ledgerCellTable = new LedgerCellTable();
			// 空白 or Reason
			ledgerCellTable.addCell(rightStyle, width * 3, isExistReason ? "" : title);
			// 空白 or :
			ledgerCellTable.addCell(centerStyle, width * 1, isExistReason ? "" : ":");
			// 理由１
			ledgerCellTable.addCell(leftStyle, width * 20, detail.getReason1());
			// 空白
			ledgerCellTable.addCell(leftStyle, -256, "");
			// ドロワへ登録	
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

			isExistReason = true;
		}

		// 理由２
		if (!Util.isNullOrEmpty(detail.getReason2())) {
			// 次明細に備えて行送り
			if (isExistReason) {
				y += getRowHeight();
			}
			// This block and the two after it use leftStyle for the label cell, while the reason-1
			// block uses rightStyle.
			ledgerCellTable = new LedgerCellTable();

			// 空白 or Reason
			ledgerCellTable.addCell(leftStyle, width * 3, isExistReason ? "" : title);
			// 空白 or :
			ledgerCellTable.addCell(leftStyle, width * 1, isExistReason ? "" : ":");
			// 理由２
			ledgerCellTable.addCell(leftStyle, width * 20, detail.getReason2());
			// 空白
			ledgerCellTable.addCell(leftStyle, -256, "");
			// ドロワへ登録	
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

			isExistReason = true;
		}
		// 理由３
		if (!Util.isNullOrEmpty(detail.getReason3())) {
			// 次明細に備えて行送り
			if (isExistReason) {
				y += getRowHeight();
			}
			ledgerCellTable = new LedgerCellTable();

			// 空白 or Reason
			ledgerCellTable.addCell(leftStyle, width * 3, isExistReason ? "" : title);
			// 空白 or :
			ledgerCellTable.addCell(leftStyle, width * 1, isExistReason ? "" : ":");
			// 理由３
			ledgerCellTable.addCell(leftStyle, width * 20, detail.getReason3());
			// 空白
			ledgerCellTable.addCell(leftStyle, -256, "");
			// ドロワへ登録	
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

			isExistReason = true;
		}
		// 理由４
		if (!Util.isNullOrEmpty(detail.getReason4())) {
			// 次明細に備えて行送り
			if (isExistReason) {
				y += getRowHeight();
			}
			ledgerCellTable = new LedgerCellTable();

			// 空白 or Reason
			ledgerCellTable.addCell(leftStyle, width * 3, isExistReason ? "" : title);
			// 空白 or :
			ledgerCellTable.addCell(leftStyle, width * 1, isExistReason ? "" : ":");
			// 理由４
			ledgerCellTable.addCell(leftStyle, width * 20, detail.getReason4());
			// 空白
			ledgerCellTable.addCell(leftStyle, -256, "");
			// ドロワへ登録	
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());
		}

		// The returned y sits on the last drawn line, so the caller's step moves past it with no
		// extra blank row.
		return y;
	}

	/**
	 * 出力：燃料費
	 * 
	 * @param detail
	 * @throws TException
	 */
	protected double drawDetailBunker(StatementOfAccountDetail detail, double y) throws TException {

		// In Japanese the heading depends on whether the detail is a BOD bunker, a BOR bunker, or
		// neither. Only the first detail of a group prints it.
		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		if (detail.isFirstFlg()) {
			StringBuilder sb = new StringBuilder();
			if (isSeiJpn) {
				if (detail.isBunkerBOD()) {
					sb.append(getWord("開始時燃料油"));
				} else if (detail.isBunkerBOR()) {
					sb.append(getWord("返船時燃料油"));
				} else {
					sb.append(getWord("消費燃料油"));
				}
			} else {

				// The English heading is the COP661 word, followed by " ON " and the COP604 or
				// COP605 word only for BOD or BOR.
				sb.append(getWord("COP661")); // BUNKER
				// BOD時
				if (detail.isBunkerBOD()) {
					sb.append(" ON ");
					sb.append(getWord("COP604"));
				} else if (detail.isBunkerBOR()) {
					// BOR時
					sb.append(" ON ");
					sb.append(getWord("COP605"));
				}
			}

			// タイトル
			ledgerCellTable.addCell(leftStyle, width * 20, sb.toString());
			ledgerCellTable.addCell(leftStyle, -256, "");
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());
		}

		if (detail.isFirstFlg()) {
			y += getRowHeight();
		}

		// The bunker row uses its own grid: 8 units for the type, 1 for the colon, 14.5 for the
		// remark, 0.4 as a spacer and 7 + 7 for the amounts, 37.9 units in all.
		ledgerCellTable = new LedgerCellTable();

		// 燃料油種名
		ledgerCellTable.addCell(rightStyle, width * 8, Util.avoidNull(detail.getBunkerTypeName()));
		// The colon is shown only when the bunker type name is non-empty.
		ledgerCellTable.addCell(centerStyle, width * 1, Util.isNullOrEmpty(detail.getBunkerTypeName()) ? "" : ":");
		ledgerCellTable.addCell(leftStyle, width * 14.5, detail.getRemark1()); // 備考欄１
		// This cell uses the overload without a value argument, unlike the spacer in the tax row.
		ledgerCellTable.addCell(leftStyle, width * 0.4);

		// 燃料費金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // 借方金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // 貸方金額
		// Two cells are wrapped at once: the type name (index 0) at 18 bytes and the remark (index
		// 2) at 30. y grows by the extra lines of whichever of the two wraps further.
		y += frapDrawText(ledgerCellTable, 0, y + getStartHeight(), 0, 18, 2, 30);

		// 消費税
		if (!DecimalUtil.isNullOrZero(detail.getDrTax()) || !DecimalUtil.isNullOrZero(detail.getCrTax())) {
			// The tax row has the same columns but wraps only the remark, at 30 bytes.
			y += getRowHeight();
			ledgerCellTable = new LedgerCellTable();

			StringBuilder sb = new StringBuilder();
			if (isSeiJpn) {
				sb.append(getWord("C00286"));
			} else {
				sb.append(getWord("CTC0036"));
			}

			ledgerCellTable.addCell(rightStyle, width * 8, sb.toString());
			ledgerCellTable.addCell(centerStyle, width * 1, ":");
			ledgerCellTable.addCell(leftStyle, width * 14.5, detail.getRemark2());
			ledgerCellTable.addCell(leftStyle, width * 0.4, "");

			// 税額
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTax(), detail.getDigits()); // DEBIT Amount
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTax(), detail.getDigits()); // CREDIT Amount

			y += frapDrawText(ledgerCellTable, 0d, y + getStartHeight(), 2, 30);
		}

		// There is no trailing step here, so consecutive bunker rows follow each other without a
		// blank row.
		return y;
	}

	/**
	 * 出力：傭船料調整・その他
	 * 
	 * @param detail
	 * @throws TException
	 */
	protected double drawDetailHireAdjOther(StatementOfAccountDetail detail, double y) throws TException {

		// The title is looked up only when isFirstFlg is set, so later details keep the empty
		// title.
		SOARowType rowType = (SOARowType) detail.getRowType();

		LedgerCellTable ledgerCellTable = null;
		String title = "";
		if (detail.isFirstFlg()) {
			if (isSeiJpn) {
				switch (rowType) {
					case HIRE_ADJ_DETAIL: // 傭船料調整
						title = getWord("傭船料調整");
						break;
					case OTHER_DETAIL: // その他費用
						title = getWord("その他");
						break;
					default:
						break;
				}
			} else {
				switch (rowType) {
					case HIRE_ADJ_DETAIL: // 傭船料調整
						title = getWord("COP853");
						break;
					case OTHER_DETAIL: // その他費用
						title = getWord("COP858");
						break;
					default:
						break;
				}
			}
		}

		// タイトル（先頭明細以外は空白）
		ledgerCellTable = new LedgerCellTable();
		// The title row is always drawn. For later details it holds empty text at the same y the
		// remark row then uses, because y only advances on the first detail.
		ledgerCellTable.addCell(leftStyle, width * 20, title);
		ledgerCellTable.addCell(leftStyle, -256, "");
		drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

		if (detail.isFirstFlg()) {
			y += getRowHeight();
		}

		ledgerCellTable = new LedgerCellTable();

		// The empty 3 + 1 cells move the remark into the same column the other row types use.
		ledgerCellTable.addCell(rightStyle, width * 3, "");
		ledgerCellTable.addCell(centerStyle, width * 1, "");

		// 備考欄１
		ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark1());
		// 空白
		ledgerCellTable.addCell(leftStyle, width * 1, "");

		// 金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrAmount(), detail.getDigits()); // 借方金額
		ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrAmount(), detail.getDigits()); // 貸方金額

		// The remark wraps at 46 bytes. The tax row that follows uses the same layout with the tax
		// label and colon filled in.
		y += frapDrawText(ledgerCellTable, 0d, y + getStartHeight(), 2, 46);

		// 消費税
		if (!DecimalUtil.isNullOrZero(detail.getDrTax()) || !DecimalUtil.isNullOrZero(detail.getCrTax())) {
			y += getRowHeight();
			ledgerCellTable = new LedgerCellTable();

			StringBuilder sb = new StringBuilder();
			if (isSeiJpn) {
				sb.append(getWord("C00286"));
			} else {
				sb.append(getWord("CTC0036"));
			}

			// 消費税
			ledgerCellTable.addCell(rightStyle, width * 3, sb.toString());
			ledgerCellTable.addCell(centerStyle, width * 1, ":");

			// 備考欄２
			ledgerCellTable.addCell(leftStyle, width * 19, detail.getRemark2());
			// 空白
			ledgerCellTable.addCell(leftStyle, width * 1, "");

			// 税額
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getDrTax(), detail.getDigits()); // 借方金額
			ledgerCellTable.addCell(rightStyle, width * 7, detail.getCrTax(), detail.getDigits()); // 貸方金額

			y += frapDrawText(ledgerCellTable, 0d, y + getStartHeight(), 2, 46);
		}

		return y;
	}

	/**
	 * 小数点以下桁合わせ
	 * @param num
	 * @param digits
	 * @return 文字カラム
	 */
	protected String RDec(BigDecimal num, int digits) {
		// A null number becomes an empty cell rather than text.
		if (num == null) {
			return "";
		}
		// digits is passed unchanged. The hire-day rows call this with DAYS_DIGITS (5).
		return NumberFormatUtil.formatNumber(num, digits);
	}

	/**
	 * テキストセル活字をセル幅で改行されたものを描画
	 * @param cellTable
	 * @param x
	 * @param y
	 * @param flapIndex
	 * @param size
	 * @return 追加された高さ
	 * @throws TException
	 */
	protected double frapDrawText(LedgerCellTable cellTable, double x, double y, int flapIndex, int size)
		throws TException {

		// 幅計算
		String originalText = cellTable.getCellList().get(flapIndex).getValue();
		// Splits the text of the chosen cell by bytes. flapString always returns at least one
		// entry, so get(0) below always succeeds.
		List<String> flapList = flapString(originalText, size);

		// 改行文字列の先頭行をセットする
		cellTable.getCellList().get(flapIndex).setValue(flapList.get(0));
		// The first line is drawn with every cell filled, so labels and amounts appear only on the
		// first line of a wrapped row.
		drawer.drawText(cellTable, x, y);

		double addedY = 0d;
		// セルの値を空白に
		for (LedgerCell cell : cellTable.getCellList()) {
			// Every cell of the caller's table is cleared. Follow-on lines then show only the
			// wrapped segment, and the table is left empty after the call.
			cell.setValue("");
		}

		// 2行以上の場合は描画
		for (int i = 1; i < flapList.size(); i++) {
			// 描画位置は1行進む
			y += getRowHeight();
			// addedY counts only the extra lines, (lines - 1) × row height. A text of 46 bytes or
			// less returns 0.
			addedY += getRowHeight();

			// 改行文字列のi行目をセットする
			cellTable.getCellList().get(flapIndex).setValue(flapList.get(i));
			drawer.drawText(cellTable, x, y);
		}

		return addedY;
	}

	/**
	 * テキストセル活字をセル幅で改行されたものを描画
	 * @param cellTable
	 * @param x
	 * @param y
	 * @param index1 フラップインデックス①
	 * @param size1 字数① 
	 * @param index2 フラップインデックス②
	 * @param size2 字数② 
	 * @return 追加された高さ
	 * @throws TException
	 */
	protected double frapDrawText(LedgerCellTable cellTable, double x, double y, int index1, int size1, int index2,
		int size2) throws TException {

		// FlapInfo pairs a cell index with its byte limit, so both wrapped cells can be handled by
		// the same loops.
		class FlapInfo {
			public int index;
			public int size;

			/**
			 * コンストラクタ
			 * @param index
			 * @param size
			 */
			FlapInfo(int index, int size) {
				this.index = index;
				this.size = size;
			}
		}

		// インデックス/フラップ文字数ペア
		List<FlapInfo> flapInfoList = new ArrayList<FlapInfo>();
		// The order matters only for which cell is filled first. Each cell's own lines are placed
		// by its own list.
		flapInfoList.add(new FlapInfo(index1, size1));
		flapInfoList.add(new FlapInfo(index2, size2));

		// 各インデックスで幅計算
		List<List<String>> flapList = new ArrayList<List<String>>();
		int maxFlapLine = 0;
		// Each cell is split, its first line is put back into the table, and the longest split
		// sets the number of rows drawn.
		for (FlapInfo flapInfo : flapInfoList) {
			// 幅計算
			String originalText = cellTable.getCellList().get(flapInfo.index).getValue();
			List<String> list = flapString(originalText, flapInfo.size);

			// 改行文字列の先頭行をセットする
			cellTable.getCellList().get(flapInfo.index).setValue(list.get(0));
			flapList.add(list);

			// 最大行を保持しておく
			if (maxFlapLine < list.size()) {
				maxFlapLine = list.size();
			}
		}

		double addedY = 0d;
		// The first row is drawn before any clearing, so the non-wrapped cells such as the amounts
		// appear on it alone.
		drawer.drawText(cellTable, x, y);

		// 2行以上の場合は描画
		for (int line = 1; line < maxFlapLine; line++) {

			// セルの値を空白に
			for (LedgerCell cell : cellTable.getCellList()) {
				// Cells are cleared on every follow-on line. A cell whose split is shorter stays
				// blank from then on. For example, a type name of two lines next to a remark of
				// three lines leaves the type cell empty on the third line.
				cell.setValue("");
			}

			// 各フラップインデックスの値をセットする
			for (int i = 0; i < flapList.size(); i++) {
				// その行があるときのみ
				if (flapList.get(i).size() > line) {
					int index = flapInfoList.get(i).index;
					String value = flapList.get(i).get(line);
					cellTable.getCellList().get(index).setValue(value);
				}
			}

			// 描画位置は1行進む
			y += getRowHeight();
			addedY += getRowHeight();
			drawer.drawText(cellTable, x, y);
		}

		// Returns (longest line count - 1) × row height. Two lines in one cell and three in the
		// other add 1.0 at the default 0.5 row height.
		return addedY;
	}

	/**
	 * 文字列を指定バイト数で折り返す
	 * @param value
	 * @param flapSize
	 * @return 折り返した文字列のリスト
	 */
	protected List<String> flapString(String value, int flapSize) {

		// Lengths are measured with String.getBytes() in the platform's default charset. An ASCII
		// character counts as 1, while a Japanese character counts as several bytes, so the limit
		// allows fewer Japanese characters than ASCII ones.
		List<String> list = new ArrayList<String>();

		// 空の場合は空文字1行
		if (Util.isNullOrEmpty(value)) {
			// A null or empty value gives a single empty line, so callers can always read the
			// first entry.
			list.add("");
			return list;
		}

		int count = 0;
		int spos = 0;
		// A line is closed just before the character that would push its byte count past flapSize.
		// "ABCDEFG" with limit 3 becomes "ABC", "DEF" and "G".
		for (int i = 0; i < value.length(); i++) {
			String tmp = value.substring(i, i + 1);
			if (count + tmp.getBytes().length > flapSize) {
				list.add(value.substring(spos, i));
				spos = i;
				count = 0;
			}
			count += tmp.getBytes().length;
		}

		// Adds the last line, which stayed within the limit and was not closed inside the loop.
		if (spos < value.length()) {
			list.add(value.substring(spos, value.length()));
		}

		return list;
	}

	/**
	 * フィル処理
	 * @param baseY
	 * @param sign 
	 * @return 更新Y
	 */
	protected double addFill(double baseY, ImageIcon sign) throws TException {
		// The four empty cells match the 23/1/7/7 total-row grid, so the padding rows follow the
		// same column layout.
		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		// 空白
		ledgerCellTable.addCell(rightStyle, width * 23, "");
		ledgerCellTable.addCell(leftStyle, width * 1, "");
		ledgerCellTable.addCell(rightStyle, width * 7, "");
		ledgerCellTable.addCell(rightStyle, width * 7, "");

		// The limit is row height × 36 with a sign and × 48 without one, which is 18 or 24 at the
		// default 0.5 row height.
		double y = baseY;
		// サインがある場合は埋める行数を減らす
		double rows = sign == null ? 48 : 36;

		// Empty rows are drawn until y reaches the limit. Starting at 15.2 with no sign, 18 rows
		// are drawn and 24.2 is returned. A y already past the limit is returned unchanged with
		// nothing drawn.
		while (y < getRowHeight() * rows) {
			drawer.drawText(ledgerCellTable, 0, y + getStartHeight());

			y += getRowHeight();
		}
		return y;
	}
}
