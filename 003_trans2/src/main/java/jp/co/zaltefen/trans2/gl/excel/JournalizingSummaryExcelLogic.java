/*
 * Turns raw journal rows into spreadsheet bytes. Each row is a list of string columns indexed by
 * SearchItem ordinal. convertReportData takes the distinct vertical and horizontal key
 * combinations and sorts each with ArrayComparator. It then pre-builds a blank TateYokoValue for
 * every vertical-by-horizontal pair in vertical-major sorted order. Next it folds each input row
 * into its cell: amounts are summed, text is kept when all rows agree and becomes "*" otherwise,
 * and the largest decimal scale is tracked per amount item. TateKey, YokoKey and TateYokoValue all
 * return hash code 0, so hash maps resolve them through equals. getReport passes the converted
 * list to JournalizingSummaryExcel and returns its binary.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * エクセルファイル作成(集計)
 */
public class JournalizingSummaryExcelLogic extends TModel {

	/** 言語 */
	protected String lang;

	/**
	 * @param lang
	 * @param company
	 */
	public JournalizingSummaryExcelLogic(String lang, Company company) {
		this.lang = lang;
		// Held by TModel and read back through getCompany for item names and account settings.
		this.setCompany(company);
	}

	/**
	 * データをバイナリに変換します。
	 *
	 * @param dataList 仕訳データリスト
	 * @param verIndexs
	 * @param holIndexs
	 * @param valueIndexs
	 * @param isDisplayedSubTotal
	 * @return エクセルバイナリ
	 * @throws TException
	 */
	public byte[] getReport(List<List> dataList, int[] verIndexs, int[] holIndexs, int[] valueIndexs,
		boolean isDisplayedSubTotal)
		throws TException {

		try {
			// 帳票出力クラス作成
			JournalizingSummaryExcel layout = new JournalizingSummaryExcel(lang, getCompany(), holIndexs.length);

			// 総計表示
			layout.setIsDisplayedTotal(isDisplayedSubTotal);

			List<String> tateTitles = new ArrayList<String>(verIndexs.length);
			for (int index : verIndexs) {
				// Indexes are SearchItem ordinals, and the same numbers are used as column
				// positions in each input row.
				tateTitles.add(SearchItem.values()[index].getItemName(lang, getCompany().getAccountConfig()));
			}
			// 縦のタイトル
			layout.setTateTitles(tateTitles);

			// レポートデータに変換して出力
			List reportList = convertReportData(dataList, verIndexs, holIndexs, valueIndexs);
			layout.createReport(reportList, verIndexs.length, holIndexs.length);

			return layout.getBinary();

		} catch (IOException e) {
			// An IOException from building the workbook is wrapped as TException "W00112".
			throw new TException(e, "W00112");
		}
	}

