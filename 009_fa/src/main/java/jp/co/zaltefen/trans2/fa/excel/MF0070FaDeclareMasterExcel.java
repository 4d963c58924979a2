/*
 * Builds a single-sheet .xls listing of FaDeclareMst records on top of ExcelList. createReport
 * first calls createSheet, which adds the sheet, writes the localized header into row 0 and sets
 * column widths through setSheetWidth. createReport then writes one row per bean, starting at row
 * 1. The EC enum is the only source of column positions: every header cell, data cell and width
 * uses an ordinal, so reordering or inserting a constant moves all three together. Text fields go
 * straight from the bean getters to addCell. The five flag-like fields are passed through getWord
 * and centered, and both dates are formatted to text by DateUtil.toYMDString and centered.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 市区町村マスタエクセルレイアウト
 */
public class MF0070FaDeclareMasterExcel extends ExcelList {

	/**
	 * カラム定義
	 * 
	 */
	protected enum EC {
		/** 0.市区町村コード */
		cityCode,

		/** 1.市区町村名 */
		cityName,

		/** 2.申告者名 */
		ownName,

		/** 3.資産所有者コード */
		ownCode,

		/** 4.資産所有者カナ */
		ownNameS,

		/** 5.資産所在地1 */
		assetAdr1,

		/** 6.資産所在地2 */
		assetAdr2,

		/** 7.資産所在地3 */
		assetAdr3,

		/** 8.その他資産 */
		borrowAsset,

		/** 9.借受人名 */
		rentName,

		/** 10.所有区分 */
		possessKbn,

		/** 11.備考1 */
		reference1,

		/** 12.備考2 */
		reference2,

		/** 13.備考3 */
		reference3,

		/** 14.備考4 */
		reference4,

		/** 15.備考5 */
		reference5,

		/** 16.備考6 */
		reference6,

		/** 17.備考7 */
		reference7,

		/** 18.表示 */
		valueDisp,

		/** 19.表示 */
		taxStanDisp,

		/** 20.表示 */
		decisiveDisp,

		/** 21.有効開始日 */
		strDate,

		/** 22.有効終了日 */
		endDate
	}

	/**
	 * The language code is handed unchanged to the ExcelList constructor;
	 * MF0070FaDeclareMasterExcelLogic builds this class with its own lang field and then calls
	 * createReport and getBinary in that order.
	 */
	public MF0070FaDeclareMasterExcel(String lang) {
		super(lang);
	}

