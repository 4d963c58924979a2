/*
 * Exports journalizing data as an Excel sheet named after the condition's title. getExcel runs
 * createReport, returns the workbook bytes and rethrows any exception as TException. createReport
 * first declares 26 header columns, each given width 6000. It then writes one row per
 * JournalizingData entry with exactly 26 cells, several of them empty, so each cell position must
 * stay in step with the header list.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.fa.logic.slip.JournalizingData;
import jp.co.zaltefen.trans2.fa.logic.slip.JournalizingDataGetterCondition;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;

/**
 * 仕訳起票用データエクスポートに関するExcel生成クラス
 */
public class JournalizingDataExportExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public JournalizingDataExportExcel(String lang) {
		super(lang);
	}
	
	/**
	 * Excelレポート取得
	 * @param condition 条件
	 * @param list データ
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingDataGetterCondition condition, List<JournalizingData> list) throws TException {

		try {
			
			createReport(condition, list);
		
			return getBinary();
		
		} catch (Exception e) {
			// Any failure while building or writing the workbook reaches callers as TException, so
			// they handle a single exception type.
			throw new TException(e);
		}
	}
	
	/**
	 * レポート生成
	 * @param condition 条件
	 * @param list データ
	 */
	public void createReport(JournalizingDataGetterCondition condition, List<JournalizingData> list) {
		
		//シートの生成
		TExcelSheet sheet = addSheet(condition.getTitle());
		
		//ヘッダ項目設定
		sheet.addColumn(getWord("CFA011"), 6000);
		// The labels CFA011 through CFA036 give 26 columns in this order; the loop below writes
		// its cells in the same order.
		sheet.addColumn(getWord("CFA012"), 6000);
		sheet.addColumn(getWord("CFA013"), 6000);
		sheet.addColumn(getWord("CFA014"), 6000);
		sheet.addColumn(getWord("CFA015"), 6000);
		sheet.addColumn(getWord("CFA016"), 6000);
		sheet.addColumn(getWord("CFA017"), 6000);
		sheet.addColumn(getWord("CFA018"), 6000);
		sheet.addColumn(getWord("CFA019"), 6000);
		sheet.addColumn(getWord("CFA020"), 6000);
		sheet.addColumn(getWord("CFA021"), 6000);
		sheet.addColumn(getWord("CFA022"), 6000);
		sheet.addColumn(getWord("CFA023"), 6000);
		sheet.addColumn(getWord("CFA024"), 6000);
		sheet.addColumn(getWord("CFA025"), 6000);
		sheet.addColumn(getWord("CFA026"), 6000);
		sheet.addColumn(getWord("CFA027"), 6000);
		sheet.addColumn(getWord("CFA028"), 6000);
		sheet.addColumn(getWord("CFA029"), 6000);
		sheet.addColumn(getWord("CFA030"), 6000);
		sheet.addColumn(getWord("CFA031"), 6000);
		sheet.addColumn(getWord("CFA032"), 6000);
		sheet.addColumn(getWord("CFA033"), 6000);
		sheet.addColumn(getWord("CFA034"), 6000);
		sheet.addColumn(getWord("CFA035"), 6000);
		sheet.addColumn(getWord("CFA036"), 6000);
		
		//明細の出力
		DataFormat dataFormat = workBook.createDataFormat();
		
		// One style is created before the loop and shared by every styled cell, so the workbook
		// gains a single style rather than a new one per cell.
		CellStyle cellStyle = cellStyleManager.createCellStyle();
		// The POI "text" format makes Excel keep these values as text, such as codes with leading
		// zeros, instead of turning them into numbers.
		cellStyle.setDataFormat(dataFormat.getFormat("text")); // 文字列形式列
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setFont(cellStyleManager.getFontStyle());
		
		for (JournalizingData data : list) {
			
			// Each row gets 26 cells, matching the 26 header columns; the empty strings hold the
			// places of columns that this export leaves blank.
			TExcelRow row = sheet.addRow();
			row.addCell(data.getIF_KMK_CODE(), cellStyle);
			row.addCell("", cellStyle);
			row.addCell(data.getIF_TRI_CODE(), cellStyle);
			row.addCell("", cellStyle);
			// Cells written without cellStyle go through the addCell overload that takes no style
			// argument, so they do not get the bordered text style.
			row.addCell(data.getIF_KNR_CODE());
			row.addCell(data.getIF_CUR_CODE());
			// The input amount passes the record's DEC_KETA as its second argument, while IF_KIN
			// below passes a fixed 2. The rate date is turned into a string by
			// DateUtil.toYMDString before it is written.
			row.addCell(data.getIF_IN_KIN(), data.getDEC_KETA());
			row.addCell(data.getIF_RATE_TYPE());
			row.addCell(DateUtil.toYMDString(data.getIF_RATE_DATE()), 0);
			row.addCell(data.getIF_RATE());
			row.addCell("");
			row.addCell(data.getIF_KIN(), 2);
			row.addCell(data.getIF_GST_TYPE(), cellStyle);
			row.addCell(data.getIF_OPEN_ITEM_KEY(), cellStyle);
			row.addCell("", cellStyle);
			row.addCell(data.getIF_TRI_CODE2(), cellStyle);
			row.addCell("", cellStyle);
			row.addCell("", cellStyle);
			row.addCell("", cellStyle);
			row.addCell("", cellStyle);
			row.addCell(data.getIF_USR_ID(), cellStyle);
			row.addCell(data.getIF_DEP_CODE(), cellStyle);
			row.addCell("", cellStyle);
			row.addCell("");
			row.addCell("");
			row.addCell("", cellStyle);
		}
	}
}
