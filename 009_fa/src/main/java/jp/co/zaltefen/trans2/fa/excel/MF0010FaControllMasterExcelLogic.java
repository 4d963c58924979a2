package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.control.FaControll;

/**
 * 固定資産マスタコントロール登録EXCEL出力関連クラス
 */
public class MF0010FaControllMasterExcelLogic {
	
	/** 言語 */
	protected String lang = null;
	
	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public MF0010FaControllMasterExcelLogic(String lang) {
		this.lang = lang;
	}
	
	/**
	 * Excelデータを取得する
	 * @param list データ
	 * @return バイナリ
	 * @throws Exception 
	 */
	public byte[] getReport(List<FaControll> list) throws Exception {
		
		// A new layout is built on every call, and createReport fills its sheet before getBinary
		// is asked for the bytes.
		MF0010FaControllMasterExcel layout = new MF0010FaControllMasterExcel(lang);
		
		layout.createReport(list);
		
		return layout.getBinary();
	}

}
