/*
 * Builds a single-sheet .xls listing of FaKnr3Mst records on top of ExcelList, with a
 * caller-supplied name prefixed to the sheet name and to the code, name, short name and search
 * name headers. createReport calls createSheet, which writes header row 0 and sets the widths,
 * then writes one row per bean from row 1 on, placing every cell by EC ordinal. Text fields pass
 * through Util.avoidNull, and the two dates are converted by DateUtil.toYMDDate and written with
 * addDateCell.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 管理3マスタ エクセルレイアウト
 */
public class MF0100Management3MasterExcel extends ExcelList {

	/**
	 * カラム定義
	 * 
	 */
	protected enum EC {

		/** 管理3コード */
		knr3Code,

		/** 管理3名称 */
		knr3Name,

		/** 管理3略称 */
		knr3Names,

		/** 管理3検索名 */
		knr3Namek,

		/** 開始日 */
		dateFrom,

		/** 終了日 */
		dateTo
	}

	public MF0100Management3MasterExcel(String lang) {
		super(lang);
	}

	/**
	 * エクセル作成
	 * 
	 * @param list 管理3マスタリスト
	 * @param name 名称
	 */
	public void createReport(List<FaKnr3Mst> list, String name) {

		// name reaches each label through String.valueOf, so a null name is rendered as the text
		// "null" instead of failing; the sheet, header and widths are all in place before the loop
		// starts.
		HSSFSheet sheet = createSheet(name);

		// Index 0 holds the header, so the first bean goes to index 1 and the nth bean to index n.
		int row = 1;
		// An empty list yields a header-only sheet, while a null list throws NullPointerException
		// here before any row is written.
		for (FaKnr3Mst bean : list) {
			HSSFRow newrow = createRow(sheet, row);

			// 管理3コード
			addCell(newrow, (short) EC.knr3Code.ordinal(), Util.avoidNull(bean.getKNR_CODE_3()));

			// 管理3名称
			addCell(newrow, (short) EC.knr3Name.ordinal(), Util.avoidNull(bean.getKNR_NAME_3()));

			// 管理3略称
			addCell(newrow, (short) EC.knr3Names.ordinal(), Util.avoidNull(bean.getKNR_NAME_S_3()));

			// 管理3検索名
			addCell(newrow, (short) EC.knr3Namek.ordinal(), Util.avoidNull(bean.getKNR_NAME_K_3()));

			// 開始日
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));

			// 終了日
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));
			
			// One step per bean keeps data rows contiguous with no gaps.
			row++;
		}
	}

	/**
	 * @param  name 名称
	 * @return HSSFSheet シート
	 */
	protected HSSFSheet createSheet(String name) {

		// シート名
		// 管理3マスタ
		String sheetNam = (new StringBuilder(String.valueOf(name)).append(getWord("C00500")).append(getWord("C02419"))).toString();

		// シートを生成
		HSSFSheet sheet = addSheet(sheetNam, sheetNam);

		// ヘッダーを付加
		HSSFRow headRow = sheet.createRow(0);

		// 管理3コード
		addHeaderCell(headRow, EC.knr3Code.ordinal(), (new StringBuilder(String.valueOf(name)).append(getWord("C00174")))
			.toString());

		// 管理3名称
		addHeaderCell(headRow, EC.knr3Name.ordinal(), (new StringBuilder(String.valueOf(name)).append(getWord("C00518")))
			.toString());

		// 管理3略称
		addHeaderCell(headRow, EC.knr3Names.ordinal(), (new StringBuilder(String.valueOf(name)).append(getWord("C00548")))
			.toString());

		// 管理3検索名
		addHeaderCell(headRow, EC.knr3Namek.ordinal(), (new StringBuilder(String.valueOf(name)).append(getWord("C00160")))
			.toString());

		// 開始日
		addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055"));

		// 終了日
		addHeaderCell(headRow, EC.dateTo.ordinal(), getWord("C00261"));

		// Widths use POI's unit of 1/256 of a character: 4900 is about 19 characters, 7800 about
		// 30 and 13700 about 54.
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * カラム幅設定
	 * 
	 * @param sheet
	 */
	protected void setSheetWidth(HSSFSheet sheet) {

		// 管理3コード
		sheet.setColumnWidth((short) EC.knr3Code.ordinal(), (short) 4900);

		// 管理3名称
		sheet.setColumnWidth((short) EC.knr3Name.ordinal(), (short) 13700);

		// 管理3略称
		sheet.setColumnWidth((short) EC.knr3Names.ordinal(), (short) 7800);

		// 管理3検索名
		sheet.setColumnWidth((short) EC.knr3Namek.ordinal(), (short) 13700);

		// 開始日
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4900);

		// 終了日
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4900);
	}
}
