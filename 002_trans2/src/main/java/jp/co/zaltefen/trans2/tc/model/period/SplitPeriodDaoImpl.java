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

/**
 * 期間按分データのDAO実装
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {
	
	public static void main(String[] args) {
		
		SplitPeriodDaoImpl dao = new SplitPeriodDaoImpl();
		
		SplitPeriodCondition condition = new SplitPeriodCondition();
		condition.setCompanyCode("TRANS");
		condition.setFiscalYear(2018);
		condition.setFiscalMonth(4);
		condition.setFiscalYearMonth(String.valueOf(2018) + StringUtil.fillLeft(String.valueOf(4), 2, '0'));
		
		List<EstimateHeader> list = new ArrayList<EstimateHeader>();
		
		EstimateHeader head = new EstimateHeader();
		head.setKaiCode("TRANS");
		head.setVoucherNo("GL0001");
		list.add(head);
		
		String sqlFilter = dao.makeSelectSlipNoFilterSQL(list);
		System.out.println(sqlFilter);
		
		// This changes a static flag for the whole process, so the printed SQL uses the non-MySQL
		// date form.
		DBUtil.isUseMySQL = false;
		
		{
			//精算　＋　時差０
			condition.setCalculationType(TCSlipType.SETTLEMENT.value);
			// getTZ tests timeGmtDiffValue but writes timeGmtDiff into the SQL, so both fields are
			// set together in each block.
			SplitPeriodDaoImpl.timeGmtDiff = "0";
			SplitPeriodDaoImpl.timeGmtDiffValue = 0;
			System.out.println("/*********精算＋時差０*********/");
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
			//概算　＋　時差０
			condition.setCalculationType(TCSlipType.ESTIMATED.value);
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
			// A missing setting becomes an empty string, which fails parseInt and lands in the
			// catch, so the offset falls back to zero.
			String serverProp = Util.avoidNull(ServerConfig.getProperty("trans.TC0030.local.timediff"));
			
			if ("0".equals(serverProp)) {
				timeGmtDiff = "0";
				timeGmtDiffValue = 0;
			} else {
				// A non-zero offset is kept both as whole hours and as a fraction of a day for
				// date arithmetic: "9" gives 9 and "9/24".
				timeGmtDiffValue = Integer.parseInt(serverProp);
				timeGmtDiff = timeGmtDiffValue + "/24";
			}
			
		} catch (Exception ex) {
			// Any unreadable setting, such as non-numeric text, disables the adjustment rather
			// than failing class loading.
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
		
		// An offset of zero leaves the column untouched, so the generated SQL then has no date
		// arithmetic.
		if (timeGmtDiffValue == 0) {
			return columnName;
		}
		
		if (DBUtil.isUseMySQL) {
			// MySQL cannot add a fraction to a date, so the whole-hour value is used there.
			return " DATE_ADD(" + columnName + ", INTERVAL " + timeGmtDiffValue + " HOUR) ";
		}
		
		// MySQL以外の場合
		return " (" + columnName + " + " + timeGmtDiff + ")";
	}
	
	@Override
	public List<SplitPeriod> getList(List<EstimateHeader> list, SplitPeriodCondition condition) throws TException {
		List<SplitPeriod> rtList = null;
		Connection conn = DBUtil.getConnection();
		try {
			// With an empty list this returns null, not an empty list, because it leaves before
			// the null check at the end. The connection is already open but is still closed in the
			// finally block.
			if (list.isEmpty()) {
				return rtList;
			}
			
			int fiscalYear = BizUtil.getFiscalYear(condition.getCloseMonth(), condition.getCompanyCode());
			int fiscalMonth = BizUtil.getFiscalMonth(condition.getCloseMonth(), condition.getCompanyCode());
			
			condition.setFiscalYear(fiscalYear);
			condition.setFiscalMonth(fiscalMonth);
			
			// Year and month are packed as a yyyymm number, e.g. 2018 and 4 give 201804.
			int ym = fiscalYear * 100 + fiscalMonth;
			condition.setYm(ym);
			condition.setFiscalYearMonth(Integer.toString(ym));
			
			// The voucher filter is built once and reused by every sub-select.
			String sqlFilter = makeSelectSlipNoFilterSQL(list);
			
			SQLCreator sql = new SQLCreator();
			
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
			// UNION ALL needs every sub-select to return the same columns in the same order,
			// including KMK_CODE, HKM_CODE and UKM_CODE, which the outer ORDER BY uses even though
			// they are not in this select list.
			sql.add(makeSelectHireSQL(condition, sqlFilter));// 用船料
			sql.add(" UNION ALL ");
			sql.add(makeSelectOffHireSQL(condition, sqlFilter));// オフハイヤー
			sql.add(" UNION ALL ");
			sql.add(makeSelectCommissionSQL(condition, sqlFilter));// コミッション
			sql.add(" UNION ALL ");
			sql.add(makeSelectCveSQL(condition, sqlFilter));// CVE
			sql.add(" UNION ALL ");
			sql.add(makeSelectBrokerageSQL(condition, sqlFilter));// ブローカレージ
			// Bunker, adjustment and other rows are only included in an estimate run.
			if (condition.isEstimated()) {
				sql.add(" UNION ALL ");
				sql.add(makeSelectBunkerSQL(condition, sqlFilter));// 燃料
				sql.add(" UNION ALL ");
				sql.add(makeSelectAdjustmentSQL(condition, sqlFilter));// 調整
				sql.add(" UNION ALL ");
				sql.add(makeSelectOthersSQL(condition, sqlFilter));// その他
			}
			sql.add(") tmp ");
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
			// A TException passes through unchanged so it is not wrapped twice.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		
		// When the mapping yields null, callers get an empty list here.
		return rtList == null ? Collections.emptyList() : rtList;
	}
}
