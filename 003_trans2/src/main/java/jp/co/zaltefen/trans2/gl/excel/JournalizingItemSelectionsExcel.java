/*
 * Writes search results to a single sheet. There is one column per chosen SearchItem, headed by
 * its name in the report language together with the company's account labels, and one row per
 * value list. Each cell is formatted according to the item type of its column.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 伝票日記帳検索 Excel作成
 */
public class JournalizingItemSelectionsExcel extends TExcel {

	/** 会社 */
	protected Company company;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 * @param company 会社
	 */
	public JournalizingItemSelectionsExcel(String lang, Company company) {
		super(lang);
		this.company = company;
	}

	/**
	 * 帳票作成
	 * 
	 * @param itemList 帳票項目
	 * @param dataList 帳票データ
	 */
	public void createReport(List<SearchItem> itemList, List<JournalizingItemSelectionsExcelLogic.ValueList> dataList) {

		TExcelSheet sheet = addSheet(getWord("C11239")); // 検索伝票

		// ヘッダ
		for (SearchItem item : itemList) {
			// Column width is the item's width times 600, so a width of 10 gives 6000.
			sheet.addColumn(item.getItemName(getLanguageCode(), company.getAccountConfig()), item.width * 600);
		}

		// 明細
		for (List<String> list : dataList) {
			TExcelRow newRow = sheet.addRow();

			for (int i = 0; i < list.size(); i++) {

				// Values are matched to items by position, so each data row must list its values
				// in itemList order.
				SearchItem item = itemList.get(i);

				String value = list.get(i);

				switch (item.type) {
					case NUMBER:
						newRow.addCell(value, 4);
						break;

					case DATE:
						newRow.addCell(value, 0);
						break;

					case AMOUNT:
						// Amounts become BigDecimal cells, using the scale that
						// DecimalUtil.getScale reads from the same string.
						newRow.addCell(DecimalUtil.toBigDecimal(value), DecimalUtil.getScale(value));
						break;

					default:
						newRow.addCell(value);
						break;
				}
			}
		}
	}
}
