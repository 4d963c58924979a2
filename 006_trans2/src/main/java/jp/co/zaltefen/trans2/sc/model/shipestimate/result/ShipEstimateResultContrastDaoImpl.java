/*
 * Builds the estimate-versus-actual contrast report for ships. get() clones the condition, fills a
 * per-request temporary rate table through setEstimationRate, reads the OW rate, then runs
 * getSearchList to find the owner/vessel/manager combinations. For each combination it overwrites
 * the condition's codes, sets the twelve fiscal month ranges, reads the header rate, runs the
 * large query from getDetailData and appends header, details and view with mapping. The fields
 * companyMap, companyInfo and tempTableName are shared state between these methods, so
 * setupBeginningOfPeriod and getDetailData must run only after get() has set companyInfo for the
 * current row. SQL is assembled from SQLCreator fragments with bound values, and extra
 * derived-table aliases are appended when DBUtil.isUseMySQL.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.TempTableNameGetterSetting;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;

/**
 * [見積と実績の対比表] DAO
 */
public class ShipEstimateResultContrastDaoImpl extends TModel implements ShipEstimateResultContrastDao {

	/** 企業コード毎の企業 */
	protected Map<String, Company> companyMap;

	/** 会社情報 */
	protected Company companyInfo = null;

	/** テンポラリテーブル名 */
	protected String tempTableName = null;

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastDao#get(jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultCondition)
	 */
	@Override
	public ShipEstimateResultContrastBook get(ShipEstimateResultCondition condition_) throws TException {

		// 帳票
		ShipEstimateResultContrastBook book = new ShipEstimateResultContrastBook();

		// The clone is what the loop below mutates, overwriting owner, vessel and manager codes
		// and the fiscal dates for every search row, so the caller's condition object keeps its
		// own values; it is also the object handed to the book.
		ShipEstimateResultCondition condition = condition_.clone();
		book.setCondition(condition);

		// usd only supplies the decimal point that is copied onto each header, view and detail; a
		// null usd throws inside the try and surfaces as a TException.
		Currency usd = condition.getUsd();

		// The company cache is recreated on every call, so Company objects looked up by
		// getCompany(String) live only for one report run.
		companyMap = new HashMap<>();

		// DBコネクション
		Connection conn = DBUtil.getConnection();

		// Every failure inside, including SQLException from the result sets, is rethrown as
		// TException by the catch below, and the finally closes the connection on every path.
		try {

			// テンポラリーテーブル名
			TempTableNameGetterSetting bgs = (TempTableNameGetterSetting) get(TempTableNameGetterSetting.class);
			// Storing the name in the field lets setEstimationRate skip its own lookup and makes
			// getDetailData join exactly the table that setEstimationRate has just filled.
			tempTableName = bgs.getTemporaryWorkTableName(condition, "T_SC_ESTIMATE_RATE");

			// 見積レートテーブル設定
			setEstimationRate(conn, condition);

			// ステートメント
			Statement statementSearch = DBUtil.getStatement(conn);
			// This statement is reused for the detail query of every search row; its result set is
			// closed at the end of each iteration before the next query runs on it.
			Statement statementDetail = DBUtil.getStatement(conn);
			Statement statementInitBunbo = DBUtil.getStatement(conn);

			// レート取得(OW_RATE_MANAGE_MST)
			BigDecimal owRate = getOwRateManageMst(statementSearch, condition);

			// 帳票条件一致の明細情報を取得
			ResultSet rsSearch = getSearchList(statementSearch, condition);

			// Tracks only whether the search query returned any row; a row whose detail query
			// returns nothing still counts and still adds a header and a view.
			boolean isDataExist = false;
			// Each search row is one owner/vessel/manager combination, and one header, one view
			// and that combination's detail lines are appended to the same book per row, in the
			// ORDER BY of getSearchList.
			while (rsSearch.next()) {
				isDataExist = true;

				// 検索結果より下記パラメータ組み換え
				condition.setOwnerCode(rsSearch.getString("KAI_CODE"));
				// From here on getDetailData filters by these exact codes, so each iteration
				// reports only this row's vessel; MANAGER_COMPANY comes from a left-joined
				// estimate header in the search query.
				condition.setVesselCode(rsSearch.getString("VESSEL_CODE"));
				condition.setManagerCode(rsSearch.getString("MANAGER_COMPANY"));
				
				//企業マスタから会社情報を取得
		        companyInfo = getCompany(condition.getOwnerCode());

				// 帳票ヘッダー
				ShipEstimateResultContrastHeader header = new ShipEstimateResultContrastHeader();
				// Header, view and detail all take their decimal places from the same usd currency
				// object.
				header.setDecimalPoint(usd.getDecimalPoint());

				// 対象年度
				header.setTargetYear(Integer.toString(condition.getYear()));

				// 対象年月
				header.setTargetYearMonthFrom(condition.getYmFrom());
				// The month range stays the one given in the request; only owner, vessel and
				// manager change between rows.
				header.setTargetYearMonthTo(condition.getYmTo());

				// 管理会社コード
				header.setManagerCode(rsSearch.getString("MANAGER_COMPANY"));
				// 管理会社名
				header.setManagerName(rsSearch.getString("TRI_NAME"));
				
				// 期首月から各月の期間を設定
				setupBeginningOfPeriod(condition);

				// 自動配賦月範囲(From)
				header.setStrDate(DateUtil.getFirstDate(condition.getYmFrom()));

				// 自動配賦月範囲(To)
				header.setEndDate(DateUtil.getLastDate(condition.getYmTo()));

				// 日数
                header.setDayCnt(DateUtil.getDayCount(condition.getFromDate1(), condition.getToDate12()) + 1);

				// 合計通貨区分
				header.setSumCur(condition.getSumCur());

				// 会社コード
				header.setKaiCode(rsSearch.getString("KAI_CODE"));
				// 会社名
				header.setKaiName(rsSearch.getString("KAI_NAME"));
				
				// 企業情報
				header.setOwnerCompanyInfo(companyInfo);

				//ＯＷレート取得
				Statement statementHeaderSetting = DBUtil.getStatement(conn);
				// The query filters by fiscal year alone, so every header in one run reads the
				// same RATE; when no master row exists, the header rate is left unset and the view
				// copies that unset value.
				ResultSet rsHeaderData = getHeaderData(statementHeaderSetting, condition);
				//ＯＷレート取得
				if(rsHeaderData.next()) {
					//ＯＷレート
					header.setRate(rsHeaderData.getBigDecimal("RATE"));
				}
				// クローズ
				DBUtil.close(rsHeaderData);
				// A fresh statement is created for each row, so it is closed here inside the loop
				// rather than with the others.
				DBUtil.close(statementHeaderSetting);

				// 本体
				ShipEstimateResultViewObject view = new ShipEstimateResultViewObject();
				// 管理会社
				view.setManagerCompanyCode(rsSearch.getString("MANAGER_COMPANY"));
				// TRI_NAME comes from a left join on the manager code and can be null when no
				// TRI_MST row matches.
				view.setManagerCompanyNameS(rsSearch.getString("TRI_NAME"));
				// 会社
				view.setOwnerCompanyCode(condition.getOwnerCode());
				// Owner and vessel codes are taken from the condition, which was just overwritten
				// with the same row values.
				view.setOwnerCompanyNameS(rsSearch.getString("KAI_NAME"));
				// 船
				view.setVesselCode(condition.getVesselCode());
				// The view gets the short vessel name while the header below gets the full
				// VESSEL_NAME.
				view.setVesselNameS(rsSearch.getString("VESSEL_NAME_S"));
				// OWレート
				view.setRate(header.getRate());
				// 年度
				view.setTargetYear(Integer.toString(condition.getYear()));
				// 小数点設定
				view.setDecimalPoint(usd.getDecimalPoint());

				// Header and view are filled from the same row and passed to mapping together, so
				// they describe the same vessel.
				header.setVesselName(rsSearch.getString("VESSEL_NAME"));
				header.setVesselCode(condition.getVesselCode());

				// 帳票明細を取得
				ResultSet rsDetail = getDetailData(statementDetail, condition, owRate);

				// ShipEstimateResultContrastBookに設定
				book = mapping(rsDetail, book, usd, header, view);

				// クローズ
				DBUtil.close(rsDetail);
			}

			// クローズ
			DBUtil.close(rsSearch);
			// Result sets and statements opened before the loop are closed only here, after every
			// search row has been processed.
			DBUtil.close(statementInitBunbo);
			DBUtil.close(statementDetail);
			DBUtil.close(statementSearch);
			// DBコネクションクローズ
			DBUtil.close(conn);

			// An empty search gives null instead of an empty book, even though the temporary rate
			// table was already filled; callers must test for null.
			if (!isDataExist) {
				return null;
			}

			// The book now holds one header and one view per search row, plus all detail rows, in
			// search order.
			return book;

		} catch (Exception e) {
			// Wraps any exception, including TExceptions from the helper methods, in a new
			// TException.
			throw new TException(e);

		} finally {
			// Runs even when an exception was thrown, so the connection opened at the start is
			// closed on every path.
			DBUtil.close(conn);
		}
	}
	
    /**
     * 会社情報取得
     * 
     * @param companyCode
     * @return 会社
     * @throws TException
     */
    protected Company getCompany(String companyCode) throws TException {

        // An empty or null code falls back to getCompany() with no argument, the same source
        // getJpyDecimalPoint and getUsdDecimalPoint read their decimal places from.
        if (Util.isNullOrEmpty(companyCode)) {
            return getCompany();
        }

        // containsKey rather than a null check on get means a null result from CompanyManager is
        // cached too and not looked up again in this run.
        if (companyMap.containsKey(companyCode)) {
            return companyMap.get(companyCode);
        }

        // Only codes not yet cached reach the CompanyManager component, so each owner code is
        // fetched at most once per call of get().
        CompanyManager cm = (CompanyManager) getComponent(CompanyManager.class);
        Company company = cm.get(companyCode);

        // The cache is keyed by owner code and filled on first use; get() resets it at the start
        // of every report.
        companyMap.put(companyCode, company);

        return company;
    }

	/**
	 * 期首月から12ヶ月分の各月の期間を設定
	 *
	 * @param condition
	 */
	protected void setupBeginningOfPeriod(ShipEstimateResultCondition condition) {

		// The fiscal year comes from the condition and the starting month from companyInfo, so
		// get() must set companyInfo for the current row before calling this method.
		int year = condition.getYear();
		int mon = companyInfo.getFiscalPeriod().getMonthBeginningOfPeriod();

		// The twelve ranges start at mon and step one month each; whenever mon is above 1 the
		// later calls receive month numbers above 12 (mon 4 gives months 4 to 15), so crossing
		// into the next calendar year depends on how DateUtil treats such months.
		condition.setFromDate1(DateUtil.getDate(year, mon + 0, 1));
		condition.setToDate1(DateUtil.getLastDate(year, mon + 0));
		condition.setFromDate2(DateUtil.getDate(year, mon + 1, 1));
		condition.setToDate2(DateUtil.getLastDate(year, mon + 1));
		condition.setFromDate3(DateUtil.getDate(year, mon + 2, 1));
		condition.setToDate3(DateUtil.getLastDate(year, mon + 2));
		condition.setFromDate4(DateUtil.getDate(year, mon + 3, 1));
		condition.setToDate4(DateUtil.getLastDate(year, mon + 3));
		condition.setFromDate5(DateUtil.getDate(year, mon + 4, 1));
		condition.setToDate5(DateUtil.getLastDate(year, mon + 4));
		condition.setFromDate6(DateUtil.getDate(year, mon + 5, 1));
		condition.setToDate6(DateUtil.getLastDate(year, mon + 5));
		condition.setFromDate7(DateUtil.getDate(year, mon + 6, 1));
		condition.setToDate7(DateUtil.getLastDate(year, mon + 6));
		condition.setFromDate8(DateUtil.getDate(year, mon + 7, 1));
		condition.setToDate8(DateUtil.getLastDate(year, mon + 7));
		condition.setFromDate9(DateUtil.getDate(year, mon + 8, 1));
		condition.setToDate9(DateUtil.getLastDate(year, mon + 8));
		condition.setFromDate10(DateUtil.getDate(year, mon + 9, 1));
		condition.setToDate10(DateUtil.getLastDate(year, mon + 9));
		condition.setFromDate11(DateUtil.getDate(year, mon + 10, 1));
		condition.setToDate11(DateUtil.getLastDate(year, mon + 10));
		condition.setFromDate12(DateUtil.getDate(year, mon + 11, 1));
		// toDate12 is the last day of the twelfth fiscal month, which get() uses with fromDate1 to
		// compute the header day count.
		condition.setToDate12(DateUtil.getLastDate(year, mon + 11));
	}

