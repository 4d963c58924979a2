/*
 * Builds an offset-clearance statement workbook for one slip from a template and returns it as
 * bytes. getExcel stores the slip, company and language flag in fields, then runs readTempFile,
 * initStyle, writeHeader and writeDetail in that order, each reading those fields and the shared
 * sheet that initStyle selects. initStyle keeps only the template sheet matching the currency's
 * decimal digits. writeHeader fills the addressee, sender and caption rows, and writeDetail splits
 * the slip details into pages of getMaxRowCount rows, each closed by a Total row and a Balance
 * row. Subclasses can change the template name, row counts and row heights by overriding the
 * protected getters.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.MissingResourceException;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 相殺消込 Excel 出力
 */
public class OffsetClearanceExcel extends TExcel {

	/** 項目名未使用 */
	protected static final String TYPE_NOT_USE = "notUse";

	/** 明細の行の高さ */
	@Deprecated
	protected static final short DTL_ROW_HIGHT = 330;

	/** 合計部分の行の高さ */
	@Deprecated
	protected static final short TOTAL_ROW_HIGHT = 500;

	/** 往復書簡シートシート番号 */
	@Deprecated
	protected static final short SHEET_NO = 0;

	/** 印刷列開始 */
	@Deprecated
	protected static final short PRINT_START_COL = 0;

	/** 印刷列終了 */
	@Deprecated
	protected static final short PRINT_END_COL = 7;

	/** タイトル列開始 */
	@Deprecated
	protected static final short TITLE_START_COL = -1;

	/** タイトル列終了 */
	@Deprecated
	protected static final short TITLE_END_COL = -1;

	/** タイトル行開始 */
	@Deprecated
	protected static final short TITLE_START_ROW = 0;

	/** タイトル行終了 */
	@Deprecated
	protected static final short TITLE_END_ROW = 8;

	/** 伝票IF */
	protected Slip slip;

	/** 会社情報 */
	protected Company company;

	/** 往復書簡 */
	protected TExcelSheet sheet = null;

	/** 往復書簡 小数点以下桁 */
	protected int decimalPoint = 0;

	/** English */
	public boolean isEnglish;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public OffsetClearanceExcel(String lang) {
		super(lang);
	}

	/**
	 * @param slip
	 * @param company
	 * @return excel
	 * @throws TException
	 */
	public byte[] getExcel(Slip slip, Company company) throws TException {
		// Uses the company's default-language name and address fields.
		return getExcel(slip, company, false);
	}

	/**
	 * @param slip
	 * @param company
	 * @param isEnglish
	 * @return excel
	 * @throws TException
	 */
	public byte[] getExcel(Slip slip, Company company, boolean isEnglish) throws TException {

		try {
			this.slip = slip;
			this.company = company;
			this.isEnglish = isEnglish;
			// The currency's decimal-digit count is stored before any sheet work because initStyle
			// uses it as the index of the template sheet to keep.
			this.decimalPoint = this.slip.getHeader().getCurrency().getDecimalPoint();

			// ファイル読込
			readTempFile(OffsetClearanceExcel.class, getFilename());

			// シート属性初期化
			initStyle();

			// ヘッダーへの書き込み
			writeHeader();

			// 明細部分書き出し
			writeDetail();

			// By this point initStyle has left a single sheet at index 0, so SHEET_NO addresses
			// the sheet that was written.
			super.getSheet(SHEET_NO).setZoom(3, 4);

			return getBinary();

		} catch (Exception e) {
			// Any exception from the steps, such as a NumberFormatException from a non-numeric
			// width property in writeHeader, is rethrown wrapped in a TException.
			throw new TException(e);
		}
	}

	/**
	 * テンプレートファイル名
	 * 
	 * @return ファイル名
	 */
	protected String getFilename() {
		return "GL0370.xls";
	}

