/*
 * Lays out a one- or multi-page debit note on an A4-portrait-sized frame, drawing every item at
 * explicit coordinates through the inherited drawer. initStyle must run before any drawing,
 * because it builds the text styles and reads copyFlag, currency, decimal places, company name and
 * signer position from the book. drawHeader, drawDetail and drawFooter each render one section of
 * a page. drawDetail carries amountTotal and detailNumber across calls, so details must be drawn
 * in page order. On the page whose number equals the sheet count, drawDetail calls drawLastSign,
 * which prints the grand total and the closing signature block.
 */
package jp.co.zaltefen.trans2.tc.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCTextStyle;

import java.awt.Font;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteBook;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteDetail;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteFooter;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteHeader;

/**
 * Debit Noteのレイアウトクラス
 */
public class DebitNoteLayout extends TReportLayout {

	/** 記述金額の合計 */
	protected BigDecimal amountTotal = BigDecimal.ZERO;

	/** Footer */
	protected DebitNoteFooter footer;

	/** Header */
	protected DebitNoteHeader header;

	/** 小数点以下桁数 */
	protected Integer decKeta;

	/** 通貨 */
	protected String curCode;

	/** 通貨記号 */
	protected String mark;

	/** 会社名 */
	protected String kaiName;
	
	/** 署名者の役職名*/
	protected String signerPosition;

	/** ヘッダ開始位置Y軸 */
	protected double headerStartY = 0;

	/** 領域開始位置Y軸 */
	protected double startY = 6.5;

	/** 明細番号 */
	protected int detailNumber;

	/** ヘッダ番号 */
	protected int headerNumber = 0;

	/** 複写フラグ */
	protected boolean copyFlag;

	// ------------------------------------------------------------
	// スタイル
	// ------------------------------------------------------------
	/** 会社名 */
	protected JCTextStyle kaiNameStyle;
	
	/** 会社名最終ページ用 */
	protected JCTextStyle lastKaiNameStyle;
	
	/**署名者の役職名用 */
	protected JCTextStyle signerPositionStyle;

	/** 住所 */
	protected JCTextStyle jyuStyle;

	/** 管状先 */
	protected JCTextStyle kanjosakiStyle;

	/** 船名 */
	protected JCTextStyle vesselStyle;

	/** 摘要 */
	protected JCTextStyle remarkStyle;

	/** 記述金額 */
	protected JCTextStyle amountStyle;

	/** フッタの情報 */
	protected JCTextStyle debitInfoStyle;

	/** フッタの摘要 */
	protected JCTextStyle debitFooterRemarkStyle;

	/** 計金額 */
	protected JCTextStyle totalStyle;

	/** 計文字 */
	protected JCTextStyle totalMojiStyle;

	/** 振込案内 */
	protected JCTextStyle attachedStyle;

	/** コピー */
	protected JCTextStyle copyStyle;

	/** コピー署名 */
	protected JCTextStyle copySignedStyle;

	// ------------------------------------------------------------
	// 線の属性
	// ------------------------------------------------------------

	/** ヘッダのフレームの太さ */
	protected final double headerLineThick = 0.04;

	/** フッタのフレームの太さ */
	protected final double footerLineThick = 0.05;

	/** 計のフレームの太さ */
	protected final double totalLineThick = 0.03;

	/** 署名線の太さ */
	protected final double signLineThick = 0.03;

	/** 計のフレームの長さ */
	protected final double totalLineWidth = 5.5;

	/** 署名線の長さ */
	protected final double signLineWidth = 6;

	/** 最終ページのフレームの太さ */
	protected final double lastPageLineThick = 0.02;

	// ------------------------------------------------------------
	// 長さ
	// ------------------------------------------------------------
	/** ヘッダの会社名フレームの長さ */
	protected final double headerKaiNameWidth = 10;

	/** ヘッダの住所フレームの長さ */
	protected final double headerJyuNameWidth = 10;

	/** フッタの長さ */
	protected final double footerWidth = 18;

	// ------------------------------------------------------------
	// 開始と終了位置
	// ------------------------------------------------------------
	/** 線の左側位置X */
	protected final double lineStartX = 1.5;

	/** 線の右側位置X */
	protected final double lineEndX = 19.40;

	/** 伝票の日付と伝票のナンバーの開始位置Ｘ軸 */
	protected final double denDateAndDenNoStartX = 14.7;

