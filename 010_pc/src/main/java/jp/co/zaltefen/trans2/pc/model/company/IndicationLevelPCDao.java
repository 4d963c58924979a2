package jp.co.zaltefen.trans2.pc.model.company;

import java.util.List;

/**
 * 指摘レベルのDaoインターフェース(上位社)
 */
public interface IndicationLevelPCDao {

	/** モデル */
	Class BEAN = IndicationLevelPC.class;

	/** 上位社を取得するSQL */
	final String getUpCmp_SQL = "SELECT B.DEP_CODE, B.DEP_NAME_S, B.DEP_NAME_K "
		+ "FROM EVK_MST D, PC_BMN_MST B "
		+ "WHERE D.KAI_CODE = ? "
		+ "AND D.DPK_SSK = ? "
		+ "AND D.DPK_LVL = ? "
		+ "AND D.KAI_CODE = B.KAI_CODE "
		+ "AND D.DPK_DEP_CODE = B.DEP_CODE";

	/** 上位社リストを取得するSQL */
	final String getUpCmpLst_SQL = "SELECT B.DEP_CODE, B.DEP_NAME_S, B.DEP_NAME_K "
		+ "FROM EVK_MST D, PC_BMN_MST B "
		+ "WHERE D.KAI_CODE = ? "
		+ "AND D.DPK_SSK = ? "
		+ "AND D.DPK_LVL = ? "
		+ "AND D.KAI_CODE = B.KAI_CODE "
		+ "AND D.DPK_DEP_CODE = B.DEP_CODE";

	/** 下位社を取得する引数 */
	final String getDownCmp_ARGS = "kaiCode, orgCode, strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, "
		+ "strHsnSgmKbn3, strDpkLvl0, strDpkLvl1, strDpkLvl2, strDpkLvl3, "
		+ "strDpkLvl4, strDpkLvl5, strDpkLvl6, strDpkLvl7, strDpkLvl8";

	/** 下位社リストを取得する引数 */
	final String getDownCmpLst_ARGS = "kaiCode, orgCode, strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, "
		+ "strHsnSgmKbn3, strDpkLvl0, strDpkLvl1, strDpkLvl2, strDpkLvl3, "
		+ "strDpkLvl4, strDpkLvl5, strDpkLvl6, strDpkLvl7, strDpkLvl8";

	/** 所属・企業選択Dialogを表示するとき参照下位社リストを引数 */
	final String getDownCmpLstRef_ARGS = "code,names,namek,kaiCode, orgCode, strDpkLvl, strHsnSgmKbn1, "
		+ "strHsnSgmKbn2, strHsnSgmKbn3, strDpkLvl0, strDpkLvl1, strDpkLvl2, "
		+ "strDpkLvl3, strDpkLvl4, strDpkLvl5, strDpkLvl6, strDpkLvl7, strDpkLvl8";

	/** 企業選択Dialogを表示するとき参照上位社リストを引数 */
	final String getUpCmpLstRef_ARGS = "code, names, namek, kaiCode, orgCode,"
		+ "strDpkLvl, strHsnSgmKbn1, strHsnSgmKbn2, strHsnSgmKbn3";

	/**
	 * 企業コードから上位社を取得
	 * 
	 * @param kaiCode 会社コード
	 * @param orgCode 企業コード
	 * @param strDpkLvl 経費変換キー表階層レベル
	 * @param strHsnSgmKbn1 経費変換キー表
	 * @param strHsnSgmKbn2 経費変換キー表
	 * @param strHsnSgmKbn3 経費変換キー表
	 * @return 企業
	 */
	public IndicationLevelPC getUpCmp(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1, String strHsnSgmKbn2,
		String strHsnSgmKbn3);

	/**
	 * 企業コードから上位社リストを取得
	 * 
	 * @param kaiCode 会社コード
	 * @param orgCode 企業コード
	 * @param strDpkLvl 経費変換キー表階層レベル
	 * @param strHsnSgmKbn1 経費変換キー表
	 * @param strHsnSgmKbn2 経費変換キー表
	 * @param strHsnSgmKbn3 経費変換キー表
	 * @return 企業リスト
	 */
	public List<Object> getUpCmpLst(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1, String strHsnSgmKbn2,
		String strHsnSgmKbn3);

