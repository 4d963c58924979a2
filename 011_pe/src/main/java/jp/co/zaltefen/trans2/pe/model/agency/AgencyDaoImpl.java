/*
 * Reads and updates slip header rows in GL_SWK_HDR and detail rows in SWK_DTL for estimate and
 * advance matching. Each read builds SQL in a fresh SQLCreator, runs it on its own DBUtil
 * connection and turns every row into an SWK_DTL or SWK_HDR bean through a protected mapping
 * method. Each write builds one UPDATE and runs it on its own connection, which is closed in
 * finally. Details point at other slips through SWK_EST_DEN_NO and SWK_STL_DEN_NO, and headers
 * through SWK_EST_CANCEL_DEN_NO and SWK_BASE_EST_DEN_NO. Every builder and update replaces the
 * shared sql field before using it, so that field only ever holds the most recent statement.
 */
package jp.co.zaltefen.trans2.pe.model.agency;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * The time, program code, user code and company code come from TModel through getNow,
 * getProgramCode, getUserCode and getCompanyCode. The update methods use them for the audit
 * columns and the company filter.
 */
public class AgencyDaoImpl extends TModel implements AgencyDao {

	/** 結合用区切り文字 */
	protected static final String SEP = "<>";

	/** クラスのSQL生成オブジェクト */
	protected SQLCreator sql;

	/** Itemのマップ */
	protected Map<String, Item> itemMap = new HashMap<String, Item>();

