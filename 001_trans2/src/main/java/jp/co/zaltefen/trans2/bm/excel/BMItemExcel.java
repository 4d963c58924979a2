package jp.co.zaltefen.trans2.bm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;

/**
 * 燃料品目マスタ Excel: one row per item with the columns of the item master list (BM0100).
 */
public class BMItemExcel extends TExcel {

	/**
	 * @param lang 言語コード
	 */
	public BMItemExcel(String lang) {
		super(lang);
	}

	/**
	 * @param list 品目リスト
	 * @return Excel バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<BMItem> list) throws TException {
		try {
			TExcelSheet sheet = addSheet(getWord("CBM0039"));
			sheet.addColumn(getWord("CBM0040"), 4500); // 品目コード
			sheet.addColumn(getWord("CBM0041"), 10000); // 品目名称
			sheet.addColumn(getWord("CBM0042"), 7000); // 品目略称
			sheet.addColumn(getWord("CBM0043"), 10000); // 品目検索名称
			sheet.addColumn(getWord("CBM0016"), 4500); // 油種
			sheet.addColumn(getWord("CBM0044"), 10000); // 油種名称

			for (BMItem bean : list) {
				TExcelRow row = sheet.addRow();
				row.addCell(bean.getCode());
				row.addCell(bean.getName());
				row.addCell(bean.getNames());
				row.addCell(bean.getNamek());
				row.addCell(bean.getOilType());
				row.addCell(bean.getOilTypeName());
			}
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}
}
