package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;

/**
 * Builds the detail master Excel report.
 * 
 */
public class MF0040FaDetailMasterExcelLogic {

	/** lang */
	protected String lang;

	/**
	 * Constructor
	 * 
	 * @param lang
	 */
	public MF0040FaDetailMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report and returns its binary data.
	 * 
	 * @param baseList
	 * @return byte[] reportData
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDetailMst> baseList) throws Exception {

		// Each call builds its own workbook from lang, so reports never share state.
		MF0040FaDetailMasterExcel mfme = new MF0040FaDetailMasterExcel(lang);

		mfme.createReport(baseList);

		// This runs after createReport, so the returned binary includes the header and every data
		// row.
		return mfme.getBinary();
	}
}
