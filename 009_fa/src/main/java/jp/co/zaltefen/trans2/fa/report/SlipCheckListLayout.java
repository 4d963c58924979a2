/*
 * Lays out a slip check report as pages of a JClass document. The constructor builds the text,
 * line and fill styles once. createDocument then walks every sheet of a LedgerBook, drawing a
 * fixed header block with drawHeader and the sheet's rows with drawDetail. The flow created in
 * createDocument is shared with drawHeader, which reads its current frame. Detail rows come in
 * groups: a slip row, three line rows that share one journal memo split into three pieces, and sum
 * rows. The three vertical-rule methods place their rules to match the column widths used for the
 * text, so a width and its rule offset must change together.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.Color;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 仕訳チェックレポート(ぺージレイアウト)
 * 
 */
public class SlipCheckListLayout extends ReportLayout {

	/** flow */
	protected JCFlow flow = null;

	/** 細線 */
	protected JCDrawStyle normalLineStyle;

	/** 中線 */
	protected JCDrawStyle middleLineStyle;

	/** 点線 */
	protected JCDrawStyle dotLineStyle;

	/** 矩形 */
	protected JCDrawStyle rectanglesStyle;

	/** タイトル用スタイル */
	protected JCTextStyle titleStyle;

	/** 左文字用スタイル */
	protected JCTextStyle leftStyle;

	/** 右文字用スタイル */
	protected JCTextStyle rightStyle;

	/** 左文字用スタイル(詳細用) */
	protected JCTextStyle leftStyleD;

	/** 右文字用スタイル(詳細用) */
	protected JCTextStyle rightStyleD;

	/** 中央揃え */
	protected JCTextStyle centerStyleD;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param direct true:ダイレクトプリント false:プレビュー
	 * @throws TException
	 */
	public SlipCheckListLayout(String lang, boolean direct) throws TException {
		super(lang, direct);
		// setStyle runs right after super, so every style field is set before any drawing method
		// reads it.
		setStyle();
	}