	/** フッタ開始位置Y */
	protected final double footerStartY = 25.5;

	/** 合計金額開始位置X */
	protected final double totalStartX = 9.4;

	/** 二重線 */
	protected JCDrawStyle titleDoubleLineStyle;

	/**
	 * Supplies the JPY and USD codes that initStyle uses as the fallback currency and to choose
	 * the currency mark.
	 */
	protected Company company = null;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param company 会社
	 * @throws TException
	 */
	public DebitNoteLayout(String lang, Company company) throws TException {
		super(lang, 2);

		// Every text and line in this class is placed with explicit drawer coordinates, so no flow
		// is used.
		flow = null; //流し込みをNULLにする

		this.company = company;

		// Frame of 21.0 by 29.7 at offset 0.5 matches A4 portrait in centimetres, the same units
		// as the drawing coordinates below.
		frameLoacationX = 0.5;
		frameLoacationY = 0.5;

		frameWidth = 21.0;
		frameHeight = 29.7;

		// Starts at 1. drawDetail compares it with the sheet count to find the last page, and
		// drawFooter prints it as the page indicator.
		currentPageNo = 1;

	}

	/**
	 * 縦向きサイズを初期化する。
	 */
	protected void initFrameSize() {

		setFrameSize(frameWidth, frameHeight);

		// Uses location (0.0, 0.5) rather than the frameLoacationX/Y values set in the
		// constructor.
		setFrameLocation(0.0, 0.5);
	}

	/**
	 * 帳票クラスを取得する。
	 * 
	 * @return Book
	 */
	protected DebitNoteBook getBook() {
		// The book must be a DebitNoteBook, or this cast throws ClassCastException.
		return (DebitNoteBook) book;
	}

	/**
	 * 体裁・スタイルの定義
	 */
	@Override
	protected void initStyle() {

		// Base styles are set up first; leftStyle, rightStyle, centerStyle, titleStyle and
		// titleLineStyle are used later but not created here.
		super.initStyle();

		kaiNameStyle = createCenterStyle(16);

		jyuStyle = createCenterStyle(11);

		kanjosakiStyle = createLeftStyle(14);

		vesselStyle = createCenterStyle(14);

		remarkStyle = createLeftStyle(10);

		amountStyle = createRightStyle(10);

		debitFooterRemarkStyle = createLeftStyle(10);

		debitInfoStyle = createLeftStyle(10);

		totalStyle = createRightStyle(10);

		totalMojiStyle = createLeftStyle(10);

		attachedStyle = createLeftStyle(10);
		
		lastKaiNameStyle = createCenterStyle(12);
		
		signerPositionStyle = createCenterStyle(10);

		copySignedStyle = createCenterStyle(24);

		copyStyle = createLeftStyle(24);

		titleDoubleLineStyle = createDoubleLineStyle();

		// Everything from here reads the book, so it must be set before initStyle. Currency,
		// decimals, company name and signer come only from the first detail of the last sheet, so
		// that sheet must have at least one detail.
		footer = (DebitNoteFooter) getBook().getFooter();

		header = (DebitNoteHeader) getBook().getHeader();

		// Headerを設定する。
		getBook().setHeader(header);

		// Footerを設定する。
		getBook().setFooter(footer);
		
		//複写フラグを取得する。
		copyFlag = getBook().isCopyFlag();

		// 明細からデータの取得
		List<LedgerSheetDetail> details = getBook().getLastSheet().getDetail();

		// 明細からデータの取得
		DebitNoteDetail detail = (DebitNoteDetail) details.get(0);

		// 通貨
		curCode = detail.getCurCode();

		// 小数点以下桁数
		decKeta = detail.getDecKeta();

		// A detail without a currency code falls back to the company's JPY code.
		if (curCode == null) {
			// 通貨コード
			curCode = company.getJPY().getCode();
		}

		// A missing decimal count means amounts are formatted with zero decimal places.
		if (decKeta == null) {
			decKeta = 0;
		}

		// 通貨記号
		if (curCode.equalsIgnoreCase(company.getJPY().getCode())) {

			/** 円 */
			mark = curCode + "\\";

		} else if (curCode.equalsIgnoreCase(company.getUSD().getCode())) {

			/** ドル */
			mark = curCode + "$";

		} else {

			// The match ignores case, but mark keeps the detail's own spelling. A code equal to
			// JPY gets a backslash appended, one equal to USD gets "$", and any other code is
			// shown alone before each amount.
			mark = curCode;

		}

		// The closing block uses this name from the detail, while the page top uses the header's
		// own getKaiName.
		kaiName = detail.getKaiName();
		
		signerPosition = detail.getSignerPosition();
	}

