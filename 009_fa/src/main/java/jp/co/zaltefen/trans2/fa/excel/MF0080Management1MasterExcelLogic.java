package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;

/**
 * 管理1マスタ エクセル作成ロジック
 */
public class MF0080Management1MasterExcelLogic {

	/** 言語 */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MF0080Management1MasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * エクセル作成
	 * 
	 * @param list 管理1マスタリスト
	 * @param name 名称
	 * @return エクセルデータ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaKnr1Mst> list, String name) throws Exception {

		// Creates a fresh layout per call. createReport must run before getBinary so the returned
		// bytes hold the header and every row.
		MF0080Management1MasterExcel excel = new MF0080Management1MasterExcel(this.lang);

		excel.createReport(list, name);

		return excel.getBinary();
	}
}
