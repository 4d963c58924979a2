package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;

/**
 * Builds the asset group master Excel report.
 * 
 */
public class MF0050AssetGrpMasterExcelLogic {

	/** lang */
	protected String lang;

	/**
	 * Constructor
	 * 
	 * @param lang
	 */
	public MF0050AssetGrpMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report and returns its binary data.
	 * 
	 * @param baseList
	 * @return byte[] reportData
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAssetGroupMst> baseList) throws Exception {

		// A new workbook is created per call, so nothing leaks from one report to the next.
		MF0050AssetGrpMasterExcel mfme = new MF0050AssetGrpMasterExcel(lang);

		mfme.createReport(baseList);

		// The binary is taken only after createReport has filled the sheet.
		return mfme.getBinary();
	}
}
