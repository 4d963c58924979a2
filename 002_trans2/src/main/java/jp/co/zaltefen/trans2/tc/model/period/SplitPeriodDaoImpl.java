/*
 * Reads period-split detail rows for time-charter vouchers, writes back the fiscal year and month
 * each row has been carried to, and sets or clears the SHR_KBN flag on voucher headers.
 * getEstimateHeaderList picks the headers. getList turns them into one voucher filter, joins up to
 * eight per-detail-type SELECTs with UNION ALL and maps each row to a SplitPeriod.
 * updateFiscalYearMonth then stamps the carried year and month on the source row of each listed
 * SplitPeriod. Every SELECT builder must emit the same columns in the same order, because UNION
 * ALL matches them by position. The static time offset read at class load reaches every builder
 * through getTZ.
 */
package jp.co.zaltefen.trans2.tc.model.period;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * 期間按分データのDAO実装
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {
	
	/**
	 * Prints the generated SQL for one voucher under four combinations of calculation type and
	 * time offset, without opening a connection. It assigns the static offset fields directly,
	 * which overrides whatever the static initializer read for every later use in the same JVM.
	 */
	public static void main(String[] args) {
		
		SplitPeriodDaoImpl dao = new SplitPeriodDaoImpl();
		
		SplitPeriodCondition condition = new SplitPeriodCondition();
		condition.setCompanyCode("TRANS");
		condition.setFiscalYear(2018);
		condition.setFiscalMonth(4);
		// Builds the six-digit year-month text: 2018 and 4 give "201804", since fillLeft pads the
		// month on the left with '0' to two characters.
		condition.setFiscalYearMonth(String.valueOf(2018) + StringUtil.fillLeft(String.valueOf(4), 2, '0'));
		
		List<EstimateHeader> list = new ArrayList<EstimateHeader>();
		
		EstimateHeader head = new EstimateHeader();
		head.setKaiCode("TRANS");
		head.setVoucherNo("GL0001");
		list.add(head);
		
		// The filter is built once and handed to every builder below; each builder prefixes it
		// with " AND ", so it must be a complete boolean condition on its own.
		String sqlFilter = dao.makeSelectSlipNoFilterSQL(list);
		System.out.println(sqlFilter);
		
		// With the flag false, getTZ emits the date-plus-fraction form instead of DATE_ADD for
		// every non-zero offset in the blocks below.
		DBUtil.isUseMySQL = false;
		
		{
			//精算　＋　時差０
			condition.setCalculationType(TCSlipType.SETTLEMENT.value);
			// An offset value of 0 makes getTZ return the bare column name, so every BASE_TIME_KBN
			// = 0 branch compares and returns unshifted dates.
			SplitPeriodDaoImpl.timeGmtDiff = "0";
			SplitPeriodDaoImpl.timeGmtDiffValue = 0;
			System.out.println("/*********精算＋時差０*********/");
			System.out.println(dao.makeSelectHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectOffHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCommissionSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCveSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectBrokerageSQL(condition, sqlFilter));
			// The hire adjustment and others branches are printed only when the condition reports
			// an estimated calculation, matching the extra UNION branches that getList adds in
			// that case.
			if (condition.isEstimated()) {
				System.out.println(dao.makeSelectAdjustmentSQL(condition, sqlFilter));
				System.out.println(dao.makeSelectOthersSQL(condition, sqlFilter));
			}
		}
		
		{
			//概算　＋　時差０
			condition.setCalculationType(TCSlipType.ESTIMATED.value);
			// Same zero offset as the first block; only the calculation type changes. This
			// switches each builder from the end-after-boundary test to the start-before-boundary
			// test and swaps which of the two other dates is clipped.
			SplitPeriodDaoImpl.timeGmtDiff = "0";
			SplitPeriodDaoImpl.timeGmtDiffValue = 0;
			System.out.println("/*********概算＋時差０*********/");
			System.out.println(dao.makeSelectHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectOffHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCommissionSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCveSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectBrokerageSQL(condition, sqlFilter));
			if (condition.isEstimated()) {
				System.out.println(dao.makeSelectAdjustmentSQL(condition, sqlFilter));
				System.out.println(dao.makeSelectOthersSQL(condition, sqlFilter));
			}
		}
		
		{
			//精算　＋　時差３
			condition.setCalculationType(TCSlipType.SETTLEMENT.value);
			// With 3, timeGmtDiff takes the form the static initializer would build, so non-MySQL
			// expressions read like " (dtl.HIRE_TO + 3)"; real configuration would give "3/24".
			SplitPeriodDaoImpl.timeGmtDiff = "3";
			SplitPeriodDaoImpl.timeGmtDiffValue = 3;
			System.out.println("/*********精算＋時差３*********/");
			System.out.println(dao.makeSelectHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectOffHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCommissionSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCveSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectBrokerageSQL(condition, sqlFilter));
			if (condition.isEstimated()) {
				System.out.println(dao.makeSelectAdjustmentSQL(condition, sqlFilter));
				System.out.println(dao.makeSelectOthersSQL(condition, sqlFilter));
			}
		}
		
		{
			//概算　＋　時差３
			condition.setCalculationType(TCSlipType.ESTIMATED.value);
			SplitPeriodDaoImpl.timeGmtDiff = "3";
			SplitPeriodDaoImpl.timeGmtDiffValue = 3;
			System.out.println("/*********概算＋時差３*********/");
			System.out.println(dao.makeSelectHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectOffHireSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCommissionSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectCveSQL(condition, sqlFilter));
			System.out.println(dao.makeSelectBrokerageSQL(condition, sqlFilter));
			if (condition.isEstimated()) {
				System.out.println(dao.makeSelectAdjustmentSQL(condition, sqlFilter));
				System.out.println(dao.makeSelectOthersSQL(condition, sqlFilter));
			}
		}
	}
	/** 区切り文字 */
	protected static final String SEP = "<>";
	
	/** タイムゾーン差分　サーバ設定 */
	protected static String timeGmtDiff = "";
	
	/** タイムゾーン差分 */
	protected static int timeGmtDiffValue = 0;
	
	// 初期化処理
	static {
		// サーバ設定取得
		try {
			// Reads the configured hour offset once per class load. The result goes into two
			// static fields shared by every instance and read by getTZ each time a builder runs.
			String serverProp = Util.avoidNull(ServerConfig.getProperty("trans.TC0030.local.timediff"));
			
			// For "0" both fields are set directly; any other text goes through Integer.parseInt
			// below.
			if ("0".equals(serverProp)) {
				timeGmtDiff = "0";
				timeGmtDiffValue = 0;
			} else {
				// For example "9" gives timeGmtDiffValue 9 and timeGmtDiff "9/24", the fraction of
				// a day that the non-MySQL form of getTZ adds to a date column; "-5" gives
				// "-5/24".
				timeGmtDiffValue = Integer.parseInt(serverProp);
				timeGmtDiff = timeGmtDiffValue + "/24";
			}
			
		} catch (Exception ex) {
			// Any text Integer.parseInt rejects, such as a non-numeric value, or any failure while
			// reading the configuration ends here and leaves the offset at zero, so all dates are
			// used as stored.
			timeGmtDiff = "0";
			timeGmtDiffValue = 0;
		}
		
	}
	
	/**
	 * 日付カラムを時差に合わせる
	 * @param columnName カラム名
	 * @return タイムゾーンを考慮した日付
	 */
	protected static String getTZ(String columnName) {
		
		// Returns SQL text, not a value: the column wrapped in an hour shift. With offset 0 the
		// bare column name comes back, so callers can place the result anywhere a column is
		// allowed.
		if (timeGmtDiffValue == 0) {
			return columnName;
		}
		
		// The flag is read on every call, so changing it changes SQL built afterwards. With offset
		// 3 the MySQL form turns "dtl.HIRE_TO" into " DATE_ADD(dtl.HIRE_TO, INTERVAL 3 HOUR) ".
		// The other form is " (dtl.HIRE_TO + 3/24)", where adding a number to a date adds that
		// many days, here three twenty-fourths of one. That sum is parenthesised so it can sit
		// inside a comparison or a CASE branch.
		if (DBUtil.isUseMySQL) {
			return " DATE_ADD(" + columnName + ", INTERVAL " + timeGmtDiffValue + " HOUR) ";
		}
		
		// MySQL以外の場合
		return " (" + columnName + " + " + timeGmtDiff + ")";
	}
	
	/**
	 * Runs the combined period-split query for the given voucher headers and returns one
	 * SplitPeriod per detail row. It also writes the derived fiscal year, month and year-month
	 * into condition; the SQL builders read them, and updateFiscalYearMonth recomputes them the
	 * same way. SQL failures are wrapped in TException, and a TException from lower layers passes
	 * through unchanged.
	 */
	@Override
	public List<SplitPeriod> getList(List<EstimateHeader> list, SplitPeriodCondition condition) throws TException {
		List<SplitPeriod> rtList = null;
		// Obtained outside the try, so an exception thrown while getting the connection is not
		// wrapped by the catch blocks below.
		Connection conn = DBUtil.getConnection();
		try {
			// With an empty list this returns an empty list before any query runs. The connection
			// is already open but is still closed in the finally block.
			if (list.isEmpty()) {
				return Collections.emptyList();
			}
			
			// Derived from the closing month and company through BizUtil, so any fiscal year or
			// month already present on condition is overwritten before the SQL is built.
			int fiscalYear = BizUtil.getFiscalYear(condition.getCloseMonth(), condition.getCompanyCode());
			int fiscalMonth = BizUtil.getFiscalMonth(condition.getCloseMonth(), condition.getCompanyCode());
			
			condition.setFiscalYear(fiscalYear);
			condition.setFiscalMonth(fiscalMonth);
			
			// Packs year and month into one integer for the carried-month tests: fiscal year 2018
			// and month 4 give 201804. The builders compare KURI_NENDO*100 + KURI_TUKIDO against
			// this number.
			int ym = fiscalYear * 100 + fiscalMonth;
			condition.setYm(ym);
			condition.setFiscalYearMonth(Integer.toString(ym));
			
			// One OR-list of company and voucher pairs. Every sub-select appends it after " AND "
			// and reaches company and voucher through the alias dtl, so each sub-select must name
			// its driving table dtl.
			String sqlFilter = makeSelectSlipNoFilterSQL(list);
			
			SQLCreator sql = new SQLCreator();
			
			// The outer list names the columns that mappingSplitPeriod reads. The three item
			// account columns are left out here but remain visible to the ORDER BY through the
			// derived table tmp.
			sql.add("SELECT ");
			sql.add("  DTLNO ");
			sql.add(" ,EXRATE ");
			sql.add(" ,CURRATE ");
			sql.add(" ,DECKETA ");
			sql.add(" ,BRBROKERCODE ");
			sql.add(" ,BRCURKBN ");
			sql.add(" ,BRDECKETA ");
			sql.add(" ,BRTAXKBN ");
			sql.add(" ,BRTAXCALCKBN ");
			sql.add(" ,BRAMOUNTJ ");
			sql.add(" ,BRTAXJ ");
			sql.add(" ,BRAMOUNT ");
			sql.add(" ,OTKKAICODE ");
			sql.add(" ,OTTRICODE ");
			sql.add(" ,OTKMKCODE ");
			sql.add(" ,OTHKMCODE ");
			sql.add(" ,OTUKMCODE ");
			sql.add(" ,OTTAXKBN ");
			sql.add(" ,OTTAXCALCKBN ");
			sql.add(" ,OTOTHERSDRJ ");
			sql.add(" ,OTOTHERSCRJ ");
			sql.add(" ,OTOTHERSDRTAXJ ");
			sql.add(" ,OTOTHERSCRTAXJ ");
			sql.add(" ,OTKNRCODE1 ");
			sql.add(" ,OTKNRCODE2 ");
			sql.add(" ,OTKNRCODE3 ");
			sql.add(" ,OTKNRCODE4 ");
			sql.add(" ,OTKNRCODE5 ");
			sql.add(" ,OTKNRCODE6 ");
			sql.add(" ,OTHM1 ");
			sql.add(" ,OTHM2 ");
			sql.add(" ,OTHM3 ");
			sql.add(" ,OT_ITEM_CODE ");
			sql.add(" ,OT_REGISTER_OUT_CODE ");
			sql.add(" ,DEBITCREDITTYPE ");
			sql.add(" ,KAICODE ");
			sql.add(" ,KAINAME ");
			sql.add(" ,SHRKBN ");
			sql.add(" ,DATEFROM ");
			sql.add(" ,DATETO ");
			sql.add(" ,AMOUNT ");
			sql.add(" ,TAX ");
			sql.add(" ,CURCODE ");
			sql.add(" ,AMOUNTYEN ");
			sql.add(" ,TAXYEN ");
			sql.add(" ,VESSELCODE ");
			sql.add(" ,VESSELNAME ");
			sql.add(" ,CHARTERERCODE ");
			sql.add(" ,CHARTERERNAME ");
			sql.add(" ,DEPCODE ");
			sql.add(" ,DEPNAME ");
			sql.add(" ,DATEFROMJST ");
			sql.add(" ,DATETOJST ");
			sql.add(" ,OTHERDATEFROMJST ");
			sql.add(" ,OTHERDATETOJST ");
			sql.add(" ,SAMETIME ");
			sql.add(" ,OTHERAMOUNT ");
			sql.add(" ,OTHERTAX ");
			sql.add(" ,OTHERAMOUNTYEN ");
			sql.add(" ,OTHERTAXYEN ");
			sql.add(" ,VOUCHERREMARK ");
			sql.add(" ,REMARKS ");
			sql.add(" ,VOUCHERNO ");
			sql.add(" ,VOUCHERDATE ");
			sql.add(" ,DETAILTYPE ");
			sql.add(" ,DETAILTYPENAME ");
			sql.add(" ,ORDERNO ");
			sql.add("FROM ( ");
			// The branches are joined with UNION ALL, so duplicates are kept. Each branch must
			// produce the same number of columns in the same order, including the trailing
			// KMK_CODE, HKM_CODE and UKM_CODE.
			sql.add(makeSelectHireSQL(condition, sqlFilter));// 用船料
			sql.add(" UNION ALL ");
			sql.add(makeSelectOffHireSQL(condition, sqlFilter));// オフハイヤー
			sql.add(" UNION ALL ");
			sql.add(makeSelectCommissionSQL(condition, sqlFilter));// コミッション
			sql.add(" UNION ALL ");
			sql.add(makeSelectCveSQL(condition, sqlFilter));// CVE
			sql.add(" UNION ALL ");
			sql.add(makeSelectBrokerageSQL(condition, sqlFilter));// ブローカレージ
			// Bunker, hire adjustment and others are added only for estimated calculations; a
			// settlement run returns only hire, off hire, commission, CVE and brokerage rows.
			if (condition.isEstimated()) {
				sql.add(" UNION ALL ");
				sql.add(makeSelectBunkerSQL(condition, sqlFilter));// 燃料
				sql.add(" UNION ALL ");
				sql.add(makeSelectAdjustmentSQL(condition, sqlFilter));// 調整
				sql.add(" UNION ALL ");
				sql.add(makeSelectOthersSQL(condition, sqlFilter));// その他
			}
			sql.add(") tmp ");
			// ORDERNO groups the detail kinds: 1 for hire, off hire and hire adjustment, 40 for
			// commission, 50 for CVE, 60 for brokerage, 70 for bunker and others. Within a group,
			// item accounts, vessel, charterer, detail type, start date and voucher decide the
			// order.
			sql.add("ORDER BY ");
			sql.add("         ORDERNO");
			sql.add("        ,KMK_CODE");
			sql.add("        ,HKM_CODE");
			sql.add("        ,UKM_CODE");
			sql.add("        ,VESSELCODE");
			sql.add("        ,CHARTERERCODE");
			sql.add("        ,DETAILTYPE");
			sql.add("        ,DATEFROM ");
			sql.add("        ,VOUCHERNO ");
			
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			
			// モデルクラスにマッピング
			rtList = mappingSplitPeriod(rs);
			
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		
		// The early return and this fallback together mean the method never returns null to its
		// caller.
		return rtList == null ? Collections.emptyList() : rtList;
	}


	/**
	 * CVE明細を取得するSQLを作成する
	 * 
	 * @param condition
	 * @param filter
	 * @return SQL文
	 */
	protected String makeSelectCveSQL(SplitPeriodCondition condition, String filter) {
		// Builds the CVE sub-select: rows of TC_DTL_CMMN with COMCVE_KBN 1, shaped to the shared
		// column list. The three filter pieces are built first and spliced in after WHERE 1=1 in
		// the order vessel range, period test, carried-month test.
		SQLCreator sql = new SQLCreator();
		SQLCreator sqlVessel = new SQLCreator();
		// 船コード
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			// Vessel bounds are inclusive and each applies only when set, so a blank From with a
			// set To gives an upper bound alone.
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		// On-Off
		SQLCreator sqlFromTo = new SQLCreator();
		// 精算の場合
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// Settlement keeps rows whose end date is after the boundary date from
			// getFiscalNextDate. The end is shifted to local time when the header's BASE_TIME_KBN
			// is 0. These are the periods that run past the boundary.
			sqlFromTo.add(" AND ( CASE ");
			sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			sqlFromTo.addYMDHMS("         ELSE dtl.CMMN_TO END ) > ? ",
					condition.getFiscalNextDate());
		} else {
			// Estimated runs keep rows with no start date, or whose shifted start is before the
			// boundary, i.e. periods that began before it. The explicit IS NULL is what keeps
			// undated rows, because the comparison alone would be unknown and drop them.
			sqlFromTo.add(" AND (");
			sqlFromTo.add("    dtl.CMMN_FROM IS NULL");
			sqlFromTo.add("      OR ");
			sqlFromTo.add("    ( CASE ");
			sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			sqlFromTo.addYMDHMS("         ELSE dtl.CMMN_FROM END ) < ? ",
					condition.getFiscalNextDate());
			sqlFromTo.add("     )");

		}
		// 会計年度
		SQLCreator sqlFiscal = new SQLCreator();
		// Excludes rows already carried to this month or later. With ym 201804, a row carried to
		// 2018 and 3 (201803) passes, and one carried to 2018 and 4 does not. Rows with both parts
		// null pass. If only one part is null, the sum is null and the row is dropped.
		sqlFiscal.add(" AND ( ( dtl.CMMN_KURI_NENDO IS NULL AND dtl.CMMN_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.CMMN_KURI_NENDO*100 + dtl.CMMN_KURI_TUKIDO < ?  ) ) ",
				condition.getYm());

		// その他の日付範囲（JST）
		SQLCreator sqlOther = new SQLCreator();
		// Settlement clips the start up to the boundary and keeps the real end. With boundary
		// April 1, a period from March 15 to April 20 gives OTHERDATEFROMJST April 1 and
		// OTHERDATETOJST April 20, the slice after the boundary.
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			sqlOther.add("   THEN ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_FROM") + " > ? ",
					condition.getFiscalNextDate());
			// The test and the returned start both use the shifted value, while the ELSE branch
			// returns the boundary exactly as bound.
			sqlOther.add("     \t\tTHEN " + getTZ("dtl.CMMN_FROM"));
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   ELSE ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN dtl.CMMN_FROM > ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN dtl.CMMN_FROM ");
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   END ) OTHERDATEFROMJST, ");

			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			sqlOther.add("     ELSE dtl.CMMN_TO END ) OTHERDATETOJST, ");
		} else {
			// Estimated clips the end down to the boundary and keeps the start. The same March 15
			// to April 20 period gives March 15 to April 1, the slice before the boundary.
			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			sqlOther.add("     ELSE dtl.CMMN_FROM END ) OTHERDATEFROMJST, ");

			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			sqlOther.add("   THEN ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_TO") + " < ? ",
					condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN " + getTZ("dtl.CMMN_TO"));
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   ELSE ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN dtl.CMMN_TO < ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN dtl.CMMN_TO ");
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   END ) OTHERDATETOJST, ");
		}

		// Column order from here on must match every other sub-select, and the aliases are the
		// names mappingSplitPeriod reads. The brokerage group that follows stays NULL; only the
		// brokerage sub-select fills it.
		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.CMMN_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// ブローカ情報
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");

		// その他情報
		sql.add(" NULL OTKKAICODE, ");
		sql.add(" NULL OTTRICODE, ");
		sql.add(" NULL OTKMKCODE, ");
		sql.add(" NULL OTHKMCODE, ");
		sql.add(" NULL OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		sql.add(" NULL OTOTHERSDRJ, ");
		sql.add(" NULL OTOTHERSCRJ, ");
		sql.add(" NULL OTOTHERSDRTAXJ, ");
		sql.add(" NULL OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" NULL OTHM1, ");
		sql.add(" NULL OTHM2, ");
		sql.add(" NULL OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		// Next comes the debit/credit flag. CVE gives 1 when CMMN_DR is zero or null and 0
		// otherwise, so it tests the debit side, while the commission sub-select tests the credit
		// side.
		sql.add(" NULL OT_REGISTER_OUT_CODE,");

		// 明細情報
		sql.add(" ( CASE WHEN dtl.CMMN_DR = 0 OR dtl.CMMN_DR IS NULL THEN 1 ELSE 0 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" dtl.CMMN_FROM DATEFROM, ");
		sql.add(" dtl.CMMN_TO DATETO, ");
		// Signed amount: credit positive, debit negated. With tax-included calculation the tax is
		// removed first: CMMN_CR 1100 with CMMN_CR_TAX 100 gives 1000, and a row with only CMMN_DR
		// 550 and CMMN_DR_TAX 50 gives -500. Otherwise the gross credit or the negated debit is
		// used.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN -(dtl.CMMN_DR - dtl.CMMN_DR_TAX) ");
		sql.add("         ELSE dtl.CMMN_CR - dtl.CMMN_CR_TAX  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN -dtl.CMMN_DR ");
		sql.add("         ELSE dtl.CMMN_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		// Tax follows the same sign rule on its own columns: the credit tax when nonzero, else the
		// negated debit tax, whatever the tax calculation type.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.CMMN_CR_TAX = 0 OR dtl.CMMN_CR_TAX IS NULL THEN -dtl.CMMN_DR_TAX ");
		sql.add("     ELSE dtl.CMMN_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		// The yen amount repeats the currency logic on the _J columns, so the sign of AMOUNT and
		// AMOUNTYEN always agrees for one row.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR_J = 0 OR dtl.CMMN_CR_J IS NULL THEN -(dtl.CMMN_DR_J - dtl.CMMN_DR_TAX_J) ");
		sql.add("         ELSE dtl.CMMN_CR_J - dtl.CMMN_CR_TAX_J  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR_J = 0 OR dtl.CMMN_CR_J IS NULL THEN -dtl.CMMN_DR_J ");
		sql.add("         ELSE dtl.CMMN_CR_J END ) ");
		sql.add("     END ) AMOUNTYEN, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.CMMN_CR_TAX_J = 0 OR dtl.CMMN_CR_TAX_J IS NULL THEN -dtl.CMMN_DR_TAX_J ");
		sql.add("     ELSE dtl.CMMN_CR_TAX_J END ) TAXYEN, ");
		sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");

		// 日付範囲（JST）
		sql.add(" ( CASE ");
		// Start and end shift to local time only when BASE_TIME_KBN is 0; headers with any other
		// value, or none, keep the stored dates.
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
		sql.add("     ELSE dtl.CMMN_FROM END ) DATEFROMJST, ");

		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
		sql.add("     ELSE dtl.CMMN_TO END ) DATETOJST, ");

		// Inserts the two clipped date columns built above; that text ends with a comma, so the
		// column list continues directly with SAMETIME.
		sql.add(sqlOther.toSQL());
		sql.add(" NULL SAMETIME, ");
		sql.add(" NULL OTHERAMOUNT, ");
		// OTHERTAX and OTHERTAXYEN are 0 in this sub-select, so they map to BigDecimal zero rather
		// than null.
		sql.add(" 0 OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" 0 OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.CMMN_REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
		// Detail type and its display name are bound as parameters, the name being getWord applied
		// to DetailType.getName for CVE.
		sql.add(" ? DETAILTYPE, ", DetailType.CVE.value);
		sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.CVE)));
		// Sort group 50 puts CVE after commission (40) and before brokerage (60). The item account
		// codes added after ORDERNO serve only the outer ORDER BY.
		sql.add(" 50 ORDERNO ");

		//Item
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		// テーブル
		sql.add("FROM TC_DTL_CMMN dtl ");
		// Every join is LEFT, so a detail row survives a missing header or master row; the names
		// and codes from that join then come back NULL.
		sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
		sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
		// Master tables are matched on the requested company code, bound as a parameter, rather
		// than on the detail's own KAI_CODE.
		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    ccd.TRI_CODE = hdr.CHARTERER_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		// ENV_MST is joined on the company code alone and supplies KAINAME for every row.
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());

		// WHERE 1=1 lets each optional piece below begin with AND, whether or not a vessel bound
		// was set.
		sql.add("WHERE 1=1 ");
		sql.add(sqlVessel.toSQL());
		sql.add(sqlFromTo.toSQL());
		sql.add(sqlFiscal.toSQL());
		// COMCVE_KBN 1 marks CVE rows; commission rows of the same table carry 0.
		sql.add(" AND dtl.COMCVE_KBN = 1 ");// CVE
		// The voucher filter is appended as finished SQL text, not as bound parameters, so it must
		// already be valid against the alias dtl.
		sql.add(" AND " + filter);

		return sql.toSQL();

	}

    /**
     * 傭船一覧のSQL文生成
     * 
     * @param condition
     * @param where
     * @return SQL
     */
    protected String makeSelectHireSQL(SplitPeriodCondition condition, String where) {

        // Builds the hire sub-select from TC_DTL_HIRE. Filters and date columns follow the CVE
        // pattern on the HIRE_ columns, but the amount signs depend on the header's BR_KBN and the
        // detail's DTL_TYPE.
        SQLCreator sql = new SQLCreator();
        SQLCreator sou = new SQLCreator();

        // 船符号
        if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
            sou.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
        }
        if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
            sou.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
        }

        // 期間指定
        SQLCreator tmpSqlFromTo = new SQLCreator();

        // getCalculationType is unboxed with intValue, so condition must carry a calculation type.
        // Settlement keeps hires whose shifted end is after the boundary.
        if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {

            tmpSqlFromTo.add(" AND ( CASE ");
            tmpSqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_TO"));
            tmpSqlFromTo.addYMDHMS("         ELSE dtl.HIRE_TO END ) > ? ", condition.getFiscalNextDate());

        } else {
            // Estimated keeps hires whose shifted start is before the boundary. Here a null
            // HIRE_FROM makes the comparison unknown and the row is dropped, unlike the
            // commission, CVE, off hire and brokerage tests, which add IS NULL.
            tmpSqlFromTo.add(" AND ( CASE ");
            tmpSqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_FROM"));
            tmpSqlFromTo.addYMDHMS("         ELSE dtl.HIRE_FROM END ) < ? ", condition.getFiscalNextDate());
        }

        // 通常の年度・月度設定
        SQLCreator tmpSqlFiscal = new SQLCreator();

        // Same carried-month rule on the HIRE_KURI_ columns: with ym 201804, 201803 passes and
        // 201804 is skipped.
        tmpSqlFiscal.add(" AND ( ( dtl.HIRE_KURI_NENDO IS NULL AND dtl.HIRE_KURI_TUKIDO IS NULL ) OR ");
        tmpSqlFiscal.add("       ( dtl.HIRE_KURI_NENDO*100 + dtl.HIRE_KURI_TUKIDO < ?  ) ) ", condition.getYm());

        // その他項目のJST換算
        SQLCreator sqlOther = new SQLCreator();

        // Settlement clips the hire start up to the boundary and estimated clips the hire end down
        // to it, the same split as in the CVE sub-select.
        if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.HIRE_FROM") + " > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.HIRE_FROM"));
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.HIRE_FROM > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.HIRE_FROM ");
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_TO"));
            sqlOther.add("     ELSE dtl.HIRE_TO END ) OTHERDATETOJST, ");
        } else {

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_FROM"));
            sqlOther.add("     ELSE dtl.HIRE_FROM END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.HIRE_TO") + " < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.HIRE_TO"));
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.HIRE_TO < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.HIRE_TO ");
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATETOJST, ");
        }

        // 主部分
        sql.add("SELECT ");
        sql.add(" dtl.DTL_NO DTLNO, ");

        // 予備項目
        sql.add(" dtl.HIRE_EX_RATE EXRATE, ");
        sql.add(" hdr.CUR_RATE CURRATE, ");
        sql.add(" cur.DEC_KETA DECKETA, ");
        sql.add(" NULL BRBROKERCODE, ");
        sql.add(" NULL BRCURKBN, ");
        sql.add(" NULL BRDECKETA, ");
        sql.add(" NULL BRTAXKBN, ");
        sql.add(" NULL BRTAXCALCKBN, ");
        sql.add(" NULL BRAMOUNTJ, ");
        sql.add(" NULL BRTAXJ, ");
        sql.add(" NULL BRAMOUNT, ");

        // 以下、Other情報に相当
        sql.add(" NULL OTKKAICODE, ");
        sql.add(" NULL OTTRICODE, ");
        sql.add(" NULL OTKMKCODE, ");
        sql.add(" NULL OTHKMCODE, ");
        sql.add(" NULL OTUKMCODE, ");
        sql.add(" dtl.TAX_CODE OTTAXKBN, ");
        sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
        sql.add(" NULL OTOTHERSDRJ, ");
        sql.add(" NULL OTOTHERSCRJ, ");
        sql.add(" NULL OTOTHERSDRTAXJ, ");
        sql.add(" NULL OTOTHERSCRTAXJ, ");
        sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
        sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
        sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
        sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
        sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
        sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
        sql.add(" NULL OTHM1, ");
        sql.add(" NULL OTHM2, ");
        sql.add(" NULL OTHM3, ");

        sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
        sql.add(" NULL OT_REGISTER_OUT_CODE,");

        // Hire flags 1 when HIRE_CR is nonzero and 0 when it is zero or null.
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.HIRE_CR = 0 OR dtl.HIRE_CR IS NULL THEN 0 ");
        sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");

        // 会社情報
        sql.add(" dtl.KAI_CODE KAICODE, ");
        sql.add(" env.KAI_NAME KAINAME, ");

        // 以下、TradeDomain情報に相当
        sql.add(" hdr.SHR_KBN SHRKBN, ");

        // 期間情報
        sql.add(" dtl.HIRE_FROM DATEFROM, ");
        sql.add(" dtl.HIRE_TO DATETO, ");

        // 以下、SlipData情報に相当
        sql.add(" ( CASE ");
        // Sign table. With BR_KBN 0 and DTL_TYPE 0, a nonzero credit is positive, otherwise the
        // debit is negated. A nonzero DTL_TYPE prefers the debit side, negated. BR_KBN 1 mirrors
        // both rows, e.g. BR_KBN 1, DTL_TYPE 0, HIRE_DR 300 gives 300. Any other BR_KBN, or a
        // missing header, gives NULL.
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value); // 内税の場合の特例処理
        sql.add("       CASE ");
        // NVL treats a null credit as zero, so a row carrying only a debit falls to the ELSE
        // branch of this inner CASE.
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN dtl.HIRE_CR - dtl.HIRE_CR_TAX      ELSE (dtl.HIRE_DR - dtl.HIRE_DR_TAX)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN (dtl.HIRE_DR - dtl.HIRE_DR_TAX)*-1 ELSE dtl.HIRE_CR - dtl.HIRE_CR_TAX END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN dtl.HIRE_DR - dtl.HIRE_DR_TAX      ELSE (dtl.HIRE_CR - dtl.HIRE_CR_TAX)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN (dtl.HIRE_CR - dtl.HIRE_CR_TAX)*-1 ELSE dtl.HIRE_DR - dtl.HIRE_DR_TAX END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( "); // 外税（その他）の場合
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN dtl.HIRE_CR      ELSE dtl.HIRE_DR*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN (dtl.HIRE_DR)*-1 ELSE dtl.HIRE_CR    END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN dtl.HIRE_DR      ELSE dtl.HIRE_CR*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN (dtl.HIRE_CR)*-1 ELSE dtl.HIRE_DR    END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNT, ");
        // Tax uses the same BR_KBN and DTL_TYPE sign table on the tax columns, independent of the
        // tax calculation type.
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_TAX,0) <> 0 THEN dtl.HIRE_CR_TAX      ELSE dtl.HIRE_DR_TAX*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_TAX,0) <> 0 THEN (dtl.HIRE_DR_TAX)*-1 ELSE dtl.HIRE_CR_TAX    END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_TAX,0) <> 0 THEN dtl.HIRE_DR_TAX      ELSE dtl.HIRE_CR_TAX*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_TAX,0) <> 0 THEN (dtl.HIRE_CR_TAX)*-1 ELSE dtl.HIRE_DR_TAX    END ");
        sql.add("     ELSE NULL END ) TAX, ");
        sql.add(" hdr.CUR_CODE CURCODE, ");
        // Yen amount with the same table on the _J columns. For BR_KBN 0, DTL_TYPE 0, tax
        // included, HIRE_CR_J 110000 with HIRE_CR_TAX_J 10000 gives 100000.
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value); // 内税の場合の特例処理
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J      ELSE (dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN (dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J)*-1 ELSE  dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J     END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J      ELSE (dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN (dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J)*-1 ELSE  dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J     END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( "); // 外税（その他）の場合
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN dtl.HIRE_CR_J      ELSE dtl.HIRE_DR_J*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN (dtl.HIRE_DR_J)*-1 ELSE dtl.HIRE_CR_J    END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN dtl.HIRE_DR_J      ELSE dtl.HIRE_CR_J*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN (dtl.HIRE_CR_J)*-1 ELSE dtl.HIRE_DR_J    END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNTYEN, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_TAX_J,0) <> 0 THEN dtl.HIRE_CR_TAX_J      ELSE dtl.HIRE_DR_TAX_J*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_TAX_J,0) <> 0 THEN (dtl.HIRE_DR_TAX_J)*-1 ELSE dtl.HIRE_CR_TAX_J    END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_TAX_J,0) <> 0 THEN dtl.HIRE_DR_TAX_J      ELSE dtl.HIRE_CR_TAX_J*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_TAX_J,0) <> 0 THEN (dtl.HIRE_CR_TAX_J)*-1 ELSE dtl.HIRE_DR_TAX_J    END ");
        sql.add("     ELSE NULL END ) TAXYEN, ");

        // 船
        sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
        sql.add(" ves.VESSEL_NAME VESSELNAME, ");

        // 用船者
        sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
        sql.add(" ccd.TRI_NAME CHARTERERNAME, ");

        // 配分部門
        sql.add(" hdr.DEP_CODE DEPCODE, ");
        sql.add(" dep.DEP_NAME DEPNAME, ");

        // JST換算日付
        sql.add(" ( CASE ");
        // Local-time start and end; the offset applies only when BASE_TIME_KBN is 0.
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_FROM"));
        sql.add("     ELSE dtl.HIRE_FROM END ) DATEFROMJST, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_TO"));
        sql.add("     ELSE dtl.HIRE_TO END ) DATETOJST, ");

        // その他の項目
        sql.add(sqlOther.toSQL());
        // SAMETIME and the OTHER amount columns are constant here; OTHERTAX and OTHERTAXYEN are 0,
        // the rest NULL.
        sql.add(" NULL SAMETIME, ");
        sql.add(" NULL OTHERAMOUNT, ");
        sql.add(" 0 OTHERTAX, ");
        sql.add(" NULL OTHERAMOUNTYEN, ");
        sql.add(" 0 OTHERTAXYEN, ");
        sql.add(" hdr.REMARK VOUCHERREMARK, ");
        sql.add(" dtl.HIRE_REMARKS REMARKS, ");
        sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
        sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");

        // 以下は自作項目に相当
        sql.add(" ? DETAILTYPE, ", DetailType.HIRE.value);
        sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.HIRE)));
        // Sort group 1, shared with off hire and hire adjustment, so these rows interleave by item
        // accounts, vessel and charterer.
        sql.add(" 1 ORDERNO ");

        sql.add(" ,itm.KMK_CODE  ");
        sql.add(" ,itm.HKM_CODE  ");
        sql.add(" ,itm.UKM_CODE  ");

        // 主テーブル結合
        sql.add("FROM TC_DTL_HIRE dtl ");
        // The header is matched on the detail's own company, voucher date and number; the master
        // joins below use the requested company instead.
        sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
        sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
        sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
        sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    ccd.TRI_CODE = hdr.CHARTERER_CODE ");
        sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
        sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
        sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
        sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());

        // 条件作成、追加
        sql.add("WHERE 1=1 ");
        sql.add(sou.toSQL()); // 船
        sql.add(tmpSqlFromTo.toSQL());
        sql.add(tmpSqlFiscal.toSQL());

        // The where argument is appended last and must be a complete condition on dtl.KAI_CODE and
        // dtl.VOUCHER_NO.
        sql.add(" AND " + where);

        return sql.toSQL();
    }


    /**
     * Builds the SELECT SQL for off hire details.
     * 
     * @param cond search condition
     * @param limit extra condition appended after " AND "
     * @return SELECT SQL
     */
    protected String makeSelectOffHireSQL(SplitPeriodCondition cond, String limit) {
        // Builds the off hire sub-select from TC_DTL_OFF_HIRE. Amounts are always negated. Whether
        // the debit or the credit side is read depends on whether the header's BR_KBN equals
        // CHARTERAGE_OUT or CHARTERAGE_IN.
        SQLCreator sql = new SQLCreator();

        // Vessel code range
        SQLCreator sqlVessel = new SQLCreator();
        // Inclusive vessel bounds, each added only when set.
        if (!Util.isNullOrEmpty(cond.getVesselCodeFrom())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", cond.getVesselCodeFrom());
        }
        if (!Util.isNullOrEmpty(cond.getVesselCodeTo())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", cond.getVesselCodeTo());
        }

        // Off hire period against the next fiscal date
        SQLCreator sqlFromTo = new SQLCreator();
        if (cond.getCalculationType() == TCSlipType.SETTLEMENT.value) {
            sqlFromTo.add(" AND ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_TO"));
            sqlFromTo.addYMDHMS("         ELSE dtl.OFF_HIRE_TO END ) > ? ", cond.getFiscalNextDate());
        } else {
            // In estimated runs an off hire with no start date is kept through the explicit IS
            // NULL, as in commission and CVE.
            sqlFromTo.add(" AND (");
            sqlFromTo.add("    dtl.OFF_HIRE_FROM IS NULL");
            sqlFromTo.add("      OR ");
            sqlFromTo.add("    ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_FROM"));
            sqlFromTo.addYMDHMS("         ELSE dtl.OFF_HIRE_FROM END ) < ? ", cond.getFiscalNextDate());
            sqlFromTo.add("     )");
        }

        // Carried-over fiscal year/month
        SQLCreator sqlFiscal = new SQLCreator();
        // Carried-month rule on OFF_HIRE_KURI_ columns: 201803 < 201804 passes, a fully null pair
        // passes, and a half-null pair makes the sum null and drops the row.
        sqlFiscal.add(" AND ( ( dtl.OFF_HIRE_KURI_NENDO IS NULL AND dtl.OFF_HIRE_KURI_TUKIDO IS NULL ) OR ");
        sqlFiscal.add("       ( dtl.OFF_HIRE_KURI_NENDO*100 + dtl.OFF_HIRE_KURI_TUKIDO < ?  ) ) ", cond.getYm());

        // Other date FROM, TO clipped at the next fiscal date
        SQLCreator sqlOther = new SQLCreator();
        if (cond.getCalculationType() == TCSlipType.SETTLEMENT.value) {

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            // Settlement start: the shifted OFF_HIRE_FROM if it lies after the boundary, otherwise
            // the boundary itself.
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.OFF_HIRE_FROM") + " > ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.OFF_HIRE_FROM"));
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.OFF_HIRE_FROM > ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.OFF_HIRE_FROM ");
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATEFROMJST, ");

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_TO"));
            sqlOther.add("     ELSE dtl.OFF_HIRE_TO END ) OTHERDATETOJST, ");
        } else {

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_FROM"));
            sqlOther.add("     ELSE dtl.OFF_HIRE_FROM END ) OTHERDATEFROMJST, ");

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.OFF_HIRE_TO") + " < ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.OFF_HIRE_TO"));
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.OFF_HIRE_TO < ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.OFF_HIRE_TO ");
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATETOJST, ");
        }

        sql.add("SELECT ");
        sql.add(" dtl.DTL_NO DTLNO, ");
        sql.add(" dtl.OFF_HIRE_EX_RATE EXRATE, ");
        sql.add(" hdr.CUR_RATE CURRATE, ");
        sql.add(" cur.DEC_KETA DECKETA, ");
        sql.add(" NULL BRBROKERCODE, ");
        sql.add(" NULL BRCURKBN, ");
        sql.add(" NULL BRDECKETA, ");
        sql.add(" NULL BRTAXKBN, ");
        sql.add(" NULL BRTAXCALCKBN, ");
        sql.add(" NULL BRAMOUNTJ, ");
        sql.add(" NULL BRTAXJ, ");
        sql.add(" NULL BRAMOUNT, ");
        sql.add(" NULL OTKKAICODE, ");
        sql.add(" NULL OTTRICODE, ");
        sql.add(" NULL OTKMKCODE, ");
        sql.add(" NULL OTHKMCODE, ");
        sql.add(" NULL OTUKMCODE, ");
        sql.add(" dtl.TAX_CODE OTTAXKBN, ");
        sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
        sql.add(" NULL OTOTHERSDRJ, ");
        sql.add(" NULL OTOTHERSCRJ, ");
        sql.add(" NULL OTOTHERSDRTAXJ, ");
        sql.add(" NULL OTOTHERSCRTAXJ, ");
        sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
        sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
        sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
        sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
        sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
        sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
        sql.add(" NULL OTHM1, ");
        sql.add(" NULL OTHM2, ");
        sql.add(" NULL OTHM3, ");
        sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
        sql.add(" NULL OT_REGISTER_OUT_CODE,");
        // Flag from the credit side: 0 when OFF_HIRE_CR is zero or null, otherwise 1.
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.OFF_HIRE_CR = 0 OR dtl.OFF_HIRE_CR IS NULL THEN 0 ");
        sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");
        sql.add(" dtl.KAI_CODE KAICODE, ");
        sql.add(" env.KAI_NAME KAINAME, ");
        sql.add(" hdr.SHR_KBN SHRKBN, ");
        sql.add(" dtl.OFF_HIRE_FROM DATEFROM, ");
        sql.add(" dtl.OFF_HIRE_TO DATETO, ");

        // Amount excluding tax when tax is included, negated by charterage direction
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
        sql.add("       CASE ");
        // Example: charterage out, tax included, OFF_HIRE_DR 220 and OFF_HIRE_DR_TAX 20 give -200.
        // Charterage in reads OFF_HIRE_CR instead. Any other BR_KBN value gives NULL.
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR - dtl.OFF_HIRE_DR_TAX) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR - dtl.OFF_HIRE_CR_TAX) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( ");
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNT, ");
        // Tax is negated the same way and does not depend on the tax calculation type.
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_TAX) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_TAX) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("     ELSE NULL END ) TAX, ");
        sql.add(" hdr.CUR_CODE CURCODE, ");
        // Same as above in yen
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_J - dtl.OFF_HIRE_DR_TAX_J) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_J - dtl.OFF_HIRE_CR_TAX_J) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( ");
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_J) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_J) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNTYEN, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_TAX_J) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_TAX_J) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("     ELSE NULL END ) TAXYEN, ");
        sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
        sql.add(" ves.VESSEL_NAME VESSELNAME, ");
        sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
        sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
        sql.add(" hdr.DEP_CODE DEPCODE, ");
        sql.add(" dep.DEP_NAME DEPNAME, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_FROM"));
        sql.add("     ELSE dtl.OFF_HIRE_FROM END ) DATEFROMJST, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_TO"));
        sql.add("     ELSE dtl.OFF_HIRE_TO END ) DATETOJST, ");
        sql.add(sqlOther.toSQL());
        sql.add(" NULL SAMETIME, ");
        sql.add(" NULL OTHERAMOUNT, ");
        sql.add(" 0 OTHERTAX, ");
        sql.add(" NULL OTHERAMOUNTYEN, ");
        sql.add(" 0 OTHERTAXYEN, ");
        sql.add(" hdr.REMARK VOUCHERREMARK, ");
        sql.add(" dtl.OFF_HIRE_REMARKS REMARKS, ");
        sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
        sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
        sql.add(" ? DETAILTYPE, ", DetailType.OFF_HIRE.value);
        sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.OFF_HIRE)));
        // Sort group 1, the same as hire, so hire and off hire rows mix by item, vessel, charterer
        // and detail type.
        sql.add(" 1 ORDERNO ");
        sql.add(" ,itm.KMK_CODE  ");
        sql.add(" ,itm.HKM_CODE  ");
        sql.add(" ,itm.UKM_CODE  ");
        sql.add("FROM TC_DTL_OFF_HIRE dtl ");
        sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
        sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
        sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
        sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    ccd.TRI_CODE = hdr.CHARTERER_CODE ");
        sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
        sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
        sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
        sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("WHERE 1 = 1 ");
        sql.add(sqlVessel.toSQL());
        sql.add(sqlFromTo.toSQL());
        sql.add(sqlFiscal.toSQL());
        // limit is appended as text after AND; it must be the voucher filter built for the alias
        // dtl.
        sql.add(" AND " + limit);
        return sql.toSQL();
    }


	/** 伝票 コミッション明細検索SQL */
	protected String makeSelectCommissionSQL(SplitPeriodCondition condition, String headerSQL) {

		// Builds the commission sub-select: rows of TC_DTL_CMMN with COMCVE_KBN 0, laid out like
		// the CVE sub-select but with a credit-side flag, sort group 40 and the commission detail
		// type.
		SQLCreator sql = new SQLCreator();
		SQLCreator vesselSQL = new SQLCreator();

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			vesselSQL.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			vesselSQL.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		SQLCreator fromToSQL = new SQLCreator();

		// 計算タイプ
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// Settlement: keeps commissions whose shifted CMMN_TO is after the boundary.
			fromToSQL.add(" AND ( CASE ");
			fromToSQL.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			fromToSQL.addYMDHMS("         ELSE dtl.CMMN_TO END ) > ? ", condition.getFiscalNextDate());

		} else {
			// Estimated: keeps commissions with no start or with a shifted start before the
			// boundary; the explicit IS NULL keeps undated commissions.
			fromToSQL.add(" AND (");
			fromToSQL.add("    dtl.CMMN_FROM IS NULL");
			fromToSQL.add("      OR ");
			fromToSQL.add("    ( CASE ");
			fromToSQL.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			fromToSQL.addYMDHMS("         ELSE dtl.CMMN_FROM END ) < ? ", condition.getFiscalNextDate());
			fromToSQL.add("     )");
		}

		// 計上年度・月度が（全て Null OR 次期処理年月より過去）
		SQLCreator fiscalSQL = new SQLCreator();
		fiscalSQL.add(" AND ( ( dtl.CMMN_KURI_NENDO IS NULL AND dtl.CMMN_KURI_TUKIDO IS NULL ) OR ");
		fiscalSQL.add("       ( dtl.CMMN_KURI_NENDO*100 + dtl.CMMN_KURI_TUKIDO < ?  ) ) ", condition.getYm());

		// ┣「その他部分」を取得
		SQLCreator otherSQL = new SQLCreator();

		// 日割
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// (FROM)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			otherSQL.add("   THEN ");
			otherSQL.add(" \t\t( CASE ");
			// With boundary April 1, a CMMN_FROM of March 10 is not after it, so the ELSE returns
			// April 1 as the clipped start.
			otherSQL.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_FROM") + " > ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN " + getTZ("dtl.CMMN_FROM"));
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   ELSE ");
			otherSQL.add(" \t\t( CASE ");
			otherSQL.addYMDHMS("    WHEN dtl.CMMN_FROM > ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN dtl.CMMN_FROM ");
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   END ) OTHERDATEFROMJST, ");
			// (TO)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			otherSQL.add("     ELSE dtl.CMMN_TO END ) OTHERDATETOJST, ");

		} else {
			// (FROM)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			otherSQL.add("     ELSE dtl.CMMN_FROM END ) OTHERDATEFROMJST, ");

			// (TO)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			otherSQL.add("   THEN ");
			otherSQL.add(" \t\t( CASE ");
			// With boundary April 1, a CMMN_TO of May 31 is not before it, so the ELSE returns
			// April 1; a CMMN_TO of March 31 is returned as is.
			otherSQL.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_TO") + " < ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN " + getTZ("dtl.CMMN_TO"));
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   ELSE ");
			otherSQL.add(" \t\t( CASE ");
			otherSQL.addYMDHMS("    WHEN dtl.CMMN_TO < ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN dtl.CMMN_TO ");
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   END ) OTHERDATETOJST, ");
		}

		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.CMMN_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// 仕訳.摘要 などはNULLで埋める（Union対策）
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");
		sql.add(" NULL OTKKAICODE, ");
		sql.add(" NULL OTTRICODE, ");
		sql.add(" NULL OTKMKCODE, ");
		sql.add(" NULL OTHKMCODE, ");
		sql.add(" NULL OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		sql.add(" NULL OTOTHERSDRJ, ");
		sql.add(" NULL OTOTHERSCRJ, ");
		sql.add(" NULL OTOTHERSDRTAXJ, ");
		sql.add(" NULL OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" NULL OTHM1, ");
		sql.add(" NULL OTHM2, ");
		sql.add(" NULL OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		sql.add(" NULL OT_REGISTER_OUT_CODE,"); // 登録発注書番号
		// 0 when CMMN_CR is zero or null, 1 otherwise.
		sql.add(" ( CASE WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN 0 ELSE 1 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" dtl.CMMN_FROM DATEFROM, ");
		sql.add(" dtl.CMMN_TO DATETO, ");
		// Credit positive, debit negated; tax-included subtracts the matching tax first, e.g.
		// CMMN_DR 330 with CMMN_DR_TAX 30 gives -300.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN -(dtl.CMMN_DR - dtl.CMMN_DR_TAX) ");
		sql.add("         ELSE dtl.CMMN_CR - dtl.CMMN_CR_TAX  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN -dtl.CMMN_DR ");
		sql.add("         ELSE dtl.CMMN_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.CMMN_CR_TAX = 0 OR dtl.CMMN_CR_TAX IS NULL THEN -dtl.CMMN_DR_TAX ");
		sql.add("     ELSE dtl.CMMN_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR_J = 0 OR dtl.CMMN_CR_J IS NULL THEN -(dtl.CMMN_DR_J - dtl.CMMN_DR_TAX_J) ");
		sql.add("         ELSE dtl.CMMN_CR_J - dtl.CMMN_CR_TAX_J  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR_J = 0 OR dtl.CMMN_CR_J IS NULL THEN -dtl.CMMN_DR_J ");
		sql.add("         ELSE dtl.CMMN_CR_J END ) ");
		sql.add("     END ) AMOUNTYEN, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.CMMN_CR_TAX_J = 0 OR dtl.CMMN_CR_TAX_J IS NULL THEN -dtl.CMMN_DR_TAX_J ");
		sql.add("     ELSE dtl.CMMN_CR_TAX_J END ) TAXYEN, ");
		sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
		sql.add("     ELSE dtl.CMMN_FROM END ) DATEFROMJST, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
		sql.add("     ELSE dtl.CMMN_TO END ) DATETOJST, ");

		// その他（日割のパターン分だけ追加）
		sql.add(otherSQL.toSQL());

		// 同日区分
		sql.add(" NULL SAMETIME, ");
		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" 0 OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" 0 OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, "); // 伝票摘要
		sql.add(" dtl.CMMN_REMARKS REMARKS, "); // 明細摘要
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, "); // 伝票日付
		sql.add(" ? DETAILTYPE, ", DetailType.COMMISSION.value);
		sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.COMMISSION)));
		// Sort group 40, before CVE (50).
		sql.add(" 40 ORDERNO ");
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");
		sql.add("FROM TC_DTL_CMMN dtl ");
		sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
		sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    ccd.TRI_CODE = hdr.CHARTERER_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("WHERE 1=1 ");
		sql.add(vesselSQL.toSQL());
		sql.add(fromToSQL.toSQL());
		sql.add(fiscalSQL.toSQL());

		// コミッション伝票
		sql.add(" AND dtl.COMCVE_KBN = 0 ");

		// headerSQL is the voucher filter, appended as text after the COMCVE_KBN test.
		sql.add(" AND " + headerSQL);
		return sql.toSQL();
	}


    /**
     * Builds the brokerage sub-select from TC_DTL_BROKERAGE. Unlike the other kinds it fills the
     * BR columns, takes currency and rate from the detail itself, reports the broker in the
     * charterer columns and leaves amounts unsigned.
     */
    protected String makeSelectBrokerageSQL(SplitPeriodCondition condition, String filter) {

        // SQLをセット
        SQLCreator sql = new SQLCreator();

        // SQLをセット
        SQLCreator sqlVessel = new SQLCreator();

        // 船コードFrom
        if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
        }

        // 船コードTO
        if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
        }

        // SQLをセット
        SQLCreator sqlFromTo = new SQLCreator();

        // 伝票タイプが清算の場合
        if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
            // Settlement: keeps brokerage rows whose shifted BROKERAGE_TO is after the boundary.
            sqlFromTo.add(" AND ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_TO"));
            sqlFromTo.addYMDHMS("         ELSE dtl.BROKERAGE_TO END ) > ? ", condition.getFiscalNextDate());

        } else { // 伝票タイプが清算以外の場合
            sqlFromTo.add(" AND (");
            // In estimated runs a row without BROKERAGE_FROM is kept, since IS NULL is tested
            // before the comparison.
            sqlFromTo.add("    dtl.BROKERAGE_FROM IS NULL");
            sqlFromTo.add("      OR ");
            sqlFromTo.add("    ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_FROM"));
            sqlFromTo.addYMDHMS("         ELSE dtl.BROKERAGE_FROM END ) < ? ",
                condition.getFiscalNextDate());

            sqlFromTo.add("     )");
        }

        // SQLをセット
        SQLCreator sqlFiscal = new SQLCreator();
        // Carried-month test on BROKERAGE_KURI_ columns: with ym 201804, a row at 201803 passes.
        sqlFiscal.add(" AND ( ( dtl.BROKERAGE_KURI_NENDO IS NULL AND dtl.BROKERAGE_KURI_TUKIDO IS NULL ) OR ");
        sqlFiscal.add("       ( dtl.BROKERAGE_KURI_NENDO*100 + dtl.BROKERAGE_KURI_TUKIDO < ?  ) ) ", condition.getYm());

        // SQLをセット
        SQLCreator sqlOther = new SQLCreator();

        // 伝票タイプが清算の場合
        if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.BROKERAGE_FROM") + " > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.BROKERAGE_FROM"));

            // 開始日が翌期首日時以前の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.BROKERAGE_FROM > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.BROKERAGE_FROM ");

            // 開始日が翌期首日時以前の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_TO"));
            sqlOther.add("     ELSE dtl.BROKERAGE_TO END ) OTHERDATETOJST, ");
        } else {

            // 伝票タイプが清算以外の場合
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_FROM"));
            sqlOther.add("     ELSE dtl.BROKERAGE_FROM END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.BROKERAGE_TO") + " < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.BROKERAGE_TO"));

            // 終了日が翌期首日時以降の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.BROKERAGE_TO < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.BROKERAGE_TO ");

            // 終了日が翌期首日時以降の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATETOJST, ");
        }

        sql.add("SELECT ");
        sql.add(" dtl.DTL_NO DTLNO, ");
        // EXRATE and CURRATE both come from the detail's EX_RATE; the header's CUR_RATE plays no
        // part for brokerage.
        sql.add(" dtl.EX_RATE EXRATE, ");
        sql.add(" dtl.EX_RATE CURRATE, ");
        // Decimal places come from brcur, the currency master matched on the detail's own
        // currency, not the header's.
        sql.add(" brcur.DEC_KETA DECKETA, ");
        sql.add(" dtl.BROKER_CODE BRBROKERCODE, ");
        sql.add(" NULL BRCURKBN, ");
        // BRDECKETA turns a missing currency master into 0 decimal places, while DECKETA above
        // stays NULL, which getInt also reads as 0.
        sql.add(" ( CASE ");
        sql.add("     WHEN brcur.DEC_KETA IS NULL THEN 0 ");
        sql.add("     ELSE brcur.DEC_KETA END ) BRDECKETA, ");
        sql.add(" NULL BRTAXKBN, ");
        sql.add(" dtl.TAX_CALC_KBN BRTAXCALCKBN, ");
        sql.add(" dtl.AMOUNT_J BRAMOUNTJ, ");
        sql.add(" dtl.TAX_J BRTAXJ, ");
        sql.add(" dtl.AMOUNT BRAMOUNT, ");

        // OT共通
        sql.add(" NULL OTKKAICODE, ");
        sql.add(" NULL OTTRICODE, ");
        sql.add(" NULL OTKMKCODE, ");
        sql.add(" NULL OTHKMCODE, ");
        sql.add(" NULL OTUKMCODE, ");
        sql.add(" dtl.TAX_CODE OTTAXKBN, ");
        sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
        sql.add(" NULL OTOTHERSDRJ, ");
        sql.add(" NULL OTOTHERSCRJ, ");
        sql.add(" NULL OTOTHERSDRTAXJ, ");
        sql.add(" NULL OTOTHERSCRTAXJ, ");
        sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
        sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
        sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
        sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
        sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
        sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
        sql.add(" NULL OTHM1, ");
        sql.add(" NULL OTHM2, ");
        sql.add(" NULL OTHM3, ");
        sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
        sql.add(" NULL OT_REGISTER_OUT_CODE,");
        // Every brokerage row is flagged 1, whatever its amounts.
        sql.add(" 1 DEBITCREDITTYPE, ");

        // 傭船ヘッダ
        sql.add(" dtl.KAI_CODE KAICODE, ");
        sql.add(" env.KAI_NAME KAINAME, ");
        sql.add(" hdr.SHR_KBN SHRKBN, ");
        sql.add(" dtl.BROKERAGE_FROM DATEFROM, ");
        sql.add(" dtl.BROKERAGE_TO DATETO, ");

        // Tax-included (TAX_CALC_KBN 1) nets the tax out, e.g. AMOUNT 1100 and TAX 100 give 1000;
        // otherwise AMOUNT is used as stored, with no sign change.
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = 1 THEN dtl.AMOUNT - dtl.TAX ");
        sql.add("     ELSE dtl.AMOUNT END ) AMOUNT, ");

        sql.add(" dtl.TAX TAX, ");
        sql.add(" dtl.CUR_CODE CURCODE, ");

        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = 1 THEN dtl.AMOUNT_J - dtl.TAX_J");
        sql.add("     ELSE dtl.AMOUNT_J END ) AMOUNTYEN, ");

        sql.add(" dtl.TAX_J TAXYEN, ");
        sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
        sql.add(" ves.VESSEL_NAME VESSELNAME, ");
        // The broker code fills CHARTERERCODE, and ccd is joined on BROKER_CODE below, so
        // CHARTERERNAME is the broker's name.
        sql.add(" dtl.BROKER_CODE CHARTERERCODE, ");
        sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
        sql.add(" hdr.DEP_CODE DEPCODE, ");
        sql.add(" dep.DEP_NAME DEPNAME, ");
        // (jst)
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_FROM"));
        sql.add("     ELSE dtl.BROKERAGE_FROM END ) DATEFROMJST, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_TO"));
        sql.add("     ELSE dtl.BROKERAGE_TO END ) DATETOJST, ");
        sql.add(sqlOther.toSQL());

        sql.add(" NULL SAMETIME, ");
        sql.add(" NULL OTHERAMOUNT, ");
        // OTHERTAX and OTHERTAXYEN are NULL here, where hire, commission and CVE use 0;
        // getBigDecimal in mappingSplitPeriod returns null for SQL NULL.
        sql.add(" NULL OTHERTAX, ");
        sql.add(" NULL OTHERAMOUNTYEN, ");
        sql.add(" NULL OTHERTAXYEN, ");
        sql.add(" hdr.REMARK VOUCHERREMARK, ");
        sql.add(" dtl.BROKERAGE_REMARKS REMARKS, ");
        sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
        sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");

        sql.add(" ? DETAILTYPE, ", DetailType.BROKERAGE.value);
        sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.BROKERAGE)));
        // Sort group 60, after CVE.
        sql.add(" 60 ORDERNO ");
        sql.add(" ,itm.KMK_CODE  ");
        sql.add(" ,itm.HKM_CODE  ");
        sql.add(" ,itm.UKM_CODE  ");

        sql.add("FROM TC_DTL_BROKERAGE dtl ");
        sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
        sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");

        sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");

        sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    ccd.TRI_CODE = dtl.BROKER_CODE ");

        sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");

        sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");

        // A second currency master join, on the detail currency; cur above stays on the header
        // currency.
        sql.add(" LEFT   JOIN CUR_MST brcur ON  brcur.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" \t                  AND brcur.CUR_CODE = dtl.CUR_CODE ");

        sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");

        sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("WHERE 1=1 ");
        sql.add(sqlVessel.toSQL());
        sql.add(sqlFromTo.toSQL());
        sql.add(sqlFiscal.toSQL());
        // Voucher filter appended as text.
        sql.add(" AND " + filter);

        return sql.toSQL();
    }


	/**
	 * Builds the hire adjustment sub-select. Adjustments live on the voucher header, so TC_HDR is
	 * read under the alias dtl, which lets the shared filter on dtl.KAI_CODE and dtl.VOUCHER_NO
	 * apply unchanged. There is no period test: vessel range, carried month, a non-zero amount and
	 * the remark test decide which headers appear.
	 */
	protected String makeSelectAdjustmentSQL(SplitPeriodCondition condition, String filter) {

		SQLCreator sql = new SQLCreator();

		SQLCreator sqlVessel = new SQLCreator();
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		SQLCreator sqlFiscal = new SQLCreator();
		// Carried-month test on the header's HIRE_ADJ_KURI_ columns, the same rule as for detail
		// rows.
		sqlFiscal.add(" AND ( ( dtl.HIRE_ADJ_KURI_NENDO IS NULL AND dtl.HIRE_ADJ_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.HIRE_ADJ_KURI_NENDO*100 + dtl.HIRE_ADJ_KURI_TUKIDO < ?  ) ) ", condition.getYm());

		SQLCreator sqlRemark = new SQLCreator();
		// Requires a remark or a non-null adjustment amount; the NVL test below further requires a
		// nonzero debit or credit.
		sqlRemark.add(" AND ( dtl.HIRE_ADJ_REMARKS IS NOT NULL OR ");
		sqlRemark.add(" dtl.HIRE_ADJ_DR IS NOT NULL OR dtl.HIRE_ADJ_CR IS NOT NULL ) ");

		sql.add("SELECT ");
		// A header has no detail number, so 0 is returned; makeUpdateSlipNoFilterSQL leaves DTL_NO
		// out for this type accordingly.
		sql.add(" 0 DTLNO, ");
		sql.add(" dtl.HIRE_ADJ_EX_RATE EXRATE, ");
		// Rate and currency come from the header row itself.
		sql.add(" dtl.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");
		sql.add(" NULL OTKKAICODE, ");
		sql.add(" NULL OTTRICODE, ");
		sql.add(" NULL OTKMKCODE, ");
		sql.add(" NULL OTHKMCODE, ");
		sql.add(" NULL OTUKMCODE, ");
		// Tax code and tax calculation type are NULL here, so OTTAXCALCKBN maps to 0 through
		// getInt.
		sql.add(" NULL OTTAXKBN, ");
		sql.add(" NULL OTTAXCALCKBN, ");
		sql.add(" NULL OTOTHERSDRJ, ");
		sql.add(" NULL OTOTHERSCRJ, ");
		sql.add(" NULL OTOTHERSDRTAXJ, ");
		sql.add(" NULL OTOTHERSCRTAXJ, ");

		sql.add(" dtl.HIRE_ADJ_KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_6 OTKNRCODE6, ");

		sql.add(" NULL OTHM1, ");
		sql.add(" NULL OTHM2, ");
		sql.add(" NULL OTHM3, ");

		sql.add(" dtl.HIRE_ADJ_ITEM_CODE OT_ITEM_CODE,");
		sql.add(" NULL OT_REGISTER_OUT_CODE,");

		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.HIRE_ADJ_CR = 0 OR dtl.HIRE_ADJ_CR IS NULL THEN 0 ");
		sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");

		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");

		// SHRKBN is the header's own flag, read directly because dtl is the header.
		sql.add(" dtl.SHR_KBN SHRKBN, ");

		// No period: DATEFROM, DATETO and all JST dates are NULL for adjustments.
		sql.add(" NULL DATEFROM, ");
		sql.add(" NULL DATETO, ");

		// HIRE_ADJ_TAX_CALC 1 nets out tax. With BR_KBN 0 the credit is used when nonzero, else
		// the negated debit. With BR_KBN 1 the debit is used when nonzero, else the negated
		// credit. Example: BR_KBN 1, HIRE_ADJ_DR 0, HIRE_ADJ_CR 500, not tax-included gives -500.
		sql.add(" ( CASE WHEN dtl.HIRE_ADJ_TAX_CALC = 1 THEN ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR = 0 OR dtl.HIRE_ADJ_CR IS NULL THEN -(dtl.HIRE_ADJ_DR - dtl.HIRE_ADJ_DR_TAX) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR - dtl.HIRE_ADJ_CR_TAX  END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR = 0 OR dtl.HIRE_ADJ_DR IS NULL THEN -(dtl.HIRE_ADJ_CR - dtl.HIRE_ADJ_CR_TAX) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR - dtl.HIRE_ADJ_DR_TAX END ) ");
		sql.add("             ELSE NULL END ) ");

		sql.add("        ELSE ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR = 0 OR dtl.HIRE_ADJ_CR IS NULL THEN -dtl.HIRE_ADJ_DR ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR = 0 OR dtl.HIRE_ADJ_DR IS NULL THEN -dtl.HIRE_ADJ_CR ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR END ) ");
		sql.add("             ELSE NULL END ) ");

		sql.add("     END ) AMOUNT, ");

		// Tax follows the same BR_KBN side rule, without the tax-included split.
		sql.add(" ( CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR_TAX = 0 OR dtl.HIRE_ADJ_CR_TAX IS NULL THEN -dtl.HIRE_ADJ_DR_TAX ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_TAX END ) ");
		sql.add("        WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR_TAX = 0 OR dtl.HIRE_ADJ_DR_TAX IS NULL THEN -dtl.HIRE_ADJ_CR_TAX ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR_TAX END ) ");
		sql.add("        ELSE NULL END ");
		sql.add(" ) TAX, ");

		sql.add(" dtl.CUR_CODE CURCODE, ");

		sql.add(" ( CASE WHEN dtl.HIRE_ADJ_TAX_CALC = 1 THEN ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR_J = 0 OR dtl.HIRE_ADJ_CR_J IS NULL THEN -(dtl.HIRE_ADJ_DR_J - dtl.HIRE_ADJ_DR_TAX_J) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_J - dtl.HIRE_ADJ_CR_TAX_J END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR_J = 0 OR dtl.HIRE_ADJ_DR_J IS NULL THEN -(dtl.HIRE_ADJ_CR_J - dtl.HIRE_ADJ_CR_TAX_J) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR_J - dtl.HIRE_ADJ_DR_TAX_J END ) ");
		sql.add("             ELSE NULL END ) ");

		sql.add("        ELSE ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR_J = 0 OR dtl.HIRE_ADJ_CR_J IS NULL THEN -dtl.HIRE_ADJ_DR_J ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_J END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR_J = 0 OR dtl.HIRE_ADJ_DR_J IS NULL THEN -dtl.HIRE_ADJ_CR_J ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR_J END ) ");
		sql.add("             ELSE NULL END ) ");
		sql.add("     END ) AMOUNTYEN, ");

		sql.add(" ( CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("            ( CASE WHEN dtl.HIRE_ADJ_CR_TAX_J = 0 OR dtl.HIRE_ADJ_CR_TAX_J IS NULL THEN -dtl.HIRE_ADJ_DR_TAX_J ");
		sql.add("              ELSE dtl.HIRE_ADJ_CR_TAX_J END ) ");
		sql.add("        WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("            ( CASE WHEN dtl.HIRE_ADJ_DR_TAX_J = 0 OR dtl.HIRE_ADJ_DR_TAX_J IS NULL THEN -dtl.HIRE_ADJ_CR_TAX_J ");
		sql.add("              ELSE dtl.HIRE_ADJ_DR_TAX_J END ) ");
		sql.add("        ELSE NULL END ");
		sql.add(" ) TAXYEN, ");

		sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" dtl.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" dtl.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");

		sql.add(" NULL DATEFROMJST, ");
		sql.add(" NULL DATETOJST, ");
		sql.add(" NULL OTHERDATEFROMJST, ");
		sql.add(" NULL OTHERDATETOJST, ");

		sql.add(" NULL SAMETIME, ");
		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" 0 OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" 0 OTHERTAXYEN, ");
		sql.add(" dtl.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.HIRE_ADJ_REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");

		sql.add(" ? DETAILTYPE, ", DetailType.HIRE_ADJUSTMENT.value);
		sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.HIRE_ADJUSTMENT)));

		// Sort group 1, together with hire and off hire.
		sql.add(" 1 ORDERNO ");

		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		// TC_HDR is aliased dtl; no separate hdr join exists in this branch.
		sql
			.add("FROM TC_HDR dtl ");

		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    ccd.TRI_CODE = dtl.CHARTERER_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = dtl.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = dtl.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.HIRE_ADJ_ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("WHERE 1 = 1 ");

		// NVL counts null as zero, so a header whose adjustment debit and credit are both zero or
		// null is skipped.
		sql.add("AND ( NVL(dtl.HIRE_ADJ_CR,0) <> 0 OR NVL(dtl.HIRE_ADJ_DR,0) <> 0 ) ");

		sql.add(sqlVessel.toSQL());
		sql.add(sqlFiscal.toSQL());
		sql.add(sqlRemark.toSQL());

		// The filter is a ready SQL condition, appended as is
		sql.add(" AND " + filter);

		return sql.toSQL();
	}


	/**
	 * Other detail teble select SQL.
	 * 
	 * @param condition for installation
	 * @param filter filter
	 * @return SQL
	 */
	protected String makeSelectOthersSQL(SplitPeriodCondition condition, String filter) {
		// Builds the others sub-select from TC_DTL_OTHERS. It fills the OT columns with the
		// detail's own accounts, partner, yen debit and credit amounts and HM fields. There is no
		// period test and no dates, and amounts keep their natural sign.
		SQLCreator sql = new SQLCreator();
		SQLCreator sqlVessel = new SQLCreator();// Vessel code range condition
		StringBuilder sb;

		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		// Fiscal year month condition
		SQLCreator sqlFiscal = new SQLCreator();
		// Carried-month test on the OTHERS_KURI_ columns.
		sqlFiscal.add(" AND ( ( dtl.OTHERS_KURI_NENDO IS NULL AND dtl.OTHERS_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.OTHERS_KURI_NENDO*100 + dtl.OTHERS_KURI_TUKIDO < ? ) ) ", condition.getYm());

		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.OTHERS_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// Broker information
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");

		// Other Information
		sql.add(" dtl.K_KAI_CODE OTKKAICODE, ");
		sql.add(" dtl.TRI_CODE OTTRICODE, ");
		sql.add(" dtl.KMK_CODE OTKMKCODE, ");
		sql.add(" dtl.HKM_CODE OTHKMCODE, ");
		sql.add(" dtl.UKM_CODE OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		sql.add(" dtl.OTHERS_DR_J OTOTHERSDRJ, ");
		sql.add(" dtl.OTHERS_CR_J OTOTHERSCRJ, ");
		sql.add(" dtl.OTHERS_DR_TAX_J OTOTHERSDRTAXJ, ");
		sql.add(" dtl.OTHERS_CR_TAX_J OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" dtl.HM_1 OTHM1, ");
		sql.add(" dtl.HM_2 OTHM2, ");
		sql.add(" dtl.HM_3 OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		sql.add(" dtl.REGISTER_OUT_CODE OT_REGISTER_OUT_CODE,");
		// 0 when OTHERS_CR is zero or null, otherwise 1.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.OTHERS_CR = 0 OR dtl.OTHERS_CR IS NULL THEN 0 ");
		sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" NULL DATEFROM, ");
		sql.add(" NULL DATETO, ");
		// Unsigned: the credit if nonzero, else the debit, with tax removed when TAX_CALC_KBN
		// equals TaxCalcType.IN. For example OTHERS_DR 220 with OTHERS_DR_TAX 20 gives 200,
		// positive, unlike the negated debit of commission.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR = 0 OR dtl.OTHERS_CR IS NULL THEN dtl.OTHERS_DR - dtl.OTHERS_DR_TAX ");
		sql.add("         ELSE dtl.OTHERS_CR - dtl.OTHERS_CR_TAX  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR = 0 OR dtl.OTHERS_CR IS NULL THEN dtl.OTHERS_DR ");
		sql.add("         ELSE dtl.OTHERS_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.OTHERS_CR_TAX = 0 OR dtl.OTHERS_CR_TAX IS NULL THEN dtl.OTHERS_DR_TAX ");
		sql.add("     ELSE dtl.OTHERS_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR_J = 0 OR dtl.OTHERS_CR_J IS NULL THEN dtl.OTHERS_DR_J - dtl.OTHERS_DR_TAX_J ");
		sql.add("         ELSE dtl.OTHERS_CR_J - dtl.OTHERS_CR_TAX_J  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR_J = 0 OR dtl.OTHERS_CR_J IS NULL THEN dtl.OTHERS_DR_J ");
		sql.add("         ELSE dtl.OTHERS_CR_J END ) ");
		sql.add("     END ) AMOUNTYEN, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.OTHERS_CR_TAX_J = 0 OR dtl.OTHERS_CR_TAX_J IS NULL THEN dtl.OTHERS_DR_TAX_J ");
		sql.add("     ELSE dtl.OTHERS_CR_TAX_J END ) TAXYEN, ");
		// VESSELCODE is taken from the vessel master here, so it is NULL when dtl.VESSEL_CODE has
		// no master row for the requested company.
		sql.add(" ves.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");
		sql.add(" NULL DATEFROMJST, ");
		sql.add(" NULL DATETOJST, ");
		sql.add(" NULL OTHERDATEFROMJST, ");
		sql.add(" NULL OTHERDATETOJST, ");
		sql.add(" NULL SAMETIME, ");

		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" NULL OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" NULL OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
		sql.add(" ?  DETAILTYPE, ", DetailType.OTHERS.value);
		sql.add(" ? DETAILTYPENAME,", getWord(DetailType.getName(DetailType.OTHERS)));
		// Sort group 70, shared with bunker.
		sql.add(" 70 ORDERNO ");
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		sql.add("FROM TC_DTL_OTHERS dtl ");
		// The header is matched on the requested company plus voucher date and number.
		sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
		sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		// The partner name comes from the detail's own TRI_CODE and is reported as CHARTERERNAME.
		sql.add("                     AND    ccd.TRI_CODE = dtl.TRI_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("WHERE 1=1 ");

		sql.add(sqlVessel.toSQL());
		sql.add(sqlFiscal.toSQL());
		// The filter is appended through a StringBuilder; the text is the same " AND " plus filter
		// as in the other builders.
		sb = new StringBuilder(" AND ");
		sb.append(filter);
		sql.add(sb.toString());

		return sql.toSQL();
	}

	/**
	 * Bunker detail teble select SQL.
	 * 
	 * @param condition for installation
	 * @param filter partition
	 * @return SQL
	 */
	protected String makeSelectBunkerSQL(SplitPeriodCondition condition, String filter) {
		// Builds the bunker sub-select from TC_DTL_BUNKER, column for column like the others
		// sub-select but on the BUNKER_ amounts. getList adds it only for estimated runs.
		SQLCreator sql = new SQLCreator();
		SQLCreator sqlVessel = new SQLCreator();// Vessel code range conditions
		StringBuilder sb;

		// Vessel code range condition
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		// Fiscal year month condition
		SQLCreator sqlFiscal = new SQLCreator();
		// Carried-month test on the BUNKER_KURI_ columns.
		sqlFiscal.add(" AND ( ( dtl.BUNKER_KURI_NENDO IS NULL AND dtl.BUNKER_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.BUNKER_KURI_NENDO * 100 + dtl.BUNKER_KURI_TUKIDO < ? ) ) ", condition.getYm());

		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.BUNKER_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// Broker information
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");

		// Other Information
		sql.add(" dtl.K_KAI_CODE OTKKAICODE, ");
		sql.add(" dtl.TRI_CODE OTTRICODE, ");
		sql.add(" dtl.KMK_CODE OTKMKCODE, ");
		sql.add(" dtl.HKM_CODE OTHKMCODE, ");
		sql.add(" dtl.UKM_CODE OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		// Bunker yen amounts are exposed under the OTOTHERS aliases so the shared column list
		// holds.
		sql.add(" dtl.BUNKER_DR_J OTOTHERSDRJ, ");
		sql.add(" dtl.BUNKER_CR_J OTOTHERSCRJ, ");
		sql.add(" dtl.BUNKER_DR_TAX_J OTOTHERSDRTAXJ, ");
		sql.add(" dtl.BUNKER_CR_TAX_J OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" dtl.HM_1 OTHM1, ");
		sql.add(" dtl.HM_2 OTHM2, ");
		sql.add(" dtl.HM_3 OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		sql.add(" dtl.REGISTER_OUT_CODE OT_REGISTER_OUT_CODE,");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.BUNKER_CR = 0 OR dtl.BUNKER_CR IS NULL THEN 0 ");
		sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" NULL DATEFROM, ");
		sql.add(" NULL DATETO, ");
		// Currency amount, unsigned, credit if nonzero, else debit. Tax-included means
		// TAX_CALC_KBN equals TaxCalcType.IN. Example: BUNKER_CR 0, BUNKER_DR 1100, BUNKER_DR_TAX
		// 100 gives 1000.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE WHEN dtl.BUNKER_CR = 0 OR dtl.BUNKER_CR IS NULL THEN dtl.BUNKER_DR - dtl.BUNKER_DR_TAX ");
		sql.add("            ELSE dtl.BUNKER_CR - dtl.BUNKER_CR_TAX END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE WHEN dtl.BUNKER_CR = 0 OR dtl.BUNKER_CR IS NULL THEN dtl.BUNKER_DR ");
		sql.add("            ELSE dtl.BUNKER_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		sql.add(" ( CASE WHEN dtl.BUNKER_CR_TAX = 0 OR dtl.BUNKER_CR_TAX IS NULL THEN dtl.BUNKER_DR_TAX ");
		sql.add("        ELSE dtl.BUNKER_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		// Yen amount, the same credit-or-debit rule on the _J columns.
		sql.add(" ( CASE WHEN dtl.TAX_CALC_KBN = 1 THEN ( ");
		sql.add("       CASE WHEN dtl.BUNKER_CR_J = 0 OR dtl.BUNKER_CR_J IS NULL THEN dtl.BUNKER_DR_J - dtl.BUNKER_DR_TAX_J ");
		sql.add("            ELSE dtl.BUNKER_CR_J - dtl.BUNKER_CR_TAX_J  END ) ");
		sql.add("        ELSE ( ");
		sql.add("            CASE WHEN dtl.BUNKER_CR_J = 0 OR dtl.BUNKER_CR_J IS NULL THEN dtl.BUNKER_DR_J ");
		sql.add("                 ELSE dtl.BUNKER_CR_J END ) ");
		sql.add("        END ) AMOUNTYEN, ");
		sql.add(" ( CASE WHEN dtl.BUNKER_CR_TAX_J = 0 OR dtl.BUNKER_CR_TAX_J IS NULL THEN dtl.BUNKER_DR_TAX_J ");
		sql.add("        ELSE dtl.BUNKER_CR_TAX_J END ) TAXYEN, ");
		sql.add(" ves.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");
		sql.add(" NULL DATEFROMJST, ");
		sql.add(" NULL DATETOJST, ");
		sql.add(" NULL OTHERDATEFROMJST, ");
		sql.add(" NULL OTHERDATETOJST, ");
		sql.add(" NULL SAMETIME, ");

		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" NULL OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" NULL OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
		sql.add(" ?  DETAILTYPE, ", DetailType.BUNKER.value);
		sql.add(" ? DETAILTYPENAME,", getWord(DetailType.getName(DetailType.BUNKER)));
		// Sort group 70, the same as others.
		sql.add(" 70 ORDERNO ");
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		sql.add("FROM TC_DTL_BUNKER dtl ");
		sql.add("    LEFT JOIN TC_HDR hdr ");
		// The header is matched on the requested company and on the voucher date and number.
		sql.add("    ON  hdr.KAI_CODE      = ? ", condition.getCompanyCode());
		sql.add("    AND hdr.VOUCHER_DATE  = dtl.VOUCHER_DATE ");
		sql.add("    AND hdr.VOUCHER_NO    = dtl.VOUCHER_NO ");
		sql.add("    LEFT JOIN CM_VESSEL_MST ves ");
		sql.add("    ON  ves.KAI_CODE    = ? ", condition.getCompanyCode());
		sql.add("    AND ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add("    LEFT JOIN TRI_MST ccd ");
		sql.add("    ON  ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("    AND ccd.TRI_CODE = dtl.TRI_CODE ");
		sql.add("    LEFT JOIN CUR_MST cur ");
		sql.add("    ON  cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("    AND cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add("    LEFT JOIN BMN_MST dep ");
		sql.add("    ON  dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("    AND dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());

		sql.add("WHERE 1 = 1 ");

		sql.add(sqlVessel.toSQL());
		sql.add(sqlFiscal.toSQL());
		sb = new StringBuilder(" AND ");
		sb.append(filter);
		sql.add(sb.toString());

		return sql.toSQL();
	}


	/**
	 * ペリオド分割SQL生成(約束No絞込み)
	 * 
	 * @param list
	 * @return SQL
	 */
	protected String makeSelectSlipNoFilterSQL(List<EstimateHeader> list) {
		// Builds the voucher filter used by every SELECT builder: an OR-list of company and
		// voucher pairs on the alias dtl, with values turned into literals by SQLUtil.getParam.
		// Two vouchers give two parenthesised pairs, the second prefixed by OR, all inside one
		// outer pair of parentheses.
		SQLCreator sql = new SQLCreator();
		sql.add(" (");
		// LinkedHashSet keeps first-seen order while dropping repeated company and voucher pairs,
		// so a header listed twice yields one clause.
		Set<String> slipList = new LinkedHashSet<String>();
		int i = 0;
		for (EstimateHeader entity : list) {
			// The key joins company and voucher with "<>", the same text as SEP.
			String key = entity.getKaiCode() + "<>" + entity.getVoucherNo();
			if (slipList.contains(key)) {
				// 既存の場合スキップ
				continue;
			}
			slipList.add(key);

			String where = "dtl.KAI_CODE = " + SQLUtil.getParam(entity.getKaiCode());
			where += " AND dtl.VOUCHER_NO = " + SQLUtil.getParam(entity.getVoucherNo());

			// The first clause is indented instead of prefixed with OR. i counts emitted clauses,
			// not list entries, so a duplicate skipped at the head cannot cause a leading OR.
			sql.add((i == 0 ? "      " : "   OR ") + "(" + where + ")");
			i++;
		}
		// An empty list would leave only the two parentheses, which is not a usable condition;
		// getList returns before calling this for an empty list.
		sql.add(" )");

		return sql.toSQL();
	}

	/**
	 * ペリオド分割SQL生成(約束No絞込み)
	 * 
	 * @param list
	 * @return SQL
	 */
	protected String makeSelectSlipNoFilterCalcSQL(List<EstimateHeader> list) {
		// Same OR-list as makeSelectSlipNoFilterSQL but with unqualified column names, for
		// statements with no dtl alias such as the TC_HDR update in lock.
		SQLCreator sql = new SQLCreator();
		sql.add(" (");
		Set<String> slipList = new LinkedHashSet<String>();
		int i = 0;
		for (EstimateHeader entity : list) {
			String key = entity.getKaiCode() + "<>" + entity.getVoucherNo();
			if (slipList.contains(key)) {
				// 既存の場合スキップ
				continue;
			}
			slipList.add(key);

			// No table prefix, so the text fits a single-table UPDATE.
			String where = "KAI_CODE = " + SQLUtil.getParam(entity.getKaiCode());
			where += " AND VOUCHER_NO = " + SQLUtil.getParam(entity.getVoucherNo());

			sql.add((i == 0 ? "      " : "   OR ") + "(" + where + ")");
			i++;
		}
		sql.add(" )");

		return sql.toSQL();
	}

	/**
	 * RsからDTOへマッピング
	 * 
	 * @param rs
	 * @return リスト
	 * @throws SQLException
	 * @throws ParseException
	 */
	protected List<SplitPeriod> mappingSplitPeriod(ResultSet rs) throws SQLException, ParseException {

		// Copies each row of the combined query into a SplitPeriod by column alias, so these names
		// must match the aliases every sub-select emits.
		List<SplitPeriod> list = new ArrayList<SplitPeriod>();

		while (rs.next()) {
			SplitPeriod entity = new SplitPeriod();

			// Period dates are read as text and parsed by DateUtil.toYMDHMSDate; hire adjustment,
			// others and bunker rows carry NULL in all these date columns.
			entity.setDateFrom(DateUtil.toYMDHMSDate(rs.getString("DATEFROM")));// 契約開始日
			entity.setDateTo(DateUtil.toYMDHMSDate(rs.getString("DATETO")));// 契約終了日
			entity.setAmount(rs.getBigDecimal("AMOUNT"));// 金額（通貨）
			entity.setTax(rs.getBigDecimal("TAX"));// 消費税（通貨）
			entity.setCurCode(rs.getString("CURCODE"));// 通貨コード
			entity.setAmountYen(rs.getBigDecimal("AMOUNTYEN"));// 金額（円）
			entity.setTaxYen(rs.getBigDecimal("TAXYEN"));// 消費税（円）
			entity.setVesselCode(rs.getString("VESSELCODE"));// 船コード
			entity.setVesselName(rs.getString("VESSELNAME"));// 船名
			entity.setChartererCode(rs.getString("CHARTERERCODE"));// 傭船者コード
			entity.setChartererName(rs.getString("CHARTERERNAME"));// 傭船者名
			entity.setDepCode(rs.getString("DEPCODE"));// 部門コード
			entity.setDepName(rs.getString("DEPNAME"));// 部門名
			entity.setDateFromLct(DateUtil.toYMDHMSDate(rs.getString("DATEFROMJST")));// 契約開始日/JST
			entity.setDateToLct(DateUtil.toYMDHMSDate(rs.getString("DATETOJST")));// 契約終了日/JST
			entity.setOtherDateFromJst(DateUtil.toYMDHMSDate(rs.getString("OTHERDATEFROMJST")));// その他開始日/JST
			entity.setOtherDateToJst(DateUtil.toYMDHMSDate(rs.getString("OTHERDATETOJST")));// その他終了日/JST
			entity.setSameTime(rs.getString("SAMETIME"));// 同時刻の有無
			// The same-time ratio values are reset to null for every row; only the SAMETIME text
			// comes from the query.
			entity.setSameTimeNumeratorValue(null);
			entity.setSameTimeDenominatorValue(null);
			entity.setOtherAmount(rs.getBigDecimal("OTHERAMOUNT"));
			entity.setOtherTax(rs.getBigDecimal("OTHERTAX"));
			entity.setOtherAmountYen(rs.getBigDecimal("OTHERAMOUNTYEN"));
			entity.setOtherTaxYen(rs.getBigDecimal("OTHERTAXYEN"));
			entity.setVoucherRemark(rs.getString("VOUCHERREMARK"));// 備考（伝票摘要）
			entity.setRemarks(rs.getString("REMARKS"));// 備考
			entity.setVoucherNo(rs.getString("VOUCHERNO"));// 伝票番号
			// VOUCHERDATE is read as a date, unlike the period columns above.
			entity.setVoucherDate(rs.getDate("VOUCHERDATE"));// 日付
			// getInt returns 0 for SQL NULL, so the int columns here turn NULL into 0. This covers
			// DETAILTYPE, SHRKBN, DTLNO, DECKETA, BRCURKBN, BRDECKETA, BRTAXCALCKBN, OTTAXCALCKBN
			// and DEBITCREDITTYPE. BRCURKBN is NULL in every sub-select and so always maps to 0.
			entity.setDetailType(rs.getInt("DETAILTYPE"));// 明細タイプ
			entity.setDetailTypeName(rs.getString("DETAILTYPENAME"));// 明細タイプ名
			entity.setKaiCode(rs.getString("KAICODE"));// 会社コード
			entity.setKaiName(rs.getString("KAINAME"));// 会社名
			entity.setShrKbn(rs.getInt("SHRKBN"));// 支払請求区分
			entity.setDtlNo(rs.getInt("DTLNO"));// 明細番号
			entity.setExRate(rs.getBigDecimal("EXRATE"));// 為替レートの設定
			entity.setCurRate(rs.getBigDecimal("CURRATE"));// レート
			entity.setDecKeta(rs.getInt("DECKETA"));// 小数桁
			entity.setBrBrokerCode(rs.getString("BRBROKERCODE"));// ブローカーコード
			entity.setBrCurKbn(rs.getInt("BRCURKBN"));// 通貨区分
			entity.setBrDecKeta(rs.getInt("BRDECKETA"));// 通貨小数桁
			entity.setBrTaxKbn(rs.getString("BRTAXKBN"));// 税区分
			entity.setBrTaxCalcKbn(rs.getInt("BRTAXCALCKBN"));// 消費税計算区分
			entity.setBrAmountJ(rs.getBigDecimal("BRAMOUNTJ"));// 金額（円）
			entity.setBrTaxJ(rs.getBigDecimal("BRTAXJ"));// 消費税（円）
			entity.setBrAmount(rs.getBigDecimal("BRAMOUNT"));// 金額（通貨）
			entity.setOtKkaiCode(rs.getString("OTKKAICODE"));// 会社コード
			entity.setOtTriCode(rs.getString("OTTRICODE"));// 取引先コード
			entity.setOtKmkCode(rs.getString("OTKMKCODE"));// 科目コード
			entity.setOtHkmCode(rs.getString("OTHKMCODE"));// 補助科目コード
			entity.setOtUkmCode(rs.getString("OTUKMCODE"));// 内訳科目コード
			entity.setOtTaxKbn(rs.getString("OTTAXKBN"));// 税区分
			entity.setOtTaxCalcKbn(rs.getInt("OTTAXCALCKBN"));// 消費税計算区分
			entity.setOtOthersDrJ(rs.getBigDecimal("OTOTHERSDRJ"));// 借方金額(通貨)
			entity.setOtOthersCrJ(rs.getBigDecimal("OTOTHERSCRJ"));// 貸方金額(通貨)
			entity.setOtOthersDrTaxJ(rs.getBigDecimal("OTOTHERSDRTAXJ"));// 借方消費税額(円貨)
			entity.setOtOthersCrTaxJ(rs.getBigDecimal("OTOTHERSCRTAXJ"));// 貸方消費税額(円貨)
			entity.setOtKnrCode1(rs.getString("OTKNRCODE1"));// 管理内訳コード１
			entity.setOtKnrCode2(rs.getString("OTKNRCODE2"));// 管理内訳コード２
			entity.setOtKnrCode3(rs.getString("OTKNRCODE3"));// 管理内訳コード３
			entity.setOtKnrCode4(rs.getString("OTKNRCODE4"));// 管理内訳コード４
			entity.setOtKnrCode5(rs.getString("OTKNRCODE5"));// 管理内訳コード５
			entity.setOtKnrCode6(rs.getString("OTKNRCODE6"));// 管理内訳コード６
			entity.setOtHm1(rs.getString("OTHM1"));
			entity.setOtHm2(rs.getString("OTHM2"));
			entity.setOtHm3(rs.getString("OTHM3"));
			entity.setOtItemCode(rs.getString("OT_ITEM_CODE"));// 品名
			entity.setOtRegisterOutCode(rs.getString("OT_REGISTER_OUT_CODE"));// 登アウトコード
			entity.setDcType(rs.getInt("DEBITCREDITTYPE"));// 貸借区分
			
			list.add(entity);
		}

		return list;
	}

	/**
	 * Selects the voucher headers to process for the company, ship charge type and calculation
	 * type, dated on or before the last day of the closing month and optionally narrowed by
	 * charterer and vessel. Each result carries company, voucher date, voucher number and SHR_KBN,
	 * the flag that lock checks.
	 */
	@Override
	public List<EstimateHeader> getEstimateHeaderList(SplitPeriodCondition condition) throws TException {

		List<EstimateHeader> list = null;
		Connection conn = DBUtil.getConnection();

		try {
			// 傭船者
			SQLCreator sqlCharterer = new SQLCreator();
			// Charterer bounds are inclusive and each applies only when set.
			if (!Util.isNullOrEmpty(condition.getChartererCodeFrom())) {
				sqlCharterer.add(" AND hdr.CHARTERER_CODE >= ? ", condition.getChartererCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getChartererCodeTo())) {
				sqlCharterer.add(" AND hdr.CHARTERER_CODE <= ? ", condition.getChartererCodeTo());
			}

			// 船
			SQLCreator sqlVessel = new SQLCreator();
			// The vessel subquery is added only when at least one vessel bound is set.
			if (!(Util.isNullOrEmpty(condition.getVesselCodeFrom()) && Util.isNullOrEmpty(condition.getVesselCodeTo()))) {

				// sqlCode is reused inside every EXISTS, so each table is tested with the same
				// bounds on its own VESSEL_CODE.
				SQLCreator sqlCode = new SQLCreator();
				if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
					sqlCode.add(" AND hdr.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
				}
				if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
					sqlCode.add(" AND hdr.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
				}

				// A header qualifies if the header itself or any of its detail tables has a row
				// for this voucher with a vessel in range. So a voucher whose header vessel is
				// outside the range is still picked through a matching detail.
				sqlVessel.add(" AND ( EXISTS ( SELECT * FROM TC_HDR ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" ) OR EXISTS ( SELECT * FROM TC_DTL_HIRE ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" ) OR EXISTS ( SELECT * FROM TC_DTL_OFF_HIRE ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" ) OR EXISTS ( SELECT * FROM TC_DTL_CMMN ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" ) OR EXISTS ( SELECT * FROM TC_DTL_BROKERAGE ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" ) OR EXISTS ( SELECT * FROM TC_DTL_OTHERS ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" ) OR EXISTS ( SELECT * FROM TC_DTL_BUNKER ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				sqlVessel.add(sqlCode);
				sqlVessel.add(" )) ");

			}

			// 対象月末日
			Date closingYmd = DateUtil.getLastDate(condition.getCloseMonth());

			// closingYmd, the last date of the closing month, caps the voucher date and is the
			// cut-off for the estimated test below.
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT  ");
			sql.add(" \t hdr.KAI_CODE ");
			sql.add(" \t,hdr.VOUCHER_DATE ");
			sql.add(" \t,hdr.SHR_KBN ");
			sql.add(" \t,hdr.VOUCHER_NO ");
			sql.add(" FROM TC_HDR hdr ");
			// tdb joins only detail number 1 of the brokerage; it is used to reach glswk through
			// VOUCHER_NO_BROKERAGE.
			sql.add(" LEFT JOIN TC_DTL_BROKERAGE tdb ON tdb.KAI_CODE   = hdr.KAI_CODE ");
			sql.add("\t\t\t\t                AND tdb.VOUCHER_NO = hdr.VOUCHER_NO ");
			sql.add("\t\t\t\t                AND tdb.DTL_NO     = 1 ");
			// swk1 is matched on the header's voucher number, swk2 on its OW_VOUCHER_NO.
			sql.add(" LEFT JOIN VW_SWK_HDR swk1 ON swk1.KAI_CODE   = hdr.KAI_CODE ");
			sql.add("                          AND swk1.SWK_DEN_NO = hdr.VOUCHER_NO ");
			sql.add(" LEFT JOIN VW_SWK_HDR swk2 ON swk2.SWK_DEN_NO = hdr.OW_VOUCHER_NO ");
			sql.add(" LEFT JOIN VW_GL_SWK_HDR glswk ON glswk.KAICODE   = tdb.KAI_CODE ");
			sql.add("                              AND glswk.SWK_DENNO = tdb.VOUCHER_NO_BROKERAGE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   hdr.KAI_CODE = ? ", condition.getCompanyCode());
			// getShipChargesType and getCalculationType are unboxed, so both must be set; BR_KBN
			// and SA_KBN must equal them.
			sql.add(" AND   hdr.BR_KBN   = ? ", condition.getShipChargesType().intValue());
			sql.add(" AND   hdr.SA_KBN   = ? ", condition.getCalculationType().intValue());
			// swk2's company must equal the owner company of the header's charterer. When swk2 or
			// the owner row is missing the comparison is unknown and the header is left out, so
			// only headers with a matching swk2 row come back.
			sql.add(" AND   swk2.KAI_CODE = ( SELECT OWNER_KAI_CODE ");
			sql.add("                         FROM TC_OWNER_MST own ");
			sql.add("                         WHERE own.KAI_CODE   = hdr.KAI_CODE ");
			sql.add("                         AND   own.OWNER_CODE = hdr.CHARTERER_CODE ");
			sql.add("                        ) ");
			sql.add(" AND   hdr.VOUCHER_DATE <= ? ", closingYmd);
			// Each linked voucher must be in the SlipState.UPDATE state or be absent, since a NULL
			// from the left join passes.
			sql.add(" AND   (swk1.SWK_UPD_KBN  = ? OR swk1.SWK_UPD_KBN IS NULL) ", SlipState.UPDATE.value);
			sql.add(" AND   (swk2.SWK_UPD_KBN  = ? OR swk2.SWK_UPD_KBN IS NULL) ", SlipState.UPDATE.value);
			sql.add(" AND   (glswk.SWK_UPD_KBN = ? OR glswk.SWK_UPD_KBN IS NULL) ", SlipState.UPDATE.value);
			// 見積除外
			if (condition.isEstimated()) {
				// For estimated runs, keeps headers whose three S_ fields are all null, or whose
				// S_VOUCHER_DATE falls after the closing date.
				sql.add(" AND   ( (    hdr.S_KAI_CODE IS NULL ");
				sql.add("          AND hdr.S_VOUCHER_DATE IS NULL ");
				sql.add("          AND hdr.S_VOUCHER_NO IS NULL ) ");
				sql.add("        OR ");
				sql.add("        hdr.S_VOUCHER_DATE > ?" , closingYmd);
				sql.add("       ) ");
			}
			sql.add(sqlCharterer.toSQL());
			sql.add(sqlVessel.toSQL());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// mappingEstimateHeader reads exactly the four selected columns.
			list = mappingEstimateHeader(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// The method never returns null; an empty result comes back as an empty list.
		return (list == null) ? Collections.emptyList() : list;
	}

	/**
	 * RsからDTOへマッピング<br>
	 * 
	 * @param rs
	 * @return リスト
	 * @throws SQLException
	 */
	protected List<EstimateHeader> mappingEstimateHeader(ResultSet rs) throws SQLException {

		// One EstimateHeader per row. A NULL SHR_KBN becomes 0 through getInt, which lock treats
		// as not set.
		List<EstimateHeader> list = new ArrayList<EstimateHeader>();

		while (rs.next()) {
			EstimateHeader entity = new EstimateHeader();

			entity.setKaiCode(rs.getString("KAI_CODE"));
			entity.setVoucherDate(rs.getDate("VOUCHER_DATE"));
			entity.setVoucherNo(rs.getString("VOUCHER_NO"));
			entity.setShrKbn(rs.getInt("SHR_KBN"));

			list.add(entity);
		}

		return list;
	}
	
	/**
	 * Stamps the fiscal year and month derived from the closing month on the source row of every
	 * SplitPeriod in list, one UPDATE per table. Afterwards the carried-month tests of the SELECT
	 * builders skip those rows for that month and any earlier one.
	 */
	@Override
	public void updateFiscalYearMonth(List<SplitPeriod> list, SplitPeriodCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			
		    // Recomputed with the same BizUtil calls as getList, so the stamped year and month
		    // match the ym that query used, as long as closing month and company are unchanged.
		    int fiscalYear = BizUtil.getFiscalYear(condition.getCloseMonth(), condition.getCompanyCode());
            int fiscalMonth = BizUtil.getFiscalMonth(condition.getCloseMonth(), condition.getCompanyCode());
            condition.setFiscalYear(fiscalYear);
            condition.setFiscalMonth(fiscalMonth);
            
            String sql;
            
            // A builder adds nothing when list holds no entry of its detail type, and the
            // Util.isNullOrEmpty check then skips execution.
            sql = makeUpdateHireSQL(list, condition);
            if (!Util.isNullOrEmpty(sql)) {
                DBUtil.execute(conn, sql);
            }
            
            sql = makeUpdateOffHireSQL(list, condition);
            if (!Util.isNullOrEmpty(sql)) {
                DBUtil.execute(conn, sql);
            }
            
            // Commission and CVE both update TC_DTL_CMMN; their filters include DTL_NO, so each
            // statement touches only the detail rows of its own entries.
            sql = makeUpdateCommissionSQL(list, condition);
            if (!Util.isNullOrEmpty(sql)) {
                DBUtil.execute(conn, sql);
            }
			
			sql = makeUpdateCveSQL(list, condition);
			if (!Util.isNullOrEmpty(sql)) {
			    DBUtil.execute(conn, sql);
			}
			
			sql = makeUpdateBrokerageSQL(list, condition);
			if (!Util.isNullOrEmpty(sql)) {
			    DBUtil.execute(conn, sql);
			}
			
			// Bunker is updated for any calculation type, but the list holds bunker rows only when
			// getList ran an estimated query.
			sql = makeUpdateBunkerSQL(list, condition);
			if (!Util.isNullOrEmpty(sql)) {
			    DBUtil.execute(conn, sql);
			}
			
			// 見積伝票の場合
			if (condition.getCalculationType().intValue() == TCSlipType.ESTIMATED.value) {
			    
			    // Hire adjustment and others are stamped only when the calculation type equals
			    // ESTIMATED.
			    sql = makeUpdateAdjustmentSQL(list, condition);
			    if (!Util.isNullOrEmpty(sql)) {
			        DBUtil.execute(conn, sql);
			    }
			    
			    sql = makeUpdateOthersSQL(list, condition);
			    if (!Util.isNullOrEmpty(sql)) {
			        DBUtil.execute(conn, sql);
			    }
            }

		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * ペリオド分割SQL生成（CVE）
	 * 
	 * @param list
	 * @param condition
	 * @return SQL
	 */
	protected String makeUpdateCveSQL(List<SplitPeriod> list, SplitPeriodCondition condition) {

		// Collects the CVE entries and, if there are any, builds an UPDATE of TC_DTL_CMMN. It sets
		// the carried year and month plus the audit columns on each listed company, voucher and
		// detail number. Each entry's detailType must be non-null, since intValue is called on it.
		SQLCreator sql = new SQLCreator();
		List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();
		for (SplitPeriod entity : list) {
			if (entity.detailType.intValue() == DetailType.CVE.value) {
				tempList.add(entity);
			}
		}

		if (tempList.size() > 0) {

			String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.CVE.value);

			sql.add(" UPDATE TC_DTL_CMMN SET ");
			// 処理年度と処理月度を更新
			sql.add("  CMMN_KURI_NENDO = ? ", condition.getFiscalYear().intValue());
			sql.add(" ,CMMN_KURI_TUKIDO = ? ", condition.getFiscalMonth().intValue());
			// UPD_DATE, PRG_ID and USR_ID are set from getNow, getProgramCode and the current
			// user's code.
			sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
			sql.add(" ,PRG_ID = ?", getProgramCode());
			sql.add(" ,USR_ID = ?", getUser().getCode());

			// There is no dtl prefix in the WHERE, because makeUpdateSlipNoFilterSQL emits bare
			// column names.
			sql.add(" WHERE " + filter);

		}

		return sql.toSQL();
	}


    /**
     * Builds the UPDATE of the hire details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateHireSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        // Same pattern for TC_DTL_HIRE: entries of DetailType.HIRE only, keyed by company, voucher
        // and detail number; nothing is built when none match.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.HIRE.value) {
                tempList.add(entity);
            }
        }

        if (tempList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.HIRE.value);

            sql.add(" UPDATE TC_DTL_HIRE SET ");
            // getFiscalYear and getFiscalMonth must already be set, as updateFiscalYearMonth does.
            // For 2018 and 4 the row gets HIRE_KURI_NENDO 2018 and HIRE_KURI_TUKIDO 4, i.e. 201804
            // in the next query's test.
            sql.add("  HIRE_KURI_NENDO = ?", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,HIRE_KURI_TUKIDO = ?", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the off-hire details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateOffHireSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        // Off hire entries only; updates the OFF_HIRE_KURI_ columns of TC_DTL_OFF_HIRE.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.OFF_HIRE.value) {
                tempList.add(entity);
            }
        }

        if (tempList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.OFF_HIRE.value);

            sql.add(" UPDATE TC_DTL_OFF_HIRE SET ");
            sql.add("  OFF_HIRE_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,OFF_HIRE_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the commission details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateCommissionSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        // Commission entries only; updates the same CMMN_KURI_ columns as the CVE update,
        // separated from it by DTL_NO.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.COMMISSION.value) {
                tempList.add(entity);
            }
        }

        if (tempList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.COMMISSION.value);
            sql.add(" UPDATE TC_DTL_CMMN SET ");
            sql.add("  CMMN_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,CMMN_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the brokerage details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateBrokerageSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        // Brokerage entries only; updates the BROKERAGE_KURI_ columns of TC_DTL_BROKERAGE.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.BROKERAGE.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.BROKERAGE.value);
            sql.add(" UPDATE TC_DTL_BROKERAGE SET ");
            sql.add("  BROKERAGE_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,BROKERAGE_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the hire adjustment on the header.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateAdjustmentSQL(List<SplitPeriod> splitPeriodList,
        SplitPeriodCondition splitPeriodCondition) {

        // Hire adjustment entries only. They were read from TC_HDR, so the update targets the
        // header and the filter has no DTL_NO.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.HIRE_ADJUSTMENT.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.HIRE_ADJUSTMENT.value);
            // Sets the same carried year and month on the header that the adjustment sub-select
            // tests through HIRE_ADJ_KURI_.
            sql.add(" UPDATE TC_HDR SET ");
            sql.add("  HIRE_ADJ_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add(" ,HIRE_ADJ_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(" ,PRG_ID = ?", getProgramCode());
            sql.add(" ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the other details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateOthersSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        // Others entries only; updates the OTHERS_KURI_ columns of TC_DTL_OTHERS.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.OTHERS.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.OTHERS.value);
            sql.add(" UPDATE TC_DTL_OTHERS SET ");
            sql.add(" \t OTHERS_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add("\t,OTHERS_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS("   ,UPD_DATE = ?", getNow());
            sql.add("   ,PRG_ID = ?", getProgramCode());
            sql.add("   ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the UPDATE of the bunker details.
     * 
     * @param splitPeriodList
     * @param splitPeriodCondition
     * @return SQL
     */
    protected String makeUpdateBunkerSQL(List<SplitPeriod> splitPeriodList, SplitPeriodCondition splitPeriodCondition) {

        // Bunker entries only; updates the BUNKER_KURI_ columns of TC_DTL_BUNKER.
        SQLCreator sql = new SQLCreator();
        List<SplitPeriod> periodList = new ArrayList<SplitPeriod>();

        for (SplitPeriod entity : splitPeriodList) {
            if (entity.detailType.intValue() == DetailType.BUNKER.value) {
                periodList.add(entity);
            }
        }

        if (periodList.size() > 0) {
            String filter = makeUpdateSlipNoFilterSQL(periodList, DetailType.BUNKER.value);
            sql.add(" UPDATE TC_DTL_BUNKER SET ");
            sql.add(" \t BUNKER_KURI_NENDO = ? ", splitPeriodCondition.getFiscalYear().intValue());
            sql.add("\t,BUNKER_KURI_TUKIDO = ? ", splitPeriodCondition.getFiscalMonth().intValue());
            sql.addYMDHMS("   ,UPD_DATE = ?", getNow());
            sql.add("   ,PRG_ID = ?", getProgramCode());
            sql.add("   ,USR_ID = ?", getUser().getCode());
            sql.add(" WHERE " + filter);
        }

        return sql.toSQL();
    }

    /**
     * Builds the WHERE filter of an UPDATE by company, voucher and, except for hire adjustments,
     * detail number. Duplicate keys are skipped.
     * 
     * @param splitPeriodList
     * @param detailType
     * @return SQL
     */
    protected String makeUpdateSlipNoFilterSQL(List<SplitPeriod> splitPeriodList, int detailType) {

        // Example: two hire entries of one voucher with detail numbers 1 and 2 give two OR-ed
        // clauses, while two hire-adjustment entries of one voucher give a single clause.
        SQLCreator sql = new SQLCreator();
        sql.add(" ( ");

        Set<String> slipList = new LinkedHashSet<String>();
        int i = 0;
        for (SplitPeriod entity : splitPeriodList) {
            String key = "";
            // For detail tables the key must include the detail number; otherwise a second detail
            // of the same voucher would be skipped and stay unstamped.
            if (detailType != DetailType.HIRE_ADJUSTMENT.value) {
                key = entity.getKaiCode() + "<>" + entity.getVoucherNo() + "<>" + entity.getDtlNo();
            } else {
                key = entity.getKaiCode() + "<>" + entity.getVoucherNo();
            }

            if (slipList.contains(key)) {
                continue;
            }

            slipList.add(key);

            String where = "KAI_CODE = " + SQLUtil.getParam(entity.getKaiCode());
            where += " AND VOUCHER_NO = " + SQLUtil.getParam(entity.getVoucherNo());
            if (detailType != DetailType.HIRE_ADJUSTMENT.value) {
                where += " AND DTL_NO = " + entity.getDtlNo();
            }

            // Only emitted clauses advance i, so the first kept entry never gets an OR prefix.
            sql.add((i == 0 ? "      " : "   OR ") + "(" + where + ")");
            i++;

        }

        sql.add(" ) ");

        return sql.toSQL();
    }

    /**
     * Marks the given headers by setting SHR_KBN to 1 and recording program and user, so unlockAll
     * can later release what this program set. It refuses the whole batch if any header already
     * carries SHR_KBN 1.
     */
    @Override
    public void lock(List<EstimateHeader> slipList) throws TException {

        // Refuse when any header is already locked
        for (EstimateHeader hdr : slipList) {
            // The check uses the SHR_KBN values held in slipList, as read when the headers were
            // listed, not a fresh read; the TException carries the code W00123.
            if (hdr.getShrKbn() == 1) {
                throw new TException("W00123");
            }
        }

        // The connection is opened only after the check has passed.
        Connection conn = DBUtil.getConnection();

        try {

            // An empty list issues no UPDATE, which also keeps the filter from being a bare pair
            // of parentheses.
            if (slipList.size() > 0) {

                SQLCreator sql = new SQLCreator();

                sql.add(" UPDATE TC_HDR ");
                sql.add(" SET    SHR_KBN = 1");
                sql.add("       ,PRG_ID =  ? ", getProgramCode());
                sql.add("       ,USR_ID = ? ", getUserCode());
                // The unqualified filter fits this single-table UPDATE of TC_HDR.
                sql.add(" WHERE " + makeSelectSlipNoFilterCalcSQL(slipList));

                DBUtil.execute(conn, sql.toSQL());
            }

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    @Override
    public void unlockAll(String companyCode, String programCode) throws TException {

        // Resets SHR_KBN to 0 on every header of the company whose PRG_ID equals programCode and
        // whose SHR_KBN is 1; headers marked by another program stay as they are.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR SET   ");
            sql.add("\t     SHR_KBN  = 0 ");
            sql.add("  WHERE KAI_CODE = ? ", companyCode);
            sql.add("    AND PRG_ID   = ? ", programCode);
            sql.add("    AND SHR_KBN  = 1 ");

            DBUtil.execute(conn, sql.toSQL());

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    @Override
    public void unlock(String companyCode, String slipNo) throws TException {

        // Resets SHR_KBN on one voucher of the company, only where it is 1, so a repeated call
        // changes nothing.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR SET   ");
            sql.add("\t     SHR_KBN  = 0 ");
            sql.add("  WHERE KAI_CODE = ? ", companyCode);
            sql.add("    AND VOUCHER_NO = ? ", slipNo);
            sql.add("    AND SHR_KBN  = 1 ");

            DBUtil.execute(conn, sql);

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }
}
