package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.util.List;

/**
 * 別システムデータエラーDAO
 */
public interface PC_ERR_DATDao {

	/** 着目BEAN */
	public Class BEAN = PC_ERR_DAT.class;

	/** getErrDatByKaicodeメソットのパラメータ */
	public static final String getErrDatByKaicode_ARGS = "kaiCode";

	/** deleteErrDatメソットのパラメータ */
	public static final String deleteErrDat_ARGS = "kaiCode";

	/**
	 * 会社コードによって、エラーデータを取得する
	 * @param kaiCode
	 * @return エラーデータList
	 */
	public List<PC_ERR_DAT> getErrDatByKaicode(String kaiCode);

	/**
	 * 会社コードによって、エラーデータを削除する
	 * @param kaiCode
	 */
	public void deleteErrDat(String kaiCode);

	/**
	 * エラーデータを追加する
	 * @param data
	 */
	public void insert(PC_ERR_DAT data);

	/**
	 * エラーデータを更新する
	 * @param data
	 */
	public void update(PC_ERR_DAT data);

	/**
	 * エラーデータを削除する
	 * @param data
	 */
	public void delete(PC_ERR_DAT data);
}
