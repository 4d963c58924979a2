/*
 * Turns a caller's full search rows into a sorted Excel export. getReportItemList maps the chosen
 * indices to SearchItem constants, and getReportDataList copies just those positions from each row
 * into a ValueList. The lists are then sorted, and JournalizingItemSelectionsExcel writes them
 * out. Each index serves both as a SearchItem ordinal and as a position in the raw rows, so row
 * data must follow SearchItem declaration order.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 伝票日記帳検索Excelロジック
 */
public class JournalizingItemSelectionsExcelLogic {

	/** 言語コード */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public JournalizingItemSelectionsExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * @param indexList 印刷する項目
	 * @param dataList 値リスト
	 * @param company 会社情報
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getReport(int[] indexList, List<List> dataList, Company company) throws TException {

		try {
			JournalizingItemSelectionsExcel layout = new JournalizingItemSelectionsExcel(lang, company);

			List<SearchItem> reportItemList = getReportItemList(indexList);

			List<ValueList> reportDataList = getReportDataList(indexList, dataList);

			// Sorting relies on ValueList.compareTo. Collections.sort is stable, so rows that are
			// equal in every printed column keep their input order.
			Collections.sort(reportDataList);

			layout.createReport(reportItemList, reportDataList);

			return layout.getBinary();

		} catch (IOException e) {
			// Only an IOException is turned into a TException with message code W00112; runtime
			// exceptions pass through unchanged.
			throw new TException(e, "W00112");// Excelファイルの生成に失敗しました。
		}

	}

	/**
	 * @param indexList 印刷する項目
	 * @return 項目リスト
	 */
	public List<SearchItem> getReportItemList(int[] indexList) {
		List<SearchItem> reportItemList = new ArrayList<SearchItem>(indexList.length);

		for (int index : indexList) {
			// With indexList {3, 0}, the fourth SearchItem constant and then the first are
			// returned, in that order.
			reportItemList.add(SearchItem.values()[index]);
		}

		return reportItemList;
	}

	/**
	 * @param indexList 印刷する項目
	 * @param dataList 値リスト
	 * @return データリスト
	 */
	public List<ValueList> getReportDataList(int[] indexList, List<List> dataList) {
		List<ValueList> reportDataList = new ArrayList<ValueList>(dataList.size());

		for (List list : dataList) {
			ValueList indexValueList = new ValueList(indexList.length);

			for (int index : indexList) {
				indexValueList.add(SearchItem.values()[index], list.get(index));
			}

			reportDataList.add(indexValueList);
		}
		return reportDataList;
	}

	/**
	 * 印刷行
	 */
	public class ValueList extends ArrayList implements Comparable {

		/** 印刷するタイプリスト */
		public List<SearchItem> typeList;

		/**
		 * コンストラクタ
		 * 
		 * @param initialCapacity
		 */
		public ValueList(int initialCapacity) {
			super(initialCapacity);
			typeList = new ArrayList<SearchItem>(initialCapacity);
		}

		/**
		 * @param type
		 * @param value
		 */
		public void add(SearchItem type, Object value) {
			// Use this add rather than the inherited add, so that typeList stays parallel to the
			// values and compareTo can find each column's type.
			typeList.add(type);
			add(value);
		}

		/**
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		public int compareTo(Object o) {

			// Columns are compared in print order, and the first difference decides. Null sorts
			// before any value. Number-type columns compare as BigDecimal, so "9" comes before
			// "10"; other columns compare as strings, where "10" comes before "9". Because of the
			// casts, values must be Strings or null.
			for (int i = 0; i < size(); i++) {
				String v1 = (String) get(i);
				String v2 = (String) ((ValueList) o).get(i);

				int comp = 0;

				if (v1 == null && v2 == null) {

					comp = 0;

				} else if (v1 == null) {

					comp = -1;

				} else if (v2 == null) {

					comp = 1;

				} else {

					if (typeList.get(i).isNumberType()) {
						comp = DecimalUtil.toBigDecimal(v1).compareTo(DecimalUtil.toBigDecimal(v2));
					} else {
						comp = v1.compareTo(v2);
					}
				}

				if (comp != 0) return comp;
			}

			return 0;
		}

	}

}
