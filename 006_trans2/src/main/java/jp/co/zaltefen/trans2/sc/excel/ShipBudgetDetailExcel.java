/*
 * Builds a one-sheet workbook of ship budget lines and returns its bytes. getDetails picks the
 * manager list, the owner list or both for the chosen spread, and getExcel folds those details
 * into Line objects keyed by subject code and cost division, so matching details from both lists
 * add up. Each Line sums amounts into numbered slots. On the estimate-year tab there are 36 slots,
 * three per month for yen, dollar and total, and only the base year's input details count; on the
 * other tab there are ten slots, one per year from the budget's estimate year. The lines are then
 * sorted by code and written out one row each.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.InputStatus;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudget;
import jp.co.zaltefen.trans2.sc.ui.SC0090EditDisplayDialogCtrl.Spread;
import jp.co.zaltefen.trans2.sc.ui.SC0090EditDisplayDialogCtrl.Tab;

/**
 * 予算設定 明細Excel: the budget lines of the edit dialog's sheet (manager, owner or both summed
 * up), either the estimate year by month (yen, dollar and total) or the ten years of the budget.
 */
public class ShipBudgetDetailExcel extends TExcel {

	/** 年数 */
	protected static final int YEARS = 10;

	/** 円小数点桁数 */
	protected int decimalPointJPY;

	/** USD小数点桁数 */
	protected int decimalPointUSD;

	/** 基軸通貨小数点桁数 */
	protected int keyDecimalPoint;

	/**
	 * @param lang 言語
	 * @param company 会社
	 */
	public ShipBudgetDetailExcel(String lang, Company company) {
		super(lang);
		// Decimal places are read once here and later used to format yen, dollar and key-currency
		// cells.
		decimalPointJPY = company.getJPY().getDecimalPoint();
		decimalPointUSD = company.getUSD().getDecimalPoint();
		keyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
	}

	/**
	 * @param list 船費予算
	 * @param kind 対象スプレッド
	 * @param size 対象タブ
	 * @return xls, or null when there is no line
	 * @throws TException
	 */
	public byte[] getExcel(List<ShipBudget> list, Spread kind, Tab size) throws TException {
		try {
			boolean estYear = Tab.EstYear.equals(size);

			// 科目・費用区分ごとの行 (Summary: manager and owner summed)
			Map<String, Line> lines = new LinkedHashMap<String, Line>();
			for (ShipBudget budget : list) {
				int baseYear = budget.getHeaderInfo().getEST_YEAR();
				for (OW_SHIP_ESTIMATE_DTL dtl : getDetails(budget, kind)) {
					// On the estimate-year tab, a detail is skipped if it targets another year,
					// has no simulate flag, or its flag is not INPUT.
					if (estYear && (dtl.getTARGET_YEAR() != baseYear || dtl.getSIMULATE_FLG() == null
						|| dtl.getSIMULATE_FLG() != InputStatus.INPUT.value)) {
						continue;
					}
					// The tab-joined key puts the same subject and cost division from the manager
					// and owner lists into one Line, which is how both spreads get summed.
					String key = dtl.getSUBJECT_CODE() + "\t" + Util.avoidNull(dtl.getCOST_KBN());
					Line line = lines.get(key);
					if (line == null) {
						// The first detail for a key supplies the name and codes shown on the row.
						line = new Line(dtl);
						lines.put(key, line);
					}
					if (estYear) {
						for (int m = 1; m <= 12; m++) {
							// Month m fills slots 3(m-1) to 3(m-1)+2; month 4, for example, uses
							// slots 9, 10 and 11.
							line.add(3 * (m - 1), dtl.getJPYAmount(m));
							line.add(3 * (m - 1) + 1, dtl.getUSDAmount(m));
							line.add(3 * (m - 1) + 2, dtl.getTotalAmount(m));
						}
						// The memo comes from the first detail of the line whose memo is not
						// empty.
						if (Util.isNullOrEmpty(line.memo)) {
							line.memo = dtl.getMEMO();
						}
					} else {
						// A TARGET_YEAR of 10 or more is taken as a calendar year and turned into
						// an offset from the base year (base 2030, target 2033 gives 3). A smaller
						// value is already an offset (5 stays 5). Offsets outside 0 to 9 are
						// dropped.
						int year = dtl.getTARGET_YEAR() >= YEARS ? dtl.getTARGET_YEAR() - baseYear : dtl.getTARGET_YEAR();
						if (year >= 0 && year < YEARS) {
							line.add(year, dtl.getAMOUNT());
						}
					}
				}
			}

			if (lines.isEmpty()) {
				// If no detail passed the filters, no workbook is built.
				return null;
			}

			TExcelSheet sheet = addSheet(getWord("CSC032"));
			sheet.addColumn(getWord("CSC066"), 8000); // 科目名
			sheet.addColumn(getWord("CSC067"), 4000); // 科目コード
			sheet.addColumn(getWord("CSC007"), 3000); // 費用区分
			// The year column labels use the first budget's estimate year. The list cannot be
			// empty here, because lines is not empty.
			int baseYear = list.get(0).getHeaderInfo().getEST_YEAR();
			if (estYear) {
				sheet.addColumn(getWord("CSC068"), 8000); // 摘要
				sheet.addColumn(getWord("CSC069"), 5000); // TOTAL(円)
				sheet.addColumn(getWord("CSC070"), 5000); // TOTAL($)
				sheet.addColumn(getWord("CSC071"), 5000); // TOTAL
				for (int m = 1; m <= 12; m++) {
					sheet.addColumn(m + " (\\)", 5000);
					sheet.addColumn(m + " ($)", 5000);
					sheet.addColumn(String.valueOf(m), 5000);
				}
			} else {
				for (int y = 0; y < YEARS; y++) {
					sheet.addColumn(String.valueOf(baseYear + y), 5000);
				}
			}

			List<Line> rows = new ArrayList<Line>(lines.values());
			Collections.sort(rows);
			for (Line line : rows) {
				TExcelRow row = sheet.addRow();
				row.addCell(line.dtl.getShipItemForShipBudget() == null ? "" : line.dtl.getShipItemForShipBudget().getName());
				row.addCell(line.dtl.getSUBJECT_CODE());
				ODType od = ODType.get(line.dtl.getCOST_KBN());
				row.addCell(od == null ? Util.avoidNull(line.dtl.getCOST_KBN()) : od.getName());
				if (estYear) {
					// Row totals are summed from the monthly slots; TOTAL(円), for example, adds
					// slots 0, 3, 6 and so on up to 33.
					BigDecimal jpy = BigDecimal.ZERO;
					BigDecimal usd = BigDecimal.ZERO;
					BigDecimal total = BigDecimal.ZERO;
					for (int m = 0; m < 12; m++) {
						jpy = jpy.add(line.get(3 * m));
						usd = usd.add(line.get(3 * m + 1));
						total = total.add(line.get(3 * m + 2));
					}
					row.addCell(Util.avoidNull(line.memo));
					row.addCell(jpy, decimalPointJPY);
					row.addCell(usd, decimalPointUSD);
					row.addCell(total, keyDecimalPoint);
					for (int m = 0; m < 12; m++) {
						row.addCell(line.get(3 * m), decimalPointJPY);
						row.addCell(line.get(3 * m + 1), decimalPointUSD);
						row.addCell(line.get(3 * m + 2), keyDecimalPoint);
					}
				} else {
					for (int y = 0; y < YEARS; y++) {
						row.addCell(line.get(y), keyDecimalPoint);
					}
				}
			}

			return getBinary();

		} catch (Exception e) {
			// Any failure while building or writing the sheet is rethrown wrapped in a TException.
			throw new TException(e);
		}
	}