	/**
	 * シートのスタイルを定義します。
	 */
	protected void initStyle() {
		// シート不要な分を削除
		String sheetName = super.getSheetName(SHEET_NO);

		// The sheet whose index equals decimalPoint becomes the target; for example, a currency
		// with 2 decimal digits keeps sheet 2.
		sheet = super.getSheet(this.decimalPoint);

		// Removal runs from index 4 down so that deleting a sheet never shifts the index of a
		// sheet not yet visited; afterwards the kept sheet is the only one left, at index 0.
		for (int i = 4; i >= 0; i--) {
			if (i != this.decimalPoint) {
				super.removeSheet(i);
			}
		}

		// The surviving sheet takes the name the template's first sheet had, which was read before
		// any removal.
		super.setSheetName(SHEET_NO, sheetName);

		sheet.setSelected(true); // シートを選択状態に

		TExcelRow row = null;

		// 合計行
		row = sheet.getRow(47);
		// Rows 47 and 48 are the first page's Total and Balance rows (title rows end at 8, then 38
		// detail rows, so 8 + 38 + 1 = 47), and they are styled even if writeDetail writes no
		// page.
		row.setCellStyle(0, OffsetClearanceTemplate.totalRowLeft);
		row.setCellStyle(1, OffsetClearanceTemplate.totalRow);
		row.setCellStyle(5, OffsetClearanceTemplate.totalBoldRow);
		row.setCellStyle(6, OffsetClearanceTemplate.totalAmountDebit);
		row.setCellStyle(7, OffsetClearanceTemplate.totalAmountCredit);

		// 残高
		row = sheet.getRow(48);
		row.setCellStyle(0, OffsetClearanceTemplate.balanceRowLeft);
		row.setCellStyle(1, OffsetClearanceTemplate.balanceRow);
		row.setCellStyle(5, OffsetClearanceTemplate.balanceBoldRow);
		row.setCellStyle(6, OffsetClearanceTemplate.balanceAmountDebit);
		row.setCellStyle(7, OffsetClearanceTemplate.balanceAmountCredit);
	}

	/**
	 * ヘッダー部分書き出し
	 * 
	 */
	protected void writeHeader() {
		SWK_HDR head = this.slip.getHeader();
		TExcelRow row = null;

		try {
			// A missing key throws MissingResourceException, which skips every later statement in
			// this block, so if the second width key is absent no width and no caption is set; a
			// non-numeric width is not caught here.
			int column1Width = Integer.parseInt(ServerConfig.getProperty("trans.GL0370.column1.width"));
			int column2Width = Integer.parseInt(ServerConfig.getProperty("trans.GL0370.column2.width"));
			int column3Width = Integer.parseInt(ServerConfig.getProperty("trans.GL0370.column3.width"));

			sheet.setColumnWidth(2, (short) column1Width);
			sheet.setColumnWidth(3, (short) column2Width);
			sheet.setColumnWidth(4, (short) column3Width);

			String column1Caption = ServerConfig.getProperty("trans.GL0370.column1.caption");
			String column2Caption = ServerConfig.getProperty("trans.GL0370.column2.caption");
			String column3Caption = ServerConfig.getProperty("trans.GL0370.column3.caption");

			// Row 8 is the last title row, so the captions head the three management-item columns
			// 2 to 4.
			row = sheet.getRow(8);
			row.setCellValueWithDefaultStyle(2, column1Caption);
			row.setCellValueWithDefaultStyle(3, column2Caption);
			row.setCellValueWithDefaultStyle(4, column3Caption);

		} catch (MissingResourceException e) {
			// 設定ファイルに管理項目列幅および項目名の設定がない場合は処理を行わない
		}

		// Due to
		row = sheet.getRow(1);
		Date dueto = null;
		// The payment date takes precedence; the AR date is used only when it is empty, and the
		// Due to line is written only when one of the two is set.
		if (Util.isNullOrEmpty(head.getSWK_SIHA_DATE())) {
			dueto = head.getSWK_AR_DATE();
		} else {
			dueto = head.getSWK_SIHA_DATE();
		}

		if (!Util.isNullOrEmpty(dueto)) {
			row.setCellValueWithDefaultStyle(0, "Due to " + DateUtil.toYMDString(dueto));
		}

		// Date
		row = sheet.getRow(2);
		// The header date is today's date in English format, not a date taken from the slip.
		row.setCellValueWithDefaultStyle(7, DateUtil.toEnYMDString(Util.getCurrentDate()));

		// To :**会社名**
		row = sheet.getRow(4);
		row.setCellValueWithDefaultStyle(0, head.getCustomer().getName());
		String companyName = company.getName();
		String jyu1 = company.getAddress1();
		String jyu2 = company.getAddress2();
		// With an empty zip both zip strings are empty; otherwise companyZip carries the C10575
		// word followed by the zip, while zip is the bare value.
		String companyZip = Util.isNullOrEmpty(company.getZip()) ? "" : getWord("C10575") + company.getZip();
		String zip = Util.isNullOrEmpty(company.getZip()) ? "" : company.getZip();

		// English mode replaces the name and both address lines with the English fields and uses
		// the bare zip as companyZip.
		if (isEnglish) {
			companyName = company.getKAI_NAME_ENG();
			jyu1 = company.getJYU_1_ENG();
			jyu2 = company.getJYU_2_ENG();
			companyZip = zip;
		}
		row.setCellValueWithDefaultStyle(7, companyName);

		// 事業所名
		// 〒○○○-○○○○　住所１
		row = sheet.getRow(5);
		row.setCellValueWithDefaultStyle(1, head.getCustomer().getOfficeName());

		if (!Util.isNullOrEmpty(company.getZip())) {
			row.setCellValueWithDefaultStyle(7, getWord("C10575") + companyZip + " " + jyu1);
		} else {
			row.setCellValueWithDefaultStyle(7, jyu1);
		}

		// 住所２
		row = sheet.getRow(6);
		row.setCellValueWithDefaultStyle(7, jyu2);

		// TEL：**
		row = sheet.getRow(7);
		if (!Util.isNullOrEmpty(company.getPhoneNo())) {
			row.setCellValueWithDefaultStyle(7, "TEL:" + company.getPhoneNo());
		} else {
			row.setCellValueWithDefaultStyle(7, "");
		}
	}

