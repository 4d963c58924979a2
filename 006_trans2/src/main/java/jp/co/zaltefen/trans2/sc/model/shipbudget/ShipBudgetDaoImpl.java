/*
 * Reads and writes ship budgets: a header row in OW_SHIP_ESTIMATE_HDR keyed by KAI_CODE,
 * VESSEL_CODE, MANAGER_COMPANY and EST_YEAR, and detail rows in OW_SHIP_ESTIMATE_DTL that match on
 * the same keys, with TARGET_YEAR in place of EST_YEAR. entry, modify and delete write the header
 * first and then the details, and split the details by whether COST_KBN is ODType.MD. get builds
 * full ShipBudget beans from one joined query and adds monthly totals that convert amounts through
 * TCalculator, using a company cache that each call to get resets. getDataForList and
 * getShipBudgetHeader return flat list rows. lock and unlockAll stamp or clear the SHR_ columns on
 * header rows, and checkOtherLocked refuses when another holder's stamp is present.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.RateType;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;

/**
 * 船予算管理
 */
public class ShipBudgetDaoImpl extends TModel implements ShipBudgetDao {

	/** 計算ロジック */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 会社情報管理 */
	protected Map<String, Company> companyMap = null;

	/**
	 * Saves a new budget. The type argument picks which detail lists are written: null writes both
	 * lists, ODType.MD writes only the manager list, and any other value writes only the owner
	 * list. Existing detail rows are not deleted first, so this expects no detail rows under the
	 * same keys for the chosen side.
	 */
	@Override
	public void entry(ShipBudget bean, ODType type) throws TException {

		// The existence check runs only when type is non-null. With a null type the header is
		// always inserted, so callers must be sure no header with the same four keys exists yet.
		if (type != null && exists(bean)) {
			updateHeader(bean.getHeaderInfo());
		} else {
			insertHeader(bean.getHeaderInfo());
		}

		// The manager list is written when no side was chosen or when ODType.MD was chosen.
		if (type == null || (ODType.MD.equals(type))) {
			List<OW_SHIP_ESTIMATE_DTL> managerList = bean.getManagerDtlList();
			for (OW_SHIP_ESTIMATE_DTL dtl : managerList) {
				insertDetail(dtl);
			}
		}

		// The owner list is written when no side was chosen or for any non-MD type. These two
		// conditions together mean a non-null type writes exactly one side.
		if (type == null || (!ODType.MD.equals(type))) {
			List<OW_SHIP_ESTIMATE_DTL> ownerList = bean.getOwnerDtlList();
			for (OW_SHIP_ESTIMATE_DTL dtl : ownerList) {
				insertDetail(dtl);
			}
		}
	}

	/**
	 * Replaces a budget. Unlike entry, it always checks whether the header exists, so both new and
	 * existing headers are handled. It then clears and rewrites only the detail side chosen by
	 * type, or both sides when type is null.
	 */
	@Override
	public void modify(ShipBudget bean, ODType type) throws TException {

		if (exists(bean)) {
			updateHeader(bean.getHeaderInfo());
		} else {
			insertHeader(bean.getHeaderInfo());
		}

		// The delete has to run before the inserts. Otherwise the re-inserted rows would sit next
		// to the old ones and duplicate every detail on the chosen side. The delete uses the same
		// type filter as the insert loops below, so the rows removed are the rows rewritten.
		deleteAllDetail(bean.getHeaderInfo(), type);

		// The enum is compared by identity here and with equals in entry; both give the same
		// result for enum constants.
		if (type == null || (ODType.MD == type)) {
			List<OW_SHIP_ESTIMATE_DTL> managerList = bean.getManagerDtlList();
			for (OW_SHIP_ESTIMATE_DTL dtl : managerList) {
				insertDetail(dtl);
			}
		}

		if (type == null || (ODType.MD != type)) {
			List<OW_SHIP_ESTIMATE_DTL> ownerList = bean.getOwnerDtlList();
			for (OW_SHIP_ESTIMATE_DTL dtl : ownerList) {
				insertDetail(dtl);
			}
		}
	}

	/**
	 * Removes a budget header and all of its details on both sides. The null type passed to
	 * deleteAllDetail turns off the COST_KBN filter.
	 */
	@Override
	public void delete(ShipBudget bean) throws TException {

		// The header goes first and the details second. Each statement takes its own connection,
		// so the two deletes are separate executions.
		deleteHeader(bean.getHeaderInfo());
		deleteAllDetail(bean.getHeaderInfo(), null);
	}

