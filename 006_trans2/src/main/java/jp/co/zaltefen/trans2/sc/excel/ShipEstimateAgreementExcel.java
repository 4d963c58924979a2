/*
 * Builds an .xls ship estimate agreement workbook from a ShipEstimateAgreementBook by filling
 * copies of a bundled template sheet, and returns the file as bytes. The constructor loads the
 * template and creates one shared 8-point header style. getExcel then calls createReport, drops
 * the template sheet and serialises the workbook through getBinary. createReport clones the
 * template once per LedgerSheet and pads the detail rows so that totals land in fixed columns and
 * rows. It then writes a header block, a summary table and two monthly tables, one in yen and one
 * in USD, each value going into a fresh cell that keeps the template cell's style. A second
 * getExcel call on the same instance would clone whatever sheet then sits at index 0, so one
 * instance serves one report.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementHeader;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.seasar.framework.util.ResourceNotFoundRuntimeException;

/**
 * 船用見積協定書帳票Excelクラス
 */
public class ShipEstimateAgreementExcel {
	
	/** Excel出力テンプレートファイル名 */
	protected String excelName = "SC0040";
	
	/** Workbook */
	protected HSSFWorkbook workBook = null;
	
	/** テンプレートSheet */
	protected HSSFSheet templateSheet = null;
	
	/** ヘッダ部分スタイル */
	protected HSSFCellStyle headerStyle = null;
	
	/** テンプレート内の分類最大数(大見出し) */
	protected final int LUMPSUM_0_MAX = 9;
	
	/** テンプレート内の分類最大数(大見出し) */
	protected final int LUMPSUM_1_MAX = 3;
	
	/** テンプレート内の分類最大数(明細) */
	protected final int MAX_CNT = 10;
	
	/**
	 * コンストラクタ
	 * 
	 * @throws TException例外発生時
	 */
	public ShipEstimateAgreementExcel() throws TException {
		// テンプレートExcelファイルの読み込み
		try {
			// The resource name is the template name plus the extension, here SC0040.xls.
			String excelPath = this.excelName + ".xls";
			// The lookup is anchored on ShipEstimateResultContrastExcel.class rather than this
			// class. A missing resource and an unreadable file both reach the caller as
			// TException.
			this.workBook = new HSSFWorkbook(ResourceUtil.getResourceAsStream(ShipEstimateResultContrastExcel.class, excelPath));
			
		} catch (ResourceNotFoundRuntimeException e) {
			throw new TException(e);
		} catch (IOException ex) {
			throw new TException(ex);
		}
				
		// スタイルを設定する
		headerStyle = this.workBook.createCellStyle();
		// Created once per instance, so every generated sheet reuses this same style and font
		// object.
		HSSFFont headerFont = this.workBook.createFont();
		headerFont.setFontName("ＭＳ Ｐゴシック");
		headerFont.setFontHeightInPoints((short) 8);
		headerStyle.setFont(headerFont);
	}

	/**
	 * Excelデータ作成
	 * 
	 * @param book
	 * @return バイナリ
	 * @throws TException 例外発生
	 */
	public byte[] getExcel(ShipEstimateAgreementBook book) throws TException {
		try {
			
			// レポート作成
			createReport(book);

			// Clones are appended after the template, so the template is still at index 0 here.
			// Removing it leaves only filled sheets in the output.
			this.workBook.removeSheetAt(0);
			 
			return getBinary();
		} catch (Exception e) {
			// Any failure, including a runtime error from a template cell that is absent or a
			// detail of another type, reaches the caller as TException.
			throw new TException(e);
		}
	}

