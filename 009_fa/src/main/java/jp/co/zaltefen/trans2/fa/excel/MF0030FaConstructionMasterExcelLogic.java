package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

/**
 * Builds the construction master Excel report.
 */
public class MF0030FaConstructionMasterExcelLogic {

	/** lang */
	protected String lang;

	/**
	 * Constructor
	 * 
	 * @param lang
	 */
	public MF0030FaConstructionMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report and returns its binary data.
	 * 
	 * @param baseList
	 * @return byte[] reportData
	 * @throws Exception
	 */
	public byte[] getReport(List<FaConstructionMst> baseList) throws Exception {

		// Each call builds a fresh workbook, so nothing carries over between reports.
		MF0030FaConstructionMasterExcel mfme = new MF0030FaConstructionMasterExcel(lang);

		mfme.createReport(baseList);

		// createReport must already have run here so the sheet and its rows are part of the
		// binary.
		return mfme.getBinary();
	}
}
