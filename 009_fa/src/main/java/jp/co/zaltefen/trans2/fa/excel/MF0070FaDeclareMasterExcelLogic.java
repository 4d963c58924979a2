package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

/**
 * 市区町村マスタエクセルレイアウト
 */
public class MF0070FaDeclareMasterExcelLogic {

	/** 言語 */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MF0070FaDeclareMasterExcelLogic(String lang) {
		this.lang = lang;
		
	}

	/**
	 * エクセル作成
	 *
	 * @return resultData
	 * @param  list 市区町村リスト
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDeclareMst> list) throws Exception {

		// Creates a new layout object per call, so reports never share a workbook. getBinary
		// follows createReport so the bytes include every row.
		MF0070FaDeclareMasterExcel excel = new MF0070FaDeclareMasterExcel(this.lang);

		excel.createReport(list);

		return excel.getBinary();
	}
}
