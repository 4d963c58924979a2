/*
 * Renders an annual depreciation listing as paged output through the JClass page API.
 * createDocument creates the shared JCFlow, then for each sheet of a LedgerBook calls drawHeader
 * and drawDetail, and starts a new page between sheets but not after the last one. Text and line
 * styles are built once in the constructor by setStyle and are read by both draw methods.
 * drawHeader reads the flow's current frame, so it needs createDocument to have created the flow
 * first. Each detail record takes two text lines with twelve monthly amounts split six and six,
 * under the two heading rows whose month labels start at the header's getKisyu() month.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * FA0130:年間減価償却一覧表帳票
 */
public class FA0130AnnualDepreciationReport extends ReportLayout {

	/** フロー */
	protected JCFlow flow = null;

	/** 罫線 */
	protected JCDrawStyle normalLineStyle;

	/** 罫線 */
	protected JCDrawStyle middleLineStyle;

	/** 罫線 */
	protected JCDrawStyle boldLineStyle;

	/** タイトルスタイル */
	protected JCTextStyle titleStyle;

	/** 左寄せ */
	protected JCTextStyle leftStyle;

	/** 右寄せ */
	protected JCTextStyle rightStyle;

	/** 中寄せ */
	protected JCTextStyle centerStyle;

	/** 明細左寄せ */
	protected JCTextStyle leftStyleD;

	/** 明細右寄せ */
	protected JCTextStyle rightStyleD;

	/** 明細中寄せ */
	protected JCTextStyle centerStyleD;

