/*
 * Reads and writes off-hire vouchers, each kept as one header row in TC_OFF_HIRE plus detail rows
 * in TC_OFF_HIRE_LOSS, TC_OFF_HIRE_BUNKER and TC_OFF_HIRE_OTHERS. Header and detail rows share
 * company code, voucher date and voucher number. Each database operation takes its own connection
 * from DBUtil.getConnection, builds one statement with SQLCreator, runs it through DBUtil and
 * closes the connection in a finally block, wrapping any failure in TException. Every read passes
 * its condition through getWhereSql, whose clauses name the header alias hdr, so detail queries
 * join the header to be filtered by header fields. Rows become beans through the mapping methods,
 * which get empty beans from the overridable create methods. The R_ columns on the header link a
 * voucher to a settlement slip: updateSlipInfo sets them, removeSlipInfo clears them, and getList
 * reads them to leave out settled vouchers.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船額控除のDaoクラス
 */
public class TcOffHireDaoImpl extends TModel implements TcOffHireDao {

	/**
	 * TC_OFF_HIREをリストで取得する(未清算の取得)
	 * 
	 * @param condition 条件
	 * @return TC_OFF_HIREリスト
	 * @throws TException
	 */
	@Override
	public List<TC_OFF_HIRE> getList(SettlementSlipCondition condition) throws TException {

		// Passing false adds the unsettled filter in the shared query. Headers whose R_VOUCHER_NO
		// is set are left out unless they point at the slip number carried in the condition.
		return getTC_OFF_HIRE(condition, false);

	}

	/**
	 * TC_OFF_HIREをリストで取得する(清算済含む)
	 * 
	 * @param condition 条件
	 * @return TC_OFF_HIREリスト
	 * @throws TException
	 */
	@Override
	public List<TC_OFF_HIRE> getTC_OFF_HIRE(SettlementSlipCondition condition) throws TException {

		// Passing true skips the settlement filter, so settled and unsettled headers that match
		// the other criteria are both returned.
		return getTC_OFF_HIRE(condition, true);

	}

