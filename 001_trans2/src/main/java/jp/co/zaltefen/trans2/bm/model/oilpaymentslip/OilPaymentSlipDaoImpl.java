/*
 * Stores and queries bunker detail rows in BM_BUNKER_DTL for oil payment slips, and searches
 * payment slip headers. The two detail searches, get and getFixPayment, build a SELECT that joins
 * master tables for short names and skips rows locked in HAITA_CTL; each result row goes through
 * mapping. The write methods insert details, stamp settlement slip data onto them, clear that data
 * again, or delete a slip's lines. getSearchHeader can add unsettled adjustment bunker slips to
 * AP_SWK_HDR headers through a UNION ALL, with filters built by getSearchZeroWhereSql and
 * getSearchWhereSql. Most methods open their own connection from DBUtil, close it in a finally
 * block, and wrap failures in TException.
 */
package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Oil payment slip DAO implementation
 */
public class OilPaymentSlipDaoImpl extends TModel implements OilPaymentSlipDao {

	/**
	 * Builds the SELECT one clause at a time, so only the filters the condition supplies are
	 * added, all joined with AND. An empty result gives an empty list, never null. Rows come back
	 * ordered by company, slip date, slip number and line number.
	 */
	@Override
	public List<BM_BUNKER_DTL> get(OilPaymentSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<BM_BUNKER_DTL> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  dtl.KAI_CODE ");
			sql.add(" ,dtl.DEN_DATE ");
			sql.add(" ,dtl.DEN_NO ");
			sql.add(" ,dtl.GYO_NO ");
			sql.add(" ,dtl.DATA_KBN ");
			sql.add(" ,dtl.DEN_YM ");
			sql.add(" ,dtl.SUPPLY_YM ");
			sql.add(" ,dtl.NOUHIN_DATE ");
			sql.add(" ,dtl.SIHA_CODE ");
			sql.add(" ,dtl.STOCK_DEP_CODE ");
			sql.add(" ,dtl.BUNKER_DEP_CODE ");
			sql.add(" ,dtl.VESSEL_CODE ");
			sql.add(" ,ves.VESSEL_NAME_S ");
			sql.add(" ,dtl.PORT_CODE ");
			sql.add(" ,port.PORT_NAME_S ");
			sql.add(" ,dtl.TATE_CODE ");
			sql.add(" ,tate.TRI_NAME_S TATE_NAME_S ");
			sql.add(" ,dtl.ITEM_CODE ");
			sql.add(" ,item.ITEM_NAME_S ");
			sql.add(" ,dtl.OIL_TYPE_KBN ");
			sql.add(" ,dtl.CUR_CODE ");
			sql.add(" ,dtl.CUR_RATE ");
			sql.add(" ,dtl.COST_KBN ");
			sql.add(" ,dtl.COST ");
			sql.add(" ,dtl.SURYO ");
			sql.add(" ,dtl.IN_KIN ");
			sql.add(" ,dtl.KIN ");
			sql.add(" ,dtl.ZEI_KBN ");
			sql.add(" ,dtl.ZEI_CODE ");
			sql.add(" ,zei.ZEI_NAME_S ");
			sql.add(" ,dtl.ZEI_RATE ");
			sql.add(" ,dtl.IN_ZEI_KIN ");
			sql.add(" ,dtl.ZEI_KIN ");
			sql.add(" ,dtl.FIX_COST ");
			sql.add(" ,dtl.SEISAN_DEN_DATE ");
			sql.add(" ,dtl.SEISAN_DEN_NO ");
			sql.add(" ,dtl.SEISAN_GYO_NO ");
			sql.add(" ,dtl.INP_DATE ");
			sql.add(" ,dtl.UPD_DATE ");
			sql.add(" ,dtl.PRG_ID ");
			sql.add(" ,dtl.USR_ID ");
			sql.add(" FROM BM_BUNKER_DTL dtl");
			sql.add(" LEFT JOIN CM_VESSEL_MST ves ");
			sql.add("   ON dtl.KAI_CODE = ves.KAI_CODE ");
			sql.add("  AND dtl.VESSEL_CODE = ves.VESSEL_CODE ");

			sql.add(" LEFT JOIN CM_PORT_MST port ");
			sql.add("   ON dtl.KAI_CODE = port.KAI_CODE ");
			sql.add("  AND dtl.PORT_CODE = port.PORT_CODE ");

			sql.add(" LEFT JOIN BM_ITEM_MST item ");
			sql.add("   ON dtl.KAI_CODE = item.KAI_CODE ");
			sql.add("  AND dtl.ITEM_CODE = item.ITEM_CODE ");

			sql.add(" LEFT JOIN TRI_MST tate ");
			sql.add("   ON dtl.KAI_CODE = tate.KAI_CODE ");
			sql.add("  AND dtl.TATE_CODE = tate.TRI_CODE ");

			sql.add(" LEFT JOIN SZEI_MST zei ");
			sql.add("   ON dtl.KAI_CODE = zei.KAI_CODE ");
			sql.add("  AND dtl.ZEI_CODE = zei.ZEI_CODE ");

			// AP_SWK_HDR is joined only when an update kind is given, because the filter on
			// ap.SWK_UPD_KBN further down is the only thing that uses the ap alias. Both blocks
			// test the same value and must stay in step.
			if (!Util.isNullOrEmpty(condition.getUpdKbn())) {
				sql.add(" LEFT JOIN AP_SWK_HDR ap ");
				sql.add("   ON dtl.KAI_CODE = ap.KAI_CODE ");
				sql.add("  AND dtl.DEN_NO = ap.SWK_DEN_NO ");
			}

			// Exclude rows held in the exclusive control table
			sql.add(" WHERE (dtl.DEN_NO,dtl.GYO_NO) ");
			// Compares the (DEN_NO, GYO_NO) pair with HAITA_CTL's TRI_CODE and GYO_NO for the same
			// company. Because this WHERE always comes first, every later filter can begin with
			// AND.
			sql.add("  NOT IN ( ");
			sql.add("         SELECT haita.TRI_CODE, haita.GYO_NO ");
			sql.add("         FROM HAITA_CTL haita ");
			sql.add("         WHERE haita.KAI_CODE = dtl.KAI_CODE ");
			sql.add("         ) ");

			// Each filter below is added only when Util.isNullOrEmpty reports the value as set. If
			// none is set and isNonSeisan is false, the query returns unlocked rows from every
			// company.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND dtl.KAI_CODE = ?", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add(" AND dtl.VESSEL_CODE = ?", condition.getVesselCode());
			}

