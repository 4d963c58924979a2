/*
 * Builds the year-end inventory transfer sheet from a SettleInventoryBook: getExcel runs
 * createReport, returns the bytes from getBinary and wraps any exception in TException.
 * createReport first stores the key-currency decimal point in a field. It then writes the detail
 * and postDetail rows of each LedgerSheet as seventeen cells under seventeen headers. A
 * department, vessel or oil type value that repeats the previous written row is left blank.
 * Amounts use either the row's own decimal points or the key-currency one.
 */
package jp.co.zaltefen.trans2.bm.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryBook;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 決算振替（在庫）Excel
 */
public class SettleInventoryExcel extends TExcel {

	/** 登録会社 */
	protected Company company = null;

	/** 基軸通貨の小数部桁数 */
	protected int keyDecimalPoint = 0;

	/**
	 * コンストラクタ
	 * @param lang
	 * @param company
	 */
	public SettleInventoryExcel(String lang, Company company) {
		super(lang);
		this.company = company;
	}

	/**
	 * @param book 決算振替（在庫）レポート
	 * @return 決算振替（在庫）照会 Excel出力 バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(SettleInventoryBook book) throws TException {
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excelの生成
	 * @param book
	 */
	public void createReport(SettleInventoryBook book) {

		// This is set here rather than in the constructor, so it must run before any cell that
		// uses keyDecimalPoint; getExcel always calls createReport first.
		keyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();

		TExcelSheet sheet = addSheet(getWord("CBM0069"));// 決算振替（在庫）照会

		// 列の設定
		sheet.addColumn(getWord("C00571"), 4200); // 部門コード
		sheet.addColumn(getWord("C00863"), 8000); // 部門名称
		sheet.addColumn(getWord("CBM0014"), 4200); // 船コード
		sheet.addColumn(getWord("CBM0046"), 8000); // 船名
		sheet.addColumn(getWord("CBM0017"), 4200); // 油種
		sheet.addColumn(getWord("CBM0047"), 8000); // 油種名称
		sheet.addColumn(getWord("CBM0070"), 6000); // 数量(期首)
		sheet.addColumn(getWord("C00371"), 4200); // 通貨
		sheet.addColumn(getWord("CBM0071"), 6000); // 金額
		sheet.addColumn(getWord("CBM0165"), 6000); // 邦貨金額
		sheet.addColumn(getWord("CBM0166"), 4200); // 補油・購入日
		// The C00371 header is used twice: once for the opening balance currency and once for the
		// purchase currency.
		sheet.addColumn(getWord("C00371"), 4200); // 通貨
		sheet.addColumn(getWord("CBM0167"), 6000); // 補油・購入数量
		sheet.addColumn(getWord("CBM0072"), 6000); // 購入金額
		sheet.addColumn(getWord("CBM0168"), 6000); // 邦貨金額
		sheet.addColumn(getWord("CBM0073"), 6000); // 2期繰振
		sheet.addColumn(getWord("CBM0169"), 6000); // 邦貨金額

		// The previous-value markers start empty inside each LedgerSheet, so grouping starts over
		// for every sheet.
		for (LedgerSheet wsheet : book.getSheet()) {

			// 前行と同じ部門・船・油種は空欄で出力する
			String preDepCode = "";
			String preVslCode = "";
			String preOilType = "";

			for (int i = 0; i < wsheet.getDetail().size(); i++) {
				SettleInventoryDetail detail = (SettleInventoryDetail) wsheet.getDetail().get(i);

				if (detail.getRowType() == SettleInventoryDetail.RowType.detail
					|| detail.getRowType() == SettleInventoryDetail.RowType.postDetail) {
					// detail、postDetailのみ出力

					TExcelRow row = sheet.addRow();

					String departmentCode = Util.avoidNull(detail.getDepCode());
					String departmentName = (detail.getDepartment() == null) ? "" : Util.avoidNull(detail
						.getDepartment()
						.getName());

					String vslCode = Util.avoidNull(detail.getVesselCode());
					String vslName = (detail.getVessel() == null) ? "" : Util.avoidNull(detail.getVessel().getName());

					String oilType = Util.avoidNull(detail.getOilTypeKbn());
					String oilTypeName = (detail.getOilType() == null) ? "" : Util
						.avoidNull(detail.getOilType().getOilTypeName());

					// A new department resets the vessel and oil type markers to null, which no
					// string equals, so both are printed again even if their codes match the
					// previous row. Example: rows (D1,V1,A), (D1,V1,B), (D2,V1,B) show all six
					// cells, then only oil type B, then all six again.
					if (!departmentCode.equals(preDepCode)) {
						row.addCell(departmentCode);
						row.addCell(departmentName);
						preVslCode = null;
						preOilType = null;
					} else {
						row.addCell("");
						row.addCell("");
					}

					// In the same way, a new vessel forces the oil type to be printed.
					if (!vslCode.equals(preVslCode)) {
						row.addCell(vslCode);
						row.addCell(vslName);
						preOilType = null;
					} else {
						row.addCell("");
						row.addCell("");
					}

					if (!oilType.equals(preOilType)) {
						row.addCell(oilType);
						row.addCell(oilTypeName);
					} else {
						row.addCell("");
						row.addCell("");
					}

					// The opening quantity is shown only on detail rows; postDetail rows leave it
					// blank even when a quantity is present.
					if (detail.getOilSuryo() != null && detail.getRowType() == SettleInventoryDetail.RowType.detail) {
						row.addCell(detail.getOilSuryo(), 3);
					} else {
						row.addCell("");
					}

					if (!Util.isNullOrEmpty(detail.getPreCurrencyCode())) {
						row.addCell(detail.getPreCurrencyCode(), 0);
					} else {
						row.addCell("");
					}

					if (detail.getPreBalance() != null) {
						row.addCell(detail.getPreBalance(), detail.getPreDecimalPoint());
					} else {
						row.addCell("");
					}

					if (detail.getPreBalanceKey() != null) {
						row.addCell(detail.getPreBalanceKey(), keyDecimalPoint);
					} else {
						row.addCell("");
					}

					// Without a postDetail the five purchase cells are blank, so the two transfer
					// cells still fall under their own headers.
					if (detail.getPostDetail() != null) {
						row.addCell(DateUtil.toYMDString(detail.getPostDetail().getPurchaseDate()), 0);
						row.addCell(detail.getPostDetail().getNextCurrencyCode(), 0);
						row.addCell(detail.getPostDetail().getNextSuryo(), 3);
						row.addCell(detail.getPostDetail().getPostBalance(), detail.getPostDetail().getPostDecimalPoint());
						row.addCell(detail.getPostDetail().getPostBalanceKey(), keyDecimalPoint);
					} else {
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
					}

					/** 振替在庫金額 */
					row.addCell(detail.getTransferExpense(), detail.getPreDecimalPoint());

					/** 振替在庫金額Key */
					row.addCell(detail.getTransferExpenseKey(), keyDecimalPoint);

					// 前行の値を保持
					preDepCode = departmentCode;
					// The markers are updated only for written rows, so skipped row types do not
					// break a run of blanked values.
					preVslCode = vslCode;
					preOilType = oilType;
				}

			}

		}

	}
}
