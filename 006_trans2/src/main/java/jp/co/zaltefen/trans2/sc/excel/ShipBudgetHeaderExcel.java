/*
 * Exports a budget list as a one-sheet spreadsheet with a heading row and one row per list entry.
 * The constructor stores the starting year nendo and reads the JPY, USD and key-currency decimal
 * digit counts from the company. getExcel then runs createListReport and getBinary and turns any
 * exception into a TException. createListReport declares 46 columns: 24 descriptive ones, four
 * current-year amounts and two amounts for each of the nine following years. Every data row must
 * fill them in the same order.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetListViewObject;

/**
 * 予算設定Excel画面ブレークダウンリスト
 */
public class ShipBudgetHeaderExcel extends TExcel {

	/** シート名 */
	protected String sheetName = getWord("C02216"); // 予算登録

	/**
	 * Starting year for the amount headings. createListReport increments it nine times, so after
	 * that call it holds the last year written, not the constructor value.
	 */
	protected int nendo;

	/** 円小数点桁数 **/
	protected int decimalPointJPY;

	/** USD小数点桁数 */
	protected int decimalPointUSD;

	/** 会社金額小数点桁数 */
	protected int keyDecimalPoint;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param nendo (A)年度
	 * @param company (A)会社
	 */
	public ShipBudgetHeaderExcel(String lang, int nendo, Company company) {
		// Java runs field initializers only after this super call returns, so sheetName's getWord
		// lookup happens after the base class has received the language.
		super(lang);

		this.nendo = nendo;

		// A null company or a null currency entry throws NullPointerException here, before any
		// sheet exists.
		decimalPointJPY = company.getJPY().getDecimalPoint();
		decimalPointUSD = company.getUSD().getDecimalPoint();
		keyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
	}

	/**
	 * 予算設定Excel画面ブレークダウンリスト
	 * 
	 * @param list 一覧データ
	 * @return 予算設定.xls
	 * @throws TException
	 */
	public byte[] getExcel(List<ShipBudgetListViewObject> list) throws TException {

		// Any exception from building the list or serializing reaches the caller as a TException.
		try {

			createListReport(list);

			return getBinary();

		} catch (Exception e) {

			throw new TException(e);
		}

	}

