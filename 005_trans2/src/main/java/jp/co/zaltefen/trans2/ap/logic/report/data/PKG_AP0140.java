package jp.co.zaltefen.trans2.ap.logic.report.data;

import java.sql.Timestamp;
import java.util.Map;

/**
 * PKG AP0140
 */
public interface PKG_AP0140 {

	/**
	 * 仕訳作成
	 * 
	 * @param cmpCode 会社コード
	 * @param sihaStrDate 支払期日FROM
	 * @param sihaEndDate 支払期日TO
	 * @param slipDate 計上日
	 * @param progId 処理プログラムコード
	 * @param usrCode ユーザーコード
	 * @return 処理結果
	 */
	public Map<String, Object> doProcess(String cmpCode, String sihaStrDate, String sihaEndDate, Timestamp slipDate, String progId, String usrCode);

}
