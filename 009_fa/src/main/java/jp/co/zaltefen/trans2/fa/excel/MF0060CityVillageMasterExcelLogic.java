package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;

/**
 * Builds the city/village master Excel report.
 * 
 */
public class MF0060CityVillageMasterExcelLogic {

	/** lang */
	protected String lang;

	/**
	 * Constructor
	 * 
	 * @param lang
	 */
	public MF0060CityVillageMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report and returns its binary data.
	 * 
	 * @param baseList
	 * @return byte[] reportData
	 * @throws Exception
	 */
	public byte[] getReport(List<FaCityMst> baseList) throws Exception {

		// Each call makes a fresh workbook for lang, so reports never share rows.
		MF0060CityVillageMasterExcel mfme = new MF0060CityVillageMasterExcel(lang);

		mfme.createReport(baseList);

		// createReport has already run here, so the binary holds the header and all data rows.
		return mfme.getBinary();
	}
}
