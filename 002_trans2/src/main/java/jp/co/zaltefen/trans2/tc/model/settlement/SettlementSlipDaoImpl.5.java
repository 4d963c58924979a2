package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 決済伝票（Dao実装）
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

	/**
	 * TC_DTL_OTHERS Beanリストをマッピング
	 * @param rs ResultSet
	 * @return TC_DTL_OTHERS リスト
	 * @throws Exception
	 */
	protected List<TC_DTL_OTHERS> mapppingTC_DTL_OTHERS(ResultSet rs) throws Exception {
		// Reads every remaining row of the cursor into one bean per row. Then, only if at least
		// one row was read, looks up an AR or AP balance for each bean.
		List<TC_DTL_OTHERS> list = new ArrayList<TC_DTL_OTHERS>();

		while (rs.next()) {
			TC_DTL_OTHERS bean = this.createTC_DTL_OTHERS();
			bean.setKAI_CODE(rs.getString("KAI_CODE"));
			bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
			bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
			// Under JDBC, getInt returns 0 for a SQL NULL, so a null DTL_NO, KES_DTL_NO,
			// KESI_DEN_SYU or R_OTHER_SEQ becomes 0 rather than failing.
			bean.setDTL_NO(rs.getInt("DTL_NO"));
			bean.setK_KAI_CODE(rs.getString("K_KAI_CODE"));
			bean.setITEM_CODE(rs.getString("ITEM_CODE"));
			bean.setKMK_CODE(rs.getString("KMK_CODE"));
			bean.setHKM_CODE(rs.getString("HKM_CODE"));
			bean.setUKM_CODE(rs.getString("UKM_CODE"));
			bean.setKMK_NAME(rs.getString("KMK_NAME"));
			bean.setHKM_NAME(rs.getString("HKM_NAME"));
			bean.setUKM_NAME(rs.getString("UKM_NAME"));
			bean.setREGISTER_OUT_CODE(rs.getString("REGISTER_OUT_CODE"));
			bean.setREMARKS(rs.getString("REMARKS"));
			bean.setOTHERS_DR(rs.getBigDecimal("OTHERS_DR"));
			bean.setOTHERS_CR(rs.getBigDecimal("OTHERS_CR"));
			bean.setTAX_CODE(rs.getString("TAX_CODE"));
			bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
			bean.setOTHERS_DR_TAX(rs.getBigDecimal("OTHERS_DR_TAX"));
			bean.setOTHERS_CR_TAX(rs.getBigDecimal("OTHERS_CR_TAX"));
			bean.setOTHERS_EX_RATE(rs.getBigDecimal("OTHERS_EX_RATE"));
			bean.setOTHERS_DR_J(rs.getBigDecimal("OTHERS_DR_J"));
			bean.setOTHERS_CR_J(rs.getBigDecimal("OTHERS_CR_J"));
			bean.setOTHERS_DR_TAX_J(rs.getBigDecimal("OTHERS_DR_TAX_J"));
			bean.setOTHERS_CR_TAX_J(rs.getBigDecimal("OTHERS_CR_TAX_J"));
			bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
			bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
			bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
			bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
			bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
			bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
			bean.setHM_1(rs.getString("HM_1"));
			bean.setHM_2(rs.getString("HM_2"));
			bean.setHM_3(rs.getString("HM_3"));
			bean.setKES_KAI_CODE(rs.getString("KES_KAI_CODE"));
			bean.setKES_VOUCHER_DATE(rs.getDate("KES_VOUCHER_DATE"));
			bean.setKES_VOUCHER_NO(rs.getString("KES_VOUCHER_NO"));
			bean.setKES_DTL_NO(rs.getInt("KES_DTL_NO"));
			bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
			bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
			bean.setPRG_ID(rs.getString("PRG_ID"));
			bean.setUSR_ID(rs.getString("USR_ID"));

			bean.setTRI_CODE(rs.getString("TRI_CODE"));
			bean.setTRI_NAME(rs.getString("TRI_NAME"));
			bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
			// The short vessel name column is stored as the bean's vessel name.
			bean.setVESSEL_NAME(rs.getString("VESSEL_NAME_S"));

			bean.setKESI_DEN_NO(rs.getString("KESI_DEN_NO"));
			bean.setKESI_GYO_NO(rs.getInt("KESI_GYO_NO"));
			bean.setKESI_DEN_SYU(rs.getInt("KESI_DEN_SYU"));
			bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
			bean.setR_KAI_CODE(rs.getString("R_KAI_CODE"));
			bean.setR_VOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
			bean.setR_VOUCHER_NO(rs.getString("R_VOUCHER_NO"));
			bean.setR_OTHER_SEQ(rs.getInt("R_OTHER_SEQ"));

			list.add(bean);

			// A journal detail is attached to every bean. Rows that are not BS settlement rows get
			// an empty SWK_DTL, so getBsDetail does not return null for beans built here.
			SWK_DTL swk = new SWK_DTL();

			if (bean.isKesiDenBS()) {
				// Company code and the INP_DATE, UPD_DATE, PRG_ID and USR_ID values below come
				// from the same unprefixed columns as the settlement detail. The journal detail
				// therefore carries the detail row's audit values.
				swk.setKAI_CODE(rs.getString("KAI_CODE"));
				swk.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
				swk.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
				swk.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
				swk.setSWK_NENDO(rs.getInt("SWK_NENDO"));
				swk.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));
				swk.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
				swk.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));
				swk.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
				swk.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
				swk.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
				swk.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
				swk.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_KBN"));
				swk.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
				swk.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));
				swk.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
				swk.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));
				swk.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
				swk.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
				swk.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
				swk.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
				swk.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
				swk.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
				swk.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
				swk.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
				swk.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
				swk.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
				swk.setSWK_HM_1(rs.getString("SWK_HM_1"));
				swk.setSWK_HM_2(rs.getString("SWK_HM_2"));
				swk.setSWK_HM_3(rs.getString("SWK_HM_3"));
				swk.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));
				swk.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
				swk.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
				swk.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
				swk.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
				swk.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
				swk.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
				swk.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
				swk.setINP_DATE(rs.getTimestamp("INP_DATE"));
				swk.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
				swk.setPRG_ID(rs.getString("PRG_ID"));
				swk.setUSR_ID(rs.getString("USR_ID"));

				swk.setSWK_K_KAI_CODE(rs.getString("SWK_K_KAI_CODE"));
				swk.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
				swk.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
				swk.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
				swk.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));
				swk.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
				swk.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));
				swk.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));
				swk.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));
				swk.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));
				swk.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));
				swk.setHAS_DATE(rs.getDate("HAS_DATE"));
				swk.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
				swk.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO"));
				swk.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
			}

			bean.setBsDetail(swk);

			// Only normal settlement rows can be remark-only. Every other kind is left false.
			boolean isRemarkOnly = false;
			if (bean.isKesiNormal()) {
				// 明細行に摘要のみ
				if (Util.isNullOrEmpty(bean.getKMK_CODE()) && DecimalUtil.isNullOrZero(bean.getOTHERS_DR())
					&& DecimalUtil.isNullOrZero(bean.getOTHERS_CR()) && !Util.isNullOrEmpty(bean.getREMARKS())) {
					// Remark-only means no item code, both debit and credit null or zero, and a
					// non-empty remark. For example, KMK_CODE empty, DR 0, CR null and REMARKS
					// "note" gives true.
					isRemarkOnly = true;
				}
			}
			bean.setRemarkOnly(isRemarkOnly);

			// オフハイヤー情報
			TC_OFF_HIRE_OTHERS dtl = this.createTC_OFF_HIRE_OTHERS();
			// Only off-hire rows get the linked TC_OFF_HIRE_OTHERS key, taken from the R_ columns.
			// Other rows keep a freshly created bean.
			if (bean.isKesiOffHire()) {
				// 決済伝票区分＝オフハイヤーの場合
				// 紐づく[TC_OFF_HIRE_OTHERS]の主キーの値を設定
				dtl.setKAI_CODE(rs.getString("R_KAI_CODE"));
				dtl.setVOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
				dtl.setVOUCHER_NO(rs.getString("R_VOUCHER_NO"));
				dtl.setDTL_SEQUENCE(rs.getInt("R_OTHER_SEQ"));
			}
			bean.setOffHireOtherBean(dtl);
		}

		// 消込み元伝票番号からAR/AP残高を取得する
		if (!list.isEmpty()) {
			// One condition object is reused for all beans. Each pass overwrites company, slip
			// number and line number, so no value from the previous bean survives in those three
			// fields.
			BalanceCondition condition = new BalanceCondition();
			for (TC_DTL_OTHERS bean : list) {
				// 消込み元伝票情報を条件に設定
				condition.setCompanyCode(bean.getKES_KAI_CODE());
				condition.setEraseSlipNo(bean.getKES_VOUCHER_NO());
				condition.setEraseSlipLineNo(bean.getKES_DTL_NO());

				// Beans that are neither AR nor AP settlement rows get no balance set.
				if (bean.isKesiDenAR()) {
					// AR残高を取得
					AR_ZAN arZan = getArZan(condition);
					bean.setArZan(arZan);

				} else if (bean.isKesiDenAP()) {
					// AP残高を取得
					AP_ZAN apZan = getApZan(condition);
					bean.setApZan(apZan);
				}
			}
			return list;
		}

		// An empty cursor yields an empty list, and no balance lookup is made.
		return list;
	}

	/**
	 * Returns brokerage details for one company and voucher number in detail-number order. Vessel
	 * name, broker name and currency digits are joined from the master tables.
	 */
	@Override
	public List<TC_DTL_BROKERAGE> getTC_DTL_BROKERAGE(SettlementSlipCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<TC_DTL_BROKERAGE> list = new ArrayList<TC_DTL_BROKERAGE>();

		// With no voucher number, no query is run and an empty list is returned. The connection
		// was already taken, so it must be closed here.
		if (Util.isNullOrEmpty(condition.getVoucherNo())) {
			DBUtil.close(conn);
			return list;
		}

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT ");
			sql.add("  tdb.*,");
			sql.add("  vsl.VESSEL_NAME_S AS VESSEL_NAME, ");
			sql.add("  tri.TRI_NAME_S    AS BROKER_NAME, ");
			// LEFT JOINs keep detail rows with no matching vessel, broker or currency; the joined
			// names are then null. NVL makes the digit count 0 when no currency row matches.
			sql.add("  NVL(cur.DEC_KETA, 0) DEC_KETA  ");
			sql.add(" FROM TC_DTL_BROKERAGE tdb ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON tdb.VESSEL_CODE = vsl.VESSEL_CODE ");
			sql.add("  AND tdb.KAI_CODE    = vsl.KAI_CODE ");
			sql.add(" LEFT JOIN TRI_MST tri ");
			sql.add("   ON tdb.BROKER_CODE = tri.TRI_CODE ");
			sql.add("  AND tdb.KAI_CODE    = tri.KAI_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ");
			sql.add("   ON tdb.KAI_CODE = cur.KAI_CODE ");
			sql.add("  AND tdb.CUR_CODE = cur.CUR_CODE ");
			// WHERE句
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   tdb.KAI_CODE   = ? ", condition.getCompanyCode());
			sql.add(" AND   tdb.VOUCHER_NO = ? ", condition.getVoucherNo());
			// SORT句
			sql.add(" ORDER BY tdb.DTL_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				TC_DTL_BROKERAGE bean = mappingTC_DTL_BROKERAGE(rs);
				list.add(bean);
			}

			// The result set and statement are closed here on the success path. The finally block
			// closes the connection on every path.
			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			// Any failure, including SQLException, reaches the caller as a TException.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * TC_DTL_BROKERAGE Beanをマッピング
	 * @param rs ResultSet
	 * @return TC_DTL_BROKERAGE Bean
	 * @throws SQLException
	 */
	protected TC_DTL_BROKERAGE mappingTC_DTL_BROKERAGE(ResultSet rs) throws SQLException {
		TC_DTL_BROKERAGE bean = this.createTC_DTL_BROKERAGE();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		bean.setDTL_NO(rs.getInt("DTL_NO"));
		bean.setVOUCHER_NO_BROKERAGE(rs.getString("VOUCHER_NO_BROKERAGE"));
		bean.setBROKER_CODE(rs.getString("BROKER_CODE"));
		bean.setBROKER_NAME(rs.getString("BROKER_NAME"));
		bean.setBROKERAGE_FROM(rs.getTimestamp("BROKERAGE_FROM"));
		bean.setBROKERAGE_TO(rs.getTimestamp("BROKERAGE_TO"));
		bean.setCUR_CODE(rs.getString("CUR_CODE"));
		bean.setHIRE_TOTAL(rs.getBigDecimal("HIRE_TOTAL"));
		bean.setFACTOR(rs.getBigDecimal("FACTOR"));
		bean.setCALC_KBN(rs.getInt("CALC_KBN"));
		bean.setAMOUNT(rs.getBigDecimal("AMOUNT"));
		bean.setITEM_CODE(rs.getString("ITEM_CODE"));
		bean.setTAX_CODE(rs.getString("TAX_CODE"));
		bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
		bean.setTAX(rs.getBigDecimal("TAX"));
		bean.setEX_RATE(rs.getBigDecimal("EX_RATE"));
		bean.setAMOUNT_J(rs.getBigDecimal("AMOUNT_J"));
		bean.setTAX_J(rs.getBigDecimal("TAX_J"));
		bean.setBROKERAGE_REMARKS(rs.getString("BROKERAGE_REMARKS"));
		bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
		bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		bean.setORG_MEI_SYU(rs.getInt("ORG_MEI_SYU"));
		bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
		bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
		bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
		bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
		bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
		bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
		bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
		// DEC_KETA is the currency's decimal digit count. It is 0 when the currency is not in
		// CUR_MST.
		bean.setDigits(rs.getInt("DEC_KETA"));
		return bean;
	}

	/**
	 * Returns commission details for one company and voucher number in detail-number order. The
	 * short vessel name is joined from the vessel master.
	 */
	@Override
	public List<TC_DTL_CMMN> getTC_DTL_CMMN(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<TC_DTL_CMMN> list = new ArrayList<TC_DTL_CMMN>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  tdc.* ");
			// Aliased so the mapper can read the name as VESSEL_NAME. Rows with no matching vessel
			// keep a null name.
			sql.add(" ,vsl.VESSEL_NAME_S AS VESSEL_NAME ");
			sql.add(" FROM TC_DTL_CMMN tdc ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON tdc.VESSEL_CODE = vsl.VESSEL_CODE");
			sql.add("  AND tdc.KAI_CODE    = vsl.KAI_CODE ");
			// WHERE句
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   tdc.KAI_CODE   = ? ", condition.getCompanyCode());
			sql.add(" AND   tdc.VOUCHER_NO = ? ", condition.getVoucherNo());
			// SORT句
			sql.add("ORDER BY  tdc.DTL_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				TC_DTL_CMMN bean = mappingTC_DTL_CMMN(rs);
				list.add(bean);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

}
