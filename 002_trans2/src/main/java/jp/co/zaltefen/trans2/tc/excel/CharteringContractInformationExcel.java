/*
 * Builds a one-sheet Excel workbook that lists charter contracts, with one row per TC_CTRT_HDR,
 * and returns it as bytes. getExcel first stores the two currency decimal counts from the key map.
 * createReport then adds the sheet, its 55 column headers and one row per contract, and getBinary
 * from TExcel serialises the result. Headers and cells are added in the same left-to-right order,
 * so adding or removing a column means changing both lists at the same position. RYMD and RYMDHM
 * turn dates into text cells and give an empty string for null.
 */
package jp.co.zaltefen.trans2.tc.excel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.tc.define.FixDurationUnit;
import jp.co.zaltefen.trans2.tc.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCDisCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;

/**
 * 傭船契約Excel作成
 */
public class CharteringContractInformationExcel extends TExcel {

	/**
	 * 基軸通貨の小数点桁数
	 */
	protected int jPYDecimal = 0;

	/**
	 * 機能通貨の小数点桁数
	 */
	protected int uSDDecimal = 0;

	/** 小数点なし */
	protected final int NON_DECIMAL = 0;

	/** 小数点第6位 */
	protected final int DAYS_DECIMAL_POINT = 6;

	/** 小数点第4位 */
	protected final int OTHERS_DECIMAL_POINT = 4;

	/** 小数点第2位 */
	protected final int ADD_COMM_DECIMAL_POINT = 2;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public CharteringContractInformationExcel(String lang) {
		super(lang);
	}

