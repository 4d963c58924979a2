package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;

/**
 * 他システム明細データの取込
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/** 採番 */
	protected int rowNum = 1;

	/** エラーデータ保持用マップ */
	protected Map<String, PC_ERR_DAT> erroMap = new TreeMap<String, PC_ERR_DAT>();

	/**
	 * 行を空白で連結するSQL作成
	 */
	class VCreator extends SQLCreator {

		public VCreator() {
			// The SQL lines are joined with a single space, so fragments without trailing blanks,
			// like the NOT EXISTS block, still form separate tokens.
			this.crlf = " ";
		}
	}

	/**
	 * キャッシュフロー明細をPC_CFL_DTLへ登録
	 * 
	 * @param condition
	 * @param conn
	 * @param dateBegin
	 * @param dateEnd
	 * @throws TException
	 */
	protected void insertPC_CFL_DTL(OtherSystemDataCondition condition, Connection conn, Date dateBegin, Date dateEnd)
		throws TException {

		SQLCreator sql = new VCreator();

		sql.add(" INSERT INTO PC_CFL_DTL ( ");
		sql.add("   KAI_CODE,              ");
		sql.add("   CFL_SWK_DEN_DATE,      ");
		sql.add("   CFL_SWK_DEN_NO,        ");
		sql.add("   SWK_DEN_DATE,          ");
		sql.add("   SWK_DEN_NO,            ");
		sql.add("   SWK_GYO_NO,            ");
		sql.add("   SWK_GYO_TEK,           ");
		sql.add("   SWK_DEP_CODE,          ");
		sql.add("   SWK_KMK_CODE,          ");
		sql.add("   SWK_HKM_CODE,          ");
		sql.add("   SWK_UKM_CODE,          ");
		sql.add("   SWK_TRI_CODE,          ");
		sql.add("   SWK_EMP_CODE,          ");
		sql.add("   SWK_KNR_CODE_1,        ");
		sql.add("   SWK_KNR_CODE_2,        ");
		sql.add("   SWK_KNR_CODE_3,        ");
		sql.add("   SWK_KNR_CODE_4,        ");
		sql.add("   SWK_KNR_CODE_5,        ");
		sql.add("   SWK_KNR_CODE_6,        ");
		sql.add("   SWK_CUR_CODE,          ");
		sql.add("   SWK_DC_KBN,            ");
		sql.add("   SWK_KIN,               ");
		sql.add("   SWK_IN_KIN,            ");
		sql.add("   DEN_SYU_CODE,          ");
		sql.add("   SWK_BOOK_NO,           ");
		sql.add("   SWK_ADJ_KBN,           ");
		sql.add("   UPD_FLG,               ");
		sql.add("   CFL_CODE               ");
		sql.add(" ) SELECT                 ");
		sql.add("     ?, ", condition.getLoginCompanyCode());
		sql.add("     cfl.CFL_SWK_DEN_DATE,");
		sql.add("     cfl.CFL_SWK_DEN_NO,  ");
		sql.add("     cfl.SWK_DEN_DATE,    ");
		sql.add("     cfl.SWK_DEN_NO,      ");
		sql.add("     cfl.SWK_GYO_NO,      ");
		sql.add("     cfl.SWK_GYO_TEK,     ");
		// The source KAI_CODE goes into SWK_DEP_CODE, and the login company code fills KAI_CODE,
		// so the source company appears as the department in PC_CFL_DTL.
		sql.add("     cfl.KAI_CODE,        ");
		sql.add("     cfl.SWK_KMK_CODE,    ");
		sql.add("     cfl.SWK_HKM_CODE,    ");
		sql.add("     cfl.SWK_UKM_CODE,    ");
		sql.add("     cfl.SWK_TRI_CODE,    ");
		sql.add("     cfl.SWK_EMP_CODE,    ");
		sql.add("     cfl.SWK_KNR_CODE_1,  ");
		sql.add("     cfl.SWK_KNR_CODE_2,  ");
		sql.add("     cfl.SWK_KNR_CODE_3,  ");
		sql.add("     cfl.SWK_KNR_CODE_4,  ");
		sql.add("     cfl.SWK_KNR_CODE_5,  ");
		sql.add("     cfl.SWK_KNR_CODE_6,  ");
		sql.add("     cfl.SWK_CUR_CODE,    ");
		sql.add("     cfl.SWK_DC_KBN,      ");
		sql.add("     cfl.SWK_KIN,         ");
		sql.add("     cfl.SWK_IN_KIN,      ");
		sql.add("     cfl.DEN_SYU_CODE,    ");
		sql.add("     cfl.SWK_BOOK_NO,     ");
		sql.add("     cfl.SWK_ADJ_KBN,     ");
		// Every copied cash flow line gets the UPDATE slip state, whatever its source state.
		sql.add("     ?,         ", SlipState.UPDATE.value);
		sql.add("     cfl.CFL_CODE         ");
		sql.add("  FROM                    ");
		sql.add("     CFL_DTL cfl          ");
		sql.add("  WHERE cfl.KAI_CODE          = ? ", condition.getPcDepartmentCode());
		sql.add("  AND 	cfl.CFL_SWK_DEN_DATE >= ? ", dateBegin);
		sql.add("  AND 	cfl.CFL_SWK_DEN_DATE <= ? ", dateEnd);
		// Skips cash flow slips already copied for this source company, date and number, so
		// rerunning the same date range adds no duplicates. PC_CFL_DTL.KAI_CODE is not compared.
		sql.add("AND NOT EXISTS (");
		sql.add("SELECT 1 FROM PC_CFL_DTL pc");
		sql.add("WHERE pc.SWK_DEP_CODE = cfl.KAI_CODE");
		sql.add("AND pc.CFL_SWK_DEN_DATE = cfl.CFL_SWK_DEN_DATE");
		sql.add("AND pc.CFL_SWK_DEN_NO = cfl.CFL_SWK_DEN_NO");
		sql.add(")");

		DBUtil.execute(conn, sql);

		// Ordinary journal lines are added only when entry or approved slips are requested.
		if (condition.isEntry() || condition.isApprove()) {
			sql.clear();

			sql.add(" INSERT INTO PC_CFL_DTL ( ");
			sql.add(" KAI_CODE, ");
			sql.add(" CFL_SWK_DEN_DATE, ");
			sql.add(" CFL_SWK_DEN_NO, ");
			sql.add(" SWK_DEN_DATE, ");
			sql.add(" SWK_DEN_NO, ");
			sql.add(" SWK_GYO_NO, ");
			sql.add(" SWK_GYO_TEK, ");
			sql.add(" SWK_DEP_CODE, ");
			sql.add(" SWK_KMK_CODE, ");
			sql.add(" SWK_HKM_CODE, ");
			sql.add(" SWK_UKM_CODE, ");
			sql.add(" SWK_TRI_CODE, ");
			sql.add(" SWK_EMP_CODE, ");
			sql.add(" SWK_KNR_CODE_1, ");
			sql.add(" SWK_KNR_CODE_2, ");
			sql.add(" SWK_KNR_CODE_3, ");
			sql.add(" SWK_KNR_CODE_4, ");
			sql.add(" SWK_KNR_CODE_5, ");
			sql.add(" SWK_KNR_CODE_6, ");
			sql.add(" SWK_CUR_CODE, ");
			sql.add(" SWK_DC_KBN, ");
			sql.add(" SWK_KIN, ");
			sql.add(" SWK_IN_KIN, ");
			sql.add(" DEN_SYU_CODE, ");
			sql.add(" SWK_BOOK_NO, ");
			sql.add(" SWK_ADJ_KBN,");
			sql.add(" UPD_FLG");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     ?, ", condition.getLoginCompanyCode());
			// The slip date and number also fill the CFL slip columns. CFL_CODE is left out of the
			// column list.
			sql.add(" swk.SWK_DEN_DATE, ");
			sql.add(" swk.SWK_DEN_NO, ");
			sql.add(" swk.SWK_DEN_DATE, ");
			sql.add(" swk.SWK_DEN_NO, ");
			sql.add(" swk.SWK_GYO_NO, ");
			sql.add(" swk.SWK_GYO_TEK, ");
			sql.add(" swk.KAI_CODE, ");
			sql.add(" swk.SWK_KMK_CODE, ");
			sql.add(" swk.SWK_HKM_CODE, ");
			sql.add(" swk.SWK_UKM_CODE, ");
			sql.add(" swk.SWK_TRI_CODE, ");
			sql.add(" swk.SWK_EMP_CODE, ");
			sql.add(" swk.SWK_KNR_CODE_1, ");
			sql.add(" swk.SWK_KNR_CODE_2, ");
			sql.add(" swk.SWK_KNR_CODE_3, ");
			sql.add(" swk.SWK_KNR_CODE_4, ");
			sql.add(" swk.SWK_KNR_CODE_5, ");
			sql.add(" swk.SWK_KNR_CODE_6, ");
			sql.add(" swk.SWK_CUR_CODE, ");
			sql.add(" swk.SWK_DC_KBN, ");
			sql.add(" swk.SWK_KIN, ");
			sql.add(" swk.SWK_IN_KIN, ");
			sql.add(" swk.DEN_SYU_CODE, ");
			sql.add(" swk.SWK_BOOK_NO, ");
			sql.add(" swk.SWK_ADJ_KBN, ");
			sql.add(" swk.SWK_UPD_KBN");
			sql.add(" FROM ");
			sql.add(" SWK_DTL swk ");
			sql.add(" INNER JOIN KMK_MST kmk ");
			sql.add(" ON	swk.KAI_CODE = kmk.KAI_CODE ");
			sql.add(" AND 	swk.SWK_KMK_CODE = kmk.KMK_CODE ");
			sql.add(" AND 	kmk.KMK_CNT_GL <> '04' ");
			sql.add(" WHERE swk.KAI_CODE = ?", condition.getPcDepartmentCode());
			sql.add(" AND	swk.SWK_DEN_DATE >= ?", dateBegin);
			sql.add(" AND	swk.SWK_DEN_DATE <= ?", dateEnd);
			// The allowed SWK_UPD_KBN values come from the entry and approve flags. At least one
			// of them is true here.
			sql.add(" AND 	swk.SWK_UPD_KBN IN ")
				.add(TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false));
			// Takes only lines whose slip, matched on company, date, number, book and adjustment
			// type, also has a line on an account with KMK_CNT_GL '04'. Those '04' lines are
			// excluded by the join above.
			sql.add(" AND EXISTS ( ");
			sql.add(" SELECT 1 ");
			sql.add(" FROM ");
			sql.add(" SWK_DTL swk2 ");
			sql.add(" INNER JOIN KMK_MST kmk2 ");
			sql.add(" ON	swk2.KAI_CODE = kmk2.KAI_CODE ");
			sql.add(" AND 	swk2.SWK_KMK_CODE = kmk2.KMK_CODE ");
			sql.add(" AND 	kmk2.KMK_CNT_GL = '04' ");
			sql.add(" WHERE	swk.KAI_CODE = swk2.KAI_CODE ");
			sql.add(" AND	swk.SWK_DEN_DATE = swk2.SWK_DEN_DATE ");
			sql.add(" AND 	swk.SWK_DEN_NO = swk2.SWK_DEN_NO ");
			sql.add(" AND  	swk.SWK_BOOK_NO = swk2.SWK_BOOK_NO ");
			sql.add(" AND 	swk.SWK_ADJ_KBN = swk2.SWK_ADJ_KBN ");
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		}
	}

	/**
	 * 消込対象の明細に消込区分を設定
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void updateKESI_KBN(OtherSystemDataCondition condition, Connection conn) throws TException {

		SQLCreator sql = new VCreator();
		// Only rows still at 0 are changed, so running this again changes nothing.
		sql.add(" UPDATE PC_SWK_DTL swk1 SET swk1.SWK_KESI_KBN = 1 ");
		sql.add(" WHERE EXISTS");
		sql.add(" 	(SELECT 1");
		sql.add("	FROM  (");
		sql.add(" 		SELECT");
		sql.add("			tmp.KAI_CODE ,");
		sql.add("			tmp.SWK_DEP_CODE ,");
		sql.add("			tmp.SWK_KESI_DEN_NO ,");
		sql.add("			tmp.SWK_KESI_GYO_NO ,");
		sql.add("			tmp.SWK_BOOK_NO");
		sql.add("		FROM PC_SWK_DTL tmp");
		sql.add("		WHERE tmp.SWK_GYO_TEK_CODE = '01'");
		sql.add("		AND   tmp.SWK_KSN_KBN      = 1 ");
		sql.add("		AND   tmp.SWK_KESI_DEN_NO  IS NOT NULL");
		sql.add("		) swk2 ");
		sql.add("	WHERE  swk2.KAI_CODE         = swk1.KAI_CODE");
		sql.add("	AND swk1.KAI_CODE         = ? ", condition.getLoginCompanyCode());
		sql.add("	AND swk1.SWK_DEP_CODE     = ?", condition.getPcDepartmentCode());
		sql.add("	AND swk2.SWK_DEP_CODE     = swk1.SWK_DEP_CODE");
		sql.add("	AND swk2.SWK_KESI_DEN_NO  = swk1.SWK_DEN_NO ");
		// The clearing line number is matched against SWK_KEIJO_GYO_NO, not SWK_GYO_NO.
		sql.add("	AND swk2.SWK_KESI_GYO_NO  = swk1.SWK_KEIJO_GYO_NO");
		sql.add("	AND swk2.SWK_BOOK_NO      = swk1.SWK_BOOK_NO");
		sql.add("	AND swk1.SWK_KESI_KBN     = 0 ");
		sql.add("	)");
		DBUtil.execute(conn, sql);

	}

	/**
	 * 科目変換エラーデータ取得
	 * 
	 * @param rs
	 * @param conn
	 * @param pcCompany
	 * 
	 * @return true:エラーなし false:エラーあり
	 * @throws Exception
	 */
	protected boolean getItemConvertErrData(ResultSet rs, Connection conn, PcCompany pcCompany) throws Exception {

		// Only rowNum is reset here; erroMap keeps keys from earlier calls on this instance, so a
		// key already reported is neither inserted nor counted again.
		rowNum = 1;

		String key = null;

		while (rs.next()) {
			// Which check applies depends on which source codes are present. The account is
			// checked when neither sub-account is given, the sub-account when only it is given,
			// and the sub-sub-account when that is given.
			if (Util.isNullOrEmpty(rs.getString("HKM_CODE")) && Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {

				if (Util.isNullOrEmpty(rs.getString("PC_KMK_CODE"))) {
					// Each key starts with its own prefix, so equal codes at different levels stay
					// separate errors. Only the first result row per key is recorded, with that
					// row's context.
					key = "KMK<>" + rs.getString("SWK_KMK_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10066") + rs.getString("SWK_KMK_CODE") }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				} else if (rs.getInt("PC_HKM_KBN") == 1) {
					key = "HKM_KBN<>" + rs.getString("PC_KMK_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("I00344", new Object[] { getWord("C10066") + rs.getString("PC_KMK_CODE"), "C00487" }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				}

			} else if (Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				if (Util.isNullOrEmpty(rs.getString("PC_HKM_CODE"))) {
					key = "HKM<>" + rs.getString("SWK_KMK_CODE") + "<>" + rs.getString("SWK_HKM_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10066") + rs.getString("SWK_KMK_CODE") + "：" + getWord("C11371") + rs.getString("SWK_HKM_CODE") }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				} else if (rs.getInt("PC_UKM_KBN") == 1) {
					key = "UKM_KBN<>" + rs.getString("PC_KMK_CODE") + "<>" + rs.getString("PC_HKM_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("I00344", new Object[] { getWord("C11371") + rs.getString("PC_HKM_CODE"), "C00024" }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				}
			} else if (!Util.isNullOrEmpty(rs.getString("UKM_CODE")) && Util.isNullOrEmpty(rs.getString("PC_UKM_CODE"))) {
				key = "UKM<>" + rs.getString("SWK_KMK_CODE") + "<>" + rs.getString("SWK_HKM_CODE") + "<>" + rs.getString("SWK_UKM_CODE");
				PC_ERR_DAT pcErrDat = erroMap.get(key);
				if (pcErrDat == null) {
					pcErrDat = makeErrDat(rs);
					pcErrDat.setSEQ(rowNum++);
					pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10066") + rs.getString("SWK_KMK_CODE") + "：" + getWord("C11371") + rs.getString("SWK_HKM_CODE") + "：" + getWord("C11372") + rs.getString("SWK_UKM_CODE") }));
					insertCheckErrData(pcErrDat, conn);
					erroMap.put(key, pcErrDat);
				}
			}
			// This check runs for every row, so one row can produce both an account error and a
			// customer error.
			if (Util.isNullOrEmpty(rs.getString("TRI_CODE")) && !Util.isNullOrEmpty(rs.getString("SWK_TRI_CODE"))) {
				key = "TRI<>" + rs.getString("SWK_TRI_CODE");
				PC_ERR_DAT pcErrDat = erroMap.get(key);
				if (pcErrDat == null) {
					pcErrDat = makeErrDat(rs);
					pcErrDat.setSEQ(rowNum++);
					pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10075") + rs.getString("SWK_TRI_CODE") }));
					insertCheckErrData(pcErrDat, conn);
					erroMap.put(key, pcErrDat);
				}
			}

			// Segments are checked only when the company uses them. The number passed matches the
			// HSN_KNR_CODE_n column tested.
			if (pcCompany.getSegment1() != CompanySegmentType.NONE) {
				if (Util.isNullOrEmpty(rs.getString("HSN_KNR_CODE_1"))) {

					insertSegmentData(1, conn, pcCompany.getSegment1(), rs);
				}
			}

			if (pcCompany.getSegment2() != CompanySegmentType.NONE) {
				if (Util.isNullOrEmpty(rs.getString("HSN_KNR_CODE_2"))) {

					insertSegmentData(2, conn, pcCompany.getSegment2(), rs);
				}
			}

			if (pcCompany.getSegment3() != CompanySegmentType.NONE) {
				if (Util.isNullOrEmpty(rs.getString("HSN_KNR_CODE_3"))) {

					insertSegmentData(3, conn, pcCompany.getSegment3(), rs);
				}
			}
		}
		// rowNum above 1 means at least one new error row was inserted in this call; repeated keys
		// do not count.
		if (rowNum > 1) {
			return false;
		}
		return true;
	}

	/**
	 * 結果行からエラーデータを作成
	 * 
	 * @param rs
	 * @return エラーデータ
	 * @throws SQLException
	 */
	protected PC_ERR_DAT makeErrDat(ResultSet rs) throws SQLException {
		// The result set must contain KAI_CODE, DEP_CODE, PRG_CODE and USR_CODE. The error row has
		// no slip number.
		PC_ERR_DAT pcErrDat = new PC_ERR_DAT();
		pcErrDat.setKAI_CODE(rs.getString("KAI_CODE"));
		pcErrDat.setDEP_CODE(rs.getString("DEP_CODE"));
		pcErrDat.setUKE_DATE(getNow());
		pcErrDat.setDEN_NO("");
		pcErrDat.setINP_DATE(getNow());
		pcErrDat.setUPD_DATE(getNow());
		pcErrDat.setPRG_ID(rs.getString("PRG_CODE"));
		pcErrDat.setUSR_ID(rs.getString("USR_CODE"));
		return pcErrDat;
	}

}