	/**
	 * PDF のスタイル作成
	 */
	protected void setStyle() {

		// タイトルスタイル
		titleStyle = this.createCurrentStyle();
		titleStyle.setUnderlining(2);
		// 左文字用
		leftStyle = this.createLeftStyle(9);
		// 右文字用
		rightStyle = this.createRightStyle(9);
		// 左文字用(詳細用)
		leftStyleD = this.createLeftStyle(8);
		// 右文字用(詳細用)
		rightStyleD = this.createRightStyle(8);
		// 中央揃(詳細用)
		centerStyleD = this.createCenterStyle(8);
		// 細線
		normalLineStyle = this.createNomalLineStyle();
		// 中線
		middleLineStyle = this.createNomalLineStyle();
		// The middle line is the normal line widened to 0.02 cm. It draws outer borders and row
		// separators, while the unwidened normal style draws the inner column rules.
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));
		// 点線
		dotLineStyle = this.createBrokenLineStyle();
		dotLineStyle.setDashLength(new JCUnit.Measure(JCUnit.CM, 0.04));
		// 矩形
		rectanglesStyle = new JCDrawStyle();
		// Light gray fill (RGB 220, 220, 220), drawn behind the header caption row and behind each
		// slip row.
		rectanglesStyle.setFillForegroundColor(new Color(220, 220, 220));
	}

	/**
	 * ぺージ作成
	 * 
	 * @param book Book
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {
		// ぺージ作成開始
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// The flow is kept in a field because drawHeader reads its current frame. It is rebuilt on
		// every call, so each createDocument run starts from a new flow.
		flow = new JCFlow(document);

		List<LedgerSheet> allSheet = book.getSheet();

		for (int i = 0; i < allSheet.size(); i++) {
			LedgerSheet sheet = allSheet.get(i);

			// Every sheet's header must be a SlipCheckListHeader; any other type fails here with a
			// ClassCastException.
			SlipCheckListHeader header = (SlipCheckListHeader) sheet.getHeader();

			// ヘッダ出力
			drawHeader(book, header);

			// 明細出力
			drawDetail(sheet.getDetail());
			// A page break is added only between sheets, so n sheets give n pages and none follows
			// the last one. drawDetail never starts a page itself, so each sheet's header and rows
			// are drawn on a single page.
			if (i != allSheet.size() - 1) {
				// 改ページ
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダ部作成
	 * 
	 * @param book Book
	 * @param header ヘッダ部
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook book, SlipCheckListHeader header) throws Exception {
		JCFrame currentFrame = flow.getCurrentFrame();
		// The frame is set again for each sheet, to a 27.7 by 21 cm area placed 1 cm from the top
		// left, so every page uses the same frame.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1, 1));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21));

		LedgerDrawer drawer = new LedgerDrawer(document);

		LedgerCellTable cellTable;

		// ========================
		// 仕訳チェックレポート
		// Slip Check Report
		// ========================
		cellTable = new LedgerCellTable();
		// Title, company name and page number are all drawn at y 0, so they share the top line and
		// are kept apart only by their styles. The -256.0 width marks the one cell in each row
		// that has no fixed width.
		cellTable.addCell(new LedgerCell(titleStyle, -256.0, getWord(header.getTitle())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		// ==================
		// 会社略称
		// ==================
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord(header.getKaiName())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		// ====================
		// ページ：x (右揃)
		// ====================
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C01585") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0,
			String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		// ================================
		// 作成年月日：20XX/XX/XX (右揃)
		// ================================
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, book
			.getCurrentDate(getLanguageCode())));
		// The date, time and memo lines each sit 0.5 cm below the one before, at 0.5, 1 and 1.5.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.5));

		// ===========
		// 作成時間
		// ===========
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, book
			.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1));

		// ================================
		// パターン名称/備考 Currency：XX
		// ================================
		cellTable = new LedgerCellTable();
		// The memo is printed as given, not looked up through getWord like the labels around it.
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getMemo()));
		cellTable.addCell(new LedgerCell(rightStyle, 3.0, getWord("C00371") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, header.getKeyCurrency()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.5));

		// =========
		// ヘッダ
		// =========
		// 四角
		drawer.drawRectangles(rectanglesStyle, new JCUnit.Point(JCUnit.CM, 0, 2.1), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.6));
		// 上側の線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.1), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.1));

		// The caption grid is four 0.5 cm rows at y 2.1, 2.6, 3.1 and 3.6, closed by the line at
		// 4.1. Only the first row gets the gray fill and the rules at 2.1 and 2.6. Its columns
		// mirror the slip row in drawDetail, and drawHeaderVerticalLine expects these widths: 3.5
		// and 3 from the left, and 2, 2, 2, 3 and 3 from the right.
		cellTable = new LedgerCellTable();
		// 伝票番号
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5, getWord("C00605")));
		// 起票日
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00599")));
		// 伝票摘要
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, getWord("C00569")));
		// 証憑番号
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C01178")));
		// 伝票種別
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00917")));
		// ステータス
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getWord("C01069")));
		// カウンタ
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getWord("C01618")));
		// 承認者
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getWord("C01643")));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

		// 下側の線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.6));
		// 縦の線
		this.drawHeaderVerticalLine(drawer, 2.1);

		// The next three caption rows label the three line rows of drawDetail column by column.
		// For example, the second column holds the debit amount, the debit rate and the breakdown
		// debit amount in line rows 1 to 3, so reordering cells here must be matched there.
		cellTable = new LedgerCellTable();
		// 科目名
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5, header.getKmkCaption()));
		// 借方金額
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C01814")));
		// 貸方金額
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C01815")));
		// 通貨
		cellTable.addCell(new LedgerCell(centerStyleD, 2.6, getWord("C00371")));
		// 仕訳摘要
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, getWord("C00119")));
		// 部門
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00863")));
		// 管理１
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getKnr1Caption()));
		// 管理４
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getKnr4Caption()));
		// ユーザー管理１
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getHm1Caption()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

		// 縦の線
		this.drawVerticalLine(drawer, 2.6);

		// The empty cells keep the memo column open so the later cells stay in their columns.
		// Below, the memo text is spread over this column across three rows.
		cellTable = new LedgerCellTable();
		// 補助科目名
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5, header.getHkmCaption()));
		// レート
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00556")));
		// レート
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00556")));
		// 支払い日
		cellTable.addCell(new LedgerCell(centerStyleD, 2.6, getWord("C00431")));
		// 仕訳摘要(空欄)
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));
		// 取引先
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00408")));
		// 管理２
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getKnr2Caption()));
		// 管理５
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getKnr5Caption()));
		// ユーザ管理２
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getHm2Caption()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.1));

		// 縦の線
		this.drawVerticalLine(drawer, 3.1);

		cellTable = new LedgerCellTable();
		// 内訳科目名
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5, header.getUkmCaption()));
		// 借方金額
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00080")));
		// 貸方金額
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00068")));
		// 消費税
		cellTable.addCell(new LedgerCell(centerStyleD, 2.6, getWord("C00286")));
		// 仕訳摘要(空欄)
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));
		// 社員
		cellTable.addCell(new LedgerCell(centerStyleD, 3, getWord("C00246")));
		// 管理３
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getKnr3Caption()));
		// 管理６
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getKnr6Caption()));
		// ユーザ管理３
		cellTable.addCell(new LedgerCell(centerStyleD, 3, header.getHm3Caption()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.6));

		// 縦の線
		this.drawVerticalLine(drawer, 3.6);

		// This line closes the caption grid at 4.1 cm; drawDetail starts its first row at 4.4,
		// leaving a 0.3 cm gap.
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, 4.1), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 4.1));
	}

	/**
	 * 明細部作成
	 * 
	 * @param list 明細
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {
		LedgerDrawer drawer = new LedgerDrawer(document);

		LedgerCellTable cellTable;

		double topY = 4.4;
		// gyoTek carries state across loop passes. A detail1 row fills it, and the following
		// detail2 and detail3 rows read its second and third pieces, so a detail2 or detail3 row
		// needs a detail1 row somewhere before it in the list.
		List<String> gyoTek = null;

		for (int i = 0; i < list.size(); i++) {
			// Each entry must be a SlipCheckListDetail, otherwise this cast throws.
			SlipCheckListDetail detail = (SlipCheckListDetail) list.get(i);

			cellTable = new LedgerCellTable();
			// A blank row draws nothing but still moves down 0.5 cm, leaving an empty gap one row
			// high.
			if (detail.isBlank()) {
				topY += 0.5;
				continue;
			}

			// For example, a slip row, line rows 1 to 3 and a sum row start at y 4.4, 4.9, 5.4,
			// 5.9 and 6.4, and the sum row's bottom line lands at 6.9. The gray fill is drawn
			// before the row's text.
			if (SlipCheckListDetail.RowType.header == detail.getRowType()) {
				// 四角
				drawer.drawRectangles(rectanglesStyle, new JCUnit.Point(JCUnit.CM, 0, topY), new JCUnit.Point(
					JCUnit.CM,
					drawer.getLedgerDoubleWidth(),
					topY + 0.5));
				// 上側の線
				drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, topY), new JCUnit.Point(JCUnit.CM, drawer
					.getLedgerDoubleWidth(), topY));

				/** 1.伝票番号 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3.5, detail.getDenNo()));
				/** 2.起票日 */
				cellTable.addCell(new LedgerCell(centerStyleD, 3, detail.getDenDate()));
				/** 3.伝票摘要 */
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, StringUtil.leftBX(
					detail.getDenTek(),
					63)));
				/** 4.証憑番号 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getSNo(), 20)));
				/** 5.伝票種別 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getDenSyu(), 20)));
				/** 6.ステータス */
				cellTable.addCell(new LedgerCell(leftStyleD, 2, detail.getUpdKbn()));
				/** 7.カウンタ */
				cellTable.addCell(new LedgerCell(leftStyleD, 2, detail.getUpdCnt()));
				/** 8.承認者 */
				cellTable.addCell(new LedgerCell(leftStyleD, 2, detail.getSyoEmpCode()));

				// 下側の線
				drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, topY + 0.5), new JCUnit.Point(
					JCUnit.CM,
					drawer.getLedgerDoubleWidth(),
					topY + 0.5));

				// Slip rows use the slip column rules, which sit at different positions from the
				// rules of the line rows.
				this.drawHeaderVerticalLine(drawer, topY);
			} else if (SlipCheckListDetail.RowType.detail1 == detail.getRowType()) {
				// 仕訳摘要を3行に分割
				gyoTek = LedgerDrawer.getParagraphString(detail.getGyoTek(), 23, 3);

				/** 9.科目名 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3.5, StringUtil.leftBX(detail.getKmkName(), 23)));
				/** 10.借方金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getDebitInKin()));
				/** 11.貸方金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getCreditInKin()));
				/** 12.通貨 */
				cellTable.addCell(new LedgerCell(leftStyleD, 2.6, detail.getCurCode()));
				/** 13.仕訳摘要 */
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, gyoTek.get(0)));
				/** 14.部門 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getDepName(), 20)));
				/** 15.管理１ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getKnr1Name(), 20)));
				/** 16.管理４ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getKnr4Name(), 20)));
				/** 17.ユーザ管理 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getHm1(), 20)));

				// Line rows 1 to 3 share drawVerticalLine, so their columns must keep the widths
				// 3.5, 3, 3 and 2.6 from the left and four widths of 3 from the right. This row
				// also fills gyoTek from getParagraphString with 23 and 3; its three pieces are
				// shown one per line row, the first one here.
				this.drawVerticalLine(drawer, topY);
			} else if (SlipCheckListDetail.RowType.detail2 == detail.getRowType()) {
				/** 18.補助科目名 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3.5,
					StringUtil.leftBX("　" + detail.getHkmName(), 23)));
				/** 19.借方レート */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getDebitRate()));
				/** 20.貸方レート */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getCreditRate()));
				/** 21.支払い日 */
				cellTable.addCell(new LedgerCell(centerStyleD, 2.6, detail.getHasDate()));
				/** 22.仕訳摘要 */
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, gyoTek.get(1)));
				/** 23.取引先 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getTriName(), 20)));
				/** 24.管理２ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getKnr2Name(), 20)));
				/** 25.管理５ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getKnr5Name(), 20)));
				/** 26.ユーザ管理２ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getHm2(), 20)));

				// The sub-account name gets one full-width space in front, and the breakdown name
				// in the next row gets two. The indent is part of the string passed to
				// StringUtil.leftBX with 23.
				this.drawVerticalLine(drawer, topY);
			} else if (SlipCheckListDetail.RowType.detail3 == detail.getRowType()) {
				/** 27.内訳科目名 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3.5, StringUtil.leftBX("　　"
					+ detail.getUkmName(), 23)));
				/** 28.借方金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getDebitKin()));
				/** 29.貸方金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getCreditKin()));
				/** 30.消費税区分 */
				cellTable.addCell(new LedgerCell(leftStyleD, 0.8, detail.getZeiCode()));
				/** 31.消費税金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 1.8, detail.getZeiKin()));
				/** 32.仕訳摘要 */
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, gyoTek.get(2)));
				/** 33.社員 */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getEmpName(), 20)));
				/** 34.管理３ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getKnr3Name(), 20)));
				/** 35.管理６ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getKnr6Name(), 20)));
				/** 36.ユーザ管理３ */
				cellTable.addCell(new LedgerCell(leftStyleD, 3, StringUtil.leftBX(detail.getHm3(), 20)));

				// 下側の線
				drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, topY + 0.5), new JCUnit.Point(
					JCUnit.CM,
					drawer.getLedgerDoubleWidth(),
					topY + 0.5));

				// The tax column is split into 0.8 and 1.8, which add up to the 2.6 of the
				// currency column above, so the rule at 12.2 from drawVerticalLine still fits.
				// Among the line rows only this third one draws a bottom line, which closes the
				// group of three.
				this.drawVerticalLine(drawer, topY);
			} else if (SlipCheckListDetail.RowType.sum == detail.getRowType()) {
				/** 合計行 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3.5, "<" + getWord("C01907") + ">"));
				/** 合計借方金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getDebitKin()));
				/** 合計貸方金額 */
				cellTable.addCell(new LedgerCell(rightStyleD, 3, detail.getCreditKin()));
				/** 空欄 */
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));

				// 下側の線
				drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, topY + 0.5), new JCUnit.Point(
					JCUnit.CM,
					drawer.getLedgerDoubleWidth(),
					topY + 0.5));

				// Sum rows have only the label, two amount cells and one open cell, so
				// drawSumVerticalLine draws rules at 0, 3.6, 6.6, 9.6 and at the right edge.
				this.drawSumVerticalLine(drawer, topY);
			}

			// A row whose type matches none of the branches draws an empty cell table here and
			// still takes up 0.5 cm.
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, topY));

			// Every drawn row is 0.5 cm tall, the same height the rule methods use for each rule.
			topY += 0.5;
		}
	}

	/**
	 * ヘッダ部の縦線描画
	 * 
	 * @param drawer
	 * @param topY Y座標
	 * @throws Exception
	 */
	protected void drawHeaderVerticalLine(LedgerDrawer drawer, double topY) throws Exception {
		// Each rule runs from topY to topY + 0.5, one row high. x first walks right from 0, then
		// left from the ledger width.
		double x = 0;

		// 初めの縦線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		// The left rules at 3.6 and 6.6 sit 0.1 to the right of the summed cell widths: 3.5, and
		// 3.5 + 3.
		x += 3.6;
		// 縦線
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x += 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		// 終わりまでRIGHTで
		x = drawer.getLedgerDoubleWidth();

		// 終わり縦線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		// Walking left from width W, the rules land at W-2.1, W-4.1, W-6.1, W-9.1 and W-12.1.
		// These match the right cells of 2, 2, 2, 3 and 3 with the same 0.1 shift.
		x -= 2.1;
		// 縦線
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 2;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 2;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
	}

	/**
	 * 明細部の縦線描画
	 * 
	 * @param drawer
	 * @param topY Y座標
	 * @throws Exception
	 */
	protected void drawVerticalLine(LedgerDrawer drawer, double topY) throws Exception {
		// Line-row rules from the left sit at 0, 3.6, 6.6, 9.6 and 12.2, for cells of 3.5, 3, 3
		// and 2.6. The outer rules use the middle style and the inner ones the normal style.
		double x = 0;

		// 初めの縦線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		x += 3.6;
		// 縦線
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x += 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x += 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x += 2.6;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		// 終わりまでRIGHTで
		x = drawer.getLedgerDoubleWidth();

		// 終わり縦線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		// From the right edge W, the rules at W-3.1, W-6.1, W-9.1 and W-12.1 bound the four
		// columns of width 3. The memo column fills the space between 12.2 and W-12.1.
		x -= 3.1;
		// 縦線
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x -= 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
	}

	/**
	 * 合計行の縦線描画
	 * 
	 * @param drawer
	 * @param topY Y座標
	 * @throws Exception
	 */
	protected void drawSumVerticalLine(LedgerDrawer drawer, double topY) throws Exception {
		// Only the three left columns and the outer edges get rules, because the sum row leaves
		// everything right of 9.6 as one open cell.
		double x = 0;

		// 初めの縦線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		x += 3.6;
		// 縦線
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x += 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
		x += 3;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));

		// 終わりまでRIGHTで
		x = drawer.getLedgerDoubleWidth();

		// 終わり縦線
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, topY), new JCUnit.Point(
			JCUnit.CM,
			x,
			topY + 0.5));
	}

}
