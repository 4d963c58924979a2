package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.pc.model.rate.PcRate;

/**
 * Consolidation exchange rates as a list: rate type, currency, start date, rate.
 */
public class PcRateExcel extends TExcel {

	/**
	 * @param lang language code
	 */
	public PcRateExcel(String lang) {
		super(lang);
	}

	/**
	 * @param list rates
	 * @return the workbook
	 * @throws TException
	 */
	public byte[] getExcel(List<PcRate> list) throws TException {
		try {
			TExcelSheet sheet = addSheet(getWord("C11158"));
			sheet.addColumn(getWord("C00883"), 6000); // rate type
			sheet.addColumn(getWord("C00371"), 3000); // currency
			sheet.addColumn(getWord("C03741"), 3500); // start date
			sheet.addColumn(getWord("C00556"), 4500); // rate
			for (PcRate rate : list) {
				TExcelRow row = sheet.addRow();
				row.addCell(getWord(RateType.getName(rate.getRateType())));
				row.addCell(rate.getCurrency().getCode());
				row.addCell(rate.getTermFrom());
				row.addCell(rate.getCurrencyRate(), RateFormat.getRateDecimalPoint());
			}
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}
}