	/**
	 * getExcelファイル作成
	 * 
	 * @param dataList
	 */
	public void createListReport(List<ShipBudgetListViewObject> dataList) {

		// The sheet name was resolved once, when the object was constructed.
		TExcelSheet sheet = addSheet(sheetName);

		// 幅指定
		sheet.addColumn(getWord("C00638"), 5000); // 船舶コード
		// Each addColumn call appends a heading with its width, so the order of these calls fixes
		// the column positions the data row fills below.
		sheet.addColumn(getWord("C01481"), 5000); // 船舶名称
		sheet.addColumn(getWord("C01829"), 5000); // 序数
		sheet.addColumn(getWord("C01477"), 5000); // 船種
		sheet.addColumn(getWord("C01355"), 5000); // 船の容量
		sheet.addColumn(getWord("C00633"), 8000); // 船舶オーナーコード
		sheet.addColumn(getWord("C00827"), 8000); // オーナー名称
		sheet.addColumn(getWord("C01353"), 5000); // 新造年月
		sheet.addColumn(getWord("C01344"), 5000); // 年齢
		sheet.addColumn(getWord("C00645"), 8000); // 船主コード
		sheet.addColumn(getWord("C01424"), 8000); // 複合管理会社名
		sheet.addColumn(getWord("C01397"), 5000); // 船籍
		sheet.addColumn(getWord("C01371"), 5000); // 船員構成
		sheet.addColumn(getWord("CSC133"), 5000); // ＰＩクラブ顧客
		sheet.addColumn(getWord("CSC134"), 5000); // PIクラブ名称
		sheet.addColumn(getWord("CSC135"), 5000); // H&M顧客
		sheet.addColumn(getWord("CSC136"), 5000); // H&M顧客名
		sheet.addColumn(getWord("C00932"), 12000); // 特記事項
		sheet.addColumn(getWord("C10993"), 5000); // 更新日
		sheet.addColumn(getWord("CSC172"), 5000); // 複合管理会社到着日
		sheet.addColumn(getWord("CSC173"), 5000); // オーナー到着日
		sheet.addColumn(getWord("C01883"), 8500); // 科目
		sheet.addColumn(getWord("C01473"), 8000); // 科目名
		sheet.addColumn(getWord("C01832"), 5000); // 上昇率
		// 上昇率の後に一年ずつ年度×予算額を出していくための処理
		// 予算額の見出しに(\)と($)も追加
		String managerCompany = new StringBuilder(" (").append(getWord("C01424")).append(")").toString(); // 複合管理会社
		String ownerCompany = new StringBuilder(" (").append(getWord("C00827")).append(")").toString(); // オーナー
		// Each amount heading is the year, the localized party name in parentheses and a currency
		// suffix; this Java literal holds a single backslash.
		String JPY = " (\\)";
		String USD = " ($)";
		// Only the starting year gets JPY columns. For both currencies, the manager column is
		// written before the owner column.
		sheet.addColumn(new StringBuilder(String.valueOf(nendo)).append(managerCompany).append(JPY).toString(), 8000); // 計上年予算額（管理会社）（円）
		sheet.addColumn(new StringBuilder(String.valueOf(nendo)).append(ownerCompany).append(JPY).toString(), 8000); // 計上年予算額（オーナー）（円）
		sheet.addColumn(new StringBuilder(String.valueOf(nendo)).append(managerCompany).append(USD).toString(), 8000); // 計上年予算額（管理会社）($)
		sheet.addColumn(new StringBuilder(String.valueOf(nendo)).append(ownerCompany).append(USD).toString(), 8000); // 計上年予算額（オーナー）($)
		// ++nendo advances the year before the manager heading, and the owner heading reuses that
		// year. Starting from N, the loop writes pairs for N+1 through N+9 and leaves nendo at
		// N+9.
		for (int i = 1; i < 10; i++) { // 翌年度から9年度分
			sheet.addColumn(new StringBuilder(String.valueOf(++nendo)).append(managerCompany).append(USD).toString(),
				8000); // 計上年予算額（管理会社）($)
			sheet.addColumn(new StringBuilder(String.valueOf(nendo)).append(ownerCompany).append(USD).toString(), 8000); // 計上年予算額（オーナー）($)
		}

		// 内容表示
		for (ShipBudgetListViewObject bean : dataList) {
			// One row per bean, so an empty list yields a sheet with only the heading row.
			TExcelRow newRow = sheet.addRow();

			newRow.addCell(bean.getVesselCode()); // 船舶コード
			newRow.addCell(bean.getVesselNames()); // 船舶コード名称
			newRow.addCell(bean.getOdr()); // 序数
			newRow.addCell(bean.getShipTypeName()); // 船種名称
			newRow.addCell(bean.getCapcity()); // 容量
			newRow.addCell(bean.getOwnerCompanyCode()); // オーナー顧客コード
			newRow.addCell(bean.getOwnerCompanyNames()); // オーナー顧客名
			newRow.addCell(bean.getBuiltDate()); // 新造年月
			// Age is computed against the date of the export, so the same data exported on
			// different days can show different ages.
			newRow.addCell(bean.getAge(Util.getCurrentDate())); // 年齢
			newRow.addCell(bean.getManagerCompanyCode()); // 複合管理会社コード
			newRow.addCell(bean.getManagerCompanyNames()); // 複合管理会社名
			newRow.addCell(bean.getShipFlag()); // 船籍
			newRow.addCell(bean.getCrewInfo()); // 船員構成情報
			newRow.addCell(bean.getPiCustomerCode()); // PIクラブ顧客コード
			newRow.addCell(bean.getPiNames()); // PIクラブ名
			newRow.addCell(bean.getHmCust()); // H&M顧客コード
			newRow.addCell(bean.getHmNames()); // H&M顧客名
			newRow.addCell(bean.getRemarks()); // 特記事項
			newRow.addCell(bean.getUpdDate()); // 予算設定更新年月日
			newRow.addCell(bean.getManagerImportDate()); // 複合管理会社到着日
			newRow.addCell(bean.getOwnerImportDate()); // オーナー到着日
			newRow.addCell(bean.getSubjectCode());// 費目コード
			newRow.addCell(bean.getCfpSubjectName()); // 費目名
			newRow.addCell(bean.getUpRate()); // 上昇率
			// The current-year amounts use the JPY and USD digit counts, while the nine later
			// years, headed ($), use the key-currency count.
			newRow.addCell(bean.getManager0JPY(), decimalPointJPY); // 当期予算（管理会社 ￥）
			newRow.addCell(bean.getOwner0JPY(), decimalPointJPY); // 当期予算（オーナー ￥）
			newRow.addCell(bean.getManager0(), decimalPointUSD); // 当期予算（複合管理会社）
			newRow.addCell(bean.getOwner0(), decimalPointUSD); // 当期予算（オーナー）
			// Indexes 1 to 9 follow the heading loop's order, with manager before owner for each
			// year.
			newRow.addCell(bean.getManager1(), keyDecimalPoint); // 第１期予算（複合管理会社）
			newRow.addCell(bean.getOwner1(), keyDecimalPoint); // 第１期予算（オーナー）
			newRow.addCell(bean.getManager2(), keyDecimalPoint); // 第２期予算（複合管理会社）
			newRow.addCell(bean.getOwner2(), keyDecimalPoint); // 第２期予算（オーナー）
			newRow.addCell(bean.getManager3(), keyDecimalPoint); // 第３期予算（複合管理会社）
			newRow.addCell(bean.getOwner3(), keyDecimalPoint); // 第３期予算（オーナー）
			newRow.addCell(bean.getManager4(), keyDecimalPoint); // 第４期予算（複合管理会社）
			newRow.addCell(bean.getOwner4(), keyDecimalPoint); // 第４期予算（オーナー）
			newRow.addCell(bean.getManager5(), keyDecimalPoint); // 第５期予算（複合管理会社）
			newRow.addCell(bean.getOwner5(), keyDecimalPoint); // 第５期予算（オーナー）
			newRow.addCell(bean.getManager6(), keyDecimalPoint); // 第６期予算（複合管理会社）
			newRow.addCell(bean.getOwner6(), keyDecimalPoint); // 第６期予算（オーナー）
			newRow.addCell(bean.getManager7(), keyDecimalPoint); // 第７期予算（複合管理会社）
			newRow.addCell(bean.getOwner7(), keyDecimalPoint); // 第７期予算（オーナー）
			newRow.addCell(bean.getManager8(), keyDecimalPoint); // 第８期予算（複合管理会社）
			newRow.addCell(bean.getOwner8(), keyDecimalPoint); // 第８期予算（オーナー）
			newRow.addCell(bean.getManager9(), keyDecimalPoint); // 第９期予算（複合管理会社）
			newRow.addCell(bean.getOwner9(), keyDecimalPoint); // 第９期予算（オーナー）
		}
	}
}
