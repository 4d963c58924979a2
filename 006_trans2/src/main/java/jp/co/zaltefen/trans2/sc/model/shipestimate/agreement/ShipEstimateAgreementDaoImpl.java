/*
 * Loads ship cost agreement data for one estimate year. It first lists the matching ship estimate
 * header rows (owner, vessel, manager). For each of those rows it queries a rate with twelve month
 * labels, and a set of per-item monthly JPY and USD amounts with a subtotal row and a grand total
 * row. get drives the whole flow on one connection: it calls getSearchList once, then
 * getHeaderData, getDetailData and mapping for each header row, in that order. mapping turns each
 * detail result set into header, detail and view objects and appends them to one
 * ShipEstimateAgreementBook. The condition object is shared state: get overwrites its owner and
 * vessel codes for each row before the per-row queries read them.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.ow.define.CostKbn;

/**
 * 船費協定情報照会/DaoImpl
 */
public class ShipEstimateAgreementDaoImpl implements ShipEstimateAgreementDao {

	/**
	 * Returns the filled book, or null when the search query yields no rows. Any exception inside
	 * the try is rethrown wrapped in a TException. Rows are handled in the search query's order
	 * (year, owner, manager, vessel), so headers, details and views reach the book in that same
	 * order.
	 */
	@Override
	public ShipEstimateAgreementBook get(ShipEstimateAgreementCondition condition) throws TException {
		ShipEstimateAgreementBook book = new ShipEstimateAgreementBook();
		book.setCondition(condition);
		
		// USD情報等通貨マスタの取得
		Currency usd = condition.getUsd();
		
		// One connection serves every query in this call. The finally block closes it on every
		// path, including after an exception.
		Connection conn = DBUtil.getConnection();

		try {
			// ヘッダー情報（船主で絞り込み）
			Statement statementSearch = DBUtil.getStatement(conn);
			// Each kind of query gets its own Statement. A JDBC Statement closes its previous
			// ResultSet when it runs again, and rsSearch must stay open while the loop below runs
			// the header and detail queries once per row.
			ResultSet rsSearch = getSearchList(statementSearch, condition);
			
			// ヘッダー情報
			Statement statementHeaderSetting = DBUtil.getStatement(conn);
			
			// 明細情報
			Statement statementDetail = DBUtil.getStatement(conn);
			
			// This flag is set only inside the loop, so it stays false exactly when the search
			// returned no rows.
			boolean isDataExist = false;

			while (rsSearch.next()) {
				// 取得したデータを検索条件に設定
				condition.setOwnerCode(rsSearch.getString("KAI_CODE"));
				// These two setters must run before getHeaderData, which filters the company
				// master by the owner code. They must also run before mapping, which copies both
				// codes into the view. After the loop the caller's condition keeps the last row's
				// codes. The manager code is never changed here, and the search query was already
				// run, so overwriting the codes does not change which rows are iterated.
				condition.setVesselCode(rsSearch.getString("VESSEL_CODE"));
				
				ShipEstimateAgreementHeader header = new ShipEstimateAgreementHeader();
				// The decimal point always comes from the USD currency master, whatever the
				// vessel. mapping copies it again to every detail and view.
				header.setDecimalPoint(usd.getDecimalPoint());

				// レートと各月の表示名を取得
				ResultSet rsHeaderSetting = getHeaderData(statementHeaderSetting, condition);
				// Only the first row is used. If no row matches the year and owner, the rate and
				// month setters are skipped, and mapping then copies whatever rate the header
				// holds into every detail and view.
				if (rsHeaderSetting.next()) {
					header.setRate(rsHeaderSetting.getBigDecimal("RATE"));
					header.setMonth01(rsHeaderSetting.getString("M1"));
					header.setMonth02(rsHeaderSetting.getString("M2"));
					header.setMonth03(rsHeaderSetting.getString("M3"));
					header.setMonth04(rsHeaderSetting.getString("M4"));
					header.setMonth05(rsHeaderSetting.getString("M5"));
					header.setMonth06(rsHeaderSetting.getString("M6"));
					header.setMonth07(rsHeaderSetting.getString("M7"));
					header.setMonth08(rsHeaderSetting.getString("M8"));
					header.setMonth09(rsHeaderSetting.getString("M9"));
					header.setMonth10(rsHeaderSetting.getString("M10"));
					header.setMonth11(rsHeaderSetting.getString("M11"));
					header.setMonth12(rsHeaderSetting.getString("M12"));
				}
				// Closed on every iteration, before the same statement runs the next row's header
				// query.
				DBUtil.close(rsHeaderSetting);
				
				// The year comes from the condition, which is also the EST_YEAR filter of the
				// search, so it matches every search row.
				header.setYear(condition.getYear());
				header.setOwnerCode(rsSearch.getString("KAI_CODE"));
				header.setVesselCode(condition.getVesselCode());
				header.setOwnerCompany(rsSearch.getString("KAI_NAME"));
				header.setVesselName(rsSearch.getString("VESSEL_NAME"));
				header.setVesselType(rsSearch.getString("VESSEL_TYPE"));
				header.setManagerCompany(rsSearch.getString("TRI_NAME"));
				// The manager code becomes a filter in getDetailData, so each vessel's amounts are
				// limited to the manager company of its own search row.
				header.setManagerCompanyCode(rsSearch.getString("MANAGER_COMPANY"));
								
				//データ取得
				ResultSet rsDetail = getDetailData(statementDetail, header);
					
				// mapping returns the same book it receives, after appending this row's header,
				// details and view. getDetailData must run first, because mapping reads that
				// result set to its end.
				book = mapping(rsDetail, book, usd, header, condition);

				DBUtil.close(rsDetail);

				isDataExist = true;
			}

			DBUtil.close(rsSearch);
			DBUtil.close(statementDetail);
			DBUtil.close(statementHeaderSetting);
			DBUtil.close(statementSearch);
			DBUtil.close(conn);

			// An empty search gives null rather than an empty book, so callers must test for null.
			if (!isDataExist) {
				return null;
			}

			return book;

		} catch (Exception e) {
			// The catch takes every Exception, so a TException thrown by the query builders or
			// DBUtil is also caught and wrapped in a new TException.
			throw new TException(e);

		} finally {
			// On the exception path this is the only cleanup step in get.
			DBUtil.close(conn);
		}

	}