	/**
	 * 仕訳データ(HSL)をレポートデータに変換します。
	 *
	 * @param dataList 仕訳データ(HSL)
	 * @param verIndexs
	 * @param holIndexs
	 * @param valueIndexs
	 * @return 変換データ
	 */
	protected List convertReportData(List<List> dataList, int[] verIndexs, int[] holIndexs, int[] valueIndexs) {

		// The LinkedHashMap keeps insertion order, which is sorted vertical-major,
		// horizontal-minor. The sheet relies on this order for grouping subtotals and for column
		// order.
		List result = new ArrayList();
		// キー：[縦コード+横コード], 値：TateYokoValue
		Map<String, TateYokoValue> row = new LinkedHashMap();
		// 縦コードの重複なしリスト
		List<List<String>> tateList = new ArrayList<List<String>>();
		// 横コードの重複なしリスト
		List<List<String>> yokoList = new ArrayList<List<String>>();
		// 仕訳データリストの順番通りの縦コードリスト
		Map<Integer, List<String>> tateMap = new HashMap<Integer, List<String>>();
		// 仕訳データリストの順番通りの横コードリスト
		Map<Integer, List<String>> yokoMap = new HashMap<Integer, List<String>>();

		for (int i = 0; i < dataList.size(); i++) {
			List<String> hsl = dataList.get(i);

			List<String> tate = new ArrayList<String>();
			for (int j = 0; j < verIndexs.length; j++) {
				tate.add(hsl.get(verIndexs[j]));
			}
			// Removes duplicates with List.equals, comparing element by element, through a linear
			// scan for each input row.
			if (!tateList.contains(tate)) {
				tateList.add(tate);
			}
			// Remembers each input row's keys by position so the second pass can find its cell.
			tateMap.put(i, tate);

			List<String> yoko = new ArrayList<String>();
			for (int j = 0; j < holIndexs.length; j++) {
				yoko.add(hsl.get(holIndexs[j]));
			}
			if (!yokoList.contains(yoko)) {
				yokoList.add(yoko);
			}
			yokoMap.put(i, yoko);
		}

		// 縦コードの重複なしリストをソートする
		Collections.sort(tateList, new ArrayComparator(verIndexs));
		// 横コードの重複なしリストをソートする
		Collections.sort(yokoList, new ArrayComparator(holIndexs));

		// One list instance is shared as the value type of every TateYokoValue.
		List<SearchItem> blankItemList = new ArrayList<SearchItem>(valueIndexs.length);
		for (int index : valueIndexs) {
			SearchItem item = SearchItem.values()[index];
			blankItemList.add(item);
		}

		// 縦コードの重複なしリストと横コードの重複なしリストで合計クラスを構造しておく
		for (int i = 0; i < tateList.size(); i++) {
			List<String> tate = tateList.get(i);

			for (int j = 0; j < yokoList.size(); j++) {
				List<String> yoko = yokoList.get(j);

				// The key is the joined list's toString. For example, ["A","B"] and ["X"] give
				// "[A, B, X]".
				String key = getSortKey(tate, yoko);

				TateYokoValue tyv = new TateYokoValue();
				tyv.setTate(verIndexs, tate);
				tyv.setYoko(holIndexs, yoko);
				tyv.setDigitMap(new TreeMap<SearchItem, Integer>());
				tyv.setValueType(blankItemList);

				// A cell starts filled with nulls, so pairs with no journal rows still appear. The
				// first addValue adopts this list as the current value.
				List blankValues = new ArrayList(valueIndexs.length);
				for (int k = 0; k < valueIndexs.length; k++) {
					blankValues.add(null);
				}
				tyv.addValue(blankValues);

				row.put(key, tyv);
			}
		}

		// 取得した仕訳情報を合計クラスにセットする
		for (int k = 0; k < dataList.size(); k++) {
			List<String> hsl = dataList.get(k);

			List<String> tate = tateMap.get(k);
			List<String> yoko = yokoMap.get(k);
			String key = getSortKey(tate, yoko);

			// Always found, because every input row's keys were collected into the lists used to
			// build the map.
			TateYokoValue tyv = row.get(key);

			List val = new ArrayList(valueIndexs.length);

			// 金額である項目以外は加算せず、"文字列配列"をセットする
			for (int index : valueIndexs) {

				String value = Util.avoidNull(hsl.get(index));
				SearchItem item = SearchItem.values()[index];
				// Non-empty amounts become BigDecimal for summing. The digit map keeps the largest
				// scale seen for each item. For example, "12.5" (scale 1) and then "3.125" (scale
				// 3) leave 3.
				if (!Util.isNullOrEmpty(value) && item.isAmountType()) {
					// 金額である場合は計算対象用の"BigDeciamlリスト"を作成する
					val.add(DecimalUtil.toBigDecimal(value));
					// スケールの保持
					Map<SearchItem, Integer> digitMap = tyv.getDigitMap();
					Integer digit = digitMap.get(item);
					int scale = DecimalUtil.getScale(value);
					if (digit == null || scale > digit) {
						digitMap.put(item, scale);
					}
				} else {
					// 文字表示の項目は"文字列リスト"をセットする
					val.add(value);
				}
			}

			// 同一の合計クラスに加算する
			tyv.addValue(val);
		}

		result.addAll(row.values());

		return result;
	}

	/**
	 * TateYokoValue
	 *
	 */
	public class TateYokoValue {

		/** TateKey */
		protected TateKey tatekey;

		/** YokoKey */
		protected YokoKey yokokey;

		/** 項目値 */
		protected List<Object> value;

		/** 項目値の種類 */
		protected List<SearchItem> valueType;

		/** 項目ごとの小数桁数 */
		protected Map<SearchItem, Integer> digitMap;

		/**
		 * 縦項目設定
		 *
		 * @param indexs 縦のインデックス番号
		 * @param tate 縦項目
		 **/
		public void setTate(int[] indexs, List<String> tate) {
			this.tatekey = new TateKey(indexs, tate);
		}

		/**
		 * 横項目設定
		 *
		 * @param indexs 横のインデックス番号
		 * @param yoko 横項目
		 **/
		public void setYoko(int[] indexs, List<String> yoko) {
			this.yokokey = new YokoKey(indexs, yoko);
		}