	/**
	 * @param list
	 * @param key
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(List<TC_CTRT_HDR> list, Map key) throws TException {

		// Both entries are unboxed into int fields before the try block. A missing key therefore
		// throws NullPointerException and a non-Integer value throws ClassCastException, and
		// neither is wrapped in TException.
		jPYDecimal = (Integer) key.get("keyCurrency");

		uSDDecimal = (Integer) key.get("funCurrency");

		try {

			// createReport must run before getBinary so the sheet holds the rows. Any exception
			// from building or serialising is rethrown wrapped in a TException.
			createReport(list);

			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * ExcelのReport作成
	 * 
	 * @param list
	 */
	public void createReport(List<TC_CTRT_HDR> list) {

		// All 55 headers are added before any row. Each row later adds exactly 55 cells in the
		// same order, so the two lists must stay aligned.
		TExcelSheet sheet = addSheet(getWord("C00531"));

		sheet.addColumn(getWord("C01367"), 4200);
		sheet.addColumn(getWord("COW040") + getWord("C00174"), 4200);
		sheet.addColumn(getWord("COW040") + getWord("C00518"), 4200);
		sheet.addColumn(getWord("CTC0020"), 4200);
		sheet.addColumn(getWord("C00924"), 6300);
		sheet.addColumn(getWord("C00698"), 4200);
		sheet.addColumn(getWord("C00723"), 6300);

		// 取引先の見出しは先頭明細の契約種別で決める
		String tri = getWord(VesselFeeType.getCustomerName(list.get(0).getCNT_TYPE()));

		// The list.get(0) call above needs a non-empty list. The prefix taken from that one
		// contract labels both counterparty columns for every row, whatever each row's own type.
		sheet.addColumn(tri + getWord("C00174"), 4200);
		sheet.addColumn(tri + getWord("C00518"), 6300);
		sheet.addColumn(getWord("C00672"), 4200);
		sheet.addColumn(getWord("C02577"), 8400);
		sheet.addColumn(getWord("C01185"), 6300);

		sheet.addColumn(getWord("COW142"), 4200);
		sheet.addColumn(getWord("C01370"), 4200);
		sheet.addColumn(getWord("COW144"), 4200);
		sheet.addColumn(getWord("COW145"), 4200);
		sheet.addColumn(getWord("COW143"), 4200);
		sheet.addColumn(getWord("COW150"), 6300);
		sheet.addColumn(getWord("COW151"), 6300);
		sheet.addColumn(getWord("COW146"), 4200);
		sheet.addColumn(getWord("COW147"), 4200);
		sheet.addColumn(getWord("COW148"), 6300);
		sheet.addColumn(getWord("COW149"), 6300);
		sheet.addColumn(getWord("COW152"), 6300);
		sheet.addColumn(getWord("COW153"), 4200);
		sheet.addColumn(getWord("COP699"), 4200);
		sheet.addColumn(getWord("COP092") + " " + getWord("COP063"), 6300);
		sheet.addColumn(getWord("COP092") + " " + getWord("COP899"), 4200);
		sheet.addColumn(getWord("COP639"), 6300);
		sheet.addColumn(getWord("COP641"), 4200);
		sheet.addColumn(getWord("COP698"), 4200);
		sheet.addColumn(getWord("COP100") + " " + getWord("COP063"), 6300);
		sheet.addColumn(getWord("COP100") + " " + getWord("COP899"), 4200);
		sheet.addColumn(getWord("C02261"), 4200);
		sheet.addColumn(getWord("C01387"), 6300);
		sheet.addColumn(getWord("C01439"), 6300);
		sheet.addColumn(getWord("COW204"), 6300);
		sheet.addColumn(getWord("COP1148"), 4200);
		sheet.addColumn(getWord("COW205"), 4200);
		sheet.addColumn(getWord("COW206"), 4200);
		sheet.addColumn(getWord("ADD COMM ITEMコード"), 4200);
		sheet.addColumn(getWord("ADD COMM ITEM名称"), 4200);
		sheet.addColumn(getWord("COW207"), 4200);
		sheet.addColumn(getWord("COW208"), 4200);
		sheet.addColumn(getWord("C/V/E ITEMコード"), 4200);
		sheet.addColumn(getWord("C/V/E ITEM名称"), 4200);
		sheet.addColumn(getWord("COW209"), 4200);
		sheet.addColumn(getWord("COW210"), 4200);
		sheet.addColumn(getWord("COW211"), 4200);
		sheet.addColumn(getWord("COW212"), 6300);
		sheet.addColumn(getWord("COW213"), 6300);
		sheet.addColumn(getWord("DIS COMM"), 4200);
		sheet.addColumn(getWord("DIS COMM UNIT"), 4200);
		sheet.addColumn(getWord("DIS COMM TAX"), 4200);
		sheet.addColumn(getWord("C03566"), 6300);

		TExcelRow newRow = null;

		// Each contract becomes one row, and its cell order mirrors the header order above with
		// one cell per column.
		for (TC_CTRT_HDR bean : list) {

			newRow = sheet.addRow();

			// The type name is looked up from this row's own CNT_TYPE, unlike the heading prefix,
			// which comes only from the first contract.
			VesselFeeType charterType = VesselFeeType.get(bean.getCNT_TYPE());
			newRow.addCell(getWord(charterType.getName()), 0);

			newRow.addCell(bean.getCMP_CODE(), 2);
			newRow.addCell(bean.getCMP_NAME(), 2);
			newRow.addCell(bean.getVSL_CODE(), 2);
			newRow.addCell(bean.getVSL_NAME(), 2);
			newRow.addCell(bean.getDEP_CODE(), 2);
			newRow.addCell(bean.getDEP_NAME(), 2);
			newRow.addCell(bean.getTRI_CODE(), 2);
			newRow.addCell(bean.getTRI_NAME(), 2);
			newRow.addCell(bean.getTJK_CODE(), 2);

			// The payment setting fills two cells, bank text and account text. A null setting, or
			// one with an empty code, still adds both cells as empty strings, which keeps the
			// later cells in their columns.
			PaymentSetting ps = bean.getPaymentSetting();
			StringBuilder sb = new StringBuilder();

			if (ps != null && !Util.isNullOrEmpty(ps.getCode())) {
				// Foreign-currency deposits show the sending bank name and branch name joined by a
				// space. Other deposit kinds use the combined bank-and-branch name.
				if (ps.getDepositKind() == DepositKind.FOREIGN_CURRENCY) {
					sb.append(ps.getSendBankName());
					sb.append(" ");
					sb.append(ps.getSendBranchName());
				} else {
					sb.append(ps.getBankAndBranchName());
				}
			}

			newRow.addCell(sb.toString(), 2);

			// A fresh builder keeps the bank text out of the account cell.
			sb = new StringBuilder();

			// The account text needs both a code and an account number. It is a leading space, the
			// translated deposit kind name, a space and the number, so a kind name K with number
			// 1234567 gives " K 1234567".
			if (ps != null && !Util.isNullOrEmpty(ps.getCode()) && ps != null && !Util.isNullOrEmpty(ps.getAccountNo())) {
				sb.append(" ");
				sb.append(getWord(DepositKind.getDepositKindName(ps.getDepositKind())));
				sb.append(" ");
				sb.append(ps.getAccountNo());
			}

			newRow.addCell(sb.toString(), 2);
			newRow.addCell(bean.getCNT_NO(), 2);
			// Date cells go through RYMD or RYMDHM, so a null date becomes empty text instead of
			// reaching DateUtil.
			newRow.addCell(RYMD(bean.getCP_DATE()), 0);
			newRow.addCell(RYMD(bean.getLC_FROM()), 0);
			newRow.addCell(RYMD(bean.getLC_TO()), 0);
			newRow.addCell(bean.getCP_FORM(), 2);
			newRow.addCell(bean.getDE_PS(), 2);
			newRow.addCell(bean.getRE_PS(), 2);
			// Coded values such as the time count, duration unit, cycle, hire type and the unit
			// fields are first mapped to a name by their define helper, then translated by
			// getWord.
			newRow.addCell(getWord(TimeCountIn.getName(bean.getTM_CNT())), 0);
			newRow.addCell(bean.getFIX_DUR(), 0);
			newRow.addCell(getWord(FixDurationUnit.getName(bean.getFIX_UNIT())), 0);
			newRow.addCell(bean.getDUR_RMK(), 2);
			newRow.addCell(RYMDHM(bean.getDEL_DATE()), 0);
			newRow.addCell(bean.getDEL_PORT(), 2);
			newRow.addCell(bean.getDEL_RMK(), 2);
			newRow.addCell(bean.getDEL_DEN_NO(), 2);
			newRow.addCell(RYMD(bean.getDEL_DEN_DATE()), 0);
			newRow.addCell(RYMDHM(bean.getREDEL_DATE()), 0);
			newRow.addCell(bean.getREDEL_PORT(), 2);
			newRow.addCell(bean.getREDEL_RMK(), 2);
			newRow.addCell(bean.getREDEL_DEN_NO(), 2);
			newRow.addCell(RYMD(bean.getREDEL_DEN_DATE()), 0);
			newRow.addCell(getWord(PaymentTermCycle.getName(bean.getCYCLE())), 0);
			newRow.addCell(bean.getDUE_DATE());
			newRow.addCell(bean.getCUR_CODE(), 0);
			newRow.addCell(bean.getPAY_RMK(), 2);
			newRow.addCell(getWord(TCHireType.getName(bean.getHIRE_TYPE())), 0);
			newRow.addCell(bean.getCOMM(), 2);
			newRow.addCell(getWord(TCCommissionUnit.getName(bean.getCOMM_UNIT())), 0);
			newRow.addCell(bean.getCOMM_ITEM(), 2);
			newRow.addCell(bean.getCOMM_ITEM_NAME(), 2);
			// These numeric cells pass OTHERS_DECIMAL_POINT, which is 4, as the second argument,
			// while the code and name cells around them pass 2.
			newRow.addCell(bean.getCVE(), OTHERS_DECIMAL_POINT);
			newRow.addCell(getWord(TCCveUnit.getName(bean.getCVE_UNIT())), 0);
			newRow.addCell(bean.getCVE_ITEM(), 2);
			newRow.addCell(bean.getCVE_ITEM_NAME(), 2);
			newRow.addCell(bean.getBB(), OTHERS_DECIMAL_POINT);
			newRow.addCell(bean.getRB(), OTHERS_DECIMAL_POINT);
			newRow.addCell(bean.getILOHC(), OTHERS_DECIMAL_POINT);
			newRow.addCell(bean.getOTH_RMK(), 2);
			newRow.addCell(bean.getOTH_AMT(), OTHERS_DECIMAL_POINT);
			newRow.addCell(bean.getDIS_COMM(), OTHERS_DECIMAL_POINT);
			newRow.addCell(getWord(TCDisCommissionUnit.getName(bean.getDIS_COMM_UNIT())), 0);

			// The tax flag is read with BooleanUtil.toBoolean. True shows the COP050 word and any
			// other result shows the COP051 word, so this column always gets a cell.
			if (BooleanUtil.toBoolean(bean.getDIS_COMM_TAX())) {
				newRow.addCell(getWord("COP050"), 0);
			} else {
				newRow.addCell(getWord("COP051"), 0);
			}

			newRow.addCell(bean.getRMK(), 2);

		}
	}

	/**
	 * @param dt
	 * @return String
	 */
	protected String RYMD(Date dt) {
		// Null yields empty text so a blank date still fills its cell. Otherwise
		// DateUtil.toYMDString formats the date.
		if (dt == null) {
			return "";
		}
		return DateUtil.toYMDString(dt);
	}

	/**
	 * @param dt
	 * @return String
	 */
	protected String RYMDHM(Date dt) {
		// Null is handled the same way as in RYMD, but a non-null date is formatted by
		// DateUtil.toYMDHMString.
		if (dt == null) {
			return "";
		}
		return DateUtil.toYMDHMString(dt);
	}

}