	/**
	 * ヘッダの描画
	 * 
	 * @param h ヘッダ
	 * @throws TException 
	 */
	protected void drawHeader(LedgerSheetHeader h) throws TException {

		headerNumber++;

		header = (DebitNoteHeader) h;

		// 会社名
		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable.addCell(kaiNameStyle, -256.0, header.getKaiName());

		// Company name is centred at y 0.9, with three address lines below it at 0.4 spacing.
		drawer.drawText(cellTable, 0, 0.9);

		cellTable = new LedgerCellTable();

		cellTable.addCell(jyuStyle, -256.0, header.getDebitNoteJyu1());

		drawer.drawText(cellTable, 0, 1.4);

		cellTable = new LedgerCellTable();

		cellTable.addCell(jyuStyle, -256.0, header.getDebitNoteJyu2());

		drawer.drawText(cellTable, 0, 1.8);

		cellTable = new LedgerCellTable();

		cellTable.addCell(jyuStyle, -256.0, header.getDebitNoteJyu3());

		drawer.drawText(cellTable, 0, 2.2);

		// 線
		drawer.drawRectangles(titleLineStyle, 1.5, 2.80, 19.4, 2.84);

		// 明細からデータの取得
		List<LedgerSheetDetail> details = getBook().getLastSheet().getDetail();

		// 明細からデータの取得
		DebitNoteDetail detail = (DebitNoteDetail) details.get(0);

		// Copies get "OFFICE COPY" at the top left, 1.5 in from the edge.
		if (copyFlag) {

			cellTable = new LedgerCellTable();
			cellTable.addCell(copyStyle, 1.5, "");
			cellTable.addCell(copyStyle, 6.0, "OFFICE COPY");
			cellTable.addCell(copyStyle, -256.0, "");

			drawer.drawText(cellTable, 0, 0);
		}

		// This changes the inherited titleStyle itself, so any later use of titleStyle also gets
		// bold 24.
		titleStyle.setFont(new Font("", Font.BOLD, 24));

		cellTable = new LedgerCellTable();
		cellTable.addCell(titleStyle, -256.0, "DEBIT NOTE");

		drawer.drawText(cellTable, 0, 3.5);

		// 伝票日付フォマーット
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM d,  yyyy", Locale.US);

		// 伝票日付と伝票ナンバー
		cellTable = new LedgerCellTable();

		// The empty 14.7-wide cell pushes the label to x 14.7 on the right side of the page.
		cellTable.addCell(remarkStyle, denDateAndDenNoStartX, "");

		cellTable.addCell(remarkStyle, 1.4, "DATE : ");

		// The full US-English month name is upper-cased, with two spaces before the year.
		cellTable.addCell(remarkStyle, -256.0, sdf.format(detail.getDnDate()).toUpperCase());

		// Date sits at y 3.0 and the reference number at 3.6, to the right of the centred title at
		// 3.5.
		drawer.drawText(cellTable, 0, 3.0);

		cellTable = new LedgerCellTable();

		cellTable.addCell(remarkStyle, denDateAndDenNoStartX, "");

		cellTable.addCell(remarkStyle, 1.9, "REF.NO. :");

		cellTable.addCell(remarkStyle, -256.0, detail.getDnRefNo());

		drawer.drawText(cellTable, 0, 3.6);

		//管状先
		cellTable = new LedgerCellTable();

		cellTable.addCell(leftStyle, 1.5, "");

		// Underlining is set on the shared style, so it stays on for every later use of
		// kanjosakiStyle.
		kanjosakiStyle.setUnderlining(2);
		cellTable.addCell(kanjosakiStyle, 15.0, detail.getTriName());

		cellTable.addCell(kanjosakiStyle, -256.0, "");

		drawer.drawText(cellTable, 0, 4.5);

		//船名
		cellTable = new LedgerCellTable();

		vesselStyle.setUnderlining(2);
		cellTable.addCell(vesselStyle, -256.0, detail.getVesselName());

		drawer.drawText(cellTable, 0, 5.5);
	}