		/**
		 * 配列項目にデータを追加
		 *
		 * @param other 他の配列データ
		 */
		public void addValue(List<Object> other) {
			// The first call takes the list itself as the running value. Later calls merge
			// position by position, and need valueType to be set.
			if (value == null) {
				this.value = other;
			} else {
				for (int i = 0; i < other.size(); i++) {
					SearchItem item = valueType.get(i);
					if (item.isAmountType()) {
						if (!Util.isNullOrEmpty(other.get(i))) {
							// Empty incoming amounts are skipped, and the others are added to the
							// running sum.
							value.set(i, DecimalUtil.toBigDecimalNVL(value.get(i)).add(
								DecimalUtil.toBigDecimalNVL(other.get(i))));
						}
					} else {
						// A text value is taken while the cell is empty or matches. A mismatch
						// gives "*", which stays "*" for later rows. For example, "A" then "A"
						// gives "A", and "A" then "B" gives "*".
						if (value.get(i) == null) {
							value.set(i, other.get(i));
						} else if (Util.avoidNullNT(value.get(i)).equals(Util.avoidNullNT(other.get(i)))) {
							value.set(i, other.get(i));
						} else {
							value.set(i, "*");
						}
					}
				}
			}
		}

		/**
		 * 項目値の種類
		 *
		 * @param valueType 項目値の種類
		 **/
		public void setValueType(List<SearchItem> valueType) {
			this.valueType = valueType;
		}

		/**
		 * 項目値の種類
		 *
		 * @return valueType 項目値の種類
		 **/
		public List<SearchItem> getValueType() {
			return this.valueType;
		}

		/**
		 * 有効桁数保持
		 *
		 * @param digitMap digitMap
		 */
		public void setDigitMap(Map<SearchItem, Integer> digitMap) {
			this.digitMap = digitMap;
		}

		/**
		 * @return digitMap
		 */
		public Map<SearchItem, Integer> getDigitMap() {
			return digitMap;
		}

		/**
		 * 縦情報を取得
		 *
		 * @return 縦情報
		 **/
		public List<String> getTate() {
			return this.tatekey.tate;
		}

		/**
		 * 横情報を取得
		 *
		 * @return 横情報
		 **/
		public List<String> getYoko() {
			return this.yokokey.yoko;
		}

		/**
		 * 項目値を取得
		 *
		 * @return 項目値
		 **/
		public List<Object> getValue() {
			return this.value;
		}

		@Override
		public int hashCode() {
			// The constant hash puts every instance in one bucket, so map lookups rely on equals.
			return 0;
		}

		@Override
		public boolean equals(Object o) {

			// Compares only the vertical and horizontal values, not the aggregated values.
			if (!equalsTate((TateYokoValue) o)) {
				return false;
			}

			if (!equalsYoko((TateYokoValue) o)) {
				return false;
			}

			return true;
		}

		/**
		 * 縦項目情報比較
		 *
		 * @param target 比較対象
		 * @return True:同じ縦情報 False:違う縦情報
		 */
		public boolean equalsTate(TateYokoValue target) {

			if (target == null) {
				return false;
			}

			// Loops over this key's length, so the target must have at least as many values.
			for (int i = 0; i < this.getTate().size(); i++) {
				String targetValue = Util.avoidNull(target.getTate().get(i));

				if (!Util.avoidNull(this.getTate().get(i)).equals(targetValue)) {
					return false;
				}
			}

			return true;
		}

		/**
		 * 横項目情報比較
		 *
		 * @param target 比較対象
		 * @return True:同じ横情報 False:違う横情報
		 */
		public boolean equalsYoko(TateYokoValue target) {

			if (target == null) {
				return false;
			}

			for (int i = 0; i < this.getYoko().size(); i++) {
				String targetValue = Util.avoidNull(target.getYoko().get(i));

				if (!Util.avoidNull(this.getYoko().get(i)).equals(targetValue)) {
					return false;
				}
			}

			return true;
		}

		/**
		 * TateKey取得する
		 *
		 * @return TateKey
		 */
		public TateKey getTateKey() {
			return this.tatekey;
		}

		/**
		 * YokoKey取得する
		 *
		 * @return YokoKey
		 */
		public YokoKey getYokoKey() {
			return this.yokokey;
		}

