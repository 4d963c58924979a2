package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 毎月費用情報会計伝票作成
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * 毎月費用
	 * 
	 * @param conn
	 * @param param
	 * @return 毎月費用
	 * @throws TException
	 */
	protected List<BM_BUNKER_DTL> getMonthlyExpense(Connection conn, BM_BOM_DTL param) throws TException {

		// Stays empty when no group passes the filters.
		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("     bnk.KAI_CODE               AS KAI_CODE ");
			sql.add("    ,bnk.VESSEL_CODE            AS VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME            AS VESSEL_NAME ");
			sql.add("    ,bnk.OIL_TYPE_KBN           AS OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME          AS OIL_TYPE_NAME ");
			sql.add("    ,oil.STOCK_KMK_CODE         AS STOCK_KMK_CODE ");
			sql.add("    ,oil.STOCK_HKM_CODE         AS STOCK_HKM_CODE ");
			sql.add("    ,oil.STOCK_UKM_CODE         AS STOCK_UKM_CODE ");
			sql.add("    ,oil.BUNKER_KMK_CODE        AS BUNKER_KMK_CODE ");
			sql.add("    ,oil.BUNKER_HKM_CODE        AS BUNKER_HKM_CODE ");
			sql.add("    ,oil.BUNKER_UKM_CODE        AS BUNKER_UKM_CODE ");
			sql.add("    ,oil.TATE_KBN               AS OIL_TATE_KBN ");
			sql.add("    ,NVL(oil.EVALUATION_KBN,1)  AS OIL_EVL_KBN ");
			sql.add("    ,bnk.DEN_YM                 AS DEN_YM ");
			sql.add("    ,bnk.SUPPLY_YM              AS SUPPLY_YM ");
			sql.add("    ,bnk.KEY_DEN_DATE           AS DEN_DATE ");
			sql.add("    ,bnk.KEY_DEN_NO             AS DEN_NO ");
			sql.add("    ,bnk.KEY_GYO_NO             AS GYO_NO ");
			sql.add("    ,bnk.SIHA_CODE              AS SIHA_CODE ");
			sql.add("    ,bnk.TATE_CODE              AS TATE_CODE ");
			sql.add("    ,bnk.PORT_CODE              AS PORT_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE        AS BUNKER_DEP_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE         AS STOCK_DEP_CODE ");
			sql.add("    ,SUM(NVL(bnk.SURYO,0))      AS SURYO");
			sql.add("    ,SUM(NVL(bnk.KIN,0))        AS KIN");
			sql.add("    ,SUM(NVL(bnk.IN_KIN,0))     AS IN_KIN");
			sql.add("    ,bnk.CUR_CODE               AS CUR ");
			sql.add("    ,bnk.CUR_RATE               AS RATE ");
			// Cost rule. When TATE_KBN is 1, the row's own cost is used, otherwise the settled
			// row's cost. When the cost kind is 1, the cost-table price is used, otherwise the
			// row's own cost. In all other cases the row's own cost is used, or 0. With TATE_KBN 1
			// the result can still be null.
			sql.add("    ,CASE WHEN oil.TATE_KBN  = 1 THEN NVL(bnk.COST,dtl.COST) ");
			sql.add("          ELSE CASE WHEN NVL(dtl.COST_KBN,bnk.COST_KBN) = 1 THEN NVL(cos.COST,bnk.COST) ");
			sql.add("               ELSE NVL(bnk.COST,0) END END AS COST ");
			sql.add("    ,NVL(org.NOUHIN_DATE,dtl.NOUHIN_DATE) AS NOUHIN_DATE ");
			sql.add(" FROM ( ");

			sql.add("     SELECT ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.ITEM_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,bnk.DEN_YM ");
			sql.add("        ,CASE WHEN dtl.DATA_KBN = 5 THEN dtl.SUPPLY_YM  ELSE bnk.SUPPLY_YM  END SUPPLY_YM ");
			sql.add("        ,bnk.DEN_DATE ");
			// Grouping key per row. DATA_KBN 3 rows are keyed to the slip they settle (SEISAN_*),
			// or to their own slip when none is set. When the settled row is DATA_KBN 5, the key
			// date becomes that row's delivery date. DATA_KBN 5 and all other rows keep their own
			// key.
			sql.add("        ,CASE bnk.DATA_KBN ");
			sql.add("            WHEN 5 THEN bnk.NOUHIN_DATE ");
			sql.add("            WHEN 3 THEN CASE WHEN dtl.DATA_KBN = 5 THEN dtl.NOUHIN_DATE ELSE NVL(bnk.SEISAN_DEN_DATE,bnk.DEN_DATE) END ");
			sql.add("            ELSE bnk.DEN_DATE ");
			sql.add("            END AS KEY_DEN_DATE ");
			sql.add("       ,CASE bnk.DATA_KBN  ");
			sql.add("            WHEN 5 THEN bnk.DEN_NO ");
			sql.add("            WHEN 3 THEN NVL(bnk.SEISAN_DEN_NO,bnk.DEN_NO) ");
			sql.add("            ELSE bnk.DEN_NO ");
			sql.add("            END AS KEY_DEN_NO ");
			sql.add("       ,CASE bnk.DATA_KBN ");
			sql.add("            WHEN 5 THEN bnk.GYO_NO ");
			sql.add("            WHEN 3 THEN NVL(bnk.SEISAN_GYO_NO,bnk.GYO_NO) ");
			sql.add("            ELSE bnk.GYO_NO ");
			sql.add("            END AS KEY_GYO_NO ");
			sql.add("       ,bnk.DATA_KBN ");
			sql.add("       ,bnk.SIHA_CODE ");
			sql.add("       ,bnk.TATE_CODE ");
			sql.add("       ,bnk.PORT_CODE ");
			sql.add("       ,bnk.BUNKER_DEP_CODE ");
			sql.add("       ,bnk.STOCK_DEP_CODE ");
			sql.add("       ,bnk.SURYO ");
			sql.add("       ,bnk.KIN ");
			sql.add("       ,bnk.IN_KIN ");
			sql.add("       ,bnk.CUR_CODE ");
			// A missing rate is treated as 1.
			sql.add("       ,NVL(bnk.CUR_RATE,1)       CUR_RATE ");
			// Normalizes the cost kind to 1 or 2. Null and every value other than 1 become 2.
			sql.add("       ,CASE WHEN bnk.COST_KBN = 1 THEN bnk.COST_KBN ELSE 2 END COST_KBN ");
			sql.add("       ,bnk.COST ");
			sql.add("       ,bnk.FIX_COST ");

			sql.add("       ,CASE WHEN dtl.DATA_KBN = 5 THEN dtl.NOUHIN_DATE ELSE bnk.SEISAN_DEN_DATE END SEISAN_DEN_DATE ");
			sql.add("       ,bnk.SEISAN_DEN_NO ");
			sql.add("       ,bnk.SEISAN_GYO_NO ");
			sql.add("    FROM ( ");

			sql.add("        SELECT * FROM BM_BUNKER_DTL bnk ");
			sql.add("        WHERE bnk.KAI_CODE = ? ", param.getCompanyCode());
			// Rows of DATA_KBN 2 are dropped when DEN_DATE falls in a later month than DEN_YM. The
			// same filter is repeated for the dtl and org joins, so all three sources see the same
			// row set.
			sql.add("        AND   NOT (LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
			sql.add("    ) bnk ");
			sql.add("        LEFT OUTER JOIN ( ");
			sql.add("            SELECT DISTINCT ");
			sql.add("                KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, SUPPLY_YM, NOUHIN_DATE ");
			sql.add("            FROM BM_BUNKER_DTL ");
			sql.add("        ) dtl ");
			sql.add("        ON  bnk.KAI_CODE        = dtl.KAI_CODE  ");
			sql.add("        AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE  ");
			sql.add("        AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN  ");
			sql.add("        AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE  ");
			sql.add("        AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("        AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
			// Only settled rows of DATA_KBN 5 supply SUPPLY_YM and delivery date. For any other
			// match, dtl stays null and bnk's own values are kept.
			sql.add("        AND dtl.DATA_KBN        = 5  ");
			sql.add(" ) bnk ");

			sql.add("     LEFT OUTER JOIN ( ");

			sql.add("         SELECT * FROM BM_BUNKER_DTL bnk ");
			sql.add("         WHERE bnk.KAI_CODE = ? ", param.getCompanyCode());
			sql.add("         AND   NOT (LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
			sql.add("     ) dtl ");
			sql.add("     ON  bnk.KAI_CODE       = dtl.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
			sql.add("     AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
			sql.add("     AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
			sql.add("     AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO ");
			// Applies only in the ON clause, so DATA_KBN 1 rows still appear, but dtl is always
			// null for them. Their cost then comes from bnk alone.
			sql.add("     AND bnk.DATA_KBN       <> 1 ");

			sql.add("     LEFT OUTER JOIN ( ");

			sql.add("         SELECT * FROM BM_BUNKER_DTL bnk ");
			sql.add("         WHERE bnk.KAI_CODE = ? ", param.getCompanyCode());
			sql.add("         AND   NOT (LAST_DAY(bnk.DEN_DATE) > LAST_DAY(TO_DATE(bnk.DEN_YM,'YYYY/MM')) AND bnk.DATA_KBN = 2 ) ");
			sql.add("     ) org ");
			sql.add("     ON  bnk.KAI_CODE     = org.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE  = org.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = org.OIL_TYPE_KBN ");
			// org is the row that the key points to. Its delivery date is preferred over the
			// settled row's date.
			sql.add("     AND bnk.KEY_DEN_DATE = org.DEN_DATE ");
			sql.add("     AND bnk.KEY_DEN_NO   = org.DEN_NO ");
			sql.add("     AND bnk.KEY_GYO_NO   = org.GYO_NO ");

			sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("     ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			// Oil types whose INVENT_KBN is not 1 have no match in this inner join, so their rows
			// are left out entirely.
			sql.add("     AND oil.INVENT_KBN   = 1 ");

			sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ");
			sql.add("     ON  bnk.KAI_CODE    = ves.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");

			sql.add("     LEFT OUTER JOIN " + getCostTableName() + " cos ");
			sql.add("     ON  bnk.KAI_CODE     = cos.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE  = cos.VESSEL_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = cos.OIL_TYPE ");
			sql.add("     AND bnk.CUR_CODE     = cos.CUR_CODE ");
			sql.add("     AND cos.STR_DATE    <= ? ", param.getSlipDate());
			// Keeps only the cost row with the latest STR_DATE that is not after the slip date.
			// Any row superseded by a later start up to the slip date is excluded.
			sql.add("     AND NOT EXISTS  ( ");

			sql.add("         SELECT 1 ");
			sql.add("         FROM " + getCostTableName() + " b ");
			sql.add("         WHERE cos.KAI_CODE    = b.KAI_CODE ");
			sql.add("         AND   cos.VESSEL_CODE = b.VESSEL_CODE ");
			sql.add("         AND   cos.OIL_TYPE    = b.OIL_TYPE ");
			sql.add("         AND   cos.CUR_CODE    = b.CUR_CODE ");
			sql.add("         AND   cos.STR_DATE   <  b.STR_DATE ");
			sql.add("         AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= ? )", param.getSlipDate());

			sql.add("  WHERE 1 = 1 ");
			// Leaves out Monthly-type rows dated exactly on the slip date, so those rows are not
			// summed with the rest.
			sql.add(" AND   NOT(    bnk.DEN_DATE = ? ", param.getSlipDate());
			sql.add("           AND bnk.DATA_KBN = ? )", BunkerDataType.Monthly.value);

			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				sql.add(" AND   bnk.KAI_CODE        = ? ", param.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(param.getSlipDateFrom())) {
				sql.add(" AND   bnk.DEN_DATE       >= ? ", param.getSlipDateFrom());
			}
			if (!Util.isNullOrEmpty(param.getSlipDateTo())) {
				sql.add(" AND   bnk.DEN_DATE       <= ? ", param.getSlipDateTo());
			}
			if (!Util.isNullOrEmpty(param.getVesselCode())) {
				sql.add(" AND   bnk.VESSEL_CODE     = ? ", param.getVesselCode());
			}
			if (!Util.isNullOrEmpty(param.getOilTypeKbn())) {
				sql.add(" AND   bnk.OIL_TYPE_KBN    = ? ", param.getOilTypeKbn());
			}
			if (!Util.isNullOrEmpty(param.getDepCode())) {
				sql.add(" AND   bnk.BUNKER_DEP_CODE = ? ", param.getDepCode());
			}
			sql.add(" GROUP BY ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME ");
			sql.add("    ,oil.STOCK_KMK_CODE ");
			sql.add("    ,oil.STOCK_HKM_CODE ");
			sql.add("    ,oil.STOCK_UKM_CODE ");
			sql.add("    ,oil.BUNKER_KMK_CODE ");
			sql.add("    ,oil.BUNKER_HKM_CODE ");
			sql.add("    ,oil.BUNKER_UKM_CODE ");
			sql.add("    ,oil.TATE_KBN ");
			sql.add("    ,NVL(oil.EVALUATION_KBN,1) ");
			sql.add("    ,bnk.DEN_YM ");
			sql.add("    ,bnk.SUPPLY_YM ");
			sql.add("    ,bnk.KEY_DEN_DATE ");
			sql.add("    ,bnk.KEY_DEN_NO ");
			sql.add("    ,bnk.KEY_GYO_NO ");
			sql.add("    ,bnk.SIHA_CODE ");
			sql.add("    ,bnk.TATE_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");
			sql.add("    ,bnk.CUR_CODE ");
			sql.add("    ,bnk.CUR_RATE ");

			// This must match the COST and NOUHIN_DATE expressions in the SELECT list word for
			// word. Otherwise the non-aggregated columns are not grouped.
			sql.add("    ,CASE WHEN oil.TATE_KBN  = 1 THEN NVL(bnk.COST,dtl.COST) ");
			sql.add("          ELSE CASE WHEN NVL(dtl.COST_KBN,bnk.COST_KBN) = 1 THEN NVL(cos.COST,bnk.COST) ");
			sql.add("               ELSE NVL(bnk.COST,0) END END ");
			sql.add("    ,NVL(org.NOUHIN_DATE,dtl.NOUHIN_DATE) ");
			// Groups whose quantity nets to zero are dropped even when their amounts do not.
			sql.add(" HAVING SUM(NVL(bnk.SURYO,0)) <> 0 ");
			// Within each department, vessel and oil type, the newest supply month comes first.
			// Then the latest delivery date, key date, slip number and line follow, in that order.
			sql.add(" ORDER BY ");
			sql.add("     bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,bnk.SUPPLY_YM       DESC ");
			sql.add("    ,NVL(org.NOUHIN_DATE,dtl.NOUHIN_DATE)    DESC ");
			sql.add("    ,bnk.KEY_DEN_DATE    DESC ");
			sql.add("    ,bnk.KEY_DEN_NO      DESC ");
			sql.add("    ,bnk.KEY_GYO_NO      DESC ");
			sql.add("    ,bnk.SIHA_CODE ");
			sql.add("    ,bnk.PORT_CODE ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.STOCK_DEP_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingBunkerDtl(rs));
			}

			rs.close();
			DBUtil.close(statement);

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		}
	}

	/**
	 * BMBunkerDtl
	 * 
	 * @param rs
	 * @return BM_BUNKER_DTL
	 * @throws SQLException
	 */
	protected BM_BUNKER_DTL mappingBunkerDtl(ResultSet rs) throws SQLException {

		BM_BUNKER_DTL dtl = createBM_BUNKER_DTL();

		dtl.setCompanyCode(rs.getString("KAI_CODE"));
		dtl.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));
		dtl.setStockDepCode(rs.getString("STOCK_DEP_CODE"));
		dtl.setDenYM(rs.getInt("DEN_YM"));
		dtl.setSupplyYM(rs.getInt("SUPPLY_YM"));
		// DEN_DATE, DEN_NO and GYO_NO are the grouping key columns. For DATA_KBN 3 and 5 rows they
		// are not the row's own slip date, number and line.
		dtl.setDenDate(rs.getDate("DEN_DATE"));
		dtl.setDenNo(rs.getString("DEN_NO"));
		dtl.setGyoNo(rs.getInt("GYO_NO"));
		dtl.setSihaCode(rs.getString("SIHA_CODE"));
		dtl.setTateCode(rs.getString("TATE_CODE"));

		dtl.setNouhinDate(rs.getDate("NOUHIN_DATE"));

		dtl.setSuryo(rs.getBigDecimal("SURYO"));
		dtl.setKin(rs.getBigDecimal("KIN"));
		dtl.setInKin(rs.getBigDecimal("IN_KIN"));
		// COST alone can be null here and goes through toBigDecimalNVL. SURYO, KIN and IN_KIN are
		// sums of NVL values, so a returned group never has them null.
		dtl.setCost(DecimalUtil.toBigDecimalNVL(rs.getBigDecimal("COST")));
		dtl.setPortCode(rs.getString("PORT_CODE"));
		dtl.setCurCode(rs.getString("CUR"));
		dtl.setCurRate(rs.getBigDecimal("RATE"));

		// 重油
		OilType oilType = new OilType();
		oilType.setOilType(rs.getString("OIL_TYPE_KBN"));
		oilType.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
		oilType.setOilTypeNames(rs.getString("OIL_TYPE_NAME"));
		oilType.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		oilType.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		oilType.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));
		oilType.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		oilType.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		oilType.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));
		// A null TATE_KBN reads as 0 via getInt. The evaluation kind already defaults to 1 in the
		// query.
		oilType.setTateType(rs.getInt("OIL_TATE_KBN"));
		oilType.setEvlType(rs.getInt("OIL_EVL_KBN"));

		dtl.setOilType(oilType);

		// 船舶
		Vessel ves = new Vessel();
		ves.setCode(rs.getString("VESSEL_CODE"));
		ves.setName(rs.getString("VESSEL_NAME"));
		ves.setNames(rs.getString("VESSEL_NAME"));

		dtl.setVessel(ves);

		return dtl;
	}

}