	/**
	 * 明細部分書き出し
	 * 
	 */
	protected void writeDetail() {
		int totalRowCont = this.slip.getDetailCount();
		int maxRowCont = getMaxRowCount();
		// Page count is the detail count divided by the page size, rounded up; for example, 80
		// details at 38 per page give 2 full pages plus a remainder of 4, so 3 pages.
		int totalPageNum = totalRowCont / maxRowCont;
		int currentPageRowAmr = totalRowCont % maxRowCont;
		// 余りある場合
		if (currentPageRowAmr != 0) {
			totalPageNum = totalPageNum + 1;
		}
		int endRowNum = getEndRowNum();
		int startListNum = 0;
		int endListNum = 0;
		List<SWK_DTL> currentPageList = null;
		Boolean lastRowFlg = false;

		// Each pass writes one page starting from the row returned by the previous pass, so pages
		// stack downward on the same sheet; with zero details no page, total or balance values are
		// written.
		for (int i = 0; i < totalPageNum; i++) {

			// Only the last page can be short, so its end index uses the remainder; 80 details end
			// pages at 38, 76 and 80, and only the last page gets lastRowFlg.
			if (i + 1 == totalPageNum) {
				if (currentPageRowAmr == 0) {
					endListNum = i * maxRowCont + maxRowCont;

				} else {
					endListNum = i * maxRowCont + currentPageRowAmr;

				}
				// 最後の行
				lastRowFlg = true;
			} else {
				endListNum = i * maxRowCont + maxRowCont;
				lastRowFlg = false;
			}
			currentPageList = slip.getDetails().subList(startListNum, endListNum);
			// 次頁は前頁の最終行の後ろから書き出す
			endRowNum = writeDetail(currentPageList, lastRowFlg, endRowNum);
			startListNum = endListNum;
		}

		// Marks title rows 0 to 8 to repeat on every printed page of the sheet.
		setRepeatingRowsAndColumns();
	}

	/**
	 * 改ページごとに
	 */
	protected void setRepeatingRowsAndColumns() {
		// 往復書簡シートに反映
		super.setRepeatingRowsAndColumns(SHEET_NO,
		        TITLE_START_COL,
		        TITLE_END_COL,
		        getStartRowNum(),
		        getEndRowNum());
	}

	/**
	 * 明細の行の高さ
	 * 
	 * @return 明細の行の高さ
	 */
	protected short getDetailRowHeight() {
		return DTL_ROW_HIGHT;
	}

	/**
	 * 合計の行の高さ
	 * 
	 * @return 合計の行の高さ
	 */
	protected short getTotalRowHeight() {
		return TOTAL_ROW_HIGHT;
	}

	/**
	 * タイトル行の開始位置を返します。
	 * 
	 * @return タイトル行開始
	 */
	protected int getStartRowNum() {
		return TITLE_START_ROW;
	}

	/**
	 * タイトル行の終了位置を返します。
	 * 
	 * @return タイトル行終了
	 */
	protected int getEndRowNum() {
		return TITLE_END_ROW;
	}

	/**
	 * 最大行数を返します。
	 * 
	 * @return 最大行数
	 */
	protected int getMaxRowCount() {
		// writeDetail pads shorter pages up to this count, so each page's Total row sits at the
		// same offset from its starting row.
		return 38;
	}