	/**
	 * Rows are mapped in the order the query returns them, and no rows gives an empty list. The
	 * result set and statement are closed after the loop finishes, while the finally block closes
	 * the connection on every path. A TException is rethrown as is, and any other exception, such
	 * as an SQLException from rs.next, is wrapped in a TException.
	 */
	@Override
	public List<SWK_DTL> getEstimateDataList(PESlipEstimateCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<SWK_DTL> dtl = new ArrayList<SWK_DTL>();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, creatSqlEstimateDataList(condition));
			while (rs.next()) {
				dtl.add(mappingEstimateDataList(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return dtl;
		} catch (TException ex) {
			throw ex;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * The grouping yields one row per distinct mix of header fields, six management codes and
	 * currency. For example, a slip with three detail lines, two with SWK_KNR_CODE_1 A and one
	 * with B, all in the same currency, gives two rows. Only book 1 lines with SWK_ADJ_KBN 0 or 1
	 * are taken into account.
	 */
	protected SQLCreator creatSqlEstimateDataList(PESlipEstimateCondition entity) {

		sql = new SQLCreator();

		// These aliases are the column names that mappingEstimateDataList reads. Renaming one here
		// means changing the mapper as well.
		sql.add(" SELECT ");
		sql.add("     hdr.SWK_DEN_NO    AS SWK_DEN_NO ");
		sql.add("    ,hdr.SWK_DEN_DATE  AS SWK_DEN_DATE ");
		sql.add("    ,hdr.SWK_UPD_KBN   AS SWK_UPD_KBN ");
		sql.add("    ,hdr.SWK_DEP_CODE  AS SWK_DEP_CODE ");
		sql.add("    ,dep.DEP_NAME_S    AS SWK_DEP_NAME_S ");
		sql.add("    ,hdr.SWK_TRI_CODE  AS SWK_TRI_CODE ");
		sql.add("    ,hdr.SWK_TEK       AS SWK_TEK ");
		sql.add("    ,tri.TRI_NAME_S     AS SWK_TRI_NAME_S ");
		sql.add("    ,dtl.SWK_KNR_CODE_1 AS SWK_KNR_CODE_1 ");
		sql.add("    ,dtl.SWK_KNR_CODE_2 AS SWK_KNR_CODE_2 ");
		sql.add("    ,dtl.SWK_KNR_CODE_3 AS SWK_KNR_CODE_3 ");
		sql.add("    ,dtl.SWK_KNR_CODE_4 AS SWK_KNR_CODE_4 ");
		sql.add("    ,dtl.SWK_KNR_CODE_5 AS SWK_KNR_CODE_5 ");
		sql.add("    ,dtl.SWK_KNR_CODE_6 AS SWK_KNR_CODE_6 ");
		sql.add("    ,knr1.KNR_NAME_S_1  AS SWK_KNR_NAME_S_1 ");
		sql.add("    ,knr2.KNR_NAME_S_2  AS SWK_KNR_NAME_S_2 ");
		sql.add("    ,knr3.KNR_NAME_S_3  AS SWK_KNR_NAME_S_3 ");
		sql.add("    ,knr4.KNR_NAME_S_4  AS SWK_KNR_NAME_S_4 ");
		sql.add("    ,knr5.KNR_NAME_S_5  AS SWK_KNR_NAME_S_5 ");
		sql.add("    ,knr6.KNR_NAME_S_6  AS SWK_KNR_NAME_S_6 ");
		sql.add("    ,dtl.SWK_CUR_CODE   AS SWK_CUR_CODE ");

		// The inner join drops headers that have no detail lines. The left joins keep rows whose
		// department, trading partner or management code has no master row, and the name for such
		// a row comes back as null.
		sql.add(" FROM GL_SWK_HDR hdr ");
		sql.add(" INNER JOIN SWK_DTL dtl ");
		sql.add("  ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("  AND dtl.SWK_DEN_NO = hdr.SWK_DEN_NO ");
		sql.add(" LEFT OUTER JOIN BMN_MST dep ");
		sql.add("  ON  hdr.KAI_CODE = dep.KAI_CODE ");
		sql.add("  AND hdr.SWK_DEP_CODE = dep.DEP_CODE ");
		sql.add(" LEFT OUTER JOIN TRI_MST tri ");
		sql.add("  ON  hdr.KAI_CODE = tri.KAI_CODE ");
		sql.add("  AND hdr.SWK_TRI_CODE = tri.TRI_CODE ");
		sql.add(" LEFT OUTER JOIN KNR1_MST knr1 ");
		sql.add("  ON  hdr.KAI_CODE = knr1.KAI_CODE ");
		sql.add("  AND dtl.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
		sql.add(" LEFT OUTER JOIN KNR2_MST knr2 ");
		sql.add("  ON  hdr.KAI_CODE = knr2.KAI_CODE ");
		sql.add("  AND dtl.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 ");
		sql.add(" LEFT OUTER JOIN KNR3_MST knr3 ");
		sql.add("  ON  hdr.KAI_CODE = knr3.KAI_CODE ");
		sql.add("  AND dtl.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 ");
		sql.add(" LEFT OUTER JOIN KNR4_MST knr4 ");
		sql.add("  ON  hdr.KAI_CODE = knr4.KAI_CODE ");
		sql.add("  AND dtl.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 ");
		sql.add(" LEFT OUTER JOIN KNR5_MST knr5 ");
		sql.add("  ON  hdr.KAI_CODE = knr5.KAI_CODE ");
		sql.add("  AND dtl.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 ");
		sql.add(" LEFT OUTER JOIN KNR6_MST knr6 ");
		sql.add("  ON  hdr.KAI_CODE = knr6.KAI_CODE ");
		sql.add("  AND dtl.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 ");
		// 1 = 1 lets every optional condition below start with AND, however many of them are
		// appended.
		sql.add(" WHERE 1 = 1 ");
		// 帳簿番号=１
		sql.add(" AND dtl.SWK_BOOK_NO = '1' ");
		// 見積調整区分=0or1
		sql.add(" AND dtl.SWK_ADJ_KBN IN (0, 1) ");

		// 管理が連動を使用する場合、明細行の管理コードは必須
		if (entity.getPeCtrl().isLinkedManagement1()) {
			// getPeCtrl is dereferenced without a null check, so the condition must carry a
			// control object. Each flag set to true drops detail lines whose matching management
			// code is null.
			sql.add(" AND dtl.SWK_KNR_CODE_1 IS NOT NULL ");
		}
		if (entity.getPeCtrl().isLinkedManagement2()) {
			sql.add(" AND dtl.SWK_KNR_CODE_2 IS NOT NULL ");
		}
		if (entity.getPeCtrl().isLinkedManagement3()) {
			sql.add(" AND dtl.SWK_KNR_CODE_3 IS NOT NULL ");
		}
		if (entity.getPeCtrl().isLinkedManagement4()) {
			sql.add(" AND dtl.SWK_KNR_CODE_4 IS NOT NULL ");
		}
		if (entity.getPeCtrl().isLinkedManagement5()) {
			sql.add(" AND dtl.SWK_KNR_CODE_5 IS NOT NULL ");
		}
		if (entity.getPeCtrl().isLinkedManagement6()) {
			sql.add(" AND dtl.SWK_KNR_CODE_6 IS NOT NULL ");
		}

		// 会社コード
		if (!Util.isNullOrEmpty(entity.getKaiCode())) {
			// Util.isNullOrEmpty treats null and empty the same, so an empty string means no
			// filter. When a value is given it is bound through the placeholder.
			sql.add(" AND hdr.KAI_CODE = ?", entity.getKaiCode());
		}

		// 伝票種別
		if (!Util.isNullOrEmpty(entity.getDenSyu())) {
			sql.add(" AND hdr.SWK_DEN_SYU = ?", entity.getDenSyu());
		}

		// 概算計上1回のみ関連情報
		// 概算計上伝票番号
		if (!Util.isNullOrEmpty(entity.getEstDenNo())) {
			// The resulting clause is AND ((cancel IS NULL AND SHR_KBN = 0) OR (DEN_NO = estDenNo
			// [AND cancel IS NULL])). This lets the named estimate slip appear even if it is
			// already settled. Trace: with estDenNo E1 and no estCancelDenNo, slip E1 passes
			// whatever its SHR_KBN or cancel number is. The bracketed part is added only when
			// estCancelDenNo is given.
			sql.add(" AND( ");
			sql.add("     (     hdr.SWK_EST_CANCEL_DEN_NO IS NULL ");
			sql.add("       AND hdr.SWK_SHR_KBN = ? ) ", 0);// 精算区分=０（未精算）
			sql.add("     OR (  hdr.SWK_DEN_NO = ?", entity.getEstDenNo());
			if (!Util.isNullOrEmpty(entity.getEstCancelDenNo())) {
				// This closes the inner OR group; the next line closes the outer AND group. Both
				// branches must emit the same number of closing brackets.
				sql.add("     AND hdr.SWK_EST_CANCEL_DEN_NO IS NULL ) ");
				sql.add("    ) ");
			} else {
				sql.add("     ) ");
				sql.add("    ) ");
			}
		} else {
			// Without an estimate slip number, no slip gets an exception from the
			// canceled-or-settled exclusion.
			sql.add(" AND hdr.SWK_EST_CANCEL_DEN_NO IS NULL "); // 取消なし
			sql.add(" AND hdr.SWK_SHR_KBN = ?", 0);// 精算区分=０（未精算）
		}

		// 更新区分
		if (!Util.isNullOrEmpty(entity.getUpdKbn())) {
			sql.add(" AND hdr.SWK_UPD_KBN = ?", entity.getUpdKbn());
		}

		// 部門
		if (!Util.isNullOrEmpty(entity.getDepCode())) {
			sql.add(" AND dtl.SWK_DEP_CODE = ?", entity.getDepCode());
		}

		// 取引先
		if (!Util.isNullOrEmpty(entity.getTriCode())) {
			sql.add(" AND hdr.SWK_TRI_CODE = ?", entity.getTriCode());
		}
		// 通貨
		if (!Util.isNullOrEmpty(entity.getCurCode())) {
			sql.add(" AND dtl.SWK_CUR_CODE = ?", entity.getCurCode());
		}
		// 見積計算1回のみ関連情報
		sql.add(" AND NOT EXISTS");
		sql.add("  ( ");
		sql.add("   SELECT 1 FROM GL_SWK_HDR t ");
		sql.add("   WHERE 1 = 1 ");
		// The company restriction inside the subquery is added only when kaiCode is given. Without
		// it, references from any company count.
		if (!Util.isNullOrEmpty(entity.getKaiCode())) {
			sql.add("   AND t.KAI_CODE = ?", entity.getKaiCode());
		}
		if (!Util.isNullOrEmpty(entity.getDenNo())) {
			sql.add("   AND t.SWK_DEN_NO <> ?", entity.getDenNo());
		}
		sql.add("   AND t.SWK_BASE_EST_DEN_NO = hdr.SWK_DEN_NO ");
		sql.add("  ) ");
		// 管理
		if (!Util.isNullOrEmpty(entity.getManagementCode1())) {
			sql.add(" AND dtl.SWK_KNR_CODE_1 = ?", entity.getManagementCode1());
		}
		// 管理
		if (!Util.isNullOrEmpty(entity.getManagementCode2())) {
			sql.add(" AND dtl.SWK_KNR_CODE_2 = ?", entity.getManagementCode2());
		}
		// 管理
		if (!Util.isNullOrEmpty(entity.getManagementCode3())) {
			sql.add(" AND dtl.SWK_KNR_CODE_3 = ?", entity.getManagementCode3());
		}
		// 管理
		if (!Util.isNullOrEmpty(entity.getManagementCode4())) {
			sql.add(" AND dtl.SWK_KNR_CODE_4 = ?", entity.getManagementCode4());
		}
		// 管理
		if (!Util.isNullOrEmpty(entity.getManagementCode5())) {
			sql.add(" AND dtl.SWK_KNR_CODE_5 = ?", entity.getManagementCode5());
		}
		// 管理
		if (!Util.isNullOrEmpty(entity.getManagementCode6())) {
			sql.add(" AND dtl.SWK_KNR_CODE_6 = ?", entity.getManagementCode6());
		}
		// Every selected column is listed here, so the GROUP BY acts as a DISTINCT over the joined
		// detail lines. hdr.KAI_CODE is grouped but not selected, so it can also be used in the
		// ORDER BY.
		sql.add(" GROUP BY ");
		sql.add(" 	 hdr.KAI_CODE ");
		sql.add(" 	,hdr.SWK_DEN_NO ");
		sql.add(" 	,hdr.SWK_DEN_DATE ");
		sql.add(" 	,hdr.SWK_UPD_KBN ");
		sql.add(" 	,hdr.SWK_DEP_CODE ");
		sql.add(" 	,dep.DEP_NAME_S ");
		sql.add(" 	,hdr.SWK_TRI_CODE ");
		sql.add(" 	,hdr.SWK_TEK ");
		sql.add(" 	,tri.TRI_NAME_S ");
		sql.add(" 	,dtl.SWK_KNR_CODE_1 ");
		sql.add(" 	,dtl.SWK_KNR_CODE_2 ");
		sql.add(" 	,dtl.SWK_KNR_CODE_3 ");
		sql.add(" 	,dtl.SWK_KNR_CODE_4 ");
		sql.add(" 	,dtl.SWK_KNR_CODE_5 ");
		sql.add(" 	,dtl.SWK_KNR_CODE_6 ");
		sql.add(" 	,knr1.KNR_NAME_S_1 ");
		sql.add(" 	,knr2.KNR_NAME_S_2 ");
		sql.add(" 	,knr3.KNR_NAME_S_3 ");
		sql.add(" 	,knr4.KNR_NAME_S_4 ");
		sql.add(" 	,knr5.KNR_NAME_S_5 ");
		sql.add(" 	,knr6.KNR_NAME_S_6 ");
		sql.add(" 	,dtl.SWK_CUR_CODE ");
		sql.add(" ORDER BY hdr.KAI_CODE, hdr.SWK_DEN_DATE, hdr.SWK_DEN_NO ");

		return sql;
	}

	/**
	 * No company code or amount is set. The header's SWK_TEK is stored in the detail bean's
	 * SWK_GYO_TEK, and getInt turns a null SWK_UPD_KBN into 0, following JDBC rules.
	 */
	protected SWK_DTL mappingEstimateDataList(ResultSet rs) throws Exception {

		SWK_DTL dtl = new SWK_DTL();

		dtl.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		dtl.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
		dtl.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
		dtl.setSWK_DEP_NAME_S(rs.getString("SWK_DEP_NAME_S"));
		dtl.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		dtl.setSWK_TRI_NAME_S(rs.getString("SWK_TRI_NAME_S"));
		dtl.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
		dtl.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
		dtl.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
		dtl.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
		dtl.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
		dtl.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
		dtl.setSWK_KNR_NAME_S_1(rs.getString("SWK_KNR_NAME_S_1"));
		dtl.setSWK_KNR_NAME_S_2(rs.getString("SWK_KNR_NAME_S_2"));
		dtl.setSWK_KNR_NAME_S_3(rs.getString("SWK_KNR_NAME_S_3"));
		dtl.setSWK_KNR_NAME_S_4(rs.getString("SWK_KNR_NAME_S_4"));
		dtl.setSWK_KNR_NAME_S_5(rs.getString("SWK_KNR_NAME_S_5"));
		dtl.setSWK_KNR_NAME_S_6(rs.getString("SWK_KNR_NAME_S_6"));
		dtl.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
		dtl.setSWK_GYO_TEK(rs.getString("SWK_TEK"));
		dtl.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
		return dtl;
	}

	/**
	 * This follows the same open, select, map and close pattern as getEstimateDataList. The rows
	 * are returned in the order the database returns them, because the builder adds no ORDER BY.
	 */
	@Override
	public List<SWK_HDR> getEstimateHdr(PESlipEstimateCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<SWK_HDR> hdr = new ArrayList<SWK_HDR>();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, creatSqlEstimateHdr(condition));
			while (rs.next()) {
				hdr.add(mappingEstimateHdr(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return hdr;
		} catch (TException ex) {
			throw ex;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * With kaiCode and denNo both empty, every header that passes the cancel check is returned.
	 * When estCancelDenNo is given, no cancel or reference check is added, so a canceled header
	 * can still be read back.
	 */
	protected SQLCreator creatSqlEstimateHdr(PESlipEstimateCondition entity) {

		sql = new SQLCreator();

		sql.add(" SELECT ");
		sql.add("     hdr.KAI_CODE          AS KAI_CODE ");
		sql.add("    ,hdr.SWK_DEN_DATE      AS SWK_DEN_DATE ");
		sql.add("    ,hdr.SWK_DEN_NO        AS SWK_DEN_NO ");
		sql.add("    ,hdr.SWK_SEI_NO        AS SWK_SEI_NO ");
		sql.add("    ,hdr.SWK_KMK_CODE      AS SWK_KMK_CODE ");
		sql.add("    ,hdr.SWK_HKM_CODE      AS SWK_HKM_CODE ");
		sql.add("    ,hdr.SWK_UKM_CODE      AS SWK_UKM_CODE ");
		sql.add("    ,hdr.SWK_DEP_CODE      AS SWK_DEP_CODE ");
		sql.add("    ,hdr.SWK_TRI_CODE      AS SWK_TRI_CODE ");
		sql.add("    ,hdr.SWK_EMP_CODE      AS SWK_EMP_CODE ");
		sql.add("    ,hdr.SWK_KIN           AS SWK_KIN ");
		sql.add("    ,hdr.SWK_DATA_KBN      AS SWK_DATA_KBN ");
		sql.add("    ,hdr.SWK_UKE_DEP_CODE  AS SWK_UKE_DEP_CODE ");
		sql.add("    ,hdr.SWK_TEK_CODE      AS SWK_TEK_CODE ");
		sql.add("    ,hdr.SWK_TEK           AS SWK_TEK ");
		sql.add("    ,hdr.SWK_BEFORE_DEN_NO AS SWK_BEFORE_DEN_NO ");
		sql.add("    ,hdr.SWK_UPD_KBN       AS SWK_UPD_KBN ");
		sql.add("    ,hdr.SWK_SYO_EMP_CODE  AS SWK_SYO_EMP_CODE ");
		sql.add("    ,hdr.SWK_SYO_DATE      AS SWK_SYO_DATE ");
		sql.add("    ,hdr.SWK_IRAI_EMP_CODE AS SWK_IRAI_EMP_CODE ");
		sql.add("    ,hdr.SWK_IRAI_DEP_CODE AS SWK_IRAI_DEP_CODE ");
		sql.add("    ,hdr.SWK_IRAI_DATE     AS SWK_IRAI_DATE ");
		sql.add("    ,hdr.SWK_SHR_KBN       AS SWK_SHR_KBN ");
		sql.add("    ,hdr.SWK_KSN_KBN       AS SWK_KSN_KBN ");
		sql.add("    ,hdr.INP_DATE          AS INP_DATE ");
		sql.add("    ,hdr.UPD_DATE          AS UPD_DATE ");
		sql.add("    ,hdr.PRG_ID            AS PRG_ID ");
		sql.add("    ,hdr.USR_ID            AS USR_ID ");
		sql.add("    ,hdr.SWK_CUR_CODE      AS SWK_CUR_CODE ");
		sql.add("    ,hdr.SWK_CUR_RATE      AS SWK_CUR_RATE ");
		sql.add("    ,hdr.SWK_IN_KIN        AS SWK_IN_KIN ");
		sql.add("    ,hdr.SWK_SYS_KBN       AS SWK_SYS_KBN ");
		sql.add("    ,hdr.SWK_DEN_SYU       AS SWK_DEN_SYU ");
		sql.add("    ,hdr.SWK_TUKE_KBN      AS SWK_TUKE_KBN ");
		sql.add("    ,hdr.SWK_UPD_CNT       AS SWK_UPD_CNT ");
		sql.add("    ,hdr.SWK_ADJ_KBN       AS SWK_ADJ_KBN ");
		sql.add("    ,hdr.SWK_EST_CANCEL_DEN_NO AS SWK_EST_CANCEL_DEN_NO ");
		sql.add("    ,hdr.SWK_BASE_EST_DEN_NO   AS SWK_BASE_EST_DEN_NO ");

		sql.add(" FROM GL_SWK_HDR hdr ");
		sql.add(" WHERE 1 = 1 ");
		// 会社コード
		if (!Util.isNullOrEmpty(entity.getKaiCode())) {
			sql.add(" AND hdr.KAI_CODE = ?", entity.getKaiCode());
		}
		// 伝票番号
		if (!Util.isNullOrEmpty(entity.getDenNo())) {
			sql.add(" AND hdr.SWK_DEN_NO = ?", entity.getDenNo());
		}
		// 見積計算1回のみ関連情報
		if (Util.isNullOrEmpty(entity.getEstCancelDenNo())) {
			// This pair keeps only uncanceled headers that no other header references as its base
			// estimate. Unlike the detail query, it does not exclude the slip being edited from
			// the subquery.
			sql.add(" AND hdr.SWK_EST_CANCEL_DEN_NO IS NULL ");
			sql.add(" AND NOT EXISTS ");
			sql.add("  ( ");
			sql.add("   SELECT 1 FROM GL_SWK_HDR t");
			sql.add("   WHERE 1 = 1 ");
			if (!Util.isNullOrEmpty(entity.getKaiCode())) {
				sql.add("   AND t.KAI_CODE = ?", entity.getKaiCode());
			}
			sql.add("   AND t.SWK_BASE_EST_DEN_NO = hdr.SWK_DEN_NO ");
			sql.add("  ) ");
		}
		return sql;
	}

	/**
	 * This maps every column selected by creatSqlEstimateHdr. getInt returns 0 for a null
	 * SWK_UPD_KBN, SWK_SHR_KBN, SWK_KSN_KBN, SWK_TUKE_KBN, SWK_UPD_CNT or SWK_ADJ_KBN, while
	 * getBigDecimal and getString return null.
	 */
	protected SWK_HDR mappingEstimateHdr(ResultSet rs) throws Exception {
		SWK_HDR hdr = new SWK_HDR();

		hdr.setKAI_CODE(rs.getString("KAI_CODE"));
		hdr.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
		hdr.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		hdr.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
		hdr.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
		hdr.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
		hdr.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
		hdr.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
		hdr.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		hdr.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
		hdr.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
		hdr.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
		hdr.setSWK_UKE_DEP_CODE(rs.getString("SWK_UKE_DEP_CODE"));
		hdr.setSWK_TEK_CODE(rs.getString("SWK_TEK_CODE"));
		hdr.setSWK_TEK(rs.getString("SWK_TEK"));
		hdr.setSWK_BEFORE_DEN_NO(rs.getString("SWK_BEFORE_DEN_NO"));
		hdr.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
		hdr.setSWK_SYO_EMP_CODE(rs.getString("SWK_SYO_EMP_CODE"));
		hdr.setSWK_SYO_DATE(rs.getDate("SWK_SYO_DATE"));
		hdr.setSWK_IRAI_EMP_CODE(rs.getString("SWK_IRAI_EMP_CODE"));
		hdr.setSWK_IRAI_DEP_CODE(rs.getString("SWK_IRAI_DEP_CODE"));
		hdr.setSWK_IRAI_DATE(rs.getDate("SWK_IRAI_DATE"));
		hdr.setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
		hdr.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
		hdr.setINP_DATE(rs.getDate("INP_DATE"));
		hdr.setUPD_DATE(rs.getDate("UPD_DATE"));
		hdr.setPRG_ID(rs.getString("PRG_ID"));
		hdr.setUSR_ID(rs.getString("USR_ID"));
		hdr.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
		hdr.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
		hdr.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
		hdr.setSWK_SYS_KBN(rs.getString("SWK_SYS_KBN"));
		hdr.setSWK_DEN_SYU(rs.getString("SWK_DEN_SYU"));
		hdr.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));
		hdr.setSWK_UPD_CNT(rs.getInt("SWK_UPD_CNT"));
		hdr.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
		hdr.setSWK_EST_CANCEL_DEN_NO(rs.getString("SWK_EST_CANCEL_DEN_NO"));
		hdr.setSWK_BASE_EST_DEN_NO(rs.getString("SWK_BASE_EST_DEN_NO"));

		return hdr;
	}

	/**
	 * 前払い情報取得。
	 * 
	 * @param condition SQL生成に必要な情報
	 * @return 前払い情報
	 * @throws TException 内部例外及びSQLなどの例外を含むExceptionをラッピング
	 */
	@Override
	public List<SWK_DTL> getAdvancesList(PESlipAdvancesDetailCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();
		try {
			Statement statement = DBUtil.getStatement(conn);
			// mappingAdvances is also used by getAdvancesEstimate, so both queries must return the
			// same column set.
			ResultSet rs = DBUtil.select(statement, creatSqlAdvancesList(condition));
			while (rs.next()) {
				list.add(mappingAdvances(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;
		} catch (TException ex) {
			throw ex;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * sd.* brings in every detail column, and cur.DEC_KETA brings in the currency's decimal
	 * digits. The full management names are given the short-name aliases SWK_KNR_NAME_S_n so that
	 * mappingAdvances can read the same labels for both queries.
	 */
	protected SQLCreator creatSqlAdvancesList(PESlipAdvancesDetailCondition entity) {

		sql = new SQLCreator();

		sql.add(" SELECT ");
		sql.add("  sd.* ");
		sql.add(" ,cur.DEC_KETA ");
		sql.add(" ,knr1.KNR_NAME_1 AS SWK_KNR_NAME_S_1 ");
		sql.add(" ,knr2.KNR_NAME_2 AS SWK_KNR_NAME_S_2 ");
		sql.add(" ,knr3.KNR_NAME_3 AS SWK_KNR_NAME_S_3 ");
		sql.add(" ,knr4.KNR_NAME_4 AS SWK_KNR_NAME_S_4 ");
		sql.add(" ,knr5.KNR_NAME_5 AS SWK_KNR_NAME_S_5 ");
		sql.add(" ,knr6.KNR_NAME_6 AS SWK_KNR_NAME_S_6 ");

		sql.add(" FROM SWK_DTL sd ");

		sql.add(" LEFT OUTER JOIN CUR_MST cur ");
		sql.add("      ON sd.KAI_CODE = cur.KAI_CODE ");
		sql.add("      AND sd.SWK_CUR_CODE = cur.CUR_CODE ");
		sql.add(" LEFT JOIN KNR1_MST knr1 ");
		sql.add("  ON  sd.KAI_CODE = knr1.KAI_CODE ");
		sql.add("  AND sd.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
		sql.add(" LEFT JOIN KNR2_MST knr2 ");
		sql.add("  ON  sd.KAI_CODE = knr2.KAI_CODE ");
		sql.add("  AND sd.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 ");
		sql.add(" LEFT JOIN KNR3_MST knr3 ");
		sql.add("  ON  sd.KAI_CODE = knr3.KAI_CODE ");
		sql.add("  AND sd.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 ");
		sql.add(" LEFT JOIN KNR4_MST knr4 ");
		sql.add("  ON  sd.KAI_CODE = knr4.KAI_CODE ");
		sql.add("  AND sd.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 ");
		sql.add(" LEFT JOIN KNR5_MST knr5 ");
		sql.add("  ON  sd.KAI_CODE = knr5.KAI_CODE ");
		sql.add("  AND sd.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 ");
		sql.add(" LEFT JOIN KNR6_MST knr6 ");
		sql.add("  ON  sd.KAI_CODE = knr6.KAI_CODE ");
		sql.add("  AND sd.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 ");

		sql.add(" WHERE 1 = 1 ");

		// 会社コード
		if (!Util.isNullOrEmpty(entity.getKaiCode())) {
			sql.add(" AND sd.KAI_CODE = ?", entity.getKaiCode());
		}
		// 伝票種別
		if (!Util.isNullOrEmpty(entity.getDenSyu())) {
			sql.add(" AND sd.DEN_SYU_CODE = ?", entity.getDenSyu());
		}
		// 概算計上伝票番号・精算伝票番号
		if (entity.isDenNoEqualsNull()) {
			if (!Util.isNullOrEmpty(entity.getEstDenNo())) {
				sql.add(" AND (sd.SWK_EST_DEN_NO IS NULL OR sd.SWK_EST_DEN_NO = ?) ", entity.getEstDenNo());
			} else {
				sql.add(" AND sd.SWK_EST_DEN_NO IS NULL ");
			}
			if (!Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND (sd.SWK_STL_DEN_NO IS NULL OR sd.SWK_STL_DEN_NO = ?) ", entity.getStlDenNo());
			} else {
				sql.add(" AND sd.SWK_STL_DEN_NO IS NULL ");
			}
		} else {
			if (!Util.isNullOrEmpty(entity.getEstDenNo())) {
				sql.add(" AND sd.SWK_EST_DEN_NO = ? ", entity.getEstDenNo());
			}
			if (!Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_STL_DEN_NO = ? ", entity.getStlDenNo());
			}
		}
		// 更新区分
		if (!Util.isNullOrEmpty(entity.getUpdKbn())) {
			sql.add(" AND sd.SWK_UPD_KBN = ?", entity.getUpdKbn());
		}
		// 帳簿番号
		if (!Util.isNullOrEmpty(entity.getBookNo())) {
			sql.add(" AND sd.SWK_BOOK_NO = ?", entity.getBookNo());
		}
		// 取引先コード
		if (!Util.isNullOrEmpty(entity.getTriCode())) {
			sql.add(" AND sd.SWK_TRI_CODE = ?", entity.getTriCode());
		}
		// 部門
		if (!Util.isNullOrEmpty(entity.getDepCode())) {
			sql.add(" AND sd.SWK_DEP_CODE = ?", entity.getDepCode());
		}
		// 借方/貸方
		if (!Util.isNullOrEmpty(entity.getDc())) {
			// The value field of the debit/credit object is bound, not the object itself.
			sql.add(" AND sd.SWK_DC_KBN = ?", entity.getDc().value);
		}
		// 管理コード（伝票番号の指定がなければ未設定のみ）
		if (!Util.isNullOrEmpty(entity.getManagementCode1())) {
			sql.add(" AND sd.SWK_KNR_CODE_1 = ?", entity.getManagementCode1());
		} else {
			if (Util.isNullOrEmpty(entity.getEstDenNo()) && Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_KNR_CODE_1 IS NULL ");
			}
		}
		// 管理コード
		if (!Util.isNullOrEmpty(entity.getManagementCode2())) {
			sql.add(" AND sd.SWK_KNR_CODE_2 = ?", entity.getManagementCode2());
		} else {
			if (Util.isNullOrEmpty(entity.getEstDenNo()) && Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_KNR_CODE_2 IS NULL ");
			}
		}
		// 管理コード
		if (!Util.isNullOrEmpty(entity.getManagementCode3())) {
			sql.add(" AND sd.SWK_KNR_CODE_3 = ?", entity.getManagementCode3());
		} else {
			if (Util.isNullOrEmpty(entity.getEstDenNo()) && Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_KNR_CODE_3 IS NULL ");
			}
		}
		// 管理コード
		if (!Util.isNullOrEmpty(entity.getManagementCode4())) {
			sql.add(" AND sd.SWK_KNR_CODE_4 = ?", entity.getManagementCode4());
		} else {
			if (Util.isNullOrEmpty(entity.getEstDenNo()) && Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_KNR_CODE_4 IS NULL ");
			}
		}
		// 管理コード
		if (!Util.isNullOrEmpty(entity.getManagementCode5())) {
			sql.add(" AND sd.SWK_KNR_CODE_5 = ?", entity.getManagementCode5());
		} else {
			if (Util.isNullOrEmpty(entity.getEstDenNo()) && Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_KNR_CODE_5 IS NULL ");
			}
		}
		// 管理コード
		if (!Util.isNullOrEmpty(entity.getManagementCode6())) {
			sql.add(" AND sd.SWK_KNR_CODE_6 = ?", entity.getManagementCode6());
		} else {
			if (Util.isNullOrEmpty(entity.getEstDenNo()) && Util.isNullOrEmpty(entity.getStlDenNo())) {
				sql.add(" AND sd.SWK_KNR_CODE_6 IS NULL ");
			}
		}
		// 通貨コード
		if (!Util.isNullOrEmpty(entity.getCurCode())) {
			sql.add(" AND sd.SWK_CUR_CODE = ?", entity.getCurCode());
		}
		// 除外伝票・行
		if (!Util.isNullOrEmpty(entity.getSlipNoRowNo())) {
			sql.add(" AND sd.SWK_DEN_NO || '_' || sd.SWK_GYO_NO NOT IN ?", entity.getSlipNoRowNo());
		}
		return sql;
	}

	/**
	 * The column names come from SWK_DTL through sd.* or mae.*, plus the aliases added by the
	 * builders. When a currency has no master row, the left-joined DEC_KETA is null and getInt
	 * gives 0 decimal digits.
	 */
	protected SWK_DTL mappingAdvances(ResultSet rs) throws Exception {

		SWK_DTL bean = new SWK_DTL();

		bean.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
		bean.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
		bean.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
		bean.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
		bean.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
		bean.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		bean.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
		bean.setSWK_EST_DEN_NO(rs.getString("SWK_EST_DEN_NO"));
		bean.setSWK_STL_DEN_NO(rs.getString("SWK_STL_DEN_NO"));
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO"));
		bean.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
		bean.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
		bean.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
		bean.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
		bean.setCUR_DEC_KETA(rs.getInt("DEC_KETA"));
		bean.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
		bean.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
		bean.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
		bean.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
		bean.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
		bean.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
		bean.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
		bean.setSWK_KNR_NAME_S_1(rs.getString("SWK_KNR_NAME_S_1"));
		bean.setSWK_KNR_NAME_S_2(rs.getString("SWK_KNR_NAME_S_2"));
		bean.setSWK_KNR_NAME_S_3(rs.getString("SWK_KNR_NAME_S_3"));
		bean.setSWK_KNR_NAME_S_4(rs.getString("SWK_KNR_NAME_S_4"));
		bean.setSWK_KNR_NAME_S_5(rs.getString("SWK_KNR_NAME_S_5"));
		bean.setSWK_KNR_NAME_S_6(rs.getString("SWK_KNR_NAME_S_6"));

		return bean;
	}

	/**
	 * This links the advance line to slipNo through SWK_EST_DEN_NO. updateAdvancesReal uses
	 * SWK_STL_DEN_NO instead.
	 */
	@Override
	public void updateAdvancesEstimate(String slipNo, SWK_DTL advancesDtl) throws TException {
		updateAdvances(slipNo, advancesDtl, true);
	}

	/**
	 * The target line is found by the model's company code, not by advancesDtl's KAI_CODE,
	 * together with date, slip number, line number, book number and SWK_ADJ_KBN. Beans built by
	 * mappingAdvances fill all of these. Only TException is declared, and the connection is closed
	 * in finally.
	 */
	protected void updateAdvances(String slipNo, SWK_DTL advancesDtl, boolean isEstimate) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// 明細更新
			sql = new SQLCreator();
			// Each SET entry carries its own trailing comma and the last one carries none. Any
			// column added must keep the list free of a dangling comma.
			sql.add(" UPDATE SWK_DTL ");
			sql.add(" SET");
			if (isEstimate) {
				sql.add("     SWK_EST_DEN_NO = ?, ", slipNo);
			} else {
				sql.add("     SWK_STL_DEN_NO = ?, ", slipNo);
			}
			sql.addYMDHMS("     UPD_DATE = ?, ", getNow());
			sql.add("     PRG_ID = ?, ", getProgramCode());
			sql.add("     USR_ID = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ? ", getCompanyCode());
			sql.add(" AND SWK_DEN_DATE = ?", advancesDtl.getSWK_DEN_DATE());
			sql.add(" AND SWK_DEN_NO = ?", advancesDtl.getSWK_DEN_NO());
			sql.add(" AND SWK_GYO_NO = ?", advancesDtl.getSWK_GYO_NO());
			sql.add(" AND SWK_BOOK_NO = ?", advancesDtl.getSWK_BOOK_NO());
			sql.add(" AND SWK_ADJ_KBN = ?", advancesDtl.getSWK_ADJ_KBN());
			DBUtil.execute(conn, sql);
		} catch (TException ex) {
			throw ex;
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Every detail line of the current company whose SWK_EST_DEN_NO equals slipNo is unlinked.
	 * Example: clearing E1 sets SWK_EST_DEN_NO to null on all lines that pointed at E1.
	 */
	@Override
	public void clearAdvancesEstimate(String slipNo) throws TException {
		clearAdvances(slipNo, true);
	}

	/**
	 * This is the settlement counterpart of clearAdvancesEstimate: it clears SWK_STL_DEN_NO on
	 * every line that points at slipNo.
	 */
	@Override
	public void clearAdvancesReal(String slipNo) throws TException {
		clearAdvances(slipNo, false);
	}

	/**
	 * （概算or精算）取消。
	 * 
	 * @param slipNo 伝票番号
	 * @param isEstimate 概算の場合true、精算の場合false
	 * @throws TException 内部例外及びSQLなどの例外を含むExceptionをラッピング
	 */
	protected void clearAdvances(String slipNo, boolean isEstimate) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// 明細更新
			sql = new SQLCreator();
			sql.add(" UPDATE SWK_DTL");
			sql.add(" SET");
			if (isEstimate) {
				sql.add("     SWK_EST_DEN_NO = NULL, ");
			} else {
				sql.add("     SWK_STL_DEN_NO = NULL, ");
			}
			sql.addYMDHMS("     UPD_DATE = ?, ", getNow());
			sql.add("     PRG_ID = ?, ", getProgramCode());
			sql.add("     USR_ID = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ? ", getCompanyCode());
			// The WHERE tests the same column that the SET clears, so only lines still linked to
			// slipNo are changed. Running it twice changes nothing the second time, apart from the
			// audit columns on rows that are already cleared.
			if (isEstimate) {
				sql.add(" AND SWK_EST_DEN_NO = ?", slipNo);
			} else {
				sql.add(" AND SWK_STL_DEN_NO = ?", slipNo);
			}
			DBUtil.execute(conn, sql);
		} catch (TException ex) {
			throw ex;
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * A null or empty cancelSlipNo writes NULL. That puts the header back within the IS NULL
	 * checks of both estimate selects, so it shows up again as a candidate.
	 */
	@Override
	public void updateEstimate(String beforeSlipNo, String cancelSlipNo) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// ヘッダ更新
			sql = new SQLCreator();
			sql.add(" UPDATE GL_SWK_HDR ");
			sql.add(" SET");
			if (Util.isNullOrEmpty(cancelSlipNo)) {
				sql.add("     SWK_EST_CANCEL_DEN_NO = NULL, ");
			} else {
				sql.add("     SWK_EST_CANCEL_DEN_NO = ?, ", cancelSlipNo);
			}
			sql.addYMDHMS("     UPD_DATE = ?, ", getNow());
			sql.add("     PRG_ID = ?, ", getProgramCode());
			sql.add("     USR_ID = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ? ", getCompanyCode());
			sql.add(" AND SWK_DEN_NO = ?", beforeSlipNo);
			DBUtil.execute(conn, sql);
		} catch (TException ex) {
			throw ex;
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void updateAdvancesReal(String slipNo, SWK_DTL advancesDtl) throws TException {
		updateAdvances(slipNo, advancesDtl, false);
	}

	@Override
	public List<SWK_DTL> getAdvancesEstimate(Slip slip) throws TException {
		Connection conn = DBUtil.getConnection();
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();
		try {
			Statement statement = DBUtil.getStatement(conn);

			sql = new SQLCreator();

			sql.add(" SELECT  mae.*  ");
			sql.add("        ,cur.DEC_KETA  ");
			sql.add("        ,knr1.KNR_NAME_1 AS SWK_KNR_NAME_S_1 ");
			sql.add("        ,knr2.KNR_NAME_2 AS SWK_KNR_NAME_S_2 ");
			sql.add("        ,knr3.KNR_NAME_3 AS SWK_KNR_NAME_S_3 ");
			sql.add("        ,knr4.KNR_NAME_4 AS SWK_KNR_NAME_S_4 ");
			sql.add("        ,knr5.KNR_NAME_5 AS SWK_KNR_NAME_S_5 ");
			sql.add("        ,knr6.KNR_NAME_6 AS SWK_KNR_NAME_S_6 ");
			sql.add("   FROM SWK_DTL mae  ");
			sql.add(" LEFT OUTER JOIN CUR_MST cur ");
			sql.add("     ON  mae.KAI_CODE = cur.KAI_CODE ");
			sql.add("     AND mae.SWK_CUR_CODE = cur.CUR_CODE ");
			sql.add(" LEFT JOIN KNR1_MST knr1 ");
			sql.add("     ON  mae.KAI_CODE = knr1.KAI_CODE ");
			sql.add("     AND mae.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
			sql.add(" LEFT JOIN KNR2_MST knr2 ");
			sql.add("     ON  mae.KAI_CODE = knr2.KAI_CODE ");
			sql.add("     AND mae.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 ");
			sql.add(" LEFT JOIN KNR3_MST knr3 ");
			sql.add("     ON  mae.KAI_CODE = knr3.KAI_CODE ");
			sql.add("     AND mae.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 ");
			sql.add(" LEFT JOIN KNR4_MST knr4 ");
			sql.add("     ON  mae.KAI_CODE = knr4.KAI_CODE ");
			sql.add("     AND mae.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 ");
			sql.add(" LEFT JOIN KNR5_MST knr5 ");
			sql.add("     ON  mae.KAI_CODE = knr5.KAI_CODE ");
			sql.add("     AND mae.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 ");
			sql.add(" LEFT JOIN KNR6_MST knr6 ");
			sql.add("     ON  mae.KAI_CODE = knr6.KAI_CODE ");
			sql.add("     AND mae.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 ");
			// The EXISTS ties mae to est only within the same company. Matches on more than one
			// est line do not duplicate a mae row.
			sql.add(" WHERE EXISTS (SELECT 'x'  ");
			sql.add("           FROM SWK_DTL est  ");
			sql.add("          WHERE est.KAI_CODE = ?  ", slip.getCompanyCode());
			sql.add("            AND est.SWK_DEN_NO = ?  ", slip.getHeader().getSWK_BASE_EST_DEN_NO());
			sql.add("            AND mae.KAI_CODE = est.KAI_CODE  ");
			sql.add("            AND mae.SWK_DEN_NO = est.SWK_MAE_DEN_NO  ");
			sql.add("            AND mae.SWK_GYO_NO = est.SWK_MAE_GYO_NO)  ");

			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				list.add(mappingAdvances(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;
		} catch (TException ex) {
			throw ex;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * This uses the same EXISTS match as getAdvancesEstimate to set SWK_EST_DEN_NO on those lines
	 * back to the base estimate number. Unlike updateAdvances, it leaves UPD_DATE, PRG_ID and
	 * USR_ID as they are.
	 */
	@Override
	public void restoreAdvancesEstimate(Slip slip) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			sql = new SQLCreator();
			sql.add(" UPDATE SWK_DTL mae  ");
			sql.add("    SET SWK_EST_DEN_NO = ? ", slip.getHeader().getSWK_BASE_EST_DEN_NO());
			sql.add("  WHERE EXISTS (SELECT 'x'  ");
			sql.add("           FROM SWK_DTL est  ");
			sql.add("          WHERE est.KAI_CODE = ?  ", slip.getCompanyCode());
			sql.add("            AND est.SWK_DEN_NO = ?  ", slip.getHeader().getSWK_BASE_EST_DEN_NO());
			sql.add("            AND mae.KAI_CODE = est.KAI_CODE  ");
			sql.add("            AND mae.SWK_DEN_NO = est.SWK_MAE_DEN_NO  ");
			sql.add("            AND mae.SWK_GYO_NO = est.SWK_MAE_GYO_NO)  ");
			DBUtil.execute(conn, sql);
		} catch (TException ex) {
			throw ex;
		} finally {
			DBUtil.close(conn);
		}
	}
}