	/**
	 * 見積レートテーブル生成・設定
	 *
	 * @param conn
	 * @param condition
	 * @throws TException
	 *             例外処理
	 */
	@Override
	public void setEstimationRate(Connection conn, ShipEstimateResultCondition condition) throws TException {

		// This method is public and can be called outside get(), so it looks up the temporary
		// table name itself when no earlier call set the field.
		if (Util.isNullOrEmpty(tempTableName)) {
			// テンポラリーテーブル名
			TempTableNameGetterSetting bgs = (TempTableNameGetterSetting) get(TempTableNameGetterSetting.class);
			tempTableName = bgs.getTemporaryWorkTableName(condition, "T_SC_ESTIMATE_RATE");
		}

		// テーブルのTRANCATE
		DBUtil.execute(conn, new StringBuilder(" TRUNCATE TABLE ").append(tempTableName).toString());
		
		// MySQLの場合
		if (DBUtil.isUseMySQL) {
		    // On MySQL a DELETE runs after the TRUNCATE; either way the table is empty before the
		    // rows below are inserted.
		    DBUtil.execute(conn, new StringBuilder(" DELETE FROM ").append(tempTableName).toString());
		}

		// This first builder is replaced by a new one for every month inside the loop below.
		SQLCreator sql = new SCSQLCreator();

		// 前年度から翌年度まで算出
		for (int nendo = condition.getYear() - 1; nendo <= condition.getYear() + 1; nendo++) {

			// 年度のレート
			String rateSql = new StringBuilder("SELECT RATE FROM OW_RATE_MANAGE_MST WHERE RATE_TYPE = '01' AND FISCAL_YEAR = ")
				.append(nendo).toString();

			// The rate for each of the three fiscal years is read separately and formatted into
			// the SQL as plain text with toPlainString.
			BigDecimal exRate = DecimalUtil.toBigDecimalNVL(DBUtil.selectOne(conn, rateSql));

			// レート科目が登録されていないか、
			// レート科目に値が設定されていない場合
			if (DecimalUtil.isNullOrZero(exRate)) {
				// A missing or zero rate for any year from year-1 to year+1 stops the whole report
				// with a message naming that year, before that year's months are inserted.
				throw new TException("W01123",
					new Object[] { new StringBuilder(String.valueOf(getWord("C10305"))).append(":").append(nendo).toString(),
							getWord("C00556") });
			}

			// 1～12月度分算出する
			for (int tukido = 1; tukido <= 12; tukido++) {

				/////////////////////////////
				// 見積請求レート(年度)の计算
				/////////////////////////////
				String sum = new StringBuilder("SUM(NVL(AMOUNT_YEN_").append(tukido)
						.append(", 0)) + SUM(NVL(AMOUNT_DOLL_")
							.append(tukido).append(
									", 0)) * ").append(exRate.toPlainString())
										.toString();

				// A new builder per month means each INSERT is assembled from empty text and its
				// own bound values.
				sql = new SCSQLCreator();

				// The empty fragment only starts the builder; the INSERT text follows.
				sql.add("");
				// Inserts one row per owner/vessel/manager/year group for the current month into
				// the temporary table joined later by getDetailData.
				sql.add(new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ").toString());
				sql.add("     KAI_CODE ");
				sql.add("    ,VESSEL_CODE ");
				sql.add("    ,MANAGER_COMPANY ");
				sql.add("    ,TARGET_YEAR ");
				sql.add("    ,TUKIDO ");
				sql.add("    ,RATE) ");
				sql.add(" SELECT ");
				sql.add("     KAI_CODE ");
				sql.add("    ,VESSEL_CODE ");
				sql.add("    ,MANAGER_COMPANY ");
				sql.add("    ,TARGET_YEAR ");
				// The month number is bound as a constant output column, so all rows of this
				// INSERT carry the same TUKIDO.
				sql.add("    ,? TUKIDO ", tukido);
				// RATE is the group's share of the month's estimate, falling back to 1 when the
				// denominator is null or zero. Example: with exRate 100, manager A has yen 300 and
				// dollars 2, giving 500; manager B has 500; BUNBO is 1000, so A's RATE is 0.5.
				sql.add("    ,CASE WHEN NVL(BUNBO, 0) = 0 THEN 1 ELSE (BUNSI / BUNBO) END RATE ");
				sql.add(" FROM ( ");
				sql.add("     SELECT ");
				sql.add("         est.KAI_CODE ");
				sql.add("        ,est.VESSEL_CODE ");
				sql.add("        ,est.MANAGER_COMPANY ");
				sql.add("        ,est.TARGET_YEAR ");
				// BUNSI is this manager's converted total for the month: yen plus dollars times
				// exRate for that fiscal year.
				sql.add(new StringBuilder("        ,").append(sum).append(" AS BUNSI ").toString());
				// BUNBO is the same monthly sum over every estimate row of the owner, vessel and
				// year, without a manager filter, so each manager's RATE is a share of the
				// vessel's total.
				sql.add(new StringBuilder("        ,( SELECT ").append(sum).toString());
				sql.add("           FROM OW_SHIP_ESTIMATE_DTL estsum ");
				sql.add("           WHERE estsum.KAI_CODE    = est.KAI_CODE ");
				sql.add("           AND   estsum.VESSEL_CODE = est.VESSEL_CODE ");
				sql.add("           AND   estsum.TARGET_YEAR = est.TARGET_YEAR ");
				sql.add("        ) AS BUNBO ");
				sql.add("     FROM OW_SHIP_ESTIMATE_DTL est ");
				// The outer loop covers year-1 to year+1, so actuals dated in a neighbouring
				// fiscal year still find a rate row when joined by year and month.
				sql.add("     WHERE est.TARGET_YEAR = ?", nendo);
				// These filters use the caller's values, because get() calls this method before
				// the search loop overwrites owner, vessel and manager codes.
				if (!Util.isNullOrEmpty(condition.getOwnerCode())) {
					sql.add("     AND  est.KAI_CODE = ? ", condition.getOwnerCode());
				}
				// An empty vessel code leaves the vessel unrestricted, so every vessel of the
				// selected owners gets rate rows.
				if (!Util.isNullOrEmpty(condition.getVesselCode())) {
					sql.add("     AND  est.VESSEL_CODE = ? ", condition.getVesselCode());
				}
				// The manager filter applies to the outer grouped rows only; BUNBO above still
				// sums every manager of the vessel.
				if (!Util.isNullOrEmpty(condition.getManagerCode())) {
					sql.add("     AND  est.MANAGER_COMPANY = ? ", condition.getManagerCode());
				}
				// The three code lists are read in parallel by index, so ownerCodeList and
				// managerCodeList must be non-null and at least as long as vesselCodeList, or
				// get(j) throws.
				if (condition.getOwnerCodeList() != null && condition.getVesselCodeList() != null
						&& !condition.getVesselCodeList().isEmpty()) {

					// Starting with the always-false 1 = 2 lets each tuple be appended with OR,
					// and a row passes only when it matches one owner/vessel/manager tuple.
					sql.add("     AND ( 1 = 2 ");

					for (int j = 0; j < condition.getVesselCodeList().size(); j++) {

						sql.add("       OR (est.KAI_CODE = ?  ", condition.getOwnerCodeList().get(j));
						sql.add("       AND est.VESSEL_CODE = ?", condition.getVesselCodeList().get(j));
						sql.add("       AND est.MANAGER_COMPANY = ?) ", condition.getManagerCodeList().get(j));
					}

					sql.add(" ) ");
				}

				// Grouping by manager as well as owner, vessel and year gives one rate row per
				// manager and month.
				sql.add(" GROUP  BY est.KAI_CODE ");
				sql.add("          ,est.VESSEL_CODE ");
				sql.add("          ,est.MANAGER_COMPANY ");
				sql.add("          ,est.TARGET_YEAR ");
				// Groups whose monthly total is zero get no temporary row; in getDetailData the
				// left join then yields a null est.RATE, and the NVL(est.RATE, 0) multiplier turns
				// their actual amounts into 0.
				sql.add(new StringBuilder(" HAVING ").append(sum).append(" <> 0 ").toString());

				// The derived table is aliased est so the outer SELECT can read its columns.
				sql.add(" ) est ");

				// One INSERT runs per month for each of the three years, 36 statements in all for
				// a complete run.
				DBUtil.execute(conn, sql);
			}
		}
	}

	/**
	 * 検索結果を帳票に設定
	 *
	 * @param rsDetail
	 * @param book
	 * @param usd
	 * @param header
	 * @param view
	 * @return 帳票
	 * @throws SQLException
	 */
	protected ShipEstimateResultContrastBook mapping(ResultSet rsDetail, ShipEstimateResultContrastBook book,
		Currency usd, ShipEstimateResultContrastHeader header, ShipEstimateResultViewObject view)
		throws SQLException {

		// The header is added before any detail, even when the detail query returns no rows.
		book.addHeader(header);

		// Each row of the detail query becomes one detail line, including the TOTAL row, in the
		// order the query sorted them.
		while (rsDetail.next()) {
			ShipEstimateResultContrastDetail detail = new ShipEstimateResultContrastDetail();
			detail.setDecimalPoint(usd.getDecimalPoint());
			// Group code and name come from the group list built in getDetailData; the name can be
			// null when no group master row matches.
			detail.setCostItemGrpName(rsDetail.getString("COST_ITEM_GRP_NAMES"));
			detail.setCostItemGrpCode(rsDetail.getString("SC_ITEM_GRP_CODE"));

			// 円
			detail.setEstOwYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_OW_YEN")));
			detail.setEstLsYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_LS_YEN")));
			// The column name spelled EST_SHIP_MANAGEARS_ must match the alias used in the SQL of
			// getDetailData.
			detail.setEstShipManagersYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_MANAGEARS_YEN")));
			detail.setEstShipSmTotalYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_SM_TOTAL_YEN")));
			detail.setEstGTotalYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_G_TOTAL_YEN")));
			detail.setActOwYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_OW_YEN")));
			detail.setActSmYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_SM_YEN")));
			detail.setActTotalYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_TOTAL_YEN")));
			detail.setActPerEstOwYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_OW_YEN")));
			detail.setActPerEstSmYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_SM_YEN")));
			detail.setActPerEstTotalYen(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_TOTAL_YEN")));

			// 米ドル
			detail.setEstOwDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_OW_DOLL")));
			detail.setEstLsDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_LS_DOLL")));
			detail.setEstShipManagersDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_MANAGEARS_DOLL")));
			detail.setEstShipSmTotalDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_SM_TOTAL_DOLL")));
			detail.setEstGTotalDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_G_TOTAL_DOLL")));
			detail.setActOwDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_OW_DOLL")));
			detail.setActSmDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_SM_DOLL")));
			detail.setActTotalDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_TOTAL_DOLL")));
			detail.setActPerEstOwDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_OW_DOLL")));
			detail.setActPerEstSmDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_SM_DOLL")));
			detail.setActPerEstTotalDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_TOTAL_DOLL")));

			// 合計
			detail.setEstOwSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_OW_SUM")));
			detail.setEstLsSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_LS_SUM")));
			detail.setEstShipManagersSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_MANAGEARS_SUM")));
			detail.setEstShipSmTotalSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_SM_TOTAL_SUM")));
			// The SQL alias is EST_SHIP_G_TOTAL_SUM while the setter is for the G total; renaming
			// either side breaks the mapping.
			detail.setEstGTotalSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_SHIP_G_TOTAL_SUM")));
			// EST_YEN_PER_DOLL and ACT_YEN_PER_DOLL are percentages computed in the final SELECT,
			// rounded to four decimal places.
			detail.setEstYenPerDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("EST_YEN_PER_DOLL")));
			detail.setActOwSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_OW_SUM")));
			detail.setActSmSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_SM_SUM")));
			detail.setActTotalSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_TOTAL_SUM")));
			detail.setActYenPerDoll(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_YEN_PER_DOLL")));
			detail.setActPerEstOwSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_OW_SUM")));
			detail.setActPerEstSmSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_SM_SUM")));
			detail.setActPerEstTotalSum(DecimalUtil.avoidNull(rsDetail.getBigDecimal("ACT_PER_EST_TOTAL_SUM")));

			// Every row is appended to the single detail list of the book, so details of all
			// vessels follow one another in that list.
			book.addDetail(detail);

			// 合計行の値を本体に設定
			if ("TOTAL".equals(detail.getCostItemGrpCode())) {
				// Estimate grand totals in yen, dollars and the chosen sum currency are copied
				// from the TOTAL detail.
				view.setEstSumJpy(detail.getEstGTotalYen());
				view.setEstSumUsd(detail.getEstGTotalDoll());
				view.setEstSumUsdSum(detail.getEstGTotalSum());
				// Actual totals are copied the same way, so the view repeats the bottom line of
				// this vessel's details.
				view.setActSumJpy(detail.getActTotalYen());
				view.setActSumUsd(detail.getActTotalDoll());
				view.setActSumUsdSum(detail.getActTotalSum());
			}
		}

		// One view per call is added after all of this vessel's details.
		book.addView(view);

		// The same book instance is returned, and get() assigns it back to its local variable.
		return book;
	}

	/**
	 * 帳票対象の船舶一覧取得
	 *
	 * @param statement
	 * @param condition
	 * @return 検索結果
	 * @throws TException
	 */
	protected ResultSet getSearchList(Statement statement, ShipEstimateResultCondition condition) throws TException {

		// The search query uses the plain SQLCreator, not SCSQLCreator, since it is run as a
		// SELECT here.
		SQLCreator sql = new SQLCreator();

		// These columns are exactly those get() reads: codes, vessel names, company name and
		// manager name.
		sql.add(" SELECT ");
		sql.add("     ovm.KAI_CODE ");
		sql.add("    ,ovm.VESSEL_CODE ");
		sql.add("    ,oseh.MANAGER_COMPANY ");
		sql.add("    ,ovm.VESSEL_NAME ");
		sql.add("    ,ovm.VESSEL_NAME_S ");
		sql.add("    ,em.KAI_NAME ");
		sql.add("    ,tm.TRI_NAME ");
		// Starts from the vessel master; the extra conditions on the estimate header sit in the ON
		// clause, so they decide which header row joins, while the WHERE clause below decides
		// which vessels are read.
		sql.add(" FROM CM_VESSEL_MST ovm ");
		sql.add("     LEFT JOIN OW_SHIP_ESTIMATE_HDR oseh ");
		sql.add("     ON  oseh.KAI_CODE    = ovm.KAI_CODE ");
		sql.add("     AND oseh.VESSEL_CODE = ovm.VESSEL_CODE  ");
		// Only estimate headers of the report's fiscal year are joined.
		sql.add("     AND oseh.EST_YEAR    = ?", condition.getYear());
		if (!Util.isNullOrEmpty(condition.getManagerCode())) {
			sql.add("     AND oseh.MANAGER_COMPANY = ?", condition.getManagerCode());
		}
		// The same parallel-list rule as in setEstimationRate applies: all three lists are indexed
		// by the vessel list's position.
		if (condition.getOwnerCodeList() != null && condition.getVesselCodeList() != null
			&& !condition.getVesselCodeList().isEmpty()) {
			sql.add("     AND ( 1 = 2 ");
			for (int i = 0; i < condition.getVesselCodeList().size(); i++) {
				sql.add("       OR ( oseh.KAI_CODE       = ?  ", condition.getOwnerCodeList().get(i));
				sql.add("       AND oseh.VESSEL_CODE     = ?", condition.getVesselCodeList().get(i));
				sql.add("       AND oseh.MANAGER_COMPANY = ? ) ", condition.getManagerCodeList().get(i));
			}
			sql.add("     ) ");
		}
		// ENV_MST supplies KAI_NAME for the owner and TRI_MST supplies TRI_NAME for the manager
		// code.
		sql.add("     LEFT JOIN ENV_MST em ");
		sql.add("     ON ovm.KAI_CODE = em.KAI_CODE  ");
		sql.add("     LEFT JOIN TRI_MST tm ");
		sql.add("     ON  oseh.KAI_CODE        = tm.KAI_CODE ");
		sql.add("     AND oseh.MANAGER_COMPANY = tm.TRI_CODE  ");
		// WHERE 1 = 1 lets each optional filter below start with AND.
		sql.add(" WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getOwnerCode())) {
			sql.add(" AND ovm.KAI_CODE = ?", condition.getOwnerCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add(" AND ovm.VESSEL_CODE = ?", condition.getVesselCode());
		}
		// On the vessel master only owner and vessel pairs are checked; the manager part of the
		// tuple is applied in the join above.
		if (condition.getOwnerCodeList() != null && condition.getVesselCodeList() != null
				&& !condition.getVesselCodeList().isEmpty()) {
			sql.add(" AND ( 1 = 2 ");
			for (int i = 0; i < condition.getVesselCodeList().size(); i++) {
				sql.add("   OR ( ovm.KAI_CODE   = ? ", condition.getOwnerCodeList().get(i));
				sql.add("   AND ovm.VESSEL_CODE = ? ) ", condition.getVesselCodeList().get(i));
			}
			sql.add(" ) ");
		}
		// A vessel is listed when any of these EXISTS holds: an estimate header for the year,
		// owner running-cost payment details in the date range, accruals when estInc is set, or
		// ship cost details paid in the range.
		sql.add(" AND ( EXISTS ( SELECT 1 ");
		sql.add("                FROM  OW_SHIP_ESTIMATE_HDR hdr ");
		sql.add("                WHERE hdr.KAI_CODE        = ovm.KAI_CODE ");
		sql.add("                AND   hdr.VESSEL_CODE     = ovm.VESSEL_CODE ");
		sql.add("                AND   hdr.MANAGER_COMPANY = oseh.MANAGER_COMPANY ");
		sql.add("                AND   hdr.EST_YEAR        = ? ) ", condition.getYear());
		sql.add("    OR EXISTS ( SELECT 1 ");
		sql.add("                FROM   SC_SIHA_DTL dtl ");
		sql.add("                    LEFT OUTER JOIN SC_SIHA_HDR hdr ");
		sql.add("                    ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                    AND dtl.DEN_NO   = hdr.DEN_NO ");
		// These payment detail filters match the ones getDetailData uses for its 'ow' actual rows.
		sql.add("                WHERE dtl.SIHA_KBN  = ? ", PaymentDetailType.OWNERS.code);
		sql.add("                AND   dtl.SC_KBN    = ? ", ShipCostType.RUNNING.code);
		sql.add("                AND   dtl.KAI_CODE  = ovm.KAI_CODE ");
		sql.add("                AND   dtl.VSL_CODE  = ovm.VESSEL_CODE ");
		sql.add("                AND   hdr.SIHA_CODE = oseh.MANAGER_COMPANY ");
		// Slip dates are compared with the from and to dates of the condition, inclusive at both
		// ends.
		sql.add("                AND   hdr.DEN_DATE >= ? ", condition.getFromYmDate());
		sql.add("                AND   hdr.DEN_DATE <= ? ", condition.getToYmDate());
		// The OD and OM codes are passed as one array parameter that forms the IN list.
		sql.add("                AND   hdr.OD_KBN   IN ? ", new String[] { ODType.OD.code, ODType.OM.code });
		sql.add("               ) ");
		// Accruals only widen the search when estInc is set, matching the branch that adds
		// accruals in getDetailData.
		if (condition.isEstInc()) {
			sql.add("    OR EXISTS ( SELECT 1 ");
			sql.add("                FROM   SC_ACCRUAL_OD dtl ");
			sql.add("                WHERE dtl.KAI_CODE  = ovm.KAI_CODE ");
			sql.add("                AND   dtl.VSL_CODE  = ovm.VESSEL_CODE ");
			sql.add("                AND   dtl.SUP_CODE  = oseh.MANAGER_COMPANY ");
			// Accruals match only rows whose TGT_DATE equals the end date exactly.
			sql.add("                AND   dtl.TGT_DATE  = ? ", condition.getToYmDate());
			sql.add("               ) ");
		}
		// Ship cost details with the MD order type and an actual payday in the range correspond to
		// the 'sm' actual rows in getDetailData.
		sql.add("    OR EXISTS ( SELECT 1 ");
		sql.add("                FROM  SC_SHIP_COST_DTL dtl ");
		sql.add("                    LEFT OUTER JOIN SC_SHIP_COST_HDR hdr ");
		sql.add("                    ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                    AND dtl.ORDER_NO = hdr.ORDER_NO ");
		sql.add("                WHERE hdr.OD_KBN         = ? ", ODType.MD.code);
		sql.add("                AND   dtl.KAI_CODE       = ovm.KAI_CODE ");
		sql.add("                AND   hdr.VESSEL_CODE    = ovm.VESSEL_CODE ");
		sql.add("                AND   hdr.SIHA_CODE      = oseh.MANAGER_COMPANY ");
		sql.add("                AND   dtl.ACTUAL_PAYDAY >= ? ", condition.getFromYmDate());
		sql.add("                AND   dtl.ACTUAL_PAYDAY <= ? ) ", condition.getToYmDate());
		sql.add("     ) ");
		// This ordering sets the order in which headers, views and details are appended to the
		// book.
		sql.add(" ORDER BY ");
		sql.add("     oseh.EST_YEAR ");
		sql.add("    ,ovm.KAI_CODE ");
		sql.add("    ,ovm.VESSEL_CODE ");
		sql.add("    ,oseh.MANAGER_COMPANY ");

		// The result set stays open and is closed by get(); since statementSearch ran
		// getOwRateManageMst just before, that earlier result set must already be closed, which
		// getOwRateManageMst does.
		ResultSet rsHeader = DBUtil.select(statement, sql);

		return rsHeader;
	}

	/**
	 * ＯＷ管理レートマスタより為替レート取得
	 *
	 * @param statement
	 * @param condition
	 * @return 為替レート
	 * @throws TException
	 */
	protected BigDecimal getOwRateManageMst(Statement statement, ShipEstimateResultCondition condition)
			throws TException {

		// DBコネクション
		Connection conn = DBUtil.getConnection();

		// ONE is the fallback rate when no master row is found.
		BigDecimal owRate = BigDecimal.ONE;

		// SQL errors are wrapped as TException by the catch below.
		try {
			SQLCreator sql = new SQLCreator();

			// Reads RATE_TYPE '01' for the report's fiscal year, the same filter getHeaderData
			// uses.
			sql.add(" SELECT RATE FROM OW_RATE_MANAGE_MST ");
			sql.add(" WHERE FISCAL_YEAR = ?", condition.getYear());
			sql.add(" AND   RATE_TYPE   = '01' ");

			ResultSet rs = DBUtil.select(statement, sql);

			// If several rows match, the last one read wins.
			while (rs.next()) {
				owRate = rs.getBigDecimal("RATE");
			}

			// Closing this result set frees statementSearch for getSearchList, which get() runs on
			// it next.
			DBUtil.close(rs);

		} catch (Exception e) {
			// Any failure becomes a TException, which get() wraps once more.
			throw new TException(e);

		} finally {
			// Closes the connection opened at the start of this method; the query itself ran on
			// the statement that was passed in.
			DBUtil.close(conn);
		}

		// A null or zero RATE becomes 1, so the divisions by owRate in getDetailData never divide
		// by zero; with no rate, yen and dollars convert 1 to 1.
		if (DecimalUtil.isNullOrZero(owRate)) {
			owRate = BigDecimal.ONE;
		}

		// This rate is used for every vessel of the run, since get() reads it once before the
		// loop.
		return owRate;
	}

	/**
	 * 帳票ヘッダ部取得
	 *
	 * @param statement
	 * @param condition
	 * @return 帳票ヘッダ部
	 * @throws TException
	 */
	protected ResultSet getHeaderData(Statement statement, ShipEstimateResultCondition condition) throws TException {

		// Same query as getOwRateManageMst, but without the fallback to 1; get() sets the header
		// rate only when a row exists.
		SQLCreator sql = new SQLCreator();
		// OW_RATE_MANAGE_MSTより為替レートを取得
		sql.add(" SELECT RATE ");
		sql.add(" FROM OW_RATE_MANAGE_MST ");
		// Only the fiscal year filters the rows, so owner, vessel and manager do not affect this
		// rate.
		sql.add(" WHERE FISCAL_YEAR = ? ", condition.getYear());
		sql.add(" AND   RATE_TYPE   = '01' ");

		// The open result set is returned, and get() closes it together with its statement.
		ResultSet rsHeader = DBUtil.select(statement, sql);

		return rsHeader;
	}

	/**
	 * 帳票明細部取得
	 *
	 * @param statement
	 * @param condition
	 * @param owRate
	 * @return 帳票明細部
	 * @throws TException
	 */
	protected ResultSet getDetailData(Statement statement, ShipEstimateResultCondition condition, BigDecimal owRate)
		throws TException {

		// The first two builders hold the month-column sums, estSell the estimate part,
		// actSell_sub the raw actual rows and actSell their per-group aggregates.
		SQLCreator ttlEstJpy = new SQLCreator();
		// Like ttlEstJpy, this builder is only used through toSQL() spliced into other SQL text.
		SQLCreator ttlEstUsd = new SQLCreator();
		// The estimate query holds one row per cost item group plus a TOTAL row.
		SQLCreator estSell   = new SQLCreator();
		// actSell wraps actSell_sub twice, once grouped by cost item group and once as a TOTAL
		// row.
		SQLCreator actSell   = new SQLCreator();
		// actSell_sub yields one row per source document line with KBN, group, currency, rate and
		// both converted amounts.
		SQLCreator actSell_sub = new SQLCreator();

		// Uses the company of the current search row, which get() stored in companyInfo just
		// before.
		FiscalPeriod fp = companyInfo.getFiscalPeriod();

		// FiscalPeriod turns the two range dates into fiscal month numbers that choose which
		// AMOUNT_YEN_n and AMOUNT_DOLL_n columns are summed.
		int tukidoFrom = fp.getFiscalMonth(condition.getFromYmDate());
		int tukidoTo = fp.getFiscalMonth(condition.getToYmDate());

		//[見積明細]
		// 円と米ドルの総合計を算出
		ttlEstJpy.add(" est.AMOUNT_YEN_?", tukidoFrom);
		// The month number is written into the column name, which relies on toSQL() putting the
		// bound number into the text; a range from 3 to 5 gives est.AMOUNT_DOLL_3 +
		// est.AMOUNT_DOLL_4 + est.AMOUNT_DOLL_5.
		ttlEstUsd.add(" est.AMOUNT_DOLL_?", tukidoFrom);

		// When tukidoTo is not greater than tukidoFrom the loop adds nothing, and only the first
		// month is summed.
		for (int tuki = tukidoFrom + 1; tuki <= tukidoTo; tuki++) {
			ttlEstJpy.add(" + est.AMOUNT_YEN_?", tuki);
			ttlEstUsd.add(" + est.AMOUNT_DOLL_?", tuki);
		}

		// 見積明細（セール）
		estSell.add(" SELECT ");
		// The estimate part is grouped by the cost item group of the link master, aliased
		// SC_ITEM_GRP_CODE for the join below.
		estSell.add("     itm.COST_ITEM_GRP_CODE SC_ITEM_GRP_CODE ");

		// 見積日本円をSQL化
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN <> ? ", ODType.MD.code);
		// EST_OW_YEN sums rows whose COST_KBN is not the MD code; LS and MANAGEARS split the MD
		// rows by LUMPSUM_KBN '1' and '0', SM_TOTAL sums all MD rows, and G_TOTAL sums every row.
		// A row with null COST_KBN fails both tests and counts only in G_TOTAL.
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_OW_YEN ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '1' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_LS_YEN ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '0' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_SHIP_MANAGEARS_YEN ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_SHIP_SM_TOTAL_YEN ").toString());
		// The grand total has no CASE, so it also counts rows that fit no category above.
		estSell.add(new StringBuilder("    ,SUM( ").append(ttlEstJpy.toSQL()).append(" ) EST_G_TOTAL_YEN ").toString());

		// 見積米ドルをSQL化
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN <> ? ", ODType.MD.code);
		// The dollar columns repeat the same five categories over the AMOUNT_DOLL_n sum.
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END) EST_OW_DOLL").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '1' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_LS_DOLL ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '0' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_SHIP_MANAGEARS_DOLL ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_SHIP_SM_TOTAL_DOLL ").toString());
		estSell.add(new StringBuilder("    ,SUM( ").append(ttlEstUsd.toSQL()).append(" ) EST_G_TOTAL_DOLL ").toString());
		// The link master is joined by subject code; estimate rows without a link are grouped
		// under a null code, which no row of the group list matches.
		estSell.add(" FROM OW_SHIP_ESTIMATE_DTL est ");
		estSell.add("     LEFT OUTER JOIN OW_KMK_LINK_MST itm ");
		estSell.add("     ON  est.KAI_CODE     = itm.KAI_CODE ");
		estSell.add("     AND est.SUBJECT_CODE = itm.CFP_SUBJECT_CODE ");
		// Owner, year and vessel are always bound; only the manager filter is optional.
		estSell.add(" WHERE est.KAI_CODE    = ?", condition.getOwnerCode());
		estSell.add(" AND   est.TARGET_YEAR = ?", condition.getYear());
		estSell.add(" AND   est.VESSEL_CODE = ?", condition.getVesselCode());
		// With an empty manager code, estimates of every manager of the vessel are summed.
		if (!Util.isNullOrEmpty(condition.getManagerCode())) {
			estSell.add(" AND   est.MANAGER_COMPANY = ?", condition.getManagerCode());
		}
		// One estimate row per group code; the TOTAL branch below repeats the aggregates without
		// grouping.
		estSell.add(" GROUP BY itm.COST_ITEM_GRP_CODE");

