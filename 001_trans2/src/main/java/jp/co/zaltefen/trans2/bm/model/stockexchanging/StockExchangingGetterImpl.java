/*
 * Builds the bunker-oil inventory exchange-effect data in two ways, both starting from quarter-end
 * balances in BM_BOM_DTL. getSearch groups the balances, and mapping re-prices each group through
 * getCost at the latest unit cost and exchange rate. getBook then adds per oil-and-currency
 * subtotals, per-currency totals and per-currency sums of positive losses in Java. get instead
 * calls set, which fills the work table T_BM0080_ from getList and computes the same re-pricing
 * and three summary row types in SQL, then reads the table back in report order through mapping
 * and getDetail. Each query method takes its own connection from DBUtil and closes it in finally,
 * so getCost, getList and set never share their caller's connection.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 棚卸(為替影響)クラス
 */
public class StockExchangingGetterImpl extends TModel implements StockExchangingGetter {

	/**
	 * Returns one row per company, quarter-end month, update status, department, vessel and oil
	 * type. Each row sums BM_BUNKER_DTL quantity and amount. Each row is priced by mapping, which
	 * calls getCost and so opens a second connection per row while this method's connection and
	 * result set stay open. Groups survive only for oil types with INVENT_KBN 1 and TATE_KBN other
	 * than 1, and only where a BM_CTL period passes the journal-status checks in the inner query.
	 */
	@Override
	public List<StockExchangingDetail> getSearch(StockExchangingCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<StockExchangingDetail> list = new ArrayList<StockExchangingDetail>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			// The aliases selected here are the column labels mapping reads by name, so renaming
			// one means changing mapping as well.
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.DEN_YM ");
			sql.add("    ,dtl.UPD_KBN ");
			sql.add("    ,bnk.BUNKER_DEP_CODE AS DEP_CODE ");
			sql.add("    ,dep.DEP_NAME        AS DEP_NAME ");
			sql.add("    ,dep.DEP_NAME_S      AS DEP_NAME_S ");
			sql.add("    ,bnk.VESSEL_CODE     AS VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME     AS VESSEL_NAME ");
			sql.add("    ,ves.VESSEL_NAME_S   AS VESSEL_NAME_S ");
			sql.add("    ,bnk.OIL_TYPE_KBN    AS OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME   AS OIL_TYPE_NAME ");
			sql.add("    ,oil.OIL_TYPE_NAME_S AS OIL_TYPE_NAME_S ");
			// Quantity and amount are summed over every bunker line of the group; mapping treats
			// BEFORE_KIN as the valuation before re-pricing.
			sql.add("    ,SUM(bnk.SURYO)      AS SURYO ");
			sql.add("    ,SUM(bnk.KIN)        AS BEFORE_KIN ");
			sql.add(" FROM BM_BUNKER_DTL bnk ");
			// 受払履歴取得
			sql.add("     INNER JOIN ( ");
			sql.add("         SELECT ");
			sql.add("             ctl.KAI_CODE ");
			sql.add("            ,ctl.VESSEL_CODE ");
			sql.add("            ,ctl.OIL_TYPE_KBN ");
			// The confirmation date is used whenever it is set and the slip date otherwise; this
			// effective date joins BM_BOM_DTL and is projected to its quarter end below.
			sql.add("            ,NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE) DEN_DATE ");
			// END_DATE moves the effective date forward by the months left until its fiscal
			// quarter's last month. With CMP_KISYU 4 the quarters are months 4-6, 7-9, 10-12 and
			// 1-3. A date in month 5 gets 6 - 5 = 1 month added. A date in month 2 matches none of
			// the first three ranges, takes Q4_END 3 and also gets 1 month added.
			sql.add("            ,TO_CHAR(ADD_MONTHS(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), ");
			sql.add("                 CASE WHEN TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                      WHEN TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                      WHEN TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                      ELSE Q4_END END ");
			sql.add("             - TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) ), 'YYYY/MM/DD') AS END_DATE ");
			// DEN_YM is the same projection formatted as year and month, naming the quarter-end
			// month that the outer query matches against bnk.DEN_YM.
			sql.add("            ,TO_CHAR(ADD_MONTHS(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), ");
			sql.add("                 CASE WHEN TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                      WHEN TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                      WHEN TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                      ELSE Q4_END END ");
			sql.add("             - TO_NUMBER(TO_CHAR(NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE), 'MM')) ), 'YYYYMM') AS DEN_YM ");
			// UPD_KBN is 0 when the confirmation date is after the stocktaking date, and 1 when a
			// stocktaking date exists otherwise. When TANAOROSI_DATE is null the first comparison
			// is unknown, so the value comes from the stocktaking journal header's SWK_UPD_KBN, or
			// 0 when there is no such header.
			sql.add("            ,CASE WHEN ctl.KAKUTEI_DATE > ctl.TANAOROSI_DATE");                  // 確定日 > 棚卸日
			sql.add("                  THEN 0 ELSE CASE WHEN ctl.TANAOROSI_DATE IS NOT NULL THEN 1 ELSE NVL(thdr.SWK_UPD_KBN,0) END  ");
			sql.add("                  END UPD_KBN ");
			sql.add("            ,bom.BOM ");
			sql.add("         FROM BM_CTL ctl ");
			sql.add("             INNER JOIN BM_BOM_DTL bom ");
			sql.add("             ON ctl.KAI_CODE      = bom.KAI_CODE ");
			sql.add("             AND ctl.VESSEL_CODE  = bom.VESSEL_CODE ");
			sql.add("             AND ctl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
			sql.add("             AND NVL(ctl.KAKUTEI_DATE,ctl.DEN_DATE) = bom.SWK_DEN_DATE ");
			sql.add("             INNER JOIN ( ");
			sql.add("                 SELECT ");
			sql.add("                     KAI_CODE ");
			sql.add("                    ,CMP_KISYU Q1_STR ");
			// From the fiscal-year start month CMP_KISYU the first and last month of four
			// three-month quarters are derived. Subtracting 12 keeps every value between 1 and 12,
			// so CMP_KISYU 4 gives Q4_STR 13 - 12 = 1 and Q4_END 15 - 12 = 3.
			sql.add("                    ,CASE WHEN CMP_KISYU + 2 > 12 THEN CMP_KISYU + 2 - 12 ELSE CMP_KISYU + 2 END Q1_END ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 3 > 12 THEN CMP_KISYU + 3 - 12 ELSE CMP_KISYU + 3 END Q2_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 5 > 12 THEN CMP_KISYU + 5 - 12 ELSE CMP_KISYU + 5 END Q2_END ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 6 > 12 THEN CMP_KISYU + 6 - 12 ELSE CMP_KISYU + 6 END Q3_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 8 > 12 THEN CMP_KISYU + 8 - 12 ELSE CMP_KISYU + 8 END Q3_END ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 9 > 12 THEN CMP_KISYU + 9 - 12 ELSE CMP_KISYU + 9 END Q4_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 11 > 12 THEN CMP_KISYU + 11 - 12 ELSE CMP_KISYU + 11 END Q4_END ");
			sql.add("                 FROM CMP_MST ");
			sql.add("             ) cmp ON ctl.KAI_CODE = cmp.KAI_CODE ");
			// Three aliases of GL_SWK_HDR carry the update status of the monthly, confirmation and
			// stocktaking journals. Each is left-joined, so a missing journal leaves its status
			// null for the NVL defaults in the WHERE clause.
			sql.add("                 LEFT OUTER JOIN GL_SWK_HDR ghdr ");
			sql.add("                 ON  ctl.KAI_CODE      = ghdr.KAI_CODE ");
			sql.add("                 AND ctl.GETUJI_DEN_NO = ghdr.SWK_DEN_NO ");
			sql.add("                 LEFT OUTER JOIN GL_SWK_HDR khdr ");
			sql.add("                 ON  ctl.KAI_CODE       = khdr.KAI_CODE ");
			sql.add("                 AND ctl.KAKUTEI_DEN_NO = khdr.SWK_DEN_NO ");
			sql.add("                 LEFT OUTER JOIN GL_SWK_HDR thdr ");
			sql.add("                 ON  ctl.KAI_CODE         = thdr.KAI_CODE ");
			sql.add("                 AND ctl.TANAOROSI_DEN_NO = thdr.SWK_DEN_NO ");
			sql.add("             WHERE ctl.KAI_CODE = ? ", condition.getCompany().getCode());
			// Only control rows whose slip date lies from the confirmation date up to three months
			// after it are kept. A null confirmation date makes both comparisons unknown, which
			// drops the row.
			sql.add("             AND ctl.DEN_DATE >= ctl.KAKUTEI_DATE ");
			sql.add("             AND ctl.DEN_DATE <= ADD_MONTHS(ctl.KAKUTEI_DATE,3 )");
			// The monthly-journal check passes outright for GETUJI_DEN_NO '1' or '3', or when the
			// slip date is after the confirmation date. Otherwise the monthly journal header must
			// have SWK_UPD_KBN 4; a missing header counts as 0 and fails.
			sql.add("             AND CASE WHEN ctl.GETUJI_DEN_NO IN ('1','3') THEN 4 ");
			sql.add("                      WHEN ctl.DEN_DATE > ctl.KAKUTEI_DATE THEN 4 ");
			sql.add("                      ELSE NVL(ghdr.SWK_UPD_KBN,0) END = 4 ");
			// A row needs a confirmation journal number: without one the CASE yields 0 and fails,
			// while a number with no matching header defaults to 4 and passes.
			sql.add("             AND CASE WHEN ctl.KAKUTEI_DEN_NO IS NULL THEN 0 ELSE NVL(khdr.SWK_UPD_KBN,4)     END = 4 ");
			// Periods whose stocktaking journal already has SWK_UPD_KBN 4 are excluded, unless the
			// confirmation date is after the stocktaking date, where 0 lets the row through. A
			// missing stocktaking header also gives 0 and passes.
			sql.add("             AND CASE WHEN ctl.KAKUTEI_DATE > ctl.TANAOROSI_DATE THEN 0 ELSE NVL(thdr.SWK_UPD_KBN,0) END <> 4 ");
			sql.add("     ) dtl ON  bnk.KAI_CODE     = dtl.KAI_CODE ");
			sql.add("           AND bnk.VESSEL_CODE  = dtl.VESSEL_CODE ");
			sql.add("           AND bnk.OIL_TYPE_KBN = dtl.OIL_TYPE_KBN ");
			// Only balance rows already dated in a quarter's last month match here: only then is
			// the added month count zero and END_DATE equal to DEN_DATE. Zero BOM balances are
			// dropped on the next line.
			sql.add("           AND dtl.DEN_DATE     = dtl.END_DATE ");
			sql.add("           AND dtl.BOM    <> 0 ");
			// Bunker lines whose oil type has no master row with INVENT_KBN 1 and TATE_KBN other
			// than 1 are dropped by this inner join.
			sql.add("     INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("     ON  bnk.KAI_CODE     = oil.KAI_CODE ");
			sql.add("     AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("     AND oil.INVENT_KBN   = 1 ");
			sql.add("     AND oil.TATE_KBN    <> 1 ");
			// Department and vessel masters are outer-joined, so a missing master leaves the names
			// null instead of losing the balance.
			sql.add("     LEFT OUTER JOIN BMN_MST dep ");
			sql.add("     ON  bnk.KAI_CODE        = dep.KAI_CODE ");
			sql.add("     AND bnk.BUNKER_DEP_CODE = dep.DEP_CODE ");
			sql.add("     LEFT OUTER JOIN CM_VESSEL_MST ves ");
			sql.add("     ON  bnk.KAI_CODE    = ves.KAI_CODE ");
			sql.add("     AND bnk.VESSEL_CODE = ves.VESSEL_CODE ");
			sql.add(" WHERE bnk.KAI_CODE = ? ", condition.getCompany().getCode());
			// With a slip date the search is limited to that year-month, compared as the number
			// parsed from DateUtil's plain year-month text; without one every quarter end of the
			// company is returned.
			if (condition.getSlipDateTo() != null) {
				sql.add(" AND   bnk.DEN_YM = ? ", Integer.parseInt(DateUtil.toYMPlainString(condition.getSlipDateTo())));
			}
			if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
				sql.add("AND   bnk.BUNKER_DEP_CODE = ?", condition.getDepartmentCode());
			}
			// A non-empty data list keeps only the (month, department, vessel, oil type) tuples it
			// names. Each entry becomes a one-row SELECT FROM DUAL, so three entries give three
			// SELECTs joined by two UNION ALLs. A null or empty list adds no restriction.
			if (condition.getDataList() != null && !condition.getDataList().isEmpty()) {
				sql.add("AND   (bnk.DEN_YM, bnk.BUNKER_DEP_CODE, bnk.VESSEL_CODE, bnk.OIL_TYPE_KBN) IN (");
				for (int row = 0; row < condition.getDataList().size(); row++) {
					StockExchangingDetail detail = condition.getDataList().get(row);
					// UNION ALL goes only between entries, never before the first SELECT.
					if (row != 0) sql.add("        UNION ALL ");
					sql.add("        SELECT ");
					sql.add("            ? ", detail.getSlipDate());
					sql.add("           ,? ", detail.getBunkerDepCode());
					sql.add("           ,? ", detail.getVesselCode());
					sql.add("           ,? ", detail.getOilType());
					sql.add("        FROM DUAL ");
				}
				sql.add("        ) ");
			}
			// The bunker month must equal the projected quarter-end month of the balance row, so
			// only lines of that month are summed.
			sql.add("   AND   bnk.DEN_YM = dtl.DEN_YM ");
			sql.add(" GROUP BY ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.DEN_YM ");
			// UPD_KBN is part of the grouping, so a quarter end whose control rows differ in
			// update status yields one row per status.
			sql.add("    ,dtl.UPD_KBN ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,dep.DEP_NAME ");
			sql.add("    ,dep.DEP_NAME_S ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");
			sql.add("    ,oil.OIL_TYPE_NAME ");
			sql.add("    ,oil.OIL_TYPE_NAME_S ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,ves.VESSEL_NAME ");
			sql.add("    ,ves.VESSEL_NAME_S ");
			// Rows come back sorted by company, month, department, vessel and oil type; getBook
			// relies on the month order to start a new header whenever the month changes.
			sql.add(" ORDER BY  ");
			sql.add("     bnk.KAI_CODE ");
			sql.add("    ,bnk.DEN_YM ");
			sql.add("    ,bnk.BUNKER_DEP_CODE ");
			sql.add("    ,bnk.VESSEL_CODE ");
			sql.add("    ,bnk.OIL_TYPE_KBN ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}
			rs.close();
			DBUtil.close(statement);

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			// The connection is closed here whether the query succeeded or threw.
			DBUtil.close(conn);
		}
	}

	/**
	 * 結果を取得する
	 * @param rs 結果
	 * @return 明細
	 * @throws SQLException
	 * @throws TException
	 */
	protected StockExchangingDetail mapping(ResultSet rs) throws SQLException, TException {

		StockExchangingDetail detail = createStockExchangingDetail();

		BigDecimal difference = BigDecimal.ZERO;

		BigDecimal minDec = BigDecimal.ZERO;

		// Department, vessel and oil type are stored as nested objects holding the code and both
		// master names; the names may be null because of the outer joins.
		Department dep = createDepartment();
		dep.setCode(rs.getString("DEP_CODE"));
		dep.setName(rs.getString("DEP_NAME"));
		dep.setNames(rs.getString("DEP_NAME_S"));
		detail.setDepartment(dep);

		Vessel ves = createVessel();
		ves.setCode(rs.getString("VESSEL_CODE"));
		ves.setName(rs.getString("VESSEL_NAME"));
		ves.setNames(rs.getString("VESSEL_NAME_S"));
		detail.setVessel(ves);

		OilType oil = createOilType();
		oil.setOilType(rs.getString("OIL_TYPE_KBN"));
		oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
		oil.setOilTypeNames(rs.getString("OIL_TYPE_NAME_S"));
		detail.setOilTypeKbn(oil);

		// 会社コード
		detail.setCompanyCode(rs.getString("KAI_CODE"));

		// 伝票日付
		detail.setSlipDate(rs.getString("DEN_YM"));

		// 更新区分
		detail.setUpdateKbn(rs.getInt("UPD_KBN"));

		// 残高数量
		detail.setResidualOil(rs.getBigDecimal("SURYO"));

		// 評価額(変更前)
		detail.setEstimationBefore(rs.getBigDecimal("BEFORE_KIN"));

		// getCost reads the company code, vessel code, oil type, slip month and residual quantity
		// from the detail filled so far, so the setters above must run before this call.
		StockExchangingDetail bean = getCost(detail);

		// 評価額(変更後)
		detail.setEstimationAfter(bean.getEstimationAfter());

		// The defaults describe an unchanged valuation: no loss, and the before amount as the
		// lower valuation.
		detail.setReduction(BigDecimal.ZERO);

		detail.setReductionEstimation(detail.getEstimationBefore());

		// 評価額(変更後) - 評価額(変更前) が 0 でない場合
		if (DecimalUtil.avoidNull(detail.getEstimationAfter()).subtract(DecimalUtil.avoidNull(detail.getEstimationBefore()))
			!= BigDecimal.ZERO) {

			// 差損 = 評価額(変更前) - 評価額(変更後)
			difference = DecimalUtil.avoidNull(detail.getEstimationBefore()).subtract(DecimalUtil.avoidNull(detail.getEstimationAfter()));
			// The loss is before minus after. For example, 1000 before and 900 after give a loss
			// of 100 and a lower valuation of 900. An after amount of 1100 gives a loss of -100
			// and keeps 1000.
			detail.setReduction(difference);

			// 評価額(変更前 と 変更後)の小さい方
			minDec = DecimalUtil.min(DecimalUtil.avoidNull(detail.getEstimationBefore()),
												DecimalUtil.avoidNull(detail.getEstimationAfter()));
			// avoidNull makes a missing amount count as zero in both the loss and the minimum.
			detail.setReductionEstimation(minDec);
		}

		// Currency, unit cost, rate and currency decimals come from getCost's bean; when getCost
		// found no line they are whatever a new detail holds.
		detail.setCurrencyCode(bean.getCurrencyCode());
		detail.setCost(bean.getCost());
		detail.setRate(bean.getRate());
		detail.setDecimalPoint(bean.getDecimalPoint());

		// The key currency's decimal places come from the model's own company settings, not from
		// the search condition's company.
		detail.setBaseDecimalPoint(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());

		return detail;

	}

	/**
	 * 通貨単価取得
	 * @param detail 明細
	 * @return 通貨、単価、レート、評価額(変更後)
	 * @throws TException
	 */
	public StockExchangingDetail getCost(StockExchangingDetail detail) throws TException {

		// A new connection is opened on every call, which in getSearch means one per result row.
		Connection conn = DBUtil.getConnection();

		StockExchangingDetail bean = createStockExchangingDetail();

		// The account settings supply the key currency's code and decimals, the conversion type
		// and the rounding rule handed to PKG_CURRENCY_UTIL.
		AccountConfig ac = getCompany().getAccountConfig();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("     cost.CUR_CODE ");
			sql.add("    ,cost.COST ");
			sql.add("    ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),cost.CUR_RATE) CUR_RATE ");
			// AFTER_KIN first rounds residual quantity times unit cost to the currency's DEC_KETA
			// places. That foreign amount and the chosen rate then go to
			// PKG_CURRENCY_UTIL.getConvertedForeignIntoKey along with the key-currency settings.
			sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
			sql.add("         ROUND(? * cost.COST, cur.DEC_KETA) ", detail.getResidualOil());   // 残高数量 * 通貨単価(通貨の小数点以下桁数で丸め)
			sql.add("        ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),cost.CUR_RATE) ");            // RATE_KSN_MSTのレートが無い場合RATE_MSTのレート,それも無い場合は明細の換算レート
			sql.add("        ,? ", ac.getKeyCurrency().getDecimalPoint());                      // 基軸通貨.小数点以下桁数
			sql.add("        ,cur.RATE_POW ");                                                  // CUR_MST.ﾚｰﾄ積数
			sql.add("        ,cost.CUR_CODE ");                                                 // 通貨コード
			sql.add("        ,?", ac.getKeyCurrency().getCode());                               // 基軸通貨コード
			sql.add("        ,?", ac.getConvertType().getValue());                              // 換算方式(乗除)
			sql.add("        ,?", ac.getExchangeFraction().getValue());                         // 換算端数処理(四捨五入/切上/切捨)
			sql.add("     ) AS AFTER_KIN ");
			sql.add("    ,cur.DEC_KETA ");
			sql.add(" FROM ( ");
			sql.add("     SELECT ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,bnk.DATA_KBN ");
			sql.add("        ,bnk.DEN_YM ");
			sql.add("        ,bnk.DEN_DATE ");
			sql.add("        ,bnk.DEN_NO ");
			sql.add("        ,bnk.GYO_NO ");
			sql.add("        ,bnk.NOUHIN_DATE ");
			sql.add("        ,bnk.CUR_CODE ");
			// A DATA_KBN 5 line that matches an earlier line takes that line's cost: FIX_COST if
			// the matched line is DATA_KBN 1, COST otherwise. An unmatched line uses its own
			// FIX_COST when it is DATA_KBN 1 and its COST otherwise.
			sql.add("        ,CASE WHEN dtl.KAI_CODE IS NULL THEN ");
			sql.add("                  CASE WHEN bnk.DATA_KBN = 1 THEN bnk.FIX_COST ELSE bnk.COST END ");
			sql.add("              ELSE CASE WHEN dtl.DATA_KBN = 1 THEN dtl.FIX_COST ELSE dtl.COST END END COST ");
			sql.add("        ,bnk.CUR_RATE ");
			sql.add("     FROM BM_BUNKER_DTL bnk ");
			// The self-join only matches DATA_KBN 5 lines. It links each one to the line whose
			// slip date equals its delivery date and which has the same slip number, line number,
			// vessel, oil type and currency.
			sql.add("         LEFT OUTER JOIN BM_BUNKER_DTL dtl ");
			sql.add("         ON  bnk.KAI_CODE      = dtl.KAI_CODE ");
			sql.add("         AND  bnk.VESSEL_CODE  = dtl.VESSEL_CODE ");
			sql.add("         AND  bnk.OIL_TYPE_KBN = dtl.OIL_TYPE_KBN ");
			sql.add("         AND  bnk.CUR_CODE     = dtl.CUR_CODE ");
			sql.add("         AND  bnk.NOUHIN_DATE  = dtl.DEN_DATE ");
			sql.add("         AND  bnk.DEN_NO       = dtl.DEN_NO ");
			sql.add("         AND  bnk.GYO_NO       = dtl.GYO_NO ");
			sql.add("         AND  bnk.DATA_KBN     = 5 ");
			sql.add("         AND  dtl.DATA_KBN    IN (1, 5) ");
			// Company, vessel, oil type and slip month all come from the detail, so the caller
			// must have set them first.
			sql.add("     WHERE bnk.KAI_CODE     = ? ", detail.getCompanyCode());
			sql.add("     AND   bnk.VESSEL_CODE  = ? ", detail.getVesselCode());
			sql.add("     AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilType());
			sql.add("     AND   bnk.DATA_KBN    IN (1, 5) ");
			sql.add("     AND   bnk.DEN_YM       = ? ", detail.getSlipDate());
			// Newest delivery first, using the matched line's delivery date when there is one,
			// then slip date, slip number and line number descending, so the latest line is the
			// first row.
			sql.add("     ORDER BY ");
			sql.add("         bnk.KAI_CODE ");
			sql.add("        ,bnk.VESSEL_CODE ");
			sql.add("        ,bnk.OIL_TYPE_KBN ");
			sql.add("        ,NVL(dtl.NOUHIN_DATE,bnk.NOUHIN_DATE) DESC ");
			sql.add("        ,bnk.DEN_DATE DESC ");
			sql.add("        ,bnk.DEN_NO DESC ");
			sql.add("        ,bnk.GYO_NO DESC ");
			sql.add(" ) cost ");
			sql.add("     LEFT OUTER JOIN CUR_MST cur ");
			sql.add("     ON  cur.KAI_CODE = cost.KAI_CODE ");
			sql.add("     AND cur.CUR_CODE = cost.CUR_CODE ");
			// RATE_MST joins only its row with the latest start on or before the last day of the
			// slip month: NOT EXISTS rejects any row with a later start that is still within that
			// limit. With starts in months 1, 3 and 6 and slip month 4, only the month-3 row
			// joins.
			sql.add("     LEFT OUTER JOIN RATE_MST rate ");
			sql.add("     ON  cost.KAI_CODE  = rate.KAI_CODE ");
			sql.add("     AND cost.CUR_CODE  = rate.CUR_CODE ");
			// Here each month placeholder takes the detail's own slip month, so the rate belongs
			// to the balance's quarter-end month.
			sql.add("     AND rate.STR_DATE <= LAST_DAY(TO_DATE(?,'YYYY/MM')) ", detail.getSlipDate());
			sql.add("     AND NOT EXISTS ( ");
			sql.add("         SELECT 1 FROM RATE_MST r ");
			sql.add("         WHERE rate.KAI_CODE = r.KAI_CODE ");
			sql.add("         AND   rate.CUR_CODE = r.CUR_CODE  ");
			sql.add("         AND   rate.STR_DATE < r.STR_DATE  ");
			sql.add("         AND   TO_CHAR(r.STR_DATE, 'YYYY/MM/DD') <= LAST_DAY(TO_DATE(?,'YYYY/MM'))) ", detail.getSlipDate());
			// RATE_KSN_MST is chosen by the same latest-start rule and takes precedence over
			// RATE_MST in the NVL chain.
			sql.add("     LEFT OUTER JOIN RATE_KSN_MST ksn ");
			sql.add("     ON  cost.KAI_CODE = ksn.KAI_CODE ");
			sql.add("     AND cost.CUR_CODE = ksn.CUR_CODE ");
			sql.add("     AND ksn.STR_DATE <= LAST_DAY(TO_DATE(?,'YYYY/MM')) ", detail.getSlipDate());
			sql.add("     AND NOT EXISTS ( ");
			sql.add("         SELECT 1 FROM RATE_KSN_MST k ");
			sql.add("         WHERE ksn.KAI_CODE = k.KAI_CODE ");
			sql.add("         AND   ksn.CUR_CODE = k.CUR_CODE  ");
			sql.add("         AND   ksn.STR_DATE < k.STR_DATE  ");
			sql.add("         AND   TO_CHAR(k.STR_DATE, 'YYYY/MM/DD') <= LAST_DAY(TO_DATE(?,'YYYY/MM'))) ", detail.getSlipDate());
			// ROWNUM = 1 keeps a single row, so the cost and rate describe one bunker line even
			// when the month holds lines in several currencies.
			sql.add(" WHERE ROWNUM = 1 ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// With no matching line the loop body never runs and the returned bean has none of
			// these values set.
			while (rs.next()) {

				// 通貨コード
				bean.setCurrencyCode(rs.getString("CUR_CODE"));

				// 通貨単価
				bean.setCost(rs.getBigDecimal("COST"));

				// 通貨換算レート
				bean.setRate(rs.getBigDecimal("CUR_RATE"));

				// 評価額(変更後)
				bean.setEstimationAfter(rs.getBigDecimal("AFTER_KIN"));

				// 小数点以下桁数
				bean.setDecimalPoint(rs.getInt("DEC_KETA"));

			}

			rs.close();

			DBUtil.close(statement);

			return bean;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Rebuilds T_BM0080_ from scratch. The table is emptied, then one ROW_TYPE 0 row is inserted
	 * per getList entry and priced in SQL. All-zero rows are deleted, and ROW_TYPE 1, 2 and 3
	 * summary rows are appended, each computed only from the ROW_TYPE 0 rows. get reads the table
	 * afterwards on a different connection.
	 */
	@Override
	public void set(StockExchangingCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		AccountConfig ac = condition.getCompany().getAccountConfig();

		try {
			// テーブルクリア
			DBUtil.execute(conn, " DELETE FROM T_BM0080_ ");

			// getList supplies grouped quantities and before amounts without prices; the pricing
			// happens inside each INSERT below.
			List<StockExchangingDetail> list = getList(condition);

			SQLCreator sql = new SQLCreator();

			// slipYM is null when no slip date is given, and it is bound to all four rate-month
			// placeholders of every insert.
			Integer slipYM = condition.getSlipDateTo() == null ? null : Integer.parseInt(DateUtil.toYMPlainString(condition.getSlipDateTo()));

			for (StockExchangingDetail detail : list) {

				// The shared SQLCreator is cleared here so each detail's statement starts from an
				// empty builder.
				sql.clear();
				sql.add("INSERT INTO T_BM0080_ ( ");
				sql.add("    KAI_CODE ");
				sql.add("   ,BUNKER_DEP_CODE ");
				sql.add("   ,STOCK_DEP_CODE ");
				sql.add("   ,SIHA_CODE ");
				sql.add("   ,PORT_CODE ");
				sql.add("   ,VESSEL_CODE ");
				sql.add("   ,OIL_TYPE_KBN ");
				sql.add("   ,SURYO ");
				sql.add("   ,BEFORE_ZAN ");
				sql.add("   ,CUR_CODE ");
				sql.add("   ,COST ");
				sql.add("   ,CUR_RATE ");
				sql.add("   ,AFTER_ZAN ");
				sql.add("   ,REDUCTION ");
				sql.add("   ,REDUCTION_ESTIMATION ");
				sql.add("   ,ROW_TYPE ");
				sql.add(") ");
				// The rows come from INSERT ... SELECT over curData, so a detail for which no
				// bunker line is found inserts nothing and is missing from every summary row too.
				sql.add("SELECT ");
				sql.add("    ? KAI_CODE ", detail.getCompanyCode());
				sql.add("   ,? BUNKER_DEP_CODE ", detail.getBunkerDepCode());
				sql.add("   ,? STOCK_DEP_CODE ", detail.getStockDepCode());
				sql.add("   ,? SIHA_CODE ", detail.getCustomerCode());
				sql.add("   ,? PORT_CODE ", detail.getPortCode());
				sql.add("   ,? VESSEL_CODE ", detail.getVesselCode());
				sql.add("   ,? OIL_TYPE_KBN ", detail.getOilType());
				sql.add("   ,? SURYO ", detail.getResidualOil());
				sql.add("   ,? BEFORE_ZAN ", detail.getEstimationBefore());
				sql.add("   ,curData.CUR_CODE ");
				sql.add("   ,curData.COST ");
				sql.add("   ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),curData.CUR_RATE) CUR_RATE ");
				sql.add("   ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
				sql.add("        ROUND( ? * curData.COST, cur.DEC_KETA) ", detail.getResidualOil());    // 残高数量 * 通貨単価(通貨の小数点以下桁数で丸め)
				sql.add("       ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),curData.CUR_RATE) ");             // RATE_KSN_MSTのレートが無い場合RATE_MSTのレート,それも無い場合は明細の換算レート
				sql.add("       ,? ", ac.getKeyCurrency().getDecimalPoint());                       // 基軸通貨.小数点以下桁数
				sql.add("       ,cur.RATE_POW ");                                                   // CUR_MST.ﾚｰﾄ積数
				sql.add("       ,curData.CUR_CODE");                                                    // 通貨コード
				sql.add("       ,?", ac.getKeyCurrency().getCode());                                // 基軸通貨コード
				sql.add("       ,?", ac.getConvertType().getValue());                               // 換算方式(乗除)
				sql.add("       ,?", ac.getExchangeFraction().getValue());                          // 換算端数処理(四捨五入/切上/切捨)
				sql.add("    ) AFTER_ZAN ");
				// REDUCTION computes the converted after amount again and subtracts it from the
				// before amount, e.g. 1000 - 900 = 100.
				sql.add("   , ? - ", detail.getEstimationBefore());   // 評価額(変更前)
				sql.add("        PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
				sql.add("                ROUND( ? * curData.COST, cur.DEC_KETA) ", detail.getResidualOil());   // 残高数量 * 通貨単価(通貨の小数点以下桁数で丸め)
				sql.add("               ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),curData.CUR_RATE) ");            // RATE_KSN_MSTのレートが無い場合RATE_MSTのレート,それも無い場合は明細の換算レート
				sql.add("               ,? ", ac.getKeyCurrency().getDecimalPoint());                      // 基軸通貨.小数点以下桁数
				sql.add("               ,cur.RATE_POW ");                                                  // CUR_MST.ﾚｰﾄ積数
				sql.add("               ,curData.CUR_CODE");                                                   // 通貨コード
				sql.add("               ,?", ac.getKeyCurrency().getCode());                               // 基軸通貨コード
				sql.add("               ,?", ac.getConvertType().getValue());                              // 換算方式(乗除)
				sql.add("               ,?", ac.getExchangeFraction().getValue());                         // 換算端数処理(四捨五入/切上/切捨)
				sql.add("               ) REDUCTION");
				// REDUCTION_ESTIMATION is the converted after amount when it is below the before
				// amount, and the before amount otherwise. So 900 against 1000 gives 900, and 1100
				// gives 1000. A null converted amount fails the comparison and yields the before
				// amount.
				sql.add("   ,CASE WHEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
				sql.add("               ROUND( ? * curData.COST, cur.DEC_KETA) ", detail.getResidualOil());   // 残高数量 * 通貨単価(通貨の小数点以下桁数で丸め)
				sql.add("              ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),curData.CUR_RATE) ");            // RATE_KSN_MSTのレートが無い場合RATE_MSTのレート,それも無い場合は明細の換算レート
				sql.add("              ,? ", ac.getKeyCurrency().getDecimalPoint());                      // 基軸通貨.小数点以下桁数
				sql.add("              ,cur.RATE_POW ");                                                  // CUR_MST.ﾚｰﾄ積数
				sql.add("              ,curData.CUR_CODE");                                                   // 通貨コード
				sql.add("              ,?", ac.getKeyCurrency().getCode());                               // 基軸通貨コード
				sql.add("              ,?", ac.getConvertType().getValue());                              // 換算方式(乗除)
				sql.add("              ,?", ac.getExchangeFraction().getValue());                         // 換算端数処理(四捨五入/切上/切捨)
				sql.add("              ) < ? ", detail.getEstimationBefore());
				sql.add("       THEN PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
				sql.add("               ROUND( ? * curData.COST, cur.DEC_KETA) ", detail.getResidualOil());   // 残高数量 * 通貨単価(通貨の小数点以下桁数で丸め)
				sql.add("              ,NVL(NVL(ksn.CUR_RATE,rate.CUR_RATE),curData.CUR_RATE) ");            // RATE_KSN_MSTのレートが無い場合RATE_MSTのレート,それも無い場合は明細の換算レート
				sql.add("              ,? ", ac.getKeyCurrency().getDecimalPoint());                      // 基軸通貨.小数点以下桁数
				sql.add("              ,cur.RATE_POW ");                                                  // CUR_MST.ﾚｰﾄ積数
				sql.add("              ,curData.CUR_CODE");                                                   // 通貨コード
				sql.add("              ,?", ac.getKeyCurrency().getCode());                               // 基軸通貨コード
				sql.add("              ,?", ac.getConvertType().getValue());                              // 換算方式(乗除)
				sql.add("              ,?", ac.getExchangeFraction().getValue());                         // 換算端数処理(四捨五入/切上/切捨)
				sql.add("              ) ");
				sql.add("       ELSE ? ", detail.getEstimationBefore());
				sql.add("       END REDUCTION_ESTIMATION ");
				// ROW_TYPE 0 marks a detail row; every summary insert below reads only these rows.
				sql.add("   ,0 ROW_TYPE ");
				// curData is the single newest bunker line for the company and slip month, with
				// the same cost rule as getCost. The vessel and oil type filters are added only
				// when the detail has those codes, and no department filter is applied.
				sql.add("FROM ( ");
				sql.add("    SELECT ");
				sql.add("        KAI_CODE ");
				sql.add("       ,VESSEL_CODE ");
				sql.add("       ,OIL_TYPE_KBN ");
				sql.add("       ,CUR_CODE ");
				sql.add("       ,COST ");
				sql.add("       ,CUR_RATE ");
				sql.add("    FROM ( ");
				sql.add("        SELECT ");
				sql.add("            bnk.KAI_CODE ");
				sql.add("           ,bnk.VESSEL_CODE ");
				sql.add("           ,bnk.OIL_TYPE_KBN ");
				sql.add("           ,bnk.CUR_CODE ");
				sql.add("           ,CASE WHEN dtl.KAI_CODE IS NULL THEN ");
				sql.add("                     CASE WHEN bnk.DATA_KBN = 1 THEN bnk.FIX_COST ELSE bnk.COST END ");
				sql.add("                 ELSE CASE WHEN dtl.DATA_KBN = 1 THEN dtl.FIX_COST ELSE dtl.COST END END COST ");
				sql.add("           ,bnk.CUR_RATE ");
				sql.add("        FROM BM_BUNKER_DTL bnk ");
				sql.add("            LEFT OUTER JOIN BM_BUNKER_DTL dtl ");
				sql.add("            ON  bnk.KAI_CODE     = dtl.KAI_CODE ");
				sql.add("            AND bnk.VESSEL_CODE  = dtl.VESSEL_CODE ");
				sql.add("            AND bnk.OIL_TYPE_KBN = dtl.OIL_TYPE_KBN ");
				sql.add("            AND bnk.CUR_CODE     = dtl.CUR_CODE ");
				sql.add("            AND bnk.NOUHIN_DATE  = dtl.DEN_DATE ");
				sql.add("            AND bnk.DEN_NO       = dtl.DEN_NO ");
				sql.add("            AND bnk.GYO_NO       = dtl.GYO_NO ");
				sql.add("            AND bnk.DATA_KBN     = 5 ");
				sql.add("            AND dtl.DATA_KBN    IN (1, 5) ");
				sql.add("        WHERE bnk.KAI_CODE = ? ", condition.getCompany().getCode());
				if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
					sql.add("        AND   bnk.DEN_YM = ? ", Integer.parseInt(DateUtil.toYMPlainString(condition.getSlipDateTo())));
				}
				if (!Util.isNullOrEmpty(detail.getVesselCode())) {
					sql.add("        AND   bnk.VESSEL_CODE = ? ", detail.getVesselCode()); // 船
				}
				if (!Util.isNullOrEmpty(detail.getOilType())) {
					sql.add("        AND   bnk.OIL_TYPE_KBN = ? ", detail.getOilType()); // 油種
				}
				sql.add("            AND   bnk.DATA_KBN IN (1, 5) ");
				sql.add("        ORDER BY ");
				sql.add("            bnk.KAI_CODE ");
				sql.add("            ,NVL(dtl.NOUHIN_DATE,bnk.NOUHIN_DATE) DESC ");
				sql.add("            ,bnk.DEN_DATE DESC ");
				sql.add("            ,bnk.DEN_NO DESC ");
				sql.add("            ,bnk.GYO_NO DESC ");
				sql.add("    ) ");
				// ROWNUM is applied outside the ordered inline view, so it keeps the newest line.
				sql.add("    WHERE ROWNUM = 1 ");
				sql.add(") curData ");
				sql.add("     LEFT OUTER JOIN CUR_MST cur ");
				sql.add("     ON  curData.KAI_CODE = cur.KAI_CODE ");
				sql.add("     AND curData.CUR_CODE = cur.CUR_CODE ");
				sql.add("     LEFT OUTER JOIN RATE_MST rate ");
				sql.add("     ON  curData.KAI_CODE = rate.KAI_CODE ");
				sql.add("     AND curData.CUR_CODE = rate.CUR_CODE ");
				// Rates are looked up for the condition's slip month, not the detail's own month.
				// Without a month no rate row joins, and the line's own rate is used.
				sql.add("     AND rate.STR_DATE   <= LAST_DAY(TO_DATE(?,'YYYY/MM')) ", slipYM);
				sql.add("     AND NOT EXISTS ( ");
				sql.add("         SELECT 1 FROM RATE_MST r ");
				sql.add("         WHERE rate.KAI_CODE = r.KAI_CODE ");
				sql.add("         AND   rate.CUR_CODE = r.CUR_CODE  ");
				sql.add("         AND   rate.STR_DATE < r.STR_DATE  ");
				sql.add("         AND   TO_CHAR(r.STR_DATE, 'YYYY/MM/DD') <= LAST_DAY(TO_DATE(?,'YYYY/MM'))) ", slipYM);
				sql.add("     LEFT OUTER JOIN RATE_KSN_MST ksn ");
				sql.add("     ON  curData.KAI_CODE = ksn.KAI_CODE ");
				sql.add("     AND curData.CUR_CODE = ksn.CUR_CODE ");
				sql.add("     AND ksn.STR_DATE    <= LAST_DAY(TO_DATE(?,'YYYY/MM')) ", slipYM);
				sql.add("     AND NOT EXISTS ( ");
				sql.add("         SELECT 1 FROM RATE_KSN_MST k ");
				sql.add("         WHERE ksn.KAI_CODE = k.KAI_CODE ");
				sql.add("         AND   ksn.CUR_CODE = k.CUR_CODE  ");
				sql.add("         AND   ksn.STR_DATE < k.STR_DATE  ");
				sql.add("         AND   TO_CHAR(k.STR_DATE, 'YYYY/MM/DD') <= LAST_DAY(TO_DATE(?,'YYYY/MM'))) ", slipYM);

				// Each detail is inserted by its own statement on this method's connection.
				DBUtil.execute(conn, sql);
			}
			// 数量、残高が全て0の場合は除く
			sql.clear();
			// All-zero rows are removed before any summary is built, so a group made only of such
			// rows produces no zero subtotal.
			sql.add("DELETE FROM T_BM0080_");
			sql.add("WHERE NVL(SURYO, 0) = 0 ");
			sql.add("AND   NVL(BEFORE_ZAN, 0) = 0 ");
			sql.add("AND   NVL(AFTER_ZAN, 0) = 0 ");
			sql.add("AND   NVL(REDUCTION, 0) = 0 ");
			sql.add("AND   NVL(REDUCTION_ESTIMATION, 0) = 0 ");
			DBUtil.execute(conn, sql);

			// 油種＋通貨の小計処理
			sql.clear();
			// Type 1 subtotals sum per company, oil type and currency. Department, vessel,
			// quantity, cost and rate stay null on these rows.
			sql.add("INSERT INTO T_BM0080_ ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,OIL_TYPE_KBN ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,BEFORE_ZAN ");
			sql.add("   ,AFTER_ZAN ");
			sql.add("   ,REDUCTION ");
			sql.add("   ,REDUCTION_ESTIMATION ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,tmp.CUR_CODE ");
			sql.add("   ,SUM(tmp.BEFORE_ZAN) BEFORE_ZAN ");
			sql.add("   ,SUM(tmp.AFTER_ZAN) AFTER_ZAN ");
			sql.add("   ,SUM(tmp.REDUCTION) REDUCTION ");
			sql.add("   ,SUM(tmp.REDUCTION_ESTIMATION) REDUCTION_ESTIMATION ");
			sql.add("   ,1 ROW_TYPE ");
			sql.add("FROM T_BM0080_ tmp ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			sql.add("   ,tmp.CUR_CODE ");
			DBUtil.execute(conn, sql);

			// 通貨の合計
			sql.clear();
			// Type 2 totals sum per company and currency; the ROW_TYPE = 0 filter keeps the type 1
			// rows just inserted from being counted twice.
			sql.add("INSERT INTO T_BM0080_ ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,BEFORE_ZAN ");
			sql.add("   ,AFTER_ZAN ");
			sql.add("   ,REDUCTION ");
			sql.add("   ,REDUCTION_ESTIMATION ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.CUR_CODE ");
			sql.add("   ,SUM(tmp.BEFORE_ZAN) BEFORE_ZAN ");
			sql.add("   ,SUM(tmp.AFTER_ZAN) AFTER_ZAN ");
			sql.add("   ,SUM(tmp.REDUCTION) REDUCTION");
			sql.add("   ,SUM(tmp.REDUCTION_ESTIMATION) REDUCTION_ESTIMATION ");
			sql.add("   ,2 ROW_TYPE ");
			sql.add("FROM T_BM0080_ tmp");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("    tmp.KAI_CODE ");
			sql.add("   ,tmp.CUR_CODE ");
			DBUtil.execute(conn, sql);

			// 通貨毎の差損(プラス分)合計のデータ作成
			sql.clear();
			// Type 3 rows carry only the sum of positive reductions per currency, with the other
			// amounts set to 0; reductions of 100, -40 and 30 give 130.
			sql.add("INSERT INTO T_BM0080_ ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,BEFORE_ZAN ");
			sql.add("   ,AFTER_ZAN ");
			sql.add("   ,REDUCTION ");
			sql.add("   ,REDUCTION_ESTIMATION ");
			sql.add("   ,ROW_TYPE ");
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("    KAI_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,0 BEFORE_ZAN ");
			sql.add("   ,0 AFTER_ZAN ");
			sql.add("   ,SUM(CASE WHEN REDUCTION > 0 THEN REDUCTION ELSE 0 END) REDUCTION"); // プラスの差損のみ合計
			sql.add("   ,0 REDUCTION_ESTIMATION ");
			sql.add("   ,3 ROW_TYPE ");
			sql.add("FROM T_BM0080_ ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("    KAI_CODE ");
			sql.add("   ,CUR_CODE ");
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * リスト取得(単価なし)
	 * @param condition 条件
	 * @return 受払明細
	 * @throws TException
	 */
	public List<StockExchangingDetail> getList(StockExchangingCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<StockExchangingDetail> list = new ArrayList<StockExchangingDetail>();

		try {

			SQLCreator sql = new SQLCreator();

			// The selected aliases are the labels mappingList reads by name.
			sql.add("SELECT ");
			sql.add("    dtl.KAI_CODE ");
			sql.add("   ,dtl.BUNKER_DEP_CODE ");
			// For slip output the stock department is selected and grouped, so one department's
			// balance can split over several stock departments. Otherwise it is null and rows are
			// per department only. Customer and port are null in both cases.
			if (condition.isForSlip()) {
				sql.add("   ,dtl.STOCK_DEP_CODE ");
				sql.add("   ,NULL SIHA_CODE ");
				sql.add("   ,NULL PORT_CODE ");
			} else {
				sql.add("   ,NULL STOCK_DEP_CODE ");
				sql.add("   ,NULL SIHA_CODE ");
				sql.add("   ,NULL PORT_CODE ");

			}
			sql.add("   ,dtl.VESSEL_CODE ");
			sql.add("   ,dtl.OIL_TYPE_KBN ");
			// Stock and bunker account codes come from the oil type master and are part of the
			// grouping, so they reach T_BM0080_ readers through the oil join in get.
			sql.add("   ,oil.STOCK_KMK_CODE ");
			sql.add("   ,oil.STOCK_HKM_CODE ");
			sql.add("   ,oil.STOCK_UKM_CODE ");
			sql.add("   ,oil.BUNKER_KMK_CODE ");
			sql.add("   ,oil.BUNKER_HKM_CODE ");
			sql.add("   ,oil.BUNKER_UKM_CODE ");
			sql.add("   ,SUM(dtl.SURYO)      AS SURYO ");
			sql.add("   ,SUM(dtl.KIN)        AS BEFORE_ZAN ");
			sql.add("FROM BM_BUNKER_DTL dtl ");
			sql.add("    INNER JOIN BM_OIL_TYPE_MST oil ");
			sql.add("    ON  dtl.KAI_CODE     = oil.KAI_CODE ");
			sql.add("    AND dtl.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    AND oil.INVENT_KBN   = 1 ");
			sql.add("    AND oil.TATE_KBN    <> 1 ");
			// Balance rows here come straight from BM_BOM_DTL, with none of getSearch's BM_CTL
			// status checks; the quarter-end projection is the same, based on SWK_DEN_DATE.
			sql.add("    INNER JOIN ( ");
			sql.add("        SELECT ");
			sql.add("            bom.KAI_CODE ");
			sql.add("           ,bom.VESSEL_CODE ");
			sql.add("           ,bom.OIL_TYPE_KBN ");
			sql.add("           ,bom.SWK_DEN_DATE DEN_DATE ");
			sql.add("           ,TO_CHAR(ADD_MONTHS(bom.SWK_DEN_DATE, ");
			sql.add("                CASE WHEN TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                     WHEN TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                     WHEN TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                     ELSE Q4_END END ");
			sql.add("            - TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) ), 'YYYY/MM/DD') AS END_DATE ");
			sql.add("           ,TO_CHAR(ADD_MONTHS(bom.SWK_DEN_DATE, ");
			sql.add("                CASE WHEN TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) BETWEEN Q1_STR AND Q1_END THEN Q1_END ");
			sql.add("                     WHEN TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) BETWEEN Q2_STR AND Q2_END THEN Q2_END ");
			sql.add("                     WHEN TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) BETWEEN Q3_STR AND Q3_END THEN Q3_END ");
			sql.add("                     ELSE Q4_END END ");
			sql.add("            - TO_NUMBER(TO_CHAR(bom.SWK_DEN_DATE, 'MM')) ), 'YYYYMM') AS DEN_YM ");
			sql.add("           ,bom.BOM ");
			sql.add("        FROM BM_BOM_DTL bom");
			sql.add("            INNER JOIN ( ");
			sql.add("                SELECT ");
			sql.add("                    KAI_CODE ");
			sql.add("                    ,CMP_KISYU Q1_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 2 > 12 THEN CMP_KISYU + 2 - 12 ELSE CMP_KISYU + 2 END Q1_END ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 3 > 12 THEN CMP_KISYU + 3 - 12 ELSE CMP_KISYU + 3 END Q2_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 5 > 12 THEN CMP_KISYU + 5 - 12 ELSE CMP_KISYU + 5 END Q2_END ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 6 > 12 THEN CMP_KISYU + 6 - 12 ELSE CMP_KISYU + 6 END Q3_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 8 > 12 THEN CMP_KISYU + 8 - 12 ELSE CMP_KISYU + 8 END Q3_END ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 9 > 12 THEN CMP_KISYU + 9 - 12 ELSE CMP_KISYU + 9 END Q4_STR ");
			sql.add("                    ,CASE WHEN CMP_KISYU + 11 > 12 THEN CMP_KISYU + 11 - 12 ELSE CMP_KISYU + 11 END Q4_END ");
			sql.add("                FROM CMP_MST ");
			sql.add("            ) cmp ON bom.KAI_CODE = cmp.KAI_CODE ");
			sql.add("     ) bom ON  dtl.KAI_CODE     = bom.KAI_CODE ");
			sql.add("           AND dtl.VESSEL_CODE  = bom.VESSEL_CODE ");
			sql.add("           AND dtl.OIL_TYPE_KBN = bom.OIL_TYPE_KBN ");
			// As in getSearch, only balance rows dated in a quarter's last month match.
			sql.add("           AND bom.DEN_DATE     = bom.END_DATE ");
			sql.add("           AND bom.BOM    <> 0 ");			// ゼロ件は除く
			// WHERE 1 = 1 lets every clause from createSelectWhereSql begin with AND.
			sql.add("WHERE 1 = 1 ");
			// The bunker month must equal the projected quarter-end month of the balance row.
			sql.add("AND dtl.DEN_YM = bom.DEN_YM ");
			// 指定機能判定
			sql.add(createSelectWhereSql(condition));

			sql.add("GROUP BY ");
			sql.add("    dtl.KAI_CODE ");
			sql.add("   ,dtl.BUNKER_DEP_CODE ");
			sql.add("   ,dtl.VESSEL_CODE ");
			sql.add("   ,dtl.OIL_TYPE_KBN ");
			sql.add("   ,oil.STOCK_KMK_CODE ");
			sql.add("   ,oil.STOCK_HKM_CODE ");
			sql.add("   ,oil.STOCK_UKM_CODE ");
			sql.add("   ,oil.BUNKER_KMK_CODE ");
			sql.add("   ,oil.BUNKER_HKM_CODE ");
			sql.add("   ,oil.BUNKER_UKM_CODE ");
			if (condition.isForSlip()) {
				// 在庫部門は伝票出力指定時のみセット
				sql.add("   ,dtl.STOCK_DEP_CODE ");
			}

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingList(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * リスト取得用mapping
	 * @param rs
	 * @return 受払明細Bean
	 * @throws SQLException
	 */
	protected StockExchangingDetail mappingList(ResultSet rs) throws SQLException {

		// Copies the getList columns one to one; cost, rate and the after amounts stay unset
		// because set prices them in SQL.
		StockExchangingDetail detail = createStockExchangingDetail();

		// 会社コード
		detail.setCompanyCode(rs.getString("KAI_CODE"));

		// 部門コード
		detail.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));

		// 在庫部門
		detail.setStockDepCode(rs.getString("STOCK_DEP_CODE"));

		// 取引先
		detail.setCustomerCode(rs.getString("SIHA_CODE"));			// 現状更新無し。

		// 取扱港=積港
		detail.setPortCode(rs.getString("PORT_CODE"));			// 現状更新無し。

		// 船
		detail.setVesselCode(rs.getString("VESSEL_CODE"));

		// 油種
		detail.setOilType(rs.getString("OIL_TYPE_KBN"));

		// 残高数量
		detail.setResidualOil(rs.getBigDecimal("SURYO"));

		// 評価額(変更前)
		detail.setEstimationBefore(rs.getBigDecimal("BEFORE_ZAN"));

		// 在庫科目
		detail.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		detail.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		detail.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));

		// 消化科目
		detail.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		detail.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		detail.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));

		return detail;

	}

	/**
	 * Fills T_BM0080_ through set on its own connection, then reads every row back with names from
	 * the oil, vessel, department and currency masters. Returns null when the table ends up empty.
	 */
	@Override
	public StockExchangingBook get(StockExchangingCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		StockExchangingBook book = null;
		try {
			// テーブルセット
			set(condition);

			SQLCreator sql = new SQLCreator();

			// These aliases are the labels getDetail reads by name.
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE ");			// 会社コード
			sql.add("   ,tmp.OIL_TYPE_KBN ");		// 油種区分
			sql.add("   ,oil.OIL_TYPE_NAME ");		// 油種名
			sql.add("   ,oil.STOCK_KMK_CODE ");		// 在庫科目
			sql.add("   ,oil.STOCK_HKM_CODE ");		// 補助科目
			sql.add("   ,oil.STOCK_UKM_CODE ");		// 内訳科目
			sql.add("   ,oil.BUNKER_KMK_CODE ");	// 消化科目
			sql.add("   ,oil.BUNKER_HKM_CODE ");	// 補助科目
			sql.add("   ,oil.BUNKER_UKM_CODE ");	// 内訳科目
			sql.add("   ,tmp.STOCK_DEP_CODE ");		// 在庫部門
			sql.add("   ,tmp.BUNKER_DEP_CODE ");	// 部門
			sql.add("   ,bmn.DEP_NAME ");			// 部門名
			sql.add("   ,tmp.SIHA_CODE ");			// 取引先
			sql.add("   ,tmp.PORT_CODE ");			// 取扱港
			sql.add("   ,tmp.VESSEL_CODE ");		// 船コード
			sql.add("   ,ves.VESSEL_NAME ");		// 船名
			sql.add("   ,tmp.SURYO ");				// 残高数量
			sql.add("   ,tmp.BEFORE_ZAN ");			// 評価額(変更前)
			sql.add("   ,tmp.CUR_CODE ");			// 通貨コード
			sql.add("   ,tmp.COST ");				// 通貨単価
			sql.add("   ,tmp.CUR_RATE ");			// 通貨レート
			sql.add("   ,tmp.AFTER_ZAN ");			// 評価額(変更後)
			sql.add("   ,tmp.REDUCTION ");			// 差損(変更前評価額 - 変更後評価額)
			sql.add("   ,tmp.REDUCTION_ESTIMATION ");// 評価額(変更前評価額 と 変更後評価額)の小さい方
			sql.add("   ,cur.DEC_KETA ");			// 小数点以下桁数
			sql.add("   ,tmp.ROW_TYPE ");			// 0:明細 1:小計 2:合計 3:差損合計
			sql.add("FROM T_BM0080_ tmp ");
			// All master joins are outer, so summary rows, whose vessel and department are null,
			// are still read.
			sql.add("    LEFT JOIN BM_OIL_TYPE_MST oil ");
			sql.add("    ON  tmp.KAI_CODE     = oil.KAI_CODE ");
			sql.add("    AND tmp.OIL_TYPE_KBN = oil.OIL_TYPE ");
			sql.add("    LEFT JOIN CM_VESSEL_MST ves ");
			sql.add("    ON  tmp.KAI_CODE    = ves.KAI_CODE ");
			sql.add("    AND tmp.VESSEL_CODE = ves.VESSEL_CODE ");
			sql.add("    LEFT JOIN BMN_MST bmn ");
			sql.add("    ON  tmp.KAI_CODE        = bmn.KAI_CODE ");
			sql.add("    AND tmp.BUNKER_DEP_CODE = bmn.DEP_CODE ");
			sql.add("    LEFT OUTER JOIN CUR_MST cur ");
			sql.add("    ON  tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("    AND tmp.CUR_CODE = cur.CUR_CODE ");
			sql.add("ORDER BY ");
			sql.add("    tmp.KAI_CODE ");
			// The CASE puts detail and type 1 rows first, then type 2 totals, then type 3 loss
			// totals. Within the first block, subtotal rows have null department and vessel codes,
			// and Oracle sorts nulls last in ascending order. So subtotals follow the detail rows,
			// ordered by oil type.
			sql.add("   ,CASE WHEN tmp.ROW_TYPE = 3 THEN 2 WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END ");	// 明細・油種＋通貨毎 小計、総合計、差損合計の順にする
			sql.add("   ,tmp.STOCK_DEP_CODE ");
			sql.add("   ,tmp.BUNKER_DEP_CODE ");
			sql.add("   ,tmp.VESSEL_CODE ");
			sql.add("   ,tmp.OIL_TYPE_KBN ");
			// ROW_TYPE breaks remaining ties before customer and port, which every row written by
			// set leaves null.
			sql.add("   ,tmp.ROW_TYPE ");
			sql.add("   ,tmp.SIHA_CODE ");
			sql.add("   ,tmp.PORT_CODE ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// 取得結果をmapping
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// book is null when set left no rows, as decided in mapping.
		return book;

	}

	/**
	 * 指定条件
	 * @param condition 条件
	 * @return SQL
	 */
	protected String createSelectWhereSql(StockExchangingCondition condition) {

		// Each given criterion adds one AND clause. A single code and a from/to range on the same
		// field therefore both apply, and from/to bounds are inclusive string comparisons. Null or
		// empty criteria add nothing, leaving only the company filter.
		SQLCreator sql = new SQLCreator();

		// 会社コード
		sql.add("AND   dtl.KAI_CODE = ? ", condition.getCompany().getCode());

		// 伝票年月
		if (condition.getSlipDateTo() != null) {
			// The slip month is compared as the number parsed from DateUtil's plain year-month
			// text.
			sql.add("AND   dtl.DEN_YM = ? ", Integer.parseInt(DateUtil.toYMPlainString(condition.getSlipDateTo())));
		}

		// 部門
		if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
			sql.add("AND   dtl.BUNKER_DEP_CODE = ?", condition.getDepartmentCode());
		}
		if (!Util.isNullOrEmpty(condition.getDepartmentFrom())) {
			sql.add("AND   dtl.BUNKER_DEP_CODE >= ?", condition.getDepartmentFrom());
		}
		if (!Util.isNullOrEmpty(condition.getDepartmentTo())) {
			sql.add("AND   dtl.BUNKER_DEP_CODE <= ?", condition.getDepartmentTo());
		}
		if (condition.getOptionalDepartment() != null && !condition.getOptionalDepartment().isEmpty()) {
			// The department list is written into the SQL text by SQLUtil.getInStatement, while
			// the vessel and oil-type lists are passed as parameters.
			sql.add("AND   dtl.BUNKER_DEP_CODE IN " + SQLUtil.getInStatement(condition.getOptionalDepartment()));
		}

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("AND   dtl.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
			sql.add("AND   dtl.VESSEL_CODE >= ? ", condition.getVesselFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselTo())) {
			sql.add("AND   dtl.VESSEL_CODE <= ? ", condition.getVesselTo());
		}
		if (condition.getOptionalVessel() != null && !condition.getOptionalVessel().isEmpty()) {
			sql.add("AND   dtl.VESSEL_CODE IN ? ", condition.getOptionalVessel());
		}

		// 油種
		if (!Util.isNullOrEmpty(condition.getOilKbn())) {
			sql.add("AND   dtl.OIL_TYPE_KBN = ? ", condition.getOilKbn());
		}
		if (!Util.isNullOrEmpty(condition.getOilTypeFrom())) {
			sql.add("AND   dtl.OIL_TYPE_KBN >= ? ", condition.getOilTypeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getOilTypeTo())) {
			sql.add("AND   dtl.OIL_TYPE_KBN <= ? ", condition.getOilTypeTo());
		}
		if (condition.getOptionalOilType() != null && !condition.getOptionalOilType().isEmpty()) {
			sql.add("AND   dtl.OIL_TYPE_KBN IN ? ", condition.getOptionalOilType());
		}

		// The fragment is returned as text; getList appends it after its own WHERE, which is why
		// each clause begins with AND.
		return sql.toSQL();
	}

	/**
	 * 受払明細に値をセットする
	 * @param condition
	 * @param rs 検索結果がセットされたResultSet
	 * @return 帳票データ(データ無しの場合null)
	 */
	protected StockExchangingBook mapping(StockExchangingCondition condition, ResultSet rs) throws Exception {

		StockExchangingBook book = createStockExchangingBook();

		book.setMaxRowCount(condition.getMaxRowCount());

		book.setCondition(condition);

		// hasDetail records whether the result set had any row; the header is added before that is
		// known.
		boolean hasDetail = false;

		// 先頭に日付(ヘッダー)
		StockExchangingHeader header = createStockExchangingHeader();
		// A single header carries the condition's slip month for all rows, whereas getBook adds
		// one header per month.
		String dendate = DateUtil.toYMPlainString(condition.getSlipDateTo());
		header.setDenDate(dendate);
		book.addHeader(header);
		while (rs.next()) {
			// ROW_TYPE 0 to 3 map to detail, oil subtotal, currency total and loss total; any
			// other value keeps the detail type that getDetail sets.
			int rowType = rs.getInt("ROW_TYPE");
			StockExchangingDetail detail = getDetail(rs);
			if (rowType == 0) {
				detail.setRowType(StockExchangingDetail.RowType.detail);
			} else if (rowType == 1) {
				detail.setRowType(StockExchangingDetail.RowType.oilSum);
			} else if (rowType == 2) {
				detail.setRowType(StockExchangingDetail.RowType.allSum);
			} else if (rowType == 3) {
				detail.setRowType(StockExchangingDetail.RowType.denSum);
			}
			book.addDetail(detail);
			hasDetail = true;
		}

		// The book is already filled at this point, but callers receive null instead of an empty
		// book.
		if (!hasDetail) {
			// データ無しの場合
			return null;
		}

		return book;

	}

	/**
	 * 受払明細に値をセットする
	 * @param rs 検索結果がセットされたResultSet
	 * @return 明細
	 */
	protected StockExchangingDetail getDetail(ResultSet rs) throws Exception {

		StockExchangingDetail detail = createStockExchangingDetail();
		// The detail type is the default, so mapping only overwrites it for summary rows.
		detail.setRowType(StockExchangingDetail.RowType.detail);

		detail.setOilType(rs.getString("OIL_TYPE_KBN"));

		detail.setOil(rs.getString("OIL_TYPE_NAME"));

		detail.setStockKmkCode(rs.getString("STOCK_KMK_CODE"));
		detail.setStockHkmCode(rs.getString("STOCK_HKM_CODE"));
		detail.setStockUkmCode(rs.getString("STOCK_UKM_CODE"));

		detail.setBunkerKmkCode(rs.getString("BUNKER_KMK_CODE"));
		detail.setBunkerHkmCode(rs.getString("BUNKER_HKM_CODE"));
		detail.setBunkerUkmCode(rs.getString("BUNKER_UKM_CODE"));

		detail.setStockDepCode(rs.getString("STOCK_DEP_CODE"));

		detail.setBunkerDepCode(rs.getString("BUNKER_DEP_CODE"));

		detail.setBunkerDepName(rs.getString("DEP_NAME"));

		detail.setCustomerCode(rs.getString("SIHA_CODE"));

		detail.setPortCode(rs.getString("PORT_CODE"));

		detail.setVesselCode(rs.getString("VESSEL_CODE"));

		detail.setVesselName(rs.getString("VESSEL_NAME"));

		detail.setResidualOil(rs.getBigDecimal("SURYO"));

		detail.setEstimationBefore(rs.getBigDecimal("BEFORE_ZAN"));

		detail.setCurrencyCode(rs.getString("CUR_CODE"));

		detail.setCost(rs.getBigDecimal("COST"));

		detail.setRate(rs.getBigDecimal("CUR_RATE"));

		detail.setEstimationAfter(rs.getBigDecimal("AFTER_ZAN"));

		detail.setReduction(rs.getBigDecimal("REDUCTION"));

		detail.setReductionEstimation(rs.getBigDecimal("REDUCTION_ESTIMATION"));

		// getInt reads a null DEC_KETA, as on rows without a currency master, as 0.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;

	}

	/**
	 * 帳票用棚卸明細取得処理
	 * @param condition 条件
	 * @return StockExchangingBook
	 * @throws TException
	 */
	@Override
	public StockExchangingBook getBook(StockExchangingCondition condition) throws TException {

		// Builds the report in Java from getSearch instead of T_BM0080_. Detail rows come in
		// search order, followed by the summaries. An empty search yields a book with no header
		// and no rows, not null as in get.
		List<StockExchangingDetail> list = getSearch(condition);

		StockExchangingBook book = createStockExchangingBook();

		book.setMaxRowCount(condition.getMaxRowCount());

		book.setCondition(condition);

		// 先頭にヘッダー
		StockExchangingHeader header = createStockExchangingHeader();
		// toBean holds the next row, or null for the last row. After the loop it is null both when
		// the list was walked to the end and when it was empty, so the summary rows are appended
		// in either case.
		StockExchangingDetail bean = null;
		StockExchangingDetail toBean = null;

		BigDecimal oilSuryo = BigDecimal.ZERO;
		Map<String, StockExchangingDetail> curMap = new TreeMap<String, StockExchangingDetail>(); // 油種（通貨）別小計
		Map<String, StockExchangingDetail> totalMap = new TreeMap<String, StockExchangingDetail>(); // 総合計＝通貨集計
		Map<String, StockExchangingDetail> denMap = new TreeMap<String, StockExchangingDetail>(); // 通貨別差損合計

		String dendate = null;

		for (int row = 0; row < list.size(); row++) {

			bean = list.get(row);
			if (list.size() > row + 1) {
				toBean = list.get(row + 1);
			} else {
				toBean = null;
			}
			// 伝票日付ブレイク
			if (!Util.avoidNull(bean.getSlipDate()).equals(Util.avoidNull(dendate))) {
				// 新ヘッダー
				header = createStockExchangingHeader();
				// A header is added each time the slip month differs from the previous row's,
				// which with getSearch's month ordering gives one header per month.
				header.setDenDate(bean.getSlipDate());
				book.addHeader(header);
			}

			// Search rows are added as detail rows in getSearch order; summaries are only appended
			// after the loop.
			bean.setRowType(StockExchangingDetail.RowType.detail);
			book.addDetail(bean);
			oilSuryo = oilSuryo.add(bean.getResidualOil());

			// 油種＋通貨毎の集計
			String currencyCode = bean.getCurrencyCode();
			// Subtotal keys join the currency code and oil type text, so the TreeMap emits
			// subtotals sorted by currency first and then oil type.
			String keyCode = bean.getCurrencyCode() + bean.getOilType();
			curMap.put(keyCode, mergePrev(curMap.get(keyCode), bean));

			// The same row feeds all three maps, so each row counts once in its subtotal, once in
			// its currency total and, when its loss is positive, in its loss total.
			totalMap.put(currencyCode, mergePrev(totalMap.get(currencyCode), bean));

			// 通貨毎の差損合計
			denMap.put(currencyCode, mergeDenPrev(denMap.get(currencyCode), bean));

			// Remembered for the month comparison on the next row.
			dendate = bean.getSlipDate();
		}

		// totalMapは通貨単位集計
		if (toBean == null) {

			// 油種通貨別小計
			for (String key : curMap.keySet()) {
				// All subtotals are appended before any currency total, and all totals before any
				// loss total, each group in key order.
				curMap.get(key).setRowType(StockExchangingDetail.RowType.oilSum);
				book.addDetail(curMap.get(key));
			}

			// 通貨別合計
			for (String key : totalMap.keySet()) {
				totalMap.get(key).setRowType(StockExchangingDetail.RowType.allSum);
				book.addDetail(totalMap.get(key));
			}

			// 通貨別差損合計
			for (String key : denMap.keySet()) {
				denMap.get(key).setRowType(StockExchangingDetail.RowType.denSum);
				book.addDetail(denMap.get(key));
			}

			return book;

		}
		return book;

	}

	/**
	 * 油種＋通貨毎の小計に加算
	 * @param target 対象データ
	 * @param source データ
	 * @return StockExchangingDetail
	 */
	protected StockExchangingDetail mergePrev(StockExchangingDetail target, StockExchangingDetail source) {

		// The first row for a key seeds a new summary with its own amounts, so no zero starting
		// value is needed.
		if (target == null) {
			target = createStockExchangingDetail();
			target.setOil(source.getOil());
			target.setOilType(source.getOilType());
			target.setCurrencyCode(source.getCurrencyCode());
			target.setDecimalPoint(source.getDecimalPoint());
			target.setEstimationBefore(source.getEstimationBefore());
			target.setEstimationAfter(source.getEstimationAfter());
			target.setReduction(source.getReduction());
			target.setReductionEstimation(source.getReductionEstimation());
			return target;
		}

		// On later rows the descriptive fields take the latest row's values, so a per-currency
		// total shows the oil type of the last row merged.
		target.setCurrencyCode(source.getCurrencyCode());
		target.setDecimalPoint(source.getDecimalPoint());
		target.setOil(source.getOil());
		target.setOilType(source.getOilType());

		// 同一通貨の場合に加算
		if (target.getCurrencyCode().equals(source.getCurrencyCode())) {
			// 評価額(変更前)
			BigDecimal estimationBefore = DecimalUtil.avoidNull(target.getEstimationBefore());
			// Each amount is added to the running sum, with avoidNull on the sum; before amounts
			// of 1000 and 500 give 1500.
			estimationBefore = estimationBefore.add(source.getEstimationBefore());
			target.setEstimationBefore(estimationBefore);

			// 評価額(変更後)
			BigDecimal estimationAfter = DecimalUtil.avoidNull(target.getEstimationAfter());
			estimationAfter = estimationAfter.add(source.getEstimationAfter());
			target.setEstimationAfter(estimationAfter);

			// 差損
			BigDecimal reduction = DecimalUtil.avoidNull(target.getReduction());
			reduction = reduction.add(source.getReduction());
			target.setReduction(reduction);

			// 評価額(変更前評価額 と 変更後評価額)の小さい方
			BigDecimal reductionEstimation = DecimalUtil.avoidNull(target.getReductionEstimation());
			reductionEstimation = reductionEstimation.add(source.getReductionEstimation());
			target.setReductionEstimation(reductionEstimation);

		}
		return target;
	}

	/**
	 * 通貨毎の差損合計に加算する。
	 * 明細の差損がプラスの場合のみ加算します。
	 * @param target 対象データ
	 * @param source データ
	 * @return StockExchangingDetail
	 */
	protected StockExchangingDetail mergeDenPrev(StockExchangingDetail target, StockExchangingDetail source) {

		// Only positive losses count. A first row with a loss of -40 seeds the total with zero,
		// and later rows of 100 and 30 bring it to 130.
		if (target == null) {
			target = createStockExchangingDetail();
			target.setOil(source.getOil());
			target.setOilType(source.getOilType());
			target.setCurrencyCode(source.getCurrencyCode());
			target.setDecimalPoint(source.getDecimalPoint());

			// 差損合計
			if (DecimalUtil.avoidNull(source.getReduction()).compareTo(BigDecimal.ZERO) > 0) {
				// 明細の差損がプラスの場合
				target.setReduction(source.getReduction());
			} else {
				// マイナスかゼロの場合はゼロ表示
				target.setReduction(BigDecimal.ZERO);
			}
			return target;
		}

		// As in mergePrev, the descriptive fields follow the latest row merged.
		target.setCurrencyCode(source.getCurrencyCode());
		target.setDecimalPoint(source.getDecimalPoint());
		target.setOil(source.getOil());
		target.setOilType(source.getOilType());

		// 同一通貨の場合に加算
		if (target.getCurrencyCode().equals(source.getCurrencyCode())) {
			// 差損
			BigDecimal reduction = DecimalUtil.avoidNull(target.getReduction());

			// 差損合計
			if (DecimalUtil.avoidNull(source.getReduction()).compareTo(BigDecimal.ZERO) > 0) {
				// 明細の差損がプラスの場合
				reduction = reduction.add(source.getReduction());
			} else {
				// マイナスかゼロの場合は加算しない
				reduction = reduction.add(BigDecimal.ZERO);
			}

			target.setReduction(reduction);
		}
		return target;
	}

	/**
	 * 棚卸(為替影響)インスタンスの取得
	 * @return 棚卸(為替影響)インスタンス
	 */
	protected StockExchangingBook createStockExchangingBook() {
		// Used by both get and getBook, so a subclass's book type appears in either report path.
		return new StockExchangingBook();
	}

	/**
	 * ヘッダー インスタンス生成
	 * @return ヘッダー
	 */
	protected StockExchangingHeader createStockExchangingHeader() {
		// getBook calls this once before its loop and again at every change of slip month; get
		// calls it once.
		return new StockExchangingHeader();
	}

	/**
	 * 棚卸(為替影響)インスタンスの取得
	 * @return 棚卸(為替影響)インスタンス
	 */
	protected StockExchangingDetail createStockExchangingDetail() {
		// Every detail built in this class goes through here, including getCost's bean and the
		// summary rows of mergePrev and mergeDenPrev.
		return new StockExchangingDetail();
	}

	/**
	 * Department インスタンスの取得
	 * @return Department インスタンス
	 */
	protected Department createDepartment() {
		// Department, Vessel and OilType instances are created only by mapping(ResultSet), to hold
		// the codes and names read in getSearch.
		return new Department();
	}

	/**
	 * Vessel インスタンスの取得
	 * @return Vessel インスタンス
	 */
	protected Vessel createVessel() {
		return new Vessel();
	}

	/**
	 * OilType インスタンスの取得
	 * @return OilType インスタンス
	 */
	protected OilType createOilType() {
		return new OilType();
	}
}