	/**
	 * エクセル作成
	 * 
	 * @param list
	 */
	public void createReport(List<FaDeclareMst> list) {

		// createSheet must run before the loop: it creates the sheet, fills header row 0 and sets
		// the widths, and the sheet it returns is the one every data row is added to.
		HSSFSheet sheet = createSheet();

		// Data starts at index 1 because index 0 holds the header row; for example the third bean
		// in the list is written to index 3, the fourth row of the sheet.
		int row = 1;
		// Rows follow the list's iteration order; an empty list leaves a sheet with only the
		// header and widths, and a null list throws NullPointerException from the enhanced for
		// loop before any data row is written.
		for (FaDeclareMst bean : list) {
			// Each bean gets a new row at the current index, and each cell below is placed by its
			// EC ordinal cast to short, which is ample for the 23 columns numbered 0 to 22.
			HSSFRow newrow = createRow(sheet, row);

			// 0.市区町村コード
			addCell(newrow, (short) EC.cityCode.ordinal(), bean.getCITY_CODE());
			// 1.市区町村名
			addCell(newrow, (short) EC.cityName.ordinal(), bean.getCITY_NAME());
			// 2.申告者名
			addCell(newrow, (short) EC.ownName.ordinal(), bean.getOWN_NAME());
			// 3.資産所有者コード
			addCell(newrow, (short) EC.ownCode.ordinal(), bean.getOWN_CODE());
			// 4.資産所有者カナ
			addCell(newrow, (short) EC.ownNameS.ordinal(), bean.getOWN_NAME_S());
			// 5.資産所在地1
			addCell(newrow, (short) EC.assetAdr1.ordinal(), bean.getASSET_ADR1());
			// 6.資産所在地2
			addCell(newrow, (short) EC.assetAdr2.ordinal(), bean.getASSET_ADR2());
			// 7.資産所在地3
			addCell(newrow, (short) EC.assetAdr3.ordinal(), bean.getASSET_ADR3());
			// 8.その他資産
			addCenterCell(newrow, (short) EC.borrowAsset.ordinal(), getWord(bean.getBorrowAssetByChar()));
			// 9.借受人名
			addCell(newrow, (short) EC.rentName.ordinal(), bean.getRENT_NAME());
			// 10.所有区分
			addCenterCell(newrow, (short) EC.possessKbn.ordinal(), getWord(bean.getPossesstByChar()));
			// 11.備考1
			addCell(newrow, (short) EC.reference1.ordinal(), bean.getREFERENCE1());
			// 12.備考2
			addCell(newrow, (short) EC.reference2.ordinal(), bean.getREFERENCE2());
			// 13.備考3
			addCell(newrow, (short) EC.reference3.ordinal(), bean.getREFERENCE3());
			// 14.備考4
			addCell(newrow, (short) EC.reference4.ordinal(), bean.getREFERENCE4());
			// 15.備考5
			addCell(newrow, (short) EC.reference5.ordinal(), bean.getREFERENCE5());
			// 16.備考6
			addCell(newrow, (short) EC.reference6.ordinal(), bean.getREFERENCE6());
			// 17.備考7
			addCell(newrow, (short) EC.reference7.ordinal(), bean.getREFERENCE7());
			// 18.表示
			addCenterCell(newrow, (short) EC.valueDisp.ordinal(), getWord(bean.getValueDispByChar()));
			// 19.表示
			addCenterCell(newrow, (short) EC.taxStanDisp.ordinal(), getWord(bean.getTaxStanDispByChar()));
			// 20.表示
			addCenterCell(newrow, (short) EC.decisiveDisp.ordinal(), getWord(bean.getDecisiveDispByChar()));
			// 21.有効開始日
			addCenterCell(newrow, (short) EC.strDate.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			// 22.有効終了日
			addCenterCell(newrow, (short) EC.endDate.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

			// Advancing once per bean keeps the rows contiguous, so row always equals the
			// one-based position in the list of the next bean to write.
			row++;
		}
	}

	/**
	 * @return HSSFSheet シート
	 */
	protected HSSFSheet createSheet() {

		// シート名
		String sheetNam = getWord("C03996");
		// シートを生成
		HSSFSheet sheet = addSheet(sheetNam, sheetNam);

		// ヘッダーを付加
		HSSFRow headRow = sheet.createRow(0);

		// 0."市区町村コード"
		addHeaderCell(headRow, EC.cityCode.ordinal(), getWord("C03926"));
		// 1."市区町村名"
		addHeaderCell(headRow, EC.cityName.ordinal(), getWord("C03929"));
		// 2."申告者名"
		addHeaderCell(headRow, EC.ownName.ordinal(), getWord("C03927"));
		// 3."資産所有者コード"
		addHeaderCell(headRow, EC.ownCode.ordinal(), getWord("C03958"));
		// 4."資産所有者カナ"
		addHeaderCell(headRow, EC.ownNameS.ordinal(), getWord("C03959"));
		// 5."資産所在地1"
		addHeaderCell(headRow, EC.assetAdr1.ordinal(), getWord("C03954"));
		// 6."資産所在地2"
		addHeaderCell(headRow, EC.assetAdr2.ordinal(), getWord("C03955"));
		// 7."資産所在地3"
		addHeaderCell(headRow, EC.assetAdr3.ordinal(), getWord("C03956"));
		// 8."その他資産"
		addHeaderCell(headRow, EC.borrowAsset.ordinal(), getWord("C03949"));
		// 9."借受人名"
		addHeaderCell(headRow, EC.rentName.ordinal(), getWord("C03950"));
		// 10."所有区分"
		addHeaderCell(headRow, EC.possessKbn.ordinal(), getWord("C03961"));
		// 11."備考1"
		addHeaderCell(headRow, EC.reference1.ordinal(), getWord("C03962"));
		// 12."備考2"
		addHeaderCell(headRow, EC.reference2.ordinal(), getWord("C03963"));
		// 13."備考3"
		addHeaderCell(headRow, EC.reference3.ordinal(), getWord("C03964"));
		// 14."備考4"
		addHeaderCell(headRow, EC.reference4.ordinal(), getWord("C03965"));
		// 15."備考5"
		addHeaderCell(headRow, EC.reference5.ordinal(), getWord("C03966"));
		// 16."備考6"
		addHeaderCell(headRow, EC.reference6.ordinal(), getWord("C03967"));
		// 17."備考7"
		addHeaderCell(headRow, EC.reference7.ordinal(), getWord("C03968"));
		// 18."表示(申告対象)"
		addHeaderCell(headRow, EC.valueDisp.ordinal(), getWord("C03946"));
		// 19."表示(課税対象)"
		addHeaderCell(headRow, EC.taxStanDisp.ordinal(), getWord("C03947"));
		// 20."表示(確定申告)"
		addHeaderCell(headRow, EC.decisiveDisp.ordinal(), getWord("C03948"));
		// 21."有効開始日"
		addHeaderCell(headRow, EC.strDate.ordinal(), getWord("C00055"));
		// 22."有効終了日"
		addHeaderCell(headRow, EC.endDate.ordinal(), getWord("C00261"));

		// Widths are keyed by the same EC ordinals as the header; POI measures them in 1/256 of a
		// character, so 4400 is about 17 characters, 14300 about 56 and the widest, 28000 for the
		// borrower name, about 109. Every value stays below 32767, the largest a short cast keeps
		// positive.
		setSheetWidth(sheet);

		// Returning the sheet lets createReport add its data rows to the same sheet whose header
		// and widths were just set.
		return sheet;
	}

	/**
	 * カラム幅設定
	 * 
	 * @param sheet
	 */
	protected void setSheetWidth(HSSFSheet sheet) {

		// 0.市区町村コード
		sheet.setColumnWidth((short) EC.cityCode.ordinal(), (short) 4400);
		// 1.市区町村名
		sheet.setColumnWidth((short) EC.cityName.ordinal(), (short) 14300);
		// 2.申告者名
		sheet.setColumnWidth((short) EC.ownName.ordinal(), (short) 14300);
		// 3.資産所有者コード
		sheet.setColumnWidth((short) EC.ownCode.ordinal(), (short) 8000);
		// 4.資産所有者カナ
		sheet.setColumnWidth((short) EC.ownNameS.ordinal(), (short) 14300);
		// 5.資産所在地1
		sheet.setColumnWidth((short) EC.assetAdr1.ordinal(), (short) 14300);
		// 6.資産所在地2
		sheet.setColumnWidth((short) EC.assetAdr2.ordinal(), (short) 14300);
		// 7.資産所在地3
		sheet.setColumnWidth((short) EC.assetAdr3.ordinal(), (short) 14300);
		// 8.その他資産
		sheet.setColumnWidth((short) EC.borrowAsset.ordinal(), (short) 4300);
		// 9.借受人名
		sheet.setColumnWidth((short) EC.rentName.ordinal(), (short) 28000);
		// 10.所有区分
		sheet.setColumnWidth((short) EC.possessKbn.ordinal(), (short) 7000);
		// 11.備考1
		sheet.setColumnWidth((short) EC.reference1.ordinal(), (short) 14300);
		// 12.備考2
		sheet.setColumnWidth((short) EC.reference2.ordinal(), (short) 14300);
		// 13.備考3
		sheet.setColumnWidth((short) EC.reference3.ordinal(), (short) 14300);
		// 14.備考4
		sheet.setColumnWidth((short) EC.reference4.ordinal(), (short) 14300);
		// 15.備考5
		sheet.setColumnWidth((short) EC.reference5.ordinal(), (short) 14300);
		// 16.備考6
		sheet.setColumnWidth((short) EC.reference6.ordinal(), (short) 14300);
		// 17.備考7
		sheet.setColumnWidth((short) EC.reference7.ordinal(), (short) 14300);
		// 18.表示(申告対象)
		sheet.setColumnWidth((short) EC.valueDisp.ordinal(), (short) 4800);
		// 19.表示(課税対象)
		sheet.setColumnWidth((short) EC.taxStanDisp.ordinal(), (short) 5000);
		// 20.表示(確定申告)
		sheet.setColumnWidth((short) EC.decisiveDisp.ordinal(), (short) 4300);
		// 21.有効開始日
		sheet.setColumnWidth((short) EC.strDate.ordinal(), (short) 4200);
		// 22.有効終了日
		sheet.setColumnWidth((short) EC.endDate.ordinal(), (short) 4200);
	}
}
