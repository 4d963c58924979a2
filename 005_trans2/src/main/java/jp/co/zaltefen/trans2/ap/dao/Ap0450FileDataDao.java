/*
 * Fetches Ap0450 file rows for one company code and kbn value, bound by name in that order.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;

public interface Ap0450FileDataDao {

	Class<Ap0450FileData> BEAN = Ap0450FileData.class;

	public static final String getFileData_ARGS = "kaiCode, kbn";

	public List<Ap0450FileData> getFileData(String kaiCode, String kbn);

}