		@Override
		public String toString() {
			StringBuilder chars = new StringBuilder();
			chars.append("[");
			for (int i = 0; i < getTate().size(); i++) {
				chars.append("\"").append(getTate().get(i)).append("\"").append("/");
			}
			chars.append(" - ");
			for (int i = 0; i < getYoko().size(); i++) {
				chars.append("\"").append(getYoko().get(i)).append("\"").append("/");
			}
			chars.append(" - ");
			for (int i = 0; i < value.size(); i++) {
				chars.append("\"").append(value.get(i)).append("\"").append("/");
			}
			chars.append("]");

			return chars.toString();
		}
	}

	/**
	 * YokoKey
	 *
	 */
	public class YokoKey {

		public int[] indexs;

		public List<String> yoko;

		/**
		 * コンストラクタ
		 *
		 * @param indexs インデックスコード
		 * @param yoko 横軸項目
		 **/
		public YokoKey(int[] indexs, List<String> yoko) {
			this.indexs = indexs;
			this.yoko = yoko;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			// After the identity check, keys match when their values agree position by position.
			// The indexs array is not compared.
			if (super.equals(o)) {
				return true;
			}

			for (int i = 0; i < yoko.size(); i++) {
				String value = Util.avoidNull(((YokoKey) o).yoko.get(i));

				if (!Util.avoidNull(yoko.get(i)).equals(value)) {
					return false;
				}
			}

			return true;
		}

		@Override
		public String toString() {
			StringBuilder chars = new StringBuilder();
			for (int i = 0; i < yoko.size(); i++) {
				chars.append("\"").append(yoko.get(i)).append("\"").append("/");
			}

			return chars.toString();
		}
	}

	/**
	 * TateKey
	 *
	 */
	public class TateKey {

		public int[] indexs;

		public List<String> tate;

		/**
		 * コンストラクタ
		 *
		 * @param indexs インデックスコード
		 * @param tate 縦軸項目
		 **/
		public TateKey(int[] indexs, List<String> tate) {
			this.indexs = indexs;
			this.tate = tate;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {

			if (super.equals(o)) {
				return true;
			}

			// Same rule as YokoKey, comparing the vertical values.
			for (int i = 0; i < tate.size(); i++) {
				String value = Util.avoidNull(((TateKey) o).tate.get(i));

				if (!Util.avoidNull(tate.get(i)).equals(value)) {
					return false;
				}
			}

			return true;
		}

		@Override
		public String toString() {
			StringBuilder chars = new StringBuilder();
			for (int i = 0; i < tate.size(); i++) {
				chars.append("\"").append(tate.get(i)).append("\"").append("/");
			}

			return chars.toString();
		}
	}

	/**
	 * 2つのリストをつなげた値を作成する
	 *
	 * @param arr1
	 * @param arr2
	 * @return key
	 */
	protected static String getSortKey(List<String> arr1, List<String> arr2) {
		// Both lists are joined into one so a vertical and horizontal pair maps to one string.
		List<String> all = new ArrayList<String>();
		all.addAll(arr1);
		all.addAll(arr2);

		return all.toString();
	}

	/**
	 * ArrayComparator
	 *
	 */
	public class ArrayComparator implements Comparator {

		/** 項目インデックス */
		protected int[] indexs = null;

		/**
		 * 引数付きコンストラクタ
		 *
		 * @param indexs 項目インデックス
		 */
		public ArrayComparator(int[] indexs) {
			this.indexs = indexs;
		}

		@Override
		public int compare(Object o1, Object o2) {
			// Passes the stored indexes so each position knows which SearchItem it holds.
			return compareArray((List) o1, (List) o2, indexs);
		}
	}

	/**
	 * リストを項目ごとに比較する
	 *
	 * @param arr1
	 * @param arr2
	 * @param indexs 項目インデックス
	 * @return 比較値
	 */
	protected static int compareArray(List<String> arr1, List<String> arr2, int[] indexs) {

		for (int i = 0; i < arr1.size(); i++) {
			String y1 = Util.avoidNullNT(arr1.get(i));
			String y2 = Util.avoidNullNT(arr2.get(i));

			int comp = 0;

			// Number-type items compare as decimals, so "9" sorts before "10", which plain text
			// order would reverse. Other items compare after padding both strings to 80 with
			// spaces.
			if (SearchItem.indexOf(indexs[i]).isNumberType()) {
				comp = DecimalUtil.toBigDecimalNVL(y1).compareTo(DecimalUtil.toBigDecimalNVL(y2));
			} else {
				comp = StringUtil.fill(y1, 80, ' ').compareTo(StringUtil.fill(y2, 80, ' '));
			}

			// The first differing position decides the order, and lists equal at every position
			// return 0.
			if (comp != 0) {
				return comp;
			}

		}

		return 0;
	}

}
