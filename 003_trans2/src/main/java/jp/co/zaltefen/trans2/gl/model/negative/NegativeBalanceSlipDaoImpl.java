/*
 * Finds journal detail rows that match a set of conversion rules, then records the chosen rows in
 * a result table. getDetails builds one SELECT that joins each detail row to its header and to the
 * master tables that supply display names. It appends the filter from getWhereSQL and the sort
 * from getOrderSQL, runs the query on a single connection, and turns each row into a bean through
 * mapping and createEntity. entry writes one NB_KEKKA row per detail. The slip date and number
 * come from the condition; the input time, program and user come from inherited helpers.
 */
package jp.co.zaltefen.trans2.gl.model.negative;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * Both mapping and createEntity are protected, and getDetails reaches beans only through them, so
 * a subclass can override either to fill a richer detail type.
 */
public class NegativeBalanceSlipDaoImpl extends TModel implements NegativeBalanceSlipDao {

	@Override
	public List<NegativeBalanceDetail> getDetails(NegativeBalanceSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<NegativeBalanceDetail> list = new ArrayList<NegativeBalanceDetail>();

		try {

			SQLCreator sql = new SQLCreator();
			sql.add("");
			// mapping reads the name columns by the SWK_*_NAME aliases set here, so renaming an
			// alias makes mapping fail on that column label.
			sql.add(" SELECT dtl.* ");
			sql.add("       ,kmk.KMK_NAME SWK_KMK_NAME");
			sql.add("       ,hkm.HKM_NAME SWK_HKM_NAME");
			sql.add("       ,ukm.UKM_NAME SWK_UKM_NAME");
			sql.add("       ,dep.DEP_NAME SWK_DEP_NAME");
			sql.add("       ,tri.TRI_NAME SWK_TRI_NAME");
			sql.add("       ,emp.EMP_NAME SWK_EMP_NAME");
			sql.add("       ,knr1.KNR_NAME_1 SWK_KNR_NAME_1");
			sql.add("       ,knr2.KNR_NAME_2 SWK_KNR_NAME_2");
			sql.add("       ,knr3.KNR_NAME_3 SWK_KNR_NAME_3");
			sql.add("       ,knr4.KNR_NAME_4 SWK_KNR_NAME_4");
			sql.add("       ,knr5.KNR_NAME_5 SWK_KNR_NAME_5");
			sql.add("       ,knr6.KNR_NAME_6 SWK_KNR_NAME_6");
			sql.add(" FROM   SWK_DTL dtl ");
			// An inner join is needed because getWhereSQL can filter on hdr.SWK_TEK; detail rows
			// with no matching header are dropped from the result.
			sql.add(" INNER JOIN GL_SWK_HDR hdr ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                           AND hdr.SWK_DEN_DATE = dtl.SWK_DEN_DATE ");
			sql.add("                           AND hdr.SWK_DEN_NO = dtl.SWK_DEN_NO ");
			// This is an inner join, so a row whose item code has no master entry is excluded. All
			// the other masters are left-joined, so a missing code there only leaves that name
			// null.
			sql.add(" INNER  JOIN KMK_MST kmk ON  kmk.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                         AND kmk.KMK_CODE = dtl.SWK_KMK_CODE ");
			sql.add(" LEFT   JOIN HKM_MST hkm ON  hkm.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                         AND hkm.KMK_CODE = dtl.SWK_KMK_CODE ");
			sql.add("                         AND hkm.HKM_CODE = dtl.SWK_HKM_CODE ");
			sql.add(" LEFT   JOIN UKM_MST ukm ON  ukm.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                         AND ukm.KMK_CODE = dtl.SWK_KMK_CODE ");
			sql.add("                         AND ukm.HKM_CODE = dtl.SWK_HKM_CODE ");
			sql.add("                         AND ukm.UKM_CODE = dtl.SWK_UKM_CODE ");
			sql.add(" LEFT  JOIN BMN_MST dep ON  dep.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                        AND dep.DEP_CODE = dtl.SWK_DEP_CODE ");
			sql.add(" LEFT  JOIN TRI_MST tri ON  tri.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                        AND tri.TRI_CODE = dtl.SWK_TRI_CODE ");
			sql.add(" LEFT  JOIN EMP_MST emp ON  emp.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                        AND emp.EMP_CODE = dtl.SWK_EMP_CODE ");
			sql.add(" LEFT  JOIN KNR1_MST knr1 ON  knr1.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                          AND knr1.KNR_CODE_1 = dtl.SWK_KNR_CODE_1 ");
			sql.add(" LEFT  JOIN KNR2_MST knr2 ON  knr2.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                          AND knr2.KNR_CODE_2 = dtl.SWK_KNR_CODE_2 ");
			sql.add(" LEFT  JOIN KNR3_MST knr3 ON  knr3.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                          AND knr3.KNR_CODE_3 = dtl.SWK_KNR_CODE_3 ");
			sql.add(" LEFT  JOIN KNR4_MST knr4 ON  knr4.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                          AND knr4.KNR_CODE_4 = dtl.SWK_KNR_CODE_4 ");
			sql.add(" LEFT  JOIN KNR5_MST knr5 ON  knr5.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                          AND knr5.KNR_CODE_5 = dtl.SWK_KNR_CODE_5 ");
			sql.add(" LEFT  JOIN KNR6_MST knr6 ON  knr6.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                          AND knr6.KNR_CODE_6 = dtl.SWK_KNR_CODE_6 ");

			// 条件
			sql.add(getWhereSQL(condition));

			// 並び順
			sql.add(getOrderSQL(condition));
			
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// Rows are mapped in query order, so the list keeps the ORDER BY sequence.
			while (rs.next()) {
				list.add(mapping(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// Runs in finally, so the connection is released even when the query or the mapping
			// throws.
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * @param condition
	 * @return SQL
	 */
	protected String getWhereSQL(NegativeBalanceSlipCondition condition) {

		// The condition must carry a company with an AccountConfig; the config is read only to
		// decide whether detail-item codes take part in each rule.
		Company company = condition.getCompany();
		AccountConfig ac = company.getAccountConfig();
		
		SQLCreator sql = new SQLCreator();

		sql.add(" WHERE  dtl.KAI_CODE = ? ", company.getCode());
		// These fixed filters apply to every query: book 1, adjustment kind 0 or 1, auto kind 0,
		// tuke kind 0. The last line also drops rows whose SWK_KIN amount is zero.
		sql.add(" AND    dtl.SWK_BOOK_NO = 1 ");
		sql.add(" AND    dtl.SWK_ADJ_KBN IN (0, 1) ");
		sql.add(" AND    dtl.SWK_AUTO_KBN = 0 ");
		sql.add(" AND    dtl.SWK_TUKE_KBN = 0 ");
		sql.add(" AND    dtl.SWK_KIN <> 0 ");

		// 伝票起票日付
		if (condition.getSlipDate() != null) {
			// The slip date is an inclusive upper bound on the detail date; a null date leaves the
			// date unrestricted.
			sql.add(" AND    dtl.SWK_DEN_DATE <= ? ", condition.getSlipDate());
		}
		
		// 摘要LIKE
		if (!Util.isNullOrEmpty(condition.getSlipRemarkLike())) {
			sql.addNLikeFront(" AND    hdr.SWK_TEK ? ", condition.getSlipRemarkLike());
		}

		// The false seed 1 = 2 lets every rule start with OR. AND binds tighter than OR, so each
		// rule's conditions stay in their own term. Rule A with sub S and rule B with no sub yield
		// (1 = 2 OR kmk = A AND hkm = S AND ukm IS NULL OR kmk = B AND hkm IS NULL AND ukm IS
		// NULL). With no rules the group stays false and nothing is returned.
		sql.add(" AND   (1 = 2 ");

		// マスタ マイナス残高修正残高科目チェック
		for (NegativeConvertRule rule : condition.getConvertRules()) {
			Item item = rule.getFromItem();

			// 科目
			sql.add(" OR     dtl.SWK_KMK_CODE = ? ", item.getCode());

			// 補助科目
			if (!Util.isNullOrEmpty(item.getSubItemCode())) {
				sql.add(" AND    dtl.SWK_HKM_CODE = ? ", item.getSubItemCode());
			} else {
				// An empty sub-item code does not mean any sub code is allowed. It restricts the
				// rule to rows whose sub code is null.
				sql.add(" AND    dtl.SWK_HKM_CODE IS NULL ");
			}

			// 内訳科目
			if (ac.isUseDetailItem() && !Util.isNullOrEmpty(item.getDetailItemCode()) ) {
				sql.add(" AND    dtl.SWK_UKM_CODE = ? ", item.getDetailItemCode());
			} else {
				sql.add(" AND    dtl.SWK_UKM_CODE IS NULL ");
			}

			// 取引先
			if (!Util.isNullOrEmpty(rule.getFromCustomerCode())) {
				sql.add(" AND    dtl.SWK_TRI_CODE = ? ", rule.getFromCustomerCode());
			}

			// 社員
			if (!Util.isNullOrEmpty(rule.getFromEmployeeCode())) {
				sql.add(" AND    dtl.SWK_EMP_CODE = ? ", rule.getFromEmployeeCode());
			}

			// 管理①
			if (!Util.isNullOrEmpty(rule.getFromManagement1Code())) {
				sql.add(" AND    dtl.SWK_KNR_CODE_1 = ? ", rule.getFromManagement1Code());
			}

			// 管理②
			if (!Util.isNullOrEmpty(rule.getFromManagement2Code())) {
				sql.add(" AND    dtl.SWK_KNR_CODE_2 = ? ", rule.getFromManagement2Code());
			}

			// 管理③
			if (!Util.isNullOrEmpty(rule.getFromManagement3Code())) {
				sql.add(" AND    dtl.SWK_KNR_CODE_3 = ? ", rule.getFromManagement3Code());
			}

			// 管理④
			if (!Util.isNullOrEmpty(rule.getFromManagement4Code())) {
				sql.add(" AND    dtl.SWK_KNR_CODE_4 = ? ", rule.getFromManagement4Code());
			}

			// 管理⑤
			if (!Util.isNullOrEmpty(rule.getFromManagement5Code())) {
				sql.add(" AND    dtl.SWK_KNR_CODE_5 = ? ", rule.getFromManagement5Code());
			}

			// 管理⑥
			if (!Util.isNullOrEmpty(rule.getFromManagement6Code())) {
				sql.add(" AND    dtl.SWK_KNR_CODE_6 = ? ", rule.getFromManagement6Code());
			}
		}

		sql.add(" ) ");

		return sql.toSQL();
	}

	/**
	 * @param condition
	 * @return SQL
	 */
	protected String getOrderSQL(NegativeBalanceSlipCondition condition) {

		SQLCreator sql = new SQLCreator();

		sql.add(" ORDER BY ");
		sql.add("  dtl.KAI_CODE ");
		if (!Util.isNullOrEmpty(condition.getOrder())) {
			// The caller's order text is appended as is, directly after dtl.KAI_CODE, so it must
			// start with its own comma. For example, " ,dtl.SWK_DEN_DATE " sorts by date right
			// after the company.
			sql.add(condition.getOrder());
		}
		sql.add(" ,dtl.SWK_DC_KBN ");
		sql.add(" ,dtl.SWK_CUR_CODE ");
		sql.add(" ,dtl.SWK_KMK_CODE ");
		sql.add(" ,dtl.SWK_HKM_CODE ");
		sql.add(" ,dtl.SWK_UKM_CODE ");
		sql.add(" ,dtl.SWK_KNR_CODE_1 ");
		sql.add(" ,dtl.SWK_KNR_CODE_2 ");
		sql.add(" ,dtl.SWK_KNR_CODE_3 ");
		sql.add(" ,dtl.SWK_KNR_CODE_4 ");
		sql.add(" ,dtl.SWK_KNR_CODE_5 ");
		sql.add(" ,dtl.SWK_KNR_CODE_6 ");
		sql.add(" ,dtl.SWK_DEN_NO ");
		sql.add(" ,dtl.SWK_GYO_NO ");

		return sql.toSQL();
	}

	/**
	 * ResultSetからマイナス残高修正伝票情報を取得する
	 * 
	 * @param rs
	 * @return NegativeBalanceDetail
	 * @throws Exception
	 */
	protected NegativeBalanceDetail mapping(ResultSet rs) throws Exception {

		// Each bean starts out selected, so every fetched row is included unless a caller clears
		// the flag.
		NegativeBalanceDetail bean = createEntity();

		// 選択
		bean.setSelected(true);

		// 会社コード
		bean.setKAI_CODE(rs.getString("KAI_CODE"));

		// 日付
		bean.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));

		// 伝票番号
		bean.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));

		// 行番号
		bean.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));