	/**
	 * 明細部分出力（一頁）
	 * 
	 * @param detailList
	 * @param lastRowFlg true：最後の行
	 * @param endRowNum
	 * @return lastRowNum
	 */
	protected int writeDetail(List<SWK_DTL> detailList, boolean lastRowFlg, int endRowNum) {

		// 管理項目1列名
		String column1Name = TYPE_NOT_USE;
		// 管理項目2列名
		String column2Name = TYPE_NOT_USE;
		// 管理項目3列名
		String column3Name = TYPE_NOT_USE;

		// プロパティから各列名を取得
		try {
			// Keys are read in order, so if the second key is missing the first name is kept and
			// the second and third stay TYPE_NOT_USE, which getManagementValue turns into empty
			// cells.
			column1Name = ServerConfig.getProperty("trans.GL0370.column1.name");
			column2Name = ServerConfig.getProperty("trans.GL0370.column2.name");
			column3Name = ServerConfig.getProperty("trans.GL0370.column3.name");
		} catch (MissingResourceException e) {
			// 設定ファイルに管理項目列幅および項目名の設定がない場合は処理を行わない
		}

		// nextRowNum is incremented before each use, so the first detail row is endRowNum + 1, for
		// example row 9 on the first page.
		int nextRowNum = endRowNum;

		TExcelRow row = null;
		OffsetClearanceTemplate temp = null;

		int count = 0;

		// 明細
		for (int i = 0; i < detailList.size(); i++) {
			nextRowNum = nextRowNum + 1;
			SWK_DTL dtlInfo = detailList.get(i);

			row = sheet.getRow(nextRowNum);

			// month
			Date date = dtlInfo.getHAS_DATE();
			// count stays 0, so only the first detail row of each page gets the Top style
			// variants.
			temp = i == count ? OffsetClearanceTemplate.dtlCenterLeftTop : OffsetClearanceTemplate.dtlCenterLeft;
			row.setCellValue(0, String.valueOf(DateUtil.getMonth(date)), temp);
			// day
			temp = i == count ? OffsetClearanceTemplate.dtlCenterTop : OffsetClearanceTemplate.dtlCenter;
			row.setCellValue(1, String.valueOf(DateUtil.getDay(date)), temp);
			// 項目1、2、3
			temp = i == count ? OffsetClearanceTemplate.dtlLeftTop : OffsetClearanceTemplate.dtlLeft;
			row.setCellValue(2, getManagementValue(column1Name, dtlInfo), temp);
			row.setCellValue(3, getManagementValue(column2Name, dtlInfo), temp);
			row.setCellValue(4, getManagementValue(column3Name, dtlInfo), temp);
			// 摘要
			row.setCellValue(5, dtlInfo.getSWK_GYO_TEK(), temp);
			// Debit
			temp = i == count ? OffsetClearanceTemplate.dtlDebitTop : OffsetClearanceTemplate.dtlDebit;
			// Each amount is the input amount plus its tax input amount; the totals below use the
			// same sum.
			row.setCellValue(6, dtlInfo.getDebitInputAmount().add(dtlInfo.getDebitTaxInputAmount()), temp);
			// Credit
			temp = i == count ? OffsetClearanceTemplate.dtlCreditTop : OffsetClearanceTemplate.dtlCredit;
			row.setCellValue(7, dtlInfo.getCreditInputAmount().add(dtlInfo.getCreditTaxInputAmount()), temp);

			row.setHeight(getDetailRowHeight());
		}

		// 明細空白部分
		int whitespaceRows = getMaxRowCount() - detailList.size();
		// Totalの分＋１
		if (whitespaceRows != 0) {

			// Blank styled rows pad the page to getMaxRowCount and one row further, so nextRowNum
			// ends on the Total row; 4 details from row 8 end at 12, and 35 padding rows reach 47,
			// the same row the else branch reaches for a full page.
			for (int i = 0; i < whitespaceRows + 1; i++) {
				nextRowNum = nextRowNum + 1;
				row = sheet.getRow(nextRowNum);

				// Column 0 and column 7 get their edge styles, columns 1 to 6 get the plain left
				// style, and the row height is set once, at column 7.
				for (int j = 0; j < PRINT_END_COL + 1; j++) {

					if (j == 0) {
						temp = OffsetClearanceTemplate.dtlCenterLeft;
					} else if (j == PRINT_END_COL) {
						row.setHeight(getDetailRowHeight());
						temp = OffsetClearanceTemplate.dtlCredit;
					} else {
						temp = OffsetClearanceTemplate.dtlLeft;
					}
					row.setCellValue(j, "", temp);
				}
			}

		} else {
			nextRowNum = nextRowNum + 1;
		}

		// TOTAL
		row = sheet.getRow(nextRowNum);
		// PRINT_END_COL - 2 is 5, so columns 0 to 4 are blanked with total-row styles before the
		// label goes into column 5.
		for (int i = 0; i < PRINT_END_COL - 2; i++) {
			temp = i == 0 ? OffsetClearanceTemplate.totalRowLeft : OffsetClearanceTemplate.totalRow;
			row.setCellValue(i, "", temp);
		}

		BigDecimal debitTotal = BigDecimal.ZERO;
		BigDecimal creditTotal = BigDecimal.ZERO;

		// TOTAL
		row.setCellValue(5, "Total", OffsetClearanceTemplate.totalBoldRow);

		if (lastRowFlg) {
			// Sums every detail of the slip, not only this page, so only the last page shows real
			// totals and earlier pages show zero.
			for (SWK_DTL dtlInfo : this.slip.getDetails()) {
				debitTotal = debitTotal.add(dtlInfo.getDebitInputAmount().add(dtlInfo.getDebitTaxInputAmount()));
				creditTotal = creditTotal.add(dtlInfo.getCreditInputAmount().add(dtlInfo.getCreditTaxInputAmount()));
			}
		}

		row.setCellValue(6, debitTotal, OffsetClearanceTemplate.totalAmountDebit);
		row.setHeight(getTotalRowHeight());
		row.setCellValue(7, creditTotal, OffsetClearanceTemplate.totalAmountCredit);
		nextRowNum = nextRowNum + 1;

		// BALANCE
		row = sheet.getRow(nextRowNum);
		for (int i = 0; i < PRINT_END_COL - 2; i++) {
			temp = i == 0 ? OffsetClearanceTemplate.balanceRowLeft : OffsetClearanceTemplate.balanceRow;
			row.setCellValue(i, "", temp);
		}

		row.setCellValue(5, "Balance", OffsetClearanceTemplate.balanceBoldRow);

		BigDecimal debitBalance = BigDecimal.ZERO;
		BigDecimal creditBalance = BigDecimal.ZERO;

		if (lastRowFlg) {
			// Debit total 1000 and credit total 1500 give compareTo -1, so 500 goes into the debit
			// column; equal totals fall into the else branch and put 0 in the credit column.
			int compareResult = debitTotal.compareTo(creditTotal);

			if (compareResult == -1) {
				debitBalance = creditTotal.subtract(debitTotal);
			} else {
				creditBalance = debitTotal.subtract(creditTotal);
			}
		}
		row.setCellValue(6, debitBalance, OffsetClearanceTemplate.balanceAmountDebit);
		row.setHeight(getTotalRowHeight());
		row.setCellValue(7, creditBalance, OffsetClearanceTemplate.balanceAmountCredit);

		// Returns the Balance row's index, such as 48 for the first page, so the next page's first
		// detail row is 49.
		return nextRowNum;
	}

