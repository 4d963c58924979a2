package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.define.ODType;

/**
 * Builds the monthly yen and dollar expense totals for the ship estimate result schedule.
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

	/**
	 * 船舶見積実績表（経費年間予算）：経費（月別集計情報）取得SQL
	 * 
	 * @param headerbean
	 * @param bean
	 * @return SQL
	 */
	protected SQLCreator getAmtData_01(ShipEstimateResultScheduleHeader headerbean, ShipEstimateResultCondition bean) {

		// The same filter is applied to both halves of the union, so yen and dollar rows cover the
		// same estimates.
		SQLCreator whereSQL = new SQLCreator();
		whereSQL.add(" WHERE est.TARGET_YEAR = ? ", bean.getYear());
		whereSQL.add(" AND   est.COST_KBN    = ? ", ODType.MD.code);
		whereSQL.add(" AND   est.KAI_CODE    = ? ", headerbean.getOwnerCode());
		whereSQL.add(" AND   est.VESSEL_CODE = ? ", headerbean.getVesselCode());
		// With no manager code, rows from every manager company are included.
		if (!Util.isNullOrEmpty(headerbean.getManagerCode())) {
			whereSQL.add(" AND   est.MANAGER_COMPANY = ? ", headerbean.getManagerCode());
		}

		int fromtukido = BizUtil.getFiscalMonth(bean.getFromYmDate(), getCompanyCode());

		int totukido = BizUtil.getFiscalMonth(bean.getToYmDate(), getCompanyCode());

		// 円金額（月別カラムは期首からの月度順）
		SQLCreator sql = new SQLCreator();

		sql.add(" SELECT ");
		sql.add("     '01' AS KBN ");
		sql.add("    ,kmk.COST_ITEM_GRP_CODE AS SC_ITEM_GRP_CODE ");
		sql.add("    ,'JPY' CUR_CODE ");

		// Each AMTnn column takes the next fiscal month from fromtukido onward, and any column
		// past totukido is a literal 0. For example, fiscal months 3 to 5 give AMT01 =
		// AMOUNT_YEN_3, AMT02 = AMOUNT_YEN_4, AMT03 = AMOUNT_YEN_5, and AMT04 to AMT12 = 0. If
		// from is after to, all twelve columns are 0.
		if (fromtukido <= totukido) {
			// The column name is built only from an int, so the fiscal month must match an
			// existing AMOUNT_YEN_ suffix. NVL turns a group whose values are all null into 0
			// instead of a null sum.
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT01 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT01 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT02 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT02 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT03 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT03 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT04 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT04 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT05 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT05 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT06 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT06 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT07 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT07 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT08 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT08 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT09 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT09 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT10 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT10 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT11 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT11 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_YEN_" + fromtukido + ", 0))  AS AMT12 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT12 ");
		}

		sql.add(" FROM OW_SHIP_ESTIMATE_DTL est ");
		sql.add("     INNER JOIN OW_KMK_LINK_MST kmk ");
		sql.add("     ON  est.KAI_CODE     = kmk.KAI_CODE ");
		sql.add("     AND est.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE ");
		sql.add(whereSQL.toSQL());
		sql.add(" GROUP BY kmk.COST_ITEM_GRP_CODE ");

		// fromtukido must be reset here because the yen block advanced it. Without the reset,
		// every dollar column would fall outside the range and come out as 0.
		fromtukido = BizUtil.getFiscalMonth(bean.getFromYmDate(), getCompanyCode());
		// ドル金額
		sql.add(" UNION ALL ");
		// UNION ALL needs this select to list the same columns in the same order as the yen one.
		// CUR_CODE is what tells the two row sets apart.
		sql.add(" SELECT ");
		sql.add("     '01' AS KBN ");
		sql.add("    ,kmk.COST_ITEM_GRP_CODE AS SC_ITEM_GRP_CODE ");
		sql.add("    ,'USD' CUR_CODE ");
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT01 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT01 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT02 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT02 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT03 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT03 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT04 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT04 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT05 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT05 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT06 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT06 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT07 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT07 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT08 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT08 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT09 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT09 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT10 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT10 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT11 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT11 ");
		}
		if (fromtukido <= totukido) {
			sql.add("    ,SUM(NVL(est.AMOUNT_DOLL_" + fromtukido + ", 0))  AS AMT12 ");
			fromtukido++;
		} else {
			sql.add("    ,0  AS AMT12 ");
		}

		sql.add(" FROM OW_SHIP_ESTIMATE_DTL est ");
		sql.add("     INNER JOIN OW_KMK_LINK_MST kmk ");
		sql.add("     ON  est.KAI_CODE     = kmk.KAI_CODE ");
		sql.add("     AND est.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE ");
		sql.add(whereSQL.toSQL());
		sql.add(" GROUP BY kmk.COST_ITEM_GRP_CODE ");

		return sql;
	}

}
