/*
 * Builds an Excel workbook listing securities categories. getExcel runs createReport and then
 * getBinary, which takes the bytes of the sheet built on the inherited workbook. createReport adds
 * one sheet with 13 localized column headers and writes two rows per category, one for book
 * configuration 1 and one for book configuration 2.
 */
package jp.co.zaltefen.trans2.vs.model.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;

/**
 * 証券種類マスタExcel出力
 */
public class CategoryMasterExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public CategoryMasterExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel出力
	 * 
	 * @param list
	 * @return Excelバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(List<SecuritiesCategory> list) throws TException {
		try {
			// Excel作成
			createReport(list);

			// getBinary comes after createReport, so the returned bytes include the sheet and rows
			// that createReport added.
			return getBinary();

		} catch (Exception e) {
			// Any failure during building or serialising is wrapped in a TException, so callers
			// only have to handle one checked exception type.
			throw new TException(e);
		}
	}

	/**
	 * Excel作成
	 * 
	 * @param list
	 * 
	 */
	public void createReport(List<SecuritiesCategory> list) {

		// The sheet title and every header go through getWord with the language given to the
		// constructor. Cells must be added in this column order because each row is filled by
		// position.
		TExcelSheet sheet = addSheet(getWord("証券種類マスタ"));
		sheet.addColumn(getWord("証券種類コード"), 5000);
		sheet.addColumn(getWord("証券種類名称"), 13000);
		sheet.addColumn(getWord("証券種類略称"), 13000);
		sheet.addColumn(getWord("証券種類検索名称"), 13000);
		sheet.addColumn(getWord("保有目的区分"), 6000);
		sheet.addColumn(getWord("台帳番号"), 2500);
		sheet.addColumn(getWord("台帳名称"), 4000);
		sheet.addColumn(getWord("時価評価フラグ"), 6800);
		sheet.addColumn(getWord("税効果フラグ"), 6800);
		sheet.addColumn(getWord("実効税率"), 4200);
		sheet.addColumn(getWord("償却減価法"), 4200);
		sheet.addColumn(getWord("開始年月日"), 4200);
		sheet.addColumn(getWord("終了年月日"), 4400);

		// 出力 (台帳番号1と2の設定をそれぞれ1行ずつ)

		for (SecuritiesCategory re : list) {

			// Each category produces a pair of rows that differ only in the book columns. For
			// example, 3 categories give 6 data rows under the header, and an empty list gives a
			// sheet with headers only.
			TExcelRow jpyrow = sheet.addRow();
			jpyrow.addCell(re.getCode());
			jpyrow.addCell(re.getName());
			jpyrow.addCell(re.getNames());
			jpyrow.addCell(re.getNamek());
			jpyrow.addCell(re.getClassification().name);
			// Entry 1 of the category's book configuration fills this row's ledger number, ledger
			// name, valuation flag, tax-effect flag and tax rate.
			jpyrow.addCell(re.getBookConfig().get(1).getBookNo());
			jpyrow.addCell(re.getBookConfig().get(1).getLedgerName());
			jpyrow.addCell(re.getBookConfig().get(1).getValuatedType().name);
			jpyrow.addCell(re.getBookConfig().get(1).getTaxEffect().name);
			// The second argument is the decimal-place count, matching how the ledger export
			// passes currency decimal points, so the tax rate is written with 2 decimals.
			jpyrow.addCell(re.getBookConfig().get(1).getTaxRate(), 2);
			jpyrow.addCell(re.getAmortizedCostMethod().name);
			jpyrow.addCell(re.getDateFrom());
			jpyrow.addCell(re.getDateTo());

			TExcelRow foreignrow = sheet.addRow();
			foreignrow.addCell(re.getCode());
			foreignrow.addCell(re.getName());
			foreignrow.addCell(re.getNames());
			foreignrow.addCell(re.getNamek());
			foreignrow.addCell(re.getClassification().name);
			// Entry 2 of the book configuration fills the same five columns. The other columns
			// repeat the values from the first row.
			foreignrow.addCell(re.getBookConfig().get(2).getBookNo());
			foreignrow.addCell(re.getBookConfig().get(2).getLedgerName());
			foreignrow.addCell(re.getBookConfig().get(2).getValuatedType().name);
			foreignrow.addCell(re.getBookConfig().get(2).getTaxEffect().name);
			foreignrow.addCell(re.getBookConfig().get(2).getTaxRate(), 2);
			foreignrow.addCell(re.getAmortizedCostMethod().name);
			foreignrow.addCell(re.getDateFrom());
			foreignrow.addCell(re.getDateTo());
		}

	}

}
