package jp.co.zaltefen.trans2.tc.model.period;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;

public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

	/**
	 * ペリオド分割SQL生成(約束No絞込み)
	 * 
	 * @param list
	 * @return SQL
	 */
	protected String makeSelectSlipNoFilterSQL(List<EstimateHeader> list) {
		SQLCreator sql = new SQLCreator();
		sql.add(" (");
		// Insertion order is kept, so the OR terms follow the first occurrence of each voucher in
		// the input list.
		Set<String> slipList = new LinkedHashSet<String>();
		int i = 0;
		for (EstimateHeader entity : list) {
			// Company code and voucher number are joined with a separator so different pairs stay
			// distinct: company "A" with voucher "B1" gives "A<>B1", never the same key as "AB"
			// with "1".
			String key = entity.getKaiCode() + "<>" + entity.getVoucherNo();
			if (slipList.contains(key)) {
				// 既存の場合スキップ
				continue;
			}
			slipList.add(key);

			String where = "dtl.KAI_CODE = " + SQLUtil.getParam(entity.getKaiCode());
			where += " AND dtl.VOUCHER_NO = " + SQLUtil.getParam(entity.getVoucherNo());

			// The counter only advances for entries that were kept, so only the first distinct
			// voucher goes without "OR", even if duplicates come before it.
			sql.add((i == 0 ? "      " : "   OR ") + "(" + where + ")");
			i++;
		}
		// With an empty list nothing is emitted between the parentheses.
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

			// The same filter as makeSelectSlipNoFilterSQL, but with unqualified columns for
			// statements that have no "dtl" alias.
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

		List<SplitPeriod> list = new ArrayList<SplitPeriod>();

		while (rs.next()) {
			SplitPeriod entity = new SplitPeriod();

			// Date columns are read as strings in year-month-day-hour-minute-second form; a value
			// in any other form raises ParseException and stops the whole mapping.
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
			// These two values are not read from the row and start out null.
			entity.setSameTimeNumeratorValue(null);
			entity.setSameTimeDenominatorValue(null);
			entity.setOtherAmount(rs.getBigDecimal("OTHERAMOUNT"));
			entity.setOtherTax(rs.getBigDecimal("OTHERTAX"));
			entity.setOtherAmountYen(rs.getBigDecimal("OTHERAMOUNTYEN"));
			entity.setOtherTaxYen(rs.getBigDecimal("OTHERTAXYEN"));
			entity.setVoucherRemark(rs.getString("VOUCHERREMARK"));// 備考（伝票摘要）
			entity.setRemarks(rs.getString("REMARKS"));// 備考
			entity.setVoucherNo(rs.getString("VOUCHERNO"));// 伝票番号
			entity.setVoucherDate(rs.getDate("VOUCHERDATE"));// 日付
			// getInt returns 0 for a SQL NULL, so a missing detail type, category or number maps
			// to 0 rather than null.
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

	@Override
	public List<EstimateHeader> getEstimateHeaderList(SplitPeriodCondition condition) throws TException {

		List<EstimateHeader> list = null;
		Connection conn = DBUtil.getConnection();

		try {
			// 傭船者
			SQLCreator sqlCharterer = new SQLCreator();
			if (!Util.isNullOrEmpty(condition.getChartererCodeFrom())) {
				sqlCharterer.add(" AND hdr.CHARTERER_CODE >= ? ", condition.getChartererCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getChartererCodeTo())) {
				sqlCharterer.add(" AND hdr.CHARTERER_CODE <= ? ", condition.getChartererCodeTo());
			}

			// 船
			SQLCreator sqlVessel = new SQLCreator();
			// Applied when either vessel bound is given; with both empty, no vessel condition is
			// added.
			if (!(Util.isNullOrEmpty(condition.getVesselCodeFrom()) && Util.isNullOrEmpty(condition.getVesselCodeTo()))) {

				SQLCreator sqlCode = new SQLCreator();
				if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
					sqlCode.add(" AND hdr.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
				}
				if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
					sqlCode.add(" AND hdr.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
				}

				sqlVessel.add(" AND ( EXISTS ( SELECT * FROM TC_HDR ");
				sqlVessel.add("                WHERE KAI_CODE = ? ", condition.getCompanyCode());
				sqlVessel.add("                AND   VOUCHER_NO = hdr.VOUCHER_NO ");
				// The same bound fragment is appended inside each of the seven subqueries, so its
				// parameters are bound once per subquery. A voucher passes if any one subquery
				// finds a row.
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

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT  ");
			sql.add(" \t hdr.KAI_CODE ");
			sql.add(" \t,hdr.VOUCHER_DATE ");
			sql.add(" \t,hdr.SHR_KBN ");
			sql.add(" \t,hdr.VOUCHER_NO ");
			sql.add(" FROM TC_HDR hdr ");
			sql.add(" LEFT JOIN TC_DTL_BROKERAGE tdb ON tdb.KAI_CODE   = hdr.KAI_CODE ");
			sql.add("\t\t\t\t                AND tdb.VOUCHER_NO = hdr.VOUCHER_NO ");
			// Only brokerage detail 1 is joined, so each header yields at most one brokerage row
			// and is not repeated in the result.
			sql.add("\t\t\t\t                AND tdb.DTL_NO     = 1 ");
			sql.add(" LEFT JOIN VW_SWK_HDR swk1 ON swk1.KAI_CODE   = hdr.KAI_CODE ");
			sql.add("                          AND swk1.SWK_DEN_NO = hdr.VOUCHER_NO ");
			// This join matches on the owner voucher number alone; the owner's company is checked
			// in the WHERE clause below.
			sql.add(" LEFT JOIN VW_SWK_HDR swk2 ON swk2.SWK_DEN_NO = hdr.OW_VOUCHER_NO ");
			sql.add(" LEFT JOIN VW_GL_SWK_HDR glswk ON glswk.KAICODE   = tdb.KAI_CODE ");
			sql.add("                              AND glswk.SWK_DENNO = tdb.VOUCHER_NO_BROKERAGE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   hdr.KAI_CODE = ? ", condition.getCompanyCode());
			sql.add(" AND   hdr.BR_KBN   = ? ", condition.getShipChargesType().intValue());
			sql.add(" AND   hdr.SA_KBN   = ? ", condition.getCalculationType().intValue());
			// Because swk2.KAI_CODE is compared here, a header with no matching owner-side slip
			// drops out even though swk2 is a left join.
			sql.add(" AND   swk2.KAI_CODE = ( SELECT OWNER_KAI_CODE ");
			sql.add("                         FROM TC_OWNER_MST own ");
			sql.add("                         WHERE own.KAI_CODE   = hdr.KAI_CODE ");
			sql.add("                         AND   own.OWNER_CODE = hdr.CHARTERER_CODE ");
			sql.add("                        ) ");
			// closingYmd is the last day of the closing month, so every voucher dated within that
			// month is included.
			sql.add(" AND   hdr.VOUCHER_DATE <= ? ", closingYmd);
			// The IS NULL branch keeps headers whose joined slip does not exist. Any slip that
			// does exist must be in the UPDATE state.
			sql.add(" AND   (swk1.SWK_UPD_KBN  = ? OR swk1.SWK_UPD_KBN IS NULL) ", SlipState.UPDATE.value);
			sql.add(" AND   (swk2.SWK_UPD_KBN  = ? OR swk2.SWK_UPD_KBN IS NULL) ", SlipState.UPDATE.value);
			sql.add(" AND   (glswk.SWK_UPD_KBN = ? OR glswk.SWK_UPD_KBN IS NULL) ", SlipState.UPDATE.value);
			// 見積除外
			if (condition.isEstimated()) {
				// Keeps headers with no linked settlement slip, or whose settlement is dated after
				// the closing month's last day.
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
	
	@Override
	public void updateFiscalYearMonth(List<SplitPeriod> list, SplitPeriodCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			
		    // The fiscal year and month must be stored in the condition before any builder runs,
		    // because every make*SQL reads them from it.
		    int fiscalYear = BizUtil.getFiscalYear(condition.getCloseMonth(), condition.getCompanyCode());
            int fiscalMonth = BizUtil.getFiscalMonth(condition.getCloseMonth(), condition.getCompanyCode());
            condition.setFiscalYear(fiscalYear);
            condition.setFiscalMonth(fiscalMonth);
            
            String sql;
            
            // Each builder returns an empty string when the list has no rows of its detail type,
            // and then that statement is skipped.
            sql = makeUpdateHireSQL(list, condition);
            if (!Util.isNullOrEmpty(sql)) {
                DBUtil.execute(conn, sql);
            }
            
            sql = makeUpdateOffHireSQL(list, condition);
            if (!Util.isNullOrEmpty(sql)) {
                DBUtil.execute(conn, sql);
            }
            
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
			
			sql = makeUpdateBunkerSQL(list, condition);
			if (!Util.isNullOrEmpty(sql)) {
			    DBUtil.execute(conn, sql);
			}
			
			// 見積伝票の場合
			if (condition.getCalculationType().intValue() == TCSlipType.ESTIMATED.value) {
			    
			    // Adjustment and other details are updated only for estimated slips.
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

		SQLCreator sql = new SQLCreator();
		List<SplitPeriod> tempList = new ArrayList<SplitPeriod>();
		for (SplitPeriod entity : list) {
			// Only CVE details are kept; the other detail types are updated by their own builders.
			if (entity.detailType.intValue() == DetailType.CVE.value) {
				tempList.add(entity);
			}
		}

		if (tempList.size() > 0) {

			String filter = makeUpdateSlipNoFilterSQL(tempList, DetailType.CVE.value);

			// CVE rows are stored in TC_DTL_CMMN, the same table the commission builder updates;
			// the filter built with DetailType.CVE limits this update to CVE rows.
			sql.add(" UPDATE TC_DTL_CMMN SET ");
			// 処理年度と処理月度を更新
			sql.add("  CMMN_KURI_NENDO = ? ", condition.getFiscalYear().intValue());
			sql.add(" ,CMMN_KURI_TUKIDO = ? ", condition.getFiscalMonth().intValue());
			// The update time, program and user are stamped on every row this statement changes.
			sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
			sql.add(" ,PRG_ID = ?", getProgramCode());
			sql.add(" ,USR_ID = ?", getUser().getCode());

			sql.add(" WHERE " + filter);

		}

		// With no CVE rows the creator is empty, and updateFiscalYearMonth skips the empty result.
		return sql.toSQL();
	}
	
}
