/*
 * Four queries fetch Ap0450 detail rows for one company, UTK number, cbkCode and hohCode. All four
 * take the same arguments, bound by name in the same order.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;

public interface Ap0450DetailDataDao {

	Class<Ap0450DetailData> BEAN = Ap0450DetailData.class;

	public static final String getDetailDataNew_ARGS = "kaiCode, utkNo, cbkCode, hohCode";

	public List<Ap0450DetailData> getDetailDataNew(String kaiCode, String utkNo,
		String cbkCode, String hohCode);

	/**
	 * Each UseNewRemittance variant has the same argument list as its partner without the suffix,
	 * so a caller can switch between the two without changing its arguments.
	 */
	public static final String getDetailDataNewUseNewRemittance_ARGS = "kaiCode, utkNo, cbkCode, hohCode";

	public List<Ap0450DetailData> getDetailDataNewUseNewRemittance(String kaiCode, String utkNo,
		String cbkCode, String hohCode);

	public static final String getDetailDataExist_ARGS = "kaiCode, utkNo, cbkCode, hohCode";

	public List<Ap0450DetailData> getDetailDataExist(String kaiCode, String utkNo,
		String cbkCode, String hohCode);

	public static final String getDetailDataExistUseNewRemittance_ARGS = "kaiCode, utkNo, cbkCode, hohCode";

	public List<Ap0450DetailData> getDetailDataExistUseNewRemittance(String kaiCode, String utkNo,
		String cbkCode, String hohCode);

}
