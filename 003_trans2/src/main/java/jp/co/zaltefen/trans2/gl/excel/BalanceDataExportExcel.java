/*
 * Builds an Excel workbook in memory and returns it as bytes, with one sheet of header columns and
 * one row per BalanceData record. getExcel runs createReport to fill the sheet, then reads the
 * binary from the TExcel base class. The company's AccountConfig decides which optional column
 * groups exist. Both the header pass and the row pass check the same flags in the same order, so
 * each cell lands under its own title. Amount cells take their decimal count from the row's own
 * currency or from the company's key currency.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceData;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceDataGetterCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 仕訳明細情報のExcel
 */
public class BalanceDataExportExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public BalanceDataExportExcel(String lang) {
		// The language only goes on to TExcel; this class has no fields, so all sheet and row
		// state lives in the base class.
		super(lang);
	}

	/**
	 * エクセル作成
	 * 
	 * @param highBalCond 仕訳明細条件
	 * @param company 会社
	 * @param list 仕訳明細データ
	 * @return Excelバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(BalanceDataGetterCondition highBalCond, Company company, List<BalanceData> list) throws TException {

		// Any failure is wrapped into TException, so callers handle one checked type. That
		// includes runtime exceptions such as a null condition, company or list, or a null
		// AccountConfig.
		try {

			// The sheet has to be filled before getBinary reads the workbook back. createReport is
			// public, so a caller that uses it directly must call getBinary itself afterwards.
			createReport(highBalCond, company, list);
			return getBinary();

		} catch (Exception e) {
			throw new TException(e);

		}
	}

	/**
	 * Excel作成処理
	 * 
	 * @param highBalCond 仕訳明細条件
	 * @param company 会社
	 * @param list 仕訳明細データ
	 */
	public void createReport(BalanceDataGetterCondition highBalCond, Company company, List<BalanceData> list) {

		// シート作成
		TExcelSheet sheet = addSheet(highBalCond.getTitle());

		// The config is read once and used by both passes. If its flags changed between the header
		// loop and the row loop, rows would carry a different cell count than the header has
		// columns.
		AccountConfig ac = company.getAccountConfig();

		// 基軸通貨の小数の桁数
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

		// ヘッダー項目
		sheet.addColumn(getWord("C00596"), 6000); // 会社コード
		// Every column is given width 6000. Header order here must match the addCell order in the
		// loop below. Adding or moving a header without the matching cell shifts every later value
		// under the wrong title.
		sheet.addColumn(getWord("C00599"), 6000); // 伝票日付
		sheet.addColumn(getWord("C00605"), 6000); // 伝票番号
		sheet.addColumn(getWord("C01588"), 6000); // 行番号
		sheet.addColumn(getWord("C01940"), 6000); // 計上年度
		sheet.addColumn(getWord("C01941"), 6000); // 計上月度
		sheet.addColumn(getWord("C01226"), 6000); // 借貸
		sheet.addColumn(getWord("C00572"), 6000); // 科目コード
		sheet.addColumn(getWord("C00700"), 6000); // 科目名称
		sheet.addColumn(getWord("C00602"), 6000); // 補助科目コード
		sheet.addColumn(getWord("C00701"), 6000); // 補助科目名称
		// The detail-item code and name pair appears only when the config enables it. The row loop
		// at 225 tests the same flag, so both sides gain or lose exactly two positions.
		if (ac.isUseDetailItem()) {
			sheet.addColumn(getWord("C00603"), 6000); // 内訳科目コード
			sheet.addColumn(getWord("C00702"), 6000); // 内訳科目名称
		}
		sheet.addColumn(getWord("C00571"), 6000); // 部門コード
		sheet.addColumn(getWord("C10538"), 6000); // 部門名称
		// From here the labels are bare word codes. Their meaning comes from the matching cells:
		// these 21 columns, up to 107, pair one-to-one with the 21 cells from getSWK_ZEI_KBN to
		// getSWK_EMP_NAME.
		sheet.addColumn(getWord("C00673"), 6000);
		sheet.addColumn(getWord("C00665"), 6000);
		sheet.addColumn(getWord("C00556"), 6000);
		sheet.addColumn(getWord("C10648"), 6000);
		sheet.addColumn(getWord("C10649"), 6000);
		sheet.addColumn(getWord("C10988"), 6000);
		sheet.addColumn(getWord("C10989"), 6000);
		sheet.addColumn(getWord("C10990"), 6000);
		sheet.addColumn(getWord("C10991"), 6000);
		sheet.addColumn(getWord("C01631"), 6000);
		sheet.addColumn(getWord("C01632"), 6000);
		sheet.addColumn(getWord("C10992"), 6000);
		sheet.addColumn(getWord("C00573"), 6000);
		sheet.addColumn(getWord("C00774"), 6000);
		sheet.addColumn(getWord("C01554"), 6000);
		sheet.addColumn(getWord("C01560"), 6000);
		sheet.addColumn(getWord("C00119"), 6000);
		sheet.addColumn(getWord("C00786"), 6000);
		sheet.addColumn(getWord("C00830"), 6000);
		sheet.addColumn(getWord("C00697"), 6000);
		sheet.addColumn(getWord("C00807"), 6000);
		// Each of the six management groups adds a code and name pair only when its flag is set.
		// For example, with only groups 1 and 3 enabled, four columns are added here and four
		// cells per row at 252 to 274.
		if (ac.isUseManagement1()) {
			sheet.addColumn(getWord("C01561"), 6000); // 管理１コード
			sheet.addColumn(getWord("C01972"), 6000); // 管理１名称
		}
		if (ac.isUseManagement2()) {
			sheet.addColumn(getWord("C01562"), 6000); // 管理２コード
			sheet.addColumn(getWord("C01973"), 6000); // 管理２名称
		}
		if (ac.isUseManagement3()) {
			sheet.addColumn(getWord("C01563"), 6000); // 管理３コード
			sheet.addColumn(getWord("C01974"), 6000); // 管理３名称
		}
		if (ac.isUseManagement4()) {
			sheet.addColumn(getWord("C01564"), 6000); // 管理４コード
			sheet.addColumn(getWord("C01975"), 6000); // 管理４名称
		}
		if (ac.isUseManagement5()) {
			sheet.addColumn(getWord("C01565"), 6000); // 管理５コード
			sheet.addColumn(getWord("C01976"), 6000); // 管理５名称
		}
		if (ac.isUseManagement6()) {
			sheet.addColumn(getWord("C01566"), 6000); // 管理６コード
			sheet.addColumn(getWord("C01977"), 6000); // 管理６名称
		}

		// This fixed column sits between the optional management and non-accounting groups. Its
		// cell is the HAS_DATE value at 277, so it has to stay in this slot.
		sheet.addColumn(getWord("C00431"), 6000);
		// Each enabled non-accounting item adds a single column, not a pair. The row loop adds one
		// getSWK_HM cell per enabled flag.
		if (ac.isUseNotAccounting1()) {
			sheet.addColumn(getWord("C01291"), 6000); // 非会計項目１
		}
		if (ac.isUseNotAccounting2()) {
			sheet.addColumn(getWord("C01292"), 6000); // 非会計項目２
		}
		if (ac.isUseNotAccounting3()) {
			sheet.addColumn(getWord("C01293"), 6000); // 非会計項目３
		}
		sheet.addColumn(getWord("C10896"), 6000); // 手入力フラグ
		sheet.addColumn(getWord("C00567"), 6000); // データ区分
		sheet.addColumn(getWord("C01069"), 6000); // 更新区分
		sheet.addColumn(getWord("C00610"), 6000); // 決算修正区分
		sheet.addColumn(getWord("C10897"), 6000); // 自動仕訳用科目コード
		sheet.addColumn(getWord("C10898"), 6000); // 自動仕訳用補助科目コード
		sheet.addColumn(getWord("C10899"), 6000); // 自動仕訳内訳科目コード
		sheet.addColumn(getWord("C10900"), 6000); // 自動仕訳部門コード
		// The 58 fixed columns from here to the end pair in order with the 58 cells from
		// getSWK_KESI_KBN through getSWK_AR_DATE.
		sheet.addColumn(getWord("C01173"), 6000);
		sheet.addColumn(getWord("C10724"), 6000);
		sheet.addColumn(getWord("C10993"), 6000);
		sheet.addColumn(getWord("C10994"), 6000);
		sheet.addColumn(getWord("C10995"), 6000);
		sheet.addColumn(getWord("C11049"), 6000);
		sheet.addColumn(getWord("C11022"), 6000);
		sheet.addColumn(getWord("C11023"), 6000);
		sheet.addColumn(getWord("C11024"), 6000);
		sheet.addColumn(getWord("C10951"), 6000);
		sheet.addColumn(getWord("C10997"), 6000);
		sheet.addColumn(getWord("C10998"), 6000);
		sheet.addColumn(getWord("C10999"), 6000);
		sheet.addColumn(getWord("C11000"), 6000);
		sheet.addColumn(getWord("C11001"), 6000);
		sheet.addColumn(getWord("C11002"), 6000);
		sheet.addColumn(getWord("C11003"), 6000);
		sheet.addColumn(getWord("C11004"), 6000);
		sheet.addColumn(getWord("C11005"), 6000);
		sheet.addColumn(getWord("C11006"), 6000);
		sheet.addColumn(getWord("C11007"), 6000);
		sheet.addColumn(getWord("C11008"), 6000);
		sheet.addColumn(getWord("C11009"), 6000);
		sheet.addColumn(getWord("C11010"), 6000);
		sheet.addColumn(getWord("C11011"), 6000);
		sheet.addColumn(getWord("C11012"), 6000);
		sheet.addColumn(getWord("C01652"), 6000);
		sheet.addColumn(getWord("C00569"), 6000);
		sheet.addColumn(getWord("C11013"), 6000);
		sheet.addColumn(getWord("C00284"), 6000);
		sheet.addColumn(getWord("C03086"), 6000);
		sheet.addColumn(getWord("C01945"), 6000);
		sheet.addColumn(getWord("C01812"), 6000);
		sheet.addColumn(getWord("C01946"), 6000);
		sheet.addColumn(getWord("C01947"), 6000);
		sheet.addColumn(getWord("C00217"), 6000);
		sheet.addColumn(getWord("C00917"), 6000);
		sheet.addColumn(getWord("C02444"), 6000);
		sheet.addColumn(getWord("C00682"), 6000);
		sheet.addColumn(getWord("C01098"), 6000);
		sheet.addColumn(getWord("C00864"), 6000);
		sheet.addColumn(getWord("C02920"), 6000);
		sheet.addColumn(getWord("C10267"), 6000);
		sheet.addColumn(getWord("C11014"), 6000);
		sheet.addColumn(getWord("C11015"), 6000);
		sheet.addColumn(getWord("C11016"), 6000);
		sheet.addColumn(getWord("C11017"), 6000);
		sheet.addColumn(getWord("C01950"), 6000);
		sheet.addColumn(getWord("C11020"), 6000);
		sheet.addColumn(getWord("C11021"), 6000);
		sheet.addColumn(getWord("C11018"), 6000);
		sheet.addColumn(getWord("C11019"), 6000);
		sheet.addColumn(getWord("C02499"), 6000);
		sheet.addColumn(getWord("C04235"), 6000);
		sheet.addColumn(getWord("C01955"), 6000);
		sheet.addColumn(getWord("C01879"), 6000);
		sheet.addColumn(getWord("C10092"), 6000);
		sheet.addColumn(getWord("C01273"), 6000);

		// 検索結果を出力
		for (BalanceData bean : list) {

			// One sheet row is added per bean, in list order. An empty list leaves a sheet with
			// headers only.
			TExcelRow newRow = sheet.addRow();
			newRow.addCell(bean.getKAI_CODE()); // 会社コード
			// Dates go in as text from DateUtil.toYMDString, with 0 as the second argument. The
			// same pattern is used for every date cell below.
			newRow.addCell(DateUtil.toYMDString(bean.getSWK_DEN_DATE()), 0); // 伝票日付
			newRow.addCell(bean.getSWK_DEN_NO()); // 伝票番号
			// Line number, fiscal year and month are written with 4 as the second argument, as are
			// rates, the update count and getSWK_KESI_KBN.
			newRow.addCell(bean.getSWK_GYO_NO(), 4); // 行番号
			newRow.addCell(bean.getSWK_NENDO(), 4); // 計上年度
			newRow.addCell(bean.getSWK_TUKIDO(), 4); // 計上月度
			newRow.addCell(bean.getSWK_DC_KBN()); // 借貸
			newRow.addCell(bean.getSWK_KMK_CODE()); // 科目コード
			newRow.addCell(bean.getSWK_KMK_NAME()); // 科目名称
			newRow.addCell(bean.getSWK_HKM_CODE()); // 補助科目コード
			newRow.addCell(bean.getSWK_HKM_NAME()); // 補助科目名称
			if (ac.isUseDetailItem()) {
				newRow.addCell(bean.getSWK_UKM_CODE()); // 内訳科目コード
				newRow.addCell(bean.getSWK_UKM_NAME()); // 内訳科目名称
			}
			newRow.addCell(bean.getSWK_DEP_CODE()); // 部門コード
			newRow.addCell(bean.getSWK_DEP_NAME()); // 部門名称
			newRow.addCell(bean.getSWK_ZEI_KBN());
			newRow.addCell(bean.getSWK_CUR_CODE());
			newRow.addCell(bean.getSWK_CUR_RATE(), 4);
			// The six input-currency amounts use this row's own currency digit count,
			// getSWK_CUR_DEC_KETA, so it can differ from row to row.
			newRow.addCell(bean.getSWK_DR_IN_KIN(), bean.getSWK_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_CR_IN_KIN(), bean.getSWK_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_IN_KIN(), bean.getSWK_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_DR_IN_TAX(), bean.getSWK_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_CR_IN_TAX(), bean.getSWK_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_IN_TAX(), bean.getSWK_CUR_DEC_KETA());
			// The key-currency amounts use keyDecimalPoint, which is the same for every row. For
			// example, if the key currency has 0 decimals and a row's currency has 2,
			// getSWK_DR_IN_KIN gets 2 and getSWK_DR_KIN gets 0.
			newRow.addCell(bean.getSWK_DR_KIN(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_CR_KIN(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_KIN(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_ZEI_CODE());
			newRow.addCell(bean.getSWK_ZEI_NAME());
			// The tax rate is the one cell written with 1 as its second argument.
			newRow.addCell(bean.getSWK_ZEI_RATE(), 1);
			newRow.addCell(bean.getSWK_GYO_TEK_CODE());
			newRow.addCell(bean.getSWK_GYO_TEK());
			newRow.addCell(bean.getSWK_TRI_CODE());
			newRow.addCell(bean.getSWK_TRI_NAME());
			newRow.addCell(bean.getSWK_EMP_CODE());
			newRow.addCell(bean.getSWK_EMP_NAME());
			// These checks must mirror the header checks at 108 to 130, flag for flag and in the
			// same order, to keep the code and name cells aligned.
			if (ac.isUseManagement1()) {
				newRow.addCell(bean.getSWK_KNR_CODE_1()); // 管理１コード
				newRow.addCell(bean.getSWK_KNR_NAME_1()); // 管理１名称
			}
			if (ac.isUseManagement2()) {
				newRow.addCell(bean.getSWK_KNR_CODE_2()); // 管理２コード
				newRow.addCell(bean.getSWK_KNR_NAME_2()); // 管理２名称
			}
			if (ac.isUseManagement3()) {
				newRow.addCell(bean.getSWK_KNR_CODE_3()); // 管理３コード
				newRow.addCell(bean.getSWK_KNR_NAME_3()); // 管理３名称
			}
			if (ac.isUseManagement4()) {
				newRow.addCell(bean.getSWK_KNR_CODE_4()); // 管理４コード
				newRow.addCell(bean.getSWK_KNR_NAME_4()); // 管理４名称
			}
			if (ac.isUseManagement5()) {
				newRow.addCell(bean.getSWK_KNR_CODE_5()); // 管理５コード
				newRow.addCell(bean.getSWK_KNR_NAME_5()); // 管理５名称
			}
			if (ac.isUseManagement6()) {
				newRow.addCell(bean.getSWK_KNR_CODE_6()); // 管理６コード
				newRow.addCell(bean.getSWK_KNR_NAME_6()); // 管理６名称
			}

			// HAS_DATE fills the fixed column titled C00431 at 133. It has to be written after the
			// management groups and before the non-accounting items, matching the header order.
			newRow.addCell(DateUtil.toYMDString(bean.getHAS_DATE()), 0);
			if (ac.isUseNotAccounting1()) {
				newRow.addCell(bean.getSWK_HM_1()); // 非会計項目１
			}
			if (ac.isUseNotAccounting2()) {
				newRow.addCell(bean.getSWK_HM_2()); // 非会計項目２
			}
			if (ac.isUseNotAccounting3()) {
				newRow.addCell(bean.getSWK_HM_3()); // 非会計項目３
			}

			// The auto-journal cells from here to 296 follow the header comments at 143 to 150
			// one-for-one.
			newRow.addCell(bean.getSWK_AUTO_KBN()); // 手入力フラグ
			newRow.addCell(bean.getSWK_DATA_KBN()); // データ区分
			newRow.addCell(bean.getSWK_UPD_KBN()); // 更新区分
			newRow.addCell(bean.getSWK_KSN_KBN()); // 決算修正区分
			newRow.addCell(bean.getSWK_AT_KMK_CODE()); // 自動仕訳用科目コード
			newRow.addCell(bean.getSWK_AT_HKM_CODE()); // 自動仕訳用補助科目コード
			newRow.addCell(bean.getSWK_AT_UKM_CODE()); // 自動仕訳内訳科目コード

			newRow.addCell(bean.getSWK_AT_DEP_CODE()); // 自動仕訳用部門コード
			newRow.addCell(bean.getSWK_KESI_KBN(), 4);
			// Input and update timestamps use DateUtil.toYMDHMSString instead of toYMDString. Both
			// are written as text with 0.
			newRow.addCell(DateUtil.toYMDHMSString(bean.getINP_DATE()), 0);
			newRow.addCell(DateUtil.toYMDHMSString(bean.getUPD_DATE()), 0);
			newRow.addCell(bean.getPRG_ID());
			newRow.addCell(bean.getUSR_ID());
			newRow.addCell(bean.getSWK_SEI_NO());

			// These three tax amounts are in the key currency, so they use keyDecimalPoint rather
			// than the row's currency digits.
			newRow.addCell(bean.getSWK_DR_TAX(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_CR_TAX(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_TAX(), keyDecimalPoint);
			newRow.addCell(bean.getHDR_KMK_CODE());
			newRow.addCell(bean.getHDR_KMK_NAME());
			newRow.addCell(bean.getHDR_HKM_CODE());
			newRow.addCell(bean.getHDR_HKM_NAME());
			newRow.addCell(bean.getHDR_UKM_CODE());

			newRow.addCell(bean.getHDR_UKM_NAME());
			newRow.addCell(bean.getHDR_DEP_CODE());
			newRow.addCell(bean.getHDR_DEP_NAME());
			newRow.addCell(bean.getHDR_TRI_CODE());
			newRow.addCell(bean.getHDR_TRI_NAME());
			newRow.addCell(bean.getSWK_TJK_CODE());
			newRow.addCell(bean.getHDR_EMP_CODE());
			newRow.addCell(bean.getHDR_EMP_NAME());

			newRow.addCell(bean.getHDR_CUR_CODE());
			newRow.addCell(bean.getHDR_CUR_RATE(), 4);
			// The header-side input amount takes its digits from getHDR_CUR_DEC_KETA, the header
			// currency's count, not the line currency's count used at 234.
			newRow.addCell(bean.getHDR_IN_KIN(), bean.getHDR_CUR_DEC_KETA());
			newRow.addCell(bean.getHDR_KIN(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_TEK_CODE());
			newRow.addCell(bean.getSWK_TEK());
			newRow.addCell(bean.getSWK_BEFORE_DEN_NO());

			newRow.addCell(bean.getSWK_SYO_EMP_CODE());
			newRow.addCell(DateUtil.toYMDString(bean.getSWK_SYO_DATE()), 0);
			newRow.addCell(bean.getSWK_IRAI_EMP_CODE());
			newRow.addCell(bean.getSWK_IRAI_DEP_CODE());
			newRow.addCell(DateUtil.toYMDString(bean.getSWK_IRAI_DATE()), 0);
			newRow.addCell(bean.getSWK_SHR_KBN());
			newRow.addCell(bean.getSWK_SYS_KBN());
			newRow.addCell(bean.getSWK_DEN_SYU());
			newRow.addCell(bean.getSWK_UPD_CNT(), 4);
			newRow.addCell(bean.getSWK_SIHA_KBN());
			newRow.addCell(DateUtil.toYMDString(bean.getSWK_SIHA_DATE()), 0);
			newRow.addCell(bean.getSWK_HOH_CODE());
			newRow.addCell(bean.getSWK_HOH_NAME());
			newRow.addCell(bean.getSWK_HORYU_KBN());
			newRow.addCell(bean.getSWK_KARI_DEP_CODE());

			newRow.addCell(bean.getSWK_KARI_CUR_CODE());
			newRow.addCell(bean.getSWK_KARI_CUR_RATE(), 4);
			// The KARI input amount uses the KARI currency's own digit count,
			// getSWK_KARI_CUR_DEC_KETA. The key-currency KARI amount on the next line uses
			// keyDecimalPoint.
			newRow.addCell(bean.getSWK_IN_KARI_KIN(), bean.getSWK_KARI_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_KARI_KIN(), keyDecimalPoint);
			// getSWK_IN_KEIHI_KIN is formatted with getHDR_CUR_DEC_KETA, the header currency's
			// digits, not the KARI currency digits from two lines above.
			newRow.addCell(bean.getSWK_IN_KEIHI_KIN(), bean.getHDR_CUR_DEC_KETA());
			newRow.addCell(bean.getSWK_KEIHI_KIN(), keyDecimalPoint);
			newRow.addCell(bean.getSWK_KARI_DR_DEN_NO());
			newRow.addCell(bean.getSWK_KARI_CR_DEN_NO());

			newRow.addCell(bean.getSWK_KESAI_KBN());
			newRow.addCell(DateUtil.toYMDString(bean.getSWK_SSY_DATE()), 0);
			newRow.addCell(bean.getSWK_UTK_NO());
			newRow.addCell(bean.getSWK_CBK_CODE());
			newRow.addCell(bean.getSWK_SEI_KBN());
			// This last cell pairs with the final header column C01273 at 208. A new trailing
			// column needs both a header at the end of the header list and a cell here.
			newRow.addCell(DateUtil.toYMDString(bean.getSWK_AR_DATE()), 0);

		}
	}
}