			if (!Util.isNullOrEmpty(condition.getOilKbn())) {
				sql.add(" AND dtl.OIL_TYPE_KBN = ?", condition.getOilKbn());
			}

			if (!Util.isNullOrEmpty(condition.getBmItemCode())) {
				sql.add(" AND dtl.ITEM_CODE= ?", condition.getBmItemCode());
			}

			if (!Util.isNullOrEmpty(condition.getPortCode())) {
				sql.add(" AND dtl.PORT_CODE= ?", condition.getPortCode());
			}

			if (!Util.isNullOrEmpty(condition.getCustomerCode())) {
				sql.add(" AND dtl.SIHA_CODE = ?", condition.getCustomerCode());
			}

			if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
				sql.add(" AND dtl.DEN_DATE >= ?", condition.getSlipDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
				sql.add(" AND dtl.DEN_DATE <= ?", condition.getSlipDateTo());
			}

			if (!Util.isNullOrEmpty(condition.getCostKbn())) {
				// intValue would throw NullPointerException on a null Integer, so this relies on
				// the guard above to keep null out; the same holds for the other intValue calls in
				// this method.
				sql.add(" AND dtl.COST_KBN = ?", condition.getCostKbn().intValue());
			}

			if (!Util.isNullOrEmpty(condition.getCurrencyCode())) {
				sql.add(" AND dtl.CUR_CODE = ?", condition.getCurrencyCode());
			}

			if (!Util.isNullOrEmpty(condition.getBmDataType())) {
				sql.add(" AND dtl.DATA_KBN = ?", condition.getBmDataType().intValue());
			}

			if (!Util.isNullOrEmpty(condition.getSeisannSlipNo())) {
				sql.add(" AND dtl.SEISAN_DEN_NO = ?", condition.getSeisannSlipNo());
			}
			if (!Util.isNullOrEmpty(condition.getSeisanGyoNo())) {
				sql.add(" AND dtl.SEISAN_GYO_NO = ?", condition.getSeisanGyoNo().intValue());
			}

			// Only rows not yet settled
			if (condition.isNonSeisan()) {
				sql.add(" AND dtl.SEISAN_DEN_NO IS NULL ");
			}

			// An exact slip date can be combined with the From/To range; all of them are ANDed, so
			// conflicting values simply match nothing.
			if (!Util.isNullOrEmpty(condition.getSlipDate())) {
				sql.add(" AND dtl.DEN_DATE = ?", condition.getSlipDate());
			}

			if (!Util.isNullOrEmpty(condition.getSlipNo())) {
				sql.add(" AND dtl.DEN_NO = ?", condition.getSlipNo());
			}

			if (!Util.isNullOrEmpty(condition.getGyoNo())) {
				sql.add(" AND dtl.GYO_NO = ?", condition.getGyoNo().intValue());
			}

			// Because this tests a column of the LEFT JOINed ap table in WHERE, detail rows with
			// no matching AP header are dropped once an update kind is given.
			if (!Util.isNullOrEmpty(condition.getUpdKbn())) {
				sql.add(" AND ap.SWK_UPD_KBN = ?", condition.getUpdKbn().intValue());
			}