	/**
	 * @param bean
	 * @throws TException
	 */
	protected void insertHeader(OW_SHIP_ESTIMATE_HDR bean) throws TException {

		// Each write method in this class gets its own connection and closes it in finally, even
		// when the SQL fails.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO OW_SHIP_ESTIMATE_HDR( ");
			sql.add("    KAI_CODE ");
			sql.add("  , VESSEL_CODE ");
			sql.add("  , MANAGER_COMPANY ");
			sql.add("  , CREW_INFO ");
			sql.add("  , PI_CUST ");
			sql.add("  , PI_AMOUNT ");
			sql.add("  , REMARKS ");
			sql.add("  , INP_DATE ");
			sql.add("  , PRG_ID ");
			sql.add("  , USR_ID ");
			sql.add("  , EST_YEAR ");
			sql.add("  , OFF_HIRE_1 ");
			sql.add("  , OFF_HIRE_2 ");
			sql.add("  , OFF_HIRE_3 ");
			sql.add("  , OFF_HIRE_4 ");
			sql.add("  , OFF_HIRE_5 ");
			sql.add("  , OFF_HIRE_6 ");
			sql.add("  , OFF_HIRE_7 ");
			sql.add("  , OFF_HIRE_8 ");
			sql.add("  , OFF_HIRE_9 ");
			sql.add("  , OFF_HIRE_10 ");
			sql.add("  , OFF_HIRE_11 ");
			sql.add("  , OFF_HIRE_12 ");
			sql.add("  , HM_CUST ");
			sql.add("  , MANAGER_IMPORT_DATE ");
			sql.add("  , OWNER_IMPORT_DATE ");
			sql.add("  , VERSION_CODE ");
			sql.add(") ");
			sql.add("VALUES ( ");
			// The values are bound in the same order as the column list above. Adding a column
			// means adding a matching entry at the same position in both lists.
			sql.add("    ?", bean.getKAI_CODE());
			sql.add("  , ?", bean.getVESSEL_CODE());
			sql.add("  , ?", bean.getMANAGER_COMPANY());
			sql.add("  , ?", bean.getCREW_INFO());
			sql.add("  , ?", bean.getPI_CUST());
			sql.add("  , ?", bean.getPI_AMOUNT());
			sql.add("  , ?", bean.getREMARKS());
			// INP_DATE comes from getNow(), and PRG_ID and USR_ID come from the TModel context,
			// not from the bean. Only the insert sets INP_DATE.
			sql.addYMDHMS("  , ?", getNow());
			sql.add("  , ?", getProgramCode());
			sql.add("  , ?", getUserCode());
			sql.add("  , ?", bean.getEST_YEAR());
			sql.add("  , ?", bean.getOffHire1());
			sql.add("  , ?", bean.getOffHire2());
			sql.add("  , ?", bean.getOffHire3());
			sql.add("  , ?", bean.getOffHire4());
			sql.add("  , ?", bean.getOffHire5());
			sql.add("  , ?", bean.getOffHire6());
			sql.add("  , ?", bean.getOffHire7());
			sql.add("  , ?", bean.getOffHire8());
			sql.add("  , ?", bean.getOffHire9());
			sql.add("  , ?", bean.getOffHire10());
			sql.add("  , ?", bean.getOffHire11());
			sql.add("  , ?", bean.getOffHire12());
			// HM_CUST, the two import dates and VERSION_CODE are copied from the bean as they are,
			// with no null replacement.
			sql.add("  , ?", bean.getHmCust());
			sql.add("  , ?", bean.getMANAGER_IMPORT_DATE());
			sql.add("  , ?", bean.getOWNER_IMPORT_DATE());
			sql.add("  , ?", bean.getVersionCode());
			sql.add(") ");
			Statement statement = DBUtil.getStatement(conn);
			// The SQLCreator carries both the statement text and its bound values. Any exception
			// is wrapped in a TException below.
			DBUtil.execute(conn, sql);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param bean
	 * @throws TException
	 */
	protected void insertDetail(OW_SHIP_ESTIMATE_DTL bean) throws TException {

		// Inserts one detail row. The caller must have filled the key fields from the header,
		// because deleteAllDetail and the joins in get match rows on KAI_CODE, VESSEL_CODE,
		// MANAGER_COMPANY and TARGET_YEAR.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO OW_SHIP_ESTIMATE_DTL( ");
			sql.add("    KAI_CODE ");
			sql.add("  , VESSEL_CODE ");
			sql.add("  , COST_KBN ");
			sql.add("  , SUBJECT_CODE ");
			sql.add("  , MANAGER_COMPANY ");
			sql.add("  , TARGET_YEAR ");
			sql.add("  , AMOUNT ");
			sql.add("  , INP_DATE ");
			sql.add("  , PRG_ID ");
			sql.add("  , USR_ID ");
			sql.add("  , SIMULATE_FLG ");
			sql.add("  , AMOUNT_YEN_1 ");
			sql.add("  , AMOUNT_YEN_2 ");
			sql.add("  , AMOUNT_YEN_3 ");
			sql.add("  , AMOUNT_YEN_4 ");
			sql.add("  , AMOUNT_YEN_5 ");
			sql.add("  , AMOUNT_YEN_6 ");
			sql.add("  , AMOUNT_YEN_7 ");
			sql.add("  , AMOUNT_YEN_8 ");
			sql.add("  , AMOUNT_YEN_9 ");
			sql.add("  , AMOUNT_YEN_10 ");
			sql.add("  , AMOUNT_YEN_11 ");
			sql.add("  , AMOUNT_YEN_12 ");
			sql.add("  , AMOUNT_DOLL_1 ");
			sql.add("  , AMOUNT_DOLL_2 ");
			sql.add("  , AMOUNT_DOLL_3 ");
			sql.add("  , AMOUNT_DOLL_4 ");
			sql.add("  , AMOUNT_DOLL_5 ");
			sql.add("  , AMOUNT_DOLL_6 ");
			sql.add("  , AMOUNT_DOLL_7 ");
			sql.add("  , AMOUNT_DOLL_8 ");
			sql.add("  , AMOUNT_DOLL_9 ");
			sql.add("  , AMOUNT_DOLL_10 ");
			sql.add("  , AMOUNT_DOLL_11 ");
			sql.add("  , AMOUNT_DOLL_12 ");
			sql.add("  , MEMO ");
			sql.add(") ");
			sql.add("VALUES ( ");
			sql.add("   ?", bean.getKAI_CODE());
			sql.add("  ,?", bean.getVESSEL_CODE());
			sql.add("  ,?", bean.getCOST_KBN());
			sql.add("  ,?", bean.getSUBJECT_CODE());
			sql.add("  ,?", bean.getMANAGER_COMPANY());
			sql.add("  ,?", bean.getTARGET_YEAR());
			sql.add("  ,?", bean.getAMOUNT());
			// The audit values come from the model context in the same way as in insertHeader.
			sql.addYMDHMS("  ,?", getNow());
			sql.add("  ,?", getProgramCode());
			sql.add("  ,?", getUserCode());
			// intValue() is called on SIMULATE_FLG, so that field must be set. A null value throws
			// here, and the throw is wrapped as a TException.
			sql.add("  ,?", bean.getSIMULATE_FLG().intValue());
			// All twenty-four monthly yen and dollar amounts go through DecimalUtil.avoidNull
			// before binding, while AMOUNT above is bound as it is.
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_1()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_2()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_3()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_4()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_5()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_6()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_7()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_8()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_9()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_10()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_11()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_YEN_12()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_1()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_2()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_3()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_4()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_5()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_6()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_7()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_8()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_9()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_10()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_11()));
			sql.add("  ,?", DecimalUtil.avoidNull(bean.getAMOUNT_DOLL_12()));
			sql.add("  ,?", bean.getMEMO());
			sql.add(") ");
			Statement statement = DBUtil.getStatement(conn);
			DBUtil.execute(conn, sql);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param bean
	 * @throws TException
	 */
	protected void updateHeader(OW_SHIP_ESTIMATE_HDR bean) throws TException {

		// Rewrites every data column of the header found by its four key columns. The key columns
		// also appear in SET, but they receive the same values used in WHERE, so they do not
		// change.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("UPDATE OW_SHIP_ESTIMATE_HDR ");
			sql.add("SET ");
			sql.add("    KAI_CODE          = ?", bean.getKAI_CODE());
			sql.add("    , VESSEL_CODE     = ?", bean.getVESSEL_CODE());
			sql.add("    , MANAGER_COMPANY = ?", bean.getMANAGER_COMPANY());
			sql.add("    , CREW_INFO       = ?", bean.getCREW_INFO());
			sql.add("    , PI_CUST        = ?", bean.getPI_CUST());
			sql.add("    , PI_AMOUNT      = ?", bean.getPI_AMOUNT());
			sql.add("    , REMARKS         = ?", bean.getREMARKS());
			// The update stamps UPD_DATE and leaves INP_DATE as it is. getDataForList shows
			// NVL(UPD_DATE, INP_DATE) as the last change time.
			sql.addYMDHMS("    , UPD_DATE        = ?", getNow());
			sql.add("    , PRG_ID          = ?", getProgramCode());
			sql.add("    , USR_ID          = ?", getUserCode());
			sql.add("    , EST_YEAR        = ?", bean.getEST_YEAR());
			sql.add("    , OFF_HIRE_1      = ?", bean.getOffHire1());
			sql.add("    , OFF_HIRE_2      = ?", bean.getOffHire2());
			sql.add("    , OFF_HIRE_3      = ?", bean.getOffHire3());
			sql.add("    , OFF_HIRE_4      = ?", bean.getOffHire4());
			sql.add("    , OFF_HIRE_5      = ?", bean.getOffHire5());
			sql.add("    , OFF_HIRE_6      = ?", bean.getOffHire6());
			sql.add("    , OFF_HIRE_7      = ?", bean.getOffHire7());
			sql.add("    , OFF_HIRE_8      = ?", bean.getOffHire8());
			sql.add("    , OFF_HIRE_9      = ?", bean.getOffHire9());
			sql.add("    , OFF_HIRE_10     = ?", bean.getOffHire10());
			sql.add("    , OFF_HIRE_11     = ?", bean.getOffHire11());
			sql.add("    , OFF_HIRE_12     = ?", bean.getOffHire12());
			sql.add("    , HM_CUST         = ?", bean.getHmCust());
			sql.add("    , MANAGER_IMPORT_DATE = ?", bean.getMANAGER_IMPORT_DATE());
			sql.add("    , OWNER_IMPORT_DATE   = ?", bean.getOWNER_IMPORT_DATE());
			sql.add("    , VERSION_CODE   = ?", bean.getVersionCode());
			// "WHERE 1=1" lets every following condition begin with AND.
			sql.add("WHERE 1=1");
			sql.add("    AND KAI_CODE      = ?", bean.getKAI_CODE());
			sql.add("    AND VESSEL_CODE   = ?", bean.getVESSEL_CODE());
			sql.add("    AND MANAGER_COMPANY = ?", bean.getMANAGER_COMPANY());
			sql.add("    AND EST_YEAR      = ?", bean.getEST_YEAR());

			Statement statement = DBUtil.getStatement(conn);

			DBUtil.execute(conn, sql);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 予算ヘッダーの削除
	 * @param condition
	 * @throws TException
	 */
	protected void deleteHeader(OW_SHIP_ESTIMATE_HDR condition) throws TException {

		// Deletes the single header that matches the four key columns of the given bean. Details
		// are not touched here.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE ");
			sql.add(" FROM OW_SHIP_ESTIMATE_HDR ");
			sql.add(" WHERE 1 = 1 ");
			sql.add("   AND KAI_CODE = ?", condition.getKAI_CODE());
			sql.add("   AND VESSEL_CODE = ?", condition.getVESSEL_CODE());
			sql.add("   AND MANAGER_COMPANY = ?", condition.getMANAGER_COMPANY());
			sql.add("   AND EST_YEAR = ?", condition.getEST_YEAR());

			Statement statement = DBUtil.getStatement(conn);
			DBUtil.execute(conn, sql);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param condition
	 * @throws TException
	 */
	protected void deleteAllDetail(OW_SHIP_ESTIMATE_HDR condition, ODType type) throws TException {

		// Deletes the details under one header. type narrows the delete to one side: null deletes
		// every COST_KBN, ODType.MD deletes only rows with the MD code, and any other type deletes
		// every row whose code differs from MD.
		Connection conn = DBUtil.getConnection();

		OW_SHIP_ESTIMATE_HDR hdr = condition;

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE ");
			sql.add(" FROM OW_SHIP_ESTIMATE_DTL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add("   AND KAI_CODE = ?", hdr.getKAI_CODE());
			sql.add("   AND VESSEL_CODE = ?", hdr.getVESSEL_CODE());
			sql.add("   AND MANAGER_COMPANY = ?", hdr.getMANAGER_COMPANY());
			// Detail rows store the year as TARGET_YEAR, so the header's EST_YEAR is compared
			// against that column.
			sql.add("   AND TARGET_YEAR = ?", hdr.getEST_YEAR());
			if (type != null) {
				if (ODType.MD.equals(type)) {
					sql.add("   AND COST_KBN = ? ", ODType.MD.code);
				} else {
					// In SQL a <> comparison is never true for NULL. Detail rows with a null
					// COST_KBN are therefore kept by a non-MD delete as well as by an MD delete,
					// and only a null type removes them.
					sql.add("   AND COST_KBN <> ? ", ODType.MD.code);
				}
			}

			Statement statement = DBUtil.getStatement(conn);
			DBUtil.execute(conn, sql);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Reports whether a header with the same four keys exists. It drives the choice between update
	 * and insert in entry and modify.
	 */
	@Override
	public boolean exists(ShipBudget condition) throws TException {

		Connection conn = DBUtil.getConnection();
		OW_SHIP_ESTIMATE_HDR hdr = condition.getHeaderInfo();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT COUNT(*) ");
			sql.add("FROM ");
			sql.add("  OW_SHIP_ESTIMATE_HDR ");
			sql.add("WHERE ");
			sql.add("  KAI_CODE         = ?", hdr.getKAI_CODE());
			sql.add("  AND VESSEL_CODE  = ?", hdr.getVESSEL_CODE());
			sql.add("  AND MANAGER_COMPANY  = ?", hdr.getMANAGER_COMPANY());
			sql.add("  AND EST_YEAR     = ?", hdr.getEST_YEAR());

			Statement statement = DBUtil.getStatement(conn);

			// COUNT(*) always returns one row, and any count above zero means true. The key
			// columns form the match condition, so a count above one would also read as true.
			int count = DBUtil.selectOneInt(conn, sql.toSQL());
			DBUtil.close(statement);
			return count > 0;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Looks up one budget by exact keys through the list query. The return value is null when
	 * nothing matches.
	 */
	@Override
	public ShipBudget get(String companyCode, String vesselCode, String managerCompanyCode, int estYear)
		throws TException {

		ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();
		// Setting the start and end company codes to the same value turns the range filter into an
		// exact match on KAI_CODE.
		condition.setStrCompanyCode(companyCode);
		condition.setEndCompanyCode(companyCode);

		condition.setVesselCode(vesselCode);
		condition.setManagerCompanyCode(managerCompanyCode);

		// An int year is always supplied here, so the list query widens it to a ten-year window.
		// For example 2020 selects headers for 2020 through 2029.
		condition.setEstYear(estYear);

		List<ShipBudget> list = get(condition);

		// Only the first budget in the query's ORDER BY is returned, and any later years in the
		// window are dropped.
		return list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * Loads full budgets with their details, subject, group, rate and up-rate data, and their
	 * monthly totals. It returns one ShipBudget per header and one detail per joined detail row.
	 */
	@Override
	public List<ShipBudget> get(ShipBudgetSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<ShipBudget> list = new ArrayList<ShipBudget>();
		// The company cache is rebuilt on every call, so company data loaded through
		// getCompanyInfo lasts for this call only. mappingShipBudget depends on this map being set
		// first.
		companyMap = new HashMap<String, Company>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("  hdr.KAI_CODE ");
			sql.add(" ,env.KAI_NAME_S ");
			sql.add(" ,hdr.VESSEL_CODE ");
			sql.add(" ,ves.VESSEL_NAME_S ");
			sql.add(" ,hdr.MANAGER_COMPANY ");
			sql.add(" ,tri.TRI_NAME_S ");
			sql.add(" ,hdr.EST_YEAR ");
			sql.add(" ,hdr.CREW_INFO ");
			sql.add(" ,hdr.PI_CUST ");
			sql.add(" ,hdr.PI_AMOUNT ");
			sql.add(" ,hdr.REMARKS ");
			sql.add(" ,hdr.HM_CUST ");
			sql.add(" ,hdr.VERSION_CODE ");
			sql.add(" ,ver.VERSION_NAME ");
			sql.add(" ,hdr.OFF_HIRE_1 ");
			sql.add(" ,hdr.OFF_HIRE_2 ");
			sql.add(" ,hdr.OFF_HIRE_3 ");
			sql.add(" ,hdr.OFF_HIRE_4 ");
			sql.add(" ,hdr.OFF_HIRE_5 ");
			sql.add(" ,hdr.OFF_HIRE_6 ");
			sql.add(" ,hdr.OFF_HIRE_7 ");
			sql.add(" ,hdr.OFF_HIRE_8 ");
			sql.add(" ,hdr.OFF_HIRE_9 ");
			sql.add(" ,hdr.OFF_HIRE_10 ");
			sql.add(" ,hdr.OFF_HIRE_11 ");
			sql.add(" ,hdr.OFF_HIRE_12 ");
			sql.add(" ,hdr.INP_DATE ");
			sql.add(" ,hdr.UPD_DATE ");
			sql.add(" ,hdr.MANAGER_IMPORT_DATE ");
			sql.add(" ,hdr.OWNER_IMPORT_DATE ");
			sql.add(" ,pi.TRI_NAME_S PI_NAME_S ");
			sql.add(" ,hm.TRI_NAME_S HM_NAME_S ");
			sql.add(" ,dtl.COST_KBN ");
			sql.add(" ,dtl.SUBJECT_CODE ");
			sql.add(" ,kmk.CFP_SUBJECT_NAME ");
			sql.add(" ,upr.UP_RATE ");
			sql.add(" ,kmk.AUTO_UP ");
			sql.add(" ,dtl.TARGET_YEAR ");
			sql.add(" ,dtl.AMOUNT ");
			sql.add(" ,dtl.AMOUNT_YEN_1 ");
			sql.add(" ,dtl.AMOUNT_YEN_2 ");
			sql.add(" ,dtl.AMOUNT_YEN_3 ");
			sql.add(" ,dtl.AMOUNT_YEN_4 ");
			sql.add(" ,dtl.AMOUNT_YEN_5 ");
			sql.add(" ,dtl.AMOUNT_YEN_6 ");
			sql.add(" ,dtl.AMOUNT_YEN_7 ");
			sql.add(" ,dtl.AMOUNT_YEN_8 ");
			sql.add(" ,dtl.AMOUNT_YEN_9 ");
			sql.add(" ,dtl.AMOUNT_YEN_10 ");
			sql.add(" ,dtl.AMOUNT_YEN_11 ");
			sql.add(" ,dtl.AMOUNT_YEN_12 ");
			sql.add(" ,dtl.AMOUNT_DOLL_1 ");
			sql.add(" ,dtl.AMOUNT_DOLL_2 ");
			sql.add(" ,dtl.AMOUNT_DOLL_3 ");
			sql.add(" ,dtl.AMOUNT_DOLL_4 ");
			sql.add(" ,dtl.AMOUNT_DOLL_5 ");
			sql.add(" ,dtl.AMOUNT_DOLL_6 ");
			sql.add(" ,dtl.AMOUNT_DOLL_7 ");
			sql.add(" ,dtl.AMOUNT_DOLL_8 ");
			sql.add(" ,dtl.AMOUNT_DOLL_9 ");
			sql.add(" ,dtl.AMOUNT_DOLL_10 ");
			sql.add(" ,dtl.AMOUNT_DOLL_11 ");
			sql.add(" ,dtl.AMOUNT_DOLL_12 ");
			sql.add(" ,dtl.MEMO ");
			sql.add(" ,rat.RATE ");
			sql.add(" ,dtl.SIMULATE_FLG ");
			sql.add(" ,lnk.CFP_SUBJECT_CODE SHIP_COST_ITEM_CODE ");
			sql.add(" ,lnk.SHIP_COST_ITEM_NAME ");
			sql.add(" ,lnk.SHIP_COST_ITEM_NAMES ");
			sql.add(" ,grp.COST_ITEM_GRP_CODE ");
			sql.add(" ,grp.COST_ITEM_GRP_DIV ");
			sql.add(" ,kmk.ODR ");
			sql.add(" ,bul.CAPACITY ");
			sql.add(" ,bul.SHIP_TYPE ");
			sql.add(" ,bul.BUILT_DATE ");
			sql.add(" ,bul.SHIP_FLAG ");
			sql.add(" ,typ.SHIP_TYPE_NAME ");
			sql.add(" ,typ.SHIP_TYPE_NAMES ");
			sql.add(" ,typ.SHIP_TYPE_UNIT ");
			sql.add(" FROM OW_SHIP_ESTIMATE_HDR hdr");

			// 共通JOIN文Call
			sql.add(getShipBudgetCommonWhereSql().toSQL());

			// The outer join keeps headers that have no details. Such a header still produces one
			// row with null detail columns, and mappingShipBudget turns that row into a detail as
			// well.
			sql.add(" LEFT OUTER JOIN OW_SHIP_ESTIMATE_DTL dtl");
			sql.add("   ON hdr.KAI_CODE = dtl.KAI_CODE");
			sql.add("  AND hdr.VESSEL_CODE = dtl.VESSEL_CODE");
			sql.add("  AND hdr.MANAGER_COMPANY = dtl.MANAGER_COMPANY");
			sql.add("  AND hdr.EST_YEAR = dtl.TARGET_YEAR");
			sql.add(" LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
			sql.add("   ON dtl.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
			sql.add(" LEFT OUTER JOIN OW_KMK_LINK_MST lnk ");
			sql.add("   ON dtl.KAI_CODE = lnk.KAI_CODE ");
			sql.add("  AND dtl.SUBJECT_CODE = lnk.CFP_SUBJECT_CODE ");
			sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp ");
			sql.add("   ON lnk.KAI_CODE = grp.KAI_CODE ");
			sql.add("  AND lnk.COST_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE ");
			// The rate is matched to each detail's TARGET_YEAR and to the exchange-rate type. If
			// the master has several rows for that year and type, the detail row is repeated once
			// for each.
			sql.add(" LEFT OUTER JOIN OW_RATE_MANAGE_MST rat ");
			sql.add("   ON rat.FISCAL_YEAR = dtl.TARGET_YEAR ");
			sql.add("  AND rat.RATE_TYPE = ? ", RateType.ExRate.code);
			// The up-rate join uses the searched start year, condition.getEstYear(), for every
			// header in the window, together with the header's VERSION_CODE. Headers for later
			// years in the window therefore get the up-rate of the start year.
			sql.add(" LEFT OUTER JOIN OW_UP_RATE_MST upr ");
			sql.add("   ON kmk.CFP_SUBJECT_CODE = upr.CFP_SUBJECT_CODE ");
			sql.add("  AND upr.NENDO = ? ", condition.getEstYear());
			sql.add("  AND hdr.VERSION_CODE = upr.VERSION_CODE");
			sql.add(" LEFT OUTER JOIN OW_VERSION_MST ver ");
			sql.add("   ON ver.VERSION_CODE = hdr.VERSION_CODE ");

			sql.add(" WHERE 1 = 1");

			// Each filter is added only when its value is non-empty, so an empty condition returns
			// every header. Exact, lower and upper company bounds can be combined.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND hdr.KAI_CODE = ?", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getStrCompanyCode())) {
				sql.add(" AND hdr.KAI_CODE >= ?", condition.getStrCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getEndCompanyCode())) {
				sql.add(" AND hdr.KAI_CODE <= ?", condition.getEndCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add(" AND hdr.VESSEL_CODE = ?", condition.getVesselCode());
			}
			if (!Util.isNullOrEmpty(condition.getStrVesselCode())) {
				sql.add(" AND hdr.VESSEL_CODE >= ?", condition.getStrVesselCode());
			}
			if (!Util.isNullOrEmpty(condition.getEndVesselCode())) {
				sql.add(" AND hdr.VESSEL_CODE <= ?", condition.getEndVesselCode());
			}

			if (!Util.isNullOrEmpty(condition.getManagerCompanyCode())) {
				sql.add(" AND hdr.MANAGER_COMPANY = ?", condition.getManagerCompanyCode());
			}

			// The year filter expands the given year into an IN list of ten consecutive years,
			// from the start year through start+9.
			if (!Util.isNullOrEmpty(condition.getEstYear())) {
				// 年度から１０年分のデータを取得する。
				List<Integer> yearList = new ArrayList<Integer>();
				for (int i = 0; i < 10; i++) {
					yearList.add(condition.getEstYear() + i);
				}
				sql.add(" AND hdr.EST_YEAR IN " + SQLUtil.getIntInStatement(yearList));
			}

			// This ordering is what the control break in mappingShipBudget relies on, because all
			// rows of one header must be adjacent. The sort uses dtl.TARGET_YEAR, which equals
			// hdr.EST_YEAR through the join.
			sql.add(" ORDER BY ");
			sql.add("  hdr.KAI_CODE ");
			sql.add(" ,hdr.VESSEL_CODE ");
			sql.add(" ,hdr.MANAGER_COMPANY ");
			sql.add(" ,dtl.TARGET_YEAR ");
			sql.add(" ,kmk.ODR ");
			sql.add(" ,dtl.COST_KBN ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// TException raised while mapping, such as from the company lookup, passes through as
			// it is. Only SQLException is wrapped below.
			list = mappingShipBudget(rs);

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
	 * ResultSetからマッピング
	 * @param rs
	 * @return
	 * @throws SQLException
	 * @throws TException
	 */
	protected List<ShipBudget> mappingShipBudget(ResultSet rs) throws SQLException, TException {
		// Turns the joined rows into ShipBudget beans by control break. Consecutive rows with the
		// same four header keys share one bean, and every row adds one detail to it.
		List<ShipBudget> list = new ArrayList<ShipBudget>();
		String keyKaiCode = "";
		String keyVesselCode = "";
		String keyManagerCompanyCode = "";
		int keyEstYear = 0;
		ShipBudget budget = null;
		while (rs.next()) {
			// A change in any of the four keys compared with the previous row starts a new budget
			// and maps its header columns once. Later rows of the same header skip this block.
			if (!keyKaiCode.equals(rs.getString("KAI_CODE")) ||
				!keyVesselCode.equals(rs.getString("VESSEL_CODE")) ||
				!keyManagerCompanyCode.equals(rs.getString("MANAGER_COMPANY")) ||
				keyEstYear != rs.getInt("EST_YEAR")) {
				// KAI_CODE,VESSEL_CODE,MANAGER_COMPANY,EST_YEARでブレイクがかかる場合、新しいシップ予算BEANを用意
				budget = new ShipBudget();
				// The bean is added to the list before it is filled. Details added in later
				// iterations reach the same object through the shared reference.
				list.add(budget);
				// ヘッダー情報をマッピング
				OW_SHIP_ESTIMATE_HDR header = new OW_SHIP_ESTIMATE_HDR();
				header.setKAI_CODE(rs.getString("KAI_CODE"));
				header.setCompanyNames(rs.getString("KAI_NAME_S"));
				header.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
				header.setVesselNames(rs.getString("VESSEL_NAME_S"));
				header.setMANAGER_COMPANY(rs.getString("MANAGER_COMPANY"));
				header.setManagerCompanyNames(rs.getString("TRI_NAME_S"));
				header.setCREW_INFO(rs.getString("CREW_INFO"));
				header.setPI_CUST(rs.getString("PI_CUST"));
				header.setPI_AMOUNT(rs.getBigDecimal("PI_AMOUNT"));
				header.setREMARKS(rs.getString("REMARKS"));
				header.setBUILT_DATE(rs.getDate("BUILT_DATE"));
				header.setShipCapacity(rs.getBigDecimal("CAPACITY"));
				header.setShipFlag(rs.getString("SHIP_FLAG"));
				header.setEST_YEAR(rs.getInt("EST_YEAR"));
				header.setHmCust(rs.getString("HM_CUST"));
				header.setPiNames(rs.getString("PI_NAME_S"));
				header.setHmNames(rs.getString("HM_NAME_S"));
				header.setVersionCode(rs.getString("VERSION_CODE"));
				header.setVersionName(rs.getString("VERSION_NAME"));
				header.setINP_DATE(rs.getDate("INP_DATE"));
				header.setUPD_DATE(rs.getDate("UPD_DATE"));
				header.setMANAGER_IMPORT_DATE(rs.getDate("MANAGER_IMPORT_DATE"));
				header.setOWNER_IMPORT_DATE(rs.getDate("OWNER_IMPORT_DATE"));
				header.setShipTypeCode(rs.getString("SHIP_TYPE"));
				header.setShipTypeName(rs.getString("SHIP_TYPE_NAME"));
				header.setShipTypeNames(rs.getString("SHIP_TYPE_NAMES"));
				// rs.getInt returns 0 for a SQL NULL, so a missing ship type unit or off-hire
				// value becomes 0 rather than null.
				header.setShipTypeUnit(rs.getInt("SHIP_TYPE_UNIT"));
				header.setOffHire1(rs.getInt("OFF_HIRE_1"));
				header.setOffHire2(rs.getInt("OFF_HIRE_2"));
				header.setOffHire3(rs.getInt("OFF_HIRE_3"));
				header.setOffHire4(rs.getInt("OFF_HIRE_4"));
				header.setOffHire5(rs.getInt("OFF_HIRE_5"));
				header.setOffHire6(rs.getInt("OFF_HIRE_6"));
				header.setOffHire7(rs.getInt("OFF_HIRE_7"));
				header.setOffHire8(rs.getInt("OFF_HIRE_8"));
				header.setOffHire9(rs.getInt("OFF_HIRE_9"));
				header.setOffHire10(rs.getInt("OFF_HIRE_10"));
				header.setOffHire11(rs.getInt("OFF_HIRE_11"));
				header.setOffHire12(rs.getInt("OFF_HIRE_12"));
				budget.setHeaderInfo(header);
			}
			// COST_KBNを取得
			ODType rsCostKbn = ODType.get(rs.getString("COST_KBN"));

			// 1行ごとに明細情報を追加する
			OW_SHIP_ESTIMATE_DTL dtl = new OW_SHIP_ESTIMATE_DTL();
			// Key fields are copied from the row so that the detail can be written back with
			// insertDetail without further setup.
			dtl.setKAI_CODE(rs.getString("KAI_CODE"));
			dtl.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
			dtl.setCOST_KBN(rs.getString("COST_KBN"));
			dtl.setSUBJECT_CODE(rs.getString("SUBJECT_CODE"));
			dtl.setMANAGER_COMPANY(rs.getString("MANAGER_COMPANY"));
			dtl.setAMOUNT(rs.getBigDecimal("AMOUNT"));
			dtl.setSIMULATE_FLG(rs.getInt("SIMULATE_FLG"));
			dtl.setTARGET_YEAR(rs.getInt("TARGET_YEAR"));
			dtl.setAMOUNT_YEN_1(rs.getBigDecimal("AMOUNT_YEN_1"));
			dtl.setAMOUNT_YEN_2(rs.getBigDecimal("AMOUNT_YEN_2"));
			dtl.setAMOUNT_YEN_3(rs.getBigDecimal("AMOUNT_YEN_3"));
			dtl.setAMOUNT_YEN_4(rs.getBigDecimal("AMOUNT_YEN_4"));
			dtl.setAMOUNT_YEN_5(rs.getBigDecimal("AMOUNT_YEN_5"));
			dtl.setAMOUNT_YEN_6(rs.getBigDecimal("AMOUNT_YEN_6"));
			dtl.setAMOUNT_YEN_7(rs.getBigDecimal("AMOUNT_YEN_7"));
			dtl.setAMOUNT_YEN_8(rs.getBigDecimal("AMOUNT_YEN_8"));
			dtl.setAMOUNT_YEN_9(rs.getBigDecimal("AMOUNT_YEN_9"));
			dtl.setAMOUNT_YEN_10(rs.getBigDecimal("AMOUNT_YEN_10"));
			dtl.setAMOUNT_YEN_11(rs.getBigDecimal("AMOUNT_YEN_11"));
			dtl.setAMOUNT_YEN_12(rs.getBigDecimal("AMOUNT_YEN_12"));
			dtl.setAMOUNT_DOLL_1(rs.getBigDecimal("AMOUNT_DOLL_1"));
			dtl.setAMOUNT_DOLL_2(rs.getBigDecimal("AMOUNT_DOLL_2"));
			dtl.setAMOUNT_DOLL_3(rs.getBigDecimal("AMOUNT_DOLL_3"));
			dtl.setAMOUNT_DOLL_4(rs.getBigDecimal("AMOUNT_DOLL_4"));
			dtl.setAMOUNT_DOLL_5(rs.getBigDecimal("AMOUNT_DOLL_5"));
			dtl.setAMOUNT_DOLL_6(rs.getBigDecimal("AMOUNT_DOLL_6"));
			dtl.setAMOUNT_DOLL_7(rs.getBigDecimal("AMOUNT_DOLL_7"));
			dtl.setAMOUNT_DOLL_8(rs.getBigDecimal("AMOUNT_DOLL_8"));
			dtl.setAMOUNT_DOLL_9(rs.getBigDecimal("AMOUNT_DOLL_9"));
			dtl.setAMOUNT_DOLL_10(rs.getBigDecimal("AMOUNT_DOLL_10"));
			dtl.setAMOUNT_DOLL_11(rs.getBigDecimal("AMOUNT_DOLL_11"));
			dtl.setAMOUNT_DOLL_12(rs.getBigDecimal("AMOUNT_DOLL_12"));
			dtl.setMEMO(rs.getString("MEMO"));
			// The exchange rate joined from OW_RATE_MANAGE_MST for the detail's year is kept on
			// the detail and fed to the calculator below.
			dtl.setEstimateRate(rs.getBigDecimal("RATE"));

			// shipItemForShipBudgetをマッピング
			ShipItemForShipBudget shipItemForShipBudget = new ShipItemForShipBudget();

			// The subject data for this detail comes from the link, group and up-rate joins in the
			// same row, and AUTO_UP comes from the base subject master.
			shipItemForShipBudget.setCompanyCode(rs.getString("KAI_CODE"));
			shipItemForShipBudget.setCode(rs.getString("SHIP_COST_ITEM_CODE"));
			shipItemForShipBudget.setName(rs.getString("SHIP_COST_ITEM_NAME"));
			shipItemForShipBudget.setNames(rs.getString("SHIP_COST_ITEM_NAMES"));
			shipItemForShipBudget.setGrpCode(rs.getString("COST_ITEM_GRP_CODE"));
			shipItemForShipBudget.setShipItemGroupDiv(rs.getString("COST_ITEM_GRP_DIV"));
			shipItemForShipBudget.setUpRate(rs.getBigDecimal("UP_RATE"));
			shipItemForShipBudget.setAutoUp(rs.getInt("AUTO_UP"));

			dtl.setShipItemForShipBudget(shipItemForShipBudget);

			// 為替管理テーブルから年度に要する為替レートを取得し
			// 明細情報をセットする
			TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
			// Company data is read through the per-call cache, so each KAI_CODE is fetched from
			// CompanyManager at most once per get.
			Company company = getCompanyInfo(dtl.getKAI_CODE());
			AccountConfig ac = company.getAccountConfig();
			Currency currency = null;
			// 基軸通貨が日本円か否かによって比較する通貨コードを変更
			// 日本円なら外貨通貨はUSD、そうでなければ外貨通貨は日本円で比較
			if (ac.getKeyCurrency().getCode().equals(company.getJPY().getCode())) {
				// When the company's key currency has the JPY code, USD is the foreign currency.
				// Any other key currency makes JPY the foreign currency.
				currency = company.getUSD();
			} else {
				currency = company.getJPY();
			}
			// Builds twelve monthly totals, one per month, each being the key-currency amount plus
			// the foreign amount converted into the key currency. For example, with a JPY key
			// currency, month 1 adds getJPYAmount(1) to exchangeKeyAmount applied to
			// getUSDAmount(1).
			for (int row = 1; row <= 12; row++) {
				// 比較通貨によって明細にセットされている基軸通貨金額と
				// 外貨金額をそれぞれ取得
				BigDecimal keyAmount = currency.getCode().equals(company.getJPY().getCode()) ? dtl
					.getUSDAmount(row) : dtl.getJPYAmount(row);
				BigDecimal foreignAmount = currency.getCode().equals(company.getJPY().getCode()) ? dtl
					.getJPYAmount(row) : dtl.getUSDAmount(row);
				// The one param object is reused for all twelve months. Rate, amount, account
				// config and currency are all set again on every pass before the calculator is
				// called.
				param.setRate(dtl.getEstimateRate());
				param.setForeignAmount(foreignAmount);
				// 会計情報
				param.setAccountConfig(ac);
				// 通貨
				param.setCurrency(currency);
				// 外貨通貨を基軸通貨に換算する
				foreignAmount = calculator.exchangeKeyAmount(param);
				// 合計欄の金額を取得(明細として設定)
				dtl.addTotalKinList(keyAmount.add(foreignAmount));

			}

			// Rows whose COST_KBN maps to ODType.MD go to the manager list. Every other row,
			// including the empty detail of a header without details, goes to the owner list.
			if (ODType.MD.equals(rsCostKbn)) {
				budget.addManagerDtl(dtl);
			} else {
				budget.addOwnerDtl(dtl);
			}

			// The keys are saved only after the row is fully mapped, so the next row's comparison
			// sees this row's header.
			keyKaiCode = rs.getString("KAI_CODE");
			keyVesselCode = rs.getString("VESSEL_CODE");
			keyManagerCompanyCode = rs.getString("MANAGER_COMPANY");
			keyEstYear = rs.getInt("EST_YEAR");
		}
		return list;
	}

	/**
	 * 会社情報取得
	 * @param companyCode 会社コード
	 * @return 会社情報
	 * @throws TException
	 */
	protected Company getCompanyInfo(String companyCode) throws TException {
		// Returns company data from companyMap, or fetches it once from CompanyManager and stores
		// it. companyMap must already exist, which get(ShipBudgetSearchCondition) ensures by
		// creating it before mapping.
		String key = companyCode;
		if (companyMap.containsKey(key)) {
			return companyMap.get(key);
		}
		CompanyManager manager = (CompanyManager) getComponent(CompanyManager.class);
		Company bean = manager.get(companyCode);

		// Whatever the manager returned is cached under the code, so repeated codes in one result
		// reuse it without another lookup.
		companyMap.put(key, bean);

		return bean;
	}

	/**
	 * Builds list rows for one year: one object per company, vessel, subject, manager company and
	 * year. Yearly yen and dollar totals are summed in SQL, and mappingForList projects them over
	 * ten years.
	 */
	@Override
	public List<ShipBudgetListViewObject> getDataForList(ShipBudgetSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipBudgetListViewObject> list = new ArrayList<ShipBudgetListViewObject>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			sql.add("  hdr.KAI_CODE,");
			sql.add("  env.KAI_NAME_S,");
			sql.add("  hdr.VESSEL_CODE,");
			sql.add("  ves.VESSEL_NAME_S,");
			sql.add("  hdr.MANAGER_COMPANY,");
			sql.add("  hdr.EST_YEAR,");
			// The last change time falls back to INP_DATE for headers that were never updated,
			// because only updateHeader sets UPD_DATE.
			sql.add("  NVL(hdr.UPD_DATE, hdr.INP_DATE) UPD_DATE,");
			sql.add("  tri.TRI_NAME_S,");
			sql.add("  hdr.CREW_INFO,");
			sql.add("  hdr.PI_CUST,");
			sql.add("  hdr.REMARKS,");
			sql.add("  hdr.HM_CUST,");
			sql.add("  hdr.MANAGER_IMPORT_DATE,");
			sql.add("  hdr.OWNER_IMPORT_DATE,");
			sql.add("  pi.TRI_NAME_S PI_NAME_S,");
			sql.add("  hm.TRI_NAME_S HM_NAME_S,");
			sql.add("  dtl.COST_KBN,");
			sql.add("  dtl.SUBJECT_CODE,");
			sql.add("  kmk.CFP_SUBJECT_NAME,");
			sql.add("  upr.UP_RATE,");
			sql.add("  kmk.AUTO_UP,");
			sql.add("  dtl.AMOUNT,");
			// The twelve months are added in SQL into one AMOUNT_YEN value. By SQL rules, a NULL
			// in any month makes the whole sum NULL, which mappingForList then passes through
			// DecimalUtil.avoidNull.
			sql.add("  dtl.AMOUNT_YEN_1  ");
			sql.add("  +dtl.AMOUNT_YEN_2 ");
			sql.add("  +dtl.AMOUNT_YEN_3 ");
			sql.add("  +dtl.AMOUNT_YEN_4 ");
			sql.add("  +dtl.AMOUNT_YEN_5 ");
			sql.add("  +dtl.AMOUNT_YEN_6 ");
			sql.add("  +dtl.AMOUNT_YEN_7 ");
			sql.add("  +dtl.AMOUNT_YEN_8 ");
			sql.add("  +dtl.AMOUNT_YEN_9 ");
			sql.add("  +dtl.AMOUNT_YEN_10 ");
			sql.add("  +dtl.AMOUNT_YEN_11 ");
			sql.add("  +dtl.AMOUNT_YEN_12 AMOUNT_YEN, ");
			sql.add("  dtl.AMOUNT_DOLL_1  ");
			sql.add("  +dtl.AMOUNT_DOLL_2 ");
			sql.add("  +dtl.AMOUNT_DOLL_3 ");
			sql.add("  +dtl.AMOUNT_DOLL_4 ");
			sql.add("  +dtl.AMOUNT_DOLL_5 ");
			sql.add("  +dtl.AMOUNT_DOLL_6 ");
			sql.add("  +dtl.AMOUNT_DOLL_7 ");
			sql.add("  +dtl.AMOUNT_DOLL_8 ");
			sql.add("  +dtl.AMOUNT_DOLL_9 ");
			sql.add("  +dtl.AMOUNT_DOLL_10 ");
			sql.add("  +dtl.AMOUNT_DOLL_11 ");
			sql.add("  +dtl.AMOUNT_DOLL_12 AMOUNT_DOLL, ");
			sql.add("  dtl.SIMULATE_FLG,");
			sql.add("  kmk.ODR,");
			sql.add("  bul.CAPACITY,");
			sql.add("  bul.SHIP_TYPE,");
			sql.add("  bul.BUILT_DATE,");
			sql.add("  bul.SHIP_FLAG,");

			sql.add("  typ.SHIP_TYPE_NAME,");
			sql.add("  typ.SHIP_TYPE_NAMES,");
			sql.add("  typ.SHIP_TYPE_UNIT");

			sql.add("FROM OW_SHIP_ESTIMATE_HDR hdr");

			sql.add("LEFT OUTER JOIN OW_SHIP_ESTIMATE_DTL dtl");
			sql.add("ON hdr.KAI_CODE = dtl.KAI_CODE");
			sql.add("AND hdr.VESSEL_CODE = dtl.VESSEL_CODE");
			sql.add("AND hdr.EST_YEAR = dtl.TARGET_YEAR");
			sql.add("AND hdr.MANAGER_COMPANY = dtl.MANAGER_COMPANY");
			sql.add(" LEFT OUTER JOIN OW_RATE_MANAGE_MST rat ");
			sql.add("   ON rat.FISCAL_YEAR = dtl.TARGET_YEAR ");
			// The rate join is made here but RATE is not selected. It is joined on the detail's
			// year in the same way as in get.
			sql.add("  AND rat.RATE_TYPE = ? ", RateType.ExRate.code);
			sql.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
			sql.add("ON dtl.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");

			sql.add("LEFT OUTER JOIN OW_UP_RATE_MST upr ");
			sql.add("  ON kmk.CFP_SUBJECT_CODE = upr.CFP_SUBJECT_CODE ");
			// The up-rate is taken for the searched year and the header's version, matching the
			// single-year filter below.
			sql.add(" AND upr.NENDO = ? ", condition.getEstYear());
			sql.add(" AND hdr.VERSION_CODE = upr.VERSION_CODE");

			// The shared joins come after the detail and master joins here, while get places them
			// first. All of them refer only to hdr or bul, so the order does not change the rows.
			sql.add(getShipBudgetCommonWhereSql().toSQL());

			sql.add("WHERE 1 = 1");

			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("AND hdr.KAI_CODE = ?", condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getStrCompanyCode())) {
				sql.add("AND hdr.KAI_CODE >= ?", condition.getStrCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getEndCompanyCode())) {
				sql.add("AND hdr.KAI_CODE <= ?", condition.getEndCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add("AND hdr.VESSEL_CODE = ?", condition.getVesselCode());
			}
			if (!Util.isNullOrEmpty(condition.getStrVesselCode())) {
				sql.add("AND hdr.VESSEL_CODE >= ?", condition.getStrVesselCode());
			}
			if (!Util.isNullOrEmpty(condition.getEndVesselCode())) {
				sql.add("AND hdr.VESSEL_CODE <= ?", condition.getEndVesselCode());
			}

			// Unlike get, this filter matches a single year and does not build the ten-year
			// window.
			if (!Util.isNullOrEmpty(condition.getEstYear())) {
				sql.add("AND hdr.EST_YEAR = ?", condition.getEstYear());
			}

			if (!Util.isNullOrEmpty(condition.getManagerCompanyCode())) {
				sql.add("AND hdr.MANAGER_COMPANY = ?", condition.getManagerCompanyCode());
			}

			// Rows of one subject have to be adjacent for mappingForList to join the manager and
			// owner rows. The sort puts kmk.ODR before year and COST_KBN for that reason.
			sql.add("ORDER BY");
			sql.add("  hdr.KAI_CODE,");
			sql.add("  hdr.VESSEL_CODE,");
			sql.add("  hdr.MANAGER_COMPANY,");
			sql.add("  kmk.ODR,");
			sql.add("  dtl.TARGET_YEAR,");
			sql.add("  dtl.COST_KBN");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			list = mappingForList(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * 共通JOIN文作成メソッド
	 * @return sql
	 */
	protected SQLCreator getShipBudgetCommonWhereSql() {

		// 共通JOIN文
		SQLCreator sql = new SQLCreator();

		sql.add(" LEFT OUTER JOIN ENV_MST env");
		sql.add("   ON hdr.KAI_CODE = env.KAI_CODE");

		sql.add(" LEFT OUTER JOIN CM_VESSEL_MST ves");
		sql.add("   ON hdr.KAI_CODE = ves.KAI_CODE ");
		sql.add("  AND hdr.VESSEL_CODE = ves.VESSEL_CODE");

		sql.add("LEFT OUTER JOIN OW_SHIPBUILD_HDR bul");
		sql.add("   ON hdr.KAI_CODE = bul.KAI_CODE");
		sql.add("  AND hdr.VESSEL_CODE = bul.VESSEL_CODE");

		sql.add(" LEFT OUTER JOIN OW_TYPE_MST typ");
		sql.add("   ON bul.SHIP_TYPE = typ.SHIP_TYPE");

		sql.add(" LEFT OUTER JOIN TRI_MST tri");
		sql.add("   ON hdr.KAI_CODE = tri.KAI_CODE");
		sql.add("  AND hdr.MANAGER_COMPANY = tri.TRI_CODE");

		sql.add(" LEFT OUTER JOIN TRI_MST pi");
		sql.add("   ON hdr.KAI_CODE = pi.KAI_CODE");
		sql.add("  AND hdr.PI_CUST = pi.TRI_CODE");

		sql.add(" LEFT OUTER JOIN TRI_MST hm");
		sql.add("   ON hdr.KAI_CODE = hm.KAI_CODE");
		sql.add("  AND hdr.HM_CUST = hm.TRI_CODE");

		return sql;
	}

	/**
	 * ResultSetからマッピング
	 * @param rs
	 * @return 一覧データ
	 * @throws SQLException
	 */
	protected List<ShipBudgetListViewObject> mappingForList(ResultSet rs) throws SQLException {

		// Merges the rows into list objects by control break on company, vessel, subject, manager
		// company and year. Each row then writes its amounts into the manager or owner slots of
		// the current object.
		List<ShipBudgetListViewObject> list = new ArrayList<ShipBudgetListViewObject>();

		String keyCompanyCode = "";
		String keyVesselCode = "";
		String keySubjectCode = "";
		String keyManagerCompanyCode = "";
		int keyEstYear = 0;

		ShipBudgetListViewObject obj = null;
		while (rs.next()) {

			String companyCode = rs.getString("KAI_CODE");
			String vesselCode = rs.getString("VESSEL_CODE");
			String subjectCode = rs.getString("SUBJECT_CODE");
			String managerCompanyCode = rs.getString("MANAGER_COMPANY");
			int estYear = rs.getInt("EST_YEAR");

			// The subject code is compared after Util.avoidNull, so headers without details, whose
			// SUBJECT_CODE is null, still compare without error.
			if (!keyCompanyCode.equals(companyCode) || !keyVesselCode.equals(vesselCode)
				|| !Util.avoidNull(keySubjectCode).equals(Util.avoidNull(subjectCode))
				|| !keyManagerCompanyCode.equals(managerCompanyCode)
				|| keyEstYear != estYear) {

				// Objects come from the overridable factory method, so a subclass can supply its
				// own view object type.
				obj = createShipBudgetListViewObject();

				obj.setOwnerCompanyCode(rs.getString("KAI_CODE"));
				obj.setOwnerCompanyNames(rs.getString("KAI_NAME_S"));
				obj.setVesselCode(rs.getString("VESSEL_CODE"));
				obj.setVesselNames(rs.getString("VESSEL_NAME_S"));
				obj.setManagerCompanyCode(rs.getString("MANAGER_COMPANY"));
				obj.setEstYear(rs.getInt("EST_YEAR"));
				obj.setManagerCompanyNames(rs.getString("TRI_NAME_S"));
				obj.setCrewInfo(rs.getString("CREW_INFO"));
				obj.setPiCustomerCode(rs.getString("PI_CUST"));
				obj.setRemarks(rs.getString("REMARKS"));
				obj.setHmCust(rs.getString("HM_CUST"));
				obj.setPiNames(rs.getString("PI_NAME_S"));
				obj.setHmNames(rs.getString("HM_NAME_S"));
				obj.setSubjectCode(rs.getString("SUBJECT_CODE"));
				obj.setCfpSubjectName(rs.getString("CFP_SUBJECT_NAME"));
				obj.setUpRate(rs.getBigDecimal("UP_RATE"));
				obj.setAutoUp(BooleanUtil.toBoolean(rs.getInt("AUTO_UP")));
				obj.setOdr(rs.getInt("ODR"));
				obj.setCapcity(rs.getBigDecimal("CAPACITY"));
				obj.setBuiltDate(rs.getDate("BUILT_DATE"));
				obj.setShipFlag(rs.getString("SHIP_FLAG"));
				obj.setUpdDate(rs.getDate("UPD_DATE"));
				obj.setManagerImportDate(rs.getDate("MANAGER_IMPORT_DATE"));
				obj.setOwnerImportDate(rs.getDate("OWNER_IMPORT_DATE"));
				obj.setShipType(rs.getString("SHIP_TYPE"));
				obj.setShipTypeName(rs.getString("SHIP_TYPE_NAME"));
				obj.setShipTypeNames(rs.getString("SHIP_TYPE_NAMES"));
				obj.setShipTypeUnit(rs.getInt("SHIP_TYPE_UNIT"));

				list.add(obj);
			}

			ODType kbn = ODType.get(rs.getString("COST_KBN"));
			// Both totals pass through DecimalUtil.avoidNull before use, because one NULL month
			// makes the summed column NULL.
			BigDecimal estYearAmountJPY = DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_YEN"));
			BigDecimal estYearAmountUSD = DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_DOLL"));
			// The up-rate is read from the current object, which was filled from the first row of
			// its group, not from the current row.
			BigDecimal rate = obj.getUpRate();

			// Growth factor is 1 + UP_RATE/100, or exactly 1 when the rate is null or zero.
			// Dividing by 100 always gives an exact decimal, so no rounding mode is needed. For
			// example, UP_RATE 3 gives 1.03.
			BigDecimal percentage = BigDecimal.ONE.add(DecimalUtil.isNullOrZero(rate) ? BigDecimal.ZERO : rate
				.divide(new BigDecimal(100)));

			// A group's manager and owner rows fill the two sides of the same object. A second row
			// on the same side overwrites the earlier values.
			boolean isManager = ODType.MD.equals(kbn);

			BigDecimal prevAmount = BigDecimal.ZERO;

			BigDecimal currentAmount = estYearAmountUSD;
			// Year 0 holds the dollar total as read, and each later year multiplies the previous
			// year by the factor. For example, 1000 at 1.03 gives 1000, 1030, 1060.9, and so on up
			// to index 9.
			for (int i = 0; i < 10; i++) {

				if (i == 0) {

					if (isManager) {
						// The yen total is stored only for year 0 and is not projected forward.
						obj.setManager0JPY(estYearAmountJPY);
						obj.setManagerAmount(i, currentAmount);
					} else {
						obj.setOwner0JPY(estYearAmountJPY);
						obj.setOwnerAmount(i, currentAmount);
					}

					prevAmount = currentAmount;
				} else {
					// Compounding uses unrounded BigDecimal products, so the scale grows with each
					// year. At 1.03 the scale grows by two decimal places per year.
					currentAmount = prevAmount.multiply(percentage);

					if (isManager) {
						obj.setManagerAmount(i, currentAmount);
					} else {
						obj.setOwnerAmount(i, currentAmount);
					}

					prevAmount = currentAmount;
				}
			}

			// The keys are updated after each row, so the next row can be compared with this one.
			keyCompanyCode = companyCode;
			keyVesselCode = vesselCode;
			keySubjectCode = subjectCode;
			keyManagerCompanyCode = managerCompanyCode;
			keyEstYear = estYear;
		}
		return list;
	}

	/**
	 * Fails if any requested header is held through its SHR_ columns by a different holder. The
	 * condition's owner company, vessel, manager company and year lists are read in parallel by
	 * index, so they must all have at least as many entries as the owner company list.
	 */
	@Override
	public void checkOtherLocked(ShipBudgetSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			try {
				// The table lock uses NOWAIT, so it fails at once if another session holds a
				// conflicting lock. That failure is raised as a TException with message key
				// W01133.
				DBUtil.execute(conn, "LOCK TABLE OW_SHIP_ESTIMATE_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
			} catch (TException e) {
				throw new TException("W01133");
			}

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT SHR_KAI_CODE, SHR_PRG_ID, SHR_USR_ID ");
			sql.add(" FROM OW_SHIP_ESTIMATE_HDR ");
			sql.add(" WHERE 1 = 1 ");
			// Only rows with at least one SHR_ column set can count as held.
			sql.add("   AND (   SHR_KAI_CODE IS NOT NULL ");
			sql.add("        OR SHR_PRG_ID IS NOT NULL ");
			sql.add("        OR SHR_USR_ID IS NOT NULL ");
			sql.add("       ) ");

			// The clause starts with 1 = 2, and each index adds an OR group for one header key. An
			// empty owner company list therefore matches no rows and the check passes.
			sql.add("   AND (1 = 2 ");
			for (int ii = 0; ii < condition.getOwnerCompanyList().size(); ii++) {
				sql.add("        OR  ( ");
				sql.add("                 KAI_CODE = ?", condition.getOwnerCompanyList().get(ii));
				sql.add("             AND VESSEL_CODE = ?", condition.getVesselList().get(ii));
				sql.add("             AND MANAGER_COMPANY = ?", condition.getManagerCompanyList().get(ii));
				sql.add("             AND EST_YEAR = ?", condition.getEstYearList().get(ii).intValue());
				sql.add("            ) ");
			}
			sql.add("       ) ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				// The user is checked first. A stamp with a different SHR_USR_ID raises W01134
				// whatever its program or company.
				if (!Util.avoidNull(rs.getString("SHR_USR_ID")).equals(getUserCode())) {
					throw new TException("W01134");
				}

				// 自分のプログラム・会社による排他は対象外
				if (Util.avoidNull(rs.getString("SHR_PRG_ID")).equals(getProgramCode())
					&& Util.avoidNull(rs.getString("SHR_KAI_CODE")).equals(getCompanyCode())) {
					// A stamp with the current user, program and company is this session's own
					// mark and is skipped.
					continue;
				}

				// The same user holding the row from another program or company raises W01135.
				throw new TException("W01135");
			}

		} catch (Exception e) {
			// Every exception, including the message-key TExceptions above, is wrapped again in a
			// new TException before it leaves the method.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Stamps the current company, program and user into the SHR_ columns of each requested header.
	 * The key lists are read in parallel by index, as in checkOtherLocked.
	 */
	@Override
	public void lock(ShipBudgetSearchCondition condition) throws TException {

		SQLCreator sql = new SQLCreator();

		sql.add(" UPDATE OW_SHIP_ESTIMATE_HDR ");
		sql.add(" SET  SHR_KAI_CODE = ?", getCompanyCode());
		sql.add("     ,SHR_PRG_ID = ?", getProgramCode());
		sql.add("     ,SHR_USR_ID = ?", getUserCode());
		// The 1 = 2 start means an empty key list updates nothing. Each index adds one OR group
		// for one header.
		sql.add(" WHERE (1 = 2 ");
		for (int row = 0; row < condition.getOwnerCompanyList().size(); row++) {
			sql.add("        OR  ( ");
			sql.add("                 KAI_CODE = ?", condition.getOwnerCompanyList().get(row));
			sql.add("             AND VESSEL_CODE = ?", condition.getVesselList().get(row));
			sql.add("             AND MANAGER_COMPANY = ?", condition.getManagerCompanyList().get(row));
			sql.add("             AND EST_YEAR = ?", condition.getEstYearList().get(row).intValue());
			sql.add("            ) ");
		}
		sql.add("       )");

		// This runs through DBUtil's connectionless execute. Connection handling happens inside
		// that helper, not in this method.
		DBUtil.execute(sql);
	}

	/**
	 * Clears SHR_ stamps for the current holder. Each of company, program and user narrows the
	 * update only when it is non-empty.
	 */
	@Override
	public void unlockAll() throws TException {

		SQLCreator sql = new SQLCreator();

		sql.add(" UPDATE OW_SHIP_ESTIMATE_HDR ");
		sql.add(" SET  SHR_KAI_CODE = NULL ");
		sql.add("     ,SHR_PRG_ID = NULL ");
		sql.add("     ,SHR_USR_ID = NULL ");
		sql.add(" WHERE 1 = 1 ");

		// The check reads getCompany().getCode() while the bound value is getCompanyCode(). If all
		// three values are empty the WHERE stays 1 = 1 and the stamps on every row are cleared.
		if (!Util.isNullOrEmpty(getCompany().getCode())) {
			sql.add("   AND SHR_KAI_CODE = ? ", getCompanyCode());
		}

		if (!Util.isNullOrEmpty(getProgramCode())) {
			sql.add("   AND SHR_PRG_ID = ? ", getProgramCode());
		}

		if (!Util.isNullOrEmpty(getUserCode())) {
			sql.add("   AND SHR_USR_ID = ? ", getUserCode());
		}

		DBUtil.execute(sql);
	}

	/**
	 * Counts details under the header's four keys with exactly the given COST_KBN. type must be
	 * non-null because its code is read directly.
	 */
	@Override
	public boolean existsDetail(ShipBudget bean, ODType type) throws TException {

		Connection conn = DBUtil.getConnection();
		OW_SHIP_ESTIMATE_HDR hdr = bean.getHeaderInfo();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT COUNT(*) ");
			sql.add("FROM ");
			sql.add("  OW_SHIP_ESTIMATE_DTL ");
			sql.add("WHERE ");
			sql.add("  KAI_CODE         = ?", hdr.getKAI_CODE());
			sql.add("  AND VESSEL_CODE  = ?", hdr.getVESSEL_CODE());
			sql.add("  AND MANAGER_COMPANY  = ?", hdr.getMANAGER_COMPANY());
			sql.add("  AND TARGET_YEAR  = ?", hdr.getEST_YEAR());
			// This is an equality test even for non-MD types, unlike the <> filter used in
			// deleteAllDetail. The two can count different sets of rows.
			sql.add("  AND COST_KBN     = ?", type.code);

			Statement statement = DBUtil.getStatement(conn);

			int count = DBUtil.selectOneInt(conn, sql.toSQL());
			DBUtil.close(statement);
			return count > 0;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Returns header-level list rows for one year, with no detail or amount columns. It uses the
	 * same filters as getDataForList.
	 */
	@Override
	public List<ShipBudgetListViewObject> getShipBudgetHeader(ShipBudgetSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipBudgetListViewObject> list = new ArrayList<ShipBudgetListViewObject>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  hdr.KAI_CODE ");
			sql.add(" ,env.KAI_NAME_S ");
			sql.add(" ,hdr.VESSEL_CODE ");
			sql.add(" ,ves.VESSEL_NAME_S ");
			sql.add(" ,hdr.MANAGER_COMPANY ");
			sql.add(" ,hdr.EST_YEAR ");
			// As in getDataForList, the change time falls back to INP_DATE when UPD_DATE is null.
			sql.add(" ,NVL(hdr.UPD_DATE, hdr.INP_DATE) UPD_DATE ");
			sql.add(" ,tri.TRI_NAME_S ");
			sql.add(" ,hdr.CREW_INFO ");
			sql.add(" ,hdr.PI_CUST ");
			sql.add(" ,hdr.REMARKS ");
			sql.add(" ,hdr.HM_CUST ");
			sql.add(" ,pi.TRI_NAME_S PI_NAME_S ");
			sql.add(" ,hm.TRI_NAME_S HM_NAME_S ");
			sql.add(" ,bul.CAPACITY ");
			sql.add(" ,bul.SHIP_TYPE ");
			sql.add(" ,bul.BUILT_DATE ");
			sql.add(" ,bul.SHIP_FLAG ");
			sql.add(" ,typ.SHIP_TYPE_NAME ");
			sql.add(" ,typ.SHIP_TYPE_NAMES ");
			sql.add(" ,typ.SHIP_TYPE_UNIT ");
			sql.add(" FROM OW_SHIP_ESTIMATE_HDR hdr ");

			// 共通JOIN文Call
			sql.add(getShipBudgetCommonWhereSql().toSQL());

			// WHERE文
			sql.add("WHERE 1 = 1 ");

			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("AND hdr.KAI_CODE = ?", condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getStrCompanyCode())) {
				sql.add("AND hdr.KAI_CODE >= ?", condition.getStrCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getEndCompanyCode())) {
				sql.add("AND hdr.KAI_CODE <= ?", condition.getEndCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add("AND hdr.VESSEL_CODE = ?", condition.getVesselCode());
			}
			if (!Util.isNullOrEmpty(condition.getStrVesselCode())) {
				sql.add("AND hdr.VESSEL_CODE >= ?", condition.getStrVesselCode());
			}
			if (!Util.isNullOrEmpty(condition.getEndVesselCode())) {
				sql.add("AND hdr.VESSEL_CODE <= ?", condition.getEndVesselCode());
			}

			if (!Util.isNullOrEmpty(condition.getEstYear())) {
				sql.add("AND hdr.EST_YEAR = ?", condition.getEstYear());
			}

			if (!Util.isNullOrEmpty(condition.getManagerCompanyCode())) {
				sql.add("AND hdr.MANAGER_COMPANY = ?", condition.getManagerCompanyCode());
			}

			// ORDER BY(KEY-SORT)文
			sql.add("ORDER BY");
			sql.add("  hdr.KAI_CODE ");
			sql.add(" ,hdr.VESSEL_CODE ");
			sql.add(" ,hdr.MANAGER_COMPANY ");
			// Sorting on all four key columns keeps the rows of one header adjacent for the
			// control break in mappingShipBudgetHeader.
			sql.add(" ,hdr.EST_YEAR ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			list = mappingShipBudgetHeader(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * ResultSetからマッピング
	 * @param rs
	 * @return ヘッダーデータ
	 * @throws SQLException
	 */
	protected List<ShipBudgetListViewObject> mappingShipBudgetHeader(ResultSet rs) throws SQLException {

		// Maps header rows to list objects. The control break on the four keys keeps one object
		// per header even when the shared joins return several matching rows.
		List<ShipBudgetListViewObject> list = new ArrayList<ShipBudgetListViewObject>();

		String keyCompanyCode = "";
		String keyVesselCode = "";
		String keyManagerCompanyCode = "";
		int keyEstYear = 0;

		ShipBudgetListViewObject obj = null;
		while (rs.next()) {

			String companyCode = rs.getString("KAI_CODE");
			String vesselCode = rs.getString("VESSEL_CODE");
			String managerCompanyCode = rs.getString("MANAGER_COMPANY");
			int estYear = rs.getInt("EST_YEAR");

			// Only the first row of each key group is mapped. Later duplicates only move the saved
			// keys forward.
			if (!keyCompanyCode.equals(companyCode) || !keyVesselCode.equals(vesselCode)
				|| !keyManagerCompanyCode.equals(managerCompanyCode)
				|| keyEstYear != estYear) {

				obj = createShipBudgetListViewObject();

				obj.setOwnerCompanyCode(rs.getString("KAI_CODE"));
				obj.setOwnerCompanyNames(rs.getString("KAI_NAME_S"));
				obj.setVesselCode(rs.getString("VESSEL_CODE"));
				obj.setVesselNames(rs.getString("VESSEL_NAME_S"));
				obj.setManagerCompanyCode(rs.getString("MANAGER_COMPANY"));
				obj.setEstYear(rs.getInt("EST_YEAR"));
				obj.setManagerCompanyNames(rs.getString("TRI_NAME_S"));
				obj.setCrewInfo(rs.getString("CREW_INFO"));
				obj.setPiCustomerCode(rs.getString("PI_CUST"));
				obj.setRemarks(rs.getString("REMARKS"));
				obj.setHmCust(rs.getString("HM_CUST"));
				obj.setPiNames(rs.getString("PI_NAME_S"));
				obj.setHmNames(rs.getString("HM_NAME_S"));
				obj.setCapcity(rs.getBigDecimal("CAPACITY"));
				obj.setBuiltDate(rs.getDate("BUILT_DATE"));
				obj.setShipFlag(rs.getString("SHIP_FLAG"));
				obj.setUpdDate(rs.getDate("UPD_DATE"));
				obj.setShipType(rs.getString("SHIP_TYPE"));
				obj.setShipTypeName(rs.getString("SHIP_TYPE_NAME"));
				obj.setShipTypeNames(rs.getString("SHIP_TYPE_NAMES"));
				obj.setShipTypeUnit(rs.getInt("SHIP_TYPE_UNIT"));

				list.add(obj);
			}
			keyCompanyCode = companyCode;
			keyVesselCode = vesselCode;
			keyManagerCompanyCode = managerCompanyCode;
			keyEstYear = estYear;
		}
		return list;
	}

	/**
	 * 新規のShipBudgetListViewObjectを取得
	 * @return shipBudgetListViewObject
	 */
	protected ShipBudgetListViewObject createShipBudgetListViewObject() {
		// Protected factory used by both list mappings, so a subclass can return its own
		// ShipBudgetListViewObject subtype.
		return new ShipBudgetListViewObject();
	}

	/**
	 * Lists ship cost items from OW_KMK_LINK_MST with their base subject and group data. Filters
	 * on company and subject code are added only when set.
	 */
	@Override
	public List<ShipItemForShipBudget> getShipItemForShipBudget(ShipItemSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipItemForShipBudget> list = new ArrayList<ShipItemForShipBudget>();

		try {
			SQLCreator s = new SQLCreator();

			s.add("SELECT ");
			s.add("  lnk.KAI_CODE, ");
			s.add("  lnk.CFP_SUBJECT_CODE, ");
			s.add("  lnk.SHIP_COST_ITEM_NAME, ");
			s.add("  lnk.SHIP_COST_ITEM_NAMES, ");
			// Here UP_RATE comes from OW_CFP_KMK_BASE_MST, while get and getDataForList take
			// UP_RATE from OW_UP_RATE_MST by year and version.
			s.add("  kmk.UP_RATE, ");
			s.add("  kmk.AUTO_UP, ");
			s.add("  grp.COST_ITEM_GRP_CODE, ");
			s.add("  grp.COST_ITEM_GRP_DIV ");
			s.add("FROM OW_KMK_LINK_MST lnk ");
			s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk ");
			s.add("ON lnk.CFP_SUBJECT_CODE = kmk.CFP_SUBJECT_CODE ");
			s.add("LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp ");
			s.add("ON lnk.KAI_CODE = grp.KAI_CODE ");
			s.add("AND lnk.COST_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE ");

			s.add("WHERE 1 = 1 ");
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				s.add("  AND lnk.KAI_CODE = ? ", condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getCode())) {
				s.add("  AND lnk.CFP_SUBJECT_CODE = ? ", condition.getCode());
			}
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				s.add("  AND lnk.CFP_SUBJECT_CODE >= ? ", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				s.add("  AND lnk.CFP_SUBJECT_CODE <= ? ", condition.getCodeTo());
			}
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				// The code-like filter is built through SQLCreator.addLikeFront, and the operator
				// comes from that helper.
				s.addLikeFront("  AND lnk.CFP_SUBJECT_CODE ? ", condition.getCodeLike());
			}

			s.add("ORDER BY ");
			s.add("  lnk.KAI_CODE, ");
			s.add("  lnk.CFP_SUBJECT_CODE, ");
			s.add("  grp.COST_ITEM_GRP_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			list = mappingShipItem(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * ResultSetからマッピング
	 * @param rs
	 * @return list
	 * @throws SQLException
	 */
	protected List<ShipItemForShipBudget> mappingShipItem(ResultSet rs) throws SQLException {
		// Each row becomes exactly one item, with no grouping, so join duplicates remain in the
		// list.
		List<ShipItemForShipBudget> list = new ArrayList<ShipItemForShipBudget>();
		while (rs.next()) {
			ShipItemForShipBudget item = new ShipItemForShipBudget();
			item.setCompanyCode(rs.getString("KAI_CODE"));
			item.setCode(rs.getString("CFP_SUBJECT_CODE"));
			item.setGrpCode(rs.getString("COST_ITEM_GRP_CODE"));
			item.setName(rs.getString("SHIP_COST_ITEM_NAME"));
			item.setNames(rs.getString("SHIP_COST_ITEM_NAMES"));
			item.setUpRate(rs.getBigDecimal("UP_RATE"));
			item.setAutoUp(rs.getInt("AUTO_UP"));
			item.setShipItemGroupDiv(rs.getString("COST_ITEM_GRP_DIV"));
			list.add(item);
		}
		return list;
	}

	/**
	 * Returns the exchange rate for the searched year. The result is BigDecimal.ZERO when no row
	 * matches.
	 */
	@Override
	public BigDecimal getExRateOnEstYear(ShipBudgetSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		BigDecimal result = BigDecimal.ZERO;

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT RATE ");
			sql.add(" FROM OW_RATE_MANAGE_MST ");
			sql.add("WHERE 1 = 1 ");
			// Only rows of the exchange-rate type are read, the same type that get joins for
			// detail rates.
			sql.add("  AND RATE_TYPE = ?", RateType.ExRate.code);

			// Without a year, every exchange-rate row is read and the loop below keeps the last
			// one in whatever order the unsorted query returns.
			if (!Util.isNullOrEmpty(condition.getEstYear())) {
				sql.add("  AND FISCAL_YEAR = ?", condition.getEstYear());
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// When several rows match, each one overwrites result, so the last row read wins, and
			// each RATE passes through DecimalUtil.avoidNull first.
			while (rs.next()) {
				result = DecimalUtil.avoidNull(rs.getBigDecimal("RATE"));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			return result;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