	/**
	 * 明細の描画
	 * 
	 * @param list 明細データ
	 * @throws TException 
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Y軸
		double nowY = startY;

		// 行の高さ
		final double rowHeight = 0.35;

		// 摘要最大の列数
		final int maxRemarkCount = 4;

		// 記述の最大バイト数
		final int maxRemarkLength = 68;

		// No page-height check is made here; every detail in the list is drawn, each taking five
		// row heights (1.75).
		for (LedgerSheetDetail bean : list) {

			DebitNoteDetail detail = (DebitNoteDetail) bean;

			// The amount is normalised through avoidNull and written back to the detail before it
			// is formatted and summed.
			detail.setAmount(DecimalUtil.avoidNull(detail.getAmount()));

			// 記述金額
			String amount = NumberFormatUtil.formatNumber(detail.getAmount(), decKeta);

			// 記述金額の合計
			amountTotal = amountTotal.add(detail.getAmount());

			// amountTotal is an instance field that grows across pages, so the total on the last
			// page covers every page. A gap of one row precedes each detail: from startY 6.5 the
			// first rows fall at 6.85, 7.2, 7.55 and 7.9, and the next detail starts at 8.6.
			nowY += (rowHeight);

			// 摘要
			List<String> remarks = new ArrayList<String>();

			// 摘要
			String[] memos = Util.avoidNull(detail.getMemo()).split("\n");

			// Each memo line is measured in default-charset bytes. A line over 68 bytes is split
			// into length/68+1 pieces, so 150 bytes gives 3 pieces.
			for (int i = 0; i < memos.length; i++) {

				if (memos[i].getBytes().length <= maxRemarkLength) {

					remarks.add(memos[i]);
				} else {

					remarks
						.addAll(StringUtil
							.getParagraphString(
								memos[i],
								maxRemarkLength,
								(memos[i].getBytes().length / maxRemarkLength) + 1));
				}
			}

			// Exactly four rows are drawn per detail. Remark lines beyond four are dropped, and
			// fewer lines are padded with blank rows.
			for (int i = 0; i < maxRemarkCount; i++) {

				String remark = "";

				if (i < remarks.size()) {

					remark = remarks.get(i);
				}

				LedgerCellTable cellTable = null;

				// 明細に金額を設定
				if (i == 0) {

					cellTable = new LedgerCellTable();
					cellTable.addCell(remarkStyle, 1.4, "");
					// Pre-increment numbers the details 1., 2., … continuously across pages until
					// drawLastSign resets the counter.
					cellTable.addCell(remarkStyle, 1.2, ++detailNumber + ". ");
					cellTable.addCell(remarkStyle, 12.3, remark);
					// The amount, with its currency mark, appears only on the first row,
					// right-aligned in a 4.5-wide cell.
					cellTable.addCell(amountStyle, 4.5, mark + amount);
					cellTable.addCell(rightStyle, -256.0, "");

				} else {// 明細にセット

					cellTable = new LedgerCellTable();
					// 2.6 equals the 1.4 indent plus the 1.2 number cell, so continuation lines
					// align under the first row's remark text.
					cellTable.addCell(remarkStyle, 2.6, "");
					cellTable.addCell(remarkStyle, 12.3, remark);
					cellTable.addCell(remarkStyle, -256.0, "");
				}

				drawer.drawText(cellTable, 0, nowY);

				nowY += rowHeight;

			}
		}

		// The closing block starts just below the last drawn detail row. currentPageNo is not
		// advanced in this class.
		if (currentPageNo == getBook().getSheet().size()) {

			drawLastSign(nowY);
		}
	}

	/**
	 * フッタの描画
	 * 
	 * @param f フッタ
	 * @throws TException 
	 */
	protected void drawFooter(LedgerSheetFooter f) throws TException {

		DebitNoteFooter foot = (DebitNoteFooter) f;

		double y = footerStartY;

		// 線
		drawer.drawRectangles(titleLineStyle, lineStartX, y, lineEndX, y + footerLineThick);

		// Both entries are read below, so the returned list must hold at least two lines.
		List<String> footerRemark = StringUtil.getParagraphString(foot.getRemark(), 100, 2);

		// フッタの摘要
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(debitInfoStyle, footerWidth, footerRemark.get(0));

		// The first remark line sits 0.1 below the footer rule at 25.5, and the second 0.4 lower.
		drawer.drawText(cellTable, 1.5, y + 0.1);

		y += 0.4;

		cellTable = new LedgerCellTable();
		cellTable.addCell(debitInfoStyle, footerWidth, footerRemark.get(1));

		drawer.drawText(cellTable, 1.5, y);

		y += 0.5;

		cellTable = new LedgerCellTable();

		cellTable.addCell(debitFooterRemarkStyle, 4.0, "PAYMENT ACCOUNT ");

		// The first payment line shares its row with the "PAYMENT ACCOUNT" label. Each later line
		// is drawn 0.4 lower behind a blank 4.0 cell, so the text lines up with the first line.
		String[] remark = Util.avoidNull(foot.getOriginalRemark()).split("\n");

		double yy = y;

		for (int i = 0; i < remark.length; i++) {

			if (i != 0) {

				cellTable = new LedgerCellTable();
				cellTable.addCell(debitFooterRemarkStyle, 4.0, "");
				yy += 0.4;
			}

			cellTable.addCell(debitFooterRemarkStyle, 13, remark[i]);

			if (i == 0) {

				drawer.drawText(cellTable, 1.5, yy);

			} else {

				drawer.drawText(cellTable, 1.5, yy);
			}
		}

		cellTable = new LedgerCellTable();

		cellTable.addCell(debitFooterRemarkStyle, 4.0, "");
		cellTable.addCell(debitFooterRemarkStyle, 13, "");
		// The cells before it are 4.0 and 13 wide, so the page indicator (e.g. "2/3") lands at the
		// right end. It is drawn at y, not yy, so it shares the first payment line's row.
		cellTable.addCell(debitFooterRemarkStyle, 1, currentPageNo + "/" + book.getSheetCount());

		drawer.drawText(cellTable, 1.5, y);
	}

