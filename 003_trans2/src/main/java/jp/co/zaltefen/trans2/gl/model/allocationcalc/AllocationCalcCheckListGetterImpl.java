/*
 * Builds the allocation-calculation check list book for one company, year and month by staging
 * rows in a work table and then reading them back. getBook empties the work table and fills it
 * with one INSERT ... SELECT that unions allocation-destination detail rows, allocation-source
 * detail rows and per-driver summary rows. When anything was staged it appends one grand-total row
 * and re-reads the table in a fixed order. mapping walks that ordered result, starts a new header
 * whenever the allocation level changes, and turns each row into a detail through getTotal,
 * getDetailSum, getDetailMoto or getDetailSaki according to DAT_KBN and DC_KBN. The work table is
 * state shared between these statements, so the clear, insert, total and read steps must run in
 * that order on the same connection.
 */
package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦計算リスト
 */
public class AllocationCalcCheckListGetterImpl extends TModel implements AllocationCalcCheckListGetter {

	/**
	 * 配賦計算チェックリストブックを取得
	 * 
	 * @return 配賦計算チェックリストブック
	 */
	@Override
	public AllocationCalcCheckListBook get(AllocationCalcCheckListSearchCondition condition) throws TException {
		// Delegates entirely to getBook, so the result is null when nothing matches the condition.
		AllocationCalcCheckListBook book = getBook(condition);
		return book;
	}