			sql.add(" ORDER BY");
			sql.add("  dtl.KAI_CODE");
			sql.add(" ,dtl.DEN_DATE");
			sql.add(" ,dtl.DEN_NO");
			sql.add(" ,dtl.GYO_NO");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			// Only SQLException is wrapped here; the finally block still releases the connection
			// on any exit.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Runs one INSERT per detail on a single connection, in list order. An empty list executes
	 * nothing. Any exception, not only SQLException, is rethrown as TException, and the connection
	 * is closed in finally.
	 */
	@Override
	public void entry(List<BM_BUNKER_DTL> bmDatail) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			for (BM_BUNKER_DTL detail : bmDatail) {
				SQLCreator sql = new SQLCreator();

				sql.add("INSERT INTO BM_BUNKER_DTL(");
				sql.add("  KAI_CODE");
				sql.add(" ,DEN_DATE");
				sql.add(" ,DEN_NO");
				sql.add(" ,GYO_NO");
				sql.add(" ,DATA_KBN");
				sql.add(" ,DEN_YM");
				sql.add(" ,SUPPLY_YM");
				sql.add(" ,NOUHIN_DATE");
				sql.add(" ,SIHA_CODE");
				sql.add(" ,TATE_CODE");
				sql.add(" ,STOCK_DEP_CODE");
				sql.add(" ,BUNKER_DEP_CODE");
				sql.add(" ,VESSEL_CODE");
				sql.add(" ,PORT_CODE");
				sql.add(" ,ITEM_CODE");
				sql.add(" ,OIL_TYPE_KBN");
				sql.add(" ,CUR_CODE");
				sql.add(" ,CUR_RATE");
				sql.add(" ,COST_KBN");
				sql.add(" ,COST");
				sql.add(" ,SURYO");
				sql.add(" ,IN_KIN");
				sql.add(" ,KIN");
				sql.add(" ,ZEI_KBN");
				sql.add(" ,ZEI_CODE");
				sql.add(" ,ZEI_RATE");
				sql.add(" ,IN_ZEI_KIN");
				sql.add(" ,ZEI_KIN");
				sql.add(" ,FIX_COST");
				sql.add(" ,SEISAN_DEN_DATE");
				sql.add(" ,SEISAN_DEN_NO");
				sql.add(" ,SEISAN_GYO_NO");
				sql.add(" ,INP_DATE");
				sql.add(" ,UPD_DATE");
				sql.add(" ,PRG_ID");
				sql.add(" ,USR_ID");
				sql.add(") VALUES (");
				// Values are bound by position, so the 36 placeholders must match the 36 columns
				// listed above, including the branches below that bind placeholders instead of
				// detail values.
				sql.add("  ?,", detail.getCompanyCode());
				sql.add("  ?,", detail.getDenDate());
				sql.add("  ?,", detail.getDenNo());
				sql.add("  ?,", detail.getGyoNo());
				sql.add("  ?,", detail.getDataKbn());
				sql.add("  ?,", detail.getDenYM());
				sql.add("  ?,", detail.getSupplyYM());
				sql.add("  ?,", detail.getNouhinDate());
				sql.add("  ?,", detail.getSihaCode());
				sql.add("  ?,", detail.getTateCode());
				sql.add("  ?,", detail.getStockDepCode());
				sql.add("  ?,", detail.getBunkerDepCode());
				sql.add("  ?,", detail.getVesselCode());
				sql.add("  ?,", detail.getPortCode());
				sql.add("  ?,", detail.getBmItemCode());
				sql.add("  ?,", detail.getOilTypeKbn());
				sql.add("  ?,", detail.getCurCode());
				sql.add("  ?,", detail.getCurRate());
				sql.add("  ?,", detail.getCostKbn());
				sql.add("  ?,", detail.getCost());
				sql.add("  ?,", detail.getSuryo());
				sql.add("  ?,", detail.getInKin());
				sql.add("  ?,", detail.getKin());
				sql.add("  ?,", detail.getZeiKbn());
				sql.add("  ?,", detail.getZeiCode());
				sql.add("  ?,", detail.getZeiRate());
				sql.add("  ?,", detail.getInZeiKin());
				sql.add("  ?,", detail.getZeiKin());

				// Fixed cost is stored only for decided prices
				if (OilPriceType.DECIDED_PRICE.value == detail.getCostKbn()) {
					// Example: a detail whose cost kind equals OilPriceType.DECIDED_PRICE.value
					// binds its own fix cost. Any other cost kind binds an empty string in this
					// slot.
					sql.add("  ?,", detail.getFixCost());
				} else {
					sql.add("  ?,", "");
				}

				// Settlement fields are stored only for adjustment data
				if (BunkerDataType.Adjustment.value == detail.getDataKbn()) {
					// Settlement date and line come from the detail as they are; only the
					// settlement number has a fallback.
					sql.add("  ?,", detail.getSeisanDenDate());
					// Fall back to the slip's own number when no settlement slip number is set
					if (Util.isNullOrEmpty(detail.getSeisanDenNo())) {
						sql.add("  ?,", detail.getDenNo());
					} else {
						sql.add("  ?,", detail.getSeisanDenNo());
					}
					sql.add("  ?,", detail.getSeisanGyoNo());
				} else {
					// Non-adjustment details still need three bound values here so the later
					// INP_DATE, UPD_DATE, PRG_ID and USR_ID values stay lined up with their
					// columns.
					sql.add("  ?,", "");
					sql.add("  ?,", "");
					sql.add("  ?,", "");
				}

				// INP_DATE is stamped with getNow at date-time precision, while UPD_DATE is bound
				// as an empty string on insert. PRG_ID and USR_ID come from the inherited
				// getProgramCode and getUserCode.
				sql.addYMDHMS("  ?,", getNow());
				sql.add("  ?,", "");
				sql.add("  ?,", getProgramCode());
				sql.add("  ?", getUserCode());
				sql.add("  )");

				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	@Override
	public void update(List<String> slipNo, List<BigDecimal> fixCost, List<Integer> paymentGyoNo, List<Integer> gyoNo,
			Slip slip) throws TException {
		Connection conn = DBUtil.getConnection();

		for (int row = 0; row < slipNo.size(); row++) {
			SQLCreator sql = new SQLCreator();

			sql.add("UPDATE BM_BUNKER_DTL SET ");
			sql.add("  FIX_COST = ?", fixCost.get(row));
			sql.add(", SEISAN_DEN_DATE = ?", slip.getHeader().getSWK_DEN_DATE());
			sql.add(", SEISAN_DEN_NO = ?", slip.getHeader().getSWK_DEN_NO());
			sql.add(", SEISAN_GYO_NO = ?", paymentGyoNo.get(row).intValue());
			sql.addYMDHMS(", UPD_DATE = ?", getNow());
			// WHERE 1 = 1 lets every real condition below start with AND.
			sql.add(" WHERE 1 = 1");
			sql.add("  AND KAI_CODE = ?", slip.getCompanyCode());
			sql.add("  AND DEN_NO   = ?", slipNo.get(row));
			sql.add("  AND GYO_NO   = ?", gyoNo.get(row).intValue());
			sql.add("  AND DATA_KBN = 1 ");

			DBUtil.execute(conn, sql);
		}

		DBUtil.close(conn);
	}

	/**
	 * Deletes every line of the slip number within the company from the inherited getCompanyCode,
	 * not a parameter. DEN_DATE is not checked, so lines with that number on any date are removed.
	 */
	@Override
	public void delete(String SlipNo) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM BM_BUNKER_DTL ");
			sql.add(" WHERE KAI_CODE = ?", getCompanyCode());
			sql.add(" AND   DEN_NO= ?", SlipNo);

			DBUtil.execute(conn, sql);

			DBUtil.close(conn);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Maps a result set row to a bunker detail
	 *
	 * @param rs result set
	 * @return bunker detail
	 * @throws SQLException on read failure
	 */
	protected BM_BUNKER_DTL mapping(ResultSet rs) throws SQLException {

		BM_BUNKER_DTL entity = new BM_BUNKER_DTL();
		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setDenDate(rs.getDate("DEN_DATE"));
		entity.setDenNo(rs.getString("DEN_NO"));
		// ResultSet.getInt returns 0 for SQL NULL, so a null GYO_NO, DATA_KBN, DEN_YM, COST_KBN or
		// ZEI_KBN reaches the entity as 0.
		entity.setGyoNo(rs.getInt("GYO_NO"));
		entity.setDataKbn(rs.getInt("DATA_KBN"));
		entity.setDenYM(rs.getInt("DEN_YM"));
		entity.setSupplyYM(rs.getInt("SUPPLY_YM"));
		entity.setNouhinDate(rs.getDate("NOUHIN_DATE"));
		entity.setSihaCode(rs.getString("SIHA_CODE"));
		entity.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
		entity.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
		entity.setVesselCode(rs.getString("VESSEL_CODE"));
		entity.setVessleNames(rs.getString("VESSEL_NAME_S"));
		entity.setPortCode(rs.getString("PORT_CODE"));
		entity.setPortNames(rs.getString("PORT_NAME_S"));
		entity.setBmItemCode(rs.getString("ITEM_CODE"));
		entity.setBmItemNames(rs.getString("ITEM_NAME_S"));
		entity.setTateCode(rs.getString("TATE_CODE"));
		// TATE_NAME_S is the alias that get gives to the joined TRI_MST short name for the
		// TATE_CODE partner.
		entity.setTateNames(rs.getString("TATE_NAME_S"));
		entity.setOilTypeKbn(rs.getString("OIL_TYPE_KBN"));
		entity.setCurCode(rs.getString("CUR_CODE"));
		entity.setCurRate(rs.getBigDecimal("CUR_RATE"));
		entity.setCostKbn(rs.getInt("COST_KBN"));
		entity.setCost(rs.getBigDecimal("COST"));
		entity.setSuryo(rs.getBigDecimal("SURYO"));
		entity.setInKin(rs.getBigDecimal("IN_KIN"));
		entity.setKin(rs.getBigDecimal("KIN"));
		entity.setZeiKbn(rs.getInt("ZEI_KBN"));
		entity.setZeiCode(rs.getString("ZEI_CODE"));
		entity.setZeiNames(rs.getString("ZEI_NAME_S"));
		entity.setZeiRate(rs.getBigDecimal("ZEI_RATE"));
		entity.setInZeiKin(rs.getBigDecimal("IN_ZEI_KIN"));
		entity.setZeiKin(rs.getBigDecimal("ZEI_KIN"));
		entity.setFixCost(rs.getBigDecimal("FIX_COST"));
		entity.setSeisanDenDate(rs.getDate("SEISAN_DEN_DATE"));
		entity.setSeisanDenNo(rs.getString("SEISAN_DEN_NO"));
		// A NULL SEISAN_GYO_NO, for example after updateCancelSeisan, is read as 0 by getInt, so
		// callers cannot tell it apart from a stored 0.
		entity.setSeisanGyoNo(rs.getInt("SEISAN_GYO_NO"));
		entity.setInpDate(rs.getTimestamp("INP_DATE"));
		entity.setUpdDate(rs.getTimestamp("UPD_DATE"));
		entity.setPrgId(rs.getString("PRG_ID"));
		entity.setUsrId(rs.getString("USR_ID"));

		return entity;
	}

	/**
	 * Clears the settlement stamp (fix cost, settlement date, number and line) for the session
	 * company's rows, and records the update time, program and user. The date and number filters
	 * narrow which settled rows are cleared. When isNonSlipDelete is false, rows whose settlement
	 * line is 0 are left alone.
	 */
	@Override
	public void updateCancelSeisan(Date slipDate, String slipNo, boolean isNonSlipDelete) throws TException {
		Connection conn = DBUtil.getConnection();

		String companyCode = getCompanyCode();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE BM_BUNKER_DTL SET ");
			sql.add("  FIX_COST = NULL ");
			sql.add(", SEISAN_DEN_DATE = NULL ");
			sql.add(", SEISAN_DEN_NO = NULL ");
			sql.add(", SEISAN_GYO_NO = NULL ");
			sql.addYMDHMS(", UPD_DATE = ?", getNow());
			sql.add(", PRG_ID = ? ", getProgramCode());
			sql.add(", USR_ID = ? ", getUserCode());
			sql.add(" WHERE KAI_CODE = ?", companyCode);

			if (!Util.isNullOrEmpty(slipDate)) {
				sql.add(" AND SEISAN_DEN_DATE = ?", slipDate);
			}

			if (!Util.isNullOrEmpty(slipNo)) {
				sql.add(" AND SEISAN_DEN_NO = ?", slipNo);
			}

			// Example: with isNonSlipDelete true this filter is omitted, so rows with
			// SEISAN_GYO_NO 0 are cleared as well.
			if (!isNonSlipDelete) {
				sql.add(" AND SEISAN_GYO_NO <> ?", 0);
			}

			// Skip when the total quantity of the slip and its settled rows is zero
			sql.add("   AND NVL((SELECT SUM(SURYO) ");
			sql.add("            FROM BM_BUNKER_DTL ");
			sql.add("            WHERE KAI_CODE       = ? ", companyCode);
			sql.add("              AND (DEN_NO        = ? ", slipNo);
			sql.add("                   OR ");
			sql.add("                   SEISAN_DEN_NO = ? ", slipNo);
			sql.add("                  )  ");
			sql.add("           ), 0) <> 0 ");

			DBUtil.execute(conn, sql);

			DBUtil.close(conn);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Passes no date and isNonSlipDelete true, so the SEISAN_GYO_NO <> 0 filter is left out and
	 * only the company, number and quantity-sum checks limit the update.
	 */
	@Override
	public void updateCancelSeisan(String slipNo) throws TException {
		updateCancelSeisan(null, slipNo, true);
	}

	/**
	 * Same detail SELECT as get, but without the TATE partner join, and every filter is applied
	 * unconditionally. The query has no ORDER BY, so the order of rows is not fixed by the query.
	 */
	@Override
	public List<BM_BUNKER_DTL> getFixPayment(OilPaymentSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<BM_BUNKER_DTL> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");

			sql.add("  dtl.KAI_CODE ");
			sql.add(" ,dtl.DEN_DATE ");
			sql.add(" ,dtl.DEN_NO ");
			sql.add(" ,dtl.GYO_NO ");
			sql.add(" ,dtl.DATA_KBN ");
			sql.add(" ,dtl.DEN_YM ");
			sql.add(" ,dtl.SUPPLY_YM ");
			sql.add(" ,dtl.NOUHIN_DATE ");
			sql.add(" ,dtl.SIHA_CODE ");
			sql.add(" ,dtl.STOCK_DEP_CODE ");
			sql.add(" ,dtl.BUNKER_DEP_CODE ");
			sql.add(" ,dtl.VESSEL_CODE ");
			sql.add(" ,ves.VESSEL_NAME_S ");
			sql.add(" ,dtl.PORT_CODE ");
			sql.add(" ,port.PORT_NAME_S ");
			sql.add(" ,dtl.ITEM_CODE ");
			sql.add(" ,item.ITEM_NAME_S ");
			sql.add(" ,dtl.OIL_TYPE_KBN ");
			sql.add(" ,dtl.CUR_CODE ");
			sql.add(" ,dtl.CUR_RATE ");
			sql.add(" ,dtl.COST_KBN ");
			sql.add(" ,dtl.COST ");
			sql.add(" ,dtl.SURYO ");
			sql.add(" ,dtl.IN_KIN ");
			sql.add(" ,dtl.KIN ");
			sql.add(" ,dtl.ZEI_KBN ");
			sql.add(" ,dtl.ZEI_CODE ");
			sql.add(" ,zei.ZEI_NAME_S ");
			sql.add(" ,dtl.ZEI_RATE ");
			sql.add(" ,dtl.IN_ZEI_KIN ");
			sql.add(" ,dtl.ZEI_KIN ");
			sql.add(" ,dtl.FIX_COST ");
			sql.add(" ,dtl.SEISAN_DEN_DATE ");
			sql.add(" ,dtl.SEISAN_DEN_NO ");
			sql.add(" ,dtl.SEISAN_GYO_NO ");
			sql.add(" ,dtl.INP_DATE ");
			sql.add(" ,dtl.UPD_DATE ");
			sql.add(" ,dtl.PRG_ID ");
			sql.add(" ,dtl.USR_ID ");
			sql.add(" FROM BM_BUNKER_DTL dtl");
			sql.add(" LEFT JOIN CM_VESSEL_MST ves ");
			sql.add("   ON dtl.KAI_CODE = ves.KAI_CODE ");
			sql.add("  AND dtl.VESSEL_CODE = ves.VESSEL_CODE ");

			sql.add(" LEFT JOIN CM_PORT_MST port ");
			sql.add("   ON dtl.KAI_CODE = port.KAI_CODE ");
			sql.add("  AND dtl.PORT_CODE = port.PORT_CODE ");

			sql.add(" LEFT JOIN BM_ITEM_MST item ");
			sql.add("   ON dtl.KAI_CODE = item.KAI_CODE ");
			sql.add("  AND dtl.ITEM_CODE = item.ITEM_CODE ");

			sql.add(" LEFT JOIN SZEI_MST zei ");
			sql.add("   ON dtl.KAI_CODE = zei.KAI_CODE ");
			sql.add("  AND dtl.ZEI_CODE = zei.ZEI_CODE ");

			// Exclude rows held in the exclusive control table
			sql.add(" WHERE (dtl.DEN_NO,dtl.GYO_NO) ");
			sql.add("  NOT IN ( ");
			sql.add("         SELECT haita.TRI_CODE, haita.GYO_NO ");
			sql.add("         FROM HAITA_CTL haita ");
			sql.add("         WHERE haita.KAI_CODE = dtl.KAI_CODE ");
			sql.add("         ) ");

			// No null checks here: getCostKbn and getBmDataType must be non-null because intValue
			// is called on them. A NullPointerException from that call is not a SQLException, so
			// it leaves the method unwrapped.
			sql.add(" AND dtl.KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND dtl.VESSEL_CODE = ?", condition.getVesselCode());
			sql.add(" AND dtl.ITEM_CODE= ?", condition.getBmItemCode());
			sql.add(" AND dtl.SIHA_CODE = ?", condition.getCustomerCode());
			sql.add(" AND dtl.DEN_DATE >= ?", condition.getSlipDateFrom());
			sql.add(" AND dtl.DEN_DATE <= ?", condition.getSlipDateTo());
			sql.add(" AND dtl.COST_KBN = ?", condition.getCostKbn().intValue());
			sql.add(" AND dtl.CUR_CODE = ?", condition.getCurrencyCode());
			sql.add(" AND dtl.DATA_KBN = ?", condition.getBmDataType().intValue());
			// Only rows whose settlement line equals 0 qualify; a row with NULL SEISAN_GYO_NO does
			// not satisfy this equality.
			sql.add(" AND dtl.SEISAN_GYO_NO = 0 ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Selects from a derived table aliased hdr. When the lock state is not -1, it unions
	 * bunker-detail slips that have no AP header with real AP_SWK_HDR headers; otherwise it reads
	 * AP headers only. The outer query can then drop slip numbers locked in HAITA_CTL and sorts
	 * the result by slip number.
	 */
	@Override
	public List<SWK_HDR> getSearchHeader(SlipCondition condition, BMFuelControl ctrl) throws TException {
		Connection conn = DBUtil.getConnection();

		List<SWK_HDR> list = new ArrayList<SWK_HDR>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("   ,hdr.DEN_DATE ");
			sql.add("   ,hdr.DEN_NO ");
			sql.add("   ,hdr.SIHA_DATE ");
			sql.add("   ,hdr.TRI_CODE ");
			sql.add("   ,hdr.TRI_NAME ");
			sql.add("   ,hdr.TRI_NAME_S ");
			sql.add("   ,hdr.TEK ");
			sql.add("   ,hdr.UPD_KBN ");

			sql.add(" FROM ( ");

			// Bunker rows qualify only if they are adjustment data with a decided price. Their
			// DEN_YM must also equal the month taken from BM_CTL.KAKUTEI_DATE, shifted three
			// months ahead when KAKUTEI_DEN_NO is set. Example: a control date in November matches
			// DEN_YM of the following February once KAKUTEI_DEN_NO is set, and November otherwise.
			if (condition.getLockState() != -1) {
				// Adjustment rows of bunker details that have no AP slip yet
				sql.add(" SELECT  ");
				sql.add("    bm.KAI_CODE     AS KAI_CODE ");
				sql.add("   ,bm.DEN_DATE     AS DEN_DATE ");
				sql.add("   ,bm.DEN_NO       AS DEN_NO ");
				// NULL and constant columns stand in for values only the AP branch has, so both
				// sides of the UNION ALL return the same nine columns in the same order.
				sql.add("   ,NULL            AS SIHA_DATE ");
				sql.add("   ,bm.SIHA_CODE    AS TRI_CODE ");
				sql.add("   ,tri.TRI_NAME ");
				sql.add("   ,tri.TRI_NAME_S ");
				sql.add("   ,NULL            AS TEK ");
				sql.add("   ,0               AS UPD_KBN ");

				sql.add(" FROM BM_BUNKER_DTL bm ");
				sql.add("     LEFT JOIN TRI_MST tri ");
				sql.add("     ON  bm.KAI_CODE  = tri.KAI_CODE ");
				sql.add("     AND bm.SIHA_CODE = tri.TRI_CODE ");
				sql.add("     INNER JOIN BM_CTL ctl ");
				sql.add("     ON  bm.KAI_CODE     = ctl.KAI_CODE ");
				sql.add("     AND bm.VESSEL_CODE  = ctl.VESSEL_CODE ");
				sql.add("     AND bm.OIL_TYPE_KBN = ctl.OIL_TYPE_KBN ");

				// Unlike the AP branch, where the company filter is optional, this branch always
				// binds the company code.
				sql.add(" WHERE bm.KAI_CODE = ?", condition.getCompanyCode());

				sql.add(" AND   bm.DATA_KBN = ?", BunkerDataType.Adjustment.value);
				sql.add(" AND   bm.COST_KBN = ?", OilPriceType.DECIDED_PRICE.value);
				sql.add(" AND bm.DEN_YM = ");
				sql.add("     CASE WHEN ctl.KAKUTEI_DEN_NO IS NOT NULL ");
				sql.add("          THEN TO_CHAR(ADD_MONTHS(ctl.KAKUTEI_DATE, 3),'YYYYMM') ");
				sql.add("          ELSE TO_CHAR(ctl.KAKUTEI_DATE,'YYYYMM') END ");
				// Every clause from getSearchZeroWhereSql begins with AND and uses the bm and tri
				// aliases declared above; it is appended as text through toSQL.
				sql.add(getSearchZeroWhereSql(condition).toSQL());

				sql.add(" AND NOT EXISTS( SELECT 1 ");
				sql.add("                 FROM  AP_SWK_HDR ap ");
				sql.add("                 WHERE ap.KAI_CODE = bm.KAI_CODE ");
				sql.add("                 AND   ap.SWK_DEN_DATE = bm.DEN_DATE ");
				sql.add("                 AND   ap.SWK_DEN_NO = bm.DEN_NO ");
				sql.add("               ) ");

				// Grouping collapses a slip's many detail lines into one header row per company,
				// date, number and payee.
				sql.add(" GROUP BY ");
				sql.add("    bm.KAI_CODE");
				sql.add("   ,bm.DEN_DATE");
				sql.add("   ,bm.DEN_NO");
				sql.add("   ,bm.SIHA_CODE ");
				sql.add("   ,tri.TRI_NAME ");
				sql.add("   ,tri.TRI_NAME_S ");

				// UNION ALL does not remove duplicates. The NOT EXISTS above keeps a slip out of
				// this branch once an AP header with the same company, date and number exists.
				sql.add(" UNION ALL ");
			}

			// AP slip headers
			sql.add(" SELECT ");
			sql.add("    hdr.KAI_CODE      AS KAI_CODE ");
			sql.add("   ,hdr.SWK_DEN_DATE  AS DEN_DATE ");
			sql.add("   ,hdr.SWK_DEN_NO    AS DEN_NO ");
			sql.add("   ,hdr.SWK_SIHA_DATE AS SIHA_DATE ");
			sql.add("   ,hdr.SWK_TRI_CODE  AS TRI_CODE ");
			sql.add("   ,tri.TRI_NAME ");
			sql.add("   ,tri.TRI_NAME_S ");
			sql.add("   ,hdr.SWK_TEK       AS TEK ");
			sql.add("   ,hdr.SWK_UPD_KBN   AS UPD_KBN ");

			sql.add(" FROM AP_SWK_HDR hdr ");
			// tri, syu and emp are joined because getSearchWhereSql may refer to tri.TRI_NAME_S,
			// syu.TA_SYS_KBN and emp.EMP_NAME_S.
			sql.add(" LEFT JOIN TRI_MST tri  ON hdr.KAI_CODE = tri.KAI_CODE ");
			sql.add("                       AND hdr.SWK_TRI_CODE = tri.TRI_CODE ");
			sql.add(" LEFT JOIN DEN_SYU_MST syu  ON hdr.KAI_CODE = syu.KAI_CODE ");
			sql.add("                           AND hdr.SWK_DEN_SYU = syu.DEN_SYU_CODE ");
			sql.add(" LEFT JOIN EMP_MST emp  ON hdr.KAI_CODE = emp.KAI_CODE ");
			sql.add("                       AND hdr.SWK_EMP_CODE = emp.EMP_CODE ");

			sql.add(" WHERE 1 = 1 ");

			sql.add(getSearchWhereSql(condition).toSQL());

			sql.add(" ) hdr ");

			sql.add(" LEFT JOIN DEN_SYU_MST syu  ON hdr.KAI_CODE = syu.KAI_CODE ");
			sql.add("                           AND hdr.TRI_CODE = syu.DEN_SYU_CODE ");

			sql.add(" WHERE 1 = 1 ");

			// Exclude slips held in the exclusive control table
			if (condition.getLockState() != -1) {
				// Only the slip number is compared here, with no line number, so a lock on any
				// line of a slip hides the whole header.
				sql.add("   AND (hdr.DEN_NO) NOT IN ");
				sql.add("        ( SELECT haita.TRI_CODE ");
				sql.add("          FROM HAITA_CTL haita ");
				sql.add("          WHERE haita.KAI_CODE = hdr.KAI_CODE ");
				sql.add("        ) ");
			}

			// Sorting is by slip number only; the query does not fix the order of rows that share
			// a number.
			sql.add(" ORDER BY DEN_NO DESC ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingSearchHeader(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Builds the search conditions for the bunker detail part of the header search
	 *
	 * @param condition search condition
	 * @return SQL conditions
	 */
	protected SQLCreator getSearchZeroWhereSql(SlipCondition condition) {

		// Applies the slip number, slip date, number list and payee name filters from the same
		// SlipCondition used for the AP branch, so both parts of the union honour those inputs.
		// Other condition fields have no effect on bunker rows.
		SQLCreator sql = new SQLCreator();

		if (!Util.isNullOrEmpty(condition.getSlipNo())) {
			sql.add(" AND bm.DEN_NO = ?", condition.getSlipNo());
		}

		if (!Util.isNullOrEmpty(condition.getSlipNoLike())) {
			sql.addLikeFront(" AND bm.DEN_NO ?", condition.getSlipNoLike());
		}

		if (!Util.isNullOrEmpty(condition.getSlipNoFrom())) {
			sql.add(" AND bm.DEN_NO >= ?", condition.getSlipNoFrom());
		}

		if (!Util.isNullOrEmpty(condition.getSlipNoTo())) {
			sql.add(" AND bm.DEN_NO <= ?", condition.getSlipNoTo());
		}

		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			sql.add(" AND bm.DEN_DATE >= ?", condition.getSlipDateFrom());
		}

		if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
			sql.add(" AND bm.DEN_DATE <= ?", condition.getSlipDateTo());
		}

		if (condition.getSlipNoList() != null && condition.getSlipNoList().length != 0) {
			// The array is passed whole to SQLCreator for the IN list, unlike the SQLUtil-built
			// text lists in getSearchWhereSql.
			sql.add(" AND bm.DEN_NO IN ?", condition.getSlipNoList());
		}

		if (!Util.isNullOrEmpty(condition.getCustmorNamesLike())) {
			sql.addNLikeAmbi(" AND tri.TRI_NAME_S ?", condition.getCustmorNamesLike());
		}

		return sql;
	}

	/**
	 * Builds the search conditions for the AP slip header part of the header search
	 *
	 * @param condition search condition
	 * @return SQL conditions
	 */
	protected SQLCreator getSearchWhereSql(SlipCondition condition) {

		// Every clause starts with AND, because the caller places them after WHERE 1 = 1. The hdr,
		// syu, emp and tri aliases must match the joins in getSearchHeader.
		SQLCreator sql = new SQLCreator();

		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add(" AND hdr.KAI_CODE = ?", condition.getCompanyCode());
		}

		if (!Util.isNullOrEmpty(condition.getSlipNo())) {
			sql.add(" AND hdr.SWK_DEN_NO = ?", condition.getSlipNo());
		}

		if (condition.getAdjDivisionList() != null && condition.getAdjDivisionList().length != 0) {
			// SQLUtil turns the integer array into IN-list text that is joined into the SQL string
			// rather than bound as a parameter.
			sql.add(" AND hdr.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(condition.getAdjDivisionList()));
		}

		if (!Util.isNullOrEmpty(condition.getSlipNoLike())) {
			sql.addLikeFront(" AND hdr.SWK_DEN_NO ?", condition.getSlipNoLike());
		}

		if (!Util.isNullOrEmpty(condition.getSlipNoFrom())) {
			sql.add(" AND hdr.SWK_DEN_NO >= ?", condition.getSlipNoFrom());
		}

		if (!Util.isNullOrEmpty(condition.getSlipNoTo())) {
			sql.add(" AND hdr.SWK_DEN_NO <= ?", condition.getSlipNoTo());
		}

		if (condition.getDataKindList() != null && condition.getDataKindList().length != 0) {
			sql.add(" AND hdr.SWK_DATA_KBN IN " + SQLUtil.getInStatement(condition.getDataKindList()));
		}

		if (condition.getSlipTypeList() != null && condition.getSlipTypeList().length != 0) {
			if (condition.isIncludeOtherSystem()) {
				// Also include slip types flagged as other-system
				sql.add(" AND (   hdr.SWK_DEN_SYU IN ?", condition.getSlipTypeList());
				sql.add("      OR syu.TA_SYS_KBN = 1) ");
			} else {
				sql.add(" AND hdr.SWK_DEN_SYU IN ?", condition.getSlipTypeList());
			}
		}

		if (condition.getSlipStateList() != null && condition.getSlipStateList().length != 0) {
			sql.add(" AND hdr.SWK_UPD_KBN IN " + SQLUtil.getIntInStatement(condition.getSlipStateList()));
		}

		if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			sql.add(" AND hdr.SWK_DEN_DATE >= ?", condition.getSlipDateFrom());
		}

		if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
			sql.add(" AND hdr.SWK_DEN_DATE <= ?", condition.getSlipDateTo());
		}

		if (!Util.isNullOrEmpty(condition.getRequestDateFrom())) {
			sql.add(" AND hdr.SWK_IRAI_DATE >= ?", condition.getRequestDateFrom());
		}

		// Example: with an end date D, rows requested at 18:00 on D still pass because the test is
		// below D plus one day.
		if (!Util.isNullOrEmpty(condition.getRequestDateTo())) {
			// Compare against the next day so the whole end date is included
			sql.add(" AND\thdr.SWK_IRAI_DATE < ?", DateUtil.addDay(condition.getRequestDateTo(), 1));
		}

		// When the include-null flag is set and a department is given, rows with no department
		// also match. If no department is given, neither branch adds a filter.
		if (condition.isRequestDeptCodeIncledNull()) {
			if (!Util.isNullOrEmpty(condition.getRequestDeptCode())) {
				sql.add(" AND (   hdr.SWK_IRAI_DEP_CODE = ?", condition.getRequestDeptCode());
				sql.add("      OR hdr.SWK_IRAI_DEP_CODE IS NULL ) ");
			}
		} else {
			if (!Util.isNullOrEmpty(condition.getRequestDeptCode())) {
				sql.add(" AND hdr.SWK_IRAI_DEP_CODE = ?", condition.getRequestDeptCode());
			}
		}

		if (condition.isRequestEmpCodeIncledNull()) {
			if (!Util.isNullOrEmpty(condition.getRequestEmpCode())) {
				sql.add(" AND (   hdr.SWK_IRAI_EMP_CODE = ?", condition.getRequestEmpCode());
				sql.add("      OR hdr.SWK_IRAI_EMP_CODE IS NULL ) ");
			}
		} else {
			if (!Util.isNullOrEmpty(condition.getRequestEmpCode())) {
				sql.add(" AND hdr.SWK_IRAI_EMP_CODE = ?", condition.getRequestEmpCode());
			}
		}

		if (!Util.isNullOrEmpty(condition.getPaymentDayFrom())) {
			sql.add(" AND hdr.SWK_SIHA_DATE >= ?", condition.getPaymentDayFrom());
		}

		if (!Util.isNullOrEmpty(condition.getPaymentDayTo())) {
			sql.add(" AND hdr.SWK_SIHA_DATE <= ?", condition.getPaymentDayTo());
		}

		if (!Util.isNullOrEmpty(condition.getReceiveDayFrom())) {
			sql.add(" AND hdr.SWK_AR_DATE >= ?", condition.getReceiveDayFrom());
		}

		if (!Util.isNullOrEmpty(condition.getReceiveDayTo())) {
			sql.add(" AND hdr.SWK_AR_DATE <= ?", condition.getReceiveDayTo());
		}

		// The From and To tests are separate OR groups, so a row can satisfy From through its
		// payment date and To through its receive date.
		if (!Util.isNullOrEmpty(condition.getCashDayFrom())) {
			sql.add(" AND (   hdr.SWK_SIHA_DATE >= ?", condition.getCashDayFrom());
			sql.add("      OR hdr.SWK_AR_DATE >= ?)", condition.getCashDayFrom());
		}

		if (!Util.isNullOrEmpty(condition.getCashDayTo())) {
			sql.add(" AND (   hdr.SWK_SIHA_DATE <= ?", condition.getCashDayTo());
			sql.add("      OR hdr.SWK_AR_DATE <= ?)", condition.getCashDayTo());
		}

		// A value of -1 means no filter. For the lock state, -1 also makes getSearchHeader drop
		// the bunker branch and the HAITA_CTL exclusion.
		if (condition.getGroupAccountDivision() != -1) {
			sql.add(" AND hdr.SWK_TUKE_KBN = ?", condition.getGroupAccountDivision());
		}

		if (condition.getLockState() != -1) {
			sql.add(" AND hdr.SWK_SHR_KBN = ?", condition.getLockState());
		}

		if (condition.getSlipNoList() != null && condition.getSlipNoList().length != 0) {
			sql.add(" AND hdr.SWK_DEN_NO IN ?", condition.getSlipNoList());
		}

		if (!Util.isNullOrEmpty(condition.getEmployeeNamesLike())) {
			sql.addNLikeAmbi(" AND emp.EMP_NAME_S ?", condition.getEmployeeNamesLike());
		}

		if (!Util.isNullOrEmpty(condition.getRemarksLike())) {
			sql.addNLikeAmbi(" AND hdr.SWK_TEK ?", condition.getRemarksLike());
		}

		if (!Util.isNullOrEmpty(condition.getCustmorNamesLike())) {
			sql.addNLikeAmbi(" AND tri.TRI_NAME_S ?", condition.getCustmorNamesLike());
		}

		// Both entry timestamps are tested, and a NULL in either one passes its own test, so such
		// rows are not excluded by the entry date range.
		if (condition.getEntryDateFrom() != null) {
			sql.add(" AND (hdr.INP_DATE IS NULL OR hdr.INP_DATE >= ?)", condition.getEntryDateFrom());
			sql.add(" AND (hdr.SWK_INP_DATE IS NULL OR hdr.SWK_INP_DATE >= ?)", condition.getEntryDateFrom());
		}

		if (condition.getEntryDateTo() != null) {
			// Compare against the next day so the whole end date is included
			sql.add(" AND (hdr.INP_DATE IS NULL OR hdr.INP_DATE < ?)", DateUtil.addDay(condition.getEntryDateTo(), 1));
			sql.add(" AND (hdr.SWK_INP_DATE IS NULL OR hdr.SWK_INP_DATE < ?)",
					DateUtil.addDay(condition.getEntryDateTo(), 1));
		}

		return sql;
	}

	/**
	 * Maps a result set row to a slip header
	 *
	 * @param rs result set
	 * @return slip header
	 * @throws SQLException on read failure
	 */
	protected SWK_HDR mappingSearchHeader(ResultSet rs) throws SQLException {

		// Reads the aliased columns of the derived table. Rows from the bunker branch have NULL
		// SIHA_DATE and TEK, and UPD_KBN read through getInt gives 0 for SQL NULL.
		SWK_HDR header = new SWK_HDR();
		header.setKAI_CODE(rs.getString("KAI_CODE"));
		header.setSWK_DEN_DATE(rs.getDate("DEN_DATE"));
		header.setSWK_DEN_NO(rs.getString("DEN_NO"));
		header.setSWK_SIHA_DATE(rs.getDate("SIHA_DATE"));
		header.setSWK_TRI_CODE(rs.getString("TRI_CODE"));
		header.setSWK_TRI_NAME(rs.getString("TRI_NAME"));
		header.setSWK_TRI_NAME_S(rs.getString("TRI_NAME_S"));
		header.setSWK_TEK(rs.getString("TEK"));
		header.setSWK_UPD_KBN(rs.getInt("UPD_KBN"));

		return header;
	}

	/**
	 * Returns true as soon as one DEL_DTL row matches the slip's company, date and number; only
	 * the first row is read.
	 */
	@Override
	public boolean isDellHistory(Slip slip) throws TException {
		boolean exist = false;

		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT KAI_CODE ");
			sql.add(" FROM DEL_DTL ");
			sql.add(" WHERE KAI_CODE = ?", slip.getCompanyCode());
			sql.add(" AND   DEL_DEN_DATE = ?", slip.getSlipDate());
			sql.add(" AND   DEL_DEN_NO = ?", slip.getSlipNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// rs.next() alone decides the result; the selected KAI_CODE value itself is never
			// read.
			if (rs.next()) {
				exist = true;
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return exist;
	}

}
