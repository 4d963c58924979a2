/*
 * Reads, inserts, updates and deletes fuel item master rows in BM_OIL_TYPE_MST, and builds an
 * Excel export from the same search. Each public method opens its own connection from DBUtil,
 * builds SQL with SQLCreator by binding values to ? placeholders, and closes the connection in a
 * finally block. get is the single read path: mapping turns each result row into an OilType, and
 * getExcel reuses get before handing the list to OilTypeExcel. Any failure reaches the caller as a
 * TException. The program and user codes written on insert and update come from the inherited
 * TModel context.
 */
package jp.co.zaltefen.trans2.bm.model.oiltype;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.excel.OilTypeExcel;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 燃料品目情報マネージャ
 */
public class OilTypeManagerImpl extends TModel implements OilTypeManager {

	/**
	 * 燃料品目情報取得
	 * @param condition 
	 * 
	 * @return 燃料品目情報
	 * @throws TException
	 * @see OilTypeManager#get(OilTypeSearchCondition)
	 */
	@Override
	public List<OilType> get(OilTypeSearchCondition condition) throws TException {

		// connection取得
		Connection conn = DBUtil.getConnection();

		List<OilType> list = new ArrayList<OilType>();

		// Every exception from building, running or reading the query is wrapped in a TException
		// below, and the connection is closed whatever happens.
		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT ");
			sql.add("  oilType.KAI_CODE ");
			sql.add(" ,oilType.OIL_TYPE ");
			sql.add(" ,oilType.OIL_TYPE_NAME ");
			sql.add(" ,oilType.OIL_TYPE_NAME_S ");
			sql.add(" ,oilType.OIL_TYPE_NAME_K ");
			sql.add(" ,oilType.OIL_TYPE_UNIT ");
			sql.add(" ,oilType.INVENT_KBN ");
			sql.add(" ,oilType.COST_KBN ");
			sql.add(" ,oilType.TATE_KBN ");
			// A null evaluation class is read as 1, so rows stored without one still map to a
			// definite value instead of the 0 that getInt gives for SQL NULL.
			sql.add(" ,NVL(oilType.EVALUATION_KBN,1) EVALUATION_KBN");
			sql.add(" ,oilType.STOCK_KMK_CODE ");
			sql.add(" ,kmk.KMK_NAME_S STOCK_KMK_NAME ");
			sql.add(" ,oilType.STOCK_HKM_CODE ");
			sql.add(" ,hkm.HKM_NAME_S STOCK_HKM_NAME ");
			sql.add(" ,oilType.STOCK_UKM_CODE ");
			sql.add(" ,ukm.UKM_NAME_S STOCK_UKM_NAME ");
			sql.add(" ,oilType.BUNKER_KMK_CODE ");
			sql.add(" ,kmk1.KMK_NAME_S BUNKER_KMK_NAME ");
			sql.add(" ,oilType.BUNKER_HKM_CODE ");
			sql.add(" ,hkm1.HKM_NAME_S BUNKER_HKM_NAME ");
			sql.add(" ,oilType.BUNKER_UKM_CODE ");
			sql.add(" ,ukm1.UKM_NAME_S BUNKER_UKM_NAME ");
			sql.add(" ,oilType.TATE_KMK_CODE ");
			sql.add(" ,kmk2.KMK_NAME_S TATE_KMK_NAME ");
			sql.add(" ,oilType.TATE_HKM_CODE ");
			sql.add(" ,hkm2.HKM_NAME_S TATE_HKM_NAME ");
			sql.add(" ,oilType.TATE_UKM_CODE ");
			sql.add(" ,ukm2.UKM_NAME_S TATE_UKM_NAME ");
			sql.add(" ,oilType.INP_DATE ");
			sql.add(" ,oilType.UPD_DATE ");
			sql.add(" ,oilType.PRG_ID ");
			sql.add(" ,oilType.USR_ID ");
			sql.add("FROM BM_OIL_TYPE_MST oilType");  
			// The stock, bunker and advance (tate) account codes each join the KMK, HKM and UKM
			// masters under their own aliases. LEFT JOIN keeps the fuel item row when an account
			// does not resolve, leaving that name column null.
			sql.add("LEFT JOIN KMK_MST kmk");
			sql.add("ON oilType.KAI_CODE = kmk.KAI_CODE");
			sql.add("AND oilType.STOCK_KMK_CODE = kmk.KMK_CODE");
			sql.add("LEFT JOIN HKM_MST hkm");
			sql.add("ON oilType.KAI_CODE = hkm.KAI_CODE");
			// The sub-account name needs both the account and sub-account codes to match, and the
			// breakdown name needs all three, so a change in a higher code blanks the lower names.
			sql.add("AND oilType.STOCK_KMK_CODE = hkm.KMK_CODE");
			sql.add("AND oilType.STOCK_HKM_CODE = hkm.HKM_CODE");
			sql.add("LEFT JOIN UKM_MST ukm");
			sql.add("ON oilType.KAI_CODE = ukm.KAI_CODE");
			sql.add("AND oilType.STOCK_KMK_CODE = ukm.KMK_CODE");
			sql.add("AND oilType.STOCK_HKM_CODE = ukm.HKM_CODE");
			sql.add("AND oilType.STOCK_UKM_CODE = ukm.UKM_CODE");
			sql.add("LEFT JOIN KMK_MST kmk1");
			sql.add("ON oilType.KAI_CODE = kmk1.KAI_CODE"); 
			sql.add("AND oilType.BUNKER_KMK_CODE = kmk1.KMK_CODE"); 
			sql.add("LEFT JOIN HKM_MST hkm1"); 
			sql.add("ON oilType.KAI_CODE = hkm1.KAI_CODE"); 
			sql.add("AND oilType.BUNKER_KMK_CODE = hkm1.KMK_CODE"); 
			sql.add("AND oilType.BUNKER_HKM_CODE = hkm1.HKM_CODE"); 
			sql.add("LEFT JOIN UKM_MST ukm1"); 
			sql.add("ON oilType.KAI_CODE = ukm1.KAI_CODE"); 
			sql.add("AND oilType.BUNKER_KMK_CODE = ukm1.KMK_CODE");
			sql.add("AND oilType.BUNKER_HKM_CODE = ukm1.HKM_CODE");
			sql.add("AND oilType.BUNKER_UKM_CODE = ukm1.UKM_CODE");
			sql.add("LEFT JOIN KMK_MST kmk2");
			sql.add("ON oilType.KAI_CODE = kmk2.KAI_CODE");
			sql.add("AND oilType.TATE_KMK_CODE = kmk2.KMK_CODE");
			sql.add("LEFT JOIN HKM_MST hkm2");
			sql.add("ON oilType.KAI_CODE = hkm2.KAI_CODE");
			sql.add("AND oilType.TATE_KMK_CODE = hkm2.KMK_CODE");
			sql.add("AND oilType.TATE_HKM_CODE = hkm2.HKM_CODE");
			sql.add("LEFT JOIN UKM_MST ukm2");
			sql.add("ON oilType.KAI_CODE = ukm2.KAI_CODE");
			sql.add("AND oilType.TATE_KMK_CODE = ukm2.KMK_CODE");  
			sql.add("AND oilType.TATE_HKM_CODE = ukm2.HKM_CODE");
			sql.add("AND oilType.TATE_UKM_CODE = ukm2.UKM_CODE");
			// The always-true condition lets each optional filter below start with AND, whichever
			// of them are present.
			sql.add("WHERE 1 = 1 ");

			// 会社
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				// A filter is added only when its condition value is neither null nor empty, so an
				// empty condition returns every company's fuel items.
				sql.add("  AND oilType.KAI_CODE = ? ", condition.getCompanyCode());
			}