	/**
	 * 配列と対象データのマッピング
	 * @param rsDetail 検索結果
	 * @param book ShipEstimateAgreementBook
	 * @param usd Currency
	 * @param header 出力条件
	 * @param condition 検索条件
	 * @return ShipEstimateAgreementBook
	 * @throws SQLException 
	 */
	protected ShipEstimateAgreementBook mapping(ResultSet rsDetail, ShipEstimateAgreementBook book,
		Currency usd, ShipEstimateAgreementHeader header, ShipEstimateAgreementCondition condition) throws SQLException {
		
		// One view is built per search row. Its monthly and yearly estimate amounts are filled
		// only from the ROW_TYPE 2 row in the loop below.
		ShipEstimateAgreementViewObject view = new ShipEstimateAgreementViewObject();
		view.setTargetYear(Integer.toString(condition.getYear()));
		view.setManagerCompanyCode(header.getManagerCompanyCode());
		view.setManagerCompanyNameS(header.getManagerCompany());
		// Owner and vessel codes come from the condition, not the header. That gives the current
		// row's codes only because get set them just before calling this method.
		view.setOwnerCompanyCode(condition.getOwnerCode());
		view.setOwnerCompanyNameS(header.getOwnerCompany());
		view.setVesselCode(condition.getVesselCode());
		view.setVesselNameS(header.getVesselName());
		view.setRate(header.getRate());	
		view.setDecimalPoint(usd.getDecimalPoint());
		
		// ヘッダ
		book.addHeader(header);

		// Reads the detail result set to its end. Rows arrive ordered by LUMPSUM_KBN, then
		// KYOTEISHO_SORT_NO, as built in getDetailData. Every row becomes a detail, including both
		// total rows.
		while (rsDetail.next()) {
			ShipEstimateAgreementDetail detail = new ShipEstimateAgreementDetail();
			// Every detail of one vessel carries the same header rate and the USD decimal point.
			detail.setRate(header.getRate());
			detail.setDecimalPoint(usd.getDecimalPoint());
			detail.setCfpSubjectCode(rsDetail.getString("CFP_SUBJECT_CODE"));
			detail.setKyoteishoName(rsDetail.getString("KYOTEISHO_NAME"));
			detail.setLumpsumKbn(rsDetail.getString("LUMPSUM_KBN"));
			// getInt returns 0 for SQL NULL, so the two total rows, whose KYOTEISHO_SORT_NO is
			// NULL, get sort number 0 here.
			detail.setKyoteishoSortNo(rsDetail.getInt("KYOTEISHO_SORT_NO"));
			// An item row whose cost item group has no estimate data comes back from the LEFT JOIN
			// with NULL amounts. Every amount passes through DecimalUtil.avoidNull before it is
			// stored.
			detail.setAmountYen1(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_1")));
			detail.setAmountYen2(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_2")));
			detail.setAmountYen3(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_3")));
			detail.setAmountYen4(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_4")));
			detail.setAmountYen5(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_5")));
			detail.setAmountYen6(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_6")));
			detail.setAmountYen7(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_7")));
			detail.setAmountYen8(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_8")));
			detail.setAmountYen9(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_9")));
			detail.setAmountYen10(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_10")));
			detail.setAmountYen11(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_11")));
			detail.setAmountYen12(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_12")));
			detail.setAmountYenYear(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_YEN_YEAR")));
			detail.setAmountUsd1(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_1")));
			detail.setAmountUsd2(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_2")));
			detail.setAmountUsd3(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_3")));
			detail.setAmountUsd4(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_4")));
			detail.setAmountUsd5(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_5")));
			detail.setAmountUsd6(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_6")));
			detail.setAmountUsd7(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_7")));
			detail.setAmountUsd8(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_8")));
			detail.setAmountUsd9(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_9")));
			detail.setAmountUsd10(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_10")));
			detail.setAmountUsd11(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_11")));
			detail.setAmountUsd12(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_12")));
			detail.setAmountUsdYear(DecimalUtil.avoidNull(rsDetail.getBigDecimal("AMOUNT_DOLL_YEAR")));
			
			// ROW_TYPE 0 marks item rows, 1 the TOTAL(A) subtotal and 2 the TOTAL grand total. An
			// item without amounts has a NULL ROW_TYPE, which getInt also reads as 0.
			// getDetailData always returns exactly one type 2 row, because that part is an
			// aggregate without GROUP BY, so the view is always filled from it.
			if (rsDetail.getInt("ROW_TYPE") == 2) {
				view.setEstimateSumJpy(detail.getAmountYenYear());
				view.setEstimateSumUsd(detail.getAmountUsdYear());
				view.setEstimate01Jpy(detail.getAmountYen1());
				view.setEstimate01Usd(detail.getAmountUsd1());
				view.setEstimate02Jpy(detail.getAmountYen2());
				view.setEstimate02Usd(detail.getAmountUsd2());
				view.setEstimate03Jpy(detail.getAmountYen3());
				view.setEstimate03Usd(detail.getAmountUsd3());
				view.setEstimate04Jpy(detail.getAmountYen4());
				view.setEstimate04Usd(detail.getAmountUsd4());
				view.setEstimate05Jpy(detail.getAmountYen5());
				view.setEstimate05Usd(detail.getAmountUsd5());
				view.setEstimate06Jpy(detail.getAmountYen6());
				view.setEstimate06Usd(detail.getAmountUsd6());
				view.setEstimate07Jpy(detail.getAmountYen7());
				view.setEstimate07Usd(detail.getAmountUsd7());
				view.setEstimate08Jpy(detail.getAmountYen8());
				view.setEstimate08Usd(detail.getAmountUsd8());
				view.setEstimate09Jpy(detail.getAmountYen9());
				view.setEstimate09Usd(detail.getAmountUsd9());
				view.setEstimate10Jpy(detail.getAmountYen10());
				view.setEstimate10Usd(detail.getAmountUsd10());
				view.setEstimate11Jpy(detail.getAmountYen11());
				view.setEstimate11Usd(detail.getAmountUsd11());
				view.setEstimate12Jpy(detail.getAmountYen12());
				view.setEstimate12Usd(detail.getAmountUsd12());
			}
			//明細
			book.addDetail(detail);
		}
		//View
		book.addView(view);
		// Returns the same book instance it was given, now holding one more header and one more
		// view.
		return book;
	}
	
	/**
	 * 表示対象のデータ群を取得
	 * @param statement 検索ステート
	 * @param condition 出力条件
	 * @return ResultSet
	 * @throws TException
	 */
	protected ResultSet getSearchList(Statement statement, ShipEstimateAgreementCondition condition) throws TException {

		// Query text and bind values are collected together. Each add that carries a value appends
		// a fragment with a ? placeholder next to that value, in appending order.
		SQLCreator sql = new SQLCreator();

		sql.add(" SELECT ");
		sql.add("   oseh.KAI_CODE ");
		sql.add("      ,oseh.VESSEL_CODE ");
		sql.add("      ,oseh.MANAGER_COMPANY ");
		sql.add("      ,ovm.VESSEL_NAME ");
		sql.add("      ,em.KAI_NAME ");
		sql.add("      ,tm.TRI_NAME ");
		// Oracle's || treats NULL as an empty string, so a vessel missing shipbuild or type data
		// still gets a string. For example, capacity 180000 and type name BC give '180000 BC', and
		// with both missing the result is a single space.
		sql.add("      ,osh.CAPACITY || ' ' || type.SHIP_TYPE_NAME VESSEL_TYPE ");
		sql.add(" FROM OW_SHIP_ESTIMATE_HDR oseh ");
		// Every join is LEFT, so an estimate header with no matching rows in these masters still
		// appears, with NULL names and codes.
		sql.add(" LEFT JOIN OW_VESSEL_MST ovm ");
		sql.add("        ON oseh.KAI_CODE = ovm.KAI_CODE AND oseh.VESSEL_CODE = ovm.VESSEL_CODE ");		
		sql.add(" LEFT JOIN ENV_MST EM ");
		sql.add("        ON oseh.KAI_CODE = EM.KAI_CODE ");
		sql.add(" LEFT JOIN TRI_MST tm ");
		sql.add("        ON oseh.KAI_CODE = tm.KAI_CODE AND oseh.MANAGER_COMPANY = tm.TRI_CODE ");
		sql.add(" LEFT JOIN OW_SHIPBUILD_HDR osh ");
		sql.add("        ON oseh.KAI_CODE = osh.KAI_CODE AND oseh.VESSEL_CODE = osh.VESSEL_CODE ");
		sql.add(" LEFT JOIN OW_TYPE_MST type ");
		sql.add("        ON OSH.SHIP_TYPE = type.SHIP_TYPE ");
		sql.add("  WHERE ");
		// The year filter is always applied. The owner, vessel and manager filters are added only
		// when their values are non-empty.
		sql.add("      oseh.EST_YEAR = ? ", condition.getYear());
				
		if (!Util.isNullOrEmpty(condition.getOwnerCode())) {
			sql.add("  AND   oseh.KAI_CODE = ? ", condition.getOwnerCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("  AND   oseh.VESSEL_CODE=? ", condition.getVesselCode());
		}
		if (!Util.isNullOrEmpty(condition.getManagerCode())) {
			sql.add("  AND   oseh.MANAGER_COMPANY = ? ", condition.getManagerCode());
		}
		
		// オーナーと船のリストの場合
		if(condition.getOwnerCodeList() != null && condition.getVesselCodeList() != null && !condition.getVesselCodeList().isEmpty()) {

			// The 1 = 2 seed is always false, so rows pass this group only through the OR branches
			// appended below. Example: owner list [O1, O2], vessel list [V1, V2] and manager list
			// [M1, M2] give AND (1 = 2 OR (KAI_CODE O1, VESSEL_CODE V1, MANAGER_COMPANY M1) OR
			// (O2, V2, M2)).
			sql.add(" AND (1 = 2 ");
			// The size of the vessel list drives the loop, so the owner and manager lists must
			// hold entries at the same indexes. The manager list is not checked for null above, so
			// it must be non-null whenever this block runs.
			for(int i = 0; i < condition.getVesselCodeList().size(); i++){
				sql.add(" OR (oseh.KAI_CODE = ?  ", condition.getOwnerCodeList().get(i));
				sql.add(" AND oseh.VESSEL_CODE = ?  ", condition.getVesselCodeList().get(i));
				sql.add(" AND oseh.MANAGER_COMPANY = ?) ", condition.getManagerCodeList().get(i));
			}
			sql.add(" ) ");
		}
		
		// This order fixes the order in which get appends headers, details and views to the book.
		sql.add(" ORDER BY ");
		sql.add("   oseh.EST_YEAR ");
		sql.add("      ,oseh.KAI_CODE ");
		sql.add("      ,oseh.MANAGER_COMPANY ");
		sql.add("      ,oseh.VESSEL_CODE ");
			
		ResultSet rsHeader = DBUtil.select(statement, sql);

		return rsHeader;
	}

	/**
	 * ヘッダー情報設定
	 * @param statement 検索ステート
	 * @param condition 出力条件
	 * @return ResultSet
	 * @throws TException
	 */
	protected ResultSet getHeaderData(Statement statement, ShipEstimateAgreementCondition condition) throws TException {
		// The only bind values are the year and the owner code, and get has already set the owner
		// code to the current search row.
		SQLCreator sql = new SQLCreator();
		sql.add(" SELECT ");
		sql.add("  ORMM.RATE ");
		// Each Mn label is the three-letter English month abbreviation of the fiscal year start
		// plus n-1 months. For example, a start in April gives M1 APR, M2 MAY, through M12 MAR.
		// The start is computed from SYSDATE and the company's CMP_KISYU, so the labels follow the
		// current date, not the requested year.
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,0),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M1 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,1),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M2 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,2),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M3 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,3),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M4 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,4),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M5 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,5),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M6 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,6),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M7 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,7),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M8 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,8),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M9 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU) ,9),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M10 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU),10),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M11 ");
		sql.add(" ,TO_CHAR(ADD_MONTHS(PKG_DATE_UTIL.getNendoStart(SYSDATE, CMP.CMP_KISYU),11),'MON','NLS_DATE_LANGUAGE=AMERICAN' ) M12 ");
		sql.add(" FROM ");
		sql.add("  CMP_MST CMP ");
		// The two tables are listed with no join condition between them. The WHERE clause narrows
		// the company by owner code and the rate table by year, and get reads only the first
		// resulting row.
		sql.add("      , OW_RATE_MANAGE_MST ORMM ");
		sql.add(" WHERE ");
		sql.add("  FISCAL_YEAR = ? ", condition.getYear());
		sql.add(" AND ");
		sql.add("   CMP.KAI_CODE=? ", condition.getOwnerCode());

		ResultSet rsHeader = DBUtil.select(statement, sql);
		return rsHeader;
	}

	/**
	 * データ取得
	 * @param statement 検索ステート
	 * @param header 出力条件ヘッダ
	 * @return ResultSet 
	 * @throws TException 
	 */
	protected ResultSet getDetailData(Statement statement, ShipEstimateAgreementHeader header) throws TException {
		
			// Builds one compound query from three UNION ALL parts that share the first part's
			// column list. The parts are item rows (ROW_TYPE 0 or NULL), a TOTAL(A) subtotal
			// (ROW_TYPE 1) and a TOTAL grand total (ROW_TYPE 2). Amounts in every part are limited
			// to the header's year, owner, vessel and manager company, and to the CostKbn.MD cost
			// category.
			SQLCreator sql = new SQLCreator();
			
			sql.add(" SELECT ");
			sql.add("       KYOTEISHO.KYOTEISHO_NAME -- 月合計  ");
			sql.add("      ,KYOTEISHO.CFP_SUBJECT_CODE  ");
			sql.add("      ,DAT.AMOUNT_YEN_1  ");
			sql.add("      ,DAT.AMOUNT_YEN_2  ");
			sql.add("      ,DAT.AMOUNT_YEN_3  ");
			sql.add("      ,DAT.AMOUNT_YEN_4  ");
			sql.add("      ,DAT.AMOUNT_YEN_5  ");
			sql.add("      ,DAT.AMOUNT_YEN_6  ");
			sql.add("      ,DAT.AMOUNT_YEN_7  ");
			sql.add("      ,DAT.AMOUNT_YEN_8  ");
			sql.add("      ,DAT.AMOUNT_YEN_9  ");
			sql.add("      ,DAT.AMOUNT_YEN_10  ");
			sql.add("      ,DAT.AMOUNT_YEN_11  ");
			sql.add("      ,DAT.AMOUNT_YEN_12  ");
			sql.add("      ,DAT.AMOUNT_YEN_YEAR --08 年額JPY ※SUMすると11.年総額JPY  ");
			sql.add("      ,DAT.AMOUNT_DOLL_1  ");
			sql.add("      ,DAT.AMOUNT_DOLL_2  ");
			sql.add("      ,DAT.AMOUNT_DOLL_3  ");
			sql.add("      ,DAT.AMOUNT_DOLL_4  ");
			sql.add("      ,DAT.AMOUNT_DOLL_5  ");
			sql.add("      ,DAT.AMOUNT_DOLL_6  ");
			sql.add("      ,DAT.AMOUNT_DOLL_7  ");
			sql.add("      ,DAT.AMOUNT_DOLL_8  ");
			sql.add("      ,DAT.AMOUNT_DOLL_9  ");
			sql.add("      ,DAT.AMOUNT_DOLL_10  ");
			sql.add("      ,DAT.AMOUNT_DOLL_11  ");
			sql.add("      ,DAT.AMOUNT_DOLL_12  ");
			sql.add("      ,DAT.AMOUNT_DOLL_YEAR --09 年額USD ※SUMすると12.年総額USD  ");
			sql.add("      ,KYOTEISHO.LUMPSUM_KBN ");
			sql.add("      ,KYOTEISHO.KYOTEISHO_SORT_NO ");
			// ROW_TYPE is taken from DAT, so an item row with no amounts carries NULL here rather
			// than 0.
			sql.add("      ,DAT.ROW_TYPE  ");
			sql.add(" FROM ");
			sql.add("  ");
			sql.add(" ( ");
			sql.add(" SELECT ");
			sql.add("       oklm.CFP_SUBJECT_CODE ");
			sql.add("      ,oklm.KYOTEISHO_NAME ");
			sql.add("      ,oklm.LUMPSUM_KBN ");
			sql.add("      ,oklm.KYOTEISHO_SORT_NO ");
			sql.add("      ,oklm.COST_ITEM_GRP_CODE ");
			sql.add("      ,0 ROW_TYPE  ");
			sql.add(" FROM OW_KMK_LINK_MST OKLM ");
			sql.add(" WHERE ");
			// KYOTEISHO lists the owner's link master rows that have a positive sort number. Only
			// these rows appear as items, with or without amounts.
			sql.add("  0 <  oklm.KYOTEISHO_SORT_NO ");
			sql.add(" \t\tAND oklm.KAI_CODE = ? ", header.getOwnerCode());
			sql.add(" ) KYOTEISHO ");
			sql.add("  ");
			// DAT sums amounts per cost item group and LUMPSUM_KBN and is joined back on both, so
			// each item row shows its whole group's sum. Example: subjects S1 and S2 in group G
			// with kbn 0 and yearly amounts 100 and 50 both show 150.
			sql.add(" LEFT JOIN ( ");
			sql.add("  SELECT  ");
			sql.add("       oklm.COST_ITEM_GRP_CODE COST_ITEM_GRP_CODE  ");
			sql.add("      ,oklm.LUMPSUM_KBN ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_1) AMOUNT_YEN_1  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_2) AMOUNT_YEN_2  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_3) AMOUNT_YEN_3  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_4) AMOUNT_YEN_4  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_5) AMOUNT_YEN_5  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_6) AMOUNT_YEN_6  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_7) AMOUNT_YEN_7  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_8) AMOUNT_YEN_8  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_9) AMOUNT_YEN_9  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_10) AMOUNT_YEN_10  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_11) AMOUNT_YEN_11  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_12) AMOUNT_YEN_12  ");
			// Months are added before SUM is applied. A detail row with any NULL month therefore
			// yields a NULL sum, which SUM skips, so that row's other months are missing from the
			// yearly figure.
			sql.add("      ,SUM(osed.AMOUNT_YEN_1  + osed.AMOUNT_YEN_2  + osed.AMOUNT_YEN_3 +   ");
			sql.add("   osed.AMOUNT_YEN_4  + osed.AMOUNT_YEN_5  + osed.AMOUNT_YEN_6 +   ");
			sql.add("   osed.AMOUNT_YEN_7  + osed.AMOUNT_YEN_8  + osed.AMOUNT_YEN_9 +   ");
			sql.add("   osed.AMOUNT_YEN_10 + osed.AMOUNT_YEN_11 + osed.AMOUNT_YEN_12) AMOUNT_YEN_YEAR --08 年額JPY ※SUMすると11.年総額JPY  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_1) AMOUNT_DOLL_1  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_2) AMOUNT_DOLL_2  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_3) AMOUNT_DOLL_3  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_4) AMOUNT_DOLL_4  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_5) AMOUNT_DOLL_5  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_6) AMOUNT_DOLL_6  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_7) AMOUNT_DOLL_7  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_8) AMOUNT_DOLL_8  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_9) AMOUNT_DOLL_9  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_10) AMOUNT_DOLL_10  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_11) AMOUNT_DOLL_11  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_12) AMOUNT_DOLL_12  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_1 + osed.AMOUNT_DOLL_2 +  osed.AMOUNT_DOLL_3 +   ");
			sql.add("       osed.AMOUNT_DOLL_4 + osed.AMOUNT_DOLL_5 +  osed.AMOUNT_DOLL_6 +   ");
			sql.add("       osed.AMOUNT_DOLL_7 + osed.AMOUNT_DOLL_8 +  osed.AMOUNT_DOLL_9 +   ");
			sql.add("       osed.AMOUNT_DOLL_10 + osed.AMOUNT_DOLL_11 +  osed.AMOUNT_DOLL_12   ");
			sql.add("   )  AMOUNT_DOLL_YEAR --09 年額USD ※SUMすると12.年総額USD  ");
			sql.add("      ,0 ROW_TYPE  ");
			sql.add("  FROM OW_SHIP_ESTIMATE_DTL OSED -- 船費予算情報明細");
			sql.add("  LEFT OUTER JOIN OW_SHIP_ESTIMATE_HDR OSEH -- 船費予算情報ヘッダ");
			sql.add("                                    ON osed.KAI_CODE = oseh.KAI_CODE");
			sql.add("  AND   osed.VESSEL_CODE = oseh.VESSEL_CODE  ");
			sql.add("  AND   osed.TARGET_YEAR = oseh.EST_YEAR  ");
			sql.add("  AND   osed.MANAGER_COMPANY = oseh.MANAGER_COMPANY");
			sql.add("  LEFT OUTER JOIN OW_RATE_MANAGE_MST RMM -- レート管理マスタ  ");
			sql.add("                                    ON osed.TARGET_YEAR = RMM.FISCAL_YEAR  ");
			sql.add("  LEFT OUTER JOIN OW_KMK_LINK_MST OKLM -- CashflowProjection 科目設定マスタ  ");
			// The link master is matched on owner and subject code. That match gives each detail
			// row the cost item group and LUMPSUM_KBN used for grouping.
			sql.add("                                    ON osed.KAI_CODE  = oklm.KAI_CODE AND osed.SUBJECT_CODE =oklm.CFP_SUBJECT_CODE  ");
			sql.add("  LEFT OUTER JOIN OW_COST_ITEM_GRP_MST OCIGM -- 船費アイテム分類マスタ  ");
			sql.add("                                    ON osed.KAI_CODE = OCIGM.KAI_CODE AND oklm.COST_ITEM_GRP_CODE = OCIGM.COST_ITEM_GRP_CODE  ");
			sql.add("  WHERE 1 = 1");
			sql.add("  AND   osed.TARGET_YEAR = ? ", header.getYear());
			sql.add("  AND   osed.COST_KBN = ? ", CostKbn.MD.code);
			sql.add("  AND   osed.KAI_CODE=? ", header.getOwnerCode());
			sql.add("  AND   osed.VESSEL_CODE=? ", header.getVesselCode());
			// The manager filter is on the left-joined header table, so detail rows without a
			// matching estimate header are dropped.
			sql.add("  AND   oseh.MANAGER_COMPANY=? ", header.getManagerCompanyCode());
			// Only this part excludes detail rows without a subject code. The total parts filter
			// on the link master's LUMPSUM_KBN instead, which drops detail rows with no link
			// master match.
			sql.add("  AND   osed.SUBJECT_CODE IS NOT NULL  ");
			sql.add("  GROUP BY oklm.COST_ITEM_GRP_CODE,oklm.LUMPSUM_KBN ");
			sql.add(" )DAT ");
			sql.add(" ON  KYOTEISHO.COST_ITEM_GRP_CODE = DAT.COST_ITEM_GRP_CODE ");
			sql.add(" AND KYOTEISHO.LUMPSUM_KBN = DAT.LUMPSUM_KBN ");
			sql.add("  ");
			// Each UNION ALL part must list its columns in the same order and count as the first
			// SELECT. The combined result takes the first part's column names, and those are the
			// names mapping reads.
			sql.add(" UNION ALL( ");
			sql.add(" SELECT  ");
			// TOTAL(A) is summed from the raw detail rows with LUMPSUM_KBN 0, not from the item
			// rows above. In the S1 and S2 example it therefore counts group G once, as 150.
			sql.add("       'TOTAL(A)' KYOTEISHO_NAME ");
			sql.add("      ,NULL CFP_SUBJECT_CODE ");
			sql.add("      ,SUM(AMOUNT_YEN_1) ");
			sql.add("      ,SUM(AMOUNT_YEN_2) ");
			sql.add("      ,SUM(AMOUNT_YEN_3) ");
			sql.add("      ,SUM(AMOUNT_YEN_4) ");
			sql.add("      ,SUM(AMOUNT_YEN_5) ");
			sql.add("      ,SUM(AMOUNT_YEN_6) ");
			sql.add("      ,SUM(AMOUNT_YEN_7) ");
			sql.add("      ,SUM(AMOUNT_YEN_8) ");
			sql.add("      ,SUM(AMOUNT_YEN_9) ");
			sql.add("      ,SUM(AMOUNT_YEN_10) ");
			sql.add("      ,SUM(AMOUNT_YEN_11) ");
			sql.add("      ,SUM(AMOUNT_YEN_12) ");
			sql.add("      ,SUM(AMOUNT_YEN_YEAR) ");
			sql.add("      ,SUM(AMOUNT_DOLL_1) ");
			sql.add("      ,SUM(AMOUNT_DOLL_2) ");
			sql.add("      ,SUM(AMOUNT_DOLL_3) ");
			sql.add("      ,SUM(AMOUNT_DOLL_4) ");
			sql.add("      ,SUM(AMOUNT_DOLL_5) ");
			sql.add("      ,SUM(AMOUNT_DOLL_6) ");
			sql.add("      ,SUM(AMOUNT_DOLL_7) ");
			sql.add("      ,SUM(AMOUNT_DOLL_8) ");
			sql.add("      ,SUM(AMOUNT_DOLL_9) ");
			sql.add("      ,SUM(AMOUNT_DOLL_10) ");
			sql.add("      ,SUM(AMOUNT_DOLL_11) ");
			sql.add("      ,SUM(AMOUNT_DOLL_12) ");
			sql.add("      ,SUM(AMOUNT_DOLL_YEAR) ");
			// LUMPSUM_KBN 0 with a NULL sort number places this row after every kbn 0 item,
			// because Oracle sorts NULLs last in ascending order. Items with kbn 1 follow it.
			sql.add("      ,'0' LUMPSUM_KBN  ");
			sql.add("      ,NULL KYOTEISHO_SORT_NO  ");
			sql.add("      ,1 ROW_TYPE  ");
			sql.add(" FROM ");
			sql.add(" ( ");
			sql.add("  SELECT  ");
			// MIN of the subject code only fills this column position; the outer SELECT replaces
			// it with NULL.
			sql.add("       MIN(oklm.CFP_SUBJECT_CODE) CFP_SUBJECT_CODE  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_1) AMOUNT_YEN_1 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_2) AMOUNT_YEN_2 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_3) AMOUNT_YEN_3 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_4) AMOUNT_YEN_4 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_5) AMOUNT_YEN_5 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_6) AMOUNT_YEN_6 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_7) AMOUNT_YEN_7 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_8) AMOUNT_YEN_8 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_9) AMOUNT_YEN_9 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_10) AMOUNT_YEN_10 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_11) AMOUNT_YEN_11 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_12) AMOUNT_YEN_12 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_1  + osed.AMOUNT_YEN_2  + osed.AMOUNT_YEN_3 +   ");
			sql.add("       osed.AMOUNT_YEN_4  + osed.AMOUNT_YEN_5  + osed.AMOUNT_YEN_6 +   ");
			sql.add("       osed.AMOUNT_YEN_7  + osed.AMOUNT_YEN_8  + osed.AMOUNT_YEN_9 +   ");
			sql.add("       osed.AMOUNT_YEN_10 + osed.AMOUNT_YEN_11 + osed.AMOUNT_YEN_12 ) AMOUNT_YEN_YEAR  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_1) AMOUNT_DOLL_1  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_2) AMOUNT_DOLL_2  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_3) AMOUNT_DOLL_3  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_4) AMOUNT_DOLL_4  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_5) AMOUNT_DOLL_5  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_6) AMOUNT_DOLL_6  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_7) AMOUNT_DOLL_7  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_8) AMOUNT_DOLL_8  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_9) AMOUNT_DOLL_9  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_10) AMOUNT_DOLL_10  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_11) AMOUNT_DOLL_11  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_12) AMOUNT_DOLL_12  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_1 +  osed.AMOUNT_DOLL_2 +  osed.AMOUNT_DOLL_3 +   ");
			sql.add("       osed.AMOUNT_DOLL_4 +  osed.AMOUNT_DOLL_5 +  osed.AMOUNT_DOLL_6 +   ");
			sql.add("       osed.AMOUNT_DOLL_7 +  osed.AMOUNT_DOLL_8 +  osed.AMOUNT_DOLL_9 +   ");
			sql.add("       osed.AMOUNT_DOLL_10 +  osed.AMOUNT_DOLL_11 +  osed.AMOUNT_DOLL_12   ");
			sql.add("   )  AMOUNT_DOLL_YEAR --09 年額USD ※SUMすると12.年総額USD  ");
			sql.add("  ");
			sql.add("  FROM  ");
			sql.add("  OW_SHIP_ESTIMATE_DTL OSED -- 船費予算情報明細\t   ");
			sql.add("  LEFT OUTER JOIN OW_SHIP_ESTIMATE_HDR OSEH -- 船費予算情報ヘッダ  ");
			sql.add("                                    ON osed.KAI_CODE = oseh.KAI_CODE AND osed.VESSEL_CODE = oseh.VESSEL_CODE  ");
			sql.add("  AND   osed.TARGET_YEAR = oseh.EST_YEAR  ");
			sql.add("  AND   osed.MANAGER_COMPANY = oseh.MANAGER_COMPANY");
			sql.add("  LEFT OUTER JOIN OW_RATE_MANAGE_MST RMM -- レート管理マスタ  ");
			sql.add("                                    ON osed.TARGET_YEAR = RMM.FISCAL_YEAR  ");
			sql.add("  LEFT OUTER JOIN OW_KMK_LINK_MST OKLM -- CashflowProjection 科目設定マスタ  ");
			sql.add("                                    ON osed.KAI_CODE  = oklm.KAI_CODE AND osed.SUBJECT_CODE =oklm.CFP_SUBJECT_CODE ");
			sql.add("  LEFT OUTER JOIN OW_COST_ITEM_GRP_MST OCIGM -- 船費アイテム分類マスタ  ");
			sql.add("                                    ON osed.KAI_CODE = OCIGM.KAI_CODE AND oklm.COST_ITEM_GRP_CODE = OCIGM.COST_ITEM_GRP_CODE  ");
			sql.add("  WHERE 1 = 1");
			sql.add("  AND   oklm.LUMPSUM_KBN = '0' ");
			sql.add("  AND   osed.TARGET_YEAR = ? ", header.getYear());
			sql.add("  AND   osed.COST_KBN = ? ", CostKbn.MD.code);
			sql.add("  AND   osed.KAI_CODE=? ", header.getOwnerCode());
			sql.add("  AND   osed.VESSEL_CODE=? ", header.getVesselCode());
			sql.add("  AND   oseh.MANAGER_COMPANY=? ", header.getManagerCompanyCode());
			// The zero row must have the same 27 columns as the aggregate above: one NULL for the
			// subject code, then 26 zeros for the 24 monthly and 2 yearly amounts. The aggregate
			// above always returns one row, with NULL sums when nothing matches. Adding this row
			// makes the outer SUMs give 0 in that case instead of NULL.
			sql.add("  UNION ALL( ");
			sql.add("  SELECT -- ゼロ件の場合でも小計行が取得できるように ");
			sql.add("   NULL,0,0,0,0,0,0,0,0,0,0,0,0 ");
			sql.add("   ,0,0,0,0,0,0,0,0,0,0,0,0,0,0 ");
			sql.add("  FROM DUAL ");
			sql.add("  ) ");
			sql.add(" ) ");
			sql.add(" ) ");
			sql.add(" UNION ALL  ");
			sql.add("  (  ");
			sql.add("  ");
			sql.add("  ");
			sql.add(" SELECT  ");
			// The grand total sums detail rows with LUMPSUM_KBN 0 or 1. The text in the subject
			// code column is only a label. Its NULL LUMPSUM_KBN sorts it after every row that has
			// a non-null kbn, including TOTAL(A).
			sql.add("       'TOTAL' KYOTEISHO_NAME --総合計 ");
			sql.add("      ,'(A) + (B) + (C)' CFP_SUBJECT_CODE ");
			sql.add("      ,SUM(AMOUNT_YEN_1) ");
			sql.add("      ,SUM(AMOUNT_YEN_2) ");
			sql.add("      ,SUM(AMOUNT_YEN_3) ");
			sql.add("      ,SUM(AMOUNT_YEN_4) ");
			sql.add("      ,SUM(AMOUNT_YEN_5) ");
			sql.add("      ,SUM(AMOUNT_YEN_6) ");
			sql.add("      ,SUM(AMOUNT_YEN_7) ");
			sql.add("      ,SUM(AMOUNT_YEN_8) ");
			sql.add("      ,SUM(AMOUNT_YEN_9) ");
			sql.add("      ,SUM(AMOUNT_YEN_10) ");
			sql.add("      ,SUM(AMOUNT_YEN_11) ");
			sql.add("      ,SUM(AMOUNT_YEN_12) ");
			sql.add("      ,SUM(AMOUNT_YEN_YEAR) ");
			sql.add("      ,SUM(AMOUNT_DOLL_1) ");
			sql.add("      ,SUM(AMOUNT_DOLL_2) ");
			sql.add("      ,SUM(AMOUNT_DOLL_3) ");
			sql.add("      ,SUM(AMOUNT_DOLL_4) ");
			sql.add("      ,SUM(AMOUNT_DOLL_5) ");
			sql.add("      ,SUM(AMOUNT_DOLL_6) ");
			sql.add("      ,SUM(AMOUNT_DOLL_7) ");
			sql.add("      ,SUM(AMOUNT_DOLL_8) ");
			sql.add("      ,SUM(AMOUNT_DOLL_9) ");
			sql.add("      ,SUM(AMOUNT_DOLL_10) ");
			sql.add("      ,SUM(AMOUNT_DOLL_11) ");
			sql.add("      ,SUM(AMOUNT_DOLL_12) ");
			sql.add("      ,SUM(AMOUNT_DOLL_YEAR) ");
			sql.add("      ,NULL LUMPSUM_KBN  ");
			sql.add("      ,NULL KYOTEISHO_SORT_NO  ");
			sql.add("      ,2 ROW_TYPE  ");
			sql.add(" FROM ");
			sql.add(" ( ");
			sql.add("  SELECT  ");
			sql.add("       NULL CFP_SUBJECT_CODE  ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_1) AMOUNT_YEN_1 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_2) AMOUNT_YEN_2 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_3) AMOUNT_YEN_3 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_4) AMOUNT_YEN_4 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_5) AMOUNT_YEN_5 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_6) AMOUNT_YEN_6 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_7) AMOUNT_YEN_7 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_8) AMOUNT_YEN_8 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_9) AMOUNT_YEN_9 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_10) AMOUNT_YEN_10 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_11) AMOUNT_YEN_11 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_12) AMOUNT_YEN_12 ");
			sql.add("      ,SUM(osed.AMOUNT_YEN_1  + osed.AMOUNT_YEN_2  + osed.AMOUNT_YEN_3 +   ");
			sql.add("       osed.AMOUNT_YEN_4  + osed.AMOUNT_YEN_5  + osed.AMOUNT_YEN_6 +   ");
			sql.add("       osed.AMOUNT_YEN_7  + osed.AMOUNT_YEN_8  + osed.AMOUNT_YEN_9 +   ");
			sql.add("       osed.AMOUNT_YEN_10 + osed.AMOUNT_YEN_11 + osed.AMOUNT_YEN_12 ) AMOUNT_YEN_YEAR  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_1) AMOUNT_DOLL_1  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_2) AMOUNT_DOLL_2  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_3) AMOUNT_DOLL_3  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_4) AMOUNT_DOLL_4  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_5) AMOUNT_DOLL_5  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_6) AMOUNT_DOLL_6  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_7) AMOUNT_DOLL_7  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_8) AMOUNT_DOLL_8  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_9) AMOUNT_DOLL_9  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_10) AMOUNT_DOLL_10  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_11) AMOUNT_DOLL_11  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_12) AMOUNT_DOLL_12  ");
			sql.add("      ,SUM(osed.AMOUNT_DOLL_1 +  osed.AMOUNT_DOLL_2 +  osed.AMOUNT_DOLL_3 +   ");
			sql.add("       osed.AMOUNT_DOLL_4 +  osed.AMOUNT_DOLL_5 +  osed.AMOUNT_DOLL_6 +   ");
			sql.add("       osed.AMOUNT_DOLL_7 +  osed.AMOUNT_DOLL_8 +  osed.AMOUNT_DOLL_9 +   ");
			sql.add("       osed.AMOUNT_DOLL_10 +  osed.AMOUNT_DOLL_11 +  osed.AMOUNT_DOLL_12   ");
			sql.add("   )  AMOUNT_DOLL_YEAR --09 年額USD ※SUMすると12.年総額USD  ");
			sql.add("  ");
			sql.add("  FROM OW_SHIP_ESTIMATE_DTL OSED -- 船費予算情報明細\t   ");
			sql.add("  LEFT OUTER JOIN OW_SHIP_ESTIMATE_HDR OSEH -- 船費予算情報ヘッダ  ");
			sql.add("                                    ON osed.KAI_CODE = oseh.KAI_CODE ");
			sql.add("  AND   osed.VESSEL_CODE = oseh.VESSEL_CODE");
			sql.add("  AND   osed.TARGET_YEAR = oseh.EST_YEAR  ");
			sql.add("  AND   osed.MANAGER_COMPANY = oseh.MANAGER_COMPANY");
			sql.add("  LEFT OUTER JOIN OW_RATE_MANAGE_MST RMM -- レート管理マスタ  ");
			sql.add("                                    ON osed.TARGET_YEAR = RMM.FISCAL_YEAR  ");
			sql.add("  LEFT OUTER JOIN OW_KMK_LINK_MST OKLM -- CashflowProjection 科目設定マスタ  ");
			sql.add("                                    ON osed.KAI_CODE  = oklm.KAI_CODE AND osed.SUBJECT_CODE =oklm.CFP_SUBJECT_CODE ");
			sql.add("  LEFT OUTER JOIN OW_COST_ITEM_GRP_MST OCIGM -- 船費アイテム分類マスタ  ");
			sql.add("                                    ON osed.KAI_CODE = OCIGM.KAI_CODE AND oklm.COST_ITEM_GRP_CODE = OCIGM.COST_ITEM_GRP_CODE  ");
			// Detail rows whose kbn is neither 0 nor 1, and rows with no link master match, are
			// left out of the grand total.
			sql.add("  WHERE oklm.LUMPSUM_KBN IN ('0', '1') ");
			sql.add("  AND   osed.TARGET_YEAR = ? ", header.getYear());
			sql.add("  AND   osed.COST_KBN = ? ", CostKbn.MD.code);
			sql.add("  AND   osed.KAI_CODE=? ", header.getOwnerCode());
			sql.add("  AND   osed.VESSEL_CODE=? ", header.getVesselCode());
			sql.add("  AND   oseh.MANAGER_COMPANY=? ", header.getManagerCompanyCode());
			// The same zero row as in TOTAL(A), so the grand total reads 0 rather than NULL when
			// no detail rows match.
			sql.add("  UNION ALL( ");
			sql.add("  SELECT -- ゼロ件の場合でも合計行が取得できるように ");
			sql.add("   NULL,0,0,0,0,0,0,0,0,0,0,0,0 ");
			sql.add("   ,0,0,0,0,0,0,0,0,0,0,0,0,0,0 ");
			sql.add("  FROM DUAL ");
			sql.add("  ) ");
			sql.add(" ) ");
			sql.add("  )  ");
			// This ORDER BY applies to the whole compound result. Resulting order: kbn 0 items by
			// sort number, TOTAL(A), kbn 1 items by sort number, then TOTAL.
			sql.add("  ORDER BY LUMPSUM_KBN, KYOTEISHO_SORT_NO ");
			
			// The result set comes from the statement passed in. mapping reads it, and get closes
			// it before the next search row reuses that statement.
			ResultSet rs = DBUtil.select(statement, sql);
			return rs;
	}
}