		// 見積明細（計）
		estSell.add(" UNION ALL ( ");
		// The TOTAL branch sums every matching estimate row, including rows without a group link,
		// so TOTAL can exceed the sum of the listed groups.
		estSell.add(" SELECT");
		estSell.add("     'TOTAL' SC_ITEM_GRP_CODE");

		// 見積日本円
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN <> ? ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_OW_YEN ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '1' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_LS_YEN ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '0' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_SHIP_MANAGEARS_YEN ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstJpy.toSQL()).append(" ELSE 0 END ) EST_SHIP_SM_TOTAL_YEN ").toString());
		estSell.add(new StringBuilder("    ,SUM( ").append(ttlEstJpy.toSQL()).append(" ) EST_G_TOTAL_YEN ").toString());

		// 見積米ドル
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN <> ? ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_OW_DOLL ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '1' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_LS_DOLL ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? AND itm.LUMPSUM_KBN = '0' ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_SHIP_MANAGEARS_DOLL ").toString());
		estSell.add("    ,SUM( CASE WHEN est.COST_KBN = ? ", ODType.MD.code);
		estSell.add(new StringBuilder("               THEN ").append(ttlEstUsd.toSQL()).append(" ELSE 0 END ) EST_SHIP_SM_TOTAL_DOLL ").toString());
		estSell.add(new StringBuilder("    ,SUM( ").append(ttlEstUsd.toSQL()).append(" ) EST_G_TOTAL_DOLL ").toString());

		estSell.add(" FROM OW_SHIP_ESTIMATE_DTL est ");
		estSell.add("     LEFT OUTER JOIN OW_KMK_LINK_MST itm ");
		estSell.add("     ON  est.KAI_CODE     = itm.KAI_CODE ");
		estSell.add("     AND est.SUBJECT_CODE = itm.CFP_SUBJECT_CODE ");
		estSell.add(" WHERE est.KAI_CODE    = ? ", condition.getOwnerCode());
		estSell.add(" AND   est.TARGET_YEAR = ? ", condition.getYear());
		estSell.add(" AND   est.VESSEL_CODE = ? ", condition.getVesselCode());
		if (!Util.isNullOrEmpty(condition.getManagerCode())) {
			estSell.add(" AND   est.MANAGER_COMPANY = ? ", condition.getManagerCode());
		}
		// Closes the parenthesis opened by UNION ALL ( above.
		estSell.add(" )");

		//[実績明細]
		actSell_sub.add(" SELECT ");
		// The outer select renames CUR_CODE_SUM to CUR_CODE, so later CASE tests see the
		// relabelled currency, not the slip's own one.
		actSell_sub.add("     KBN, ");
		actSell_sub.add("     SC_ITEM_GRP_CODE, ");
		actSell_sub.add("     CUR_CODE_SUM CUR_CODE, ");
		actSell_sub.add("     CUR_RATE, ");
		actSell_sub.add("     LCL_AMOUNT, ");
		actSell_sub.add("     DOLL_AMT ");
		// The derived table that follows is either the payment rows alone or, with estInc,
		// payments and accruals grouped together.
		actSell_sub.add(" FROM ( ");

		// 実績(売り)
		String multi = " * NVL( est.RATE, 0 ) ";

		// The key currency chooses the conversion branch below and is also the label given to
		// currencies other than JPY and USD.
		String keyCurrency = companyInfo.getAccountConfig().getKeyCurrency().getCode();
		// レート換算方法を取得する
		ConvertType convertType = companyInfo.getAccountConfig().getConvertType();
		
		// 小数第n位
		int jpyDecimal = getJpyDecimalPoint();
		// Both decimal counts come from getCompany() with no argument, not from companyInfo.
		int usdDecimal = getUsdDecimalPoint();

		// With estInc, payment and accrual rows are summed together per KBN, group, currency and
		// rate before the outer select.
		if (condition.isEstInc()) {
			// [仕入伝票](代弁集計)
			actSell_sub.add("     SELECT ");
			actSell_sub.add("         KBN , ");
			actSell_sub.add("         SC_ITEM_GRP_CODE , ");
			actSell_sub.add("         CUR_CODE_HDR , ");
			actSell_sub.add("         CUR_RATE , ");
			actSell_sub.add("         CUR_CODE_SUM , ");
			// Only amounts are summed; the grouping columns are kept as they are.
			actSell_sub.add("         SUM(LCL_AMOUNT) LCL_AMOUNT, ");
			actSell_sub.add("         SUM(DOLL_AMT) DOLL_AMT ");
			actSell_sub.add("     FROM ( ");
		}
		// Owner payment detail lines are tagged 'ow', which actSell uses to split OW actuals from
		// 'sm' actuals.
		actSell_sub.add("     SELECT ");
		actSell_sub.add("         'ow' KBN, ");
		actSell_sub.add("         dtl.SC_ITEM_GRP_CODE, ");
		actSell_sub.add("         hdr.CUR_CODE CUR_CODE_HDR, ");
		actSell_sub.add("         dtl.CUR_RATE, ");
		// Currencies other than JPY and USD are relabelled as the key currency, so with key JPY a
		// line in a third currency is summed as a JPY line.
		actSell_sub.add("         CASE WHEN hdr.CUR_CODE NOT IN ('JPY','USD') ");
		actSell_sub.add("              THEN ? ELSE hdr.CUR_CODE END CUR_CODE_SUM, ", keyCurrency);

		// LCL_AMOUNT is built as a yen value and DOLL_AMT as a dollar value, both scaled by the
		// NVL(est.RATE, 0) manager share.
		if (keyCurrency.equals("JPY")) {
			switch (convertType) {
				// Key JPY, multiplication: USD 100 with CUR_RATE 150, jpyDecimal 0 and est.RATE
				// 0.5 gives LCL_AMOUNT 15000 * 0.5 = 7500 and DOLL_AMT 100 * 0.5 = 50.
				case MULTIPLICATION:
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("\t          WHEN 'JPY' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("\t          WHEN 'USD' THEN ROUND(dtl.LCL_AMOUNT * dtl.CUR_RATE, ?) ", jpyDecimal);
					actSell_sub.add("             ELSE ROUND(dtl.LCL_AMOUNT * dtl.CUR_RATE, ?) ", jpyDecimal);
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" LCL_AMOUNT, ").toString());
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("\t          WHEN 'JPY' THEN ROUND(dtl.LCL_AMOUNT ");
					// owRate is appended as plain text rather than bound, while the decimal counts
					// are bound values.
					actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(") ").toString());
					actSell_sub.add("             WHEN 'USD' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             ELSE ROUND(ROUND(dtl.LCL_AMOUNT * dtl.CUR_RATE, ?) ", jpyDecimal);
					actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
					break;
				// Key JPY, division: the same cases as multiplication, but amounts are divided by
				// CUR_RATE to reach yen.
				case DIVIDE:
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("             WHEN 'JPY' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             WHEN 'USD' THEN ROUND(dtl.LCL_AMOUNT ");
					actSell_sub.add("                 / dtl.CUR_RATE, ?) ", jpyDecimal);
					actSell_sub.add("             ELSE ROUND(dtl.LCL_AMOUNT / dtl.CUR_RATE, ?)", jpyDecimal);
					actSell_sub.add(new StringBuilder("             END ").append(multi).append(" LCL_AMOUNT, ").toString());
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("             WHEN 'JPY' THEN ROUND(dtl.LCL_AMOUNT ");
					actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
					actSell_sub.add("             WHEN 'USD' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             ELSE ROUND(ROUND(dtl.LCL_AMOUNT / dtl.CUR_RATE, ?) ", jpyDecimal);
					actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
					break;
				default:
					break;
			}
		} else {
			// Key not JPY: LCL_AMOUNT turns USD into yen with owRate and DOLL_AMT turns JPY into
			// dollars with CUR_RATE.
			switch (convertType) {
				case MULTIPLICATION:
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("             WHEN 'JPY' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             WHEN 'USD' THEN ROUND(dtl.LCL_AMOUNT ");
					actSell_sub.add(new StringBuilder("                 * ").append(owRate).append(",").append(jpyDecimal).append(" ) ").toString());
					actSell_sub.add("             ELSE ROUND(ROUND(dtl.LCL_AMOUNT * dtl.CUR_RATE, ?) ", usdDecimal);
					actSell_sub.add(new StringBuilder("                 * ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS LCL_AMOUNT, ").toString());
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("             WHEN 'JPY' THEN ROUND(dtl.LCL_AMOUNT ");
					actSell_sub.add("                 * dtl.CUR_RATE, ?) ", usdDecimal);
					actSell_sub.add("             WHEN 'USD' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             ELSE ROUND(dtl.LCL_AMOUNT * dtl.CUR_RATE, ?) ", usdDecimal);
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
					break;
				// Division variant of the non-JPY key: JPY lines are divided by CUR_RATE to get
				// DOLL_AMT.
				case DIVIDE:
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("             WHEN 'JPY' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             WHEN 'USD' THEN ROUND(dtl.LCL_AMOUNT ");
					actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(jpyDecimal).append(" ) ").toString());
					actSell_sub.add("             ELSE ROUND(ROUND(dtl.LCL_AMOUNT / dtl.CUR_RATE, ?) ", usdDecimal);
					actSell_sub.add(new StringBuilder("                 * ").append(owRate).append(",").append(jpyDecimal).append(" ) ").toString());
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS LCL_AMOUNT, ").toString());
					actSell_sub.add("         CASE hdr.CUR_CODE ");
					actSell_sub.add("             WHEN 'JPY' THEN ROUND(dtl.LCL_AMOUNT ");
					actSell_sub.add("                 / dtl.CUR_RATE, ?) ", usdDecimal);
					actSell_sub.add("             WHEN 'USD' THEN dtl.LCL_AMOUNT ");
					actSell_sub.add("             ELSE ROUND(dtl.LCL_AMOUNT / dtl.CUR_RATE, ?) ", usdDecimal);
					actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
					break;
				default:
					break;
			}
		}
		// The inner join on number and date keeps only lines with a matching header; the order
		// header supplies ORDER_DATE and CMP_MST supplies CMP_KISYU.
		actSell_sub.add("     FROM SC_SIHA_DTL dtl");
		actSell_sub.add("         INNER JOIN SC_SIHA_HDR hdr ");
		actSell_sub.add("         ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		actSell_sub.add("         AND dtl.DEN_NO   = hdr.DEN_NO ");
		actSell_sub.add("         AND dtl.DEN_DATE = hdr.DEN_DATE ");
		actSell_sub.add("         LEFT JOIN SC_SHIP_COST_HDR orh ");
		actSell_sub.add("         ON  dtl.KAI_CODE = orh.KAI_CODE ");
		actSell_sub.add("         AND dtl.ORDER_NO = orh.ORDER_NO ");
		actSell_sub.add("         LEFT JOIN CMP_MST cmp ");
		actSell_sub.add("         ON cmp.KAI_CODE = dtl.KAI_CODE ");
		// 見積レート
		actSell_sub.add(new StringBuilder("         LEFT JOIN ").append(tempTableName).append(" est ").toString());
        // The rate row is matched by owner, vessel, the current manager and the fiscal year and
        // month of the order date, or the slip date when there is no order; with no match est.RATE
        // is null and the line counts as 0.
        actSell_sub.add("         ON  est.KAI_CODE = dtl.KAI_CODE ");
		actSell_sub.add("         AND est.VESSEL_CODE = dtl.VSL_CODE ");
		// The manager is bound directly here, so the rate share always belongs to the current
		// search row's manager.
		actSell_sub.add("         AND est.MANAGER_COMPANY = ? ", condition.getManagerCode());
		// PKG_DATE_UTIL_GETNENDO and PKG_DATE_UTIL_GETTUKIDO are database functions whose results
		// are compared with TARGET_YEAR and TUKIDO of the temporary table.
		actSell_sub.add("         AND est.TARGET_YEAR = PKG_DATE_UTIL_GETNENDO( ");
		actSell_sub.add("             ( CASE WHEN orh.ORDER_DATE IS NOT NULL ");
		actSell_sub.add("                    THEN orh.ORDER_DATE ");
		actSell_sub.add("                    ELSE hdr.DEN_DATE END");
		actSell_sub.add("             ) ");
		actSell_sub.add("             , cmp.CMP_KISYU ) ");
		actSell_sub.add("         AND est.TUKIDO = PKG_DATE_UTIL_GETTUKIDO( ");
		actSell_sub.add("             ( CASE WHEN orh.ORDER_DATE IS NOT NULL ");
		actSell_sub.add("                    THEN orh.ORDER_DATE ");
		actSell_sub.add("                    ELSE hdr.DEN_DATE ");
		actSell_sub.add("               END ) ");
		actSell_sub.add("             , cmp.CMP_KISYU ) ");
		// These filters are the same as in the payment EXISTS of getSearchList, so the lines found
		// here belong to vessels that search can list.
		actSell_sub.add("   WHERE dtl.KAI_CODE  = ? ", condition.getOwnerCode());
		actSell_sub.add("   AND   dtl.SIHA_KBN  = ? ", PaymentDetailType.OWNERS.code);
		actSell_sub.add("   AND   dtl.SC_KBN    = ? ", ShipCostType.RUNNING.code);
		actSell_sub.add("   AND   dtl.VSL_CODE  = ? ", condition.getVesselCode());
		actSell_sub.add("   AND   hdr.DEN_DATE >= ? ", condition.getFromYmDate());
		actSell_sub.add("   AND   hdr.DEN_DATE <= ? ", condition.getToYmDate());
		// OD and OM codes again form one IN list parameter.
		actSell_sub.add("   AND   hdr.OD_KBN   IN ? ", new String[] { ODType.OD.code, ODType.OM.code });

		// Accrual lines are also tagged 'ow' and converted from ACR_AMT with the same branches as
		// the payment lines.
		if (condition.isEstInc()) {
			// [発生項目](代弁集計)
			actSell_sub.add("     UNION ALL ");
			actSell_sub.add("     SELECT ");
			actSell_sub.add("         'ow' KBN, ");
			actSell_sub.add("         dtl.SC_ITEM_GRP_CODE, ");
			actSell_sub.add("         dtl.CUR_CODE CUR_CODE_HDR, ");
			actSell_sub.add("         dtl.CUR_RATE, ");
			// The same relabelling applies, so accrual and payment lines group under the same
			// currency label.
			actSell_sub.add("         CASE WHEN dtl.CUR_CODE NOT IN ('JPY','USD') ");
			actSell_sub.add("              THEN ? ELSE dtl.CUR_CODE END CUR_CODE_SUM, ", keyCurrency);
			if (keyCurrency.equals("JPY")) {
				switch (convertType) {
					case MULTIPLICATION:
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("\t\t      WHEN 'JPY' THEN dtl.ACR_AMT ");
						actSell_sub.add("\t\t      WHEN 'USD' THEN ROUND(dtl.ACR_AMT * dtl.CUR_RATE, ?) ", jpyDecimal);
						actSell_sub.add("             ELSE ROUND(dtl.ACR_AMT * dtl.CUR_RATE, ?) ", jpyDecimal);
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" LCL_AMOUNT, ").toString());
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("\t\t      WHEN 'JPY' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(") ").toString());
						actSell_sub.add("             WHEN 'USD' THEN dtl.ACR_AMT ");
						actSell_sub.add("             ELSE ROUND(ROUND(dtl.ACR_AMT * dtl.CUR_RATE, ?) ", jpyDecimal);
						actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
						break;
					case DIVIDE:
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("             WHEN 'JPY' THEN dtl.ACR_AMT ");
						actSell_sub.add("             WHEN 'USD' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add("                 / dtl.CUR_RATE, ?) ", jpyDecimal);
						actSell_sub.add("             ELSE ROUND(dtl.ACR_AMT / dtl.CUR_RATE, ?)", jpyDecimal);
						actSell_sub.add(new StringBuilder("             END ").append(multi).append(" LCL_AMOUNT, ").toString());
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("             WHEN 'JPY' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
						actSell_sub.add("             WHEN 'USD' THEN dtl.ACR_AMT ");
						actSell_sub.add("             ELSE ROUND(ROUND(dtl.ACR_AMT / dtl.CUR_RATE, ?) ", jpyDecimal);
						actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
						break;
					default:
						break;
				}
			} else {
				switch (convertType) {
					case MULTIPLICATION:
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("             WHEN 'JPY' THEN dtl.ACR_AMT ");
						actSell_sub.add("             WHEN 'USD' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add(new StringBuilder("                 * ").append(owRate).append(",").append(jpyDecimal).append(" ) ").toString());
						actSell_sub.add("             ELSE ROUND(ROUND(dtl.ACR_AMT * dtl.CUR_RATE, ?) ", usdDecimal);
						actSell_sub.add(new StringBuilder("                 * ").append(owRate).append(",").append(usdDecimal).append(" ) ").toString());
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS LCL_AMOUNT, ").toString());
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("             WHEN 'JPY' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add("                 * dtl.CUR_RATE, ?) ", usdDecimal);
						actSell_sub.add("             WHEN 'USD' THEN dtl.ACR_AMT ");
						actSell_sub.add("             ELSE ROUND(dtl.ACR_AMT * dtl.CUR_RATE, ?) ", usdDecimal);
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
						break;
					case DIVIDE:
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("             WHEN 'JPY' THEN dtl.ACR_AMT ");
						actSell_sub.add("             WHEN 'USD' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add(new StringBuilder("                 / ").append(owRate).append(",").append(jpyDecimal).append(" ) ").toString());
						actSell_sub.add("             ELSE ROUND(ROUND(dtl.ACR_AMT / dtl.CUR_RATE, ?) ", usdDecimal);
						actSell_sub.add(new StringBuilder("                 * ").append(owRate).append(",").append(jpyDecimal).append(" ) ").toString());
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS LCL_AMOUNT, ").toString());
						actSell_sub.add("         CASE dtl.CUR_CODE ");
						actSell_sub.add("             WHEN 'JPY' THEN ROUND(dtl.ACR_AMT ");
						actSell_sub.add("                 / dtl.CUR_RATE, ?) ", usdDecimal);
						actSell_sub.add("             WHEN 'USD' THEN dtl.ACR_AMT ");
						actSell_sub.add("             ELSE ROUND(dtl.ACR_AMT / dtl.CUR_RATE, ?) ", usdDecimal);
						actSell_sub.add(new StringBuilder("         END ").append(multi).append(" AS DOLL_AMT ").toString());
						break;
					default:
						break;
				}
			}
			// Accruals join the rate table on owner, year and month, and the vessel and manager
			// tests on est sit in the WHERE clause, so accruals without a rate row are dropped
			// instead of counted as 0.
			actSell_sub.add("     FROM SC_ACCRUAL_OD dtl");
			actSell_sub.add("         LEFT JOIN CMP_MST cmp ");
			actSell_sub.add("         ON cmp.KAI_CODE = dtl.KAI_CODE ");
			// 見積レート
			actSell_sub.add(new StringBuilder("         LEFT JOIN ").append(tempTableName).append(" est ").toString());
			actSell_sub.add("         ON  est.KAI_CODE = dtl.KAI_CODE ");
			actSell_sub.add("         AND est.TARGET_YEAR = PKG_DATE_UTIL_GETNENDO( ");
			actSell_sub.add("             dtl.TGT_DATE ");
			actSell_sub.add("             , cmp.CMP_KISYU ) ");
			actSell_sub.add("         AND est.TUKIDO = PKG_DATE_UTIL_GETTUKIDO( ");
			actSell_sub.add("             dtl.TGT_DATE ");
			actSell_sub.add("             , cmp.CMP_KISYU ) ");
			actSell_sub.add("\tWHERE dtl.KAI_CODE  = ? ", condition.getOwnerCode());
			actSell_sub.add("\tAND   dtl.VSL_CODE  = ? ", condition.getVesselCode());
			// Only accruals dated exactly at the range end are taken, as in getSearchList.
			actSell_sub.add("\tAND   dtl.TGT_DATE  = ? ", condition.getToYmDate());
			actSell_sub.add("   AND   est.VESSEL_CODE     = dtl.VSL_CODE ");
			actSell_sub.add("   AND   est.MANAGER_COMPANY = dtl.SUP_CODE ");
			actSell_sub.add("   AND   est.MANAGER_COMPANY = ? ", condition.getManagerCode());
			actSell_sub.add("     ) ");
			// MySQL requires an alias on every derived table, so one is appended only there.
			if (DBUtil.isUseMySQL) {
				// MySQLの場合aliasつける
				actSell_sub.add(" AS temp02");
			}
			// Lines with the same KBN, group, currencies and rate are merged into one row.
			actSell_sub.add(" GROUP BY ");
			actSell_sub.add("     KBN , ");
			actSell_sub.add("     SC_ITEM_GRP_CODE , ");
			actSell_sub.add("     CUR_CODE_HDR , ");
			actSell_sub.add("     CUR_RATE , ");
			actSell_sub.add("     CUR_CODE_SUM ");
		}
		// Ends the derived table of 'ow' rows; the alias again applies to MySQL only.
		actSell_sub.add(" ) ");
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell_sub.add(" AS temp03");
		}

		// [船内経費伝票](船員費)
		actSell_sub.add(" UNION ALL ");
		// Ship cost lines are tagged 'sm' and carry no est.RATE multiplier, so their full amount
		// counts; LCL_AMOUNT is the raw amount in the header currency.
		actSell_sub.add(" SELECT ");
		actSell_sub.add("     'sm', ");
		actSell_sub.add("     dtl.SC_ITEM_GRP_CODE, ");
		actSell_sub.add("     hdr.CUR_CODE, ");
		actSell_sub.add("     hdr.CUR_RATE, ");
		actSell_sub.add("     dtl.ACT_AMOUNT, ");
		actSell_sub.add("     CASE WHEN hdr.CUR_CODE <> 'JPY' ");
		actSell_sub.add("          THEN dtl.ACT_AMOUNT ");
		// JPY amounts are divided by owRate and rounded to 2 places; 15000 JPY at owRate 150 gives
		// 100.00. Other currencies are taken as dollars as they are.
		actSell_sub.add("          ELSE ROUND(dtl.ACT_AMOUNT / ? , 2) ", owRate);
		actSell_sub.add("     END DOLL_AMT ");
		// The left join to the header acts like an inner join, because the WHERE clause tests
		// header columns.
		actSell_sub.add(" FROM SC_SHIP_COST_DTL dtl ");
		actSell_sub.add("     LEFT JOIN SC_SHIP_COST_HDR hdr ");
		actSell_sub.add("     ON  dtl.KAI_CODE = hdr.KAI_CODE ");
		actSell_sub.add("     AND dtl.ORDER_NO = hdr.ORDER_NO ");
		actSell_sub.add(" WHERE dtl.KAI_CODE       = ? ", condition.getOwnerCode());
		actSell_sub.add(" AND   hdr.OD_KBN         = ? ", ODType.MD.code);
		actSell_sub.add(" AND   hdr.VESSEL_CODE    = ? ", condition.getVesselCode());
		// SIHA_CODE must equal the current manager code.
		actSell_sub.add(" AND   hdr.SIHA_CODE      = ? ", condition.getManagerCode());
		// The actual payday, not the slip date, decides whether a ship cost line falls in the
		// range.
		actSell_sub.add(" AND   dtl.ACTUAL_PAYDAY >= ? ", condition.getFromYmDate());
		actSell_sub.add(" AND   dtl.ACTUAL_PAYDAY <= ? ", condition.getToYmDate());

		// 実際金額を取得
		actSell.add(" SELECT");
		// The outer select adds the OW and SM amounts in the sum currency to give
		// ACT_TOTAL_AMOUNT.
		actSell.add("     SC_ITEM_GRP_CODE, ");
		actSell.add("     ACT_OW_YEN, ");
		actSell.add("     ACT_SM_YEN, ");
		actSell.add("     ACT_TOTAL_YEN, ");
		actSell.add("     ACT_OW_DOLL, ");
		actSell.add("     ACT_SM_DOLL, ");
		actSell.add("     ACT_TOTAL_DOLL, ");
		actSell.add("     ACT_OW_AMOUNT, ");
		actSell.add("     ACT_SM_AMOUNT, ");
		actSell.add("     ACT_OW_AMOUNT + ACT_SM_AMOUNT ACT_TOTAL_AMOUNT ");
		actSell.add(" FROM ( ");
		actSell.add("     SELECT ");
		actSell.add("         SC_ITEM_GRP_CODE, ");
		actSell.add("         ACT_OW_YEN, ");
		actSell.add("         ACT_SM_YEN, ");
		actSell.add("         ACT_OW_YEN + ACT_SM_YEN ACT_TOTAL_YEN, ");
		actSell.add("         ACT_OW_DOLL, ");
		actSell.add("         ACT_SM_DOLL, ");
		actSell.add("         ACT_OW_DOLL + ACT_SM_DOLL  ACT_TOTAL_DOLL, ");
		actSell.add("         ACT_OW_AMOUNT, ");
		actSell.add("         ACT_SM_AMOUNT  ");
		actSell.add("     FROM ( ");
		actSell.add("         SELECT");
		actSell.add("             SC_ITEM_GRP_CODE, ");
		// The yen columns sum LCL_AMOUNT of lines labelled JPY and the dollar columns sum DOLL_AMT
		// of lines labelled USD, each split by KBN.
		actSell.add("             SUM( CASE WHEN KBN = 'ow' AND CUR_CODE = 'JPY' ");
		actSell.add("                       THEN LCL_AMOUNT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_OW_YEN, ");
		actSell.add("             SUM( CASE WHEN KBN = 'sm' AND CUR_CODE = 'JPY' ");
		actSell.add("                       THEN LCL_AMOUNT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_SM_YEN, ");
		actSell.add("             SUM( CASE WHEN KBN = 'ow' AND CUR_CODE = 'USD' ");
		actSell.add("                       THEN DOLL_AMT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_OW_DOLL, ");
		actSell.add("             SUM( CASE WHEN KBN = 'sm' AND CUR_CODE = 'USD' ");
		actSell.add("                       THEN DOLL_AMT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_SM_DOLL, ");
		// col picks the yen values when the sum currency is JPY and the dollar values otherwise.
		String col = null;
		if (condition.getSumCur() == SumCurrencyDivision.JPY) {
			col = "LCL_AMOUNT";
		} else {
			col = "DOLL_AMT";
		}
		// ACT_OW_AMOUNT sums col over 'ow' lines whose label is not the key currency; with key JPY
		// and sum currency JPY it holds the yen value of the USD lines.
		actSell.add("             SUM( CASE WHEN KBN = 'ow' AND CUR_CODE <> ? ",keyCurrency);
		actSell.add(new StringBuilder("                       THEN ").append(col).toString());
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_OW_AMOUNT, ");
		actSell.add("             SUM( CASE WHEN KBN = 'sm' AND CUR_CODE <> ? ",keyCurrency);
		actSell.add(new StringBuilder("                       THEN ").append(col).toString());
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_SM_AMOUNT ");
		actSell.add("         FROM ( ");
		// The source text is inlined here and again in the TOTAL branch, so the database evaluates
		// the raw actual rows twice.
		actSell.add(actSell_sub.toSQL());
		actSell.add("         ) ");
		// Each nested derived table gets its own alias on MySQL.
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell.add(" AS temp04 ");
		}
		// One actual row per cost item group, joined to the group list below.
		actSell.add("         GROUP BY SC_ITEM_GRP_CODE ");
		actSell.add("     ) ");
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell.add(" AS temp05 ");
		}
		actSell.add(" ) ");
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell.add(" AS temp06 ");
		}

		// The TOTAL branch repeats the aggregation without grouping, so it includes lines whose
		// group code matches no listed group.
		actSell.add(" UNION ALL ");
		actSell.add(" SELECT");
		actSell.add("     SC_ITEM_GRP_CODE, ");
		actSell.add("     ACT_OW_YEN, ");
		actSell.add("     ACT_SM_YEN, ");
		actSell.add("     ACT_TOTAL_YEN, ");
		actSell.add("     ACT_OW_DOLL, ");
		actSell.add("     ACT_SM_DOLL, ");
		actSell.add("     ACT_TOTAL_DOLL, ");
		actSell.add("     ACT_OW_AMOUNT, ");
		actSell.add("     ACT_SM_AMOUNT, ");
		actSell.add("     ACT_OW_AMOUNT + ACT_SM_AMOUNT ACT_TOTAL_AMOUNT ");
		actSell.add(" FROM ( ");
		actSell.add("     SELECT ");
		actSell.add("         SC_ITEM_GRP_CODE,");
		actSell.add("         ACT_OW_YEN, ");
		actSell.add("         ACT_SM_YEN, ");
		actSell.add("         ACT_OW_YEN + ACT_SM_YEN ACT_TOTAL_YEN, ");
		actSell.add("         ACT_OW_DOLL, ");
		actSell.add("         ACT_SM_DOLL, ");
		actSell.add("         ACT_OW_DOLL + ACT_SM_DOLL ACT_TOTAL_DOLL, ");
		actSell.add("         ACT_OW_AMOUNT, ");
		actSell.add("         ACT_SM_AMOUNT  ");
		actSell.add("     FROM ( ");
		actSell.add("         SELECT");
		// The literal TOTAL lets this row join the TOTAL entry of the group list and be picked out
		// by mapping.
		actSell.add("             'TOTAL' SC_ITEM_GRP_CODE,");
		actSell.add("             SUM( CASE WHEN KBN = 'ow' AND CUR_CODE = 'JPY' ");
		actSell.add("                       THEN LCL_AMOUNT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_OW_YEN, ");
		actSell.add("             SUM( CASE WHEN KBN = 'sm' AND CUR_CODE = 'JPY' ");
		actSell.add("                       THEN LCL_AMOUNT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_SM_YEN, ");
		actSell.add("             SUM( CASE WHEN KBN = 'ow' AND CUR_CODE = 'USD' ");
		actSell.add("                       THEN DOLL_AMT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_OW_DOLL, ");
		actSell.add("             SUM( CASE WHEN KBN = 'sm' AND CUR_CODE = 'USD' ");
		actSell.add("                       THEN DOLL_AMT ");
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_SM_DOLL, ");
		actSell.add("             SUM( CASE WHEN KBN = 'ow' AND CUR_CODE <> ? ",keyCurrency);
		actSell.add(new StringBuilder("                       THEN ").append(col).toString());
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_OW_AMOUNT,");
		actSell.add("             SUM( CASE WHEN KBN = 'sm' AND CUR_CODE <> ? ",keyCurrency);
		actSell.add(new StringBuilder("                       THEN ").append(col).toString());
		actSell.add("                       ELSE 0 ");
		actSell.add("                  END ) ACT_SM_AMOUNT ");
		actSell.add("         FROM ( ");
		// Second copy of the raw actual rows, feeding the TOTAL sums.
		actSell.add(actSell_sub.toSQL());
		actSell.add("         )");
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell.add(" AS temp07 ");
		}
		actSell.add("     )");
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell.add(" AS temp08 ");
		}
		actSell.add(" )");
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			actSell.add(" AS temp09 ");
		}

		////////////
		// 帳票明細部
		////////////
		SQLCreator sql = new SQLCreator();

		// The final select turns estimates and actuals into the columns mapping reads, including
		// percentages and sums in the chosen sum currency.
		sql.add(" SELECT ");
		// Renamed back to SC_ITEM_GRP_CODE, which mapping reads and checks for TOTAL.
		sql.add("     COST_ITEM_GRP_CODE SC_ITEM_GRP_CODE ");
		sql.add("    ,COST_ITEM_GRP_NAMES ");
		// 見積
		sql.add("    ,EST_OW_YEN ");
		sql.add("    ,EST_LS_YEN ");
		sql.add("    ,EST_SHIP_MANAGEARS_YEN ");
		sql.add("    ,EST_SHIP_SM_TOTAL_YEN ");
		sql.add("    ,EST_G_TOTAL_YEN ");
		// 実績
		sql.add("    ,ACT_OW_YEN ");
		sql.add("    ,ACT_SM_YEN ");
		sql.add("    ,ACT_TOTAL_YEN ");
		// Each percentage is 100 * actual / estimate and 0 when the estimate is null or zero;
		// actual 750 against estimate 1000 gives 75. The OW and SM yen ratios are not rounded, the
		// others are rounded to four places.
		sql.add("    ,CASE WHEN NVL(EST_OW_YEN, 0) <> 0 ");
		sql.add("          THEN 100 * ACT_OW_YEN / EST_OW_YEN ");
		sql.add("          ELSE 0 ");
		sql.add("     END ACT_PER_EST_OW_YEN ");
		// The SM ratio compares ACT_SM_YEN with the whole MD estimate, lump sum and manager parts
		// together.
		sql.add("    ,CASE WHEN NVL(EST_SHIP_SM_TOTAL_YEN, 0) <> 0 ");
		sql.add("          THEN 100 * ACT_SM_YEN / EST_SHIP_SM_TOTAL_YEN ");
		sql.add("          ELSE 0 ");
		sql.add("     END ACT_PER_EST_SM_YEN ");
		sql.add("    ,CASE WHEN NVL(EST_G_TOTAL_YEN, 0) <> 0 ");
		sql.add("          THEN ROUND(100*ACT_TOTAL_YEN/EST_G_TOTAL_YEN,4) ");
		sql.add("          ELSE 0 ");
		sql.add("     END ACT_PER_EST_TOTAL_YEN ");

		// 見積
		sql.add("    ,EST_OW_DOLL ");
		sql.add("    ,EST_LS_DOLL ");
		sql.add("    ,EST_SHIP_MANAGEARS_DOLL ");
		sql.add("    ,EST_SHIP_SM_TOTAL_DOLL ");
		sql.add("    ,EST_G_TOTAL_DOLL ");
		// 実績
		sql.add("    ,ACT_OW_DOLL ");
		sql.add("    ,ACT_SM_DOLL ");
		sql.add("    ,ACT_TOTAL_DOLL ");
		// Dollar percentages follow the same rule and are rounded to four places.
		sql.add("    ,CASE WHEN NVL(EST_OW_DOLL, 0) <> 0 ");
		sql.add("          THEN ROUND(100*ACT_OW_DOLL/EST_OW_DOLL,4) ");
		sql.add("          ELSE 0 ");
		sql.add("     END ACT_PER_EST_OW_DOLL ");
		sql.add("    ,CASE WHEN NVL(EST_SHIP_SM_TOTAL_DOLL, 0) <> 0 ");
		sql.add("          THEN ROUND(100 * ACT_SM_DOLL / EST_SHIP_SM_TOTAL_DOLL, 4) ");
		sql.add("          ELSE 0 ");
		sql.add("     END ACT_PER_EST_SM_DOLL ");
		sql.add("    ,CASE WHEN NVL(EST_G_TOTAL_DOLL, 0) <> 0 ");
		sql.add("          THEN ROUND(100 * ACT_TOTAL_DOLL / EST_G_TOTAL_DOLL, 4) ");
		sql.add("          ELSE 0 ");
		sql.add("     END ACT_PER_EST_TOTAL_DOLL ");

		// With JPY as sum currency each sum is the dollar amount times owRate, rounded to whole
		// units, plus the yen amount; estimate OW dollars 10, yen 500 and owRate 150 give 1500 +
		// 500 = 2000.
		if (condition.getSumCur() == SumCurrencyDivision.JPY) {
			sql.add("     ,ROUND(EST_OW_DOLL * ?, 0) + EST_OW_YEN EST_OW_SUM ", owRate);
			sql.add("     ,ROUND(EST_LS_DOLL * ?, 0) + EST_LS_YEN EST_LS_SUM ", owRate);
			sql.add("     ,ROUND(EST_SHIP_MANAGEARS_DOLL * ?, 0) ", owRate);
			sql.add("          + EST_SHIP_MANAGEARS_YEN EST_SHIP_MANAGEARS_SUM ");
			sql.add("     ,ROUND(EST_SHIP_SM_TOTAL_DOLL * ?, 0) ", owRate);
			sql.add("          + EST_SHIP_SM_TOTAL_YEN EST_SHIP_SM_TOTAL_SUM ");
			sql.add("     ,ROUND(EST_G_TOTAL_DOLL * ?, 0) + EST_G_TOTAL_YEN EST_SHIP_G_TOTAL_SUM ", owRate);

			// 100 * yen / (owRate * dollars): yen 500, dollars 10 and owRate 150 give 100 * 500 /
			// 1500 = 33.3333.
			sql.add("     ,CASE WHEN NVL(EST_G_TOTAL_DOLL, 0) <> 0 ");
			sql.add("           THEN ROUND(100 * EST_G_TOTAL_YEN / (? * EST_G_TOTAL_DOLL), 4 ) ", owRate);
			sql.add("           ELSE 0 ");
			sql.add("      END EST_YEN_PER_DOLL ");

			// Actual sums are converted the same way as estimates, with the same owRate.
			sql.add("     ,ROUND(ACT_OW_DOLL * ?, 0) + ACT_OW_YEN ACT_OW_SUM", owRate);
			sql.add("     ,ROUND(ACT_SM_DOLL * ?, 0) + ACT_SM_YEN ACT_SM_SUM", owRate);
			sql.add("     ,ROUND(ACT_TOTAL_DOLL * ?, 0) + ACT_TOTAL_YEN ACT_TOTAL_SUM", owRate);

			// With a JPY sum, ACT_YEN_PER_DOLL is 100 * ACT_TOTAL_AMOUNT / ACT_TOTAL_YEN, and 0
			// when the yen total is null or zero.
			sql.add("     ,CASE WHEN NVL(ACT_TOTAL_YEN, 0) <> 0 ");
			sql.add("           THEN ROUND(100 * ACT_TOTAL_AMOUNT / ACT_TOTAL_YEN, 4 ) ");
			sql.add("           ELSE 0 ");
			sql.add("      END ACT_YEN_PER_DOLL ");

			// The divisor converts dollars with owRate while the test adds raw dollars and yen;
			// actual yen 1000 plus amount 500 against estimate 500 + 10 * 150 gives 100 * 1500 /
			// 2000 = 75.
			sql.add("     ,CASE WHEN NVL(EST_OW_DOLL, 0) + NVL(EST_OW_YEN, 0) <> 0 ");
			sql.add("           THEN ROUND(100 * (ACT_OW_YEN + ACT_OW_AMOUNT)");
			sql.add("                / (EST_OW_YEN + (EST_OW_DOLL * ? )), 4 ) ", owRate);
			sql.add("           ELSE 0 ");
			sql.add("      END ACT_PER_EST_OW_SUM ");

			sql.add("     ,CASE WHEN NVL(EST_SHIP_SM_TOTAL_DOLL, 0) + NVL(EST_SHIP_SM_TOTAL_YEN, 0) <> 0 ");
			sql.add("           THEN ROUND(100 * (ACT_SM_YEN + ACT_SM_AMOUNT) ");
			sql.add("               / (EST_SHIP_SM_TOTAL_YEN + (EST_SHIP_SM_TOTAL_DOLL * ? )), 4 ) ", owRate);
			sql.add("           ELSE 0 ");
			sql.add("      END ACT_PER_EST_SM_SUM ");

			sql.add("     ,CASE WHEN NVL(EST_G_TOTAL_DOLL, 0) + NVL(EST_G_TOTAL_YEN, 0) <> 0 ");
			sql.add("           THEN ROUND(100 * (ACT_TOTAL_YEN + ACT_TOTAL_AMOUNT) ");
			sql.add("               / (EST_G_TOTAL_YEN + (EST_G_TOTAL_DOLL * ? )), 4 ) ", owRate);
			sql.add("           ELSE 0 ");
			sql.add("      END ACT_PER_EST_TOTAL_SUM ");

		} else {

			// With dollars as sum currency each sum is dollars plus yen divided by owRate, rounded
			// to 2 places; 10 + ROUND(500 / 150, 2) = 13.33.
			sql.add("    ,EST_OW_DOLL + ROUND(EST_OW_YEN / ? ,2) EST_OW_SUM ", owRate);
			sql.add("    ,EST_LS_DOLL + ROUND(EST_LS_YEN /  ? ,2) EST_LS_SUM ", owRate);
			sql.add("    ,EST_SHIP_MANAGEARS_DOLL ");
			sql.add("         + ROUND(EST_SHIP_MANAGEARS_YEN / ? ,2) EST_SHIP_MANAGEARS_SUM ", owRate);
			sql.add("    ,EST_SHIP_SM_TOTAL_DOLL + ROUND(EST_SHIP_SM_TOTAL_YEN / ? ,2) EST_SHIP_SM_TOTAL_SUM ", owRate);
			sql.add("    ,EST_G_TOTAL_DOLL + ROUND(EST_G_TOTAL_YEN / ? ,2) EST_SHIP_G_TOTAL_SUM ", owRate);
			// The same ratio as in the JPY branch, written as two divisions: 100 * 500 / 150 / 10
			// = 33.3333.
			sql.add("    ,CASE WHEN NVL(EST_G_TOTAL_DOLL, 0) <> 0 ");
			sql.add("          THEN ROUND(100 * EST_G_TOTAL_YEN / ? / EST_G_TOTAL_DOLL, 4 ) ", owRate);
			sql.add("          ELSE 0 ");
			sql.add("     END EST_YEN_PER_DOLL ");

			sql.add("    ,ACT_OW_DOLL + ROUND(ACT_OW_YEN / ? ,2) ACT_OW_SUM ", owRate);
			sql.add("    ,ACT_SM_DOLL + ROUND(ACT_SM_YEN / ? ,2) ACT_SM_SUM ", owRate);
			sql.add("    ,ACT_TOTAL_DOLL + ROUND(ACT_TOTAL_YEN / ? ,2) ACT_TOTAL_SUM ", owRate);

			// With a dollar sum, ACT_YEN_PER_DOLL is based on ACT_TOTAL_DOLL instead of the yen
			// total.
			sql.add("    ,CASE WHEN NVL(ACT_TOTAL_DOLL, 0) <> 0 ");
			sql.add("          THEN ROUND(100 * ACT_TOTAL_AMOUNT / ACT_TOTAL_DOLL, 4 ) ");
			sql.add("          ELSE 0 ");
			sql.add("     END ACT_YEN_PER_DOLL ");

			// The actual side adds the dollar column and ACT_OW_AMOUNT; the estimate side converts
			// yen to dollars with owRate.
			sql.add("    ,CASE WHEN NVL(EST_OW_DOLL, 0) + NVL(EST_OW_YEN, 0) <> 0 ");
			sql.add("          THEN ROUND(100 * (ACT_OW_DOLL + ACT_OW_AMOUNT) ");
			sql.add("              / (EST_OW_DOLL+(EST_OW_YEN / ? )), 4 ) ", owRate);
			sql.add("          ELSE 0 ");
			sql.add("     END ACT_PER_EST_OW_SUM ");
			sql.add("    ,CASE WHEN NVL(EST_SHIP_SM_TOTAL_DOLL, 0) + NVL(EST_SHIP_SM_TOTAL_YEN, 0) <> 0 ");
			sql.add("          THEN ROUND(100 * ((ACT_SM_DOLL + ACT_SM_AMOUNT)) ");
			sql.add("              / (EST_SHIP_SM_TOTAL_DOLL + (EST_SHIP_SM_TOTAL_YEN/ ? )), 4 ) ", owRate);
			sql.add("          ELSE 0 ");
			sql.add("     END ACT_PER_EST_SM_SUM ");
			sql.add("    ,CASE WHEN NVL(EST_G_TOTAL_DOLL, 0) + NVL(EST_G_TOTAL_YEN, 0) <> 0 ");
			sql.add("          THEN ROUND(100 * ((ACT_TOTAL_DOLL + ACT_TOTAL_AMOUNT)) ");
			sql.add("              / (EST_G_TOTAL_DOLL + (EST_G_TOTAL_YEN / ? )), 4 ) ", owRate);
			sql.add("          ELSE 0 ");
			sql.add("     END ACT_PER_EST_TOTAL_SUM ");
		}
		// The group list drives the result, so every group of the owner appears even when it has
		// neither estimates nor actuals, with null amounts there.
		sql.add(" FROM ( ");
		sql.add("     SELECT");
		sql.add("         CODE.COST_ITEM_GRP_CODE ");
		sql.add("        ,grp.COST_ITEM_GRP_NAMES ");
		sql.add("        ,EST_SEL.EST_OW_YEN ");
		sql.add("        ,EST_SEL.EST_LS_YEN ");
		sql.add("        ,EST_SEL.EST_SHIP_MANAGEARS_YEN ");
		sql.add("        ,EST_SEL.EST_SHIP_SM_TOTAL_YEN ");
		sql.add("        ,EST_SEL.EST_G_TOTAL_YEN ");
		sql.add("        ,EST_SEL.EST_OW_DOLL ");
		sql.add("        ,EST_SEL.EST_LS_DOLL ");
		sql.add("        ,EST_SEL.EST_SHIP_MANAGEARS_DOLL ");
		sql.add("        ,EST_SEL.EST_SHIP_SM_TOTAL_DOLL ");
		sql.add("        ,EST_SEL.EST_G_TOTAL_DOLL ");
		sql.add("        ,ACT_SEL.ACT_OW_YEN ");
		sql.add("        ,ACT_SEL.ACT_SM_YEN ");
		sql.add("        ,ACT_SEL.ACT_TOTAL_YEN ");
		sql.add("        ,ACT_SEL.ACT_OW_DOLL ");
		sql.add("        ,ACT_SEL.ACT_SM_DOLL ");
		sql.add("        ,ACT_SEL.ACT_TOTAL_DOLL ");
		sql.add("        ,ACT_SEL.ACT_OW_AMOUNT ");
		sql.add("        ,ACT_SEL.ACT_SM_AMOUNT ");
		sql.add("        ,ACT_SEL.ACT_TOTAL_AMOUNT ");
		sql.add("     FROM ( ");
		// DISTINCT gives each owner group once, and the UNION ALL adds one TOTAL row so the
		// estimate and actual TOTAL rows have something to join to.
		sql.add("         SELECT DISTINCT ");
		sql.add("             KAI_CODE, ");
		sql.add("             COST_ITEM_GRP_CODE ");
		sql.add("         FROM OW_KMK_LINK_MST ");
		sql.add("         WHERE KAI_CODE = ? ", condition.getOwnerCode());
		sql.add("         UNION ALL ");
		sql.add("         SELECT ");
		sql.add("             '', ");
		sql.add("             'TOTAL' ");
		sql.add("         FROM DUAL ");
		// This ORDER BY is inside the derived table; the outer ORDER BY at the end decides the
		// final order.
		sql.add("         ORDER BY COST_ITEM_GRP_CODE ");
		sql.add("     ) CODE");
		// Group names come from the group master; a code without a master row keeps a null name.
		sql.add("         LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp ");
		sql.add("         ON  CODE.KAI_CODE           = grp.KAI_CODE ");
		sql.add("         AND CODE.COST_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE ");
		sql.add("         LEFT OUTER JOIN ( ");
		sql.add(estSell.toSQL());
		sql.add("         ) EST_SEL ");
		// Estimate rows join by group code; a group without estimates gets null estimate columns.
		sql.add("         ON CODE.COST_ITEM_GRP_CODE = EST_SEL.SC_ITEM_GRP_CODE ");
		sql.add("         LEFT OUTER JOIN ( ");
		sql.add(actSell.toSQL());
		sql.add("         ) ACT_SEL ");
		// Actual rows join the same way, and the TOTAL estimate and actual rows meet on the
		// literal code TOTAL.
		sql.add("         ON CODE.COST_ITEM_GRP_CODE = ACT_SEL.SC_ITEM_GRP_CODE ");
		sql.add(" ) ");
		// The derived table needs an alias on MySQL only.
		if (DBUtil.isUseMySQL) {
			// MySQLの場合aliasつける
			sql.add(" AS temp10 ");
		}
		// Sorting by code text places TOTAL among the group codes by comparison, not necessarily
		// last; mapping finds it by its code, not its position.
		sql.add(" ORDER BY COST_ITEM_GRP_CODE ");

		// The open result set is returned; get() closes it and reuses the same statement for the
		// next vessel.
		ResultSet rs = DBUtil.select(statement, sql);

		return rs;
	}

	/**
	 * 円の小数点桁数取得
	 *
	 * @return 円の小数点桁数
	 */
	protected int getJpyDecimalPoint() {
		// Reads the yen decimal count from getCompany() with no argument, used in the ROUND calls
		// of getDetailData.
		return getCompany().getJPY().getDecimalPoint();
	}

	/**
	 * 米ドルの小数点桁数取得
	 *
	 * @return 米ドルの小数点桁数
	 */
	protected int getUsdDecimalPoint() {
		// Reads the dollar decimal count from the same company for the dollar ROUND calls.
		return getCompany().getUSD().getDecimalPoint();
	}

	/**
	 * 改行を除去し連続スペースを詰めるSQLCreator
	 */
	protected class SCSQLCreator extends SQLCreator {

		/**
		 * 取得されたSQL文のフォーマット化
		 *
		 * @return 作成されたSQL文
		 */
		@Override
		public String toSQL() {
			// Newlines become spaces, then three passes each merge pairs of spaces; 9 spaces
			// shrink to 5, then 3, then 2, so long runs can keep more than one space.
			// setEstimationRate builds its INSERT statements with this class.
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ",
				" ");
		}
	}
}