			// コード
			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("  AND oilType.OIL_TYPE = ? ", condition.getCode());
			}

			// コード From
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// From and To are independent inclusive bounds on the code string. For example,
				// from "010" with an empty To returns every code that sorts at or after "010".
				sql.add("  AND oilType.OIL_TYPE >= ?", condition.getCodeFrom());
			}

			// コード To
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND oilType.OIL_TYPE <= ?", condition.getCodeTo());
			}

			// コード 前方一致
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				// Prefix match on the code, using SQLCreator's LIKE helper, which takes the value
				// as its bound parameter.
				sql.addLikeFront("  AND oilType.OIL_TYPE ? ", condition.getCodeLike());
			}

			// 略称 部分一致
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				// Contains-match on the short name and, below, the kana name, using SQLCreator's
				// N-prefixed LIKE helper.
				sql.addNLikeAmbi("  AND oilType.OIL_TYPE_NAME_S ? ", condition.getNamesLike());
			}

			// カナ 部分一致
			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql.addNLikeAmbi("  AND oilType.OIL_TYPE_NAME_K ? ", condition.getNamekLike());
			}

			// Sorting by company, then code, sets the row order of the returned list and of the
			// Excel sheet built from it.
			sql.add("ORDER BY ");
			sql.add("  oilType.KAI_CODE ");
			sql.add(" ,oilType.OIL_TYPE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// 結果取得
			while (rs.next()) {
				// Each row becomes a new OilType, so the list keeps the query's order and holds
				// one entry per row.
				OilType segment = mapping(rs);
				list.add(segment);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// When no row matches, the result is an empty list, not null.
		return list;
	}

	/**
	 * 結果レコードを燃料品目情報にマッピング
	 * 
	 * @param rs
	 * @return 燃料品目情報
	 * @throws SQLException 変換エラー
	 */
	protected OilType mapping(ResultSet rs) throws SQLException {
		// Copies the code, name, class and account columns by the aliases the SELECT in get
		// assigns; renaming a column there needs the same change here.
		OilType entity = new OilType();

		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setOilType(rs.getString("OIL_TYPE"));
		entity.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
		entity.setOilTypeNames(rs.getString("OIL_TYPE_NAME_S"));
		entity.setOilTypeNamek(rs.getString("OIL_TYPE_NAME_K"));
		// getInt returns 0 for a SQL NULL, so unit, inventory, cost and advance classes with no
		// stored value arrive as 0.
		entity.setTani(rs.getInt("OIL_TYPE_UNIT"));
		entity.setInventKbn(rs.getInt("INVENT_KBN"));
		entity.setCostType(rs.getInt("COST_KBN"));
		entity.setTateType(rs.getInt("TATE_KBN"));
		entity.setEvlType(rs.getInt("EVALUATION_KBN"));
		entity.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		entity.setStockKmkName(rs.getString("STOCK_KMK_NAME"));
		entity.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		entity.setStockHkmName(rs.getString("STOCK_HKM_NAME"));
		entity.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));
		entity.setStockUkmName(rs.getString("STOCK_UKM_NAME"));
		entity.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		entity.setBunkerKmkName(rs.getString("BUNKER_KMK_NAME"));
		entity.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		entity.setBunkerHkmName(rs.getString("BUNKER_HKM_NAME"));
		entity.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));
		entity.setBunkerUkmName(rs.getString("BUNKER_UKM_NAME"));
		entity.setTateKmkCode(rs.getString("TATE_KMK_CODE"));
		entity.setTateKmkName(rs.getString("TATE_KMK_NAME"));
		entity.setTateHkmCode(rs.getString("TATE_HKM_CODE"));
		entity.setTateHkmName(rs.getString("TATE_HKM_NAME"));
		entity.setTateUkmCode(rs.getString("TATE_UKM_CODE"));
		entity.setTateUkmName(rs.getString("TATE_UKM_NAME")); 

		return entity;
	}

	/**
	 * 燃料品目情報登録
	 * 
	 * @param bean
	 * @throws TException
	 * @see OilTypeManager#entry(OilType)
	 */
	@Override
	public void entry(OilType bean) throws TException {
		// The registration time is written into the caller's bean before the insert, so the caller
		// can read it afterwards.
		bean.setInpDate(getNow());

		// connection取得
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator s = new SQLCreator();

			// The column list and the bound values below must stay in the same order and count;
			// each value binds to the ? at the same position.
			s.add("INSERT INTO BM_OIL_TYPE_MST (");
			s.add("  KAI_CODE,");
			s.add("  OIL_TYPE,");
			s.add("  OIL_TYPE_NAME,");
			s.add("  OIL_TYPE_NAME_S,");
			s.add("  OIL_TYPE_NAME_K,");
			s.add("  OIL_TYPE_UNIT,");
			s.add("  INVENT_KBN,");
			s.add("  COST_KBN,");
			s.add("  TATE_KBN, ");
			s.add("  EVALUATION_KBN, ");
			s.add("  STOCK_KMK_CODE,");
			s.add("  STOCK_HKM_CODE,");
			s.add("  STOCK_UKM_CODE,");
			s.add("  BUNKER_KMK_CODE,");
			s.add("  BUNKER_HKM_CODE,");
			s.add("  BUNKER_UKM_CODE,");
			s.add("  TATE_KMK_CODE,");
			s.add("  TATE_HKM_CODE,");
			s.add("  TATE_UKM_CODE,");
			s.add("  INP_DATE,");
			s.add("  UPD_DATE,");
			s.add("  PRG_ID,");
			s.add("  USR_ID");
			s.add(") VALUES (");
			s.add("  ?,", bean.getCompanyCode());
			s.add("  ?,", bean.getOilType());
			s.add("  ?,", bean.getOilTypeName());
			s.add("  ?,", bean.getOilTypeNames());
			s.add("  ?,", bean.getOilTypeNamek());
			s.add("  ?,", bean.getTani());
			s.add("  ?,", bean.getInventKbn());
			s.add("  ?,", bean.getCostType());
			s.add("  ?,", bean.getTateType());
			s.add("  ?,", bean.getEvlType());
			s.add("  ?,", bean.getStockKmkCode());
			s.add("  ?,", bean.getStockHkmCode());
			s.add("  ?,", bean.getStockUkmCode());
			s.add("  ?,", bean.getBunkerKmkCode());
			s.add("  ?,", bean.getBunkerHkmCode());
			s.add("  ?,", bean.getBunkerUkmCode());
			s.add("  ?,", bean.getTateKmkCode());
			s.add("  ?,", bean.getTateHkmCode());
			s.add("  ?,", bean.getTateUkmCode());
			s.addYMDHMS("  ?,", bean.getInpDate());
			// A new row starts with a null update time; modify fills it in later.
			s.addYMDHMS("  ?,", null);
			// Program and user codes come from the inherited TModel context, not from the bean.
			s.add("  ?,", getProgramCode());
			s.add("  ?", getUserCode());
			s.add(")");

			DBUtil.execute(conn, s);
		} catch (TException e) {
			// A TException is rethrown as it is, so it is not wrapped a second time by the general
			// catch below.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 燃料品目情報修正
	 * 
	 * @param bean
	 * @throws TException
	 * @see OilTypeManager#modify(OilType)
	 */
	@Override
	public void modify(OilType bean) throws TException {
		// Like entry, this stamps the caller's bean, here with the update time, before the SQL
		// runs.
		bean.setUpdDate(getNow());

		// connection取得
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator s = new SQLCreator();
			// Every column except INP_DATE is rewritten, so the registration time stays as it was.
			// The key columns are set to the same values the WHERE clause matches, so the key
			// itself is not changed.
			s.add("UPDATE BM_OIL_TYPE_MST SET");
			s.add("  KAI_CODE = ?,", bean.getCompanyCode());
			s.add("  OIL_TYPE = ?,", bean.getOilType());
			s.add("  OIL_TYPE_NAME = ?,", bean.getOilTypeName());
			s.add("  OIL_TYPE_NAME_S = ?,", bean.getOilTypeNames());
			s.add("  OIL_TYPE_NAME_K = ?,", bean.getOilTypeNamek());
			s.add("  OIL_TYPE_UNIT = ?,", bean.getTani());
			s.add("  INVENT_KBN = ?,", bean.getInventKbn());
			s.add("  COST_KBN = ?,", bean.getCostType());
			s.add("  TATE_KBN = ?,", bean.getTateType());
			s.add("  EVALUATION_KBN = ?,", bean.getEvlType());
			s.add("  STOCK_KMK_CODE = ?,", bean.getStockKmkCode());
			s.add("  STOCK_HKM_CODE = ?,", bean.getStockHkmCode());
			s.add("  STOCK_UKM_CODE = ?,", bean.getStockUkmCode());
			s.add("  BUNKER_KMK_CODE = ?,", bean.getBunkerKmkCode());
			s.add("  BUNKER_HKM_CODE = ?,", bean.getBunkerHkmCode());
			s.add("  BUNKER_UKM_CODE = ?,", bean.getBunkerUkmCode());
			s.add("  TATE_KMK_CODE = ?,", bean.getTateKmkCode());
			s.add("  TATE_HKM_CODE = ?,", bean.getTateHkmCode());
			s.add("  TATE_UKM_CODE = ?,", bean.getTateUkmCode());
			s.addYMDHMS("  UPD_DATE = ?,", bean.getUpdDate());
			s.add("  PRG_ID = ?,", getProgramCode());
			s.add("  USR_ID = ?", getUserCode());
			// The row is found by company code plus fuel item code, so the bean must carry the key
			// of an existing row.
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add("AND OIL_TYPE = ?", bean.getOilType());

			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// close
			DBUtil.close(conn);
		}

	}

	/**
	 * 燃料品目情報削除
	 * 
	 * @param bean
	 * @throws TException
	 * @see OilTypeManager#delete(OilType)
	 */
	@Override
	public void delete(OilType bean) throws TException {
		// connection取得
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator s = new SQLCreator();
			// Removes the one row keyed by company code and fuel item code; other fields of the
			// bean are ignored.
			s.add("DELETE FROM BM_OIL_TYPE_MST");
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add("AND OIL_TYPE = ?", bean.getOilType());

			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// close
			DBUtil.close(conn);
		}
	}

	/**
	 * EXCEL取得
	 * 
	 * @param condition
	 * @return EXCEL
	 * @throws TException
	 * @see OilTypeManager#getExcel(OilTypeSearchCondition)
	 */
	@Override
	public byte[] getExcel(OilTypeSearchCondition condition) throws TException {

		try {
			List<OilType> list = get(condition);

			// No matching rows gives null instead of a workbook, so callers must check for null
			// before writing the bytes out.
			if (list == null || list.isEmpty()) {
				return null;
			}

			// The sheet is built in the current user's language for the current company, both
			// taken from the TModel context.
			OilTypeExcel exl = new OilTypeExcel(getUser().getLanguage(), getCompany());

			return exl.getExcel(list);

		} catch (Exception e) {
			throw new TException(e);
		}
	}
}