	/**
	 * TC_OFF_HIREをリストで取得する
	 * 
	 * @param condition 条件
	 * @param isSearchDone 清算済含む場合true
	 * @return TC_OFF_HIREリスト
	 * @throws TException
	 */
	protected List<TC_OFF_HIRE> getTC_OFF_HIRE(SettlementSlipCondition condition, boolean isSearchDone)
		throws TException {

		// Returned as it stands when no row matches, so callers get an empty list, not null.
		List<TC_OFF_HIRE> list = new ArrayList<TC_OFF_HIRE>();

		// The connection is closed in the finally block whether the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("   hdr.KAI_CODE ");
			sql.add(" , hdr.VOUCHER_DATE ");
			sql.add(" , hdr.VOUCHER_NO ");
			sql.add(" , hdr.CNT_TYPE ");
			sql.add(" , hdr.CNT_NO ");
			sql.add(" , hdr.CMP_CODE ");
			sql.add(" , hdr.VSL_CODE ");
			sql.add(" , vsl.VESSEL_NAME_S AS VSL_NAME ");
			sql.add(" , hdr.CHARTERER_CODE ");
			sql.add(" , tri.TRI_NAME_S    AS CHARTERER_NAME ");
			sql.add(" , hdr.PLACE ");
			sql.add(" , hdr.REASON_CODE ");
			sql.add(" , hdr.REASON_1 ");
			sql.add(" , hdr.REASON_2 ");
			sql.add(" , hdr.REASON_3 ");
			sql.add(" , hdr.REASON_4 ");
			sql.add(" , hdr.OFF_HIRE_FROM ");
			sql.add(" , hdr.OFF_HIRE_TO ");
			sql.add(" , hdr.OFF_HIRE_DAYS ");
			sql.add(" , hdr.AGREEMENT_FROM ");
			sql.add(" , hdr.AGREEMENT_TO ");
			sql.add(" , hdr.AGREEMENT_DAYS ");
			sql.add(" , hdr.CUR_CODE ");
			sql.add(" , hdr.OFF_HIRE_CUR_AMOUNT ");
			sql.add(" , hdr.OFF_HIRE_AMOUNT ");
			sql.add(" , hdr.OFF_HIRE_CUR_TAX ");
			sql.add(" , hdr.OFF_HIRE_TAX ");
			// Hire type, the commission and CVE terms and TJK_CODE are read from the joined
			// contract header tch, not from TC_OFF_HIRE. A voucher with no matching contract row
			// therefore yields NULL for all of them.
			sql.add(" , tch.HIRE_TYPE ");
			sql.add(" , tch.COMM_ITEM ");
			sql.add(" , tch.COMM ");
			sql.add(" , tch.COMM_UNIT ");
			sql.add(" , tch.CVE_ITEM ");
			sql.add(" , tch.CVE ");
			sql.add(" , tch.CVE_UNIT ");
			sql.add(" , tch.TJK_CODE ");
			sql.add(" , hdr.R_KAI_CODE ");
			sql.add(" , hdr.R_VOUCHER_DATE ");
			sql.add(" , hdr.R_VOUCHER_NO ");
			sql.add(" , hdr.R_DTL_NO ");
			sql.add(" , hdr.INP_DATE ");
			sql.add(" , hdr.UPD_DATE ");
			sql.add(" , hdr.PRG_ID ");
			sql.add(" , hdr.USR_ID ");

			sql.add(" FROM TC_OFF_HIRE hdr ");
			// The contract match uses six columns and pairs the voucher's CHARTERER_CODE with the
			// contract's TRI_CODE. Because it is a LEFT JOIN, vouchers without a contract are
			// kept.
			sql.add(" LEFT JOIN TC_CTRT_HDR tch ");
			sql.add("   ON hdr.KAI_CODE = tch.KAI_CODE ");
			sql.add("  AND hdr.CMP_CODE = tch.CMP_CODE ");
			sql.add("  AND hdr.CNT_TYPE = tch.CNT_TYPE ");
			sql.add("  AND hdr.CNT_NO   = tch.CNT_NO ");
			sql.add("  AND hdr.VSL_CODE = tch.VSL_CODE ");
			sql.add("  AND hdr.CHARTERER_CODE = tch.TRI_CODE ");
			// Master lookups for the charterer and vessel short names. Both are LEFT JOINs, so a
			// missing master row gives a null name instead of dropping the voucher.
			sql.add(" LEFT JOIN TRI_MST tri");
			sql.add("   ON tri.KAI_CODE = hdr.KAI_CODE ");
			sql.add("  AND tri.TRI_CODE = hdr.CHARTERER_CODE ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
			sql.add("  AND vsl.VESSEL_CODE = hdr.VSL_CODE ");
			// The always-true condition lets every later filter start with AND, whether or not any
			// filter comes before it.
			sql.add(" WHERE 1 = 1 ");

			// Appends the shared filter fragment. With every criterion empty nothing is added, and
			// all header rows qualify.
			sql.add(getWhereSql(condition));

			// Currency filtering exists only in this header query; the detail queries ignore the
			// condition's currency.
			if (!Util.isNullOrEmpty(condition.getCurrency())) {
				sql.add(" AND   hdr.CUR_CODE = ? ", condition.getCurrency());
			}

			// With isSearchDone false, the parenthesised group keeps only headers not yet tied to
			// a slip. If the condition carries a slip number, a header already linked to that slip
			// still comes back, while one linked to any other slip is excluded. Without a slip
			// number, only unlinked headers remain.
			if (!isSearchDone) {
				sql.add(" AND   ( hdr.R_VOUCHER_NO IS NULL "); //清算済で無いもの
				// The OR sits inside the opened parenthesis so it cannot escape the AND chain. The
				// closing parenthesis is added after it in both branches.
				if (!Util.isNullOrEmpty(condition.getDenNo())) {
					sql.add(" OR hdr.R_VOUCHER_NO = ? ", condition.getDenNo()); //または、渡された伝票(複写元)
				}
				sql.add("       ) ");
			}

			// Rows are sorted by voucher number, then by contract and period fields; voucher date
			// is not part of the sort.
			sql.add(" ORDER BY ");
			sql.add("   hdr.VOUCHER_NO ");
			sql.add(" , hdr.CNT_TYPE ");
			sql.add(" , hdr.CMP_CODE ");
			sql.add(" , hdr.VSL_CODE ");
			sql.add(" , hdr.CHARTERER_CODE ");
			sql.add(" , hdr.OFF_HIRE_FROM ");
			sql.add(" , hdr.OFF_HIRE_TO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Each row is turned into a bean by mappingTC_OFF_HIRE, which a subclass can override
			// together with createTC_OFF_HIRE.
			while (rs.next()) {
				list.add(mappingTC_OFF_HIRE(rs));
			}

			// The result set and statement are closed here on the normal path; the connection is
			// closed separately in finally.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any exception, including an SQLException thrown by the mapping, is rethrown wrapped
			// in TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * TC_OFF_HIRE_LOSSをリストで取得する
	 * 
	 * @param condition 条件
	 * @return TC_OFF_HIRE_LOSSリスト
	 * @throws TException
	 */
	@Override
	public List<TC_OFF_HIRE_LOSS> getTC_OFF_HIRE_LOSS(SettlementSlipCondition condition) throws TException {

		List<TC_OFF_HIRE_LOSS> list = new ArrayList<TC_OFF_HIRE_LOSS>();

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.VOUCHER_DATE ");
			sql.add(" , dtl.VOUCHER_NO ");
			sql.add(" , dtl.DTL_SEQUENCE ");
			sql.add(" , dtl.OFF_HIRE_FROM ");
			sql.add(" , dtl.OFF_HIRE_TO ");
			sql.add(" , dtl.OFF_HIRE_RATE ");
			sql.add(" , dtl.OFF_HIRE_DAYS ");
			sql.add(" , dtl.OFF_HIRE_CUR_AMOUNT ");
			sql.add(" , dtl.OFF_HIRE_EX_RATE ");
			sql.add(" , dtl.OFF_HIRE_AMOUNT ");
			sql.add(" , dtl.TAX_CODE ");
			sql.add(" , dtl.TAX_CALC_KBN ");
			sql.add(" , dtl.OFF_HIRE_CUR_TAX ");
			sql.add(" , dtl.OFF_HIRE_TAX ");
			sql.add(" , dtl.OFF_HIRE_REMARKS ");
			sql.add(" , dtl.HIRE_SEQ ");
			sql.add(" , dtl.SCHEDULE_NO ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");

			sql.add(" FROM TC_OFF_HIRE_LOSS dtl ");
			// Joining the header lets getWhereSql filter detail rows by header columns. When a
			// filter is set, detail rows whose header is missing have NULL hdr columns and drop
			// out. With no filter set, every detail row is returned.
			sql.add(" LEFT JOIN TC_OFF_HIRE hdr ON hdr.KAI_CODE     = dtl.KAI_CODE ");
			sql.add("                          AND hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
			sql.add("                          AND hdr.VOUCHER_NO   = dtl.VOUCHER_NO ");

			sql.add(" WHERE 1 = 1 ");

			// Only the shared header filters apply here. Currency and settlement state are not
			// checked, so details of settled vouchers are included.
			sql.add(getWhereSql(condition));

			// Details are grouped by voucher number and listed in detail sequence order within
			// each voucher.
			sql.add(" ORDER BY ");
			sql.add("   dtl.VOUCHER_NO ");
			sql.add(" , dtl.DTL_SEQUENCE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_OFF_HIRE_LOSS(rs));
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

	/**
	 * TC_OFF_HIRE_BUNKERをリストで取得する
	 * 
	 * @param condition 条件
	 * @return TC_OFF_HIRE_BUNKERリスト
	 * @throws TException
	 */
	@Override
	public List<TC_OFF_HIRE_BUNKER> getTC_OFF_HIRE_BUNKER(SettlementSlipCondition condition) throws TException {

		// -1 is the value the two-argument overload treats as "no sequence filter".
		return getTC_OFF_HIRE_BUNKER(condition, -1);
	}

	/**
	 * TC_OFF_HIRE_BUNKERをリストで取得する
	 * 
	 * @param condition 条件
	 * @param seq 取得対象とするSEQ(-1は全件取得)
	 * @return TC_OFF_HIRE_BUNKERリスト
	 * @throws TException
	 */
	@Override
	public List<TC_OFF_HIRE_BUNKER> getTC_OFF_HIRE_BUNKER(SettlementSlipCondition condition, int seq)
		throws TException {

		List<TC_OFF_HIRE_BUNKER> list = new ArrayList<TC_OFF_HIRE_BUNKER>();

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.VOUCHER_DATE ");
			sql.add(" , dtl.VOUCHER_NO ");
			sql.add(" , dtl.DTL_SEQUENCE ");
			sql.add(" , dtl.BUNKER_TYPE ");
			sql.add(" , dtl.PRICE ");
			sql.add(" , dtl.QUANTITY ");
			sql.add(" , dtl.UNIT ");
			sql.add(" , dtl.CUR_AMOUNT ");
			sql.add(" , dtl.RATE ");
			sql.add(" , dtl.AMOUNT ");
			sql.add(" , dtl.TAX_CODE ");
			sql.add(" , dtl.TAX_CALC_KBN ");
			sql.add(" , dtl.CUR_TAX ");
			sql.add(" , dtl.TAX ");
			sql.add(" , dtl.REMARKS ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			sql.add(" FROM TC_OFF_HIRE_BUNKER dtl ");
			sql.add(" LEFT JOIN TC_OFF_HIRE hdr ON hdr.KAI_CODE     = dtl.KAI_CODE ");
			sql.add("                          AND hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
			sql.add("                          AND hdr.VOUCHER_NO   = dtl.VOUCHER_NO ");
			sql.add(" WHERE 1 = 1 ");

			sql.add(getWhereSql(condition));
			// Any value other than -1 narrows the matching vouchers to bunker rows with that
			// DTL_SEQUENCE. For example, seq 2 returns only the rows numbered 2.
			if (seq != -1) {
				sql.add(" AND   dtl.DTL_SEQUENCE = ? ", seq);
			}
			sql.add(" ORDER BY ");
			sql.add("   dtl.VOUCHER_NO ");
			sql.add(" , dtl.DTL_SEQUENCE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_OFF_HIRE_BUNKER(rs));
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

	/**
	 * TC_OFF_HIRE_OTHERSをリストで取得する
	 * 
	 * @param condition 条件
	 * @return TC_OFF_HIRE_OTHERSリスト
	 * @throws TException
	 */
	@Override
	public List<TC_OFF_HIRE_OTHERS> getTC_OFF_HIRE_OTHERS(SettlementSlipCondition condition) throws TException {

		List<TC_OFF_HIRE_OTHERS> list = new ArrayList<TC_OFF_HIRE_OTHERS>();

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.VOUCHER_DATE ");
			sql.add(" , dtl.VOUCHER_NO ");
			sql.add(" , dtl.DTL_SEQUENCE ");
			sql.add(" , dtl.ITEM_CODE ");
			sql.add(" , dtl.CUR_DR ");
			sql.add(" , dtl.CUR_CR ");
			sql.add(" , dtl.RATE ");
			sql.add(" , dtl.BASE_DR ");
			sql.add(" , dtl.BASE_CR ");
			sql.add(" , dtl.TAX_CODE ");
			sql.add(" , dtl.TAX_CALC_KBN ");
			sql.add(" , dtl.CUR_TAX ");
			sql.add(" , dtl.TAX ");
			sql.add(" , dtl.REMARKS ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");

			sql.add(" FROM TC_OFF_HIRE_OTHERS dtl ");
			sql.add(" LEFT JOIN TC_OFF_HIRE hdr ON hdr.KAI_CODE     = dtl.KAI_CODE ");
			sql.add("                          AND hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
			sql.add("                          AND hdr.VOUCHER_NO   = dtl.VOUCHER_NO ");

			sql.add(" WHERE 1 = 1 ");

			// Like the other detail reads, this one filters only through the header join and adds
			// no criteria of its own.
			sql.add(getWhereSql(condition));

			sql.add(" ORDER BY ");
			sql.add("   dtl.VOUCHER_NO ");
			sql.add(" , dtl.DTL_SEQUENCE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Each row is mapped by mappingTC_OFF_HIRE_OTHERS. Its amount columns are read as
			// BigDecimal, so a NULL amount stays null.
			while (rs.next()) {
				list.add(mappingTC_OFF_HIRE_OTHERS(rs));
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

	/**
	 * TC_OFF_HIREのマッピングを行う
	 * 
	 * @param rs
	 * @return TC_OFF_HIREエンティティ
	 * @throws SQLException
	 */
	protected TC_OFF_HIRE mappingTC_OFF_HIRE(ResultSet rs) throws SQLException {

		// The bean comes from createTC_OFF_HIRE, so an override can return a subclass that this
		// method still fills.
		TC_OFF_HIRE bean = createTC_OFF_HIRE();

		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		// rs.getInt returns 0 for a SQL NULL, so a null CNT_TYPE, HIRE_TYPE, COMM_UNIT, CVE_UNIT
		// or R_DTL_NO reads as 0. BigDecimal, String and date columns keep null.
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));

		// VSL_NAME and CHARTERER_NAME are aliases from the joined masters, not columns of
		// TC_OFF_HIRE. entryTC_OFF_HIRE never writes them back.
		bean.setVSL_NAME(rs.getString("VSL_NAME"));
		bean.setCHARTERER_CODE(rs.getString("CHARTERER_CODE"));

		bean.setCHARTERER_NAME(rs.getString("CHARTERER_NAME"));

		bean.setPLACE(rs.getString("PLACE"));
		bean.setREASON_CODE(rs.getString("REASON_CODE"));
		bean.setREASON_1(rs.getString("REASON_1"));
		bean.setREASON_2(rs.getString("REASON_2"));
		bean.setREASON_3(rs.getString("REASON_3"));
		bean.setREASON_4(rs.getString("REASON_4"));
		// Period and audit columns are read with getTimestamp, which keeps the time of day;
		// voucher dates are read with getDate.
		bean.setOFF_HIRE_FROM(rs.getTimestamp("OFF_HIRE_FROM"));
		bean.setOFF_HIRE_TO(rs.getTimestamp("OFF_HIRE_TO"));
		bean.setOFF_HIRE_DAYS(rs.getBigDecimal("OFF_HIRE_DAYS"));
		bean.setAGREEMENT_FROM(rs.getTimestamp("AGREEMENT_FROM"));
		bean.setAGREEMENT_TO(rs.getTimestamp("AGREEMENT_TO"));
		bean.setAGREEMENT_DAYS(rs.getBigDecimal("AGREEMENT_DAYS"));
		bean.setCUR_CODE(rs.getString("CUR_CODE"));
		bean.setOFF_HIRE_CUR_AMOUNT(rs.getBigDecimal("OFF_HIRE_CUR_AMOUNT"));
		bean.setOFF_HIRE_AMOUNT(rs.getBigDecimal("OFF_HIRE_AMOUNT"));
		bean.setOFF_HIRE_CUR_TAX(rs.getBigDecimal("OFF_HIRE_CUR_TAX"));
		bean.setOFF_HIRE_TAX(rs.getBigDecimal("OFF_HIRE_TAX"));
		bean.setHIRE_TYPE(rs.getInt("HIRE_TYPE"));
		bean.setCOMM_ITEM(rs.getString("COMM_ITEM"));
		bean.setCOMM(rs.getBigDecimal("COMM"));
		bean.setCOMM_UNIT(rs.getInt("COMM_UNIT"));
		bean.setCVE_ITEM(rs.getString("CVE_ITEM"));
		bean.setCVE(rs.getBigDecimal("CVE"));
		bean.setCVE_UNIT(rs.getInt("CVE_UNIT"));
		bean.setTJK_CODE(rs.getString("TJK_CODE"));
		bean.setR_KAI_CODE(rs.getString("R_KAI_CODE"));
		bean.setR_VOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
		bean.setR_VOUCHER_NO(rs.getString("R_VOUCHER_NO"));
		// A header cleared by removeSlipInfo has R_DTL_NO -1, so -1 comes back for such a row. The
		// value 0 appears only when the column is NULL.
		bean.setR_DTL_NO(rs.getInt("R_DTL_NO"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		return bean;
	}

	/**
	 * TC_OFF_HIRE_LOSSのマッピングを行う
	 * 
	 * @param rs
	 * @return TC_OFF_HIRE_LOSSエンティティ
	 * @throws SQLException
	 */
	protected TC_OFF_HIRE_LOSS mappingTC_OFF_HIRE_LOSS(ResultSet rs) throws SQLException {

		TC_OFF_HIRE_LOSS bean = createTC_OFF_HIRE_LOSS();

		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		// The same NULL-to-0 rule holds for DTL_SEQUENCE, TAX_CALC_KBN, HIRE_SEQ and SCHEDULE_NO.
		bean.setDTL_SEQUENCE(rs.getInt("DTL_SEQUENCE"));
		bean.setOFF_HIRE_FROM(rs.getTimestamp("OFF_HIRE_FROM"));
		bean.setOFF_HIRE_TO(rs.getTimestamp("OFF_HIRE_TO"));
		bean.setOFF_HIRE_RATE(rs.getBigDecimal("OFF_HIRE_RATE"));
		bean.setOFF_HIRE_DAYS(rs.getBigDecimal("OFF_HIRE_DAYS"));
		bean.setOFF_HIRE_CUR_AMOUNT(rs.getBigDecimal("OFF_HIRE_CUR_AMOUNT"));
		bean.setOFF_HIRE_EX_RATE(rs.getBigDecimal("OFF_HIRE_EX_RATE"));
		bean.setOFF_HIRE_AMOUNT(rs.getBigDecimal("OFF_HIRE_AMOUNT"));
		bean.setTAX_CODE(rs.getString("TAX_CODE"));
		bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
		bean.setOFF_HIRE_CUR_TAX(rs.getBigDecimal("OFF_HIRE_CUR_TAX"));
		bean.setOFF_HIRE_TAX(rs.getBigDecimal("OFF_HIRE_TAX"));
		bean.setOFF_HIRE_REMARKS(rs.getString("OFF_HIRE_REMARKS"));
		bean.setHIRE_SEQ(rs.getInt("HIRE_SEQ"));
		bean.setSCHEDULE_NO(rs.getInt("SCHEDULE_NO"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		return bean;
	}

	/**
	 * TC_OFF_HIRE_BUNKERのマッピングを行う
	 * 
	 * @param rs
	 * @return TC_OFF_HIRE_BUNKERエンティティ
	 * @throws SQLException
	 */
	protected TC_OFF_HIRE_BUNKER mappingTC_OFF_HIRE_BUNKER(ResultSet rs) throws SQLException {

		TC_OFF_HIRE_BUNKER bean = createTC_OFF_HIRE_BUNKER();

		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		bean.setDTL_SEQUENCE(rs.getInt("DTL_SEQUENCE"));
		bean.setBUNKER_TYPE(rs.getString("BUNKER_TYPE"));
		bean.setPRICE(rs.getBigDecimal("PRICE"));
		bean.setQUANTITY(rs.getBigDecimal("QUANTITY"));
		// UNIT is read as an int, so a NULL unit becomes 0.
		bean.setUNIT(rs.getInt("UNIT"));
		bean.setCUR_AMOUNT(rs.getBigDecimal("CUR_AMOUNT"));
		bean.setRATE(rs.getBigDecimal("RATE"));
		bean.setAMOUNT(rs.getBigDecimal("AMOUNT"));
		bean.setTAX_CODE(rs.getString("TAX_CODE"));
		bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
		bean.setCUR_TAX(rs.getBigDecimal("CUR_TAX"));
		bean.setTAX(rs.getBigDecimal("TAX"));
		bean.setREMARKS(rs.getString("REMARKS"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		return bean;
	}

	/**
	 * TC_OFF_HIRE_OTHERSのマッピングを行う
	 * 
	 * @param rs
	 * @return TC_OFF_HIRE_OTHERSエンティティ
	 * @throws SQLException
	 */
	protected TC_OFF_HIRE_OTHERS mappingTC_OFF_HIRE_OTHERS(ResultSet rs) throws SQLException {

		TC_OFF_HIRE_OTHERS bean = createTC_OFF_HIRE_OTHERS();

		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		bean.setDTL_SEQUENCE(rs.getInt("DTL_SEQUENCE"));
		bean.setITEM_CODE(rs.getString("ITEM_CODE"));
		bean.setCUR_DR(rs.getBigDecimal("CUR_DR"));
		bean.setCUR_CR(rs.getBigDecimal("CUR_CR"));
		bean.setRATE(rs.getBigDecimal("RATE"));
		bean.setBASE_DR(rs.getBigDecimal("BASE_DR"));
		bean.setBASE_CR(rs.getBigDecimal("BASE_CR"));
		bean.setTAX_CODE(rs.getString("TAX_CODE"));
		bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
		bean.setCUR_TAX(rs.getBigDecimal("CUR_TAX"));
		bean.setTAX(rs.getBigDecimal("TAX"));
		bean.setREMARKS(rs.getString("REMARKS"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		return bean;
	}

	/**
	 * 条件を作成
	 * 
	 * @param condition
	 * @return 条件文
	 */
	protected SQLCreator getWhereSql(SettlementSlipCondition condition) {

		SQLCreator sql = new SQLCreator();

		// Each criterion adds one AND clause, and only when its value is non-empty. Any mix of
		// filters works, and an all-empty condition adds nothing.
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add(" AND   hdr.KAI_CODE     = ? ", condition.getCompanyCode());

		}
		if (!Util.isNullOrEmpty(condition.getOFF_HIRE_NO())) {
			// VOUCHER_NO is matched against getOFF_HIRE_NO without the voucher date, so the same
			// number under different voucher dates would all match.
			sql.add(" AND   hdr.VOUCHER_NO   = ? ", condition.getOFF_HIRE_NO());

		}

		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add(" AND   hdr.VSL_CODE = ? ", condition.getVesselCode());

		}

		if (!Util.isNullOrEmpty(condition.getChartererCode())) {
			sql.add(" AND   hdr.CHARTERER_CODE = ? ", condition.getChartererCode());

		}

		// The criterion is bound through its value field, so CNT_TYPE is compared with that value
		// rather than with the object itself.
		if (!Util.isNullOrEmpty(condition.getVesselFeeType())) {
			sql.add(" AND   hdr.CNT_TYPE = ? ", condition.getVesselFeeType().value);
		}

		// Every caller appends the returned fragment directly after WHERE 1 = 1.
		return sql;

	}

	/**
	 * TC_OFF_HIREの削除
	 * 
	 * @param condition 削除対象
	 * @throws TException
	 */
	@Override
	public void deleteTC_OFF_HIRE(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// Both key values are added unconditionally, so the caller must set the company code
			// and voucher number. Every header row with that pair is deleted.
			sql.add(" DELETE FROM TC_OFF_HIRE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE   = ?", condition.getCompanyCode());
			sql.add(" AND VOUCHER_NO = ?", condition.getOFF_HIRE_NO());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_LOSSの削除
	 * 
	 * @param condition 削除対象
	 * @throws TException
	 */
	@Override
	public void deleteTC_OFF_HIRE_LOSS(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// Loss rows are removed by company and voucher number alone, independently of the
			// header. Each of the delete methods touches its own table on its own connection.
			sql.add(" DELETE FROM TC_OFF_HIRE_LOSS ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE   = ?", condition.getCompanyCode());
			sql.add(" AND VOUCHER_NO = ?", condition.getOFF_HIRE_NO());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_BUNKERの削除
	 * 
	 * @param condition 削除対象
	 * @throws TException
	 */
	@Override
	public void deleteTC_OFF_HIRE_BUNKER(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// Uses the same company and voucher number key as the header delete, applied to bunker
			// rows.
			sql.add(" DELETE FROM TC_OFF_HIRE_BUNKER ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE   = ?", condition.getCompanyCode());
			sql.add(" AND VOUCHER_NO = ?", condition.getOFF_HIRE_NO());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_OTHERSの削除
	 * 
	 * @param condition 削除対象
	 * @throws TException
	 */
	@Override
	public void deleteTC_OFF_HIRE_OTHERS(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// Uses the same company and voucher number key, applied to the others detail table.
			sql.add(" DELETE FROM TC_OFF_HIRE_OTHERS ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE   = ?", condition.getCompanyCode());
			sql.add(" AND VOUCHER_NO = ?", condition.getOFF_HIRE_NO());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIREの登録
	 * 
	 * @param bean 登録対象
	 * @throws TException
	 */
	@Override
	public void entryTC_OFF_HIRE(TC_OFF_HIRE bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO TC_OFF_HIRE ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , VOUCHER_DATE ");
			sql.add(" , VOUCHER_NO ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , CHARTERER_CODE ");
			sql.add(" , PLACE ");
			sql.add(" , REASON_CODE ");
			sql.add(" , REASON_1 ");
			sql.add(" , REASON_2 ");
			sql.add(" , REASON_3 ");
			sql.add(" , REASON_4 ");
			sql.add(" , OFF_HIRE_FROM ");
			sql.add(" , OFF_HIRE_TO ");
			sql.add(" , OFF_HIRE_DAYS ");
			sql.add(" , AGREEMENT_FROM ");
			sql.add(" , AGREEMENT_TO ");
			sql.add(" , AGREEMENT_DAYS ");
			sql.add(" , CUR_CODE ");
			sql.add(" , OFF_HIRE_CUR_AMOUNT ");
			sql.add(" , OFF_HIRE_AMOUNT ");
			sql.add(" , OFF_HIRE_CUR_TAX ");
			sql.add(" , OFF_HIRE_TAX ");
			sql.add(" , HIRE_TYPE ");
			sql.add(" , COMM_ITEM ");
			sql.add(" , COMM ");
			sql.add(" , COMM_UNIT ");
			sql.add(" , CVE_ITEM ");
			sql.add(" , CVE ");
			sql.add(" , CVE_UNIT ");
			sql.add(" , R_KAI_CODE ");
			sql.add(" , R_VOUCHER_DATE ");
			sql.add(" , R_VOUCHER_NO ");
			sql.add(" , R_DTL_NO ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			// Values pair with the column list above by position. A column added or moved there
			// must be added or moved at the same place here.
			sql.add("  ?", bean.getKAI_CODE());
			sql.add(" ,?", bean.getVOUCHER_DATE());
			sql.add(" ,?", bean.getVOUCHER_NO());
			sql.add(" ,?", bean.getCNT_TYPE());
			sql.add(" ,?", bean.getCNT_NO());
			sql.add(" ,?", bean.getCMP_CODE());
			sql.add(" ,?", bean.getVSL_CODE());
			sql.add(" ,?", bean.getCHARTERER_CODE());
			sql.add(" ,?", bean.getPLACE());
			sql.add(" ,?", bean.getREASON_CODE());
			sql.add(" ,?", bean.getREASON_1());
			sql.add(" ,?", bean.getREASON_2());
			sql.add(" ,?", bean.getREASON_3());
			sql.add(" ,?", bean.getREASON_4());
			// adt is used for the columns the mapping reads with getTimestamp; add is used for
			// those it reads with getDate, such as VOUCHER_DATE and R_VOUCHER_DATE.
			sql.adt(" ,?", bean.getOFF_HIRE_FROM());
			sql.adt(" ,?", bean.getOFF_HIRE_TO());
			sql.add(" ,?", bean.getOFF_HIRE_DAYS());
			sql.adt(" ,?", bean.getAGREEMENT_FROM());
			sql.adt(" ,?", bean.getAGREEMENT_TO());
			sql.add(" ,?", bean.getAGREEMENT_DAYS());
			sql.add(" ,?", bean.getCUR_CODE());
			sql.add(" ,?", bean.getOFF_HIRE_CUR_AMOUNT());
			sql.add(" ,?", bean.getOFF_HIRE_AMOUNT());
			sql.add(" ,?", bean.getOFF_HIRE_CUR_TAX());
			sql.add(" ,?", bean.getOFF_HIRE_TAX());

			// These contract values are stored on the voucher row. However, getTC_OFF_HIRE reads
			// HIRE_TYPE and the commission and CVE fields from TC_CTRT_HDR, so a read returns the
			// contract's values, not these.
			sql.add(" ,?", bean.getHIRE_TYPE());
			sql.add(" ,?", bean.getCOMM_ITEM());
			sql.add(" ,?", bean.getCOMM());
			sql.add(" ,?", bean.getCOMM_UNIT());
			sql.add(" ,?", bean.getCVE_ITEM());
			sql.add(" ,?", bean.getCVE());
			sql.add(" ,?", bean.getCVE_UNIT());

			// The slip link is taken from the bean. A null R_VOUCHER_NO makes the new row count as
			// unsettled in getList.
			sql.add(" ,?", bean.getR_KAI_CODE());
			sql.add(" ,?", bean.getR_VOUCHER_DATE());
			sql.add(" ,?", bean.getR_VOUCHER_NO());
			sql.add(" ,?", bean.getR_DTL_NO());
			sql.adt(" ,?", bean.getINP_DATE());
			sql.adt(" ,?", bean.getUPD_DATE());
			// PRG_ID and USR_ID come from the model's current program and user, so the bean's own
			// values for them are ignored.
			sql.add(" ,?", getProgramCode());
			sql.add(" ,?", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_LOSSの登録
	 * 
	 * @param bean 登録対象
	 * @throws TException
	 */
	@Override
	public void entryTC_OFF_HIRE_LOSS(TC_OFF_HIRE_LOSS bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO TC_OFF_HIRE_LOSS ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , VOUCHER_DATE ");
			sql.add(" , VOUCHER_NO ");
			sql.add(" , DTL_SEQUENCE ");
			sql.add(" , OFF_HIRE_FROM ");
			sql.add(" , OFF_HIRE_TO ");
			sql.add(" , OFF_HIRE_RATE ");
			sql.add(" , OFF_HIRE_DAYS ");
			sql.add(" , OFF_HIRE_CUR_AMOUNT ");
			sql.add(" , OFF_HIRE_EX_RATE ");
			sql.add(" , OFF_HIRE_AMOUNT ");
			sql.add(" , TAX_CODE ");
			sql.add(" , TAX_CALC_KBN ");
			sql.add(" , OFF_HIRE_CUR_TAX ");
			sql.add(" , OFF_HIRE_TAX ");
			sql.add(" , OFF_HIRE_REMARKS ");
			sql.add(" , HIRE_SEQ ");
			sql.add(" , SCHEDULE_NO ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			// As in the header insert, placeholders follow the column list by position, and the
			// program and user at the end come from the model.
			sql.add("  ? ", bean.getKAI_CODE());
			sql.add(" ,? ", bean.getVOUCHER_DATE());
			sql.add(" ,? ", bean.getVOUCHER_NO());
			sql.add(" ,? ", bean.getDTL_SEQUENCE());
			// Only the off-hire period and the two audit times go through adt here.
			sql.adt(" ,? ", bean.getOFF_HIRE_FROM());
			sql.adt(" ,? ", bean.getOFF_HIRE_TO());
			sql.add(" ,? ", bean.getOFF_HIRE_RATE());
			sql.add(" ,? ", bean.getOFF_HIRE_DAYS());
			sql.add(" ,? ", bean.getOFF_HIRE_CUR_AMOUNT());
			sql.add(" ,? ", bean.getOFF_HIRE_EX_RATE());
			sql.add(" ,? ", bean.getOFF_HIRE_AMOUNT());
			sql.add(" ,? ", bean.getTAX_CODE());
			sql.add(" ,? ", bean.getTAX_CALC_KBN());
			sql.add(" ,? ", bean.getOFF_HIRE_CUR_TAX());
			sql.add(" ,? ", bean.getOFF_HIRE_TAX());
			sql.add(" ,? ", bean.getOFF_HIRE_REMARKS());
			sql.add(" ,? ", bean.getHIRE_SEQ());
			sql.add(" ,? ", bean.getSCHEDULE_NO());
			sql.adt(" ,? ", bean.getINP_DATE());
			sql.adt(" ,? ", bean.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {

			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_BUNKERの登録
	 * 
	 * @param bean 登録対象
	 * @throws TException
	 */
	@Override
	public void entryTC_OFF_HIRE_BUNKER(TC_OFF_HIRE_BUNKER bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO TC_OFF_HIRE_BUNKER ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , VOUCHER_DATE ");
			sql.add(" , VOUCHER_NO ");
			sql.add(" , DTL_SEQUENCE ");
			sql.add(" , BUNKER_TYPE ");
			sql.add(" , PRICE ");
			sql.add(" , QUANTITY ");
			sql.add(" , UNIT ");
			sql.add(" , CUR_AMOUNT ");
			sql.add(" , RATE ");
			sql.add(" , AMOUNT ");
			sql.add(" , TAX_CODE ");
			sql.add(" , TAX_CALC_KBN ");
			sql.add(" , CUR_TAX ");
			sql.add(" , TAX ");
			sql.add(" , REMARKS ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			// Bunker rows carry no period, so only INP_DATE and UPD_DATE below use adt.
			sql.add("  ? ", bean.getKAI_CODE());
			sql.add(" ,? ", bean.getVOUCHER_DATE());
			sql.add(" ,? ", bean.getVOUCHER_NO());
			sql.add(" ,? ", bean.getDTL_SEQUENCE());
			sql.add(" ,? ", bean.getBUNKER_TYPE());
			sql.add(" ,? ", bean.getPRICE());
			sql.add(" ,? ", bean.getQUANTITY());
			sql.add(" ,? ", bean.getUNIT());
			sql.add(" ,? ", bean.getCUR_AMOUNT());
			sql.add(" ,? ", bean.getRATE());
			sql.add(" ,? ", bean.getAMOUNT());
			sql.add(" ,? ", bean.getTAX_CODE());
			sql.add(" ,? ", bean.getTAX_CALC_KBN());
			sql.add(" ,? ", bean.getCUR_TAX());
			sql.add(" ,? ", bean.getTAX());
			sql.add(" ,? ", bean.getREMARKS());
			sql.adt(" ,? ", bean.getINP_DATE());
			sql.adt(" ,? ", bean.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {

			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_OTHERSの登録
	 * 
	 * @param bean 登録対象
	 * @throws TException
	 */
	@Override
	public void entryTC_OFF_HIRE_OTHERS(TC_OFF_HIRE_OTHERS bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO TC_OFF_HIRE_OTHERS ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , VOUCHER_DATE ");
			sql.add(" , VOUCHER_NO ");
			sql.add(" , DTL_SEQUENCE ");
			sql.add(" , ITEM_CODE ");
			sql.add(" , CUR_DR ");
			sql.add(" , CUR_CR ");
			sql.add(" , RATE ");
			sql.add(" , BASE_DR ");
			sql.add(" , BASE_CR ");
			sql.add(" , TAX_CODE ");
			sql.add(" , TAX_CALC_KBN ");
			sql.add(" , CUR_TAX ");
			sql.add(" , TAX ");
			sql.add(" , REMARKS ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			// Uses the same positional pairing with the column list; INP_DATE and UPD_DATE are the
			// only values bound through adt.
			sql.add("  ? ", bean.getKAI_CODE());
			sql.add(" ,? ", bean.getVOUCHER_DATE());
			sql.add(" ,? ", bean.getVOUCHER_NO());
			sql.add(" ,? ", bean.getDTL_SEQUENCE());
			sql.add(" ,? ", bean.getITEM_CODE());
			sql.add(" ,? ", bean.getCUR_DR());
			sql.add(" ,? ", bean.getCUR_CR());
			sql.add(" ,? ", bean.getRATE());
			sql.add(" ,? ", bean.getBASE_DR());
			sql.add(" ,? ", bean.getBASE_CR());
			sql.add(" ,? ", bean.getTAX_CODE());
			sql.add(" ,? ", bean.getTAX_CALC_KBN());
			sql.add(" ,? ", bean.getCUR_TAX());
			sql.add(" ,? ", bean.getTAX());
			sql.add(" ,? ", bean.getREMARKS());
			sql.adt(" ,? ", bean.getINP_DATE());
			sql.adt(" ,? ", bean.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {

			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 船額控除テーブルの伝票情報を更新
	 * 
	 * @param condition 検索条件(プライマリキーがあればよい)
	 * @param kaiCode
	 * @param voucherNo
	 * @param voucherDate
	 * @param dtlNo
	 * @throws TException
	 */
	@Override
	public void updateSlipInfo(SettlementSlipCondition condition, String kaiCode, String voucherNo, Date voucherDate,
		int dtlNo) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// Writes the settlement slip link onto the voucher header. Afterwards getList excludes
			// the voucher unless the condition names this slip.
			sql.add(" UPDATE TC_OFF_HIRE SET ");
			sql.add("   R_KAI_CODE     = ? ", kaiCode);
			// voucherDate is the slip's date and is stored as R_VOUCHER_DATE; it plays no part in
			// the row match below.
			sql.add(" , R_VOUCHER_DATE = ? ", voucherDate);
			sql.add(" , R_VOUCHER_NO   = ? ", voucherNo);
			sql.add(" , R_DTL_NO       = ? ", dtlNo);
			// UPD_DATE is set from getNow, not from the caller, stamping the time of this update.
			sql.adt(" , UPD_DATE       = ? ", getNow());
			sql.add(" , PRG_ID         = ? ", getProgramCode());
			sql.add(" , USR_ID         = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			// Only company code and voucher number select the rows, so the condition needs just
			// those two keys.
			sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
			sql.add(" AND   VOUCHER_NO = ? ", condition.getOFF_HIRE_NO());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {

			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 船額控除テーブルの伝票情報をクリア
	 * 
	 * @param kaiCode
	 * @param voucherNo
	 * @param voucherDate
	 * @throws TException
	 */
	@Override
	public void removeSlipInfo(String kaiCode, String voucherNo, Date voucherDate) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// Reverses updateSlipInfo for every header linked to the given slip. After it runs,
			// getList returns those vouchers as unsettled again.
			sql.add(" UPDATE TC_OFF_HIRE SET ");
			sql.add("   R_KAI_CODE     = NULL ");
			sql.add(" , R_VOUCHER_DATE = NULL ");
			sql.add(" , R_VOUCHER_NO   = NULL ");
			// R_DTL_NO is set to -1 rather than NULL, so the mapping reads -1 for an unlinked
			// header instead of 0.
			sql.add(" , R_DTL_NO       = -1 ");
			sql.adt(" , UPD_DATE       = ? ", getNow());
			sql.add(" , PRG_ID         = ? ", getProgramCode());
			sql.add(" , USR_ID         = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			// Rows are found by their link columns, not by their own voucher number. One call
			// clears every voucher in the company that points at the slip with this number and
			// date.
			sql.add(" AND   KAI_CODE       = ? ", kaiCode);
			sql.add(" AND   R_VOUCHER_NO   = ? ", voucherNo);
			sql.add(" AND   R_VOUCHER_DATE = ? ", voucherDate);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * TC_OFF_HIRE_LOSSの税情報を更新
	 * 
	 * @param bean 更新対象データ
	 * @throws TException
	 */
	@Override
	public void updateTaxInfo(TC_OFF_HIRE_LOSS bean) throws TException {

		Connection conn = DBUtil.getConnection();
		try {

			SQLCreator sql = new SQLCreator();

			// Changes only the tax code, tax calculation type and the two tax amounts of a loss
			// row, plus the audit columns. Amounts, rates and periods are left untouched.
			sql.add(" UPDATE TC_OFF_HIRE_LOSS SET ");
			sql.add("   TAX_CODE         = ? ", bean.getTAX_CODE());
			sql.add(" , TAX_CALC_KBN     = ? ", bean.getTAX_CALC_KBN());
			sql.add(" , OFF_HIRE_CUR_TAX = ? ", bean.getOFF_HIRE_CUR_TAX());
			sql.add(" , OFF_HIRE_TAX     = ? ", bean.getOFF_HIRE_TAX());
			// Audit fields are refreshed from getNow and from the model's program and user, not
			// from the bean.
			sql.add(" , UPD_DATE         = ? ", getNow());
			sql.add(" , PRG_ID           = ? ", getProgramCode());
			sql.add(" , USR_ID           = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			// The four key columns, including DTL_SEQUENCE, limit the update to the detail line
			// with this sequence in this voucher.
			sql.add(" AND   KAI_CODE     = ? ", bean.getKAI_CODE());
			sql.add(" AND   VOUCHER_DATE = ? ", bean.getVOUCHER_DATE());
			sql.add(" AND   VOUCHER_NO   = ? ", bean.getVOUCHER_NO());
			sql.add(" AND   DTL_SEQUENCE = ? ", bean.getDTL_SEQUENCE());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * @return TC_OFF_HIREエンティティ
	 */
	protected TC_OFF_HIRE createTC_OFF_HIRE() {
		// Factory used by mappingTC_OFF_HIRE; overriding it changes the bean type that every
		// header read fills.
		return new TC_OFF_HIRE();
	}

	/**
	 * @return TC_OFF_HIRE_LOSSエンティティ
	 */
	protected TC_OFF_HIRE_LOSS createTC_OFF_HIRE_LOSS() {
		// Factory used by mappingTC_OFF_HIRE_LOSS for each loss row read.
		return new TC_OFF_HIRE_LOSS();
	}

	/**
	 * @return TC_OFF_HIRE_OTHERSエンティティ
	 */
	protected TC_OFF_HIRE_OTHERS createTC_OFF_HIRE_OTHERS() {
		// Factory used by mappingTC_OFF_HIRE_OTHERS for each others row read.
		return new TC_OFF_HIRE_OTHERS();
	}

	/**
	 * @return TC_OFF_HIRE_BUNKERエンティティ
	 */
	protected TC_OFF_HIRE_BUNKER createTC_OFF_HIRE_BUNKER() {
		// Factory used by mappingTC_OFF_HIRE_BUNKER, including reads narrowed to one sequence.
		return new TC_OFF_HIRE_BUNKER();
	}
}
