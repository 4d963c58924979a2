/*
 * Lists oil type master records on one sheet: getExcel runs createReport, returns the bytes from
 * getBinary and wraps any exception in TException. The company given to the constructor decides,
 * through isUseDetailItem, whether the stock, bunker and Tate account groups each get a breakdown
 * code-and-name pair. That flag is checked both when headers are added and again for each row, so
 * headers and cells stay aligned: 21 columns when it is false and 27 when it is true.
 */
package jp.co.zaltefen.trans2.bm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilInventType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.define.TaniType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * BM油種マスタ
 */
public class OilTypeExcel extends TExcel {

	/** 登録会社 */
	protected Company company = null;

	/**
	 * コンストラクタ
	 * @param lang
	 * @param company
	 */
	public OilTypeExcel(String lang, Company company) {
		super(lang);
		// The company is required before createReport, which reads its account configuration for
		// every optional column pair.
		this.company = company;
	}

	/**
	 * @param ItemList BM油種マスタ 検索結果リスト
	 * @return 油種マスタ Excel出力 バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<OilType> ItemList) throws TException {
		try {
			createReport(ItemList);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excelの生成
	 * @param ItemList
	 */
	public void createReport(List<OilType> ItemList) {

		TExcelSheet sheet = addSheet(getWord("CBM0053"));// 油種マスタ

		// 列の設定
		sheet.addColumn(getWord("CBM0017"), 4500); // 油種
		sheet.addColumn(getWord("CBM0044"), 10000); // 油種名称
		sheet.addColumn(getWord("CBM0054"), 7000); // 油種名称(略称)
		sheet.addColumn(getWord("CBM0055"), 10000); // 油種名称(カナ)
		sheet.addColumn(getWord("C00360"), 4500); // 単位
		sheet.addColumn(getWord("CBM0056"), 4500); // 在庫管理区分
		sheet.addColumn(getWord("CBM0156"), 4500); // 単価
		sheet.addColumn(getWord("CBM0178"), 4500); // 縦区分
		sheet.addColumn(getWord("CBM0199"), 4500); // 評価区分
		sheet.addColumn(getWord("CBM0057"), 7000); // 在庫科目
		sheet.addColumn(getWord("CBM0058"), 10000); // 在庫科目名
		sheet.addColumn(getWord("CBM0059"), 7000); // 在庫補助科目
		sheet.addColumn(getWord("CBM0060"), 10000); // 在庫補助科目名
		// Every isUseDetailItem branch here has a matching branch in the row loop; changing one
		// without the other shifts cells under the wrong headers.
		if (company.getAccountConfig().isUseDetailItem()) {
			sheet.addColumn(getWord("CBM0061"), 7000); // 在庫内訳科目
			sheet.addColumn(getWord("CBM0062"), 10000); // 在庫内訳科目名
		}
		sheet.addColumn(getWord("CBM0063"), 7000); // Bunker科目
		sheet.addColumn(getWord("CBM0064"), 10000); // Bunker科目名
		sheet.addColumn(getWord("CBM0065"), 7000); // Bunker補助科目
		sheet.addColumn(getWord("CBM0066"), 10000); // Bunker補助科目名
		if (company.getAccountConfig().isUseDetailItem()) {
			sheet.addColumn(getWord("CBM0067"), 7000); // Bunker内訳科目
			sheet.addColumn(getWord("CBM0068"), 10000); // Bunker内訳科目名
		}
		sheet.addColumn(getWord("CBM0180"), 7000); // 縦科目
		sheet.addColumn(getWord("CBM0181"), 10000); // 縦科目名
		sheet.addColumn(getWord("CBM0182"), 7000); // 縦補助科目
		sheet.addColumn(getWord("CBM0183"), 10000); // 縦補助科目名
		if (company.getAccountConfig().isUseDetailItem()) {
			sheet.addColumn(getWord("CBM0184"), 7000); // 縦内訳科目
			sheet.addColumn(getWord("CBM0185"), 10000); // 縦内訳科目名
		}

		// There is one row per record, in list order; an empty list yields a sheet with headers
		// only.
		for (OilType bean : ItemList) {

			TExcelRow row = sheet.addRow();

			row.addCell(bean.getOilType());
			row.addCell(bean.getOilTypeName());
			row.addCell(bean.getOilTypeNames());
			row.addCell(bean.getOilTypeNamek());
			// Unit, inventory, price, Tate and evaluation codes are turned into names by their
			// type classes, and each name is then passed through getWord as a key rather than
			// written directly.
			row.addCell(getWord(TaniType.get(bean.getTani()).getName()), 0);
			// 在庫管理区分
			row.addCell(getWord(OilInventType.get(bean.getInventKbn()).getName()), 0);
			// 単価
			row.addCell(getWord(OilPriceType.get(bean.getCostType()).getName()), 0);
			// 縦区分
			row.addCell(getWord(TateType.getName(bean.getTateType())), 0);
			// 評価区分
			row.addCell(getWord(EvaluationType.getName(bean.getEvlType())), 0);
			// Account code-and-name pairs follow in stock, bunker, Tate order, with each code
			// before its name.
			row.addCell(bean.getStockKmkCode());
			row.addCell(bean.getStockKmkName());
			row.addCell(bean.getStockHkmCode());
			row.addCell(bean.getStockHkmName());
			// The breakdown code and name appear only when the company uses detail items, matching
			// the two extra headers.
			if (company.getAccountConfig().isUseDetailItem()) {
				row.addCell(bean.getStockUkmCode());
				row.addCell(bean.getStockUkmName());
			}
			row.addCell(bean.getBunkerKmkCode());
			row.addCell(bean.getBunkerKmkName());
			row.addCell(bean.getBunkerHkmCode());
			row.addCell(bean.getBunkerHkmName());
			if (company.getAccountConfig().isUseDetailItem()) {
				row.addCell(bean.getBunkerUkmCode());
				row.addCell(bean.getBunkerUkmName());
			}
			row.addCell(bean.getTateKmkCode());
			row.addCell(bean.getTateKmkName());
			row.addCell(bean.getTateHkmCode());
			row.addCell(bean.getTateHkmName());
			if (company.getAccountConfig().isUseDetailItem()) {
				row.addCell(bean.getTateUkmCode());
				row.addCell(bean.getTateUkmName());

			}

		}

	}

}