	/**
	 * @return バイナリ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream fileOut = null;
		try {
			// The whole workbook is written to memory, so no file is created.
			fileOut = new ByteArrayOutputStream();
			this.workBook.write(fileOut);
			fileOut.flush();
			return fileOut.toByteArray();
		}finally {
			// Runs even when write fails.
			ResourceUtil.closeOutputStream(fileOut);
		}
	}
	
	/**
	 * シートにデータを設定しレポートを作成する
	 * 
	 * @param book 
	 */
	public void createReport(ShipEstimateAgreementBook book) {
		
		ShipEstimateAgreementHeader header = null;
		// Workbook index of the next clone. It starts at 1 because the template occupies index 0
		// and each clone is appended at the end.
		int detailCnt = 1;
		
		// 一括出力のForループ
		for (LedgerSheet bookSheet : book.getSheet()) {
			// The copy becomes the last sheet, so its index equals detailCnt at this point.
			HSSFSheet sheet = this.workBook.cloneSheet(0);

			// ヘッダをBeanに詰め直す
			header = (ShipEstimateAgreementHeader)bookSheet.getHeader();

			// 明細をBeanに詰め直す
			List<LedgerSheetDetail> lsDtlList = bookSheet.getDetail();
			
			// 計算用に全行記載する
			List<ShipEstimateAgreementDetail> itemList = new ArrayList<ShipEstimateAgreementDetail>();
			// Holds the last total row seen. The header-list loop below may overwrite it, and
			// whatever it holds after that loop is appended as the final summary row.
			ShipEstimateAgreementDetail total = null;
			// Counts entries in the current group, including the current one, before any padding
			// is added.
			int cnt = 0;
			for (LedgerSheetDetail dtl : lsDtlList) {
				ShipEstimateAgreementDetail sead = (ShipEstimateAgreementDetail) dtl;
				cnt++;
				
				// Five details followed by TOTAL(A) give cnt 6 on the TOTAL(A) row. Blanks are
				// then added for 6, 7 and 8, so TOTAL(A) becomes the ninth entry. With eight or
				// more details before it, no blanks are added.
				if ("TOTAL(A)".equals(sead.getKyoteishoName())) {
					total = sead;
					// 空白行を挿入する
					for (; cnt < LUMPSUM_0_MAX; cnt++) {
						itemList.add(new ShipEstimateAgreementDetail());
					}
					// Restarts counting so the next group's TOTAL is padded to the third position.
					// For example, one detail followed by TOTAL adds one blank.
					cnt = 0;
				} else if ("TOTAL".equals(sead.getKyoteishoName())) {
					// cnt is not reset after TOTAL, so later rows are added without padding.
					total = sead;
					// 空白行を挿入する
					for (; cnt < LUMPSUM_1_MAX; cnt++) {
						itemList.add(new ShipEstimateAgreementDetail());
					}
				}
				// The total row itself is added after its padding. Each itemList entry then maps
				// to one table column, starting at column 1.
				itemList.add(sead);
			}
			
			// ヘッダ部分に記載する
			List<ShipEstimateAgreementDetail> headerList = new ArrayList<ShipEstimateAgreementDetail>();
			// Second pass over the same details, this time for the summary table.
			cnt = 0;
			// TOTAL(A) rows are skipped and not counted, so they never appear in the summary
			// table.
			for (LedgerSheetDetail dtl : lsDtlList) {
				ShipEstimateAgreementDetail sead = (ShipEstimateAgreementDetail) dtl;
				// 記載しない大項目は飛ばす
				if ("TOTAL(A)".equals(sead.getKyoteishoName())) {
					continue;
				}
				cnt++;
				// 最後に合計は別項目で挿入する
				if ("TOTAL".equals(sead.getKyoteishoName())) {
					// Six details followed by TOTAL make cnt 7, and blanks are added for 7, 8 and
					// 9, giving nine entries. The total is appended after sorting as the tenth.
					total = sead;
					// 空白行を挿入する
					for (; cnt < MAX_CNT; cnt++) {
						headerList.add(new ShipEstimateAgreementDetail());
					}
					// Stops at the first TOTAL, so rows after it are left out of the summary
					// table, and the total itself is held back until after sorting.
					break;
				}
				headerList.add(sead);
			}
			
			// 並び替え用コンパレータ
			Collections.sort(headerList, new Comparator() {
				@Override
				public int compare(Object arg0, Object arg1) {
					
					ShipEstimateAgreementDetail dtl0 = (ShipEstimateAgreementDetail)arg0;
					ShipEstimateAgreementDetail dtl1 = (ShipEstimateAgreementDetail)arg1;
					
					// When either side has no sort number, the pair compares as equal.
					if(dtl0.getKyoteishoSortNo() == null || dtl1.getKyoteishoSortNo() == null) {
						
						return 0;
						
					} else {
						
						// Ascending by sort number. For example, 3 against 5 returns -2, so 3
						// comes first.
						return dtl0.getKyoteishoSortNo().intValue() - dtl1.getKyoteishoSortNo().intValue();
					}
				}
			});
			
			// Appending after the sort keeps the total as the last summary row, whatever its sort
			// number is.
			headerList.add(total);
			
			// シート名に船コードと管理会社コードを設定
			this.workBook.setSheetName(detailCnt, header.getVesselCode() + "_" + header.getManagerCompanyCode());
			
			// 船名用スタイル
			HSSFCellStyle vesselNameStyle = this.workBook.createCellStyle();
			HSSFFont vesselNameFont = this.workBook.createFont();
			vesselNameFont.setFontName("ＭＳ Ｐゴシック");
			vesselNameFont.setFontHeightInPoints((short) 10);
			// 太字
			vesselNameFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			vesselNameStyle.setFont(vesselNameFont);
			
			// 表示桁
			int decimalPoint = header.getDecimalPoint();
			
			// Column cursor for the tables below. Each table resets it to 1 because column 0 holds
			// row labels.
			int i = 0;
			// vessel_name
			drawStringCell(sheet, 0, 1, header.getVesselName(), headerStyle);
			// vessel_type
			drawStringCell(sheet, 0, 5, header.getVesselType(), headerStyle);
			// owner_company
			drawStringCell(sheet, 1, 1, header.getOwnerCompany(), headerStyle);
			// manager_company
			drawStringCell(sheet, 2, 1, header.getManagerCompany(), headerStyle);
			// rate 為替
			BigDecimal rate = DecimalUtil.roundNum(header.getRate(), 2);
			// The template's text in row 3, column 0 is used as a label prefix, and the rate
			// rounded to two places is appended to it. That template cell must therefore be a
			// string cell.
			String rateStr = sheet.getRow(3).getCell(0).getStringCellValue() + rate.toString();
			// The four-argument overload keeps the template cell's style.
			drawStringCell(sheet, 3, 0, rateStr);
			// 集計表
			int y_i = 6;
			// Summary rows start at row 6, one per headerList entry. The ten entries from the
			// example above fill rows 6 to 15.
			for(ShipEstimateAgreementDetail dtl: headerList) {
				
				drawStringCell(sheet, y_i, 0, dtl.getKyoteishoName());
				// Yen is always written with zero decimals, while USD uses the header's
				// decimalPoint.
				drawNumberCell(sheet, y_i, 1, dtl.getAmountYenYear(), 0);
				drawNumberCell(sheet, y_i, 2, dtl.getAmountUsdYear(), decimalPoint);
				drawNumberCell(sheet, y_i, 3, dtl.getUsdSumYear(), decimalPoint);
				// 次の行へ
				y_i++;
			}
			
			// 別表１
			// 定項目名称
			i = 1;
			// Row 18 holds template labels, and each item name is appended to the label in its
			// column. The template must define a cell in every column used, because getCell
			// returns null for an undefined cell.
			for(ShipEstimateAgreementDetail dtl: itemList) {
				HSSFCellStyle itemStyle = sheet.getRow(18).getCell(i).getCellStyle();
				drawStringCell(sheet, 18, i, sheet.getRow(18).getCell(i).getStringCellValue() + dtl.getKyoteishoName(), itemStyle);
				i++;
			}
			// 勘定科目コード
			i=1;
			// Account codes go in row 19, under the matching name.
			for(ShipEstimateAgreementDetail dtl: itemList) {
				HSSFCellStyle accountCodeStyle = sheet.getRow(19).getCell(i).getCellStyle();
				drawStringCell(sheet, 19, i++, dtl.getCfpSubjectCode(), accountCodeStyle);
			}
			// 1月～12月の金額
			// 1月
			i =1;
			// Rows 20 to 31 hold months one to twelve in yen. Column 0 takes the month label from
			// the header, and each itemList entry fills the next column.
			drawStringCell(sheet, 20, 0, header.getMonth01());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 20, i++, dtl.getAmountYen1(), 0);
			}
			// 2月
			i =1;
			drawStringCell(sheet, 21, 0, header.getMonth02());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 21, i++, dtl.getAmountYen2(), 0);
			}
			// 3月
			i =1;
			drawStringCell(sheet, 22, 0, header.getMonth03());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 22, i++, dtl.getAmountYen3(), 0);
			}
			// 4月
			i =1;
			drawStringCell(sheet, 23, 0, header.getMonth04());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 23, i++, dtl.getAmountYen4(), 0);
			}
			// 5月
			i =1;
			drawStringCell(sheet, 24, 0, header.getMonth05());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 24, i++, dtl.getAmountYen5(), 0);
			}
			// 6月
			i =1;
			drawStringCell(sheet, 25, 0, header.getMonth06());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 25, i++, dtl.getAmountYen6(), 0);
			}
			// 7月
			i =1;
			drawStringCell(sheet, 26, 0, header.getMonth07());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 26, i++, dtl.getAmountYen7(), 0);
			}
			// 8月
			i =1;
			drawStringCell(sheet, 27, 0, header.getMonth08());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 27, i++, dtl.getAmountYen8(), 0);
			}
			// 9月
			i =1;
			drawStringCell(sheet, 28, 0, header.getMonth09());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 28, i++, dtl.getAmountYen9(), 0);
			}
			// 10月
			i =1;
			drawStringCell(sheet, 29, 0, header.getMonth10());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 29, i++, dtl.getAmountYen10(), 0);
			}
			// 11月
			i =1;
			drawStringCell(sheet, 30, 0, header.getMonth11());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 30, i++, dtl.getAmountYen11(), 0);
			}
			// 12月
			i =1;
			drawStringCell(sheet, 31, 0, header.getMonth12());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 31, i++, dtl.getAmountYen12(), 0);
			}
			
			// TOTAL行
			i =1;
			// Row 32 holds the yearly yen amount per column under a fixed TOTAL label.
			drawStringCell(sheet, 32, 0, "TOTAL");
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 32, i++, dtl.getAmountYenYear(), 0);
			}
			

			
			// 別表2
			// 定項目名称
			i = 1;
			// The USD table repeats the yen layout 17 rows lower, in rows 35 to 49, with amounts
			// at decimalPoint places.
			for(ShipEstimateAgreementDetail dtl: itemList) {
				HSSFCellStyle itemStyle = sheet.getRow(35).getCell(i).getCellStyle();
				drawStringCell(sheet, 35, i, sheet.getRow(35).getCell(i).getStringCellValue() + dtl.getKyoteishoName(), itemStyle);
				i++;
			}
			// 勘定科目コード
			i=1;
			for(ShipEstimateAgreementDetail dtl: itemList) {
				HSSFCellStyle accountCodeStyle = sheet.getRow(36).getCell(i).getCellStyle();
				drawStringCell(sheet, 36, i++, dtl.getCfpSubjectCode(), accountCodeStyle);
			}
			// 1月～12月の金額
			// 1月
			i =1;
			drawStringCell(sheet, 37, 0, header.getMonth01());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 37, i++, dtl.getAmountUsd1(), decimalPoint);
			}
			// 2月
			i =1;
			drawStringCell(sheet, 38, 0, header.getMonth02());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 38, i++, dtl.getAmountUsd2(), decimalPoint);
			}
			// 3月
			i =1;
			drawStringCell(sheet, 39, 0, header.getMonth03());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 39, i++, dtl.getAmountUsd3(), decimalPoint);
			}
			// 4月
			i =1;
			drawStringCell(sheet, 40, 0, header.getMonth04());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 40, i++, dtl.getAmountUsd4(), decimalPoint);
			}
			// 5月
			i =1;
			drawStringCell(sheet, 41, 0, header.getMonth05());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 41, i++, dtl.getAmountUsd5(), decimalPoint);
			}
			// 6月
			i =1;
			drawStringCell(sheet, 42, 0, header.getMonth06());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 42, i++, dtl.getAmountUsd6(), decimalPoint);
			}
			// 7月
			i =1;
			drawStringCell(sheet, 43, 0, header.getMonth07());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 43, i++, dtl.getAmountUsd7(), decimalPoint);
			}
			// 8月
			i =1;
			drawStringCell(sheet, 44, 0, header.getMonth08());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 44, i++, dtl.getAmountUsd8(), decimalPoint);
			}
			// 9月
			i =1;
			drawStringCell(sheet, 45, 0, header.getMonth09());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 45, i++, dtl.getAmountUsd9(), decimalPoint);
			}
			// 10月
			i =1;
			drawStringCell(sheet, 46, 0, header.getMonth10());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 46, i++, dtl.getAmountUsd10(), decimalPoint);
			}
			// 11月
			i =1;
			drawStringCell(sheet, 47, 0, header.getMonth11());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 47, i++, dtl.getAmountUsd11(), decimalPoint);
			}
			// 12月
			i =1;
			drawStringCell(sheet, 48, 0, header.getMonth12());
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 48, i++, dtl.getAmountUsd12(), decimalPoint);
			}
			
			// TOTAL行
			i =1;
			// Yearly USD amounts per column.
			drawStringCell(sheet, 49, 0, "TOTAL");
			for(ShipEstimateAgreementDetail dtl: itemList) {
				drawNumberCell(sheet, 49, i++, dtl.getAmountUsdYear(), decimalPoint);
			}
			
			// Moves to the index that the next clone will take.
			detailCnt++;
		}
	}
	
	/**
	 * セルに値を記載する(フォーマットあり)
	 * @param sheet
	 * @param rowNum
	 * @param cellNum
	 * @param value
	 */
	protected void drawStringCell(HSSFSheet sheet, int rowNum, int cellNum, String value) {
		// The style is read first because createCell replaces the existing cell, and the
		// replacement would drop the template formatting.
		HSSFCellStyle style = sheet.getRow(rowNum).getCell(cellNum).getCellStyle();
		drawStringCell(sheet, rowNum, cellNum, value, style);
	}
	
	/**
	 * セルに値を記載する(フォーマットあり/数値)
	 * @param sheet
	 * @param rowNum
	 * @param cellNum
	 * @param value
	 * @param decimalPoint
	 */
	protected void drawNumberCell(HSSFSheet sheet, int rowNum, int cellNum, BigDecimal value, int decimalPoint) {
		// Same reason as the string overload: the template style must be captured before the cell
		// is replaced.
		HSSFCellStyle style = sheet.getRow(rowNum).getCell(cellNum).getCellStyle();
		drawNumberCell(sheet, rowNum, cellNum, value, decimalPoint, style);
	}

	/**
	 * 文字列セル設定
	 * @param sheet
	 * @param rowNum
	 * @param cellNum
	 * @param value
	 * @param cellStyle
	 */
	protected void drawStringCell(HSSFSheet sheet, int rowNum, int cellNum, String value, HSSFCellStyle cellStyle) {
		// The row must already exist in the template, because getRow returns null otherwise. The
		// new cell replaces any cell at that index, so the style is set explicitly.
		HSSFCell cell = sheet.getRow(rowNum).createCell(cellNum);
		cell.setCellStyle(cellStyle);
		cell.setCellValue(Util.avoidNull(value));
	}
	
	/**
	 * 数値セル設定
	 * @param sheet
	 * @param rowNum
	 * @param cellNum
	 * @param value
	 * @param decimalPoint
	 * @param cellStyle
	 */
	protected void drawNumberCell(HSSFSheet sheet, int rowNum, int cellNum, BigDecimal value, int decimalPoint, HSSFCellStyle cellStyle) {
		HSSFCell cell = sheet.getRow(rowNum).createCell(cellNum);
		cell.setCellStyle(cellStyle);
		// A null amount becomes an empty text cell rather than 0, so the column shows blank.
		if (value != null) {
			// The amount is rounded by DecimalUtil.roundNum to decimalPoint places and stored as a
			// numeric double, so the sheet treats it as a number rather than text.
			cell.setCellValue(DecimalUtil.roundNum(value, decimalPoint).doubleValue());
		} else {
			cell.setCellValue("");
		}
	}
}