	/**
	 * 企業名称/略称から上位社リストを取得.
	 * 
	 * @param code 企業コード
	 * @param names 企業名称（略称）
	 * @param namek 企業名
	 * @param kaiCode 会社コード
	 * @param orgCode 企業コード
	 * @param strDpkLvl 経費変換キー表階層レベル
	 * @param strHsnSgmKbn1 経費変換キー表
	 * @param strHsnSgmKbn2 経費変換キー表
	 * @param strHsnSgmKbn3 経費変換キー表
	 * @return 企業リスト
	 */
	public List<Object> getUpCmpLstRef(String code, String names, String namek, String kaiCode, String orgCode, String strDpkLvl,
		String strHsnSgmKbn1, String strHsnSgmKbn2, String strHsnSgmKbn3);

	/**
	 * 企業コードから下位社を取得
	 * 
	 * @param kaiCode - 会社コード
	 * @param orgCode - 企業コード
	 * @param strDpkLvl - 経費変換キー表階層レベル
	 * @param strHsnSgmKbn1 - 経費変換キー表
	 * @param strHsnSgmKbn2 - 経費変換キー表
	 * @param strHsnSgmKbn3 - 経費変換キー表
	 * @param strDpkLvl0
	 * @param strDpkLvl1
	 * @param strDpkLvl2
	 * @param strDpkLvl3
	 * @param strDpkLvl4
	 * @param strDpkLvl5
	 * @param strDpkLvl6
	 * @param strDpkLvl7
	 * @param strDpkLvl8
	 * @return 企業
	 */
	public IndicationLevelPC getDownCmp(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1, String strHsnSgmKbn2,
		String strHsnSgmKbn3, String strDpkLvl0, String strDpkLvl1, String strDpkLvl2, String strDpkLvl3, String strDpkLvl4, String strDpkLvl5,
		String strDpkLvl6, String strDpkLvl7, String strDpkLvl8);

	/**
	 * 企業コードから下位社リストを取得
	 * 
	 * @param kaiCode 会社コード
	 * @param orgCode 企業コード
	 * @param strDpkLvl 経費変換キー表階層レベル
	 * @param strHsnSgmKbn1 経費変換キー表
	 * @param strHsnSgmKbn2 経費変換キー表
	 * @param strHsnSgmKbn3 経費変換キー表
	 * @param strDpkLvl0
	 * @param strDpkLvl1
	 * @param strDpkLvl2
	 * @param strDpkLvl3
	 * @param strDpkLvl4
	 * @param strDpkLvl5
	 * @param strDpkLvl6
	 * @param strDpkLvl7
	 * @param strDpkLvl8
	 * @return 企業リスト
	 */
	public List<Object> getDownCmpLst(String kaiCode, String orgCode, String strDpkLvl, String strHsnSgmKbn1, String strHsnSgmKbn2,
		String strHsnSgmKbn3, String strDpkLvl0, String strDpkLvl1, String strDpkLvl2, String strDpkLvl3, String strDpkLvl4, String strDpkLvl5,
		String strDpkLvl6, String strDpkLvl7, String strDpkLvl8);

	/**
	 * 企業名から下位社リストを取得
	 * 
	 * @param code 企業コード
	 * @param names 企業名称（略称）
	 * @param namek 企業名
	 * @param kaiCode 会社コード
	 * @param orgCode 企業コード
	 * @param strDpkLvl 経費変換キー表階層レベル
	 * @param strHsnSgmKbn1 経費変換キー表
	 * @param strHsnSgmKbn2 経費変換キー表
	 * @param strHsnSgmKbn3 経費変換キー表
	 * @param strDpkLvl0
	 * @param strDpkLvl1
	 * @param strDpkLvl2
	 * @param strDpkLvl3
	 * @param strDpkLvl4
	 * @param strDpkLvl5
	 * @param strDpkLvl6
	 * @param strDpkLvl7
	 * @param strDpkLvl8
	 * @return 企業リスト
	 */
	public List<Object> getDownCmpLstRef(String code, String names, String namek, String kaiCode, String orgCode, String strDpkLvl,
		String strHsnSgmKbn1, String strHsnSgmKbn2, String strHsnSgmKbn3, String strDpkLvl0, String strDpkLvl1, String strDpkLvl2, String strDpkLvl3,
		String strDpkLvl4, String strDpkLvl5, String strDpkLvl6, String strDpkLvl7, String strDpkLvl8);

}
