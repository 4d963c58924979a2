/*
 * Writes a TC contract's payment schedule to one Excel sheet and returns it as bytes. createReport
 * writes a styled header row at row 0 through setValue, then appends one row per schedule detail.
 * It uses the company held since construction to choose the decimal places for the money columns.
 * getExcel calls createReport and then reads the binary, wrapping any failure in TException. The
 * header and the data rows follow the same 17-column order.
 */
package jp.co.zaltefen.trans2.tc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TCellStyle;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.tc.define.TccScheduleColumns;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * 支払スケジュールエクセルレポート
 */
public class TCPaymentScheduleExcel extends TExcel {

	/** 日数精度 */
	protected static final int DAYS_DIGITS = 6;

	/** Company */
	protected Company company = null;

	/**
	 * @param lang
	 * @param company
	 */
	public TCPaymentScheduleExcel(String lang, Company company) {
		super(lang);
		// createReport reads USD and the key currency from this company, so it must be set before
		// a report is built.
		this.company = company;
	}

	/**
	 * エクセルファイルをbyte配列で取得する
	 * 
	 * @param hdr 
	 * @param list 
	 * @return byte配列
	 * @throws TException
	 */
	public byte[] getExcel(TC_CTRT_HDR hdr , List<TC_CTRT_SCHEDULE_DTL> list) throws TException {
		try {
			// Any exception from building or serializing is wrapped in TException, so callers see
			// only that one checked type.
			createReport(hdr, list);
			return getBinary();
		}
		catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * エクセルレポート
	 * @param hdr 
	 * @param list
	 */
	public void createReport(TC_CTRT_HDR hdr , List<TC_CTRT_SCHEDULE_DTL> list) {

		TExcelSheet sheet = addSheet(getWord("COP677"));
		
		// One head style is wrapped once and shared by every header cell.
		CellStyle cellStyle = getCellStyleManager().getHeadStyle();
		TCellStyle headStyle = new TCellStyle(cellStyle);
		
		int rowNo = 0;
		// colNo starts at -1 and is incremented before each header, so the first header lands in
		// column 0 and the last, Slip No., in column 16.
		int colNo = -1;
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.COUNT.getName()), headStyle);	//回数
		sheet.setColumnWidth(colNo, 2000);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.DUE_DATE.getName()), headStyle);	//支払日
		sheet.setColumnWidth(colNo, 3500);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.FROM.getName()), headStyle);	//開始日時Local
		sheet.setColumnWidth(colNo, 5500);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.TO.getName()), headStyle);	//終了日時Local
		sheet.setColumnWidth(colNo, 5500);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.DAYS.getName()), headStyle);	//日数
		sheet.setColumnWidth(colNo, 3500);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.HIRE_RATE.getName()), headStyle);	//Hire Rate
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.HIRE.getName()), headStyle);	//Hire
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.ADD_COMM.getName()), headStyle);	//Add Comm
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.CVE.getName()), headStyle);	//C/VE
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.BROKERAGE.getName()), headStyle);	//Brokerage
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.BBC_HIRE.getName()), headStyle);	//Additional BBC Hire
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.SM_FEE.getName()), headStyle);	//S&MCommission Fee
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.HIRE_ITEM.getName()), headStyle);	//Hire勘定科目
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.ADD_COMM_ITEM.getName()), headStyle);	//Add Comm勘定科目
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.CVE_ITEM.getName()), headStyle);	//C/VE勘定科目
		sheet.setColumnWidth(colNo, 4200);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.REMARK.getName()), headStyle);	//備考
		sheet.setColumnWidth(colNo, 8000);
		colNo++;
		sheet.setValue(rowNo, colNo, getWord(TccScheduleColumns.SLIP_NO.getName()), headStyle);	//Slip No.
		sheet.setColumnWidth(colNo, 4200);

		// 次の行へ
		sheet.setRowNo(rowNo + 1);

		// The row position is set to 1 just above, so rows from addRow start under the header
		// instead of overwriting it; an empty list leaves only the header.
		for (TC_CTRT_SCHEDULE_DTL scBean : list) {

			Currency cur = company.getUSD();
			// Money columns use USD decimal places when the contract currency code equals the
			// company's USD code, and otherwise the key currency's places, not those of the
			// contract currency itself. A non-USD contract, for example, formats Hire with the key
			// currency's decimal point. The choice depends only on hdr, so it is the same on every
			// row.
			if (!Util.equals(hdr.getCUR_CODE(), company.getUSD().getCode())) {
				cur = company.getAccountConfig().getKeyCurrency();
			}

			TExcelRow newRow = sheet.addRow();

			newRow.addCell(scBean.getCOUNT_NO());                                    //回数
			// Dates are written as formatted text: the due date as year-month-day, and the start
			// and end as year-month-day with hour and minute.
			newRow.addCell(DateUtil.toYMDString(scBean.getDUE_DATE()),                //支払日
					0);
			newRow.addCell(DateUtil.toYMDHMString(scBean.getSTR_DATE()),                //開始日時Local
					0);
			newRow.addCell(DateUtil.toYMDHMString(scBean.getEND_DATE()),                //終了日時Local
					0);
			// Days use the fixed precision of six digits instead of a currency's decimal point.
			newRow.addCell(scBean.getDAYS(), DAYS_DIGITS);                            //日数
			newRow.addCell(scBean.getHIRE_RATE(), cur.getDecimalPoint());            //Hire Rate
			newRow.addCell(scBean.getHIRE(), cur.getDecimalPoint());                //Hire
			newRow.addCell(scBean.getADD_COMM(), cur.getDecimalPoint());            //Add Comm
			newRow.addCell(scBean.getCVE(), cur.getDecimalPoint());                    //C/VE
			newRow.addCell(scBean.getBROKERAGE(), cur.getDecimalPoint());            //Brokerage
			newRow.addCell(scBean.getBBC_HIRE(), cur.getDecimalPoint());            //Additional BBC Hire
			newRow.addCell(scBean.getSM_FEE(), cur.getDecimalPoint());                //S&MCommission Fee
			newRow.addCell(scBean.getHIRE_ITEM_NAME());                                //Hire勘定科目
			newRow.addCell(scBean.getADD_COMM_ITEM_NAME());                            //Add Commission勘定科目
			newRow.addCell(scBean.getCVE_ITEM_NAME());                                //C/VE勘定科目
			newRow.addCell(scBean.getRMK());                                        //備考
			newRow.addCell(scBean.getDEN_NO());                                        //Slip No.

		}
	}
}