	/**
	 * @param budget 船費予算
	 * @param kind 対象スプレッド
	 * @return the details the spread shows
	 */
	protected List<OW_SHIP_ESTIMATE_DTL> getDetails(ShipBudget budget, Spread kind) {
		List<OW_SHIP_ESTIMATE_DTL> list = new ArrayList<OW_SHIP_ESTIMATE_DTL>();
		// Owner leaves out the manager list and Manager leaves out the owner list, so any other
		// spread takes both. A null list is skipped.
		if (!Spread.Owner.equals(kind) && budget.getManagerDtlList() != null) {
			list.addAll(budget.getManagerDtlList());
		}
		if (!Spread.Manager.equals(kind) && budget.getOwnerDtlList() != null) {
			list.addAll(budget.getOwnerDtlList());
		}
		return list;
	}

	/**
	 * One line of the sheet: the first detail of a subject and cost division and its summed values.
	 */
	protected static class Line implements Comparable<Line> {

		/** 最初の明細 */
		protected OW_SHIP_ESTIMATE_DTL dtl;

		/** 摘要 */
		protected String memo;

		/** 金額 */
		protected Map<Integer, BigDecimal> values = new LinkedHashMap<Integer, BigDecimal>();

		/**
		 * @param dtl 最初の明細
		 */
		protected Line(OW_SHIP_ESTIMATE_DTL dtl) {
			this.dtl = dtl;
		}

		/**
		 * @param index 列
		 * @param value 加算する金額
		 */
		protected void add(int index, BigDecimal value) {
			// A slot not yet written and a null amount both pass through DecimalUtil.avoidNull
			// before adding, so a slot is never null.
			values.put(index, get(index).add(DecimalUtil.avoidNull(value)));
		}

		/**
		 * @param index 列
		 * @return 金額
		 */
		protected BigDecimal get(int index) {
			return DecimalUtil.avoidNull(values.get(index));
		}

		@Override
		public int compareTo(Line o) {
			// 科目コード、費用区分の順
			int c = Util.avoidNull(dtl.getSUBJECT_CODE()).compareTo(Util.avoidNull(o.dtl.getSUBJECT_CODE()));
			// When subject codes are equal, lines are ordered by cost division; null codes are
			// compared after Util.avoidNull.
			return c != 0 ? c : Util.avoidNull(dtl.getCOST_KBN()).compareTo(Util.avoidNull(o.dtl.getCOST_KBN()));
		}
	}
}