	/**
	 * コンストラクター
	 * @param lang 言語コード
	 * @param isDirect
	 * @throws TException
	 */
	public FA0130AnnualDepreciationReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		// Runs after super so the inherited style factories can be used; until it runs, every
		// style field is null and any drawing call would receive null styles.
		setStyle();
	}

	/**
	 * スタイル設定
	 */
	protected void setStyle() {

		// タイトルスタイル
		titleStyle = createCurrentStyle();
		// Only the title style is changed after it is created. The other text styles differ only
		// in alignment and in size: 9 for header text and 8 for detail text.
		titleStyle.setUnderlining(2);

		// 左寄せ
		leftStyle = createLeftStyle(9);

		// 右寄せ
		rightStyle = createRightStyle(9);

		// 中寄せ
		centerStyle = createCenterStyle(9);

		// 明細左寄せ
		leftStyleD = createLeftStyle(8);

		// 明細右寄せ
		rightStyleD = createRightStyle(8);

		// 明細中寄せ
		centerStyleD = createCenterStyle(8);

		// 標準線
		normalLineStyle = createNomalLineStyle();
		// The normal and middle rules share one base style and differ only in width, 0.007 cm and
		// 0.020 cm. drawDetail uses middle rules above sum rows and on the outer dividers of the
		// monthly block.
		normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007d));

		// 中線
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.020d));

		// 太線
		boldLineStyle = createBoldLineStyle();

	}

	/**
	 * 帳票フォーマットに出力データを流し込み、ドキュメントを作成する。
	 * 
	 * @param book 出力データ
	 * @throws Exception 
	 */
	public void createDocument(LedgerBook book) throws Exception {

		// リリースポリシー
		document.setFlushPolicy(2);

		// 排出ポリシー
		document.setOutputPolicy(2);

		// フロー
		flow = new JCFlow(document);

		// 全シートを取得
		List<LedgerSheet> allSheet = book.getSheet();

		// 帳票テーブル
		for (int i = 0; i < allSheet.size(); i++) {

			// 情報セット
			LedgerSheet sheet = allSheet.get(i);

			// シートのヘッダ・明細セット
			FA0130AnnualDepreciationReportHeader header = (FA0130AnnualDepreciationReportHeader) sheet.getHeader();
			// ヘッダ作成
			drawHeader(book, header);

			// 明細作成
			drawDetail(sheet.getDetail());

			// 全ページ出力が終わった場合は改ページしない
			if (i != allSheet.size() - 1) {
				// 改ページ
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダ作成
	 * @param book 出力データ
	 * @param header ヘッダ内容
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook book, FA0130AnnualDepreciationReportHeader header) throws Exception {

		// フレーム
		JCFrame cf = flow.getCurrentFrame();

		// フレームの位置を設定
		cf.setLocation(new JCUnit.Point(JCUnit.CM, 1d, 1d));

		// フレームのサイズを設定
		cf.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

		// 描画クラス
		LedgerDrawer drawer = new LedgerDrawer(document);

		// 1段目
		LedgerCellTable ledgerCellTableTitle = new LedgerCellTable();

		// タイトル
		ledgerCellTableTitle.addCell(new LedgerCell(titleStyle, -256d, getWord(header.getTitle())));
		// The title and the company name below are both drawn at y 0 with different styles, so
		// they share the first header line.
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 0d));

		// 2段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 会社名
		ledgerCellTableTitle.addCell(new LedgerCell(leftStyle, -256d,
			header.getKaiName()));
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 0d));

		// 3段目
		ledgerCellTableTitle = new LedgerCellTable();

		// ヘッダ条件(期)
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, -256d, header
			.getDenDate()));
		// The period text sits centred at 0.8 cm, below the title and company line.
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 0.8));

		// 4段目
		ledgerCellTableTitle = new LedgerCellTable();

		// CO1585/^頁
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, -256d, getWord("C01585")
			+ ":"));
		// Each right-hand label cell is followed by a fixed 2 cm value cell. Here that value is
		// the document's page count at the time the header is drawn, which for later sheets comes
		// after the newPage calls made in createDocument.
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 2d, String
			.valueOf(document.getPageCount())));
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 0.9));

		// 5段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 日付
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, -256d, getWord("C00902")
			+ ":"));
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 2d, book
			.getCurrentDate(getLanguageCode())));
		// The date, time and currency rows step down by 0.4 cm each: 1.3, 1.7 and 2.1.
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 1.3));

		// 6段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 時刻
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, -256d, getWord("C00903")
			+ ":"));
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 2d, book
			.getCurrentTime(getLanguageCode())));
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 1.7));

		// 7段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 通貨
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, -256d, getWord("C00360")
			+ ":"));
		ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 2d, header.getKeyCurrency()));
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 2.1));

		// 8段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 出力単位
		ledgerCellTableTitle.addCell(new LedgerCell(leftStyle, -256d, getWord("C04177") + ":"
			+ header.getOuputUnit()));
		// This row is placed at the same height as the right-aligned time row, so the output unit
		// and the time share one line.
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 1.7));

		// 9段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 管理番号
		ledgerCellTableTitle.addCell(new LedgerCell(leftStyle, -256d, getWord("C00349") + ":"
			+ header.getBookNo()));
		// The management number shares the 2.1 cm line with the currency row.
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 2.1));

		// 10段目（任意集計のみ出力）
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {

			// This row is drawn only when the first optional caption is non-empty. Its three rows
			// reuse the 1.3, 1.7 and 2.1 cm heights of the date, time and currency rows.
			ledgerCellTableTitle = new LedgerCellTable();

			// The 9 cm blank cell pushes the right-aligned 3 cm caption cell toward the middle of
			// the line.
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 9d, ""));

			ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 3d, header.getKnr1Caption()));

			// The code and the name follow a full-width colon and are separated by a space.
			ledgerCellTableTitle.addCell(new LedgerCell(leftStyle, -256d,
				"：" + header.getKnr1Code() + " " + header.getKnr1Name()));

			drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 1.3));
		}

		// 11段目（任意集計のみ出力）
		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {

			// Same layout as the first optional row, drawn at 1.7 cm and only when the second
			// caption is present.
			ledgerCellTableTitle = new LedgerCellTable();

			ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 9d, ""));

			ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 3d, header.getKnr2Caption()));

			ledgerCellTableTitle.addCell(new LedgerCell(leftStyle, -256d,
				"：" + header.getKnr2Code() + " " + header.getKnr2Name()));

			drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 1.7));
		}

		// 12段目（任意集計のみ出力）
		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {

			// Same layout again, drawn at 2.1 cm and only when the third caption is present.
			ledgerCellTableTitle = new LedgerCellTable();

			ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 9d, ""));

			ledgerCellTableTitle.addCell(new LedgerCell(rightStyle, 3d, header.getKnr3Caption()));

			ledgerCellTableTitle.addCell(new LedgerCell(leftStyle, -256d,
				"：" + header.getKnr3Code() + " " + header.getKnr3Name()));

			drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 2.1));
		}

		// The bold rule at 2.6 cm marks the top of the column-heading block. drawDetail starts its
		// vertical dividers and outer box from this same height.
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0d, 2.6), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.6));

		// 列名 1段目
		ledgerCellTableTitle = new LedgerCellTable();

		// 資産番号
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 5.6d, getWord("C01105")));

		// 取得日付
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2d, getShortWord("C01138")));

		// 償却方法
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2d, StringUtil.leftBX(getShortWord("C01165"),
			8)));

		// 伝票日付
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2d, getShortWord("C00902")));

		// 6ヶ月分
		for (int cnt = 0; cnt < 6; cnt++) {

			// 期首から順に加算
			int month = header.getKisyu() + cnt;

			// 12ヶ月を超える場合は超過分
			if (month > 12) {
				// A single subtraction is enough while getKisyu() is between 1 and 12. For
				// example, a start month of 10 gives labels 10, 11, 12, 1, 2, 3.
				month = month - 12;
			}

			// The heading cell widths (5.6, 2, 2, 2, then 2.3 for each month) match the detail
			// cells in drawDetail, so each heading sits above its column.
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2.3d, month + StringUtil.leftBX(getShortWord("C10626"),
				8)));
		}

		// 償却累計
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, -256d, StringUtil.leftBX(
			getShortWord("C04159"), 10)));
		// The first heading row is drawn at 2.6 cm and the second at 3.0 cm. The detail rows then
		// start at 3.45 cm.
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 2.6));

		// 列名 2段目
		ledgerCellTableTitle = new LedgerCellTable();

		// CO0927/^資産名
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 5.6d, getWord("C00927")));

		// CO0350/^償却率
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2d, getShortWord("C00350")));
		// 決算区分
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2d, StringUtil.leftBX(getShortWord("C01166"),
			6)));
		// パターン
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2d, getShortWord("C02829")));

		// 6ヶ月分
		for (int cnt = 0; cnt < 6; cnt++) {

			// 期首から順に加算
			int month = header.getKisyu() + cnt + 6;

			// 12ヶ月を超える場合は超過分
			if (month > 12) {
				// Adding 6 continues where the first row stopped. With a start month of 4, the
				// first row shows 4 to 9 and this row shows 10, 11, 12, 1, 2, 3 (15 becomes 3).
				month = month - 12;
			}

			// 6ヶ月目から下へ継続
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, 2.3d, month + StringUtil.leftBX(getShortWord("C10626"),
				8)));
		}

		// 評価差額
		ledgerCellTableTitle.addCell(new LedgerCell(centerStyle, -256d, StringUtil.leftBX(
			getShortWord("C10627"), 12)));
		drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, 3.0));
	}

	/**
	 * 明細作成
	 * @param list
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		// This method builds its own drawer on the same document rather than reusing the one from
		// drawHeader.
		LedgerDrawer drawer = new LedgerDrawer(document);

		// The current vertical position in cm. Each record advances it by 2 × 0.35, so record i
		// starts at 3.45 + 0.7·i; for example, the third record (i = 2) starts at 4.85.
		double yaku = 3.45d;

		// 明細行作成
		for (int i = 0; i < list.size(); i++) {

			// Every detail in the list must be this report's detail type, or the cast throws.
			FA0130AnnualDepreciationReportDetail data = (FA0130AnnualDepreciationReportDetail) list.get(i);

			// 最初の行は実施しない
			if (i != 0) {

				// A sum row gets a middle rule above it, unless it is the first row of the sheet.
				// A null row type matches neither detail nor sum, so it gets the sum-row text
				// layout without this rule.
				if (data.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.sum) {
					// 中線
					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0d, yaku + .05d), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth(), yaku + .05d));
				}
			}

			// 1段目
			LedgerCellTable ledgerCellTableTitle = new LedgerCellTable();

			// 資産番号
			if (data.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.detail) {

				// A detail row with an empty asset number shows a blank cell. Otherwise the number
				// and sub-number are joined with a hyphen, so "123" and "01" give "123-01".
				if (Util.isNullOrEmpty(data.getAssetNo())) {
					ledgerCellTableTitle.addCell(new LedgerCell(leftStyleD, 5.6d, ""));
				} else {
					// The hyphen is added here in code; it is not part of the stored asset number.
					ledgerCellTableTitle.addCell(new LedgerCell(leftStyleD, 5.6d, data.getAssetNo() + "-"
						+ data.getAssetSubNo()));
				}

			} else {

				// 資産名・増加・減少
				ledgerCellTableTitle.addCell(new LedgerCell(leftStyleD, 5.6d, data.getAssetName()));

			}

			// 取得日付
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyleD, 2d, data.getAcqDate()));

			// 償却方法
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyleD, 2d, StringUtil.leftBX(getWord(data
				.getDeprMethod()), 13)));

			// 伝票日付
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyleD, 2d, data.getTransactDate()));

			// 償却 1
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost1()));

			// 償却 2
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost2()));

			// 償却 3
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost3()));

			// 償却 4
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost4()));

			// 償却 5
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost5()));

			// 償却 6
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost6()));

			// 償却累計
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, -256d, data
				.getYearDeprCost()));

			drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, yaku));

			// The second text line of the record is drawn 0.35 cm below the first.
			yaku = yaku + 0.35d;

			// 資産名
			ledgerCellTableTitle = new LedgerCellTable();

			// 2段目
			if (data.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.detail) {
				// 資産名
				ledgerCellTableTitle.addCell(new LedgerCell(leftStyleD, 5.6d, StringUtil.leftBX(data
					.getAssetName(), 38)));
			} else {
				// On non-detail rows the name already appears on the first line, so this cell is
				// left blank.
				ledgerCellTableTitle.addCell(new LedgerCell(leftStyleD, 5.6d, ""));
			}

			// 耐用年数
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyleD, 2d, Util
				.avoidNull(data.getEstimatedLifeForPDF()).toString()));

			// 経過/償却率
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyleD, 2d, data.getDeprRate()));

			// 決算区分
			ledgerCellTableTitle.addCell(new LedgerCell(centerStyleD, 2d, data.getTransactKbn()));

			// 償却 7
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost7()));

			// 償却 8
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost8()));

			// 償却 9
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost9()));

			// 償却 10
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost10()));

			// 償却 11
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost11()));

			// 償却 12
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, 2.3d, data.getDeprCost12()));

			// 期末評価額
			ledgerCellTableTitle.addCell(new LedgerCell(rightStyleD, -256d, data
				.getEndBokaCost()));

			drawer.drawText(ledgerCellTableTitle, new JCUnit.Point(JCUnit.CM, 0d, yaku));

			// After this step yaku points at the top of the next record. Vertical lines and the
			// bottom rule end 0.05 cm below that point.
			yaku = yaku + 0.35d;

			// Each divider sits 0.1 cm right of the summed cell widths. For example, 5.6 gives
			// 5.7, then 7.7 and 9.7 after adding the 2 cm cells.
			double line = 5.7d;

			// The three left dividers are drawn only for detail rows. Each one runs from the 2.6
			// cm heading top down to this record's bottom, so dividers drawn for earlier detail
			// records stay visible above sum rows.
			if (data.getRowType() == FA0130AnnualDepreciationReportDetail.RowType.detail) {

				// 縦線
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
					JCUnit.CM, line, yaku + .05d));
				line = line + 2;
				// 縦線
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
					JCUnit.CM, line, yaku + .05d));
				line = line + 2;
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
					JCUnit.CM, line, yaku + .05d));

			}

			// 11.7 is the left edge of the monthly block: 5.6 + 2 + 2 + 2 = 11.6, plus 0.1.
			line = 11.7d;

			// 縦線
			drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));
			// Stepping by 2.3 gives normal dividers at 14.0, 16.3, 18.6, 20.9, 23.2 and 25.5.
			line = line + 2.3d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));
			line = line + 2.3d;

			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));

			line = line + 2.3d;

			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));

			line = line + 2.3d;

			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));

			line = line + 2.3d;

			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));

			line = line + 2.3d;

			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));

			line = line + 2.3d;

			// The final step reaches 27.8, where a middle rule closes the block.
			drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(
				JCUnit.CM, line, yaku + .05d));

			// 1行の下の罫線
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0d, yaku + .05d), new JCUnit.Point(
				JCUnit.CM, drawer.getLedgerDoubleWidth(), yaku + .05d));
		}

		// 合計欄の上
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0d, 3.45d), new JCUnit.Point(JCUnit.CM,
			drawer.getLedgerDoubleWidth(), 3.45d));

		// 合計欄の下
		yaku = yaku + 0.05d;

		// The bottom bold rule lands 0.05 cm below the last record. With an empty list, yaku stays
		// at 3.45, so this rule and the top rule are 0.05 cm apart.
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0d, yaku), new JCUnit.Point(JCUnit.CM,
			drawer.getLedgerDoubleWidth(), yaku));

		// 合計欄の左
		double line = 0d;
		// The left and right bold edges run from the 2.6 cm heading top down to the bottom rule,
		// which closes the box around the headings and all records.
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(JCUnit.CM,
			line, yaku));

		// 合計欄の右
		line = drawer.getLedgerDoubleWidth();
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, line, 2.6d), new JCUnit.Point(JCUnit.CM,
			line, yaku));
	}
}