		// 年度
		bean.setSWK_NENDO(rs.getInt("SWK_NENDO"));

		// 月度
		bean.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));

		// 借貸区分
		bean.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));

		// 科目コード
		bean.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));

		// 科目名称
		bean.setSWK_KMK_NAME(rs.getString("SWK_KMK_NAME"));

		// 補助コード
		bean.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));

		// 補助名称
		bean.setSWK_HKM_NAME(rs.getString("SWK_HKM_NAME"));

		// 内訳コード
		bean.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));

		// 内訳名称
		bean.setSWK_UKM_NAME(rs.getString("SWK_UKM_NAME"));

		// 部門コード
		bean.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));

		// 部門名称
		bean.setSWK_DEP_NAME(rs.getString("SWK_DEP_NAME"));

		// 税区分
		bean.setSWK_ZEI_KBN(rs.getInt("SWK_ZEI_KBN"));

		// 通貨コード
		bean.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));

		// レート
		bean.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));

		// 外貨
		bean.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));

		// 本体
		bean.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));

		// 外貨消費税額
		bean.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));

		// 本体消費税額
		bean.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));

		// 消費税コード
		bean.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));

		// 消費税率
		bean.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));

		// 摘要コード
		bean.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));

		// 摘要
		bean.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));

		// 取引先コード
		bean.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));

		// 取引先名称
		bean.setSWK_TRI_NAME(rs.getString("SWK_TRI_NAME"));

		// 社員コード
		bean.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));

		// 社員名称
		bean.setSWK_EMP_NAME(rs.getString("SWK_EMP_NAME"));

		// 管理1コード
		bean.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));

		// 管理1名称
		bean.setSWK_KNR_NAME_1(rs.getString("SWK_KNR_NAME_1"));

		// 管理2コード
		bean.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));

		// 管理2名称
		bean.setSWK_KNR_NAME_2(rs.getString("SWK_KNR_NAME_2"));

		// 管理3コード
		bean.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));

		// 管理3名称
		bean.setSWK_KNR_NAME_3(rs.getString("SWK_KNR_NAME_3"));

		// 管理4コード
		bean.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));

		// 管理4名称
		bean.setSWK_KNR_NAME_4(rs.getString("SWK_KNR_NAME_4"));

		// 管理5コード
		bean.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));

		// 管理5名称
		bean.setSWK_KNR_NAME_5(rs.getString("SWK_KNR_NAME_5"));

		// 管理6コード
		bean.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));

		// 管理6名称
		bean.setSWK_KNR_NAME_6(rs.getString("SWK_KNR_NAME_6"));

		// 発生日
		bean.setHAS_DATE(rs.getDate("HAS_DATE"));

		// 汎用1
		bean.setSWK_HM_1(rs.getString("SWK_HM_1"));

		// 汎用2
		bean.setSWK_HM_2(rs.getString("SWK_HM_2"));

		// 汎用3
		bean.setSWK_HM_3(rs.getString("SWK_HM_3"));

		// 連動区分
		bean.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));

		// 結合元会社コード
		bean.setSWK_K_KAI_CODE(rs.getString("SWK_K_KAI_CODE"));

		// データ区分
		bean.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));

		// 更新区分
		bean.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));

		// 繰越区分
		bean.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));

		// 相殺先科目コード
		bean.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));

		// 相殺先補助コード
		bean.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));

		// 相殺先内訳コード
		bean.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));

		// 相殺先部門コード
		bean.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));

		// 消込区分
		bean.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));

		// 入力日付
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));

		// 最新更新日付
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));

		// プログラムID
		bean.setPRG_ID(rs.getString("PRG_ID"));

		// ユーザId
		bean.setUSR_ID(rs.getString("USR_ID"));

		// 請求書番号
		bean.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));

		// 伝票種別
		bean.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
		
		// No FROM_ or TO_ codes are set here, so entry inserts whatever the caller has put in
		// those fields before the call.
		return bean;
	}

	/**
	 * @return NegativeBalanceDetail
	 */
	protected NegativeBalanceDetail createEntity() {
		// Returns a fresh bean for each row; mapping calls it once per result row.
		return new NegativeBalanceDetail();
	}

	@Override
	public void entry(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition condition) throws TException {

		// The column list is built once and reused for every row. Only the VALUES part changes
		// from row to row.
		String columns = " INSERT INTO NB_KEKKA (";
		columns += " KAI_CODE ";
		columns += ",NB_DEN_DATE ";
		columns += ",NB_DEN_NO ";
		columns += ",FROM_KMK_CODE ";
		columns += ",FROM_HKM_CODE ";
		columns += ",FROM_UKM_CODE ";
		columns += ",TO_KMK_CODE ";
		columns += ",TO_HKM_CODE ";
		columns += ",TO_UKM_CODE ";
		columns += ",SWK_DEN_DATE ";
		columns += ",SWK_DEN_NO ";
		columns += ",SWK_GYO_NO ";
		columns += ",SWK_K_KAI_CODE ";
		columns += ",SWK_DEP_CODE ";
		columns += ",SWK_KMK_CODE ";
		columns += ",SWK_HKM_CODE ";
		columns += ",SWK_UKM_CODE ";
		columns += ",SWK_TRI_CODE ";
		columns += ",SWK_EMP_CODE ";
		columns += ",SWK_KNR_CODE_1 ";
		columns += ",SWK_KNR_CODE_2 ";
		columns += ",SWK_KNR_CODE_3 ";
		columns += ",SWK_KNR_CODE_4 ";
		columns += ",SWK_KNR_CODE_5 ";
		columns += ",SWK_KNR_CODE_6 ";
		columns += ",SWK_HM_1 ";
		columns += ",SWK_HM_2 ";
		columns += ",SWK_HM_3 ";
		columns += ",SWK_CUR_CODE ";
		columns += ",SWK_CUR_RATE ";
		columns += ",SWK_KIN ";
		columns += ",SWK_IN_KIN ";
		columns += ",SWK_ZEI_KIN ";
		columns += ",SWK_IN_ZEI_KIN ";
		columns += ",INP_DATE ";
		columns += ",UPD_DATE ";
		columns += ",PRG_ID ";
		columns += ",USR_ID ";
		columns += ") ";

		SQLCreator sql = null;

		for (int i = 0; i < list.size(); i++) {

			NegativeBalanceDetail dtl = list.get(i);
			// A new SQLCreator is made for each row so bound parameters from earlier rows are not
			// carried into the next statement.
			sql = new SQLCreator();
			sql.add("");
			sql.add(columns);
			sql.add(" VALUES (");
			// Values are positional: the 38 entries must stay in the same order as the 38 columns
			// above, or data goes into the wrong columns.
			sql.add("   ? ", dtl.getKAI_CODE());
			// Every row gets the same slip date and number from the condition, so one call records
			// the whole list under a single result slip.
			sql.add("  ,? ", condition.getSlipDate());	// NB_DEN_DATE
			sql.add("  ,? ", condition.getSlipNo()); // NB_DEN_NO
			sql.add("  ,? ", dtl.getFROM_KMK_CODE());
			sql.add("  ,? ", dtl.getFROM_HKM_CODE());
			sql.add("  ,? ", dtl.getFROM_UKM_CODE());
			sql.add("  ,? ", dtl.getTO_KMK_CODE());
			sql.add("  ,? ", dtl.getTO_HKM_CODE());
			sql.add("  ,? ", dtl.getTO_UKM_CODE());
			sql.add("  ,? ", dtl.getSWK_DEN_DATE());
			sql.add("  ,? ", dtl.getSWK_DEN_NO());
			sql.add("  ,? ", dtl.getSWK_GYO_NO());
			sql.add("  ,? ", dtl.getSWK_K_KAI_CODE());
			sql.add("  ,? ", dtl.getSWK_DEP_CODE());
			sql.add("  ,? ", dtl.getSWK_KMK_CODE());
			sql.add("  ,? ", dtl.getSWK_HKM_CODE());
			sql.add("  ,? ", dtl.getSWK_UKM_CODE());
			sql.add("  ,? ", dtl.getSWK_TRI_CODE());
			sql.add("  ,? ", dtl.getSWK_EMP_CODE());
			sql.add("  ,? ", dtl.getSWK_KNR_CODE_1());
			sql.add("  ,? ", dtl.getSWK_KNR_CODE_2());
			sql.add("  ,? ", dtl.getSWK_KNR_CODE_3());
			sql.add("  ,? ", dtl.getSWK_KNR_CODE_4());
			sql.add("  ,? ", dtl.getSWK_KNR_CODE_5());
			sql.add("  ,? ", dtl.getSWK_KNR_CODE_6());
			sql.add("  ,? ", dtl.getSWK_HM_1());
			sql.add("  ,? ", dtl.getSWK_HM_2());
			sql.add("  ,? ", dtl.getSWK_HM_3());
			sql.add("  ,? ", dtl.getSWK_CUR_CODE());
			sql.add("  ,? ", dtl.getSWK_CUR_RATE());
			sql.add("  ,? ", dtl.getSWK_KIN());
			sql.add("  ,? ", dtl.getSWK_IN_KIN());
			sql.add("  ,? ", dtl.getSWK_ZEI_KIN());
			sql.add("  ,? ", dtl.getSWK_IN_ZEI_KIN());
			// getNow is called for each row, so rows written in one call can get slightly
			// different input times.
			sql.addYMDHMS("  ,? ", getNow()); // INP_DATE
			// UPD_DATE is left NULL on insert.
			sql.add("  ,NULL "); // UPD_DATE
			sql.add("  ,? ", getProgramCode()); // PRG_ID
			sql.add("  ,? ", getUserCode()); // USR_ID
			sql.add(") ");

			DBUtil.execute(sql);
		}
	}

}
