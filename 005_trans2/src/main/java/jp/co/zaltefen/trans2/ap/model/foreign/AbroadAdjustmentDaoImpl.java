/*
 * Loads, saves and deletes foreign-currency adjustment rows in AP_ADJ_DAT, keyed by company,
 * payment slip number and line number. get joins payment slip lines from AP_DEN_DAT with control
 * data, payment method, bank account, partner and currency masters, plus any saved adjustment row.
 * mapping then turns each result row into a bean, using the saved values when an adjustment row
 * exists and the slip values when it does not. Beans with no saved row then get a rate through
 * getRate, which caches rates in rateMap for as long as this DAO instance lives. insert and delete
 * each run on their own connection and wrap any failure in TException; the manager's update calls
 * delete and then insert.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外貨調整Dao実装クラス
 */
public class AbroadAdjustmentDaoImpl extends TModel implements AbroadAdjustmentDao {

	/** 外貨換算レートMap */
	protected Map<String, BigDecimal> rateMap = new HashMap<String, BigDecimal>();

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentDao#get(jp.co.zaltefen
	 * .trans2.ap.model.foreign.AbroadAdjustmentCondition)
	 */
	@Override
	public List<AbroadAdjustment> get(AbroadAdjustmentCondition condition) throws TException {
		// The whole list is built before any rate lookup, so the result set and statement are
		// already closed when getRate runs.
		List<AbroadAdjustment> list = new ArrayList<AbroadAdjustment>();
		// The connection is held for the whole method and is closed in the finally block on both
		// success and failure.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add(" SELECT ");
			sql.add("     den.DEN_DEN_NO, ");
			sql.add("     den.DEN_GYO_NO, ");
			sql.add("     den.DEN_DEN_DATE, ");
			sql.add("     den.DEN_UTK_NO, ");
			sql.add("     den.DEN_SIHA_KBN, ");
			sql.add("     den.DEN_CBK_CODE, ");
			sql.add("     den.DEN_KMK_CODE, ");
			sql.add("     den.DEN_HKM_CODE, ");
			sql.add("     den.DEN_UKM_CODE, ");
			sql.add("     den.DEN_DEP_CODE, ");
			sql.add("     den.DEN_DC_KBN, ");
			sql.add("     den.DEN_CUR_CODE, ");
			sql.add("     plncur.RATE_POW PLN_RATE_POW, ");
			sql.add("     actcur.RATE_POW ACT_RATE_POW, ");
			sql.add("     den.DEN_IN_KIN, ");
			// When the slip's DEN_KIN is zero, the input amount stands in for it. For example,
			// DEN_KIN 0 with DEN_IN_KIN 1500 yields 1500, which mapping copies into ADJ_PLN_KIN.
			sql.add("     (CASE WHEN den.DEN_KIN = 0 THEN den.DEN_IN_KIN ELSE den.DEN_KIN END) DEN_KIN, ");
			sql.add("     den.DEN_SIHA_CODE, ");
			sql.add("     tri.TRI_NAME_S,");
			// adj.* brings in every saved adjustment column. ADJ_SIHA_DEN_NO is null when the LEFT
			// JOIN found no saved row, and mapping uses that to choose where to read values from.
			sql.add("     adj.*,");
			sql.add("     plncur.DEC_KETA PLN_DEC_KETA, ");
			sql.add("     actcur.DEC_KETA ACT_DEC_KETA ");
			sql.add(" FROM   AP_DEN_DAT den");
			sql.add(" LEFT   JOIN AP_CTL ctl ON den.KAI_CODE = ctl.KAI_CODE ");
			sql.add("                       AND den.DEN_UTK_NO = ctl.CNT_UTK_NO ");
			sql.add(" LEFT   JOIN AP_HOH_MST hoh ON den.KAI_CODE = hoh.KAI_CODE ");
			sql.add("                           AND den.DEN_HOH_CODE = hoh.HOH_HOH_CODE ");
			sql.add(" LEFT   JOIN AP_CBK_MST cbk ON den.KAI_CODE = cbk.KAI_CODE ");
			sql.add("                           AND den.DEN_CBK_CODE = cbk.CBK_CBK_CODE ");
			sql.add(" LEFT   JOIN AP_ADJ_DAT adj ON den.KAI_CODE = adj.KAI_CODE ");
			sql.add("                           AND den.DEN_DEN_NO = adj.ADJ_SIHA_DEN_NO ");
			sql.add("                           AND den.DEN_GYO_NO = adj.ADJ_GYO_NO ");
			sql.add(" LEFT   JOIN TRI_MST tri ON den.KAI_CODE = tri.KAI_CODE ");
			sql.add("                        AND den.DEN_SIHA_CODE = tri.TRI_CODE ");
			sql.add(" LEFT   JOIN CUR_MST plncur ON den.KAI_CODE = plncur.KAI_CODE ");
			sql.add("                           AND den.DEN_CUR_CODE = plncur.CUR_CODE ");
			// This second currency-master join goes through the bank account's currency, not the
			// slip's, so the ACT_* columns describe the account currency.
			sql.add(" LEFT   JOIN CUR_MST actcur ON cbk.KAI_CODE = actcur.KAI_CODE ");
			sql.add("                           AND cbk.CUR_CODE = actcur.CUR_CODE ");

			// where句
			sql.add(" WHERE den.KAI_CODE = ? ", condition.getCompanyCode());

			// 受付番号
			if (!Util.isNullOrEmpty(condition.getAcceptNo())) {
				// This filter and the account filter below are optional; a null or empty value
				// leaves them out of the query.
				sql.add(" AND den.DEN_UTK_NO = ? ", condition.getAcceptNo());
			}
			// 口座
			if (!Util.isNullOrEmpty(condition.getBankAccountCode())) {
				sql.add(" AND den.DEN_CBK_CODE = ? ", condition.getBankAccountCode());
			}
			// 口座通貨コード<>伝票通貨コード
			if (condition.getBankAccount() != null && !Util.isNullOrEmpty(condition.getBankAccount().getCurrencyCode())) {
				// This keeps only slips whose currency differs from the account currency. The
				// filter is omitted when the condition has no bank account or the account has no
				// currency code.
				sql.add(" AND den.DEN_CUR_CODE <> ? ", condition.getBankAccount().getCurrencyCode());
			}

			// 支払方法内部コード IN (振込、FB、海外送金、海外振込)
			List<String> paymentKindList = new ArrayList<String>();
			paymentKindList.add(PaymentKind.EX_PAY_BANK.value);
			paymentKindList.add(PaymentKind.EX_PAY_FB.value);
			paymentKindList.add(PaymentKind.EX_PAY_REMITTANCE_ABROAD.value);
			paymentKindList.add(PaymentKind.EX_PAY_BANK_ABROAD.value);

			// The list of four payment kinds is bound as the value for the IN clause.
			sql.add(" AND hoh.HOH_NAI_CODE IN ? ", paymentKindList);
			// 制御データの日付条件
			sql.add(" AND ctl.CNT_STR_GS_FB_DATE IS NOT NULL ");
			sql.add(" AND ctl.CNT_STR_AUT_DATE IS NULL ");
			// 伝票IDが'G'始まり
			sql.add(" AND ctl.CNT_AP_ID LIKE 'G%' ");

			// 処理順
			sql.add(" ORDER BY ");
			// The order by company, slip number and line number is the order in which beans reach
			// the caller.
			sql.add("   den.KAI_CODE, ");
			sql.add("   den.DEN_DEN_NO, ");
			sql.add("   den.DEN_GYO_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				// Each result row produces exactly one bean.
				list.add(mapping(condition, rs));
			}
			// The result set and statement are closed here, before the rate loop, because getRate
			// calls out to BizUtil.
			DBUtil.close(rs);
			DBUtil.close(statement);

			for (AbroadAdjustment bean : list) {

				// A bean with a saved adjustment keeps its stored ADJ_ACT_RATE; only new beans get
				// a rate here.
				if (!bean.isAdjustmentCreated()) {
					// 新規の場合

					// 換算レート
					BigDecimal rate = BigDecimal.ONE;
					// With no bank account in the condition, the rate stays 1. In that case
					// ADJ_ACT_CUR_CODE was never set, so there is no currency to look up.
					if (condition.getBankAccount() != null) {
						// 口座通貨のレートを取得
						rate = DecimalUtil.avoidNull(getRate(bean));
					}
					bean.setADJ_ACT_RATE(rate);

				}
			}

			return list;

		} catch (Exception e) {
			// Any exception, including SQL errors, is rethrown as TException after the finally
			// block closes the connection.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ResultSet→Bean
	 * 
	 * @param condition
	 * @param rs
	 * @return
	 * @throws Exception
	 */
	protected AbroadAdjustment mapping(AbroadAdjustmentCondition condition, ResultSet rs) throws Exception {
		// The bean comes from the overridable createBean, so a subclass can supply a subtype of
		// AbroadAdjustment.
		AbroadAdjustment bean = createBean();

		// 検索条件
		bean.setCompanyCode(condition.getCompanyCode());

		// 一時保存かどうかのチェック
		bean.setAdjustmentCreated(!Util.isNullOrEmpty(rs.getString("ADJ_SIHA_DEN_NO")));

		// A non-empty ADJ_SIHA_DEN_NO means a saved adjustment row was joined for this slip line.
		if (bean.isAdjustmentCreated()) {
			// 一時保存ある場合
			// ヘッダ項目
			bean.setADJ_SIHA_DEN_NO(rs.getString("ADJ_SIHA_DEN_NO"));
			bean.setADJ_GYO_NO(rs.getInt("ADJ_GYO_NO"));
			bean.setADJ_DEN_DATE(rs.getDate("ADJ_DEN_DATE"));
			bean.setADJ_UTK_NO(rs.getString("ADJ_UTK_NO"));
			bean.setADJ_SIHA_KBN(rs.getString("ADJ_SIHA_KBN"));
			bean.setADJ_CBK_CODE(rs.getString("ADJ_CBK_CODE"));
			bean.setADJ_KMK_CODE(rs.getString("ADJ_KMK_CODE"));
			bean.setADJ_HKM_CODE(rs.getString("ADJ_HKM_CODE"));
			bean.setADJ_UKM_CODE(rs.getString("ADJ_UKM_CODE"));
			bean.setADJ_DEP_CODE(rs.getString("ADJ_DEP_CODE"));
			bean.setADJ_DC_KBN(rs.getInt("ADJ_DC_KBN"));
			bean.setADJ_PLN_CUR_CODE(rs.getString("ADJ_PLN_CUR_CODE"));
			bean.setADJ_PLN_IN_KIN(rs.getBigDecimal("ADJ_PLN_IN_KIN"));
			bean.setADJ_PLN_KIN(rs.getBigDecimal("ADJ_PLN_KIN"));
			bean.setADJ_ACT_CUR_CODE(rs.getString("ADJ_ACT_CUR_CODE"));
			bean.setADJ_ACT_RATE(rs.getBigDecimal("ADJ_ACT_RATE"));
			bean.setADJ_ACT_IN_KIN(rs.getBigDecimal("ADJ_ACT_IN_KIN"));
			bean.setADJ_ACT_KIN(rs.getBigDecimal("ADJ_ACT_KIN"));
			bean.setADJ_EXC_KIN(rs.getBigDecimal("ADJ_EXC_KIN"));

			// その他項目
			bean.setADJ_DEN_NO(rs.getString("ADJ_DEN_NO"));
			// Audit columns are read only from a saved row. New beans keep a null INP_DATE, which
			// the manager's update uses to choose between setting INP_DATE and setting UPD_DATE.
			bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
			bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
			bean.setPRG_ID(rs.getString("PRG_ID"));
			bean.setUSR_ID(rs.getString("USR_ID"));
		} else {
			// ない場合
			// ヘッダ項目
			bean.setADJ_SIHA_DEN_NO(rs.getString("DEN_DEN_NO"));
			// Without a saved row, the header fields are copied from the slip line, and the plan
			// amounts come from DEN_IN_KIN and the zero-fallback DEN_KIN.
			bean.setADJ_GYO_NO(rs.getInt("DEN_GYO_NO"));
			bean.setADJ_DEN_DATE(rs.getDate("DEN_DEN_DATE"));
			bean.setADJ_UTK_NO(rs.getString("DEN_UTK_NO"));
			bean.setADJ_SIHA_KBN(rs.getString("DEN_SIHA_KBN"));
			bean.setADJ_CBK_CODE(rs.getString("DEN_CBK_CODE"));
			bean.setADJ_KMK_CODE(rs.getString("DEN_KMK_CODE"));
			bean.setADJ_HKM_CODE(rs.getString("DEN_HKM_CODE"));
			bean.setADJ_UKM_CODE(rs.getString("DEN_UKM_CODE"));
			bean.setADJ_DEP_CODE(rs.getString("DEN_DEP_CODE"));
			bean.setADJ_DC_KBN(rs.getInt("DEN_DC_KBN"));
			bean.setADJ_PLN_CUR_CODE(rs.getString("DEN_CUR_CODE"));
			bean.setADJ_PLN_IN_KIN(rs.getBigDecimal("DEN_IN_KIN"));
			bean.setADJ_PLN_KIN(rs.getBigDecimal("DEN_KIN"));

			// WHERE句条件を使う
			if (condition.getBankAccount() != null) {
				// The actual currency is the searched account's currency; with no account in the
				// condition it is left unset.
				bean.setADJ_ACT_CUR_CODE(condition.getBankAccount().getCurrencyCode());
			}
			// The actual amounts and the exchange difference start empty for new lines and are
			// filled in through the panel row.
			bean.setADJ_ACT_IN_KIN(null);
			bean.setADJ_ACT_KIN(null);
			bean.setADJ_EXC_KIN(null);
		}

		// 表示項目
		bean.setCustomerCode(rs.getString("DEN_SIHA_CODE"));
		bean.setCustomerNameS(rs.getString("TRI_NAME_S"));
		// rs.getInt returns 0 for SQL NULL, so a currency with no master row gives 0 decimal
		// places and a rate power of 0.
		bean.setPlanDecimalPoint(rs.getInt("PLN_DEC_KETA"));
		bean.setActDecimalPoint(rs.getInt("ACT_DEC_KETA"));
		bean.setADJ_PLN_CUR_RATE_POW(rs.getInt("PLN_RATE_POW"));
		bean.setADJ_ACT_CUR_RATE_POW(rs.getInt("ACT_RATE_POW"));

		return bean;
	}

	/**
	 * 外貨換算レートを取得する
	 * 
	 * @param bean
	 * @return 外貨換算レート
	 */
	protected BigDecimal getRate(AbroadAdjustment bean) {

		// The cache key joins company, actual currency and slip date. For example, company A01 and
		// USD give "A01<>USD<>" followed by DateUtil.toYMDString of the date. String.valueOf turns
		// a null company into "null" instead of throwing.
		String companyCode = bean.getCompanyCode();
		String currencyCode = bean.getADJ_ACT_CUR_CODE();
		Date baseDate = bean.getADJ_DEN_DATE();

		String key = new StringBuilder(String.valueOf(companyCode)).append("<>").append(currencyCode).append("<>")
			.append(DateUtil.toYMDString(baseDate))
			.toString();

		// 過去に取得済み判断
		if (rateMap.containsKey(key)) {
			// A cache hit skips the BizUtil lookup. Because the check uses containsKey, a null
			// rate that was stored earlier is also returned from the cache.
			return rateMap.get(key);
		}

		// On a miss, the rate is looked up once per key and then stored for later beans with the
		// same company, currency and date.
		BigDecimal rate = BizUtil.getCurrencyRateDecimal(currencyCode, baseDate, companyCode);

		rateMap.put(key, rate);

		return rate;
	}

	/**
	 * Beanオブジェクト取得
	 * 
	 * @return AbroadAdjustment
	 */
	protected AbroadAdjustment createBean() {
		return new AbroadAdjustment();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentDao#insert(java.util
	 * .List)
	 */
	@Override
	public void insert(List<AbroadAdjustment> list) throws TException {
		// All beans share one connection. A failed INSERT stops the loop at that bean and is
		// rethrown as TException.
		Connection conn = DBUtil.getConnection();
		try {
			// An empty list executes no SQL, but a connection is still opened and closed.
			for (AbroadAdjustment bean : list) {
				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add(" INSERT INTO AP_ADJ_DAT (");
				sql.add("  KAI_CODE ");
				sql.add(" ,ADJ_SIHA_DEN_NO ");
				sql.add(" ,ADJ_GYO_NO ");
				sql.add(" ,ADJ_DEN_DATE ");
				sql.add(" ,ADJ_UTK_NO ");
				sql.add(" ,ADJ_SIHA_KBN ");
				sql.add(" ,ADJ_CBK_CODE ");
				sql.add(" ,ADJ_KMK_CODE ");
				sql.add(" ,ADJ_HKM_CODE ");
				sql.add(" ,ADJ_UKM_CODE ");
				sql.add(" ,ADJ_DEP_CODE ");
				sql.add(" ,ADJ_DC_KBN ");
				sql.add(" ,ADJ_PLN_CUR_CODE ");
				sql.add(" ,ADJ_PLN_IN_KIN ");
				sql.add(" ,ADJ_PLN_KIN ");
				sql.add(" ,ADJ_ACT_CUR_CODE ");
				sql.add(" ,ADJ_ACT_RATE ");
				sql.add(" ,ADJ_ACT_IN_KIN ");
				sql.add(" ,ADJ_ACT_KIN ");
				sql.add(" ,ADJ_EXC_KIN ");
				sql.add(" ,ADJ_DEN_NO ");
				sql.add(" ,INP_DATE ");
				sql.add(" ,UPD_DATE ");
				sql.add(" ,PRG_ID ");
				sql.add(" ,USR_ID )");
				sql.add(" VALUES (");
				// The 25 bound values must stay in the same order as the 25 columns listed above.
				sql.add("  ? ", bean.getCompanyCode());
				sql.add(" ,? ", bean.getADJ_SIHA_DEN_NO());
				sql.add(" ,? ", bean.getADJ_GYO_NO());
				sql.add(" ,? ", bean.getADJ_DEN_DATE());
				sql.add(" ,? ", bean.getADJ_UTK_NO());
				sql.add(" ,? ", bean.getADJ_SIHA_KBN());
				sql.add(" ,? ", bean.getADJ_CBK_CODE());
				sql.add(" ,? ", bean.getADJ_KMK_CODE());
				sql.add(" ,? ", bean.getADJ_HKM_CODE());
				sql.add(" ,? ", bean.getADJ_UKM_CODE());
				sql.add(" ,? ", bean.getADJ_DEP_CODE());
				sql.add(" ,? ", bean.getADJ_DC_KBN());
				sql.add(" ,? ", bean.getADJ_PLN_CUR_CODE());
				sql.add(" ,? ", bean.getADJ_PLN_IN_KIN());
				sql.add(" ,? ", bean.getADJ_PLN_KIN());
				sql.add(" ,? ", bean.getADJ_ACT_CUR_CODE());
				sql.add(" ,? ", bean.getADJ_ACT_RATE());
				sql.add(" ,? ", bean.getADJ_ACT_IN_KIN());
				sql.add(" ,? ", bean.getADJ_ACT_KIN());
				sql.add(" ,? ", bean.getADJ_EXC_KIN());
				sql.add(" ,? ", bean.getADJ_DEN_NO());
				// The two timestamps are bound with addYMDHMS, while ADJ_DEN_DATE is bound through
				// plain add.
				sql.addYMDHMS(" ,? ", bean.getINP_DATE());
				sql.addYMDHMS(" ,? ", bean.getUPD_DATE());
				sql.add(" ,? ", bean.getPRG_ID());
				sql.add(" ,?)", bean.getUSR_ID());

				// Each bean's INSERT runs as soon as it is built, one statement per bean.
				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentDao#delete(jp.co.zaltefen
	 * .trans2.ap.model.foreign.AbroadAdjustmentCondition)
	 */
	@Override
	public void delete(AbroadAdjustmentCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM AP_ADJ_DAT ");

			// Only the company is required. When both optional filters are empty, every AP_ADJ_DAT
			// row for the company is deleted.
			sql.add("WHERE  KAI_CODE = ? ", condition.getCompanyCode());

			// 受付番号
			if (!Util.isNullOrEmpty(condition.getAcceptNo())) {
				// These filters match those in get, but get's currency, payment-kind and
				// control-data conditions do not apply here, so this can remove rows that get
				// would not return.
				sql.add(" AND ADJ_UTK_NO = ? ", condition.getAcceptNo());
			}
			// 口座
			if (!Util.isNullOrEmpty(condition.getBankAccountCode())) {
				sql.add(" AND ADJ_CBK_CODE = ? ", condition.getBankAccountCode());
			}

			// A single DELETE covers every matching row.
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

}