	/**
	 * 最終署名の描画
	 * 
	 * @param y Y軸
	 * @throws TException 
	 */
	protected void drawLastSign(double y) throws TException {

		y += 0.1;

		// 線
		drawer.drawRectangles(titleLineStyle, lineStartX, y, lineEndX, y + lastPageLineThick);

		y += 0.2;

		// 合計
		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable.addCell(leftStyle, 13.4, "");
		cellTable.addCell(totalMojiStyle, 1.5, "TOTAL");
		cellTable.addCell(totalStyle, 4.5, mark + NumberFormatUtil.formatNumber(amountTotal, decKeta));
		cellTable.addCell(remarkStyle, -256.0, "");

		drawer.drawText(cellTable, 0, y);

		y += 0.5;

		// 線
		drawer.drawLine(titleDoubleLineStyle, 13.4, y, 19.4, y);

		// The rest of the closing block starts at a fixed y of 21.15, whatever the height of the
		// details above.
		y = 21.05;
		y += 0.1;

		cellTable = new LedgerCellTable();
		cellTable.addCell(centerStyle, 1.5, "");
		cellTable.addCell(attachedStyle, 6.0, getWord("CTC0004"));
		cellTable.addCell(centerStyle, -256.0, "");

		drawer.drawText(cellTable, 1.5, y);

		y += 1.0;

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 8.4, "");
		cellTable.addCell(lastKaiNameStyle, 6.0, kaiName);

		// The drawText offset of 9.4 plus the blank 8.4 cell places the company name over the
		// signature line.
		drawer.drawText(cellTable, totalStartX, y);

		y += 2.0;

		// 署名線
		drawer.drawRectangles(titleLineStyle, 11.5, y, 17.4, y + signLineThick);

		// On copies, a large stamp text is drawn 1.0 above the signature line.
		if (copyFlag) {

			cellTable = new LedgerCellTable();
			cellTable.addCell(copySignedStyle, 11.4, "");
			cellTable.addCell(copySignedStyle, 6, getWord("CTC0107"));
			cellTable.addCell(copySignedStyle, -256.0, "");

			drawer.drawText(cellTable, 9.4, y - 1.0);

		}

		y += 0.3;

		cellTable = new LedgerCellTable();
		cellTable.addCell(signerPositionStyle, 8.4, "");
		cellTable.addCell(signerPositionStyle, 6.0, signerPosition);

		drawer.drawText(cellTable, totalStartX, y);

		// The counters are reset so that numbering in a later pass through the layout starts again
		// at 1.
		detailNumber = 0;

		headerNumber = 0;

	}

}