	/**
	 * 配賦計算チェックリストブックを取得
	 * 
	 * @param condition 検索条件
	 * @return AllocationCalcCheckListBook 配賦計算チェックリストブック
	 * @throws TException
	 */
	protected AllocationCalcCheckListBook getBook(AllocationCalcCheckListSearchCondition condition) throws TException {
		// The connection is opened before the try block and closed in its finally clause; every
		// statement below, including the work-table writes, runs on this one connection.
		Connection conn = DBUtil.getConnection();
		AllocationCalcCheckListBook book = null;
		// The balance setting comes from the inherited get lookup and is used here only to derive
		// the work table name.
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// The name is derived from the condition and the base name; rows the table already holds
		// are discarded below before new ones are staged.
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL2050");
		try {
			// データ取得
			SQLCreator sql = new SQLCreator();

			// 一時テーブルの初期化(TRUNCATE)
			sql.add("TRUNCATE TABLE " + tempTableName);
			// Emptying the work table first keeps rows from an earlier run out of this book and
			// out of its grand total.
			DBUtil.execute(conn, sql);
			sql.clear();

			//MySQL用対応
			if (DBUtil.isUseMySQL) {
				//MySQLの場合はDELETE文でも消去する
				sql.add("DELETE FROM " + tempTableName);
				DBUtil.execute(conn, sql);
				sql.clear();
			}

			// 揮発ワークテーブルにデータを挿入
			sql.add("INSERT INTO " + tempTableName + " ( ");
			sql.add("  HF_CNT ");				// 配賦階層
			sql.add(" ,NENDO ");				// 年度
			sql.add(" ,TUKIDO ");				// 月度
			sql.add(" ,RSC_CODE ");				// 配賦元コード
			sql.add(" ,RSC_NAME ");				// 配賦元名称
			sql.add(" ,KMK_CODE ");				// 科目コード(配賦ルール)
			sql.add(" ,KMK_NAME ");				// 科目名称(配賦ルール)
			sql.add(" ,HKM_CODE ");				// 補助科目コード(配賦ルール)
			sql.add(" ,HKM_NAME ");				// 補助科目名称(配賦ルール)
			sql.add(" ,UKM_CODE ");				// 内訳科目コード(配賦ルール)
			sql.add(" ,UKM_NAME ");				// 内訳科目名称(配賦ルール)
			sql.add(" ,DRV_CODE ");				// ドライバコード
			sql.add(" ,DRV_NAME ");				// ドライバ名称
			sql.add(" ,KHU_CODE ");				// 科目,補助科目,内訳科目コード
			sql.add(" ,KHU_NAME ");				// 科目,補助科目,内訳科目名称
			sql.add(" ,DEP_CODE ");				// 部門コード
			sql.add(" ,DEP_NAME ");				// 部門名称
			sql.add(" ,TRI_CODE ");				// 取引先コード
			sql.add(" ,TRI_NAME ");				// 取引先名称
			sql.add(" ,EMP_CODE ");				// 社員コード
			sql.add(" ,EMP_NAME ");				// 社員名称
			sql.add(" ,KNR_CODE_1 ");			// 管理1コード
			sql.add(" ,KNR_NAME_1 ");			// 管理1名称
			sql.add(" ,KNR_CODE_2 ");			// 管理2コード
			sql.add(" ,KNR_NAME_2 ");			// 管理2名称
			sql.add(" ,KNR_CODE_3 ");			// 管理3コード
			sql.add(" ,KNR_NAME_3 ");			// 管理3名称
			sql.add(" ,KNR_CODE_4 ");			// 管理4コード
			sql.add(" ,KNR_NAME_4 ");			// 管理4名称
			sql.add(" ,KNR_CODE_5 ");			// 管理5コード
			sql.add(" ,KNR_NAME_5 ");			// 管理5名称
			sql.add(" ,KNR_CODE_6 ");			// 管理6コード
			sql.add(" ,KNR_NAME_6 ");			// 管理6名称
			sql.add(" ,RSC_KIN ");				// 配賦元金額
			sql.add(" ,DRV_NUM ");				// 振分数(消費数)
			sql.add(" ,DRV_KIN ");				// 配賦先金額
			sql.add(" ,DC_KBN ");				// 貸借区分
			sql.add(" ,DAT_KBN ");				// データ区分
			sql.add(") ");
			sql.add("SELECT ");
			// HF_CNT and the account, sub-account and breakdown codes come from the rule master
			// joined outside the union; the remaining codes come from the unioned row itself.
			sql.add("  r.HF_CNT ");
			sql.add(" ,tmp.NENDO ");
			sql.add(" ,tmp.TUKIDO ");
			sql.add(" ,tmp.RSC_CODE ");
			sql.add(" ,tmp.RSC_NAME ");
			sql.add(" ,r.KMK_CODE ");
			sql.add(" ,kmk.KMK_NAME ");
			sql.add(" ,r.HKM_CODE ");
			sql.add(" ,hkm.HKM_NAME ");
			sql.add(" ,r.UKM_CODE ");
			sql.add(" ,ukm.UKM_NAME ");
			sql.add(" ,tmp.DRV_CODE ");
			sql.add(" ,d.DRV_NAME ");
			sql.add(" ,tmp.KHU_CODE ");
			sql.add(" ,tmp.KHU_NAME ");
			sql.add(" ,tmp.DEP_CODE ");
			sql.add(" ,bmn.DEP_NAME ");
			sql.add(" ,tmp.TRI_CODE ");
			sql.add(" ,tri.TRI_NAME ");
			sql.add(" ,tmp.EMP_CODE ");
			sql.add(" ,emp.EMP_NAME ");
			sql.add(" ,tmp.KNR_CODE_1 ");
			sql.add(" ,knr1.KNR_NAME_1 ");
			sql.add(" ,tmp.KNR_CODE_2 ");
			sql.add(" ,knr2.KNR_NAME_2 ");
			sql.add(" ,tmp.KNR_CODE_3 ");
			sql.add(" ,knr3.KNR_NAME_3 ");
			sql.add(" ,tmp.KNR_CODE_4 ");
			sql.add(" ,knr4.KNR_NAME_4 ");
			sql.add(" ,tmp.KNR_CODE_5 ");
			sql.add(" ,knr5.KNR_NAME_5 ");
			sql.add(" ,tmp.KNR_CODE_6 ");
			sql.add(" ,knr6.KNR_NAME_6 ");
			// NVL turns missing amounts into 0, so the grand-total sums and the detail mappers get
			// numbers instead of NULL.
			sql.add(" ,NVL(tmp.RSC_KIN, 0) ");
			// DRV_NUM is multiplied by 100 here, so a stored value of 0.25 is staged as 25, and
			// both summary and destination rows show the scaled figure.
			sql.add(" ,NVL(tmp.DRV_NUM, 0) * 100 ");
			sql.add(" ,NVL(tmp.DRV_KIN, 0) ");
			sql.add(" ,tmp.DC_KBN ");
			sql.add(" ,tmp.DAT_KBN ");
			sql.add("FROM ");
			sql.add(" ( ");
			// 配賦先情報
			sql.add("  SELECT ");
			// Destination branch: one row per HF_DRV_INFO entry whose rule level lies in the
			// requested range; it has no account key, so KHU_CODE and KHU_NAME are NULL
			// placeholders that keep the three union branches column-aligned.
			sql.add("    j.KAI_CODE ");
			sql.add("   ,j.NENDO ");
			sql.add("   ,j.TUKIDO ");
			sql.add("   ,j.RSC_CODE ");
			sql.add("   ,r.RSC_NAME ");
			sql.add("   ,j.DRV_CODE ");
			sql.add("   ,NULL KHU_CODE ");
			sql.add("   ,NULL KHU_NAME ");
			sql.add("   ,j.DEP_CODE ");
			sql.add("   ,j.TRI_CODE ");
			sql.add("   ,j.EMP_CODE ");
			sql.add("   ,j.KNR_CODE_1 ");
			sql.add("   ,j.KNR_CODE_2 ");
			sql.add("   ,j.KNR_CODE_3 ");
			sql.add("   ,j.KNR_CODE_4 ");
			sql.add("   ,j.KNR_CODE_5 ");
			sql.add("   ,j.KNR_CODE_6 ");
			// Destination rows carry no source amount; their percentage and amount become DRV_NUM
			// and DRV_KIN, and DC_KBN 1 routes them to getDetailSaki in mapping.
			sql.add("   ,0 RSC_KIN ");
			sql.add("   ,j.HF_PERCENT DRV_NUM ");
			sql.add("   ,j.HF_KIN DRV_KIN ");
			sql.add("   ,1 DC_KBN ");
			sql.add("   ,9 DAT_KBN "); // 9:明細
			sql.add("  FROM ");
			sql.add("    HF_DRV_INFO j ");
			sql.add("    INNER JOIN HF_RULE_MST r ");
			sql.add("      ON j.KAI_CODE = r.KAI_CODE ");
			sql.add("      AND j.RSC_CODE = r.RSC_CODE ");
			// The same level range is bound again in each later branch, so all three branches
			// cover the same levels.
			sql.add("      AND r.HF_CNT  BETWEEN ? ", condition.numAllocationLavelStart);
			sql.add("                    AND ? ", condition.numAllocationLavelEnd);
			sql.add("   WHERE ");
			sql.add("     j.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add("     AND j.NENDO = ? ", condition.getYear());
			sql.add("     AND j.TUKIDO = ? ", condition.getMonth());
			
			// Each resource bound is added only when set, so an empty From or To leaves that side
			// open; the same optional filters are repeated in every branch and must be changed
			// together or detail and summary rows would disagree.
			if (!Util.isNullOrEmpty(condition.getResourceFrom())) {
				sql.add("     AND j.RSC_CODE >= ? ", condition.getResourceFrom().getCode());
			}
			if (!Util.isNullOrEmpty(condition.getResourceTo())) {
				sql.add("     AND j.RSC_CODE <= ? ", condition.getResourceTo().getCode());
			}
			// A non-empty resource list is passed to SQLCreator as one argument for the IN clause;
			// an empty list adds no filter.
			if (condition.getReSource().size() != 0) {
				sql.add("     AND j.RSC_CODE IN ? ", condition.getReSource());
			}
			sql.add("UNION ALL ");
			// 配賦元情報
			sql.add("  SELECT ");
			// Source branch: one row per HF_RSC_INFO entry in the level range, with the resource
			// amount in RSC_KIN and zero driver columns; DC_KBN 0 routes it to getDetailMoto.
			sql.add("    j.KAI_CODE ");
			sql.add("   ,j.NENDO ");
			sql.add("   ,j.TUKIDO");
			sql.add("   ,j.RSC_CODE ");
			sql.add("   ,r.RSC_NAME ");
			sql.add("   ,NULL DRV_CODE ");
			// 科目+補助科目+内訳科目
			sql.add("   ,j.KMK_CODE||','||j.HKM_CODE||','||j.UKM_CODE KHU_CODE ");
			sql.add("   ,kmk.KMK_NAME||','||hkm.HKM_NAME||','||ukm.UKM_NAME KHU_NAME ");
			sql.add("   ,j.DEP_CODE ");
			sql.add("   ,j.TRI_CODE ");
			sql.add("   ,j.EMP_CODE ");
			sql.add("   ,j.KNR_CODE_1 ");
			sql.add("   ,j.KNR_CODE_2 ");
			sql.add("   ,j.KNR_CODE_3 ");
			sql.add("   ,j.KNR_CODE_4 ");
			sql.add("   ,j.KNR_CODE_5 ");
			sql.add("   ,j.KNR_CODE_6 ");
			sql.add("   ,j.HF_KIN RSC_KIN ");
			sql.add("   ,0 DRV_NUM ");
			sql.add("   ,0 DRV_KIN ");
			sql.add("   ,0 DC_KBN ");
			sql.add("   ,9 DAT_KBN ");
			sql.add(" FROM HF_RSC_INFO j ");
			sql.add(" INNER JOIN HF_RULE_MST r ON  j.KAI_CODE = r.KAI_CODE ");
			sql.add("                          AND j.RSC_CODE = r.RSC_CODE ");
			sql.add("                          AND r.HF_CNT BETWEEN ? ", condition.numAllocationLavelStart);
			sql.add("                          AND ? ", condition.numAllocationLavelEnd);
			// 科目情報取得
			sql.add(" LEFT JOIN KMK_MST kmk ON  kmk.KAI_CODE = j.KAI_CODE ");
			sql.add("                       AND kmk.KMK_CODE = j.KMK_CODE ");
			// 補助科目情報取得
			sql.add(" LEFT JOIN HKM_MST hkm ON  hkm.KAI_CODE = j.KAI_CODE ");
			sql.add("                       AND hkm.KMK_CODE = j.KMK_CODE ");
			sql.add("                       AND hkm.HKM_CODE = j.HKM_CODE ");
			// 内訳科目情報取得
			sql.add(" LEFT JOIN UKM_MST ukm ON  ukm.KAI_CODE = j.KAI_CODE ");
			sql.add("                       AND ukm.KMK_CODE = j.KMK_CODE ");
			sql.add("                       AND ukm.HKM_CODE = j.HKM_CODE ");
			sql.add("                       AND ukm.UKM_CODE = j.UKM_CODE ");
			sql.add("  WHERE j.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add("  AND   j.NENDO = ? ", condition.getYear());
			sql.add("  AND   j.TUKIDO = ? ", condition.getMonth());
			if (!Util.isNullOrEmpty(condition.getResourceFrom())) {
				sql.add("     AND j.RSC_CODE >= ? ", condition.getResourceFrom().getCode());
			}
			if (!Util.isNullOrEmpty(condition.getResourceTo())) {
				sql.add("     AND j.RSC_CODE <= ? ", condition.getResourceTo().getCode());
			}
			if (condition.getReSource().size() != 0) {
				sql.add("     AND j.RSC_CODE IN ? ", condition.getReSource());
			}
			sql.add("UNION ALL ");
			// 配賦元・配賦先の合計(サマリー行)
			sql.add("  SELECT");
			// Summary branch: one row per resource and driver pair with every dimension column
			// NULL and DAT_KBN 0, which sorts ahead of the details' 9 so the summary comes first
			// within its level and resource.
			sql.add("    j.KAI_CODE ");
			sql.add("   ,j.NENDO ");
			sql.add("   ,j.TUKIDO ");
			sql.add("   ,j.RSC_CODE ");
			sql.add("   ,r.RSC_NAME ");
			sql.add("   ,j.DRV_CODE ");
			sql.add("   ,NULL KHU_CODE ");
			sql.add("   ,NULL KHU_NAME ");
			sql.add("   ,NULL DEP_CODE ");
			sql.add("   ,NULL TRI_CODE ");
			sql.add("   ,NULL EMP_CODE ");
			sql.add("   ,NULL KNR_CODE_1 ");
			sql.add("   ,NULL KNR_CODE_2 ");
			sql.add("   ,NULL KNR_CODE_3 ");
			sql.add("   ,NULL KNR_CODE_4 ");
			sql.add("   ,NULL KNR_CODE_5 ");
			sql.add("   ,NULL KNR_CODE_6 ");
			sql.add("   ,j.RSC_KIN ");
			sql.add("   ,j.DRV_NUM ");
			sql.add("   ,j.DRV_KIN ");
			sql.add("   ,NULL DC_KBN ");
			sql.add("   ,0 DAT_KBN ");
			sql.add("  FROM ");
			// Resource amounts are totalled per company, year, month, resource and level, driver
			// figures per the same keys plus driver, and the two are paired on company, year,
			// month and resource; a resource totalling 1,000 with drivers D1 and D2 yields two
			// summary rows, each with RSC_KIN 1,000. The grouping runs over the whole tables and
			// the condition filters apply only after the pairing.
			sql.add("    (SELECT ");
			sql.add("        rsc.KAI_CODE ");
			sql.add("       ,rsc.NENDO ");
			sql.add("       ,rsc.TUKIDO ");
			sql.add("       ,rsc.RSC_CODE ");
			sql.add("       ,drv.DRV_CODE ");
			sql.add("       ,rsc.RSC_KIN ");
			sql.add("       ,drv.DRV_NUM ");
			sql.add("       ,drv.DRV_KIN ");
			sql.add("     FROM ");
			sql.add("         (SELECT ");
			sql.add("             rsc.KAI_CODE ");
			sql.add("            ,rsc.NENDO ");
			sql.add("            ,rsc.TUKIDO ");
			sql.add("            ,rsc.RSC_CODE ");
			sql.add("            ,rsc.HF_CNT ");
			sql.add("            ,SUM(rsc.HF_KIN) RSC_KIN ");
			sql.add("          FROM ");
			sql.add("            HF_RSC_INFO rsc ");
			sql.add("          GROUP BY ");
			sql.add("            rsc.KAI_CODE ");
			sql.add("           ,rsc.NENDO ");
			sql.add("           ,rsc.TUKIDO ");
			sql.add("           ,rsc.RSC_CODE ");
			sql.add("           ,rsc.HF_CNT ");
			sql.add("   ) rsc ");
			sql.add("    INNER JOIN ");
			sql.add("    (");
			sql.add("      SELECT ");
			sql.add("         drv.KAI_CODE ");
			sql.add("        ,drv.NENDO ");
			sql.add("        ,drv.TUKIDO ");
			sql.add("        ,drv.RSC_CODE ");
			sql.add("        ,drv.DRV_CODE ");
			sql.add("        ,drv.HF_CNT ");
			sql.add("        ,SUM(drv.HF_PERCENT) DRV_NUM ");
			sql.add("        ,SUM(drv.HF_KIN) DRV_KIN ");
			sql.add("      FROM ");
			sql.add("        HF_DRV_INFO drv ");
			sql.add("      GROUP BY ");
			sql.add("        drv.KAI_CODE ");
			sql.add("       ,drv.NENDO ");
			sql.add("       ,drv.TUKIDO ");
			sql.add("       ,drv.RSC_CODE ");
			sql.add("       ,drv.DRV_CODE ");
			sql.add("       ,drv.HF_CNT ");
			sql.add("    ) drv ");
			sql.add("      ON rsc.KAI_CODE = drv.KAI_CODE ");
			sql.add("      AND rsc.NENDO = drv.NENDO ");
			sql.add("      AND rsc.TUKIDO = drv.TUKIDO ");
			sql.add("      AND rsc.RSC_CODE = drv.RSC_CODE ");
			sql.add("  ) j ");
			sql.add("  INNER JOIN HF_RULE_MST r ");
			sql.add("    ON j.KAI_CODE = r.KAI_CODE ");
			sql.add("    AND j.RSC_CODE = r.RSC_CODE ");
			sql.add("    AND r.HF_CNT BETWEEN ? ", condition.getNumAllocationLavelStart());
			sql.add("                 AND ?", condition.getNumAllocationLavelEnd());
			sql.add("  WHERE ");
			sql.add("    j.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add("    AND j.NENDO = ? ", condition.getYear());
			sql.add("    AND j.TUKIDO = ? ", condition.getMonth());
			if (!Util.isNullOrEmpty(condition.getResourceFrom())) {
				sql.add("    AND j.RSC_CODE >= ? ", condition.getResourceFrom().getCode());
			}
			if (!Util.isNullOrEmpty(condition.getResourceTo())) {
				sql.add("    AND j.RSC_CODE <= ? ", condition.getResourceTo().getCode());
			}
			if (condition.getReSource().size() != 0) {
				sql.add("    AND j.RSC_CODE IN ? ", condition.getReSource());
			}
			sql.add("  ) tmp ");
			// 配賦ルールマスタ結合
			sql.add(" INNER JOIN HF_RULE_MST r ON  tmp.KAI_CODE = r.KAI_CODE ");
			sql.add("                          AND tmp.RSC_CODE = r.RSC_CODE ");
			// ドライバマスタ結合
			sql.add(" LEFT JOIN HF_DRV_MST d ON  tmp.KAI_CODE = d.KAI_CODE ");
			sql.add("                        AND tmp.DRV_CODE = d.DRV_CODE ");
			// 科目マスタ結合
			sql.add(" LEFT JOIN KMK_MST kmk ON  kmk.KAI_CODE = r.KAI_CODE ");
			sql.add("                       AND kmk.KMK_CODE = r.KMK_CODE ");
			// 補助科目マスタ結合
			sql.add(" LEFT JOIN HKM_MST hkm ON  hkm.KAI_CODE = r.KAI_CODE ");
			sql.add("                       AND hkm.KMK_CODE = r.KMK_CODE ");
			sql.add("                       AND hkm.HKM_CODE = r.HKM_CODE ");
			// 内訳科目マスタ結合
			sql.add(" LEFT JOIN UKM_MST ukm ON  ukm.KAI_CODE = r.KAI_CODE ");
			sql.add("                       AND ukm.KMK_CODE = r.KMK_CODE ");
			sql.add("                       AND ukm.HKM_CODE = r.HKM_CODE ");
			sql.add("                       AND ukm.UKM_CODE = r.UKM_CODE ");
			// 部門マスタ結合
			sql.add("LEFT OUTER JOIN BMN_MST bmn ");
			sql.add("  ON tmp.KAI_CODE = bmn.KAI_CODE ");
			sql.add("  AND tmp.DEP_CODE = bmn.DEP_CODE ");
			//取引先マスタ結合
			sql.add("LEFT OUTER JOIN TRI_MST tri ");
			sql.add("  ON tmp.KAI_CODE = tri.KAI_CODE ");
			sql.add("  AND tmp.TRI_CODE = tri.TRI_CODE ");
			//社員マスタ結合
			sql.add("LEFT OUTER JOIN EMP_MST emp ");
			sql.add("  ON tmp.KAI_CODE = emp.KAI_CODE ");
			sql.add("  AND tmp.EMP_CODE = emp.EMP_CODE ");
			//管理1マスタ結合
			sql.add("LEFT OUTER JOIN KNR1_MST knr1 ");
			sql.add("  ON tmp.KAI_CODE = knr1.KAI_CODE ");
			sql.add("  AND tmp.KNR_CODE_1 = knr1.KNR_CODE_1 ");
			//管理2マスタ結合
			sql.add("LEFT OUTER JOIN KNR2_MST knr2 ");
			sql.add("  ON tmp.KAI_CODE = knr2.KAI_CODE ");
			sql.add("  AND tmp.KNR_CODE_2 = knr2.KNR_CODE_2 ");
			//管理3マスタ結合
			sql.add("LEFT OUTER JOIN KNR3_MST knr3 ");
			sql.add("  ON tmp.KAI_CODE = knr3.KAI_CODE ");
			sql.add("  AND tmp.KNR_CODE_3 = knr3.KNR_CODE_3 ");
			//管理4マスタ結合
			sql.add("LEFT OUTER JOIN KNR4_MST knr4 ");
			sql.add("  ON tmp.KAI_CODE = knr4.KAI_CODE ");
			sql.add("  AND tmp.KNR_CODE_4 = knr4.KNR_CODE_4 ");
			//管理5マスタ結合
			sql.add("LEFT OUTER JOIN KNR5_MST knr5 ");
			sql.add("  ON tmp.KAI_CODE = knr5.KAI_CODE ");
			sql.add("  AND tmp.KNR_CODE_5 = knr5.KNR_CODE_5 ");
			//管理6マスタ結合
			sql.add("LEFT OUTER JOIN KNR6_MST knr6 ");
			sql.add("  ON tmp.KAI_CODE = knr6.KAI_CODE ");
			sql.add("  AND tmp.KNR_CODE_6 = knr6.KNR_CODE_6 ");
			//条件 会社
			sql.add("WHERE r.KAI_CODE = ? ", condition.getCompany().getCode());
			//条件 年度
			sql.add("  AND tmp.NENDO = ? ", condition.getYear());
			//条件 月度
			sql.add("  AND tmp.TUKIDO = ? ", condition.getMonth());
			//出力順
			sql.add("ORDER BY ");
			//配賦回数
			sql.add("  r.HF_CNT ");
			//配賦元ｺｰﾄﾞ
			sql.add(" ,tmp.RSC_CODE ");
			// This ordering does not fix the read order of the work table; the SELECT below sorts
			// again.
			sql.add(" ,tmp.DAT_KBN ");
			//科目＆補助科目＆内訳科目
			sql.add(" ,tmp.KHU_CODE ");
			sql.add(" ,tmp.DEP_CODE ");
			sql.add(" ,tmp.DRV_NUM ");
			//ＳＱＬ実行
			DBUtil.execute(conn, sql);
			sql.clear();
			//------------------------------------------------------
			//明細・新規データ取得
			//------------------------------------------------------
			sql.add("SELECT * FROM " + tempTableName);
			// The read order drives mapping: rows group by level, then resource, then DAT_KBN so
			// each summary precedes its details, then DC_KBN so source rows precede destination
			// rows. Each level must stay contiguous because mapping adds a header every time
			// HF_CNT differs from the previous row.
			sql.add("ORDER BY ");
			//配賦回数
			sql.add("  HF_CNT ");
			//配賦元ｺｰﾄﾞ
			sql.add(" ,RSC_CODE ");
			sql.add(" ,DAT_KBN ");
			sql.add(" ,DC_KBN ");
			//科目＆補助科目＆内訳科目
			sql.add(" ,KHU_CODE ");
			sql.add(" ,DEP_CODE ");
			sql.add(" ,DRV_NUM ");
			// The statement and result set are kept in locals because they are closed and reopened
			// after the total row is inserted.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// The first row is only tested for existence and never mapped, since the table is read
			// again below; when nothing was staged no total is inserted and the book stays null.
			if (rs.next()) {
				//------------------------------------------------------
				// 合計行要データからSQLを作成
				//------------------------------------------------------
				sql.clear();
				// 一時テーブル（T_GL2050 ）に挿入するためのINSERT文（合計行）
				sql.add("INSERT INTO " + tempTableName + " ( ");
				// Only DAT_KBN and the two amounts are filled, so the total row's level, resource
				// and DC_KBN are NULL.
				sql.add("  DAT_KBN "); // データ区分 1:合計
				sql.add(" ,RSC_KIN "); // 配賦元金額
				sql.add(" ,DRV_KIN "); // 配賦先金額
				sql.add(" ) ");
				sql.add("  SELECT ");
				sql.add("    1 DAT_KBN ");
				// Each inner branch is an aggregate without GROUP BY and returns one row, and the
				// outer SUM adds them; source details of 1,000 and 500 and destination details of
				// 900 and 600 give one total row with RSC_KIN 1,500 and DRV_KIN 1,500.
				sql.add("   ,SUM(RSC_KIN) ");
				sql.add("   ,SUM(DRV_KIN) ");
				sql.add("  FROM(");
				sql.add("    SELECT ");
				sql.add("      1 DAT_KBN ");
				sql.add("     ,SUM(NVL(a.RSC_KIN, 0)) RSC_KIN ");
				sql.add("     ,0 DRV_KIN ");
				sql.add("    FROM " + tempTableName + " a ");
				// Only detail rows with DAT_KBN 9 are counted, so summary rows are left out of the
				// totals.
				sql.add("    WHERE a.DC_KBN = 0 ");
				sql.add("    AND a.DAT_KBN = 9 ");
				sql.add("UNION ALL ");
				sql.add("  SELECT ");
				sql.add("    1 DAT_KBN ");
				sql.add("   ,0 RSC_KIN ");
				sql.add("   ,SUM(NVL(b.DRV_KIN, 0)) DRV_KIN ");
				sql.add("  FROM " + tempTableName + " b ");
				sql.add("  WHERE b.DC_KBN = 1 ");
				sql.add("  AND b.DAT_KBN = 9 ");
				sql.add(" ) ");
				//ＳＱＬ実行
				DBUtil.execute(conn, sql);
				sql.clear();
				//------------------------------------------------------
				//明細・合計データ取得
				//------------------------------------------------------
				sql.add("SELECT * FROM " + tempTableName);
				// Same order as the first read; the total row, whose HF_CNT is NULL, lands
				// wherever the database sorts NULL values.
				sql.add("ORDER BY ");
				//配賦回数
				sql.add("  HF_CNT ");
				//配賦元ｺｰﾄﾞ
				sql.add(" ,RSC_CODE ");
				sql.add(" ,DAT_KBN ");
				sql.add(" ,DC_KBN ");
				//科目＆補助科目＆内訳科目
				sql.add(" ,KHU_CODE ");
				sql.add(" ,DEP_CODE ");
				sql.add(" ,DRV_NUM ");
				// 先の検索結果を閉じてから再検索
				DBUtil.close(rs);
				// The first result set and statement are closed before a new statement is opened
				// for the second read.
				DBUtil.close(statement);
				statement = DBUtil.getStatement(conn);
				rs = DBUtil.select(statement, sql);

				// mapping starts from the first row of this fresh result set.
				book = mapping(condition, rs);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			// Any failure, SQL errors included, is rethrown wrapped in TException, and the finally
			// clause still closes the connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// Null when no row was staged.
		return book;
	}

	/**
	 * 
	 * 配賦計算チェックリストブック設定
	 * 
	 * @param condition
	 * @param rs Rs
	 * @return AllocationCalcCheckListBook 値を設定したブック
	 * @throws Exception
	 */
	protected AllocationCalcCheckListBook mapping(AllocationCalcCheckListSearchCondition condition, ResultSet rs)
		throws Exception {
		// 初期化
		AllocationCalcCheckListBook book = new AllocationCalcCheckListBook();
		// 検索条件設定
		book.setCondition(condition);
		// 1ページの最大行数を設定
		book.setMaxRowCount(condition.getPageRowNo());
		// 配賦レベル初期値
		int haihuLevel = 0;
		
		// Each row yields exactly one detail; haihuLevel holds the previous row's HF_CNT, and a
		// header is added before any non-total row whose level differs, so levels 1, 1, 2 get
		// headers before the first and third rows while a first row at level 0 gets none.
		while (rs.next()) {
			// getInt returns 0 for SQL NULL, so the total row, with its NULL HF_CNT, resets
			// haihuLevel to 0.
			int dataKbn = rs.getInt("DAT_KBN");
			// DC_KBN is NULL on summary and total rows and reads as 0 here, so the DAT_KBN checks
			// below must come before the DC_KBN test or those rows would be treated as source
			// rows.
			int dcKbn = rs.getInt("DC_KBN");
			
			// 配賦階層が変わった場合はヘッダを追加
			if (dataKbn != 1 && Util.avoidNullAsInt(Integer.valueOf(rs.getInt("HF_CNT"))) != haihuLevel) {
				// ヘッダデータ取得
				book.addHeader(getHeader(condition, rs));
			}
			// 明細データ設定
			AllocationCalcCheckListDetail detail = new AllocationCalcCheckListDetail();
			// 合計行の場合
			if (dataKbn == 1) {
				// Total rows carry only the two amounts.
				detail = getTotal(rs);
				book.addDetail(detail);
				// 配賦ルールのサマリー行の場合
			} else if (dataKbn == 0) {
				// Summary rows are caught here before DC_KBN is looked at.
				detail = getDetailSum(rs);
				book.addDetail(detail);
				// 貸借区分が0:配賦元　の場合
			} else if (dcKbn == 0) {
				// Only detail rows with DC_KBN 0 reach this branch.
				detail = getDetailMoto(rs);
				book.addDetail(detail);
			} else {
				// 貸借区分が1:配賦先　の場合
				detail = getDetailSaki(rs);
				// Every remaining detail row, including one whose DC_KBN is neither 0 nor 1, is
				// mapped as a destination row.
				book.addDetail(detail);
			}
			// レベルの更新
			haihuLevel = Util.avoidNullAsInt(rs.getInt("HF_CNT"));
		}
		// Headers and details are appended in read order, so the book mirrors the work table's
		// sort.
		return book;
	}

	/**
	 * 
	 * ヘッダ取得
	 * 
	 * @param condition
	 * @param rs Rs
	 * @return AllocationCalcCheckListHeader 値を設定したヘッダオブジェクト
	 * @throws Exception
	 */
	protected AllocationCalcCheckListHeader getHeader(AllocationCalcCheckListSearchCondition condition, ResultSet rs)
		throws Exception {

		// The processing date comes from the condition, not the row, so every header of one book
		// shares it.
		AllocationCalcCheckListHeader header = new AllocationCalcCheckListHeader();
		// 処理日付
		header.setSihaDate(condition.getSlipDate());
		// 配賦回数（配賦階層）
		header.setHaihuLevel(rs.getInt("HF_CNT"));
		return header;
	}

	/**
	 * 
	 * サマリー行
	 * 
	 * @param rs Rs
	 * @return AllocationCalcCheckListDetail 値を設定した明細オブジェクト
	 * @throws Exception
	 */
	protected AllocationCalcCheckListDetail getDetailSum(ResultSet rs) throws Exception {
		// Summary rows show the rule's account codes and names plus the driver; RSC_KIN is the
		// resource total, DRV_NUM the percentage sum scaled by 100 and DRV_KIN the driver's amount
		// total.
		AllocationCalcCheckListDetail detail = new AllocationCalcCheckListDetail();
		// 配賦元ｺｰﾄﾞ
		detail.setResourceCode(rs.getString("RSC_CODE"));
		// 配賦元名
		detail.setResourceName(rs.getString("RSC_NAME"));
		// 科目
		detail.setHaihuKmkCode(rs.getString("KMK_CODE"));
		// 科目名
		detail.setHaihuKmkName(rs.getString("KMK_NAME"));
		// 補助
		detail.setHaihuHkmCode(rs.getString("HKM_CODE"));
		// 補助名
		detail.setHaihuHkmName(rs.getString("HKM_NAME"));
		// 内訳
		detail.setHaihuUkmCode(rs.getString("UKM_CODE"));
		// 内訳名
		detail.setHaihuUkmName(rs.getString("UKM_NAME"));
		// ドライバーコード
		detail.setCostDriverCode(rs.getString("DRV_CODE"));
		// ドライバー名
		detail.setCostDriverName(rs.getString("DRV_NAME"));
		// 配賦元計
		detail.setHaihuMotoSum(rs.getBigDecimal("RSC_KIN"));
		// 消費数計
		detail.setConsumptionSum(rs.getBigDecimal("DRV_NUM"));
		// 配分先金額計
		detail.setHaihuSakiSum(rs.getBigDecimal("DRV_KIN"));
        // 明細種類　サマリー行
		detail.setRowType(AllocationCalcCheckListDetail.RowType.DETAIL_SUM);
		return detail;
	}

	/**
	 * 
	 * 配賦元
	 * 
	 * @param rs Rs
	 * @return AllocationCalcCheckListDetail 値を設定した明細オブジェクト
	 * @throws Exception
	 */
	protected AllocationCalcCheckListDetail getDetailMoto(ResultSet rs) throws Exception {
		// Source rows carry the comma-joined account key and the row's dimensions; only RSC_KIN is
		// read, since their driver columns were staged as 0.
		AllocationCalcCheckListDetail detail = new AllocationCalcCheckListDetail();
		// 科目＋補助＋内訳コード
		detail.setKmkHkmUkmCode(rs.getString("KHU_CODE"));
		// 科目＋補助＋内訳名
		detail.setKmkHkmUkmName(rs.getString("KHU_NAME"));
		// 部門コード
		detail.setDepCode(rs.getString("DEP_CODE"));
		// 部門名
		detail.setDepName(rs.getString("DEP_NAME"));
		// 取引先ｺｰﾄﾞ
		detail.setTriCode(rs.getString("TRI_CODE"));
		// 取引先名
		detail.setTriName(rs.getString("TRI_NAME"));
		// 社員ｺｰﾄﾞ
		detail.setEmpCode(rs.getString("EMP_CODE"));
		// 社員名
		detail.setEmpName(rs.getString("EMP_NAME"));
		// 管理1ｺｰﾄﾞ
		detail.setKnr1Code(rs.getString("KNR_CODE_1"));
		// 管理1名
		detail.setKnr1Name(rs.getString("KNR_NAME_1"));
		// 管理2ｺｰﾄﾞ
		detail.setKnr2Code(rs.getString("KNR_CODE_2"));
		// 管理2名
		detail.setKnr2Name(rs.getString("KNR_NAME_2"));
		// 管理3ｺｰﾄﾞ
		detail.setKnr3Code(rs.getString("KNR_CODE_3"));
		// 管理3名
		detail.setKnr3Name(rs.getString("KNR_NAME_3"));
		// 管理4ｺｰﾄﾞ
		detail.setKnr4Code(rs.getString("KNR_CODE_4"));
		// 管理4名
		detail.setKnr4Name(rs.getString("KNR_NAME_4"));
		// 管理5ｺｰﾄﾞ
		detail.setKnr5Code(rs.getString("KNR_CODE_5"));
		// 管理5名
		detail.setKnr5Name(rs.getString("KNR_NAME_5"));
		// 管理6ｺｰﾄﾞ
		detail.setKnr6Code(rs.getString("KNR_CODE_6"));
		// 管理6名
		detail.setKnr6Name(rs.getString("KNR_NAME_6"));
		// 配賦元金額
		detail.setHaihuMotoKin(rs.getBigDecimal("RSC_KIN"));
        // 明細種類　配賦元
		detail.setRowType(AllocationCalcCheckListDetail.RowType.DETAIL_HAIHUMOTO);
		return detail;
	}

	/**
	 * 
	 * 配賦先
	 * 
	 * @param rs Rs
	 * @return AllocationCalcCheckListDetail 値を設定した明細オブジェクト
	 * @throws Exception
	 */
	protected AllocationCalcCheckListDetail getDetailSaki(ResultSet rs) throws Exception {
		// Destination rows carry dimensions, DRV_NUM already multiplied by 100 in the staging
		// insert, and DRV_KIN, but no account key.
		AllocationCalcCheckListDetail detail = new AllocationCalcCheckListDetail();
		// 部門コード
		detail.setDepCode(rs.getString("DEP_CODE"));
		// 部門名
		detail.setDepName(rs.getString("DEP_NAME"));
		// 取引先ｺｰﾄﾞ
		detail.setTriCode(rs.getString("TRI_CODE"));
		// 取引先名
		detail.setTriName(rs.getString("TRI_NAME"));
		// 社員ｺｰﾄﾞ
		detail.setEmpCode(rs.getString("EMP_CODE"));
		// 社員名
		detail.setEmpName(rs.getString("EMP_NAME"));
		// 管理1ｺｰﾄﾞ
		detail.setKnr1Code(rs.getString("KNR_CODE_1"));
		// 管理1名
		detail.setKnr1Name(rs.getString("KNR_NAME_1"));
		// 管理2ｺｰﾄﾞ
		detail.setKnr2Code(rs.getString("KNR_CODE_2"));
		// 管理2名
		detail.setKnr2Name(rs.getString("KNR_NAME_2"));
		// 管理3ｺｰﾄﾞ
		detail.setKnr3Code(rs.getString("KNR_CODE_3"));
		// 管理3名
		detail.setKnr3Name(rs.getString("KNR_NAME_3"));
		// 管理4ｺｰﾄﾞ
		detail.setKnr4Code(rs.getString("KNR_CODE_4"));
		// 管理4名
		detail.setKnr4Name(rs.getString("KNR_NAME_4"));
		// 管理5ｺｰﾄﾞ
		detail.setKnr5Code(rs.getString("KNR_CODE_5"));
		// 管理5名
		detail.setKnr5Name(rs.getString("KNR_NAME_5"));
		// 管理6ｺｰﾄﾞ
		detail.setKnr6Code(rs.getString("KNR_CODE_6"));
		// 管理6名
		detail.setKnr6Name(rs.getString("KNR_NAME_6"));
		// 消費量
		detail.setConsumption(rs.getBigDecimal("DRV_NUM"));
		// 配賦先金額
		detail.setHaibuSakiKin(rs.getBigDecimal("DRV_KIN"));
		// 明細種類　配賦先
		detail.setRowType(AllocationCalcCheckListDetail.RowType.DETAIL_HAIHISAKI);
		return detail;
	}

	/**
	 * 総合計行
	 * 
	 * @param rs Rs
	 * @return AllocationCalcCheckListDetail 値を設定した明細オブジェクト
	 * @throws Exception
	 */
	protected AllocationCalcCheckListDetail getTotal(ResultSet rs) throws Exception {
		// Only the amounts are read, as every other column of the total row is NULL.
		AllocationCalcCheckListDetail detail = new AllocationCalcCheckListDetail();
		// 配賦元金額
		detail.setHaihuMotoKin(rs.getBigDecimal("RSC_KIN"));
		// 配賦先金額
		detail.setHaibuSakiKin(rs.getBigDecimal("DRV_KIN"));
		// 明細種類　総合計行
		detail.setRowType(AllocationCalcCheckListDetail.RowType.TOTAL);
		return detail;
	}

}