	/**
	 * 管理項目の値を取得します。
	 * 
	 * @param itemName 管理項目の列名
	 * @param swkDtl
	 * @return 管理項目の値
	 */
	protected String getManagementValue(String itemName, SWK_DTL swkDtl) {

		// Maps the configured column name to a detail field; TYPE_NOT_USE, null and any unmatched
		// name all return an empty string.
		if ("KNR_KBN_1".equals(itemName)) {
			// 管理区分1
			return swkDtl.getSWK_KNR_NAME_S_1();
		} else if ("KNR_KBN_2".equals(itemName)) {
			// 管理区分2
			return swkDtl.getSWK_KNR_NAME_S_2();
		} else if ("KNR_KBN_3".equals(itemName)) {
			// 管理区分3
			return swkDtl.getSWK_KNR_NAME_S_3();
		} else if ("KNR_KBN_4".equals(itemName)) {
			// 管理区分4
			return swkDtl.getSWK_KNR_NAME_S_4();
		} else if ("KNR_KBN_5".equals(itemName)) {
			// 管理区分5
			return swkDtl.getSWK_KNR_NAME_S_5();
		} else if ("KNR_KBN_6".equals(itemName)) {
			// 管理区分6
			return swkDtl.getSWK_KNR_NAME_S_6();
		} else if ("SLIP_NO".equals(itemName)) {
			// 伝票番号
			return swkDtl.getSWK_DEN_NO();
		}

		return "";
	}
}
